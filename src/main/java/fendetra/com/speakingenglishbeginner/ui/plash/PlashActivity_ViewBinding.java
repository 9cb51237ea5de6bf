/*
 * Looks up PlashActivity's two ImageViews by id and assigns them to its fields, and unbind sets
 * both back to null. The lookups use findRequiredViewAsType, so each id must exist in the searched
 * view tree as an ImageView.
 */
package fendetra.com.speakingenglishbeginner.ui.plash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class PlashActivity_ViewBinding implements Unbinder {
  private PlashActivity target;

  @UiThread
  public PlashActivity_ViewBinding(PlashActivity target) {
    // The one-argument form searches the window's decor view, which holds the content from
    // setContentView. It is only useful after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlashActivity_ViewBinding(PlashActivity target, View source) {
    this.target = target;

    target.imgLife = Utils.findRequiredViewAsType(source, R.id.imgLife, "field 'imgLife'", ImageView.class);
    target.imgQuotes = Utils.findRequiredViewAsType(source, R.id.imgQuotes, "field 'imgQuotes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlashActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLife = null;
    target.imgQuotes = null;
  }
}
