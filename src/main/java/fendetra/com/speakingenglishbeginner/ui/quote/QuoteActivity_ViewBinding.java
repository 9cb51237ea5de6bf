/*
 * Binds QuoteActivity's RecyclerView, background ImageView and title TextView by id. It also wires
 * the layout_close view to onClose through a debouncing click listener. That view is kept in
 * view7f0a00da so unbind can detach the listener. unbind then nulls every bound field, and a
 * second call throws.
 */
package fendetra.com.speakingenglishbeginner.ui.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class QuoteActivity_ViewBinding implements Unbinder {
  private QuoteActivity target;

  /**
   * This is held only so unbind can remove the click listener installed on it.
   */
  private View view7f0a00da;

  @UiThread
  public QuoteActivity_ViewBinding(QuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteActivity_ViewBinding(final QuoteActivity target, View source) {
    this.target = target;

    View view;
    target.rcDetail = Utils.findRequiredViewAsType(source, R.id.rcDetail, "field 'rcDetail'", RecyclerView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_close, "method 'onClose'");
    view7f0a00da = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a rapid double tap calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcDetail = null;
    target.imgView = null;
    target.txtTitle = null;

    // The listener captures the activity, so detaching it stops the view from keeping the activity
    // reachable after unbind.
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
  }
}
