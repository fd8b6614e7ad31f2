package ir.lornelix.core.manager.rest;

/**
 * Settings for the REST layer, which reads them through static getters. The base URL can be pointed
 * at another service with the system property ir.lornelix.core.BASE_URL.
 */
public class RestConfig {

    public static String getBaseUrl() {
        return System.getProperty("ir.lornelix.core.BASE_URL", "https://api.payment-gateway.example");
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
