/*
 * Connects a BindPhoneActivity's fields and handlers to views found under the given root. The
 * constructor looks up each required view and assigns it to the target's field. Clicks on four
 * views go to onViewClicked, and text changes on the code-get view go to onTextChanged. The
 * view2131… fields keep exactly the views that got listeners, so unbind can detach those same
 * listeners. unbind must run once after the constructor: it clears the target's fields and
 * listeners and then drops the target.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131297552;

  /**
   * Kept so that the very same watcher instance can be passed to removeTextChangedListener in
   * unbind; a new instance would not match the registered one.
   */
  private TextWatcher view2131296358TextWatcher;

  private View view2131296358;

  private View view2131296356;

  private View view2131297551;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so
    // every field assigned below is non-null after construction.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", RadioButton.class);
    view2131297552 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindPhonePhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone_et, "field 'bindPhonePhoneEt'", EditText.class);
    target.bindPhoneCodeEd = Utils.findRequiredViewAsType(source, R.id.bind_phone_code_ed, "field 'bindPhoneCodeEd'", EditText.class);
    // This view gets a field, a click handler and a text watcher, so it is stored once in
    // view2131296358 for both kinds of cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.bind_phone_code_get, "field 'bindPhoneCodeGet', method 'onViewClicked', and method 'onTextChanged'");
    target.bindPhoneCodeGet = Utils.castView(view, R.id.bind_phone_code_get, "field 'bindPhoneCodeGet'", TextView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only onTextChanged is forwarded, and only with the new text; the start, before and count
    // arguments and the other two callbacks are ignored.
    view2131296358TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296358TextWatcher);
    view = Utils.findRequiredView(source, R.id.bind_phone_clear, "field 'bindPhoneClear' and method 'onViewClicked'");
    target.bindPhoneClear = Utils.castView(view, R.id.bind_phone_clear, "field 'bindPhoneClear'", ImageView.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.bindSmsCodeView = Utils.findRequiredViewAsType(source, R.id.bind_sms_code_ed_msg, "field 'bindSmsCodeView'", TextView.class);
    // The left toolbar view has no field on the target, only a click handler, so this stored
    // reference is the only one.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'onViewClicked'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarRightTv = null;
    target.bindPhonePhoneEt = null;
    target.bindPhoneCodeEd = null;
    target.bindPhoneCodeGet = null;
    target.bindPhoneClear = null;
    target.title_name = null;
    target.bindSmsCodeView = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // holds the target and would keep it reachable from the views.
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131296358.setOnClickListener(null);
    ((TextView) view2131296358).removeTextChangedListener(view2131296358TextWatcher);
    view2131296358TextWatcher = null;
    view2131296358 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
