/*
 * Drawer list of categories. Each row is a TextView showing the category name and is highlighted
 * when its position equals the one SharePreUtils saved. The holder remembers the item and position
 * of its last bind, and the click listener, set once in bindEvent, reports those values.
 */
package fendetra.com.speakingenglishbeginner.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.base.BaseAdapter;
import fendetra.com.speakingenglishbeginner.base.BaseHolder;
import fendetra.com.speakingenglishbeginner.model.Catelog;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

/**
 * The categories of the drawer. The one at the saved position is marked; picking one reports it
 * to the DrawerListener.
 */
public class DrawerAdapter extends BaseAdapter<Catelog, BaseHolder> {
    private Context context;
    private DrawerListener listener;

    /**
     * The context is kept for reading the saved position on each bind.
     */
    public DrawerAdapter(Context context, LayoutInflater inflater, DrawerListener listener) {
        super(inflater);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatelogHolder(inflater.inflate(R.layout.item_drawer, parent, false));
    }

    public class CatelogHolder extends BaseHolder<Catelog> {
        /**
         * Replaced on each bind, so a click reports the item the row shows now rather than the one
         * it showed when it was created.
         */
        private Catelog catelog;
        private int position;

        public CatelogHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Catelog item, int position) {
            this.catelog = item;
            this.position = position;
            ((TextView) itemView).setText(item.getName());
            // The saved position is read on every bind, so notifyDataSetChanged is needed after it
            // changes to move the highlight.
            itemView.setBackgroundResource(position == SharePreUtils.getPositionItem(context)
                    ? R.color.color_back_header2 : android.R.color.transparent);
        }

        @Override
        public void bindEvent() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(catelog, position);
                }
            });
        }
    }

    public interface DrawerListener {
        void onItemClick(Catelog catelog, int position);
    }
}
