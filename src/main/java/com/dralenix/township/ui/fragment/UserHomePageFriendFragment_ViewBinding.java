/*
 * Connects the fragment's two view fields to views in its layout and clears them again. The
 * constructor finds the RecyclerView and SwipeRefreshLayout by id and fails if either is missing
 * or of another type.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserHomePageFriendFragment_ViewBinding implements Unbinder {
  private UserHomePageFriendFragment target;

  public UserHomePageFriendFragment_ViewBinding(UserHomePageFriendFragment target, View source) {
    this.target = target;

    target.fragmentUserHomePageFriendRv = Utils.findRequiredViewAsType(source, R.id.fragment_user_home_page_friend_rv, "field 'fragmentUserHomePageFriendRv'", RecyclerView.class);
    target.friends_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.friends_swipe_refresh, "field 'friends_swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserHomePageFriendFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws. The fragment calls unbind
    // from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentUserHomePageFriendRv = null;
    target.friends_swipe_refresh = null;
  }
}
