/*
 * Binds ChangePhoneNumberActivity's five view fields from the given root. Clicks on the right
 * toolbar button, the code button and the left toolbar button all go to onViewClicked. The three
 * clickable views are kept in the view2131… fields so unbind can remove their listeners. unbind
 * clears the fields, listeners and target, and a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ChangePhoneNumberActivity_ViewBinding<T extends ChangePhoneNumberActivity> implements Unbinder {
  /**
   * Null only after unbind, which is exactly what the guard in unbind tests.
   */
  protected T target;

  private View view2131297552;

  private View view2131296451;

  private View view2131297551;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing, so a layout without one of these views fails here
    // and not later in the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changePhoneNumberPhoneEt = Utils.findRequiredViewAsType(source, R.id.change_phone_number_phone_et, "field 'changePhoneNumberPhoneEt'", EditText.class);
    target.changePhoneNumberCodeEd = Utils.findRequiredViewAsType(source, R.id.change_phone_number_code_ed, "field 'changePhoneNumberCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone_number_code_get, "field 'changePhoneNumberCodeGet' and method 'onViewClicked'");
    target.changePhoneNumberCodeGet = Utils.castView(view, R.id.change_phone_number_code_get, "field 'changePhoneNumberCodeGet'", TextView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // Click-only binding: the left toolbar view has no field on the target, just a listener.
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
    // Stops a repeated unbind before it reaches the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarRightTv = null;
    target.changePhoneNumberPhoneEt = null;
    target.changePhoneNumberCodeEd = null;
    target.changePhoneNumberCodeGet = null;
    target.title_name = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the target.
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
