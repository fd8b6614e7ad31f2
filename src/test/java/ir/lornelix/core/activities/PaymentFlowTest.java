/*
 * Drives the portal payment flow and its failure paths under Robolectric: LorneLixSdk.payment
 * starts SelectionActivity, whose bank-portal button opens LorneLixWebActivity on the bank page,
 * and the page's answer is played by calling ipgCallback on the JavaScript bridge with JSON from
 * standIn. Results travel back from the web screen to the selection screen with returnResult, and
 * from there to the host's listener with deliver; what reaches UnityPlayer is checked alongside.
 * Two tests build LorneLixWebActivity alone to check the bridge and the certificate popup.
 */
package ir.lornelix.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import ir.lornelix.core.LorneLixHostTest;
import ir.lornelix.core.R;
import ir.lornelix.core.activities.failedresult.FailedResultActivity;
import ir.lornelix.core.activities.selectionportal.SelectionActivity;
import ir.lornelix.core.activities.web.LorneLixJavaScriptInterFace;
import ir.lornelix.core.activities.web.LorneLixWebActivity;
import ir.lornelix.core.hillarest.rest.type.HillaRestErrorType;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.utils.HillaUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentFlowTest extends LorneLixHostTest {

    /**
     * The host screen of the latest pay() call.
     */
    private Activity host;

    /**
     * Starts a payment of 125000 for the given order id and phone mode, and returns the selection
     * screen it opens.
     */
    private ActivityController<SelectionActivity> pay(String orderId, boolean phoneByUser) {
        host = host();
        LorneLixSdk.payment(host, "125000", "09120000000", orderId, "Gold coins", "user-1", "", "sku-1", phoneByUser, "Shop");
        return next(host, SelectionActivity.class);
    }

    private String onlyTransaction() {
        // The first transaction key in standIn; it is meaningful only while exactly one
        // transaction exists, which payAtTheBank asserts.
        return standIn.transactions.keySet().iterator().next();
    }

    /**
     * Pays through the portal up to the bank's callback, and returns the web screen.
     */
    private Activity payAtTheBank(Activity selection, boolean paid) throws Exception {
        idleUntil(() -> selection.findViewById(R.id.imgBankPortal) != null);
        // The selection screen must show 125000 as 12,500, a tenth of it grouped by thousands,
        // with the wallet button hidden and the personal-account button shown.
        assertEquals("12,500", ((TextView) selection.findViewById(R.id.txtAmount)).getText().toString());
        assertEquals(View.GONE, selection.findViewById(R.id.imgWallet).getVisibility());
        assertEquals(View.VISIBLE, selection.findViewById(R.id.imgPersonalAccount).getVisibility());

        selection.findViewById(R.id.imgBankPortal).performClick();
        Activity web = next(selection, LorneLixWebActivity.class).get();
        // Clicking the portal button must create exactly one transaction at the service.
        assertEquals(standIn.transactions.size(), 1);
        if (paid) {
            // Marking the transaction paid before the callback decides whether the callback JSON
            // reports it as paid or unpaid.
            standIn.markPaid(onlyTransaction());
        }
        LorneLixJavaScriptInterFace bankPage = (LorneLixJavaScriptInterFace) shadowOf((android.webkit.WebView) web.findViewById(R.id.webview))
                .getJavascriptInterface(LorneLixWebActivity.OBJECT_NAME);
        bankPage.ipgCallback(standIn.ipgCallbackJson(onlyTransaction()));
        // The web screen finishes as soon as the callback arrives, and its result goes back to the
        // selection screen.
        assertTrue(web.isFinishing());
        returnResult(selection, web);
        return web;
    }

    @Test
    public void aPaidPortalPaymentReachesTheHostAndUnity() throws Exception {
        ActivityController<SelectionActivity> selection = pay("1001", false);

        payAtTheBank(selection.get(), true);
        // Once it has the web screen's result, the selection screen finishes too.
        assertTrue(selection.get().isFinishing());
        selection.pause().stop().destroy();

        deliver(LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE, selection.get());
        assertEquals("[paymentResult true]", received.toString());
        // The model's transaction id must be the one created at the service; Unity is called on
        // the game object named by payment()'s last argument, "Shop".
        assertEquals(onlyTransaction(), ((IpgCallbackModel) receivedModel).getTransactionId());
        assertEquals("Shop", UnityPlayer.lastGameObject);
        assertEquals("paymentResult", UnityPlayer.lastMethodName);
        assertTrue(LorneLixSdk.isSuccessIpg(UnityPlayer.lastMessage));
    }

    @Test
    public void theQuickPaymentOpensTheSelectionScreen() throws Exception {
        host = host();
        LorneLixSdk.payment2(host, "125000", "Gold coins");
        SelectionActivity selection = next(host, SelectionActivity.class).get();

        idleUntil(() -> selection.findViewById(R.id.txtAmount) != null);
        assertEquals("12,500", ((TextView) selection.findViewById(R.id.txtAmount)).getText().toString());
        // payment2 takes only an amount and a title; the toast must join the amount, "hello" and
        // the title with two spaces between each.
        assertEquals("125000  hello  Gold coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidPortalPaymentFailsAndShowsTheFailedScreen() throws Exception {
        ActivityController<SelectionActivity> selection = pay("1001", false);

        Activity web = payAtTheBank(selection.get(), false);

        // For an unpaid transaction the web screen opens the failed result screen as it closes,
        // and the host receives paymentResult false.
        assertEquals(FailedResultActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        deliver(LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE, selection.get());
        assertEquals("[paymentResult false]", received.toString());
    }

    @Test
    public void thePhoneByUserFormPrefersTheSavedNumberAndSendsTheTypedOne() throws Exception {
        // A number saved under PHONE_NUMBER must prefill the phone field when the user is asked
        // for a phone.
        app.getSharedPreferences("HILLA_PAY_PREF", Context.MODE_PRIVATE).edit().putString("PHONE_NUMBER", "09350000000").commit();
        SelectionActivity selection = pay("1001", true).get();

        EditText phone = selection.findViewById(R.id.edtPhone);
        assertEquals("09350000000", phone.getText().toString());
        // No transaction is created until the phone button is pressed.
        assertTrue(standIn.transactions.isEmpty());
        phone.setText("09121111111");
        selection.findViewById(R.id.rlPhoneBtn).performClick();

        idleUntil(() -> selection.findViewById(R.id.imgBankPortal) != null);
        // The typed number, not the saved one, is sent as the transaction's mobile and replaces
        // the saved number.
        assertEquals("09121111111", standIn.transactions.get(onlyTransaction()).get("mobile").getAsString());
        assertEquals("09121111111", app.getSharedPreferences("HILLA_PAY_PREF", Context.MODE_PRIVATE).getString("PHONE_NUMBER", null));
    }

    @Test
    public void badInputUnreachableServiceAndBackEachFail() throws Exception {
        // Order id "0" fails at once, with no idling, with the order_id_empty text and error type
        // 10; each check removes the line it reads, so the next one is again at index 0.
        SelectionActivity noOrder = pay("0", false).get();
        deliver(LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE, noOrder);
        assertEquals("failed " + app.getString(R.string.order_id_empty) + " 10", received.remove(0));

        // With standIn stopped, the request cannot connect and the selection screen finishes by
        // itself; Network is at index 2 of HillaUtils' order, so the host gets "The payment
        // service could not be reached 2".
        standIn.stop();
        SelectionActivity unreachable = pay("1001", false).get();
        idleUntil(unreachable::isFinishing);
        deliver(LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE, unreachable);
        int network = HillaUtils.getErrorType(HillaRestErrorType.Network);
        assertEquals("failed " + HillaUtils.getErrorMessage(network) + " " + network, received.remove(0));

        ActivityController<SelectionActivity> back = pay("1001", false);
        // Back on the selection screen must fail with "Canceled by user" and type 9, and Unity
        // receives failedSDK with a message that getErrorType reads as 9.
        back.get().onBackPressed();
        back.pause().stop().destroy();
        deliver(LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE, back.get());
        assertEquals("failed Canceled by user 9", received.remove(0));
        assertEquals("failedSDK", UnityPlayer.lastMethodName);
        assertEquals(9, LorneLixSdk.getErrorType(UnityPlayer.lastMessage));
    }

    @Test
    public void theBridgeStaysOnlyOnPagesOfTheStartOrigin() {
        String bankPage = System.getProperty("ir.lornelix.core.BASE_URL") + "/ipg/T1";
        Activity web = Robolectric.buildActivity(LorneLixWebActivity.class, new Intent()
                .putExtra(LorneLixWebActivity.URL_ADDRESS, bankPage)).setup().get();
        android.webkit.WebView webView = web.findViewById(R.id.webview);

        // Navigating to a page on another origin must remove the bridge object; navigating to a
        // page under the start URL must register it again.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://pages.example/ipg/T1");
        assertNull(shadowOf(webView).getJavascriptInterface(LorneLixWebActivity.OBJECT_NAME));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, bankPage + "/done");
        assertNotNull(shadowOf(webView).getJavascriptInterface(LorneLixWebActivity.OBJECT_NAME));
    }

    @Test
    public void theCertificateIconOpensAPopupThatExitCloses() {
        Activity web = Robolectric.buildActivity(LorneLixWebActivity.class, new Intent()
                .putExtra(LorneLixWebActivity.URL_ADDRESS, System.getProperty("ir.lornelix.core.BASE_URL") + "/ipg/T1")).setup().get();

        // The certificate icon must show an AlertDialog, and its exit text must dismiss it.
        web.findViewById(R.id.imgCertificate).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.txtExit).performClick();
        assertFalse(popup.isShowing());
    }
}
