/*
 * Stand-in for the ExpandableLayout library (not served by a registry): a layout that shows its
 * content while expanded and hides it while collapsed, without animation. It starts as the
 * layout's android:visibility says.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setVisibility(GONE);
    }
}
