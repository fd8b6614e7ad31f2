package ir.lornelix.core;

@SuppressWarnings("all")
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String API_BASE_URL = "https://api.paygate.example";
    public static final String API_SEND_URL = "/sdk/v3/send";
    public static final String API_VERIFY_URL = "/sdk/v3/verify";
    public static final String API_REGISTER_URL = "/sdk/v3/register";
    public static final String API_DIRECTDEBIT_URL = "/sdk/v3/directdebit";
    public static final String API_TRACKER_URL = "/sdk/v3/tracker";
    @Deprecated
    public static final String APPLICATION_ID = "ir.lornelix.core";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "unity";
    public static final int VERSION_CODE = 9;
    public static final String VERSION_NAME = "1.3.0";
    public static final String LIBRARY_PACKAGE_NAME = "ir.lornelix.core";
}
