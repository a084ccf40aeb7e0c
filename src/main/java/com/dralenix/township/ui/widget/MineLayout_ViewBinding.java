/*
 * Connects a MineLayout to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the target's field, and wires ten clickable views to the
 * target's single onClick. Those ten views are also kept here so unbind can remove their
 * listeners. unbind nulls the target's fields and these references and throws if called again, so
 * it must run exactly once, and the target must not use its view fields afterwards.
 */
package com.dralenix.township.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds MineLayout's views and click handlers; unbind may run only once.
 */
public class MineLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MineLayout target;

  /**
   * Views that carry a click listener, kept only so unbind can remove it; several are the same
   * view objects as fields set on the target.
   */
  private View viewfunc_integral;
  private View viewfunc_payment;
  private View viewfunc_invite;
  private View viewfunc_order;
  private View viewuc_setting_iv;
  private View viewtv_add_friends;
  private View viewfrag_uc_follow_tv;
  /**
   * Looked up by a raw numeric id rather than an R.id constant.
   */
  private View view2131297665;
  private View viewuc_avater;
  private View viewpush_back;

  /**
   * Runs on the UI thread, and source must be a root that contains every id used below.
   */
  @UiThread
  public MineLayout_ViewBinding(final MineLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ViewGroup.class);
    target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", ViewGroup.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.uc_zoomiv = Utils.findRequiredViewAsType(source, R.id.uc_zoomiv, "field 'uc_zoomiv'", ImageView.class);
    target.uc_avater = Utils.findRequiredViewAsType(source, R.id.uc_avater, "field 'uc_avater'", CircleImageView.class);
    // Field and id names differ here, as for tv_age and img_sex below; the layout must contain the
    // id, not the field name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.frag_uc_nickname_tv, "field 'tv_name'", TextView.class);
    target.tv_qqnum = Utils.findRequiredViewAsType(source, R.id.tv_qqnum, "field 'tv_qqnum'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.age, "field 'tv_age'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'img_sex'", ImageView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.func_order = Utils.findRequiredViewAsType(source, R.id.func_order, "field 'func_order'", TextView.class);
    target.func_integral = Utils.findRequiredViewAsType(source, R.id.func_integral, "field 'func_integral'", TextView.class);
    target.func_payment = Utils.findRequiredViewAsType(source, R.id.func_payment, "field 'func_payment'", TextView.class);
    target.func_invite = Utils.findRequiredViewAsType(source, R.id.func_invite, "field 'func_invite'", TextView.class);
    // TabLayout, CircleImageView and RoundProgressBar have no import, so they resolve from this
    // package.
    target.uc_tablayout = Utils.findRequiredViewAsType(source, R.id.uc_tablayout, "field 'uc_tablayout'", TabLayout.class);
    target.uc_viewpager = Utils.findRequiredViewAsType(source, R.id.uc_viewpager, "field 'uc_viewpager'", ViewPager.class);
    target.uc_setting_iv = Utils.findRequiredViewAsType(source, R.id.uc_setting_iv, "field 'uc_setting_iv'", ImageView.class);
    target.frag_uc_follow_tv = Utils.findRequiredViewAsType(source, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv'", TextView.class);
    target.firstTablayout = Utils.findRequiredViewAsType(source, R.id.tab_firstBaryout, "field 'firstTablayout'", TabLayout.class);
    target.tv_add_friends = Utils.findRequiredViewAsType(source, R.id.tv_add_friends, "field 'tv_add_friends'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.uc_progressbar, "field 'progressBar'", RoundProgressBar.class);
    // func_integral is looked up a second time, now as a plain View for the listener; both
    // references point to the same view object.
    viewfunc_integral = Utils.findRequiredView(source, R.id.func_integral, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so quick repeated taps reach onClick once.
    viewfunc_integral.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views call the same target.onClick, which can tell them apart only by the view
        // it receives.
        target.onClick(p0);
      }
    });
    viewfunc_payment = Utils.findRequiredView(source, R.id.func_payment, "method 'onClick'");
    viewfunc_payment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewfunc_invite = Utils.findRequiredView(source, R.id.func_invite, "method 'onClick'");
    viewfunc_invite.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewfunc_order = Utils.findRequiredView(source, R.id.func_order, "method 'onClick'");
    viewfunc_order.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewuc_setting_iv = Utils.findRequiredView(source, R.id.uc_setting_iv, "method 'onClick'");
    viewuc_setting_iv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewtv_add_friends = Utils.findRequiredView(source, R.id.tv_add_friends, "method 'onClick'");
    viewtv_add_friends.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewfrag_uc_follow_tv = Utils.findRequiredView(source, R.id.frag_uc_follow_tv, "method 'onClick'");
    viewfrag_uc_follow_tv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id must also exist inside source, or findRequiredView throws.
    view2131297665 = Utils.findRequiredView(source, 2131297665, "method 'onClick'");
    view2131297665.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewuc_avater = Utils.findRequiredView(source, R.id.uc_avater, "method 'onClick'");
    viewuc_avater.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // push_back and the raw-id view get click handlers but no field on the target.
    viewpush_back = Utils.findRequiredView(source, R.id.push_back, "method 'onClick'");
    viewpush_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLayout target = this.target;
    // target is cleared on the next line, so a second unbind fails here and does not run the
    // resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets its views be freed even while the target object stays
    // alive.
    target.toolbar = null;
    target.title_layout = null;
    target.titleCenterLayout = null;
    target.ll_back = null;
    target.mAppBarLayout = null;
    target.uc_zoomiv = null;
    target.uc_avater = null;
    target.tv_name = null;
    target.tv_qqnum = null;
    target.tv_age = null;
    target.img_sex = null;
    target.tv_hometown = null;
    target.tv_intro = null;
    target.func_order = null;
    target.func_integral = null;
    target.func_payment = null;
    target.func_invite = null;
    target.uc_tablayout = null;
    target.uc_viewpager = null;
    target.uc_setting_iv = null;
    target.frag_uc_follow_tv = null;
    target.firstTablayout = null;
    target.tv_add_friends = null;
    target.progressBar = null;

    // Each anonymous listener holds the target, so removing it stops a view that is kept elsewhere
    // from reaching the target.
    viewfunc_integral.setOnClickListener(null);
    viewfunc_integral = null;

    viewfunc_payment.setOnClickListener(null);
    viewfunc_payment = null;

    viewfunc_invite.setOnClickListener(null);
    viewfunc_invite = null;

    viewfunc_order.setOnClickListener(null);
    viewfunc_order = null;

    viewuc_setting_iv.setOnClickListener(null);
    viewuc_setting_iv = null;

    viewtv_add_friends.setOnClickListener(null);
    viewtv_add_friends = null;

    viewfrag_uc_follow_tv.setOnClickListener(null);
    viewfrag_uc_follow_tv = null;

    view2131297665.setOnClickListener(null);
    view2131297665 = null;

    viewuc_avater.setOnClickListener(null);
    viewuc_avater = null;

    viewpush_back.setOnClickListener(null);
    viewpush_back = null;
  }
}
