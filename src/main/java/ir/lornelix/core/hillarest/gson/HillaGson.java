package ir.lornelix.core.hillarest.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import ir.lornelix.core.hillarest.gson.annotations.HillaSerializedName;

/**
 * Converts models to and from JSON, every field under its {@link HillaSerializedName} key.
 */
public class HillaGson {

    /**
     * A field without the annotation keeps its Java name.
     */
    private static final HillaFieldNamingStrategy SERIALIZED_NAME = field -> {
        HillaSerializedName name = field.getAnnotation(HillaSerializedName.class);
        return name != null ? name.value() : field.getName();
    };

    private final Gson gson;

    public HillaGson() {
        gson = new GsonBuilder().setFieldNamingStrategy(SERIALIZED_NAME::translateName).create();
    }

    public String toJson(Object model) {
        return gson.toJson(model);
    }

    /**
     * Returns null for a null or empty text.
     */
    public <T> T fromJson(String json, Class<T> type) throws HillaJsonSyntaxException {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            throw new HillaJsonSyntaxException(e);
        }
    }
}
