package ir.lornelix.core.hillarest.rest.base;

/**
 * One query parameter; a null value is sent empty.
 */
public class HillaRestParamModel {

    /**
     * The key is URL-encoded by HillaRestHttpConnection, so a null key fails the request.
     */
    private final String key;
    private final String value;

    public HillaRestParamModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
