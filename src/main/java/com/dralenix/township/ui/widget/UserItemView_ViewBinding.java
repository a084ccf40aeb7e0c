/*
 * Fills the view fields of a UserItemView from a source view and later clears them.
 * ButterKnife.bind(this, this) in the widget reaches the two-argument constructor, with the widget
 * as both target and source.
 */
package com.dralenix.township.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserItemView_ViewBinding implements Unbinder {
  private UserItemView target;

  public UserItemView_ViewBinding(UserItemView target) {
    this(target, target);
  }

  public UserItemView_ViewBinding(UserItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so a layout that drops one of
    // these views fails when the widget is constructed.
    target.userItemViewLeftImage = Utils.findRequiredViewAsType(source, R.id.user_item_view_left_image, "field 'userItemViewLeftImage'", ImageView.class);
    target.userItemViewLeftTxt = Utils.findRequiredViewAsType(source, R.id.user_item_view_left_txt, "field 'userItemViewLeftTxt'", TextView.class);
    target.userItemViewRightTxt = Utils.findRequiredViewAsType(source, R.id.user_item_view_right_txt, "field 'userItemViewRightTxt'", TextView.class);
    // The divider needs no type argument, since its field is a plain View.
    target.vUserLine = Utils.findRequiredView(source, R.id.v_user_line, "field 'vUserLine'");
  }

  @Override
  public void unbind() {
    UserItemView target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userItemViewLeftImage = null;
    target.userItemViewLeftTxt = null;
    target.userItemViewRightTxt = null;
    target.vUserLine = null;
  }
}
