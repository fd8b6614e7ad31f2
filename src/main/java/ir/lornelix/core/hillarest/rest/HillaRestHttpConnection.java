/*
 * Builds a client from a Builder that holds the base URL, headers, timeouts and converter. Each
 * openConnection call runs on its own new thread. The worker builds the address and sets the
 * method, timeouts and non-null headers. If there is an entity, it writes it as JSON through the
 * converter, then reads the status. Only a 200 response has its body read and parsed; any other
 * code comes back with a null body. Both responses and exceptions are posted to the main looper,
 * so callbacks run on the main thread.
 */
package ir.lornelix.core.hillarest.rest;

import android.os.Handler;
import android.os.Looper;

import ir.lornelix.core.hillarest.gson.HillaBaseGsonConverterFactory;
import ir.lornelix.core.hillarest.rest.base.HillaRestBaseHeader;
import ir.lornelix.core.hillarest.rest.base.HillaRestHeaderModel;
import ir.lornelix.core.hillarest.rest.base.HillaRestParamModel;
import ir.lornelix.core.hillarest.rest.error.HillaRestErrorHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sends each request with HttpURLConnection on a background thread and hands the outcome to the
 * callback on the main thread.
 */
public class HillaRestHttpConnection {

    private final HillaRestBaseHeader header;
    private final String baseUrl;
    private final int readTimeout;
    private final int connectionTimeout;
    private final HillaBaseGsonConverterFactory converter;
    /**
     * Bound to the main looper, so every callback is delivered on the UI thread whatever thread
     * started the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HillaRestHttpConnection(Builder builder) {
        header = builder.header;
        baseUrl = builder.baseUrl;
        readTimeout = builder.readTimeout;
        connectionTimeout = builder.connectionTimeout;
        converter = builder.converter;
    }

    public <Result> void openConnection(String url, Class<Result> resultClass, String method, HillaRestCallback<Result> callback) {
        // The shorter overloads pass null for the missing entity or params, and request then skips
        // those steps.
        openConnection(url, resultClass, null, null, method, callback);
    }

    public <Result> void openConnection(String url, Class<Result> resultClass, List<HillaRestParamModel> params, String method,
                                        HillaRestCallback<Result> callback) {
        openConnection(url, resultClass, null, params, method, callback);
    }

    public <Params, Result> void openConnection(String url, Class<Result> resultClass, Params entity, String method,
                                                HillaRestCallback<Result> callback) {
        openConnection(url, resultClass, entity, null, method, callback);
    }

    public <Params, Result> void openConnection(final String url, final Class<Result> resultClass, final Params entity,
                                                final List<HillaRestParamModel> params, final String method,
                                                final HillaRestCallback<Result> callback) {
        // There is no queue or pool, so calls made together run in parallel and their callbacks
        // can arrive in any order.
        new Thread(() -> {
            try {
                HillaRestResponse<Result> response = request(url, resultClass, entity, params, method);
                mainHandler.post(() -> callback.onResponse(response));
            } catch (Exception e) {
                // Any exception on the worker is passed on with a type from
                // HillaRestErrorHandler.getErrorType. This covers a malformed URL, a timeout, an
                // I/O error or a parse error.
                mainHandler.post(() -> callback.onFailure(e, HillaRestErrorHandler.getErrorType(e)));
            }
        }).start();
    }

    private <Params, Result> HillaRestResponse<Result> request(String url, Class<Result> resultClass, Params entity,
                                                               List<HillaRestParamModel> params, String method) throws Exception {
        // baseUrl and url are joined as they are, with no slash added or removed. For example,
        // "api/" and "pay" give "api/pay".
        StringBuilder address = new StringBuilder(baseUrl).append(url);
        if (params != null && !params.isEmpty()) {
            for (int i = 0; i < params.size(); i++) {
                String value = params.get(i).getValue() == null ? "" : params.get(i).getValue();
                // The first parameter is prefixed with '?' and the rest with '&'. Keys and values
                // are URL-encoded as UTF-8. For example, [("a","x y"), ("b", null)] appends
                // "?a=x+y&b=".
                address.append(i == 0 ? '?' : '&').append(URLEncoder.encode(params.get(i).getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        // No request is sent until getOutputStream or getResponseCode is called below.
        HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
        try {
            connection.setRequestMethod(method);
            // The Builder's default of 0 means HttpURLConnection waits with no time limit.
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectionTimeout);
            if (header != null) {
                for (HillaRestHeaderModel model : header.getHeaders()) {
                    // Headers whose value is null are skipped, not sent empty.
                    if (model.getValue() != null) {
                        connection.setRequestProperty(model.getKey(), model.getValue());
                    }
                }
            }
            // An entity needs a converter set through addConverter; without one, this step throws
            // and the caller gets onFailure. No Content-Type is set here, so any must come from
            // the header object.
            if (entity != null) {
                connection.setDoOutput(true);
                converter.modelToJsonConverter(entity, connection.getOutputStream());
            }
            // This call sends the request and waits for the status line.
            int code = connection.getResponseCode();
            // Only exactly 200 counts as success; codes such as 201 or 204 also return a null
            // body. The error body is never read.
            if (code != HttpURLConnection.HTTP_OK) {
                return new HillaRestResponse<>(code, null, connection.getResponseMessage());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            // The body is decoded as UTF-8 before parsing, and the status message is kept
            // alongside the model.
            return new HillaRestResponse<>(code, converter.jsonToModelConverter(body.toString(StandardCharsets.UTF_8.name()), resultClass),
                    connection.getResponseMessage());
        } finally {
            // Runs on every path, including a non-200 return and any exception.
            connection.disconnect();
        }
    }

    /**
     * With no setter called, baseUrl is empty, so each url must be a full address. Both timeouts
     * are 0, and header and converter are null.
     */
    public static class Builder {

        private HillaRestBaseHeader header;
        private String baseUrl = "";
        private int readTimeout;
        private int connectionTimeout;
        private HillaBaseGsonConverterFactory converter;

        public Builder header(HillaRestBaseHeader header) {
            this.header = header;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * In milliseconds.
         */
        public Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * In milliseconds.
         */
        public Builder connectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder addConverter(HillaBaseGsonConverterFactory converter) {
            this.converter = converter;
            return this;
        }

        /**
         * Nothing is checked here; a missing converter shows up only when a request with an entity
         * is sent.
         */
        public HillaRestHttpConnection build() {
            return new HillaRestHttpConnection(this);
        }
    }
}
