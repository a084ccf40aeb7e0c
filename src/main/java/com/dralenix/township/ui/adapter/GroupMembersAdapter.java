/*
 * The data is one flat list with titles and members mixed. getMyItemViewType sorts each entry into
 * a title or member row, and each type has its own holder. Member rows restore their check state
 * from checkedIds, which outlives scrolling and recycling, and report taps, deletes and checks
 * through ItemGroupMemberListen. The base class supplies an empty view with this adapter's message
 * and no bottom row.
 */
package com.dralenix.township.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.SwipeItemLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The members of a group under their section titles (an entry with a name and no user is a
 * title). A member row can be tapped, swiped open to delete, and, with check boxes shown, checked.
 */
public class GroupMembersAdapter extends BaseRVListAdapter<GroupMembersResponse.GroupMember> {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_MEMBER = 2;

    public interface ItemGroupMemberListen {
        void itemMemberClick(GroupMembersResponse.GroupMember member, int pos);

        void itemMemberDeleteClick(GroupMembersResponse.GroupMember member, int pos);

        void itemMemberCheck(GroupMembersResponse.GroupMember member, boolean isChecked);
    }

    private ItemGroupMemberListen listen;
    private boolean showCheckBox;
    /**
     * User ids as strings; the set outlives rebinding and setShowCheckBox, so checks reappear when
     * the boxes are shown again.
     */
    private final Set<String> checkedIds = new HashSet<>();

    public GroupMembersAdapter(List<GroupMembersResponse.GroupMember> datas, ItemGroupMemberListen listen) {
        super(datas);
        this.listen = listen;
        setNoBottomView(true);
        setEmptyMsg("暂无成员");
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Every row is rebound so the box is shown or hidden.
        notifyDataSetChanged();
    }

    @Override
    public int getMyItemViewType(int position) {
        GroupMembersResponse.GroupMember member = getDatas().get(position);
        // A title needs both user id 0 and no head image; an entry with id 0 and an image is still
        // a member row.
        return member.getUserId() == 0 && TextUtils.isEmpty(member.getUserHeadImage()) ? TYPE_TITLE : TYPE_MEMBER;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_group_members_title, parent, false));
        }
        return new MemberHolder(inflater.inflate(R.layout.item_group_members, parent, false));
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GroupMembersResponse.GroupMember member = getDatas().get(position);
        if (holder instanceof TitleHolder) {
            ((TextView) holder.itemView).setText(member.getNickName());
            return;
        }
        MemberHolder h = (MemberHolder) holder;
        ((SwipeItemLayout) h.itemView).close();
        // The remark name wins when set; otherwise the nickname is shown.
        h.name.setText(TextUtils.isEmpty(member.getRemarksName()) ? member.getNickName() : member.getRemarksName());
        // The head image path is joined to the file server path; the default head shows while
        // loading and when loading fails.
        Glide.with(h.image.getContext()).load(MyApplication.appFileServerPath + member.getUserHeadImage())
                .placeholder(R.mipmap.icon_circle_head_default).error(R.mipmap.icon_circle_head_default).into(h.image);
        // The old listener is removed before setChecked, or restoring the state would fire it and
        // add or drop the previous member's id.
        h.check.setOnCheckedChangeListener(null);
        final String id = String.valueOf(member.getUserId());
        h.check.setChecked(checkedIds.contains(id));
        h.check.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // checkedIds is updated before the listener is told.
        h.check.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                checkedIds.add(id);
            } else {
                checkedIds.remove(id);
            }
            if (listen != null) {
                listen.itemMemberCheck(member, isChecked);
            }
        });
        h.content.setOnClickListener(v -> {
            if (listen != null) {
                // Reports the position captured at this bind.
                listen.itemMemberClick(member, position);
            }
        });
        h.delete.setOnClickListener(v -> {
            ((SwipeItemLayout) h.itemView).close();
            if (listen != null) {
                listen.itemMemberDeleteClick(member, position);
            }
        });
    }

    @Override
    public void destory() {
        super.destory();
        listen = null;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TitleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views are looked up once per holder, so item_group_members must contain all five ids.
     */
    static class MemberHolder extends RecyclerView.ViewHolder {
        final View content;
        final CheckBox check;
        final CircleImageView image;
        final TextView name;
        final TextView delete;

        MemberHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.item_group_member_layout);
            check = itemView.findViewById(R.id.item_group_member_check_box);
            image = itemView.findViewById(R.id.item_group_member_user_image);
            name = itemView.findViewById(R.id.item_group_member_user_name);
            delete = itemView.findViewById(R.id.item_group_member_delete);
        }
    }
}
