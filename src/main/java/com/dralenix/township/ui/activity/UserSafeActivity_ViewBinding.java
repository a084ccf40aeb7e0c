/*
 * Wires UserSafeActivity to its layout. The constructor looks up each required view in the source
 * view and stores it in the activity's fields. It also gives the two item rows and the title back
 * view a DebouncingOnClickListener that forwards every tap to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses this once: it nulls the
 * activity fields, detaches the listeners and drops the held views, and a second call throws
 * IllegalStateException.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.UserItemView;

public class UserSafeActivity_ViewBinding implements Unbinder {
  private UserSafeActivity target;

  /**
   * These three view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View view2131299064;

  private View view2131299065;

  private View view2131298547;

  public UserSafeActivity_ViewBinding(UserSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSafeActivity_ViewBinding(final UserSafeActivity target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call keeps the found view in the local, so that same instance
    // receives the click listener next. findRequiredView fails with the given description if the
    // id is not in the source.
    target.userSafeChangePhone = Utils.castView(view = Utils.findRequiredView(source, R.id.user_safe_change_phone, "field 'userSafeChangePhone' and method 'onViewClicked'"), R.id.user_safe_change_phone, "field 'userSafeChangePhone'", UserItemView.class);
    view2131299064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userSafeEditePassWord = Utils.castView(view = Utils.findRequiredView(source, R.id.user_safe_edite_passWord, "field 'userSafeEditePassWord' and method 'onViewClicked'"), R.id.user_safe_edite_passWord, "field 'userSafeEditePassWord'", UserItemView.class);
    view2131299065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'linearLayout'", LinearLayout.class);
    // No field is bound to title_back, so a plain View is enough, and its listener is the only
    // binding.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131298547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSafeActivity target = this.target;
    // target is cleared right after this check, so the check makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userSafeChangePhone = null;
    target.userSafeEditePassWord = null;
    target.title_name = null;
    target.linearLayout = null;

    view2131299064.setOnClickListener(null);
    view2131299064 = null;
    view2131299065.setOnClickListener(null);
    view2131299065 = null;
    view2131298547.setOnClickListener(null);
    view2131298547 = null;
  }
}
