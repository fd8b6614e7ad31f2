/*
 * Binds one payment-plan row: a bank logo and name, a price limit, a payment button whose
 * background image shows whether it is enabled, and a detail button. The constructor caches the
 * views and applies the SDK-configured font and text color. Callers then fill the row and attach
 * click listeners through the public setters. Every setter checks its view for null, so a layout
 * without one of these ids is skipped rather than failing.
 */
package ir.lornelix.core.viewholders;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.utils.HillaUtils;

public class PaymanViewHolder {

    private ImageView imgBank;
    private TextView txtBankName;
    private TextView txtPriceLimit;
    private RelativeLayout btnPayment;
    private RelativeLayout btnDetail;
    private ImageView imgBtnPayment;

    public PaymanViewHolder(View itemView) {
        imgBank = itemView.findViewById(R.id.imgBank);
        txtBankName = itemView.findViewById(R.id.txtBankName);
        txtPriceLimit = itemView.findViewById(R.id.txtPriceLimit);
        btnPayment = itemView.findViewById(R.id.btnPayment);
        imgBtnPayment = itemView.findViewById(R.id.imgBtnPayment);
        btnDetail = itemView.findViewById(R.id.btnDetail);

        // A null or empty font path falls back to the bundled asset; the same typeface is shared
        // by all styled text views.
        if (HillaSdkConfig.getFont(itemView.getContext()) != null && !HillaSdkConfig.getFont(itemView.getContext()).isEmpty()) {
            Typeface faceNormal = Typeface.createFromAsset(itemView.getContext().getAssets(), HillaSdkConfig.getFont(itemView.getContext()));
            setFont(faceNormal, itemView);
        } else {
            Typeface faceNormal = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/lornelix_font.ttf");
            setFont(faceNormal, itemView);
        }

        // The configured value is a color resource id; only positive ids are applied, and API 23
        // and up resolve it with the context theme.
        if (HillaSdkConfig.getTextColor(itemView.getContext()) > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                setTextColor(itemView.getContext().getResources().getColor(HillaSdkConfig.getTextColor(itemView.getContext()), itemView.getContext().getTheme()), itemView);
            else
                setTextColor(itemView.getContext().getResources().getColor(HillaSdkConfig.getTextColor(itemView.getContext())), itemView);
        }

    }

    /**
     * The payment and label texts are not cached in fields, so they are looked up in the passed
     * row view on each call.
     */
    private void setFont(Typeface faceNormal, View view) {
        if (txtBankName != null)
            txtBankName.setTypeface(faceNormal);

        if (txtPriceLimit != null)
            txtPriceLimit.setTypeface(faceNormal);

        if (view.findViewById(R.id.txtPayPayman) != null)
            ((TextView) view.findViewById(R.id.txtPayPayman)).setTypeface(faceNormal);

        if (view.findViewById(R.id.txtPriceLimitLabel) != null)
            ((TextView) view.findViewById(R.id.txtPriceLimitLabel)).setTypeface(faceNormal);
    }

    /**
     * Only the bank name, price limit and its label are recolored; txtPayPayman keeps its layout
     * color.
     */
    private void setTextColor(int color, View view) {
        if (txtBankName != null)
            txtBankName.setTextColor(color);

        if (txtPriceLimit != null)
            txtPriceLimit.setTextColor(color);

        if (view.findViewById(R.id.txtPriceLimitLabel) != null)
            ((TextView) view.findViewById(R.id.txtPriceLimitLabel)).setTextColor(color);
    }

    public void setBankName(String text) {
        if (text != null && txtBankName != null)
            txtBankName.setText(text);
    }

    public void setBankImage(String bankImage) {
        if (bankImage != null && imgBank != null)
            imgBank.setImageResource(HillaUtils.getResourceId(imgBank.getContext().getApplicationContext(), bankImage));
    }

    /**
     * Enabling the button and repainting its background image are separate steps; the image
     * follows the flag even when btnPayment is absent.
     */
    public void setEnabled(boolean enable) {
        if (btnPayment != null)
            btnPayment.setEnabled(enable);

        if (imgBtnPayment != null) {
            // A non-negative curved size builds rounded gray and green drawables at runtime, for
            // example 8 dp at density 2.0 gives a 16 px radius, and 0 gives square corners.
            if (HillaSdkConfig.getCurvedSize(imgBtnPayment.getContext()) >= 0) {
                int cornerRadius = HillaSdkConfig.getCurvedSize(imgBtnPayment.getContext());
                // The configured size is in dp, and GradientDrawable takes the radius in pixels.
                float cornerRadiusPx = cornerRadius * imgBtnPayment.getContext().getResources().getDisplayMetrics().density;
                int disableColor = Color.parseColor("#707070");
                int enableColor = Color.parseColor("#18900C");
                GradientDrawable disableGradientDrawable = new GradientDrawable();
                disableGradientDrawable.setColor(disableColor);
                disableGradientDrawable.setCornerRadius(cornerRadiusPx);
                GradientDrawable enableGradientDrawable = new GradientDrawable();
                enableGradientDrawable.setColor(enableColor);
                enableGradientDrawable.setCornerRadius(cornerRadiusPx);
                if (enable)
                    imgBtnPayment.setImageDrawable(enableGradientDrawable);
                else
                    imgBtnPayment.setImageDrawable(disableGradientDrawable);
            } else {
                // A negative curved size falls back to the packaged success and disabled
                // drawables.
                if (enable)
                    imgBtnPayment.setImageResource(R.drawable.bg_success);
                else
                    imgBtnPayment.setImageResource(R.drawable.bg_disable);
            }
        }
    }

    public void setPriceLimit(String price) {
        if (price != null && txtPriceLimit != null)
            txtPriceLimit.setText(price);
    }

    /**
     * A null listener is ignored, so any earlier listener on the button stays attached.
     */
    public void setDetailOnClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && btnDetail != null)
            btnDetail.setOnClickListener(onClickListener);
    }

    public void setPaymentOnClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && btnPayment != null)
            btnPayment.setOnClickListener(onClickListener);
    }

}
