package ir.lornelix.core.manager.rest;

/**
 * Fixed settings for the REST layer, which reads them through static getters.
 */
public class RestConfig {

    public static String getBaseUrl() {
        return "https://api.payment-gateway.example";
    }

    /**
     * Always false here, so mock mode is off.
     */
    public static boolean enableMockMode() {
        return false;
    }

    public static String getContentTypeKeyHeader() {
        return "Content-Type";
    }

    public static String getContentTypeValueHeader() {
        return "application/json";
    }

    public static String getApiKeyHeader() {
        return "api-key";
    }
}
