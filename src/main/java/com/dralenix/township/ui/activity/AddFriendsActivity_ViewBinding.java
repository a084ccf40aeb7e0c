/*
 * Connects AddFriendsActivity's bound fields to views found in a source view tree, routes five
 * clickable views to its click method, and undoes all of this in unbind. The constructor looks up
 * each view by id and fails when a required one is missing. It keeps the clickable views so unbind
 * can detach their listeners. unbind clears the activity's fields, removes the listeners and drops
 * target, so it can succeed only once per binding.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class AddFriendsActivity_ViewBinding<T extends AddFriendsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * This view and the four below are kept only so that unbind can remove their click listeners.
   */
  private View viewLlAddFriend;

  private View viewLlAddPhoneFriend;

  private View viewLlAddQqFriend;

  private View viewLlAddWxFriend;

  private View viewToolbarLeftTv;

  @UiThread
  public AddFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is not found or the view has a
    // different type. The quoted text only labels that error.
    target.userFriendsSearchEdit = Utils.findRequiredViewAsType(source, R.id.user_friends_search_edit, "field 'userFriendsSearchEdit'", NoEmojiEditText.class);
    target.userFriendsSearchLay = Utils.findRequiredViewAsType(source, R.id.user_friends_search_lay, "field 'userFriendsSearchLay'", LinearLayout.class);
    target.userFriendsRv = Utils.findRequiredViewAsType(source, R.id.user_friends_rv, "field 'userFriendsRv'", RecyclerView.class);
    target.userFriendsIndexBar = Utils.findRequiredViewAsType(source, R.id.user_friends_indexBar, "field 'userFriendsIndexBar'", IndexBar.class);
    target.userFriendsTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.user_friends_tvSideBarHint, "field 'userFriendsTvSideBarHint'", TextView.class);
    target.userFriendsEmptyView = Utils.findRequiredViewAsType(source, R.id.user_friends_empty_view, "field 'userFriendsEmptyView'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_friend, "method 'click'");
    viewLlAddFriend = view;
    // A debounced listener. All five forward to the same click method, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_phone_friend, "method 'click'");
    viewLlAddPhoneFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_QQ_friend, "method 'click'");
    viewLlAddQqFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_wx_friend, "method 'click'");
    viewLlAddWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    viewToolbarLeftTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userFriendsSearchEdit = null;
    target.userFriendsSearchLay = null;
    target.userFriendsRv = null;
    target.userFriendsIndexBar = null;
    target.userFriendsTvSideBarHint = null;
    target.userFriendsEmptyView = null;
    target.ll_item = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to target.
    viewLlAddFriend.setOnClickListener(null);
    viewLlAddFriend = null;
    viewLlAddPhoneFriend.setOnClickListener(null);
    viewLlAddPhoneFriend = null;
    viewLlAddQqFriend.setOnClickListener(null);
    viewLlAddQqFriend = null;
    viewLlAddWxFriend.setOnClickListener(null);
    viewLlAddWxFriend = null;
    viewToolbarLeftTv.setOnClickListener(null);
    viewToolbarLeftTv = null;

    this.target = null;
  }
}
