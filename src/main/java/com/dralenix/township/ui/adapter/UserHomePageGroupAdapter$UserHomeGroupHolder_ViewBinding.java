/*
 * Finds the group row's image and name views by id in the given root view, assigns them to the
 * holder, and clears them again on unbind. The image view must be a CircleImageView.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class UserHomePageGroupAdapter$UserHomeGroupHolder_ViewBinding implements Unbinder {
  private UserHomePageGroupAdapter.UserHomeGroupHolder target;

  public UserHomePageGroupAdapter$UserHomeGroupHolder_ViewBinding(UserHomePageGroupAdapter.UserHomeGroupHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.itemUserHomeGroupImg = Utils.findRequiredViewAsType(source, R.id.item_user_home_group_img, "field 'itemUserHomeGroupImg'", CircleImageView.class);
    target.iitemUserHomeGroupName = Utils.findRequiredViewAsType(source, R.id.iitem_user_home_group_name, "field 'iitemUserHomeGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHomePageGroupAdapter.UserHomeGroupHolder target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUserHomeGroupImg = null;
    target.iitemUserHomeGroupName = null;
  }
}
