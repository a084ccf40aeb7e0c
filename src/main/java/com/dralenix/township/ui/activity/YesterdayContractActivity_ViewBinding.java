/*
 * Binds eight views of a YesterdayContractActivity into its fields and routes clicks on two views
 * to its click(View) method. The constructor finds each required view by id in source and stores
 * both clickable views. Each gets a debounced listener that passes the clicked view on, so click
 * can switch on its id. unbind nulls the target's fields, detaches both listeners and clears
 * target last, so a second call throws IllegalStateException.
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

public class YesterdayContractActivity_ViewBinding<T extends YesterdayContractActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131297088;

  private View view2131297551;

  @UiThread
  public YesterdayContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userFriendsSearchEdit = Utils.findRequiredViewAsType(source, R.id.user_friends_search_edit, "field 'userFriendsSearchEdit'", NoEmojiEditText.class);
    target.userFriendsSearchLay = Utils.findRequiredViewAsType(source, R.id.user_friends_search_lay, "field 'userFriendsSearchLay'", LinearLayout.class);
    target.userFriendsRv = Utils.findRequiredViewAsType(source, R.id.user_friends_rv, "field 'userFriendsRv'", RecyclerView.class);
    target.userFriendsIndexBar = Utils.findRequiredViewAsType(source, R.id.user_friends_indexBar, "field 'userFriendsIndexBar'", IndexBar.class);
    target.userFriendsTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.user_friends_tvSideBarHint, "field 'userFriendsTvSideBarHint'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.userFriendsEmptyView = Utils.findRequiredViewAsType(source, R.id.user_friends_empty_view, "field 'userFriendsEmptyView'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_enter_group, "method 'click'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the activity's switch on its id takes the group-entry
        // branch.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same method handles this view; its id selects the back navigation branch.
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last, so null here means unbind already ran and the view fields below are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userFriendsSearchEdit = null;
    target.userFriendsSearchLay = null;
    target.userFriendsRv = null;
    target.userFriendsIndexBar = null;
    target.userFriendsTvSideBarHint = null;
    target.toolbarRightTv = null;
    target.userFriendsEmptyView = null;
    target.title_name = null;

    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
