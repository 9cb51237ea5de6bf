/*
 * Attaches each annotated field of a TopicRecyclerAdapter.ThingHolder to a view inside that row's
 * item view, and clears them again on unbind. Each ThingHolder gets its own instance when the
 * holder is bound.
 */
package fendetra.com.speakingenglishbeginner.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.utils.CirclePhoto;

public class TopicRecyclerAdapter$ThingHolder_ViewBinding implements Unbinder {
  private TopicRecyclerAdapter.ThingHolder target;

  public TopicRecyclerAdapter$ThingHolder_ViewBinding(TopicRecyclerAdapter.ThingHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: list_item must contain all seven ids with matching view types, or
    // binding throws before the row can be shown.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.imgFavourite = Utils.findRequiredViewAsType(source, R.id.imgFavourite, "field 'imgFavourite'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CirclePhoto.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", RelativeLayout.class);
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    target.itemCard = Utils.findRequiredViewAsType(source, R.id.itemCard, "field 'itemCard'", CardView.class);
  }

  @Override
  public void unbind() {
    TopicRecyclerAdapter.ThingHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the holder stops referencing the row's views.
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.imgFavourite = null;
    target.imgAvatar = null;
    target.layoutItem = null;
    target.imgCopy = null;
    target.itemCard = null;
  }
}
