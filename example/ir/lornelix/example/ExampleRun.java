/*
 * Drives ExampleHostActivity under Robolectric along the portal path. The host's onCreate opens
 * SelectionActivity, and tapping the portal image opens LorneLixWebActivity. The test then feeds
 * the page's JavaScript interface a callback JSON that standIn builds for the recorded
 * transaction. Results are handed back one screen at a time, web to selection and then selection
 * to host, before printing what the host listener logged and what UnityPlayer last received. next,
 * idleUntil, returnResult and standIn come from LorneLixHostTest.
 */
package ir.lornelix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.unity3d.player.UnityPlayer;

import ir.lornelix.core.LorneLixHostTest;
import ir.lornelix.core.R;
import ir.lornelix.core.activities.selectionportal.SelectionActivity;
import ir.lornelix.core.activities.web.LorneLixJavaScriptInterFace;
import ir.lornelix.core.activities.web.LorneLixWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs ExampleHostActivity against the payment-service stand-in, playing the user, who taps the
 * bank portal, and the bank's page, which hands back its callback. The payment stays unpaid.
 */
public class ExampleRun extends LorneLixHostTest {

    @Test
    public void run() throws Exception {
        Activity host = Robolectric.buildActivity(ExampleHostActivity.class).setup().get();
        ActivityController<SelectionActivity> selection = next(host, SelectionActivity.class);
        // The portal image is looked up only once idleUntil sees it, because performClick on a
        // missing view would throw a NullPointerException.
        idleUntil(() -> selection.get().findViewById(R.id.imgBankPortal) != null);

        selection.get().findViewById(R.id.imgBankPortal).performClick();
        Activity web = next(selection.get(), LorneLixWebActivity.class).get();
        // The first key of standIn.transactions is taken as the id the page's callback refers to.
        String transactionId = standIn.transactions.keySet().iterator().next();
        ((LorneLixJavaScriptInterFace) shadowOf((WebView) web.findViewById(R.id.webview))
                .getJavascriptInterface(LorneLixWebActivity.OBJECT_NAME)).ipgCallback(standIn.ipgCallbackJson(transactionId));

        // The web screen's result goes to the selection screen first. Only after selection has
        // been paused, stopped and destroyed is its result passed to the host, whose
        // onActivityResult then runs the listener.
        returnResult(selection.get(), web);
        selection.pause().stop().destroy();
        returnResult(host, selection.get());
        // Each log item under ExampleHost is one line written by a host listener callback.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExampleHost")) {
            System.out.println("Host listener: " + item.msg);
        }
        // Prints the method name and message last recorded as static fields on UnityPlayer.
        System.out.println("Unity's last message: " + UnityPlayer.lastMethodName + " " + UnityPlayer.lastMessage);
    }
}
