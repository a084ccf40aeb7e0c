/*
 * Looks up the views of a GroupManageActivity layout under a root view, stores twelve of them in
 * the activity's fields, and sends clicks on five views to the activity's onViewClicked. The
 * constructor does all the lookups and wiring in one pass. The view7f… fields keep the clickable
 * views so unbind can detach their listeners later. unbind clears the activity's fields and those
 * listeners, and a second call throws IllegalStateException.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class GroupManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GroupManageActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View view7f09017b;

  private View view7f0900eb;

  private View view7f090169;

  private View view7f090172;

  private View view7f09024b;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a TextView; the quoted string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.group_manage_edite_info, "field 'groupManageEditeInfo' and method 'onViewClicked'");
    target.groupManageEditeInfo = Utils.castView(view, R.id.group_manage_edite_info, "field 'groupManageEditeInfo'", TextView.class);
    view7f09017b = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored, with no click handling.
    target.groupManageAuthenticationTitle = Utils.findRequiredViewAsType(source, R.id.group_manage_authentication_title, "field 'groupManageAuthenticationTitle'", TextView.class);
    target.groupManageAuthenticationCheckBox = Utils.findRequiredViewAsType(source, R.id.group_manage_authentication_check_box, "field 'groupManageAuthenticationCheckBox'", CheckBox.class);
    target.groupManageAllowInvitationsTitle = Utils.findRequiredViewAsType(source, R.id.group_manage_allow_invitations_title, "field 'groupManageAllowInvitationsTitle'", TextView.class);
    target.groupManageAllowInvitationsCheckBox = Utils.findRequiredViewAsType(source, R.id.group_manage_allow_invitations_check_box, "field 'groupManageAllowInvitationsCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.group_manage_member_count, "field 'groupManageMemberCount' and method 'onViewClicked'");
    target.groupManageMemberCount = Utils.castView(view, R.id.group_manage_member_count, "field 'groupManageMemberCount'", TextView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupManageMemberRv = Utils.findRequiredViewAsType(source, R.id.group_manage_member_rv, "field 'groupManageMemberRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_manage_transfer_group, "field 'groupManageTransferGroup' and method 'onViewClicked'");
    target.groupManageTransferGroup = Utils.castView(view, R.id.group_manage_transfer_group, "field 'groupManageTransferGroup'", TextView.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_manage_dissolution_group, "field 'groupManageDissolutionGroup' and method 'onViewClicked'");
    target.groupManageDissolutionGroup = Utils.castView(view, R.id.group_manage_dissolution_group, "field 'groupManageDissolutionGroup'", TextView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupManageMemberLayoutTitle = Utils.findRequiredViewAsType(source, R.id.group_manage_member_layout_title, "field 'groupManageMemberLayoutTitle'", TextView.class);
    target.groupManageMemberLayout = Utils.findRequiredViewAsType(source, R.id.group_manage_member_layout, "field 'groupManageMemberLayout'", RelativeLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // rl_back gets no activity field; it is bound only so its click reaches onViewClicked.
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
    // Copying to a local and nulling the field first makes any later unbind call fail instead of
    // touching stale views.
    GroupManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupManageEditeInfo = null;
    target.groupManageAuthenticationTitle = null;
    target.groupManageAuthenticationCheckBox = null;
    target.groupManageAllowInvitationsTitle = null;
    target.groupManageAllowInvitationsCheckBox = null;
    target.groupManageMemberCount = null;
    target.groupManageMemberRv = null;
    target.groupManageTransferGroup = null;
    target.groupManageDissolutionGroup = null;
    target.groupManageMemberLayoutTitle = null;
    target.groupManageMemberLayout = null;
    target.title_name = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
