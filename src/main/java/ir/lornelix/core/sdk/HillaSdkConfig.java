/*
 * Looks up configuration values that the host application declares as meta-data entries in its
 * manifest, with one public accessor per key. Each accessor delegates to one of two private
 * helpers, which query the PackageManager for the app's own ApplicationInfo with meta-data
 * included, on every call and without caching. String lookups fall back to null, and integer
 * lookups to -1, when the value is absent or cannot be read.
 */
package ir.lornelix.core.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads SDK settings from the host app's manifest meta-data under the ir.lornelix.core prefix.
 */
public class HillaSdkConfig {

    public static String getApiKey(Context context) {
        return getStringMetaData(context, "ir.lornelix.core.HILLA_API_KEY");
    }

    public static String getFont(Context context) {
        return getStringMetaData(context, "ir.lornelix.core.FONT");
    }

    public static int getTextColor(Context context) {
        return getIntMetaData(context, "ir.lornelix.core.TEXT_COLOR");
    }

    public static int getCurvedSize(Context context) {
        return getIntMetaData(context, "ir.lornelix.core.CURVED_BUTTON_SIZE");
    }

    public static int getImgMain(Context context) {
        return getIntMetaData(context, "ir.lornelix.core.BACKGROUND_MAIN");
    }

    public static int getBgSeekBar(Context context) {
        return getIntMetaData(context, "ir.lornelix.core.BACKGROUND_SEEK_BAR");
    }

    public static int getImgMain2(Context context) {
        return getIntMetaData(context, "ir.lornelix.core.BACKGROUND_MAIN2");
    }

    public static int getLineColor(Context context) {
        return getIntMetaData(context, "ir.lornelix.core.LINE_COLOR");
    }

    public static int getPopupColor(Context context) {
        return getIntMetaData(context, "ir.lornelix.core.POPUP_COLOR");
    }


    /**
     * Returns null when the package lookup fails, when the manifest has no meta-data bundle at
     * all, or when the key is missing or holds a non-string value, which Bundle.getString also
     * reports as null.
     */
    private static String getStringMetaData(Context context, String key) {
        String result = null;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            if (bundle != null) {
                result = bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static int getIntMetaData(Context context, String key) {
        int result = -1;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            if (bundle != null) {
                // The -1 default is returned both when the key is absent and when it holds a
                // non-integer value, so callers cannot tell a missing setting from one explicitly
                // set to -1.
                result = bundle.getInt(key, -1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
