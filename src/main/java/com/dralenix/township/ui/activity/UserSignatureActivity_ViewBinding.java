/*
 * Binds UserSignatureActivity's title, signature field and counter from the source view. It also
 * gives the title back and title right views debouncing listeners that forward taps to the
 * activity's onClick, which tells the two apart by id. The one-argument constructor takes the
 * window's decor view as the source.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserSignatureActivity_ViewBinding implements Unbinder {
  private UserSignatureActivity target;

  /**
   * These two view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296565;

  private View view2131298547;

  public UserSignatureActivity_ViewBinding(UserSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSignatureActivity_ViewBinding(final UserSignatureActivity target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.edit_user_signature = Utils.findRequiredViewAsType(source, R.id.edit_user_signature, "field 'edit_user_signature'", EditText.class);
    target.tv_limit_count = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'tv_limit_count'", TextView.class);
    // title_back has no bound field, so only a View is looked up here, for the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131298547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onClick'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSignatureActivity target = this.target;
    // target is cleared just after this check, so a second call to unbind throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.edit_user_signature = null;
    target.tv_limit_count = null;

    view2131298547.setOnClickListener(null);
    view2131298547 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
