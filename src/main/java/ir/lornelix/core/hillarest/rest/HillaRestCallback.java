package ir.lornelix.core.hillarest.rest;

/**
 * Receives the outcome of one request on the main thread: a response for any HTTP code, or a
 * failure with its HillaRestErrorType when no response could be read.
 */
public interface HillaRestCallback<T> {

    void onResponse(HillaRestResponse<T> response);

    /**
     * errorType is what HillaRestErrorHandler.getErrorType returns for the thrown error.
     */
    void onFailure(Throwable error, String errorType);
}
