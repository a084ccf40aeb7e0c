/*
 * Binds a member row holder's avatar and name fields to views found by id in the row, and clears
 * them again on unbind; ButterKnife.bind in the holder constructor creates this binding.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class GroupMemberAdapter$AllGroupMembHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.AllGroupMembHolder target;

  /**
   * Each lookup throws, naming the field, if the id is absent from source or the view has another
   * type, so a row layout lacking either view fails holder creation.
   */
  public GroupMemberAdapter$AllGroupMembHolder_ViewBinding(GroupMemberAdapter.AllGroupMembHolder target,
      View source) {
    this.target = target;

    target.item_group_member_user_image = Utils.findRequiredViewAsType(source, R.id.item_group_member_user_image, "field 'item_group_member_user_image'", CircleImageView.class);
    target.item_group_member_user_name = Utils.findRequiredViewAsType(source, R.id.item_group_member_user_name, "field 'item_group_member_user_name'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMemberAdapter.AllGroupMembHolder target = this.target;
    // Nulling target first makes a second unbind call throw rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_group_member_user_image = null;
    target.item_group_member_user_name = null;
  }
}
