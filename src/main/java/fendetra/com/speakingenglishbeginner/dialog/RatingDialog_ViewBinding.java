/*
 * Binds the OK button of a RatingDialog. The view is found by id, stored in tvOK, and given a
 * click listener that forwards to RatingDialog.onClick. unbind clears the field and the listener,
 * and throws if called a second time.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  private View viewOK;

  public RatingDialog_ViewBinding(RatingDialog target) {
    // The decor view is the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RatingDialog_ViewBinding(final RatingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    viewOK = view;
    // Repeat taps arriving before the first is handled are ignored, so a double tap does not send
    // onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RatingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOK = null;

    viewOK.setOnClickListener(null);
    viewOK = null;
  }
}
