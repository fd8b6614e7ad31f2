package ir.lornelix.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import gateway.PaymentServiceStandIn;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.sdk.LorneLixSdkListener;
import ir.lornelix.core.model.DirectdebitPayModel;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.model.TransactionVerifyModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A host app under Robolectric: the payment-service stand-in on this machine, the base-URL
 * property pointing at it, and the API key in the host's meta-data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LorneLixHostTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected PaymentServiceStandIn standIn;
    /**
     * What the host's listener received, one line a call.
     */
    protected final List<String> received = new ArrayList<>();
    protected Object receivedModel;
    /**
     * The intent each screen was opened with, kept so returnResult can answer the request that
     * started it.
     */
    private final Map<Activity, Intent> startIntents = new HashMap<>();

    @Before
    public void startStandIn() throws Exception {
        standIn = new PaymentServiceStandIn();
        System.setProperty("ir.lornelix.core.BASE_URL", standIn.start());
        // Set on every test, as the SDK screens look the key up in the host's meta-data.
        setMetaData("ir.lornelix.core.HILLA_API_KEY", "test-key");
    }

    /**
     * Lets requests still under way answer within this test, not in the next one.
     */
    @After
    public void stopStandIn() throws InterruptedException {
        // The pause lets requests still in flight reach the main looper, and idle runs their
        // callbacks before the service goes away.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        standIn.stop();
        // Cleared so no later test reaches this test's stopped service.
        System.clearProperty("ir.lornelix.core.BASE_URL");
    }

    protected void setMetaData(String key, Object value) {
        // Edits the package's ApplicationInfo in place; metaData stays null until the first key is
        // set.
        android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        // Integers keep their type; any other value must be a String, or the cast throws
        // ClassCastException.
        if (value instanceof Integer) {
            info.metaData.putInt(key, (Integer) value);
        } else {
            info.metaData.putString(key, (String) value);
        }
    }

    /**
     * Runs the main looper until the condition holds, as HTTP callbacks arrive on it.
     */
    protected void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // A ten-second limit, after which the assertion fails the test instead of looping forever.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives background HTTP threads time to post to the looper.
            Thread.sleep(10);
        }
    }

    protected Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Opens the next screen started, as Android would.
     */
    protected <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or when a different screen was.
        assertTrue("next screen is " + intent, intent != null && intent.getComponent().getClassName().equals(screen.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        startIntents.put(controller.get(), intent);
        return controller;
    }

    /**
     * Hands a finished screen's result to the screen that started it for a result.
     */
    protected void returnResult(Activity from, Activity finished) {
        // Works only for screens opened through next; for any other, the lookup gives a null
        // request intent.
        shadowOf(from).receiveResult(startIntents.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * What a host does in onActivityResult: hands the SDK screen's result to getPaymentResult.
     */
    protected void deliver(int requestCode, Activity sdkScreen) {
        // Records each callback in order so tests can compare the whole list; failed leaves
        // receivedModel as it was.
        LorneLixSdk.getPaymentResult(requestCode, shadowOf(sdkScreen).getResultCode(), shadowOf(sdkScreen).getResultIntent(), new LorneLixSdkListener() {
            @Override
            public void paymentResult(IpgCallbackModel model, boolean isSuccess) {
                received.add("paymentResult " + isSuccess);
                receivedModel = model;
            }

            @Override
            public void verifyResult(TransactionVerifyModel model, boolean isSuccess) {
                received.add("verifyResult " + isSuccess);
                receivedModel = model;
            }

            @Override
            public void directDebitResult(DirectdebitPayModel model, boolean isSuccess) {
                received.add("directDebitResult " + isSuccess);
                receivedModel = model;
            }

            @Override
            public void failed(String message, int errorType) {
                received.add("failed " + message + " " + errorType);
            }
        });
    }
}
