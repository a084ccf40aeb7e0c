/*
 * Fills a GroupDetailViewHolder's avatar and name fields by looking up views by id, and fails if
 * either view is missing or has the wrong type. unbind clears both fields and may be called only
 * once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class GroupDetailListAdapter$GroupDetailViewHolder_ViewBinding implements Unbinder {
  private GroupDetailListAdapter.GroupDetailViewHolder target;

  public GroupDetailListAdapter$GroupDetailViewHolder_ViewBinding(
      GroupDetailListAdapter.GroupDetailViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the lookup or the type
    // cast fails.
    target.itemGroupDetailImage = Utils.findRequiredViewAsType(source, R.id.item_group_detail_image, "field 'itemGroupDetailImage'", CircleImageView.class);
    target.itemGroupDetailName = Utils.findRequiredViewAsType(source, R.id.item_group_detail_name, "field 'itemGroupDetailName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDetailListAdapter.GroupDetailViewHolder target = this.target;
    // Calling unbind a second time throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGroupDetailImage = null;
    target.itemGroupDetailName = null;
  }
}
