/*
 * Binds the four views of a UserFocuseOfficallAdapter.UserFocuseOfficalViewHolder. The constructor
 * looks up each view by id in the item view and stores it in the holder, and unbind sets those
 * fields back to null. ButterKnife.bind in the holder's constructor creates this binding, and
 * unbind may be called only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class UserFocuseOfficallAdapter$UserFocuseOfficalViewHolder_ViewBinding implements Unbinder {
  private UserFocuseOfficallAdapter.UserFocuseOfficalViewHolder target;

  public UserFocuseOfficallAdapter$UserFocuseOfficalViewHolder_ViewBinding(
      UserFocuseOfficallAdapter.UserFocuseOfficalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or the view has another type. The
    // head view must be a CircleImageView.
    target.circle_offical_account_head = Utils.findRequiredViewAsType(source, R.id.circle_offical_account_head, "field 'circle_offical_account_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_focuse = Utils.findRequiredViewAsType(source, R.id.tv_focuse, "field 'tv_focuse'", TextView.class);
    target.img_auth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'img_auth'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserFocuseOfficallAdapter.UserFocuseOfficalViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_offical_account_head = null;
    target.tv_name = null;
    target.tv_focuse = null;
    target.img_auth = null;
  }
}
