/*
 * Wires the close image of an InformDialog to its no-argument onClick, looking it up from the
 * dialog window's decor view. The message text view is found by the dialog itself, so no field is
 * filled here. unbind removes the listener once and throws on a repeat call.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class InformDialog_ViewBinding implements Unbinder {
  private InformDialog target;

  private View imageCloseView;

  public InformDialog_ViewBinding(InformDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformDialog_ViewBinding(final InformDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onClick'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the dialog's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InformDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
