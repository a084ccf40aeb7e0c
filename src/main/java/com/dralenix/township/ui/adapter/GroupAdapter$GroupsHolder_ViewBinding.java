/*
 * Wires a GroupsHolder to its item layout: it looks up the title TextView and the nested
 * RecyclerView by id, stores them in the holder's fields, and routes taps on the title to
 * onViewClicked through a debouncing listener. unbind reverses this and may run only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class GroupAdapter$GroupsHolder_ViewBinding implements Unbinder {
  private GroupAdapter.GroupsHolder target;

  /**
   * Kept here so that unbind can still detach the click listener after the holder's field has been
   * cleared.
   */
  private View typeTxtView;

  public GroupAdapter$GroupsHolder_ViewBinding(final GroupAdapter.GroupsHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.item_user_group_list_type_txt, "field 'itemUserGroupListTypeTxt' and method 'onViewClicked'");
    target.itemUserGroupListTypeTxt = Utils.castView(view, R.id.item_user_group_list_type_txt, "field 'itemUserGroupListTypeTxt'", TextView.class);
    typeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemUserGroupListRv = Utils.findRequiredViewAsType(source, R.id.item_user_group_list_rv, "field 'itemUserGroupListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupAdapter.GroupsHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUserGroupListTypeTxt = null;
    target.itemUserGroupListRv = null;

    typeTxtView.setOnClickListener(null);
    typeTxtView = null;
  }
}
