/*
 * Binds one bank row. The constructor caches the logo and name views, then applies the
 * SDK-configured font and text color to the name; callers fill the row afterwards through
 * setBankName and setBankImage. HillaSdkConfig is read only at construction.
 */
package ir.lornelix.core.viewholders;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.utils.HillaUtils;

public class BankViewHolder {

    private ImageView imgBank;
    private TextView txtBankName;

    public BankViewHolder(View itemView) {
        imgBank = itemView.findViewById(R.id.imgBank);
        txtBankName = itemView.findViewById(R.id.txtBankName);

        // A null or empty configured font path falls back to the bundled asset; both branches load
        // through Typeface.createFromAsset.
        if (HillaSdkConfig.getFont(itemView.getContext()) != null && !HillaSdkConfig.getFont(itemView.getContext()).isEmpty()) {
            Typeface faceNormal = Typeface.createFromAsset(itemView.getContext().getAssets(), HillaSdkConfig.getFont(itemView.getContext()));
            setFont(faceNormal);
        } else {
            Typeface faceNormal = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/lornelix_font.ttf");
            setFont(faceNormal);
        }
        // The configured value is used as a color resource id, so only positive ids are resolved
        // and zero keeps the layout's color.
        if (HillaSdkConfig.getTextColor(itemView.getContext()) > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                setTextColor(itemView.getContext().getResources().getColor(HillaSdkConfig.getTextColor(itemView.getContext()), itemView.getContext().getTheme()));
            else
                setTextColor(itemView.getContext().getResources().getColor(HillaSdkConfig.getTextColor(itemView.getContext())));
        }
    }

    private void setFont(Typeface faceNormal) {
        if (txtBankName != null)
            txtBankName.setTypeface(faceNormal);
    }

    private void setTextColor(int color) {
        if (txtBankName != null)
            txtBankName.setTextColor(color);
    }

    public void setBankName(String text) {
        if (text != null)
            txtBankName.setText(text);
    }

    /**
     * The image name is turned into a resource id by HillaUtils against the application context;
     * null leaves the current image.
     */
    public void setBankImage(String bankImage) {
        if (bankImage != null)
            imgBank.setImageResource(HillaUtils.getResourceId(imgBank.getContext().getApplicationContext(), bankImage));
    }

}
