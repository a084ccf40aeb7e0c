/*
 * Connects OfficalAccountsActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the matching field of the target. For three of those views
 * it also installs a click listener that forwards to target.click. These three clickable views are
 * kept in fields of this object so that unbind can later detach their listeners. unbind reverses
 * the constructor: it nulls every view field on the target, then the listeners, then the target
 * itself, so a bound instance can be unbound only once.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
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
import com.flyco.tablayout.CommonTabLayout;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.NoScrollViewPager;
import com.dralenix.township.ui.widget.RoundProgressBar;

/**
 * T allows a subclass of the activity to be passed in, but the constructor only writes fields
 * reachable through OfficalAccountsActivity.
 */
public class OfficalAccountsActivity_ViewBinding<T extends OfficalAccountsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Holds the ll_back view so that its listener can be removed in unbind; the two fields below do
   * the same for frag_uc_follow_tv and tv_add_friends.
   */
  private View view2131297076;

  private View view2131296717;

  private View view2131297571;

  @UiThread
  public OfficalAccountsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found as a plain View, cast into its field,
    // kept in a field here, and then given a listener.
    View view;
    // Each lookup throws an exception naming the field when the layout has no view with that id or
    // the view is of another type. A layout edit that drops or retypes one of these ids therefore
    // breaks the activity when it binds.
    target.uc_zoomiv = Utils.findRequiredViewAsType(source, R.id.uc_zoomiv, "field 'uc_zoomiv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ViewGroup.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.uc_progressbar, "field 'progressBar'", RoundProgressBar.class);
    target.uc_setting_iv = Utils.findRequiredViewAsType(source, R.id.uc_setting_iv, "field 'uc_setting_iv'", ImageView.class);
    target.uc_avater = Utils.findRequiredViewAsType(source, R.id.uc_avater, "field 'uc_avater'", CircleImageView.class);
    target.uc_tablayout = Utils.findRequiredViewAsType(source, R.id.uc_tablayout, "field 'uc_tablayout'", CommonTabLayout.class);
    target.uc_viewpager = Utils.findRequiredViewAsType(source, R.id.uc_viewpager, "field 'uc_viewpager'", NoScrollViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.frag_uc_nickname_tv, "field 'tv_name'", TextView.class);
    target.tv_qqnum = Utils.findRequiredViewAsType(source, R.id.tv_qqnum, "field 'tv_qqnum'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'img_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.age, "field 'tv_age'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.func_order = Utils.findRequiredViewAsType(source, R.id.func_order, "field 'func_order'", TextView.class);
    target.func_invite = Utils.findRequiredViewAsType(source, R.id.func_invite, "field 'func_invite'", TextView.class);
    target.func_payment = Utils.findRequiredViewAsType(source, R.id.func_payment, "field 'func_payment'", TextView.class);
    target.func_integral = Utils.findRequiredViewAsType(source, R.id.func_integral, "field 'func_integral'", TextView.class);
    // For views that are both fields and click targets, the description names the method as well,
    // so the error for a missing view reports both.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'click'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131297076 = view;
    // The listener captures the constructor's final target rather than this.target, so it keeps
    // the activity reachable until unbind removes it. Debouncing ignores further clicks until a
    // runnable posted to the main thread re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share target.click, which must tell them apart by the view
        // passed in.
        target.click(p0);
      }
    });
    target.func_container = Utils.findRequiredViewAsType(source, R.id.func_container, "field 'func_container'", LinearLayout.class);
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv' and method 'click'");
    target.frag_uc_follow_tv = Utils.castView(view, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_friends, "field 'tv_add_friends' and method 'click'");
    target.tv_add_friends = Utils.castView(view, R.id.tv_add_friends, "field 'tv_add_friends'", TextView.class);
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.title_uc_title = Utils.findRequiredViewAsType(source, R.id.title_uc_title, "field 'title_uc_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These nulls mirror the constructor's field set one for one, so a field added there needs a
    // matching line here.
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
    target.func_order = null;
    target.func_invite = null;
    target.func_payment = null;
    target.func_integral = null;
    target.ll_back = null;
    target.func_container = null;
    target.img_qrcode = null;
    target.frag_uc_follow_tv = null;
    target.tv_add_friends = null;
    target.tv_qq = null;
    target.title_uc_title = null;

    // Listeners are removed so that the views, which can outlive this binding, stop holding the
    // anonymous listener and, through it, the activity.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;

    // Cleared last, because the null check at the top of unbind depends on it.
    this.target = null;
  }
}
