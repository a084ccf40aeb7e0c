/*
 * Connects BoundPhoneNoActivity's fields and click handler to its layout. The constructor finds
 * each required view by id in the source view and stores it in the activity's fields. Seven views
 * get a debouncing listener that forwards to onViewClicked, and those views are kept here so that
 * unbind can detach them. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind clears both the activity's fields and the listeners,
 * and may run only once.
 */
package com.caldalio.countrymeet.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class BoundPhoneNoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private BoundPhoneNoActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View loginPhoneClearView;

  private View loginGetCodeView;

  private View loginTypeSwitchView;

  private View loginCommitBtnView;

  private View cancelView;

  private View readTv1View;

  private View readTv2View;

  public BoundPhoneNoActivity_ViewBinding(BoundPhoneNoActivity target) {
    // Uses the whole window as the search root, which reaches every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BoundPhoneNoActivity_ViewBinding(final BoundPhoneNoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.loginPhoneEd = Utils.findRequiredViewAsType(source, R.id.login_phone_ed, "field 'loginPhoneEd'", EditText.class);
    // Finding and casting happen as two steps because the same view becomes both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'loginPhoneClear' and method 'onViewClicked'");
    target.loginPhoneClear = Utils.castView(view, R.id.login_phone_clear, "field 'loginPhoneClear'", ImageView.class);
    loginPhoneClearView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPwdEd = Utils.findRequiredViewAsType(source, R.id.login_pwd_ed, "field 'loginPwdEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onViewClicked'");
    target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", TextView.class);
    loginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type_switch, "field 'loginTypeSwitch' and method 'onViewClicked'");
    target.loginTypeSwitch = Utils.castView(view, R.id.login_type_switch, "field 'loginTypeSwitch'", TextView.class);
    loginTypeSwitchView = view;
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
    target.loginSmsCodeEd = Utils.findRequiredViewAsType(source, R.id.login_sms_code_ed, "field 'loginSmsCodeEd'", EditText.class);
    target.loginPwdSmsEdMsg = Utils.findRequiredViewAsType(source, R.id.login_pwd_sms_ed_msg, "field 'loginPwdSmsEdMsg'", TextView.class);
    target.loginSmsCodeEdMsg = Utils.findRequiredViewAsType(source, R.id.login_sms_code_ed_msg, "field 'loginSmsCodeEdMsg'", TextView.class);
    target.loginDisplayPwd = Utils.findRequiredViewAsType(source, R.id.login_display_pwd, "field 'loginDisplayPwd'", CheckBox.class);
    // The cancel and agreement views have click handlers only, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.login_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.readTv_1, "method 'onViewClicked'");
    readTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.readTv_2, "method 'onViewClicked'");
    readTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoundPhoneNoActivity target = this.target;
    // A second unbind throws instead of failing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null stops the activity from reaching views after unbinding.
    target.loginPhoneEd = null;
    target.loginPhoneClear = null;
    target.loginPwdEd = null;
    target.loginGetCode = null;
    target.loginTypeSwitch = null;
    target.loginCommitBtn = null;
    target.loginSmsCodeEd = null;
    target.loginPwdSmsEdMsg = null;
    target.loginSmsCodeEdMsg = null;
    target.loginDisplayPwd = null;

    // Removing each listener lets the views let go of the anonymous classes that capture the
    // activity.
    loginPhoneClearView.setOnClickListener(null);
    loginPhoneClearView = null;
    loginGetCodeView.setOnClickListener(null);
    loginGetCodeView = null;
    loginTypeSwitchView.setOnClickListener(null);
    loginTypeSwitchView = null;
    loginCommitBtnView.setOnClickListener(null);
    loginCommitBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    readTv1View.setOnClickListener(null);
    readTv1View = null;
    readTv2View.setOnClickListener(null);
    readTv2View = null;
  }
}
