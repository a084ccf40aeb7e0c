/*
 * Looks up four views of a GroupMembersActivity layout under a root view, stores them in the
 * activity's fields, and sends clicks on ll_more and rl_back to the activity's onViewClicked.
 * unbind clears those fields and listeners once; calling it a second time throws
 * IllegalStateException.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  private View view7f090267;

  private View view7f09024b;

  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    // The decor view serves as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMembersActivity_ViewBinding(final GroupMembersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.groupMemberSearchEdit = Utils.findRequiredViewAsType(source, R.id.group_member_search_edit, "field 'groupMemberSearchEdit'", NoEmojiEditText.class);
    target.groupMemberRv = Utils.findRequiredViewAsType(source, R.id.group_member_rv, "field 'groupMemberRv'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // ll_more and rl_back have no activity fields; they are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw instead of touching stale views.
    this.target = null;

    target.toolbarRightTv = null;
    target.groupMemberSearchEdit = null;
    target.groupMemberRv = null;
    target.title_name = null;

    view7f090267.setOnClickListener(null);
    view7f090267 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
