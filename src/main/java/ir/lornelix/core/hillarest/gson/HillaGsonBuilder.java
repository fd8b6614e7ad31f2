package ir.lornelix.core.hillarest.gson;

/**
 * Builds the HillaGson that the REST layer converts with.
 */
public class HillaGsonBuilder {

    public HillaGson create() {
        return new HillaGson();
    }
}
