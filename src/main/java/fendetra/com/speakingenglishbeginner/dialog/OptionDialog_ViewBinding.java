/*
 * Connects an OptionDialog to its layout. Each of the five rows is looked up by id, cast to
 * TextView, stored in the dialog's field and given a click listener that forwards to
 * OptionDialog.onClick. A lookup fails with an exception naming the field when the layout lacks
 * the id. unbind undoes all of this, clearing the dialog's fields and detaching each listener, and
 * may run only once.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class OptionDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private OptionDialog target;

  /**
   * The row views are kept here so unbind can detach their listeners after the dialog's own fields
   * are nulled.
   */
  private View viewAction1;

  private View viewAction2;

  private View viewCancel;

  private View viewAction3;

  private View viewAction4;

  public OptionDialog_ViewBinding(OptionDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OptionDialog_ViewBinding(final OptionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_action_1, "field 'txtTitle1' and method 'onClick'");
    target.txtTitle1 = Utils.castView(view, R.id.txt_action_1, "field 'txtTitle1'", TextView.class);
    viewAction1 = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // handled the previous one, so a rapid double tap reports one choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_action_2, "field 'txtTitle2' and method 'onClick'");
    target.txtTitle2 = Utils.castView(view, R.id.txt_action_2, "field 'txtTitle2'", TextView.class);
    viewAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.txt_cancel, "field 'tv_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_action_3, "field 'txtTitle3' and method 'onClick'");
    target.txtTitle3 = Utils.castView(view, R.id.txt_action_3, "field 'txtTitle3'", TextView.class);
    viewAction3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_action_4, "field 'txtTitle4' and method 'onClick'");
    target.txtTitle4 = Utils.castView(view, R.id.txt_action_4, "field 'txtTitle4'", TextView.class);
    viewAction4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OptionDialog target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle1 = null;
    target.txtTitle2 = null;
    target.tv_cancel = null;
    target.txtTitle3 = null;
    target.txtTitle4 = null;

    // Listeners are removed so the views no longer hold a reference back to the dialog.
    viewAction1.setOnClickListener(null);
    viewAction1 = null;
    viewAction2.setOnClickListener(null);
    viewAction2 = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAction3.setOnClickListener(null);
    viewAction3 = null;
    viewAction4.setOnClickListener(null);
    viewAction4 = null;
  }
}
