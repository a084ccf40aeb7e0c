/*
 * Stores twenty-two views found under the given root in GroupDetailActivity's fields, among them a
 * FrameLayout, two ViewStubs, two CheckBoxes and a UserItemView. It routes taps on eight views to
 * the activity's single onViewClicked through debouncing listeners. Each click view is also kept
 * in a private field here so unbind can detach it. unbind then clears the activity's fields and
 * those listeners, and may run only once.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.UserItemView;

/**
 * Binds GroupDetailActivity's views and click handlers; unbind may run only once.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private GroupDetailActivity target;

  /**
   * Click views kept only so their listeners can be removed in unbind; seven of them are the same
   * views the activity also holds in its own fields.
   */
  private View viewgroup_detail_member_list_count;
  private View viewgroup_detail_applied_for_btn;
  private View viewrl_delete_message;
  private View viewgroup_detail_manager;
  private View viewgroup_detail_introduce_edite;
  private View viewtoolbar_right_tv;
  private View viewrl_item;
  private View viewgroup_detail_area;

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class throws at bind time,
    // so each id here must exist in the activity's layout.
    target.groupDetailViewStubLayout = Utils.findRequiredViewAsType(source, R.id.group_detail_view_stub_layout, "field 'groupDetailViewStubLayout'", FrameLayout.class);
    // Both stubs must still be un-inflated when binding runs, since an inflated ViewStub leaves
    // the view tree and the required lookup would throw; afterwards the fields keep referring to
    // the stubs, not to their inflated content.
    target.groupDetailViewStubCreateSuccess = Utils.findRequiredViewAsType(source, R.id.group_detail_view_stub_create_success, "field 'groupDetailViewStubCreateSuccess'", ViewStub.class);
    target.groupDetailViewStubInfo = Utils.findRequiredViewAsType(source, R.id.group_detail_view_stub_info, "field 'groupDetailViewStubInfo'", ViewStub.class);
    // The cast to UserItemView is checked here, so the layout must declare that view as
    // UserItemView.
    target.groupDetailArea = Utils.findRequiredViewAsType(source, R.id.group_detail_area, "field 'groupDetailArea'", UserItemView.class);
    target.groupDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.group_detail_introduce, "field 'groupDetailIntroduce'", TextView.class);
    target.groupDetailIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.group_detail_introduce_layout, "field 'groupDetailIntroduceLayout'", LinearLayout.class);
    target.groupDetailMembers = Utils.findRequiredViewAsType(source, R.id.group_detail_members, "field 'groupDetailMembers'", RecyclerView.class);
    target.groupDetailAppliedForBtn = Utils.findRequiredViewAsType(source, R.id.group_detail_applied_for_btn, "field 'groupDetailAppliedForBtn'", Button.class);
    target.groupDetailMembersCount = Utils.findRequiredViewAsType(source, R.id.group_detail_members_count, "field 'groupDetailMembersCount'", TextView.class);
    target.groupDetailManager = Utils.findRequiredViewAsType(source, R.id.group_detail_manager, "field 'groupDetailManager'", TextView.class);
    target.groupDetailManagerLayout = Utils.findRequiredViewAsType(source, R.id.group_detail_manager_layout, "field 'groupDetailManagerLayout'", RelativeLayout.class);
    target.groupDetailIntroduceEdite = Utils.findRequiredViewAsType(source, R.id.group_detail_introduce_edite, "field 'groupDetailIntroduceEdite'", TextView.class);
    target.groupDetailMembersCountLayout = Utils.findRequiredViewAsType(source, R.id.group_detail_members_count_layout, "field 'groupDetailMembersCountLayout'", RelativeLayout.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.groupDetailMemberListCount = Utils.findRequiredViewAsType(source, R.id.group_detail_member_list_count, "field 'groupDetailMemberListCount'", TextView.class);
    target.groupDetailMemberListTitle = Utils.findRequiredViewAsType(source, R.id.group_detail_member_list_title, "field 'groupDetailMemberListTitle'", TextView.class);
    target.rl_delete_message = Utils.findRequiredViewAsType(source, R.id.rl_delete_message, "field 'rl_delete_message'", RelativeLayout.class);
    target.group_qr_code = Utils.findRequiredViewAsType(source, R.id.group_qr_code, "field 'group_qr_code'", TextView.class);
    target.group_qr_code_enter = Utils.findRequiredViewAsType(source, R.id.group_qr_code_enter, "field 'group_qr_code_enter'", TextView.class);
    target.group_detail_msg_set_layout = Utils.findRequiredViewAsType(source, R.id.group_detail_msg_set_layout, "field 'group_detail_msg_set_layout'", RelativeLayout.class);
    target.group_detail_set_group_top_check_box = Utils.findRequiredViewAsType(source, R.id.group_detail_set_group_top_check_box, "field 'group_detail_set_group_top_check_box'", CheckBox.class);
    target.group_detail_set_group_mess_check_box = Utils.findRequiredViewAsType(source, R.id.group_detail_set_group_mess_check_box, "field 'group_detail_set_group_mess_check_box'", CheckBox.class);
    // Eight views share onViewClicked, which tells them apart by id. rl_item is the only one
    // without a field in the activity; the other seven are looked up a second time because click
    // views are found apart from fields.
    viewgroup_detail_member_list_count = Utils.findRequiredView(source, R.id.group_detail_member_list_count, "method 'onViewClicked'");
    // A tap that arrives before the previous one has been handled is dropped, so a quick double
    // tap on any of these views reaches onViewClicked once.
    viewgroup_detail_member_list_count.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewgroup_detail_applied_for_btn = Utils.findRequiredView(source, R.id.group_detail_applied_for_btn, "method 'onViewClicked'");
    viewgroup_detail_applied_for_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewrl_delete_message = Utils.findRequiredView(source, R.id.rl_delete_message, "method 'onViewClicked'");
    viewrl_delete_message.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewgroup_detail_manager = Utils.findRequiredView(source, R.id.group_detail_manager, "method 'onViewClicked'");
    viewgroup_detail_manager.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewgroup_detail_introduce_edite = Utils.findRequiredView(source, R.id.group_detail_introduce_edite, "method 'onViewClicked'");
    viewgroup_detail_introduce_edite.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewtoolbar_right_tv = Utils.findRequiredView(source, R.id.toolbar_right_tv, "method 'onViewClicked'");
    viewtoolbar_right_tv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity holds no field for rl_item; this private reference is the only one kept.
    viewrl_item = Utils.findRequiredView(source, R.id.rl_item, "method 'onViewClicked'");
    viewrl_item.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Setting a listener here replaces any click listener the UserItemView had before binding.
    viewgroup_detail_area = Utils.findRequiredView(source, R.id.group_detail_area, "method 'onViewClicked'");
    viewgroup_detail_area.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call trips the check above.
    this.target = null;

    // After this every bound field in the activity is null, so code that runs later, such as a
    // callback arriving after the screen closes, must check before using them.
    target.groupDetailViewStubLayout = null;
    target.groupDetailViewStubCreateSuccess = null;
    target.groupDetailViewStubInfo = null;
    target.groupDetailArea = null;
    target.groupDetailIntroduce = null;
    target.groupDetailIntroduceLayout = null;
    target.groupDetailMembers = null;
    target.groupDetailAppliedForBtn = null;
    target.groupDetailMembersCount = null;
    target.groupDetailManager = null;
    target.groupDetailManagerLayout = null;
    target.groupDetailIntroduceEdite = null;
    target.groupDetailMembersCountLayout = null;
    target.toolbarRightTv = null;
    target.groupDetailMemberListCount = null;
    target.groupDetailMemberListTitle = null;
    target.rl_delete_message = null;
    target.group_qr_code = null;
    target.group_qr_code_enter = null;
    target.group_detail_msg_set_layout = null;
    target.group_detail_set_group_top_check_box = null;
    target.group_detail_set_group_mess_check_box = null;

    // Listeners are removed as well as the references, since clearing the field alone would leave
    // the view still calling into the activity.
    viewgroup_detail_member_list_count.setOnClickListener(null);
    viewgroup_detail_member_list_count = null;

    viewgroup_detail_applied_for_btn.setOnClickListener(null);
    viewgroup_detail_applied_for_btn = null;

    viewrl_delete_message.setOnClickListener(null);
    viewrl_delete_message = null;

    viewgroup_detail_manager.setOnClickListener(null);
    viewgroup_detail_manager = null;

    viewgroup_detail_introduce_edite.setOnClickListener(null);
    viewgroup_detail_introduce_edite = null;

    viewtoolbar_right_tv.setOnClickListener(null);
    viewtoolbar_right_tv = null;

    // rl_item's only cleanup happens here, since the activity never held it.
    viewrl_item.setOnClickListener(null);
    viewrl_item = null;

    // Last listener; after this no field here refers to a view.
    viewgroup_detail_area.setOnClickListener(null);
    viewgroup_detail_area = null;
  }
}
