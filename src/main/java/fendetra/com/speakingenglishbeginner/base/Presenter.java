package fendetra.com.speakingenglishbeginner.base;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly, so a finished screen is not kept alive; view() is then null.
 */
public class Presenter<V extends BaseView> {
    private WeakReference<V> view;

    public void bindView(V view) {
        this.view = new WeakReference<>(view);
    }

    public V view() {
        return view == null ? null : view.get();
    }
}
