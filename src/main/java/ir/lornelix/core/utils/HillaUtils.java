package ir.lornelix.core.utils;

import android.content.Context;
import android.content.res.AssetManager;

import ir.lornelix.core.hillarest.rest.type.HillaRestErrorType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/**
 * Shared helpers of the SDK screens.
 */
public class HillaUtils {

    /**
     * The HillaRestErrorType names in their declared order; a name's index is its error type.
     */
    private static final String[] ERROR_TYPES = {HillaRestErrorType.Unknown, HillaRestErrorType.Response,
            HillaRestErrorType.Network, HillaRestErrorType.Timeout, HillaRestErrorType.NotFound,
            HillaRestErrorType.InvalidParams, HillaRestErrorType.NoInternetConnection,
            HillaRestErrorType.ServerDown, HillaRestErrorType.ParseJson};

    /**
     * Indexed by the same numbers as ERROR_TYPES, so both arrays must keep one order and the same
     * length of nine.
     */
    private static final String[] ERROR_MESSAGES = {"Unknown error", "The payment service answered with an error",
            "The payment service could not be reached", "The payment service did not answer in time",
            "The payment service could not find the request", "The request was not valid",
            "There is no internet connection", "The payment service is down",
            "The answer of the payment service could not be read"};

    /**
     * Returns the asset's text, or null when it cannot be read.
     */
    public static String getMockJson(AssetManager assetManager, String name) {
        try (InputStream in = assetManager.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // Decodes as UTF-8 whatever the platform's default charset is.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // A missing or unreadable asset gives null rather than an exception, so callers must
            // check for it.
            return null;
        }
    }

    /**
     * Maps a HillaRestErrorType name to 0 through 8; any other text is Unknown, 0.
     */
    public static int getErrorType(String errorType) {
        // indexOf gives -1 for null or an unknown name, and max turns that into 0, Unknown.
        return Math.max(Arrays.asList(ERROR_TYPES).indexOf(errorType), 0);
    }

    /**
     * A type below 0 or from 9 up gets the Unknown message, never an exception.
     */
    public static String getErrorMessage(int errorType) {
        return errorType >= 0 && errorType < ERROR_MESSAGES.length ? ERROR_MESSAGES[errorType] : ERROR_MESSAGES[0];
    }

    /**
     * Groups the digits in thousands, "12500" becoming "12,500"; a text that is not a whole number
     * comes back unchanged.
     */
    public static String getPriceStandardFormat(String price) {
        try {
            // Locale.US fixes the separator to a comma, and "-1500" becomes "-1,500"; decimals and
            // numbers beyond the long range fail to parse and are returned as given.
            return String.format(Locale.US, "%,d", Long.parseLong(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The drawable id for that name, or 0.
     */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
