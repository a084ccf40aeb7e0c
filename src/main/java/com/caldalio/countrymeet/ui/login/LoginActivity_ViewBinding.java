/*
 * Connects LoginActivity to its layout: the constructor looks up each required view under the
 * given root and stores five of them in the activity's fields. It routes clicks on seven views
 * (phone clear, get code, commit, close and the three quick-login icons) to the single
 * onViewClicked, which must tell them apart by the view it receives. Each clickable view is also
 * kept here so unbind can detach its listener. unbind clears the activity's fields and these
 * views, and it may run only once: a second call throws.
 */
package com.caldalio.countrymeet.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * ButterKnife binding for LoginActivity. It fills the annotated fields and sends every click on the
 * listed views to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks a binding that is already
   * cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are held apart from the activity's fields so unbind can remove their
   * listeners, including close and the quick-login views, which the activity has no field for.
   */
  private View loginPhoneClearView;

  private View loginGetCodeView;

  private View loginCommitBtnView;

  private View closeView;

  private View loginQuickByWechatView;

  private View loginQuickByQqView;

  private View loginQuickByWeiboView;

  /**
   * Activity form: it binds against the window's decor view, so the content view must already be
   * set, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws with this description if the id is missing or the view has another type, so
    // the layout and these fields must agree.
    target.loginPhoneEd = Utils.findRequiredViewAsType(source, R.id.login_phone_ed, "field 'loginPhoneEd'", EditText.class);
    // One lookup serves both the field and the listener, so the description names both and a
    // failure says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'loginPhoneClear' and method 'onViewClicked'");
    target.loginPhoneClear = Utils.castView(view, R.id.login_phone_clear, "field 'loginPhoneClear'", ImageView.class);
    loginPhoneClearView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on from the
    // last one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginSmsCodeEd = Utils.findRequiredViewAsType(source, R.id.login_sms_code_ed, "field 'loginSmsCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onViewClicked'");
    target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", TextView.class);
    loginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_commit_btn, "field 'loginCommitBtn' and method 'onViewClicked'");
    target.loginCommitBtn = Utils.castView(view, R.id.login_commit_btn, "field 'loginCommitBtn'", RadioButton.class);
    loginCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close and the quick-login views are looked up only for their listeners; nothing is stored on
    // the activity for them.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quick_by_wechat, "method 'onViewClicked'");
    loginQuickByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quick_by_qq, "method 'onViewClicked'");
    loginQuickByQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quick_by_weibo, "method 'onViewClicked'");
    loginQuickByWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and nulled before anything is cleared, so a repeated unbind fails at once
    // instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEd = null;
    target.loginPhoneClear = null;
    target.loginSmsCodeEd = null;
    target.loginGetCode = null;
    target.loginCommitBtn = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity.
    loginPhoneClearView.setOnClickListener(null);
    loginPhoneClearView = null;
    loginGetCodeView.setOnClickListener(null);
    loginGetCodeView = null;
    loginCommitBtnView.setOnClickListener(null);
    loginCommitBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    loginQuickByWechatView.setOnClickListener(null);
    loginQuickByWechatView = null;
    loginQuickByQqView.setOnClickListener(null);
    loginQuickByQqView = null;
    loginQuickByWeiboView.setOnClickListener(null);
    loginQuickByWeiboView = null;
  }
}
