/*
 * Lets a RecyclerView size itself to its items when its parent does not fix the size. onMeasure
 * measures every adapter item through measureScrapChild, which binds, measures and recycles one
 * view per position and writes that view's size, margins included, into the shared two-slot array
 * mMeasuredDimension. Along the scroll axis the item sizes are summed; across it, the first item's
 * size is used.
 */
package fendetra.com.speakingenglishbeginner.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Scratch output of measureScrapChild: index 0 is the width and index 1 the height, both
     * including margins, overwritten for each item.
     */
    private int[] mMeasuredDimension = new int[2];

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // With no items the loop is skipped and, unless a spec is EXACTLY, the result is 0 by 0.
        for (int i = 0; i < getItemCount(); i++) {
            if (getOrientation() == HORIZONTAL) {
                // The scroll-axis spec is UNSPECIFIED, so the child is not limited along that
                // axis; in that mode the index passed as the size only serves as a hint.
                measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), heightSpec, mMeasuredDimension);
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                measureScrapChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // Only EXACTLY keeps the parent's size; any other mode reports the content size. Example:
        // a vertical list whose items are 40, 50 and 60 px tall, with the first item 300 px wide,
        // under an AT_MOST spec measures 300 by 150.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);

    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredDimension) {

        // getViewForPosition may create a holder or reuse one; binding it makes the measured size
        // reflect this item's data, and recycleView returns it afterwards, so every onMeasure
        // binds each item once.
        View view = recycler.getViewForPosition(i);
        recycler.bindViewToPosition(view, i);

        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Padding is removed from the parent spec before the child's width or height layout
            // param is applied, as ViewGroup does for its own children.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }
}
