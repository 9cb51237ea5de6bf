/*
 * Binds a ShareDialog's views to its fields and sends clicks on its two buttons to the dialog's
 * onClick. The constructor looks up the description EditText, the share ImageView and the two
 * button views under a root view, and fails if any of these ids is missing. unbind clears the
 * dialog's fields and the button listeners, and may be called only once.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Both button views are kept so that unbind can detach their click listeners.
   */
  private View tvNOView;
  private View tvYesView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // With no root given, lookups search the dialog window's decor view, so the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", EditText.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNO, "method 'onClick'");
    tvNOView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYes, "method 'onClick'");
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.imgShare = null;

    tvNOView.setOnClickListener(null);
    tvNOView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
