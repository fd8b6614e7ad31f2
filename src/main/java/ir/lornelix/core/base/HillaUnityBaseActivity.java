/*
 * Collects a payment SDK outcome in onActivityResult, turns it into JSON with Gson, and hands it
 * to Unity only when the activity is destroyed. Each listener callback stores a Unity method name
 * and a JSON payload in two shared fields. onDestroy then sends them with UnitySendMessage to the
 * game object named by the GAME_OBJECT intent extra. If no callback ran, both values are still
 * empty strings.
 */
package ir.lornelix.core.base;

import android.content.Intent;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import ir.lornelix.core.model.DirectdebitPayModel;
import ir.lornelix.core.model.ErrorModel;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.model.TransactionVerifyModel;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.sdk.LorneLixSdkListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HillaUnityBaseActivity extends HillaBaseActivity {

    /**
     * Intent extra key whose value names the Unity game object that receives the result message.
     */
    public static final String GAME_OBJECT = "GAME_OBJECT";
    /**
     * Empty until a listener callback runs; each callback overwrites both fields, so only the last
     * outcome reaches Unity.
     */
    private String finalResultForUnity = "";
    private String finalFunctionForUnity = "";

    @Override
    protected void onDestroy() {
        // Runs even when no result arrived, in which case Unity is sent an empty method name and
        // an empty payload.
        UnityPlayer.UnitySendMessage(getIntent().getStringExtra(GAME_OBJECT), finalFunctionForUnity
                , finalResultForUnity);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One Gson instance is shared by all four callbacks.
        final Gson gson = new Gson();
        LorneLixSdk.getPaymentResult(requestCode, resultCode, data, new LorneLixSdkListener() {
            @Override
            public void paymentResult(IpgCallbackModel result, boolean isSuccess) {
                try {
                    // The flag is set before serialization so it is included in the JSON sent to
                    // Unity.
                    result.setSuccess(isSuccess);
                    // Gson output is parsed into a JSONObject and printed again; if that parse
                    // throws, the raw Gson string is kept.
                    finalResultForUnity = new JSONObject(gson.toJson(result)).toString();
                } catch (JSONException e) {
                    finalResultForUnity = gson.toJson(result);
                }
                // Unity method name that UnitySendMessage invokes on the game object in onDestroy.
                finalFunctionForUnity = "paymentResult";
            }

            @Override
            public void verifyResult(TransactionVerifyModel result, boolean isSuccess) {
                try {
                    result.setSuccess(isSuccess);
                    finalResultForUnity = new JSONObject(gson.toJson(result)).toString();
                } catch (JSONException e) {
                    finalResultForUnity = gson.toJson(result);
                }
                finalFunctionForUnity = "verifyResult";
            }

            @Override
            public void directDebitResult(DirectdebitPayModel result, boolean isSuccess) {
                try {
                    result.setSuccess(isSuccess);
                    finalResultForUnity = new JSONObject(gson.toJson(result)).toString();
                } catch (JSONException e) {
                    finalResultForUnity = gson.toJson(result);
                }
                finalFunctionForUnity = "directDebitResult";
            }

            @Override
            public void failed(String errorMessage, int errorType) {
                // The message and type are wrapped in a model so failures also reach Unity as a
                // JSON object.
                ErrorModel errorModel = new ErrorModel(errorType, errorMessage);
                try {
                    finalResultForUnity = new JSONObject(gson.toJson(errorModel)).toString();
                } catch (JSONException e) {
                    finalResultForUnity = gson.toJson(errorModel);
                }
                finalFunctionForUnity = "failedSDK";
            }
        });
    }

}
