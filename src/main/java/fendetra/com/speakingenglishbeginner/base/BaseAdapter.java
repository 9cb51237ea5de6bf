/*
 * Base RecyclerView adapter that keeps a list of items and binds each row by handing its item and
 * position to the holder's bind; subclasses only create holders.
 */
package fendetra.com.speakingenglishbeginner.base;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, H extends BaseHolder> extends RecyclerView.Adapter<H> {
    protected LayoutInflater inflater;
    private List<T> dataSource = new ArrayList<>();

    public BaseAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setDataSource(List<T> dataSource) {
        // The given list is held as passed, so later changes to it show only after another notify.
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.bind(dataSource.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
