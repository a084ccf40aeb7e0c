/*
 * Connects EditPassWordActivity's seven view fields to views under a root view and sends clicks on
 * the toolbar text, the get-code view and the back view to target.onViewClicked. Two of those
 * views are both fields and click sources, so they are found once with findRequiredView and then
 * cast to TextView. The three click views are held in fields so unbind() can detach their
 * listeners after clearing the target's fields. unbind() may run only once.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class EditPassWordActivity_ViewBinding implements Unbinder {
  private EditPassWordActivity target;

  private View view2131298577;

  private View view2131296938;

  private View view2131298576;

  public EditPassWordActivity_ViewBinding(EditPassWordActivity target) {
    // The decor view is the search root, so all ids below must be present in the layout returned
    // by getContentViewByBase.
    this(target, target.getWindow().getDecorView());
  }

  public EditPassWordActivity_ViewBinding(final EditPassWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching again, so the same
    // instance serves as the field and as the click source.
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view2131298577 = view;
    // Debouncing drops rapid repeat clicks before onViewClicked, which also applies its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPasswordCodeEd = Utils.findRequiredViewAsType(source, R.id.edit_password_code_ed, "field 'editPasswordCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_password_code_get, "field 'editPasswordCodeGet' and method 'onViewClicked'");
    target.editPasswordCodeGet = Utils.castView(view, R.id.edit_password_code_get, "field 'editPasswordCodeGet'", TextView.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPasswordPass = Utils.findRequiredViewAsType(source, R.id.edit_password_pass, "field 'editPasswordPass'", EditText.class);
    target.editPasswordPassConfirm = Utils.findRequiredViewAsType(source, R.id.edit_password_pass_confirm, "field 'editPasswordPassConfirm'", EditText.class);
    target.editPasswordOldePass = Utils.findRequiredViewAsType(source, R.id.edit_password_olde_pass, "field 'editPasswordOldePass'", EditText.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // title_back has no field on the target; it is found only to attach the click listener, so the
    // binding itself must keep the reference.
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
    EditPassWordActivity target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.editPasswordCodeEd = null;
    target.editPasswordCodeGet = null;
    target.editPasswordPass = null;
    target.editPasswordPassConfirm = null;
    target.editPasswordOldePass = null;
    target.title_name = null;

    // Each stored view loses its listener before the reference is cleared, so the views no longer
    // hold the activity through the listener.
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
