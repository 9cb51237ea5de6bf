/*
 * Fills MessageDialog's six view fields from the layout and sends clicks on tvNO, tvYes and tvOK
 * to its onClick. Every lookup is required and throws, naming the field, if the id is missing, so
 * this must run after the layout is set. unbind clears the fields and listeners once, and a second
 * call throws.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View tvNoView;

  private View tvYesView;

  private View tvOKView;

  public MessageDialog_ViewBinding(MessageDialog target) {
    // The dialog window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The id is tvNO while the field is tvNo. The view is found once, cast into the field and kept
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvNO, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tvNO, "field 'tvNo'", TextView.class);
    tvNoView = view;
    // Debouncing drops a repeated click that arrives before the first is handled, so one double
    // tap does not report yes or no twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTwoButton = Utils.findRequiredViewAsType(source, R.id.layoutTwoButton, "field 'layoutTwoButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    tvOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so initData would fail if called again.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNo = null;
    target.tvYes = null;
    target.layoutTwoButton = null;
    target.tvOK = null;

    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvOKView.setOnClickListener(null);
    tvOKView = null;
  }
}
