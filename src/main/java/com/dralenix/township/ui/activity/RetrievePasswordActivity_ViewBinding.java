/*
 * Connects RetrievePasswordActivity's fields to views found under a root view, and sends clicks on
 * the get-code, commit and title_back views to onViewClicked through debouncing listeners. unbind
 * reverses both steps, so it must run at most once per instance.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private RetrievePasswordActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners. As assigned below,
   * view2131298576 is title_back, view2131298138 is the get-code view and view2131298137 is the
   * commit button.
   */
  private View view2131298576;

  private View view2131298138;

  private View view2131298137;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set.
   */
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent from the layout, and the typed form also
    // checks the view class.
    target.retrievePwdPhone = Utils.findRequiredViewAsType(source, R.id.retrieve_pwd_phone, "field 'retrievePwdPhone'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.retrieve_pwd_get_code, "field 'retrievePwdGetCode' and method 'onViewClicked'");
    target.retrievePwdGetCode = Utils.castView(view, R.id.retrieve_pwd_get_code, "field 'retrievePwdGetCode'", TextView.class);
    view2131298138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retrievePwdCode = Utils.findRequiredViewAsType(source, R.id.retrieve_pwd_code, "field 'retrievePwdCode'", EditText.class);
    target.retrievePwdNewPwd = Utils.findRequiredViewAsType(source, R.id.retrieve_pwd_new_pwd, "field 'retrievePwdNewPwd'", EditText.class);
    target.retrievePwdNewPwdConfirm = Utils.findRequiredViewAsType(source, R.id.retrieve_pwd_new_pwd_confirm, "field 'retrievePwdNewPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.retrieve_pwd_commit_btn, "field 'retrievePwdCommitBtn' and method 'onViewClicked'");
    target.retrievePwdCommitBtn = Utils.castView(view, R.id.retrieve_pwd_commit_btn, "field 'retrievePwdCommitBtn'", Button.class);
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retrievePwdNewPwdDisplay = Utils.findRequiredViewAsType(source, R.id.retrieve_pwd_new_pwd_display, "field 'retrievePwdNewPwdDisplay'", CheckBox.class);
    target.retrievePwdNewPwdConfirmMsg = Utils.findRequiredViewAsType(source, R.id.retrieve_pwd_new_pwd_confirm_msg, "field 'retrievePwdNewPwdConfirmMsg'", TextView.class);
    target.retrievePwdCodeMsg = Utils.findRequiredViewAsType(source, R.id.retrieve_pwd_code_msg, "field 'retrievePwdCodeMsg'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // title_back is bound only for its click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131298576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrievePwdPhone = null;
    target.retrievePwdGetCode = null;
    target.retrievePwdCode = null;
    target.retrievePwdNewPwd = null;
    target.retrievePwdNewPwdConfirm = null;
    target.retrievePwdCommitBtn = null;
    target.retrievePwdNewPwdDisplay = null;
    target.retrievePwdNewPwdConfirmMsg = null;
    target.retrievePwdCodeMsg = null;
    target.title_name = null;

    // Removing the listeners stops these views from holding references to the activity through
    // target.
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
