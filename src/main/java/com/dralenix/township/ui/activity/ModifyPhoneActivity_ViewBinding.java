/*
 * Wires a ModifyPhoneActivity's views to its fields, sends clicks from four views to
 * onViewClicked, and forwards text changes of the send-code view to onTextChanged. Each view is
 * looked up in source, and a missing or wrongly typed view fails at bind time. Every view that got
 * a listener is kept here so that unbind can detach it before releasing the activity's fields.
 * unbind may run only once.
 */
package com.dralenix.township.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View toolbarRightTvView;
  private View bindPhoneCodeGetView;
  /**
   * The watcher is kept so the same instance can be removed in unbind, since
   * removeTextChangedListener matches by instance.
   */
  private TextWatcher bindPhoneCodeGetTextWatcher;
  private View bindPhoneClearView;
  private View backView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", RadioButton.class);
    toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindPhonePhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone_et, "field 'bindPhonePhoneEt'", EditText.class);
    target.bindPhoneCodeEd = Utils.findRequiredViewAsType(source, R.id.bind_phone_code_ed, "field 'bindPhoneCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_code_get, "field 'bindPhoneCodeGet', method 'onViewClicked', and method 'onTextChanged'");
    target.bindPhoneCodeGet = Utils.castView(view, R.id.bind_phone_code_get, "field 'bindPhoneCodeGet'", TextView.class);
    bindPhoneCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only onTextChanged is forwarded, and only the changed text reaches the activity, not the
    // start, before or count values.
    bindPhoneCodeGetTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(bindPhoneCodeGetTextWatcher);
    view = Utils.findRequiredView(source, R.id.bind_phone_clear, "field 'bindPhoneClear' and method 'onViewClicked'");
    target.bindPhoneClear = Utils.castView(view, R.id.bind_phone_clear, "field 'bindPhoneClear'", ImageView.class);
    bindPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.bindSmsCodeView = Utils.findRequiredViewAsType(source, R.id.bind_sms_code_ed_msg, "field 'bindSmsCodeView'", TextView.class);
    // This view is found by raw numeric id and is bound for clicks only, with no activity field.
    view = Utils.findRequiredView(source, 2131298576, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.bindPhonePhoneEt = null;
    target.bindPhoneCodeEd = null;
    target.bindPhoneCodeGet = null;
    target.bindPhoneClear = null;
    target.title_name = null;
    target.bindSmsCodeView = null;

    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    ((TextView) bindPhoneCodeGetView).removeTextChangedListener(bindPhoneCodeGetTextWatcher);
    bindPhoneCodeGetTextWatcher = null;
    bindPhoneCodeGetView.setOnClickListener(null);
    bindPhoneCodeGetView = null;
    bindPhoneClearView.setOnClickListener(null);
    bindPhoneClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
