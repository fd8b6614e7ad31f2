/*
 * Implements HillaBaseGsonConverterFactory around one Gson instance. Request models are serialized
 * to JSON and written to the connection's output stream as UTF-8 bytes. Response body strings are
 * parsed into the requested class. Instances come only from the create methods, and the one
 * without arguments uses a default Gson.
 */
package ir.lornelix.core.converter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ir.lornelix.core.hillarest.gson.HillaBaseGsonConverterFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes request models as UTF-8 JSON and reads responses into models through Gson.
 */
public class LorneLixGsonConverterFactory extends HillaBaseGsonConverterFactory {

    private final Gson gson;

    private LorneLixGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LorneLixGsonConverterFactory create() {
        return create(new Gson());
    }

    public static LorneLixGsonConverterFactory create(Gson gson) {
        return new LorneLixGsonConverterFactory(gson);
    }

    @Override
    public <T> void modelToJsonConverter(T poModel, OutputStream objectOutputStream) throws IOException {
        // The whole JSON is written in a single write; the stream is neither flushed nor closed
        // here.
        objectOutputStream.write(gson.toJson(poModel).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public <T> T jsonToModelConverter(String poBody, Class<T> poType) throws JsonSyntaxException {
        // Gson returns null for an empty body and throws JsonSyntaxException for malformed JSON.
        // In HillaRestHttpConnection, that exception is caught and reported through onFailure.
        return gson.fromJson(poBody, poType);
    }
}
