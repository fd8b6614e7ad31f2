/*
 * Serves as the static entry point a host app uses to start payment and verification screens and
 * to read their results. Registration and tracking calls pass straight through to ActionManager.
 * The payment and verify methods build an Intent with named extras and launch SelectionActivity or
 * VerifyActivity for a result under fixed request codes; the host then hands its onActivityResult
 * arguments to getPaymentResult. That method matches the request code, pulls the Parcelable result
 * models out under the LORNELIX_* keys and forwards them to a LorneLixSdkListener. Helper methods
 * also decode JSON strings with Gson into success flags and error details.
 */
package ir.lornelix.core.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import ir.lornelix.core.activities.selectionportal.SelectionActivity;
import ir.lornelix.core.activities.verify.VerifyActivity;
import ir.lornelix.core.base.HillaBaseActivity;
import ir.lornelix.core.hillarest.rest.Nullable;
import ir.lornelix.core.manager.ActionManager;
import ir.lornelix.core.model.DirectdebitPayModel;
import ir.lornelix.core.model.ErrorModel;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.model.TransactionVerifyModel;

public class LorneLixSdk {

    /**
     * These are the extra keys that getPaymentResult reads from the returned Intent: the result
     * models and their status flags.
     */
    public static final String LORNELIX_PAYMENT_STATUS = "LORNELIX_PAYMENT_STATUS";
    public static final String LORNELIX_PAYMENT_MODEL = "LORNELIX_PAYMENT_MODEL";
    public static final String LORNELIX_DIRECTDEBIT_PAY_MODEL = "LORNELIX_DIRECTDEBIT_PAY_MODEL";
    public static final String LORNELIX_VERIFY_MODEL = "LORNELIX_VERIFY_MODEL";
    public static final String LORNELIX_VERIFY_STATUS = "LORNELIX_VERIFY_STATUS";

    public static final String LORNELIX_DIRECTDEBIT_MODEL = "LORNELIX_DIRECTDEBIT_MODEL";
    public static final String LORNELIX_DIRECTDEBIT_STATUS = "LORNELIX_DIRECTDEBIT_STATUS";
    /**
     * Request codes passed to startActivityForResult. getPaymentResult branches on 7700 and 7711,
     * and it reads direct-debit pay results under 7700.
     */
    public static final int LORNELIX_REQUEST_PAYMENT_CODE = 7700;
    public static final int LORNELIX_REQUEST_VERIFY_CODE = 7711;
    public static final int LORNELIX_REQUEST_DIRECTDEBIT_CODE = 7722;

    public static void register(Activity activity, String phone) {
        ActionManager.register(activity, phone);
    }

    public static void openTrack(Activity activity, String uid) {
        ActionManager.openTrack(activity, uid);
    }

    public static void closeTrack(Activity activity, String uid) {
        ActionManager.closeTrack(activity, uid);
    }

    public static void tracker(Activity activity, String uid, String event_name, String event_value) {
        ActionManager.track(activity, uid, event_name, event_value);
    }

    /**
     * amount and orderId must be decimal strings that fit in a long, because Long.valueOf
     * otherwise throws NumberFormatException before the activity starts; for example, "25000" is
     * passed as the long 25000. This overload sets GAME_OBJECT to an empty string.
     */
    public static void payment(Activity activity, String amount, String phone, String orderId, String description,
                               String uid, String additionalData, String sku, boolean phoneByUser) {
        Intent i = new Intent(activity, SelectionActivity.class);
        i.putExtra("PHONE_NUMBER", phone);
        i.putExtra("AMOUNT", Long.valueOf(amount));
        i.putExtra("ADDITIONAL_DATA", additionalData);
        i.putExtra("ORDER_ID", Long.valueOf(orderId));
        i.putExtra("DESCRIPTION", description);
        i.putExtra("UID", uid);
        i.putExtra("GAME_OBJECT", "");
        i.putExtra("PHONE_BY_USER", phoneByUser);
        i.putExtra("SKU", sku);
        // The result returns to the calling activity's onActivityResult with request code 7700, to
        // be passed on to getPaymentResult.
        activity.startActivityForResult(i, LORNELIX_REQUEST_PAYMENT_CODE);
        ActionManager.checkTrack(activity);
    }

    public static void payment2(Activity activity, String amount, String description) {
        Toast.makeText(activity, amount + "  hello  " + description, Toast.LENGTH_LONG).show();
        Intent i = new Intent(activity, SelectionActivity.class);

        i.putExtra("PHONE_NUMBER", "+989000000000");
        i.putExtra("AMOUNT", Long.valueOf(amount));
        i.putExtra("ADDITIONAL_DATA", "test");
        i.putExtra("ORDER_ID", Long.valueOf(amount));
        i.putExtra("DESCRIPTION", "test");
        i.putExtra("UID", "1");
        activity.startActivityForResult(i, LORNELIX_REQUEST_PAYMENT_CODE);
    }

    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * The result returns under request code 7711 and is decoded by the verify branch of
     * getPaymentResult.
     */
    public static void verify(Activity activity, String uid, IpgCallbackModel ipgCallbackModel) {
        Intent intent = new Intent(activity, VerifyActivity.class);
        intent.putExtra("IPG_MODEL", ipgCallbackModel);
        intent.putExtra("UID", uid);
        activity.startActivityForResult(intent, LorneLixSdk.LORNELIX_REQUEST_VERIFY_CODE);
    }

    /**
     * Same as the first payment overload, except that it forwards gameObject as GAME_OBJECT and
     * does not call ActionManager.checkTrack afterwards.
     */
    public static void payment(Activity activity, String amount, String phone, String orderId, String description,
                               String uid, String additionalData, String sku, boolean phoneByUser, String gameObject) {
        Intent i = new Intent(activity, SelectionActivity.class);
        i.putExtra("PHONE_NUMBER", phone);
        i.putExtra("AMOUNT", Long.valueOf(amount));
        i.putExtra("ADDITIONAL_DATA", additionalData);
        i.putExtra("ORDER_ID", Long.valueOf(orderId));
        i.putExtra("DESCRIPTION", description);
        i.putExtra("UID", uid);
        i.putExtra("PHONE_BY_USER", phoneByUser);
        i.putExtra("SKU", sku);
        i.putExtra("GAME_OBJECT", gameObject);
        activity.startActivityForResult(i, LORNELIX_REQUEST_PAYMENT_CODE);
    }

    /**
     * Gson returns null for null or empty input, which this method maps to false; malformed JSON
     * throws JsonSyntaxException instead of returning false.
     */
    public static boolean isSuccessIpg(String json) {
        IpgCallbackModel result = new Gson().fromJson(json, IpgCallbackModel.class);

        if (result != null) {
            return result.isSuccess();

        } else {
            return false;
        }
    }

    /**
     * Uses the same null-to-false handling as isSuccessIpg, but decodes a TransactionVerifyModel.
     */
    public static boolean isSuccessVerify(String json) {
        TransactionVerifyModel result = new Gson().fromJson(json, TransactionVerifyModel.class);

        if (result != null) {
            return result.isSuccess();

        } else {
            return false;
        }
    }

    /**
     * Uses the same pattern to decode a DirectdebitPayModel.
     */
    public static boolean isSuccessDirectdebit(String json) {
        DirectdebitPayModel result = new Gson().fromJson(json, DirectdebitPayModel.class);

        if (result != null) {
            return result.isSuccess();

        } else {
            return false;
        }
    }

    /**
     * Returns 0 when the JSON decodes to null, so a result of 0 comes back both for null or empty
     * input and for an error whose type is 0.
     */
    public static int getErrorType(String json) {
        int errorType = 0;

        ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
        if (errorModel != null) {
            errorType = errorModel.getType();
        }

        return errorType;
    }

    /**
     * Falls back to "unknown" only when nothing decodes; a decoded model's own message is returned
     * as it is, even if that message is null.
     */
    public static String getErrorMessage(String json) {
        String errormessage = "unknown";

        ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
        if (errorModel != null) {
            errormessage = errorModel.getMessage();
        }

        return errormessage;
    }

    /**
     * Decodes the callback JSON first, so null or empty input puts a null IPG_MODEL extra on the
     * Intent instead of raising an error.
     */
    public static void verify(Activity activity, String uid, String resultData, String gameObject) {
        IpgCallbackModel ipgCallbackModel = new Gson().fromJson(resultData, IpgCallbackModel.class);
        Intent intent = new Intent(activity, VerifyActivity.class);
        intent.putExtra("IPG_MODEL", ipgCallbackModel);
        intent.putExtra("UID", uid);
        intent.putExtra("GAME_OBJECT", gameObject);
        activity.startActivityForResult(intent, LorneLixSdk.LORNELIX_REQUEST_VERIFY_CODE);
    }

    /**
     * Ignores every result whose resultCode is not RESULT_OK, including a cancellation, so the
     * listener hears nothing in that case. For request code 7700, a payment model takes
     * precedence, and a direct-debit pay model is delivered only when no payment model is present.
     * A missing status extra reads as false.
     */
    public static void getPaymentResult(int requestCode, int resultCode, @Nullable Intent data, LorneLixSdkListener lorneLixSdkListener) {
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE) {
                if (data != null && data.hasExtra(LorneLixSdk.LORNELIX_PAYMENT_MODEL) && data.getParcelableExtra(LorneLixSdk.LORNELIX_PAYMENT_MODEL) != null) {
                    if (lorneLixSdkListener != null) {
                        lorneLixSdkListener.paymentResult(data.getParcelableExtra(LorneLixSdk.LORNELIX_PAYMENT_MODEL),
                                data.hasExtra(LorneLixSdk.LORNELIX_PAYMENT_STATUS) ? data.getBooleanExtra(LorneLixSdk.LORNELIX_PAYMENT_STATUS, false) : false);
                    }

                } else if (data != null && data.hasExtra(LorneLixSdk.LORNELIX_DIRECTDEBIT_PAY_MODEL) && data.getParcelableExtra(LorneLixSdk.LORNELIX_DIRECTDEBIT_PAY_MODEL) != null) {
                    if (lorneLixSdkListener != null) {
                        lorneLixSdkListener.directDebitResult(data.getParcelableExtra(LorneLixSdk.LORNELIX_DIRECTDEBIT_PAY_MODEL), data.getBooleanExtra(LorneLixSdk.LORNELIX_DIRECTDEBIT_STATUS, false));
                    }
                }

            } else if (requestCode == LorneLixSdk.LORNELIX_REQUEST_VERIFY_CODE) {
                if (data != null && data.hasExtra(LorneLixSdk.LORNELIX_VERIFY_MODEL) && data.getParcelableExtra(LorneLixSdk.LORNELIX_VERIFY_MODEL) != null) {
                    if (lorneLixSdkListener != null) {
                        lorneLixSdkListener.verifyResult(data.getParcelableExtra(LorneLixSdk.LORNELIX_VERIFY_MODEL),
                                data.getBooleanExtra(LorneLixSdk.LORNELIX_VERIFY_STATUS, false));
                    }
                }
            }

            // This check runs after the request-code branches and independently of them, so a
            // single result can trigger both a result callback and failed when the FAILED extra is
            // true. The message becomes an empty string when the extra is absent or null, and
            // ERROR_TYPE defaults to 0.
            if (data != null && data.hasExtra(HillaBaseActivity.FAILED) && data.getBooleanExtra(HillaBaseActivity.FAILED, false)) {
                String message = data.hasExtra(HillaBaseActivity.ERROR_MESSAGE) ? (data.getStringExtra(HillaBaseActivity.ERROR_MESSAGE) != null ? data.getStringExtra(HillaBaseActivity.ERROR_MESSAGE) : "") : "";
                int errorType = data.getIntExtra("ERROR_TYPE", 0);
                if (lorneLixSdkListener != null) {
                    lorneLixSdkListener.failed(message, errorType);
                }
            }

        }

    }

}
