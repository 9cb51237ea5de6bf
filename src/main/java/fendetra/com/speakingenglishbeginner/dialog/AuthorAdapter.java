/*
 * Shows authors as a list, one row per author name, and reports each tap to a Listener with the
 * author and position that row holds. dataOrgin keeps the full list while the displayed data
 * source can be narrowed. The filter searches dataOrgin and installs the matches as the new data
 * source, so each search starts from all authors rather than from the previous result.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.base.BaseAdapter;
import fendetra.com.speakingenglishbeginner.base.BaseHolder;
import fendetra.com.speakingenglishbeginner.model.Author;
import fendetra.com.speakingenglishbeginner.utils.CirclePhoto;
import fendetra.com.speakingenglishbeginner.utils.VNCharacterUtils;

public class AuthorAdapter extends BaseAdapter<Author, BaseHolder> implements Filterable {
    private Context context;
    private Listener listener;
    private boolean isOn;
    private boolean isItemClick;
    /**
     * Full, unfiltered list. It must be set through setDataOrigin before any filter runs, because
     * performFiltering reads its size.
     */
    private List<Author> dataOrgin;

    public AuthorAdapter(Context context, LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.context = context;
        this.listener = listener;
    }

    public void setDataOrigin(List<Author> dataOrgin) {
        this.dataOrgin = dataOrgin;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    public void setItemClick(boolean itemClick) {
        isItemClick = itemClick;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(inflater.inflate(R.layout.expandlist_group_item_security, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The tag lets code that holds only the item view recover the position it was last bound
        // to.
        holder.itemView.setTag(position);
    }

    public class UserHolder extends BaseHolder<Author> {
        @BindView(R.id.tv_example)
        TextView tv_example;
        @BindView(R.id.imgAvatar)
        CirclePhoto imgAvatar;

        int position;
        Author author;

        public UserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Author o, final int position) {
            super.bind(o, position);
            this.author = o;
            this.position = position;
            tv_example.setText(o.name);
        }

        @Override
        public void bindEvent() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // author and position come from the latest bind, so a recycled holder reports
                    // the item it currently shows.
                    listener.onItemClick(author, position);
                }
            });
        }
    }

    public interface Listener{
        public void onItemClick(Author author, int position);
    }

    ItemFilter itemFilter = new ItemFilter();
    private class ItemFilter extends android.widget.Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A name is kept when its lower-cased form, or that form passed through
            // VNCharacterUtils.removeAccent, contains the lower-cased query. The query itself is
            // not passed through removeAccent. An empty query matches every name and restores the
            // full list.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Android runs performFiltering on a worker thread and publishResults on the main
            // thread, so the displayed data source changes only on the main thread.
            final List<Author> list = dataOrgin;
            int count = list.size();
            final ArrayList<Author> nlist = new ArrayList<Author>(count);
            Author author;

            for (int i = 0; i < count; i++) {
                author = list.get(i);
                if (author.name.toLowerCase().contains(filterString)
                        || VNCharacterUtils.removeAccent(author.name.toLowerCase()).contains(filterString)) {
                    nlist.add(author);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // notifyDataSetChanged redraws every row from the filtered list, while dataOrgin still
            // holds all authors.
            if(results.values != null){
                setDataSource((List<Author>) results.values);
                notifyDataSetChanged();
            }
        }
    }
}
