/*
 * A Button whose typeface can come from layout XML: when inflated with attributes, it reads the
 * first CustomFont attribute as a font asset path, loads it through the shared FontCache and
 * applies it. An unset attribute, a failed load or an exception leaves the default typeface.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import fendetra.com.speakingenglishbeginner.R;

/**
 * FONT BUTTON
 **/
public class FontButton extends Button {

    /**
     * Built from code, there are no attributes to read, so no custom font is applied.
     */
    public FontButton(Context context) {
        super(context);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(this, context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(this, context, attrs);
    }

    private void setCustomFont(TextView textView, Context context, AttributeSet attrs) {
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFont);
            // getString returns null when the layout leaves the attribute out, and the next method
            // then returns without changes.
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
        if (customFont != null) {
            textView.setTypeface(customFont);
        }
    }
}
