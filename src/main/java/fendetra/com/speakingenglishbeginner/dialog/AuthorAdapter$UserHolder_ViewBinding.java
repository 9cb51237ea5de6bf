/*
 * Attaches a UserHolder's two view fields to the views with ids tv_example and imgAvatar in its
 * item layout. Construction fails when either view is missing or has another type. unbind clears
 * both fields and may run only once, and a second call throws IllegalStateException.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.utils.CirclePhoto;

public class AuthorAdapter$UserHolder_ViewBinding implements Unbinder {
  private AuthorAdapter.UserHolder target;

  public AuthorAdapter$UserHolder_ViewBinding(AuthorAdapter.UserHolder target, View source) {
    this.target = target;

    target.tv_example = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tv_example'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CirclePhoto.class);
  }

  @Override
  public void unbind() {
    AuthorAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_example = null;
    target.imgAvatar = null;
  }
}
