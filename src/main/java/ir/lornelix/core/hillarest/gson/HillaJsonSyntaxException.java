package ir.lornelix.core.hillarest.gson;

/**
 * Thrown when a text is not valid JSON for the requested model; unchecked, and mapped to
 * ParseJson by HillaRestErrorHandler.
 */
public class HillaJsonSyntaxException extends RuntimeException {

    public HillaJsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
