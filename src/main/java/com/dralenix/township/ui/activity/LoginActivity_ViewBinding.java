/*
 * Connects LoginActivity's view fields and clicks to views found under a source view. Each
 * required view is looked up by id and cast to its field's type. Ten clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each is kept in its own field so
 * its listener can be removed later. unbind undoes all of this: it nulls every bound field on the
 * target, detaches the listeners and drops the target, so a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * T is bounded by LoginActivity, so any subclass can be bound, since every field and onViewClicked
 * it uses are inherited.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these view fields is held only so unbind can detach its click listener.
   */
  private View view2131297552;

  private View view2131297120;

  private View view2131297119;

  private View view2131297129;

  private View view2131297117;

  private View view2131297124;

  private View view2131297125;

  private View view2131297126;

  private View view2131297551;

  private View view2131296493;

  /**
   * Utils.findRequiredView throws when an id is missing from source; the quoted description names
   * the field and method in that error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view2131297552 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up, cast and assigned.
    target.loginPhoneEd = Utils.findRequiredViewAsType(source, R.id.login_phone_ed, "field 'loginPhoneEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'loginPhoneClear' and method 'onViewClicked'");
    target.loginPhoneClear = Utils.castView(view, R.id.login_phone_clear, "field 'loginPhoneClear'", ImageView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPwdEd = Utils.findRequiredViewAsType(source, R.id.login_pwd_ed, "field 'loginPwdEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onViewClicked'");
    target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type_switch, "field 'loginTypeSwitch' and method 'onViewClicked'");
    target.loginTypeSwitch = Utils.castView(view, R.id.login_type_switch, "field 'loginTypeSwitch'", TextView.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_commit_btn, "field 'loginCommitBtn' and method 'onViewClicked'");
    target.loginCommitBtn = Utils.castView(view, R.id.login_commit_btn, "field 'loginCommitBtn'", RadioButton.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quick_by_qq, "field 'loginQuickByQq' and method 'onViewClicked'");
    target.loginQuickByQq = Utils.castView(view, R.id.login_quick_by_qq, "field 'loginQuickByQq'", ImageView.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quick_by_wechat, "field 'loginQuickByWechat' and method 'onViewClicked'");
    target.loginQuickByWechat = Utils.castView(view, R.id.login_quick_by_wechat, "field 'loginQuickByWechat'", ImageView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quick_by_weibo, "field 'loginQuickByWeibo' and method 'onViewClicked'");
    target.loginQuickByWeibo = Utils.castView(view, R.id.login_quick_by_weibo, "field 'loginQuickByWeibo'", ImageView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginSmsCodeEd = Utils.findRequiredViewAsType(source, R.id.login_sms_code_ed, "field 'loginSmsCodeEd'", EditText.class);
    target.loginPwdSmsEdMsg = Utils.findRequiredViewAsType(source, R.id.login_pwd_sms_ed_msg, "field 'loginPwdSmsEdMsg'", TextView.class);
    target.loginSmsCodeEdMsg = Utils.findRequiredViewAsType(source, R.id.login_sms_code_ed_msg, "field 'loginSmsCodeEdMsg'", TextView.class);
    target.loginDisplayPwd = Utils.findRequiredViewAsType(source, R.id.login_display_pwd, "field 'loginDisplayPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbar_left_tv' and method 'onViewClicked'");
    target.toolbar_left_tv = Utils.castView(view, R.id.toolbar_left_tv, "field 'toolbar_left_tv'", LinearLayout.class);
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view has no field on the target; only its listener is set, and the view is kept so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so these fields and listeners are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarRightTv = null;
    target.loginPhoneEd = null;
    target.loginPhoneClear = null;
    target.loginPwdEd = null;
    target.loginGetCode = null;
    target.loginTypeSwitch = null;
    target.loginCommitBtn = null;
    target.loginQuickByQq = null;
    target.loginQuickByWechat = null;
    target.loginQuickByWeibo = null;
    target.loginSmsCodeEd = null;
    target.loginPwdSmsEdMsg = null;
    target.loginSmsCodeEdMsg = null;
    target.loginDisplayPwd = null;
    target.toolbar_left_tv = null;

    // Detaching listeners stops the kept views from keeping the activity reachable after unbind.
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
