/*
 * Connects a UserFocuseRecomAdapter.UserFocuseOfficalViewHolder to the views of its inflated item
 * layout, and later disconnects it. The constructor looks up six views by resource id in source,
 * casts each one to its field's type and stores it on the holder. Utils.findRequiredViewAsType
 * throws an exception naming the field when a view is missing or has another type. unbind reverses
 * this, and it can do so only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class UserFocuseRecomAdapter$UserFocuseOfficalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being served. unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private UserFocuseRecomAdapter.UserFocuseOfficalViewHolder target;

  @UiThread
  public UserFocuseRecomAdapter$UserFocuseOfficalViewHolder_ViewBinding(
      UserFocuseRecomAdapter.UserFocuseOfficalViewHolder target, View source) {
    this.target = target;

    target.circle_offical_account_head = Utils.findRequiredViewAsType(source, R.id.circle_offical_account_head, "field 'circle_offical_account_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_focuse = Utils.findRequiredViewAsType(source, R.id.tv_focuse, "field 'tv_focuse'", TextView.class);
    target.img_auth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'img_auth'", ImageView.class);
    // The layout id tv_des is stored in the field tv_desTextView, so renaming either side must
    // keep this pairing.
    target.tv_desTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_desTextView'", TextView.class);
    target.rl_offical_account_head = Utils.findRequiredViewAsType(source, R.id.rl_offical_account_head, "field 'rl_offical_account_head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFocuseRecomAdapter.UserFocuseOfficalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_offical_account_head = null;
    target.tv_name = null;
    target.tv_focuse = null;
    target.img_auth = null;
    target.tv_desTextView = null;
    target.rl_offical_account_head = null;
  }
}
