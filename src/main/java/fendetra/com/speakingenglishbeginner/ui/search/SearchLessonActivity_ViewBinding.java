/*
 * Connects SearchLessonActivity's annotated view fields to views found under a root view, and
 * sends back-button clicks to onBack. unbind releases all of it again.
 */
package fendetra.com.speakingenglishbeginner.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import fendetra.com.speakingenglishbeginner.R;

public class SearchLessonActivity_ViewBinding implements Unbinder {
  private SearchLessonActivity target;

  private View ivBackView;

  public SearchLessonActivity_ViewBinding(SearchLessonActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLessonActivity_ViewBinding(final SearchLessonActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout must contain all six views.
    target.rcDetail = Utils.findRequiredViewAsType(source, R.id.rcDetail, "field 'rcDetail'", RecyclerView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls onBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLessonActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcDetail = null;
    target.imgView = null;
    target.etSearch = null;
    target.searchView = null;
    target.toolbar = null;
    target.toolbarContainer = null;

    // Removes the listener so the back view no longer references the activity through the
    // anonymous click handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
