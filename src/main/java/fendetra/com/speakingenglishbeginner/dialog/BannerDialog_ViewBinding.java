/*
 * Connects a BannerDialog to its layout by filling the dialog's tvCancel, tvMessage and etCode
 * fields and routing clicks on tvCancel, tvContact and tvSendEmail to the dialog's onClick. The
 * constructor must run after the layout is set, since every lookup is required and fails if the id
 * is absent. unbind reverses this work once and then refuses further calls.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class BannerDialog_ViewBinding implements Unbinder {
  private BannerDialog target;

  private View tvCancelView;

  private View tvContactView;

  private View tvSendEmailView;

  public BannerDialog_ViewBinding(BannerDialog target) {
    // Uses the dialog window's decor view as the root from which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public BannerDialog_ViewBinding(final BannerDialog target, View source) {
    this.target = target;

    View view;
    // One view serves both as the tvCancel field and as a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a double tap does not report an option twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tvContact has no field in the dialog, so it is only found and given a listener.
    view = Utils.findRequiredView(source, R.id.tvContact, "method 'onClick'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendEmail, "method 'onClick'");
    tvSendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BannerDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvMessage = null;
    target.etCode = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvSendEmailView.setOnClickListener(null);
    tvSendEmailView = null;
  }
}
