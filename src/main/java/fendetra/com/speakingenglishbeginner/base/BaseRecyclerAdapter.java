/*
 * Base adapter whose rows fill themselves through the abstract populate of an inner ViewHolder
 * bound by ButterKnife, and whose taps go to an optional listener. Items arrive through
 * updateList, which replaces the list and redraws every row.
 */
package fendetra.com.speakingenglishbeginner.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items whose rows report a tap to the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.ViewHolder> {
    private List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public void updateList(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The item and position are captured at bind time, so a tap reports the values of that
        // bind. The listener is read at tap time, so it may be set after binding.
        final T item = items.get(position);
        holder.populate(item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // isDelete is always false for a row tap.
                    onItemClickListener.onItemClick(view, item, false, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void populate(T item, int position);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, boolean isDelete, int position);
    }
}
