/*
 * Walks a payment from the selection screen through the verify screen to a result screen, against
 * standIn, which records transactions and can mark one paid. portalCallback makes the transaction
 * and returns the bank page's callback. verifyUntilClosed must run after an SDK verify call,
 * because it expects the verify screen to be the host's next started activity.
 */
package ir.lornelix.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import ir.lornelix.core.LorneLixHostTest;
import ir.lornelix.core.R;
import ir.lornelix.core.activities.failedresult.FailedResultActivity;
import ir.lornelix.core.activities.selectionportal.SelectionActivity;
import ir.lornelix.core.activities.successresult.SuccessResultActivity;
import ir.lornelix.core.activities.verify.VerifyActivity;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.model.TransactionVerifyModel;
import ir.lornelix.core.sdk.LorneLixSdk;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class VerifyFlowTest extends LorneLixHostTest {

    /**
     * Makes a transaction through the selection screen and returns the bank page's callback for it.
     */
    private String portalCallback(Activity host, boolean paid) throws Exception {
        LorneLixSdk.payment(host, "125000", "09120000000", "1001", "Gold coins", "user-1", "", "sku-1", false);
        next(host, SelectionActivity.class);
        // The selection screen is expected to send the transaction by itself, and waiting until
        // standIn holds one makes its id available below.
        idleUntil(() -> !standIn.transactions.isEmpty());
        // Takes the first recorded id, which is the one just made when no earlier transaction
        // exists.
        String transactionId = standIn.transactions.keySet().iterator().next();
        if (paid) {
            standIn.markPaid(transactionId);
        }
        return standIn.ipgCallbackJson(transactionId);
    }

    /**
     * Runs the verify screen until its result screen closes, and hands its result to the host.
     */
    private void verifyUntilClosed(Activity host, Class<? extends Activity> resultScreen) throws Exception {
        ActivityController<VerifyActivity> verify = next(host, VerifyActivity.class);
        // Idles until the verify screen has started another activity, its result screen.
        idleUntil(() -> shadowOf(verify.get()).peekNextStartedActivity() != null);
        Activity result = next(verify.get(), resultScreen).get();
        // The result screen must show the rrn that the callback carried for this transaction.
        assertEquals("rrn-" + standIn.transactions.keySet().iterator().next(), ((TextView) result.findViewById(R.id.txtBankPortNumber)).getText().toString());
        result.onBackPressed();
        // The result goes back into the verify screen before it is torn down, so that verify can
        // pass it on. Delivering verify's own result to the host comes last.
        returnResult(verify.get(), result);
        verify.pause().stop().destroy();
        deliver(LorneLixSdk.LORNELIX_REQUEST_VERIFY_CODE, verify.get());
    }

    @Test
    public void aPaidTransactionIsVerified() throws Exception {
        Activity host = host();
        // Parsing the callback into IpgCallbackModel exercises the verify overload that takes a
        // model instead of raw JSON.
        IpgCallbackModel callback = new Gson().fromJson(portalCallback(host, true), IpgCallbackModel.class);

        LorneLixSdk.verify(host, "user-1", callback);
        verifyUntilClosed(host, SuccessResultActivity.class);

        assertEquals("[verifyResult true]", received.toString());
        // The masked card from the service's verify reply must reach the host inside a
        // TransactionVerifyModel.
        assertEquals("603799******1234", ((TransactionVerifyModel) receivedModel).getCard());
    }

    @Test
    public void anUnpaidTransactionIsNotVerified() throws Exception {
        Activity host = host();

        LorneLixSdk.verify(host, "user-1", portalCallback(host, false), "Shop");
        verifyUntilClosed(host, FailedResultActivity.class);

        assertEquals("[verifyResult false]", received.toString());
        // The UnityPlayer stub keeps the last UnitySendMessage call in static fields, so the same
        // false result is checked on the Unity side too.
        assertEquals("verifyResult", UnityPlayer.lastMethodName);
        assertFalse(LorneLixSdk.isSuccessVerify(UnityPlayer.lastMessage));
    }
}
