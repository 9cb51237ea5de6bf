package fendetra.com.speakingenglishbeginner.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Binds the row's views, then its events once; bind() shows an item each time the row is reused.
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        bindEvent();
    }

    public void bind(T item, int position) {
    }

    public void bindEvent() {
    }
}
