package ir.lornelix.core.hillarest.rest;

/**
 * One HTTP response: its code, the parsed body (null unless the code is 200) and its message.
 */
public class HillaRestResponse<T> {

    private final int code;
    private final T body;
    private final String message;

    public HillaRestResponse(int code, T body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }

    /**
     * The HTTP code, not the service's own status in StatusModel.
     */
    public int code() {
        return code;
    }

    public T body() {
        return body;
    }

    /**
     * The HTTP reason phrase, which can be null.
     */
    public String message() {
        return message;
    }
}
