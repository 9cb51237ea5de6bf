/*
 * Fills the five view fields of a QuoteAdapter.QuoteHolder from its row view, and unbind clears
 * them again. Only the two-argument constructor exists, because a holder has no window to search.
 * The caller must pass the row's root view, and every listed id must be present in it with the
 * stated type.
 */
package fendetra.com.speakingenglishbeginner.ui.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fendetra.com.speakingenglishbeginner.R;

public class QuoteAdapter$QuoteHolder_ViewBinding implements Unbinder {
  private QuoteAdapter.QuoteHolder target;

  @UiThread
  public QuoteAdapter$QuoteHolder_ViewBinding(QuoteAdapter.QuoteHolder target, View source) {
    // All lookups search only source, so each holder gets the views of its own row. Recycled rows
    // never share them.
    this.target = target;

    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.txt_quote, "field 'txtQuote'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.layoutQuote = Utils.findRequiredViewAsType(source, R.id.layout_quote, "field 'layoutQuote'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteAdapter.QuoteHolder target = this.target;
    // Nulling target on the first call makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuote = null;
    target.txtDate = null;
    target.txtAuthor = null;
    target.imgCopy = null;
    target.layoutQuote = null;
  }
}
