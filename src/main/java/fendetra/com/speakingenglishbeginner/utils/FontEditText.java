/*
 * An EditText that applies a font named in layout XML. The two-argument and three-argument
 * constructors read index 0 of the CustomFont styleable, and when it holds a path they fetch the
 * Typeface from FontCache and set it. Without the attribute, or when loading fails, the normal
 * typeface stays.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import fendetra.com.speakingenglishbeginner.R;

/**
 * FONT EDIT TEXT
 **/
public class FontEditText extends android.widget.EditText {

    /**
     * No AttributeSet here, so this constructor keeps the default typeface.
     */
    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(this, context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(this, context, attrs);
    }

    private void setCustomFont(EditText editText, Context context, AttributeSet attrs) {
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFont);
            String fontName = array.getString(0);
            setCustomFont(editText, fontName, context);
            array.recycle();

        } catch (Exception e) {
            // Any exception while reading attributes or loading the font is printed and swallowed,
            // so inflating the layout does not fail.
            e.printStackTrace();
        }
    }


    private void setCustomFont(EditText textView, String fontName, Context context) {
        if (fontName == null) {
            return;
        }

        // A null result means the asset could not be loaded; the field then keeps its current
        // typeface.
        Typeface customFont = FontCache.get(fontName, context);
        if (customFont != null) {
            textView.setTypeface(customFont);
        }
    }
}
