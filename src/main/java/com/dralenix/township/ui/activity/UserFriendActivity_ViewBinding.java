/*
 * Binds UserFriendActivity's toolbar text and list fields and routes ll_more clicks to invite.
 * unbind clears the fields, detaches the listener and refuses a second call.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserFriendActivity_ViewBinding<T extends UserFriendActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener that captures the target.
   */
  private View viewll_more;

  @UiThread
  public UserFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.userFriendsRv = Utils.findRequiredViewAsType(source, R.id.user_friends_rv, "field 'userFriendsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'invite'");
    viewll_more = view;
    // Debounced, so a rapid double tap calls invite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled only at the end, so after a full unbind a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarRightTv = null;
    target.userFriendsRv = null;

    viewll_more.setOnClickListener(null);
    viewll_more = null;

    this.target = null;
  }
}
