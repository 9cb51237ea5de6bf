/*
 * A TextView that reads a font path from its layout attributes and applies it. The path is the
 * first CustomFont attribute; the Typeface comes from FontCache, so views naming the same path
 * share one loaded font. An unset attribute, an exception or a failed load leaves the default
 * font.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import fendetra.com.speakingenglishbeginner.R;

/**
 * FONT TEXT VIEW
 **/
public class FontTextView extends android.widget.TextView {


    /**
     * No attributes are available in this constructor, so the view keeps its default typeface.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(this, context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(this, context, attrs);
    }


    private void setCustomFont(TextView textView, Context context, AttributeSet attrs) {
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFont);
            // null here, when the attribute is absent, stops the lookup in the next method before
            // FontCache is called.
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
        // FontCache returns null for an asset it could not load, and then the typeface is left as
        // it was.
        if (customFont != null) {
            textView.setTypeface(customFont);
        }
    }
}
