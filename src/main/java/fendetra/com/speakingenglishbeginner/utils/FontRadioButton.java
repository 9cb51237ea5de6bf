/*
 * A RadioButton that takes its typeface from the layout. When the view is inflated with
 * attributes, the first CustomFont attribute is read as an asset path. That path goes to
 * FontCache, and the returned Typeface is set on this view. A missing attribute or unloadable
 * asset leaves the platform default.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

import fendetra.com.speakingenglishbeginner.R;

/**
 * FONT RADIO BUTTON
 **/
public class FontRadioButton extends android.widget.RadioButton {

    /**
     * Code-built instances skip the font lookup entirely, since there is no AttributeSet.
     */
    public FontRadioButton(Context context) {
        super(context);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(this, context, attrs);
    }

    public FontRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(this, context, attrs);
    }

    private void setCustomFont(TextView textView, Context context, AttributeSet attrs) {
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFont);
            // Index 0 is the first entry declared in the CustomFont styleable; it is null when the
            // XML does not set it.
            String fontName = array.getString(0);
            setCustomFont(textView, fontName, context);
            array.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCustomFont(TextView textView, String fontName, Context context) {
        if (fontName == null) {
            return;
        }

        Typeface customFont = FontCache.get(fontName, context);
        // Setting is skipped on null, which FontCache returns when the font file cannot be
        // created.
        if (customFont != null) {
            textView.setTypeface(customFont);
        }
    }
}
