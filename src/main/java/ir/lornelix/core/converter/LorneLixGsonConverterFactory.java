package ir.lornelix.core.converter;

import ir.lornelix.core.hillarest.gson.HillaBaseGsonConverterFactory;
import ir.lornelix.core.hillarest.gson.HillaGson;
import ir.lornelix.core.hillarest.gson.HillaJsonSyntaxException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes request models as UTF-8 JSON and reads responses into models through HillaGson.
 */
public class LorneLixGsonConverterFactory extends HillaBaseGsonConverterFactory {

    private final HillaGson hillaGson;

    private LorneLixGsonConverterFactory(HillaGson hillaGson) {
        this.hillaGson = hillaGson;
    }

    public static LorneLixGsonConverterFactory create() {
        return create(new HillaGson());
    }

    public static LorneLixGsonConverterFactory create(HillaGson hillaGson) {
        return new LorneLixGsonConverterFactory(hillaGson);
    }

    @Override
    public <T> void modelToJsonConverter(T poModel, OutputStream objectOutputStream) throws IOException {
        objectOutputStream.write(hillaGson.toJson(poModel).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public <T> T jsonToModelConverter(String poBody, Class<T> poType) throws HillaJsonSyntaxException {
        return hillaGson.fromJson(poBody, poType);
    }
}
