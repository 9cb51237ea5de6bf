/*
 * Connects an AuthorDialog's search field and list to the views with ids tvDescription and
 * rc_idiom, and sends clicks on tvClose to the dialog's onClick. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. unbind clears the
 * fields and the click listener, and it throws IllegalStateException if called again.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class AuthorDialog_ViewBinding implements Unbinder {
  private AuthorDialog target;

  private View tvCloseView;

  public AuthorDialog_ViewBinding(AuthorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorDialog_ViewBinding(final AuthorDialog target, View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", EditText.class);
    target.rcAuthor = Utils.findRequiredViewAsType(source, R.id.rc_idiom, "field 'rcAuthor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.rcAuthor = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
