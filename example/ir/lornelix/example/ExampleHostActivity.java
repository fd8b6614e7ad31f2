/*
 * Shows the host side of the SDK flow. onCreate calls register with a phone number, then openTrack
 * with a user id, then payment, which leaves the screen. The outcome comes back later through
 * onActivityResult, which hands the raw result to getPaymentResult together with a listener. Each
 * of the listener's four callbacks only logs what it got under the ExampleHost tag.
 */
package ir.lornelix.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import ir.lornelix.core.model.DirectdebitPayModel;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.model.TransactionVerifyModel;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.sdk.LorneLixSdkListener;

/**
 * What a host app, or a Unity game's activity, does with the SDK: registers, tracks, starts a
 * payment and hands the result to getPaymentResult.
 */
public class ExampleHostActivity extends Activity {

    /**
     * ExampleRun reads these lines back with ShadowLog.getLogsForTag("ExampleHost"), so renaming
     * the tag breaks that output.
     */
    private static final String TAG = "ExampleHost";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LorneLixSdk.register(this, "09120000000");
        LorneLixSdk.openTrack(this, "user-1");
        // payment returns nothing here; whatever it ends with reaches this activity only as an
        // activity result.
        LorneLixSdk.payment(this, "125000", "09120000000", "1001", "Gold coins", "user-1", "", "sku-1", false, "Shop");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request or result code is checked here, so every activity result this screen receives
        // goes to getPaymentResult unfiltered.
        LorneLixSdk.getPaymentResult(requestCode, resultCode, data, new LorneLixSdkListener() {
            @Override
            public void paymentResult(IpgCallbackModel ipgCallbackModel, boolean isSuccess) {
                Log.i(TAG, "paymentResult " + ipgCallbackModel.getTransactionId() + " success=" + isSuccess);
            }

            @Override
            public void verifyResult(TransactionVerifyModel transactionVerifyModel, boolean isSuccess) {
                Log.i(TAG, "verifyResult success=" + isSuccess);
            }

            @Override
            public void directDebitResult(DirectdebitPayModel directdebitPayModel, boolean isSuccess) {
                Log.i(TAG, "directDebitResult " + directdebitPayModel.getTransactionId() + " success=" + isSuccess);
            }

            @Override
            public void failed(String message, int errorType) {
                // failed carries only a message and a numeric error type, with no model, unlike
                // the other three callbacks.
                Log.i(TAG, "failed " + message + " type=" + errorType);
            }
        });
    }
}
