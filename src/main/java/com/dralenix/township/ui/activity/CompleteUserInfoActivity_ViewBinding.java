/*
 * Stores sixteen views found under the given root in CompleteUserInfoActivity's fields and routes
 * taps on nine views to its single onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and may run only once. Some views are found by named resource ids and
 * others by literal numeric ids. Each click view is kept in a field named after its id so unbind
 * can detach it.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;

/**
 * Binds CompleteUserInfoActivity's views and click handlers; unbind may run only once.
 */
public class CompleteUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that unbind has already run.
   */
  private CompleteUserInfoActivity target;

  /**
   * Click views held only so unbind can remove their listeners; the activity does not see these
   * references.
   */
  private View view2131297320;
  private View view2131298799;
  private View view2131298760;
  private View view2131298577;
  private View view2131296780;
  private View view2131298576;
  private View view2131298842;
  private View view2131297897;
  private View view2131298847;

  @UiThread
  public CompleteUserInfoActivity_ViewBinding(final CompleteUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another class, so a layout change
    // that drops one of these ids fails at bind time rather than later.
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // The literal id here is the same one given to view2131298576 below, so toolbarLeftTv is also
    // one of the click views.
    target.toolbarLeftTv = Utils.findRequiredViewAsType(source, 2131298576, "field 'toolbarLeftTv'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.complete_user_info_img_lay = Utils.findRequiredViewAsType(source, R.id.complete_user_info_img_lay, "field 'complete_user_info_img_lay'", RelativeLayout.class);
    target.completeUserInfoImg = Utils.findRequiredViewAsType(source, R.id.complete_user_info_img, "field 'completeUserInfoImg'", ImageView.class);
    target.completeUserInfoNickName = Utils.findRequiredViewAsType(source, R.id.complete_user_info_nick_name, "field 'completeUserInfoNickName'", TextView.class);
    target.completeUserInfoHome = Utils.findRequiredViewAsType(source, R.id.complete_user_info_home, "field 'completeUserInfoHome'", TextView.class);
    target.completeUserInfoBirthday = Utils.findRequiredViewAsType(source, R.id.complete_user_info_birthday, "field 'completeUserInfoBirthday'", TextView.class);
    target.completeUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.complete_user_info_phone, "field 'completeUserInfoPhone'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_qq_num = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tv_qq_num'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    // Every click view goes to the one onViewClicked, which has to tell them apart by the view's
    // id.
    view2131297320 = Utils.findRequiredView(source, 2131297320, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view2131297320.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298799 = Utils.findRequiredView(source, 2131298799, "method 'onViewClicked'");
    view2131298799.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298760 = Utils.findRequiredView(source, 2131298760, "method 'onViewClicked'");
    view2131298760.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298577 = Utils.findRequiredView(source, 2131298577, "method 'onViewClicked'");
    view2131298577.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296780 = Utils.findRequiredView(source, 2131296780, "method 'onViewClicked'");
    view2131296780.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same view as toolbarLeftTv; the activity's field holds it cast to LinearLayout, while this
    // one holds the plain View only for its listener.
    view2131298576 = Utils.findRequiredView(source, 2131298576, "method 'onViewClicked'");
    view2131298576.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298842 = Utils.findRequiredView(source, 2131298842, "method 'onViewClicked'");
    view2131298842.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297897 = Utils.findRequiredView(source, 2131297897, "method 'onViewClicked'");
    view2131297897.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298847 = Utils.findRequiredView(source, 2131298847, "method 'onViewClicked'");
    view2131298847.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteUserInfoActivity target = this.target;
    // A second unbind throws IllegalStateException instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call is caught by the check above.
    this.target = null;

    // Every bound field is nulled, so activity code that runs after unbind must check these views
    // for null before use.
    target.toolbarRightTv = null;
    target.toolbarLeftTv = null;
    target.title_name = null;
    target.complete_user_info_img_lay = null;
    target.completeUserInfoImg = null;
    target.completeUserInfoNickName = null;
    target.completeUserInfoHome = null;
    target.completeUserInfoBirthday = null;
    target.completeUserInfoPhone = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_qq_num = null;
    target.tv_birthday = null;
    target.tv_phone = null;
    target.tv_hometown = null;
    target.tv_signature = null;

    // Each listener is removed before its reference is dropped, because setOnClickListener needs
    // the stored view.
    view2131297320.setOnClickListener(null);
    view2131297320 = null;

    view2131298799.setOnClickListener(null);
    view2131298799 = null;

    view2131298760.setOnClickListener(null);
    view2131298760 = null;

    view2131298577.setOnClickListener(null);
    view2131298577 = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;

    // Detaches the listener of the view also held as toolbarLeftTv, whose activity field was
    // already cleared above.
    view2131298576.setOnClickListener(null);
    view2131298576 = null;

    view2131298842.setOnClickListener(null);
    view2131298842 = null;

    view2131297897.setOnClickListener(null);
    view2131297897 = null;

    view2131298847.setOnClickListener(null);
    view2131298847 = null;
  }
}
