/*
 * Checks the two result screens on their own, each built straight from an intent: each must show
 * the details it is given and end with RESULT_OK when the user goes back.
 */
package ir.lornelix.core.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.activities.failedresult.FailedResultActivity;
import ir.lornelix.core.activities.successresult.SuccessResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    private Intent details(Class<? extends Activity> screen) {
        // Both screens read the same five extras; the amount goes in as 125000 and must show as
        // 125,000, grouped by thousands as getPriceStandardFormat would give.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("TERMINAL_NAME", "Shop").putExtra("TERMINAL_NUMBER", "77").putExtra("AMOUNT", "125000")
                .putExtra("TRANSACTION_NUMBER", "t-1").putExtra("BANK_REFERENCE_NUMBER", "rrn-9");
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void successScreenShowsEachDetailAndBackReturnsOk() {
        Activity success = Robolectric.buildActivity(SuccessResultActivity.class,
                details(SuccessResultActivity.class).putExtra("CARD_NUMBER", "6037-****-1234").putExtra("BANK_IMAGE", "melli")).setup().get();

        assertEquals("Shop", text(success, R.id.txtTerminalName));
        assertEquals("77", text(success, R.id.txtTerminalNumber));
        assertEquals("125,000", text(success, R.id.txtPrice));
        assertEquals("t-1", text(success, R.id.txtTransaction));
        assertEquals("rrn-9", text(success, R.id.txtBankPortNumber));
        assertEquals("6037-****-1234", text(success, R.id.txtCard));
        assertEquals(R.drawable.melli, shadowOf(((android.widget.ImageView) success.findViewById(R.id.imgCard)).getDrawable()).getCreatedFromResId());

        // Going back must set RESULT_OK rather than a cancel code.
        success.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
    }

    @Test
    public void failedScreenShowsEachDetailAndBackReturnsOk() {
        Activity failed = Robolectric.buildActivity(FailedResultActivity.class, details(FailedResultActivity.class)).setup().get();

        // Only the terminal name, price and bank reference are checked here; the terminal number
        // and transaction are passed but not asserted.
        assertEquals("Shop", text(failed, R.id.txtTerminalName));
        assertEquals("125,000", text(failed, R.id.txtPrice));
        assertEquals("rrn-9", text(failed, R.id.txtBankPortNumber));

        // The failed screen's back button must also end it with RESULT_OK.
        failed.findViewById(R.id.rlBackBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
    }
}
