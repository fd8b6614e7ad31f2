/*
 * Shows the outcome of a failed payment from up to five string extras: terminal name, terminal
 * number, amount, transaction number and bank reference number. Each extra is written into its
 * view only when it is present and non-empty, so a missing value leaves the layout's own text. The
 * amount is first passed through HillaUtils.getPriceStandardFormat. Both the back button in the
 * layout and the system back key return RESULT_OK with no data and finish the screen.
 */
package ir.lornelix.core.activities.failedresult;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.base.HillaBaseActivity;
import ir.lornelix.core.utils.HillaUtils;

/**
 * A full-screen activity that shows the failed payment result.
 */
public class FailedResultActivity extends HillaBaseActivity implements View.OnClickListener {

    /**
     * The Terminal Name
     */
    public static final String TERMINAL_NAME = "TERMINAL_NAME";

    /**
     * The Terminal Number
     */
    public static final String TERMINAL_NUMBER = "TERMINAL_NUMBER";

    /**
     * The Amount
     */
    public static final String AMOUNT = "AMOUNT";

    /**
     * The Transaction Number
     */
    public static final String TRANSACTION_NUMBER = "TRANSACTION_NUMBER";

    /**
     * The Bank Reference Number
     */
    public static final String BANK_REFERENCE_NUMBER = "BANK_REFERENCE_NUMBER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_result);

        final TextView txtTerminalName = findViewById(R.id.txtTerminalName);
        final TextView txtTerminalNumber = findViewById(R.id.txtTerminalNumber);
        final TextView txtPrice = findViewById(R.id.txtPrice);
        final TextView txtTransactionNumber = findViewById(R.id.txtTransaction);
        final TextView txtBankPort = findViewById(R.id.txtBankPortNumber);
        final RelativeLayout rlBackButton = findViewById(R.id.rlBackBtn);

        // hasExtra alone is not enough here: a key that holds null or an empty string is skipped
        // by the isEmpty check, so the view keeps the layout's default text.
        if (getIntent().hasExtra(TERMINAL_NAME)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(TERMINAL_NAME))) {
                txtTerminalName.setText(getIntent().getStringExtra(TERMINAL_NAME));
            }
        }

        if (getIntent().hasExtra(TERMINAL_NUMBER)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(TERMINAL_NUMBER))) {
                txtTerminalNumber.setText(getIntent().getStringExtra(TERMINAL_NUMBER));
            }
        }

        if (getIntent().hasExtra(AMOUNT)) {

            if (!TextUtils.isEmpty(getIntent().getStringExtra(AMOUNT))) {
                // The amount arrives as a string and is shown in the standard price format rather
                // than as it was passed.
                txtPrice.setText(HillaUtils.getPriceStandardFormat(getIntent().getStringExtra(AMOUNT)));
            }

        }

        if (getIntent().hasExtra(TRANSACTION_NUMBER)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(TRANSACTION_NUMBER))) {
                txtTransactionNumber.setText(getIntent().getStringExtra(TRANSACTION_NUMBER));
            }
        }

        if (getIntent().hasExtra(BANK_REFERENCE_NUMBER)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(BANK_REFERENCE_NUMBER))) {
                // The bank reference number is shown in the view whose id is txtBankPortNumber.
                txtBankPort.setText(getIntent().getStringExtra(BANK_REFERENCE_NUMBER));
            }
        }

        // Only the back button gets this listener, and onClick acts only on its id.
        rlBackButton.setOnClickListener(this);
        setBaseTheme();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlBackBtn) {

            // No data intent is set, so the caller gets RESULT_OK and nothing else.
            setResult(Activity.RESULT_OK);
            finish();

        }
    }


    @Override
    public void onBackPressed() {
        // Behaves the same as the back button, so a system back also reports RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
