/*
 * Writes error messages to the Android log, either under a tag the caller gives or under the fixed
 * SDK tag; private helpers show short or long Toast messages for a Context.
 */
package ir.lornelix.core.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class HillaLog {
    private static final String HILLA_TAG = "lornelixSdk";

    public static void e(Context context, String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(Context context, String message) {
        Log.e(HILLA_TAG, message);
    }

    private static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
