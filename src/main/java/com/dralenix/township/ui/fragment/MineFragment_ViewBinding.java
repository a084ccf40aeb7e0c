/*
 * Binds a MineFragment to its profile screen. The constructor finds twenty-four views by id and
 * stores them in the fragment's fields. Nine of them get a debouncing click listener that passes
 * the tapped view to the fragment's single onClick. Each clickable view is also kept in a private
 * field here, so unbind can detach its listener after the fragment's fields are cleared. unbind
 * nulls every field the constructor set and may run only once per binding.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.RoundProgressBar;
import com.dralenix.township.ui.widget.TabLayout;

/**
 * Generic over MineFragment subtypes, so a subclass instance is filled through the same inherited
 * fields.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set first in the constructor and nulled last in unbind; null means the binding is already
   * cleared.
   */
  protected T target;

  /**
   * This field and the eight View fields below match the nine clickable fragment fields. They stay
   * set until unbind, so each listener can be cleared no matter what the fragment did with its own
   * fields.
   */
  private View zoomivView;

  private View settingIvView;

  private View avaterView;

  private View followTvView;

  private View orderView;

  private View inviteView;

  private View paymentView;

  private View integralView;

  private View addFriendsView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It is found, cast and stored in the fragment,
    // copied into a field here, then given its listener, in that order.
    View view;
    // The message names both the field and onClick, so a missing uc_zoomiv id reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.uc_zoomiv, "field 'uc_zoomiv' and method 'onClick'");
    target.uc_zoomiv = Utils.castView(view, R.id.uc_zoomiv, "field 'uc_zoomiv'", ImageView.class);
    zoomivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one onClick handler tell the nine tap sources apart.
        target.onClick(v);
      }
    });
    // The views from here up to uc_setting_iv are only stored and get no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ViewGroup.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", ViewGroup.class);
    // Field names need not match ids. uc_progressbar fills progressBar, and further down
    // frag_uc_nickname_tv fills tv_name, sex fills img_sex, age fills tv_age, and tab_firstBaryout
    // fills firstTablayout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.uc_progressbar, "field 'progressBar'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.uc_setting_iv, "field 'uc_setting_iv' and method 'onClick'");
    target.uc_setting_iv = Utils.castView(view, R.id.uc_setting_iv, "field 'uc_setting_iv'", ImageView.class);
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_avater, "field 'uc_avater' and method 'onClick'");
    target.uc_avater = Utils.castView(view, R.id.uc_avater, "field 'uc_avater'", CircleImageView.class);
    avaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This tab layout, and firstTablayout at the end, use the app's own TabLayout widget type.
    target.uc_tablayout = Utils.findRequiredViewAsType(source, R.id.uc_tablayout, "field 'uc_tablayout'", TabLayout.class);
    target.uc_viewpager = Utils.findRequiredViewAsType(source, R.id.uc_viewpager, "field 'uc_viewpager'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.frag_uc_nickname_tv, "field 'tv_name'", TextView.class);
    target.tv_qqnum = Utils.findRequiredViewAsType(source, R.id.tv_qqnum, "field 'tv_qqnum'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'img_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.age, "field 'tv_age'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv' and method 'onClick'");
    target.frag_uc_follow_tv = Utils.castView(view, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv'", TextView.class);
    followTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_order, "field 'func_order' and method 'onClick'");
    target.func_order = Utils.castView(view, R.id.func_order, "field 'func_order'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_invite, "field 'func_invite' and method 'onClick'");
    target.func_invite = Utils.castView(view, R.id.func_invite, "field 'func_invite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_payment, "field 'func_payment' and method 'onClick'");
    target.func_payment = Utils.castView(view, R.id.func_payment, "field 'func_payment'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_integral, "field 'func_integral' and method 'onClick'");
    target.func_integral = Utils.castView(view, R.id.func_integral, "field 'func_integral'", TextView.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_back is bound without a listener, unlike the clickable views before and after it.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friends, "field 'tv_add_friends' and method 'onClick'");
    target.tv_add_friends = Utils.castView(view, R.id.tv_add_friends, "field 'tv_add_friends'", TextView.class);
    addFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If a required view is missing, the constructor throws at that lookup. Fields set before it
    // stay set, and none after it are filled.
    target.firstTablayout = Utils.findRequiredViewAsType(source, R.id.tab_firstBaryout, "field 'firstTablayout'", TabLayout.class);
  }

  /**
   * May be called only once. The first call clears everything, and a second finds target null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field the constructor filled, so the fragment holds no views after this.
    // This list must stay in step with the constructor's lookups.
    target.uc_zoomiv = null;
    target.toolbar = null;
    target.title_layout = null;
    target.mAppBarLayout = null;
    target.titleCenterLayout = null;
    target.progressBar = null;
    target.uc_setting_iv = null;
    target.uc_avater = null;
    target.uc_tablayout = null;
    target.uc_viewpager = null;
    target.tv_name = null;
    target.tv_qqnum = null;
    target.img_sex = null;
    target.tv_age = null;
    target.tv_hometown = null;
    target.tv_intro = null;
    target.frag_uc_follow_tv = null;
    target.func_order = null;
    target.func_invite = null;
    target.func_payment = null;
    target.func_integral = null;
    target.ll_back = null;
    target.tv_add_friends = null;
    target.firstTablayout = null;

    // Listeners are removed through the copies kept in this class, because the matching fragment
    // fields were nulled above.
    zoomivView.setOnClickListener(null);
    zoomivView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    avaterView.setOnClickListener(null);
    avaterView = null;
    followTvView.setOnClickListener(null);
    followTvView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    addFriendsView.setOnClickListener(null);
    addFriendsView = null;

    // Nulling target last arms the guard at the top against a second call.
    this.target = null;
  }
}
