/*
 * Shows the details of a completed payment, read from string intent extras, and hands RESULT_OK
 * back to the activity that started it when the user leaves. onCreate fills each text view only
 * when its extra is present and non-empty, so otherwise the layout's own text stays. The amount is
 * formatted with HillaUtils.getPriceStandardFormat, and the bank image is looked up by resource
 * name. The back button view and system back both finish with the same result.
 */
package ir.lornelix.core.activities.successresult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.base.HillaBaseActivity;
import ir.lornelix.core.utils.HillaUtils;

public class SuccessResultActivity extends HillaBaseActivity implements View.OnClickListener {

    /**
     * Extra keys the launching activity fills; VerifyActivity uses these constants when it builds
     * its intent.
     */
    public static final String TERMINAL_NAME = "TERMINAL_NAME";
    public static final String TERMINAL_NUMBER = "TERMINAL_NUMBER";
    public static final String AMOUNT = "AMOUNT";
    public static final String TRANSACTION_NUMBER = "TRANSACTION_NUMBER";
    public static final String BANK_REFERENCE_NUMBER = "BANK_REFERENCE_NUMBER";
    public static final String CARD_NUMBER = "CARD_NUMBER";
    public static final String BANK_IMAGE = "BANK_IMAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_success_result);

        TextView txtTerminalName = findViewById(R.id.txtTerminalName);
        TextView txtTerminalNumber = findViewById(R.id.txtTerminalNumber);
        TextView txtPrice = findViewById(R.id.txtPrice);
        TextView txtTransaction = findViewById(R.id.txtTransaction);
        TextView txtBankPortNumber = findViewById(R.id.txtBankPortNumber);
        TextView txtCard = findViewById(R.id.txtCard);
        ImageView imgCard = findViewById(R.id.imgCard);
        RelativeLayout rlBackBtn = findViewById(R.id.rlBackBtn);

        // TextUtils.isEmpty also covers a null value, so the empty strings VerifyActivity sends
        // for a missing terminal title or id leave the layout default in place.
        if (getIntent().hasExtra(TERMINAL_NAME) && !TextUtils.isEmpty(getIntent().getStringExtra(TERMINAL_NAME))) {
            txtTerminalName.setText(getIntent().getStringExtra(TERMINAL_NAME));
        }

        if (getIntent().hasExtra(TERMINAL_NUMBER) && !TextUtils.isEmpty(getIntent().getStringExtra(TERMINAL_NUMBER))) {
            txtTerminalNumber.setText(getIntent().getStringExtra(TERMINAL_NUMBER));
        }

        if (getIntent().hasExtra(AMOUNT) && !TextUtils.isEmpty(getIntent().getStringExtra(AMOUNT))) {
            txtPrice.setText(HillaUtils.getPriceStandardFormat(getIntent().getStringExtra(AMOUNT)));
        }

        if (getIntent().hasExtra(TRANSACTION_NUMBER) && !TextUtils.isEmpty(getIntent().getStringExtra(TRANSACTION_NUMBER))) {
            txtTransaction.setText(getIntent().getStringExtra(TRANSACTION_NUMBER));
        }

        if (getIntent().hasExtra(BANK_REFERENCE_NUMBER) && !TextUtils.isEmpty(getIntent().getStringExtra(BANK_REFERENCE_NUMBER))) {
            txtBankPortNumber.setText(getIntent().getStringExtra(BANK_REFERENCE_NUMBER));
        }

        if (getIntent().hasExtra(CARD_NUMBER) && !TextUtils.isEmpty(getIntent().getStringExtra(CARD_NUMBER))) {
            txtCard.setText(getIntent().getStringExtra(CARD_NUMBER));
        }

        // The BANK_IMAGE extra is treated as a resource name and resolved twice. A missing extra,
        // or a lookup result of 0 or less (for example for the "" VerifyActivity sends when the
        // bank has no image), hides the image view.
        if (getIntent().getStringExtra(BANK_IMAGE) != null && HillaUtils.getResourceId(this, getIntent().getStringExtra(BANK_IMAGE)) > 0) {
            imgCard.setImageResource(HillaUtils.getResourceId(this, getIntent().getStringExtra(BANK_IMAGE)));
        } else {
            imgCard.setVisibility(View.GONE);
        }

        rlBackBtn.setOnClickListener(this);

        setBaseTheme();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlBackBtn) {
            // VerifyActivity ignores this result code and builds its own result, so RESULT_OK here
            // only ends the screen.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // System back ends the screen exactly like the back button, so the caller sees the same
        // result.
        setResult(RESULT_OK);
        finish();
    }
}
