/*
 * Shows the payment layout with the base theme applied; it reads no extras and sets no result or
 * click handling.
 */
package ir.lornelix.core.activities.payment;

import android.os.Bundle;

import ir.lornelix.core.R;
import ir.lornelix.core.base.HillaBaseActivity;

public class PaymentActivity extends HillaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        setBaseTheme();

    }
}
