/*
 * Connects MainActivity's fields and click handling to the views of its layout using Butter Knife.
 * The constructor looks up each id under the source view and stores the cast view in the matching
 * MainActivity field. For the clickable views it also installs a DebouncingOnClickListener that
 * forwards to target.onClick. Those clickable views are kept in fields of this class so that
 * unbind can detach their listeners. unbind nulls every field it set on the activity, removes
 * those listeners and drops the target, and it may be called only once.
 */
package fendetra.com.speakingenglishbeginner.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import net.cachapa.expandablelayout.ExpandableLayout;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.utils.CirclePhoto;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners; several of
   * them, such as imgMenuView, have no matching field on the activity.
   */
  private View layoutBannerView;
  private View btnLoginView;
  private View expandableLayoutView;
  private View imgMenuView;
  private View layoutFavouriteView;
  private View layoutShareView;
  private View layoutRatingView;
  private View layoutLikeView;
  private View layoutContactView;
  private View layoutLogoutView;
  private View layoutAuthorView;
  private View layoutSettingView;
  private View tvFunctionView;
  private View tvCategoryView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set; otherwise the required lookups below throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view is of another type. Field names don't always follow the ids: rc_level_lesson comes
    // from rc_drawer and toolbar from toolbar_layout.
    target.layout_drawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layout_drawer'", DrawerLayout.class);
    target.rc_level_lesson = Utils.findRequiredViewAsType(source, R.id.rc_drawer, "field 'rc_level_lesson'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'layoutLogin'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'txtQuote'", TextView.class);
    target.txtQuoteDate = Utils.findRequiredViewAsType(source, R.id.txtQuoteDate, "field 'txtQuoteDate'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    // A view that is both a field and a click target is found once, cast separately, remembered
    // for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.layoutBanner, "field 'layoutBanner' and method 'onClick'");
    target.layoutBanner = Utils.castView(view, R.id.layoutBanner, "field 'layoutBanner'", LinearLayout.class);
    layoutBannerView = view;
    // The debounce state is shared among these listeners, so one click blocks clicks on all of the
    // bound views until the main thread runs its next queued task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick and passes the clicked view, so that method
        // has to tell the views apart itself, for example by id.
        target.onClick(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CirclePhoto.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The login button's field is btnLogin, though its id is btnLoginFacebook.
    view = Utils.findRequiredView(source, R.id.btnLoginFacebook, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLoginFacebook, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_navigator = Utils.findRequiredViewAsType(source, R.id.layout_navigator, "field 'layout_navigator'", LinearLayout.class);
    // expandable_layout_0 takes clicks, while expandable_layout_1 below is bound as a field only.
    view = Utils.findRequiredView(source, R.id.expandable_layout_0, "field 'expandableLayout' and method 'onClick'");
    target.expandableLayout = Utils.castView(view, R.id.expandable_layout_0, "field 'expandableLayout'", ExpandableLayout.class);
    expandableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandableLayout1 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_1, "field 'expandableLayout1'", ExpandableLayout.class);
    // From here on the ids are bound for clicks only; the activity gets no field for them, so the
    // listener is their only link.
    view = Utils.findRequiredView(source, R.id.img_menu, "method 'onClick'");
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFavourite, "method 'onClick'");
    layoutFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'onClick'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRating, "method 'onClick'");
    layoutRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLike, "method 'onClick'");
    layoutLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutContact, "method 'onClick'");
    layoutContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLogout, "method 'onClick'");
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAuthor, "method 'onClick'");
    layoutAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSetting, "method 'onClick'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "method 'onClick'");
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on; any code that reads these fields after unbind sees null.
    target.layout_drawer = null;
    target.rc_level_lesson = null;
    target.toolbar = null;
    target.txtTitle = null;
    target.layoutLogin = null;
    target.recyclerView = null;
    target.mAdView = null;
    target.txtQuote = null;
    target.txtQuoteDate = null;
    target.imgView = null;
    target.layoutBanner = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.btnLogin = null;
    target.layout_navigator = null;
    target.expandableLayout = null;
    target.expandableLayout1 = null;

    // Each listener captures target, so removing it cuts the views' path back to the activity; the
    // view references are dropped too, leaving this binding holding nothing.
    layoutBannerView.setOnClickListener(null);
    layoutBannerView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    expandableLayoutView.setOnClickListener(null);
    expandableLayoutView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    layoutFavouriteView.setOnClickListener(null);
    layoutFavouriteView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutRatingView.setOnClickListener(null);
    layoutRatingView = null;
    layoutLikeView.setOnClickListener(null);
    layoutLikeView = null;
    layoutContactView.setOnClickListener(null);
    layoutContactView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
    layoutAuthorView.setOnClickListener(null);
    layoutAuthorView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
  }
}
