/*
 * Binds a SettingDialog to its layout. Eight controls are found by id, type-checked and stored in
 * the dialog's fields. The close view, which has no field, gets a click listener that forwards to
 * SettingDialog.onClick. unbind nulls those fields, detaches the listener, and throws if called
 * twice.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class SettingDialog_ViewBinding implements Unbinder {
  private SettingDialog target;

  private View viewClose;

  public SettingDialog_ViewBinding(SettingDialog target) {
    // The root is the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingDialog_ViewBinding(final SettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.tbShowNotification = Utils.findRequiredViewAsType(source, R.id.tb_show_notifcation, "field 'tbShowNotification'", ToggleButton.class);
    target.tbVibrate = Utils.findRequiredViewAsType(source, R.id.tb_vibrate, "field 'tbVibrate'", ToggleButton.class);
    target.txtTimeStart = Utils.findRequiredViewAsType(source, R.id.txt_time_start, "field 'txtTimeStart'", TextView.class);
    target.tbShowAll = Utils.findRequiredViewAsType(source, R.id.tb_show_all, "field 'tbShowAll'", ToggleButton.class);
    target.spSizeFont = Utils.findRequiredViewAsType(source, R.id.txtSizeFont, "field 'spSizeFont'", Spinner.class);
    target.spSizeFontShare = Utils.findRequiredViewAsType(source, R.id.txtSizeFontShare, "field 'spSizeFontShare'", Spinner.class);
    target.tbSound = Utils.findRequiredViewAsType(source, R.id.tb_sound, "field 'tbSound'", ToggleButton.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    // The close view is looked up only to attach the click handler, so it is kept in viewClose
    // rather than on the dialog.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbShowNotification = null;
    target.tbVibrate = null;
    target.txtTimeStart = null;
    target.tbShowAll = null;
    target.spSizeFont = null;
    target.spSizeFontShare = null;
    target.tbSound = null;
    target.imgView = null;

    // Removing the listener drops the view's reference to the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
