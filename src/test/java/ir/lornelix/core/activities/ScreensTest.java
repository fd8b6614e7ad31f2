/*
 * Drives the SDK's screens under Robolectric on top of LorneLixHostTest, whose host activity,
 * meta-data setter and result collector all tests share. Each test sets host meta-data or calls an
 * SDK entry point, then checks what a screen shows, whether it closes, or what result reaches the
 * host.
 */
package ir.lornelix.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lornelix.core.LorneLixHostTest;
import ir.lornelix.core.R;
import ir.lornelix.core.activities.addpayman.AddPaymanActivity;
import ir.lornelix.core.activities.directdebitlist.DirectdebitActivity;
import ir.lornelix.core.activities.directdebitpay.DirectdebitPayActivity;
import ir.lornelix.core.activities.failedresult.FailedResultActivity;
import ir.lornelix.core.activities.payment.PaymentActivity;
import ir.lornelix.core.activities.selectionportal.SelectionActivity;
import ir.lornelix.core.activities.verify.VerifyActivity;
import ir.lornelix.core.activities.web.LorneLixWebActivity;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.viewholders.PaymanViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends LorneLixHostTest {

    @Test
    public void withoutAnApiKeyTheSelectionFails() {
        // An empty HILLA_API_KEY is expected to make the selection screen give up, and the host
        // then gets a failure line built from the api_key_message string and the trailing code 10.
        setMetaData("ir.lornelix.core.HILLA_API_KEY", "");
        Activity host = host();
        LorneLixSdk.payment(host, "125000", "09120000000", "1001", "Gold coins", "user-1", "", "sku-1", false, "Shop");

        Activity selection = next(host, SelectionActivity.class).get();

        assertTrue(selection.isFinishing());
        deliver(LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE, selection);
        assertEquals("failed " + app.getString(R.string.api_key_message) + " 10", received.get(0));
    }

    @Test
    public void theHostsTextColorReachesTheScreen() {
        // The meta-data value is the color resource id price_first, so the check below passes only
        // if the screen turns that id into the color it names.
        setMetaData("ir.lornelix.core.TEXT_COLOR", R.color.price_first);

        Activity failed = Robolectric.buildActivity(FailedResultActivity.class).setup().get();

        assertEquals(0xFF18900C, ((TextView) failed.findViewById(R.id.txtTerminalName)).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theHostsCurvedSizeIsInDp() {
        // The corner size is given in dp. At xhdpi the density is 2, so 8 dp must become a corner
        // radius of 16 px on the button's drawable.
        setMetaData("ir.lornelix.core.CURVED_BUTTON_SIZE", 8);
        View row = LayoutInflater.from(app).inflate(R.layout.item_payman, null);

        new PaymanViewHolder(row).setEnabled(true);

        assertEquals(16f, ((GradientDrawable) ((ImageView) row.findViewById(R.id.imgBtnPayment)).getDrawable()).getCornerRadius(), 0f);
    }

    @Test
    public void everyOtherScreenOpens() {
        // Each screen is built with no intent extras, and the loop only checks that create, start
        // and resume run without throwing.
        for (Class<? extends Activity> screen : java.util.List.of(PaymentActivity.class, VerifyActivity.class, DirectdebitActivity.class,
                DirectdebitPayActivity.class, AddPaymanActivity.class)) {
            Robolectric.buildActivity(screen).setup();
        }
        // The web screen needs its URL extra, here a page under the BASE_URL system property, and
        // must have inflated its webview.
        Activity web = Robolectric.buildActivity(LorneLixWebActivity.class,
                new Intent().putExtra(LorneLixWebActivity.URL_ADDRESS, System.getProperty("ir.lornelix.core.BASE_URL") + "/ipg/T1")).setup().get();
        assertTrue(web.findViewById(R.id.webview) != null);
    }

    @Test
    public void showToastShowsItsText() {
        // ShadowToast records toasts instead of drawing them, so the latest text can be read back
        // directly.
        LorneLixSdk.showToast(host(), "Paid");
        assertEquals("Paid", ShadowToast.getTextOfLatestToast());
    }
}
