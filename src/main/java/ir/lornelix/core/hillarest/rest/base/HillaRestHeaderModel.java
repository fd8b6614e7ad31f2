/*
 * Holds one header's name and value; HillaRestHttpConnection sends it only when the value is
 * non-null.
 */
package ir.lornelix.core.hillarest.rest.base;

/**
 * One request header.
 */
public class HillaRestHeaderModel {

    private final String key;
    private final String value;

    public HillaRestHeaderModel(String key, String value) {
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
