/*
 * Drives the direct-debit (payman) flow of the SDK under Robolectric, one screen at a time: a
 * payment opens the selection screen, its personal-account button opens the contract list, the
 * list's add button opens the form, and submitting the form opens the bank's contract page in
 * LorneLixWebActivity. Each test walks forward with next(), plays the bank page by calling the
 * JavaScript bridge directly, and walks back with returnResult() in the reverse order the screens
 * were opened. Contracts stay in standIn for the whole test, so a later openList sees what an
 * earlier form submitted.
 */
package ir.lornelix.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import ir.lornelix.core.LorneLixHostTest;
import ir.lornelix.core.R;
import ir.lornelix.core.activities.addpayman.AddPaymanActivity;
import ir.lornelix.core.activities.directdebitlist.DirectdebitActivity;
import ir.lornelix.core.activities.directdebitpay.DirectdebitPayActivity;
import ir.lornelix.core.activities.failedresult.FailedResultActivity;
import ir.lornelix.core.activities.selectionportal.SelectionActivity;
import ir.lornelix.core.activities.successresult.SuccessResultActivity;
import ir.lornelix.core.activities.web.LorneLixJavaScriptInterFace;
import ir.lornelix.core.activities.web.LorneLixWebActivity;
import ir.lornelix.core.model.BankModel;
import ir.lornelix.core.model.DirectdebitPayModel;
import ir.lornelix.core.model.DirectdebitPaymanModel;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.utils.JalaliCalendar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Date;

public class DirectdebitFlowTest extends LorneLixHostTest {

    /**
     * Set by openList and overwritten each time it runs; tests later hand the list's result to
     * this screen and deliver its own result to the host.
     */
    private ActivityController<SelectionActivity> selection;

    /**
     * From a new payment to the contract list, through the personal-account button.
     */
    private Activity openList() throws Exception {
        // Every call starts from a fresh host and a fresh payment, so calling it twice in one test
        // gives two separate selection screens over the same standIn contracts.
        Activity host = host();
        LorneLixSdk.payment(host, "125000", "09120000000", "1001", "Gold coins", "user-1", "", "sku-1", false, "Shop");
        selection = next(host, SelectionActivity.class);
        // The selection screen fills its views only after the service answers on the main looper,
        // so the button is waited for before it is clicked.
        idleUntil(() -> selection.get().findViewById(R.id.imgPersonalAccount) != null);
        selection.get().findViewById(R.id.imgPersonalAccount).performClick();
        Activity list = next(selection.get(), DirectdebitActivity.class).get();
        idleUntil(() -> list.findViewById(R.id.lstPayman) != null);
        return list;
    }

    private Activity openForm(Activity list) throws Exception {
        list.findViewById(R.id.btnAddPayman).performClick();
        Activity form = next(list, AddPaymanActivity.class).get();
        // The form is ready once the bank spinner exists.
        idleUntil(() -> form.findViewById(R.id.spBank) != null);
        return form;
    }

    /**
     * Submits the form with counts and returns the bank's contract page.
     */
    private Activity submit(Activity form) throws Exception {
        ((EditText) form.findViewById(R.id.edtDailyCount)).setText("2");
        ((EditText) form.findViewById(R.id.edtMonthlyCount)).setText("10");
        form.findViewById(R.id.btnAddPayman).performClick();
        // The form calls the service first, so the web screen starts only on a later looper turn;
        // peeking leaves the started intent in place for next() to take.
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return next(form, LorneLixWebActivity.class).get();
    }

    private String paymanCode(Activity web) {
        // The contract code is the last path segment of the URL the web screen was opened with;
        // standIn.confirmContract needs it to build the page's answer.
        return Uri.parse(web.getIntent().getStringExtra(LorneLixWebActivity.URL_ADDRESS)).getLastPathSegment();
    }

    /**
     * Plays the bank page's part: calls directDebitCallback on the object registered under
     * OBJECT_NAME with the JSON the page would send.
     */
    private void contractPage(Activity web, String json) {
        ((LorneLixJavaScriptInterFace) shadowOf((WebView) web.findViewById(R.id.webview))
                .getJavascriptInterface(LorneLixWebActivity.OBJECT_NAME)).directDebitCallback(json);
    }

    private View row(Activity list) {
        ListView listView = list.findViewById(R.id.lstPayman);
        // Requires exactly one contract so callers can use position 0; the row view is built fresh
        // from the adapter on each call, so it shows the adapter's current data.
        assertEquals(1, listView.getAdapter().getCount());
        return listView.getAdapter().getView(0, null, listView);
    }

    /**
     * Pays with the listed contract and returns the pay screen once it closes.
     */
    private Activity payWithRow(Activity list) throws Exception {
        row(list).findViewById(R.id.btnPayment).performClick();
        Activity pay = next(list, DirectdebitPayActivity.class).get();
        // The pay screen finishes by itself once the service answers, after starting a result
        // screen.
        idleUntil(pay::isFinishing);
        return pay;
    }

    @Test
    public void aContractIsAddedThroughTheFormAndTheBankPage() throws Exception {
        Activity list = openList();
        // Each test starts with no contracts in the list.
        assertEquals(0, ((ListView) list.findViewById(R.id.lstPayman)).getAdapter().getCount());
        Activity form = openForm(list);

        assertEquals("Melli", ((BankModel) ((Spinner) form.findViewById(R.id.spBank)).getSelectedItem()).getTitle());
        // SERVER_DATE is in seconds, hence the multiplication by 1000 for Date; the start date
        // field must show that instant as a Jalali yyyy/MM/dd.
        long serverDate = form.getIntent().getLongExtra(AddPaymanActivity.SERVER_DATE, 0);
        assertTrue(serverDate > 0);
        JalaliCalendar jalali = new JalaliCalendar();
        assertEquals(jalali.getJalaliDate(new Date(serverDate * 1000)), ((EditText) form.findViewById(R.id.edtStartDate)).getText().toString());
        Calendar end = Calendar.getInstance();
        end.setTime(new Date(serverDate * 1000));
        // With 3 in the months field the end date must be the server date plus three Gregorian
        // months, shown in Jalali; with 0 it must equal the start date.
        end.add(Calendar.MONTH, 3);
        ((EditText) form.findViewById(R.id.edtEndDateMonth)).setText("3");
        assertEquals(jalali.getJalaliDate(end.getTime()), ((EditText) form.findViewById(R.id.edtEndDate)).getText().toString());
        ((EditText) form.findViewById(R.id.edtEndDateMonth)).setText("0");
        assertEquals(jalali.getJalaliDate(new Date(serverDate * 1000)), ((EditText) form.findViewById(R.id.edtEndDate)).getText().toString());
        // Before any sliding, the price range shown runs from 50 to 500,000, grouped by thousands.
        assertEquals("50", ((TextView) form.findViewById(R.id.txtStartPrice)).getText().toString());
        assertEquals("500,000", ((TextView) form.findViewById(R.id.txtEndPrice)).getText().toString());

        // The daily and monthly counts are still empty here, so this click must start no screen.
        form.findViewById(R.id.btnAddPayman).performClick();
        assertNull(shadowOf(form).peekNextStartedActivity());

        ((SeekBar) form.findViewById(R.id.seekBarPrice)).setProgress(99950);
        Activity web = submit(form);
        assertEquals(app.getString(R.string.payman_form), ((TextView) web.findViewById(R.id.txtHeader1)).getText().toString());
        contractPage(web, standIn.confirmContract(paymanCode(web)));
        // Results go back in the reverse order of opening: the web page's to the form, then the
        // form's to the list, which then shows the new contract.
        returnResult(form, web);
        returnResult(list, form);

        // A confirmed contract is listed with its pay button enabled, its bank name and its limit
        // grouped by thousands.
        assertTrue(row(list).findViewById(R.id.btnPayment).isEnabled());
        assertEquals("Melli", ((TextView) row(list).findViewById(R.id.txtBankName)).getText().toString());
        assertEquals("100,000", ((TextView) row(list).findViewById(R.id.txtPriceLimit)).getText().toString());
    }

    @Test
    public void anActiveContractPays() throws Exception {
        Activity list = openList();
        Activity form = openForm(list);
        Activity web = submit(form);
        contractPage(web, standIn.confirmContract(paymanCode(web)));
        returnResult(form, web);
        returnResult(list, form);

        Activity pay = payWithRow(list);

        // An active contract makes the pay screen open the success screen and return
        // LORNELIX_DIRECTDEBIT_STATUS as true.
        assertEquals(SuccessResultActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        Intent payResult = shadowOf(pay).getResultIntent();
        assertTrue(payResult.getBooleanExtra(LorneLixSdk.LORNELIX_DIRECTDEBIT_STATUS, false));
        returnResult(list, pay);
        returnResult(selection.get(), list);
        // The selection screen is destroyed before delivery; its result code and intent stay
        // readable from its shadow, and deliver() passes them to getPaymentResult as a host would.
        selection.pause().stop().destroy();
        deliver(LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE, selection.get());
        assertEquals("[directDebitResult true]", received.toString());
        // The model carries the amount given to payment(), 125000, unchanged.
        assertEquals("125000", ((DirectdebitPayModel) receivedModel).getTransactionAmount());
        // The same result is also sent to UnityPlayer, whose last message isSuccessDirectdebit
        // must read as a success.
        assertEquals("directDebitResult", UnityPlayer.lastMethodName);
        assertTrue(LorneLixSdk.isSuccessDirectdebit(UnityPlayer.lastMessage));
    }

    @Test
    public void aPendingContractFailsAtTheService() throws Exception {
        Activity form = openForm(openList());
        // The contract page is never confirmed, so the contract stays pending at the service.
        submit(form);

        // A second openList starts a new payment and reloads the list, which now holds the pending
        // contract from the first form.
        Activity list = openList();
        // A pending contract is listed with its pay button disabled and its status false.
        assertFalse(row(list).findViewById(R.id.btnPayment).isEnabled());
        assertFalse(((DirectdebitPaymanModel) ((ListView) list.findViewById(R.id.lstPayman)).getAdapter().getItem(0)).isStatus());
        // The pay button is clicked anyway, and the service must answer the payment with a
        // failure.
        Activity pay = payWithRow(list);

        // That failure opens FailedResultActivity, and the host receives directDebitResult false.
        assertEquals(FailedResultActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        returnResult(list, pay);
        returnResult(selection.get(), list);
        deliver(LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE, selection.get());
        assertEquals("[directDebitResult false]", received.toString());
    }
}
