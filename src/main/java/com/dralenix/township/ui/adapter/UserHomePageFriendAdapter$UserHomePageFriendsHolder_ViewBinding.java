/*
 * Looks up the four child views of a friend row by id in the given root view and assigns them to
 * the holder's fields. The holder is kept in target so that unbind can clear those same fields
 * later, and only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserHomePageFriendAdapter$UserHomePageFriendsHolder_ViewBinding implements Unbinder {
  private UserHomePageFriendAdapter.UserHomePageFriendsHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * found is not of the requested class. The row layout must therefore contain all four ids with
   * matching view types.
   */
  public UserHomePageFriendAdapter$UserHomePageFriendsHolder_ViewBinding(UserHomePageFriendAdapter.UserHomePageFriendsHolder target,
      View source) {
    this.target = target;

    target.itemUserFriendInfoLayout = Utils.findRequiredViewAsType(source, R.id.item_user_friend_info_layout, "field 'itemUserFriendInfoLayout'", LinearLayout.class);
    target.itemUserHomePageFriendImage = Utils.findRequiredViewAsType(source, R.id.item_user_home_page_friend_image, "field 'itemUserHomePageFriendImage'", ImageView.class);
    target.itemUserHomePageFriendName = Utils.findRequiredViewAsType(source, R.id.item_user_home_page_friend_name, "field 'itemUserHomePageFriendName'", TextView.class);
    target.itemUserHomePageFriendSex = Utils.findRequiredViewAsType(source, R.id.item_user_home_page_friend_sex, "field 'itemUserHomePageFriendSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserHomePageFriendAdapter.UserHomePageFriendsHolder target = this.target;
    // Reading target and then nulling it makes unbind work a single time; a repeated call throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUserFriendInfoLayout = null;
    target.itemUserHomePageFriendImage = null;
    target.itemUserHomePageFriendName = null;
    target.itemUserHomePageFriendSex = null;
  }
}
