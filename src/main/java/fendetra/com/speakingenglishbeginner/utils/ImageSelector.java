/*
 * An image view that tints its image while pressed. Inflated with attributes, it reads a press
 * color from CustomState and wraps the current image in a StateListDrawable. On each state change
 * that drawable swaps its color filter. The resting color is transparent, which under SRC_ATOP
 * leaves the image as drawn.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import fendetra.com.speakingenglishbeginner.R;

public class ImageSelector extends AppCompatImageView {

    private int colorPress;
    private int colorNormal;

    public ImageSelector(Context context) {
        super(context);
    }

    public ImageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomState(this, context, attrs);
    }

    public ImageSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomState(this, context, attrs);
    }

    private void setCustomState(ImageView imageView, Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomState);
        colorNormal = context.getResources().getColor(android.R.color.transparent);
        // When the layout does not set the first CustomState attribute, the picker_description
        // color is used.
        colorPress = array.getColor(0, context.getResources().getColor(R.color.picker_description));
        array.recycle();
        // This runs after the super constructor has applied the layout's image, which
        // getDrawable() then wraps; the order matters.
        imageView.setImageDrawable(getDrawable(colorPress, colorNormal));
    }

    /**
     * Rebuilds the wrapper with this resting color and the stored press color, around whatever
     * drawable the view holds at that moment.
     */
    public void setColorNormal(int colorNormal) {
        setImageDrawable(getDrawable(colorPress, colorNormal));
    }

    public Drawable getDrawable(final int colorPress, final int colorNormal) {
        StateListDrawable stateListDrawable = new StateListDrawable() {
            @Override
            protected boolean onStateChange(int[] states) {
                boolean statePressedOrSelected = false;
                // Only state_pressed is matched; any other state, selected included, gets the
                // normal color.
                for (int state : states)
                    if (state == android.R.attr.state_pressed) {
                        statePressedOrSelected = true;
                    }

                if (statePressedOrSelected) {
                    this.setColorFilter(colorPress, PorterDuff.Mode.SRC_ATOP);
                } else {
                    this.setColorFilter(colorNormal, PorterDuff.Mode.SRC_ATOP);
                }

                return super.onStateChange(states);
            }
        };

        Drawable drawable = getDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
        // The empty state set matches every state, so the same drawable shows whether pressed or
        // not and only the filter differs.
        stateListDrawable.addState(new int[]{}, drawable);

        return stateListDrawable;
    }

}
