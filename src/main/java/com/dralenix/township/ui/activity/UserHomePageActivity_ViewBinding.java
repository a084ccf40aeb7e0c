/*
 * Binds the profile screen's views from a layout tree onto fields of a UserHomePageActivity and
 * wires their clicks back to it. The constructor looks up each view by its R.id, casts it to the
 * field's type, and, for the five clickable views, keeps the view in a private field and attaches
 * a debouncing listener that forwards to target.onViewClicked(v). unbind() reverses this: it nulls
 * every bound field on the target, detaches those five listeners and drops the target reference.
 * Construct once per layout; call unbind exactly once afterwards.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.TabLayout;

/**
 * The type parameter allows the same binder to fill the fields of a subclass of
 * UserHomePageActivity as well.
 */
public class UserHomePageActivity_ViewBinding<T extends UserHomePageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null here as already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept separately so unbind() can remove its listener even after the
   * target's own field has been nulled.
   */
  private View view2131297694;

  private View view2131297553;

  private View view2131297692;

  private View view2131297689;

  private View view2131297105;

  /**
   * Any missing id makes findRequiredView throw with the quoted field description, and a view of
   * the wrong class makes the cast throw, so a layout mismatch fails here instead of later.
   */
  @UiThread
  public UserHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userHomePageCtl = Utils.findRequiredViewAsType(source, R.id.user_home_page_ctl, "field 'userHomePageCtl'", CollapsingToolbarLayout.class);
    target.userHomePageTabLay = Utils.findRequiredViewAsType(source, R.id.user_home_page_tabLay, "field 'userHomePageTabLay'", TabLayout.class);
    target.userHomePageAppbar = Utils.findRequiredViewAsType(source, R.id.user_home_page_appbar, "field 'userHomePageAppbar'", AppBarLayout.class);
    target.userHomePageViewPage = Utils.findRequiredViewAsType(source, R.id.user_home_page_view_page, "field 'userHomePageViewPage'", ViewPager.class);
    target.userHomePageCoorImg = Utils.findRequiredViewAsType(source, R.id.user_home_page_coor_img, "field 'userHomePageCoorImg'", ImageView.class);
    // Lookup and cast are split so the untyped view stays available for both the listener and the
    // private field.
    view = Utils.findRequiredView(source, R.id.user_home_page_user_img, "field 'userHomePageUserImg' and method 'onViewClicked'");
    target.userHomePageUserImg = Utils.castView(view, R.id.user_home_page_user_img, "field 'userHomePageUserImg'", CircleImageView.class);
    view2131297694 = view;
    // All five listeners call the same onViewClicked, so the activity must tell them apart by v's
    // id. The debouncing base class drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.userHomePageUserName = Utils.findRequiredViewAsType(source, R.id.user_home_page_user_name, "field 'userHomePageUserName'", TextView.class);
    target.userHomePageUserSimpleInfo = Utils.findRequiredViewAsType(source, R.id.user_home_page_user_simple_info, "field 'userHomePageUserSimpleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv1, "field 'toolbarRightTv1' and method 'onViewClicked'");
    target.toolbarRightTv1 = Utils.castView(view, R.id.toolbar_right_tv1, "field 'toolbarRightTv1'", TextView.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only; unlike toolbarRightTv1 it gets no click listener.
    target.toolbarRightTv2 = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv2, "field 'toolbarRightTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_home_page_send_message, "field 'userHomePageSendMessage' and method 'onViewClicked'");
    target.userHomePageSendMessage = Utils.castView(view, R.id.user_home_page_send_message, "field 'userHomePageSendMessage'", TextView.class);
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_home_page_check_card, "field 'userHomePageCheckCard' and method 'onViewClicked'");
    target.userHomePageCheckCard = Utils.castView(view, R.id.user_home_page_check_card, "field 'userHomePageCheckCard'", TextView.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.userHomePageBottomLay = Utils.findRequiredViewAsType(source, R.id.user_home_page_bottom_lay, "field 'userHomePageBottomLay'", LinearLayout.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "field 'll_toolbar_right' and method 'onViewClicked'");
    target.ll_toolbar_right = Utils.castView(view, R.id.ll_toolbar_right, "field 'll_toolbar_right'", LinearLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on the activity's teardown so no view keeps the activity reachable after the screen
   * is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userHomePageCtl = null;
    target.userHomePageTabLay = null;
    target.userHomePageAppbar = null;
    target.userHomePageViewPage = null;
    target.userHomePageCoorImg = null;
    target.userHomePageUserImg = null;
    target.userHomePageUserName = null;
    target.userHomePageUserSimpleInfo = null;
    target.toolbarRightTv1 = null;
    target.toolbarRightTv2 = null;
    target.userHomePageSendMessage = null;
    target.userHomePageCheckCard = null;
    target.userHomePageBottomLay = null;
    target.tv_user_id = null;
    target.ll_toolbar_right = null;

    // Removing each listener drops the anonymous class's captured reference to target; nulling the
    // field alone would leave the view still holding it.
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;

    // Cleared last, so the guard above rejects any later call only after every field and listener
    // has been released.
    this.target = null;
  }
}
