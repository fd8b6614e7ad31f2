/*
 * Gives every SDK screen shared helpers: the FAILED and ERROR_MESSAGE keys, showing or hiding the
 * llProgress view, and setBaseTheme. setBaseTheme reads the host's settings from HillaSdkConfig
 * and applies a font and text color to every TextView. It also applies background resources to the
 * main, top, seek bar and line views. Only views present at call time are touched, so setBaseTheme
 * must run after setContentView, and views added later stay unthemed.
 */
package ir.lornelix.core.base;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.sdk.HillaSdkConfig;

/**
 * Base of every SDK screen: the failure extras, the progress block and the host's theme.
 */
public class HillaBaseActivity extends Activity {

    public static final String FAILED = "FAILED";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    protected void showProgress() {
        setProgressVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        setProgressVisibility(View.GONE);
    }

    /**
     * Screens whose layout has no llProgress view silently skip both show and hide.
     */
    private void setProgressVisibility(int visibility) {
        View progress = findViewById(R.id.llProgress);
        if (progress != null) {
            progress.setVisibility(visibility);
        }
    }

    /**
     * Applies the host's meta-data to the current layout; a setting that is not given (-1 or null)
     * leaves the layout as it is.
     */
    protected void setBaseTheme() {
        String font = HillaSdkConfig.getFont(this);
        // With no font configured, or an empty one, the bundled asset is used.
        // Typeface.createFromAsset throws when the named asset is missing, so a configured font
        // must be shipped in the host's assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), font != null && !font.isEmpty() ? font : "fonts/lornelix_font.ttf");
        int textColor = HillaSdkConfig.getTextColor(this);
        // The configured text color is a color resource id, resolved against the current theme. -1
        // becomes null, which keeps each TextView's own color.
        applyToTextViews(findViewById(android.R.id.content), typeface, textColor == -1 ? null : getResources().getColor(textColor, getTheme()));

        setBackground(R.id.rlMainPage, HillaSdkConfig.getImgMain(this));
        setBackground(R.id.rlTop, HillaSdkConfig.getImgMain2(this));
        setBackground(R.id.rlSeekBarMain, HillaSdkConfig.getBgSeekBar(this));
        int lineColor = HillaSdkConfig.getLineColor(this);
        // All five line views get the same resource as their background.
        for (int id : new int[]{R.id.viewLine1, R.id.viewLine2, R.id.viewLine3, R.id.viewLine4, R.id.viewLine5}) {
            setBackground(id, lineColor);
        }
    }

    /**
     * Walks the view tree depth-first. Subclasses of TextView, such as buttons and edit fields,
     * also get the typeface and color, while a ViewGroup's children are visited recursively.
     */
    private void applyToTextViews(View view, Typeface typeface, Integer textColor) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
            if (textColor != null) {
                ((TextView) view).setTextColor(textColor);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyToTextViews(((ViewGroup) view).getChildAt(i), typeface, textColor);
            }
        }
    }

    private void setBackground(int viewId, int resourceId) {
        View view = findViewById(viewId);
        // The view is left alone if it is absent from the layout or the setting is -1.
        if (view != null && resourceId != -1) {
            view.setBackgroundResource(resourceId);
        }
    }
}
