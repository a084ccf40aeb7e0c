/*
 * Wires the two views of a group-list row into ItemGroupAdapter.UserGroupItemHolder by looking
 * them up in the inflated row, and clears them again on unbind. The constructor must run against
 * the row view before the holder's bindData touches those fields, and unbind may run only once per
 * binding.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class ItemGroupAdapter$UserGroupItemHolder_ViewBinding implements Unbinder {
  private ItemGroupAdapter.UserGroupItemHolder target;

  public ItemGroupAdapter$UserGroupItemHolder_ViewBinding(
      ItemGroupAdapter.UserGroupItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when source lacks the id or the view has
    // another type, so a layout missing either view fails as soon as the holder is created.
    target.itemItemUserGroupImg = Utils.findRequiredViewAsType(source, R.id.item_item_user_group_img, "field 'itemItemUserGroupImg'", CircleImageView.class);
    target.itemItemUserGroupName = Utils.findRequiredViewAsType(source, R.id.item_item_user_group_name, "field 'itemItemUserGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemGroupAdapter.UserGroupItemHolder target = this.target;
    // Because target is only cleared after this check, a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemItemUserGroupImg = null;
    target.itemItemUserGroupName = null;
  }
}
