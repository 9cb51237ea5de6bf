/*
 * Connects NotifiActivity's annotated fields and its click method to the views in a given layout.
 * The constructor looks up the author text and the banner, then attaches listeners to the close
 * and option views that forward every click to target.onClick. unbind undoes all of this and may
 * be called only once.
 */
package fendetra.com.speakingenglishbeginner.ui.notifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

import fendetra.com.speakingenglishbeginner.R;

public class NotifiActivity_ViewBinding<T extends NotifiActivity> implements Unbinder {
  protected T target;

  private View view2131362161;

  private View view2131361940;

  @UiThread
  public NotifiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the view is missing or of the wrong type, with a message that
    // names the field.
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.startAppBanner = Utils.findRequiredViewAsType(source, R.id.startAppBanner, "field 'startAppBanner'", BannerStandard.class);
    view = Utils.findRequiredView(source, R.id.txtClose, "method 'onClick'");
    view2131362161 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOption, "method 'onClick'");
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAuthor = null;
    target.startAppBanner = null;

    // Clearing the listeners stops the views from holding references to the activity after
    // unbinding.
    view2131362161.setOnClickListener(null);
    view2131362161 = null;
    view2131361940.setOnClickListener(null);
    view2131361940 = null;

    this.target = null;
  }
}
