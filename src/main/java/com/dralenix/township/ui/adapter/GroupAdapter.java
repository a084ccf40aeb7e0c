/*
 * Shows the user's groups in sections for created, managed and joined groups. Each section row
 * holds a title with a count and a nested list of groups drawn by ItemGroupAdapter. The mode of
 * each GroupAdapterBean picks the view type, and the view type fixes the section title when the
 * holder is created. Tapping a title collapses or expands that section's nested list and swaps its
 * arrow icon. The group listener is handed to every nested adapter and cleared in destory.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.GroupAdapterBean;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.SetTextViewDrawable;

import java.util.List;

public class GroupAdapter extends BaseRVListAdapter<GroupAdapterBean> {
    public static final int GroupType_Owner = 1;
    public static final int GroupType_Admin = 2;
    public static final int GroupType_Join = 3;

    private ItemGroupAdapter.ItemGroupListen itemGroupListen;

    public GroupAdapter(List<GroupAdapterBean> datas, ItemGroupAdapter.ItemGroupListen itemGroupListen) {
        super(datas);
        setNoBottomView(true);
        setEmptyMsg("去发现更多有趣的老乡");
        this.itemGroupListen = itemGroupListen;
    }

    @Override
    public int getMyItemViewType(int position) {
        // Mode 1 maps to owner and mode 2 to admin; any other value, such as 0 or 3, falls through
        // to joined.
        if (getDatas().get(position).getMode() == 1) {
            return GroupType_Owner;
        } else if (getDatas().get(position).getMode() == 2) {
            return GroupType_Admin;
        } else {
            return GroupType_Join;
        }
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
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_user_group_list, parent, false);
        // The title is fixed here rather than on bind. RecyclerView reuses a holder only for its
        // own view type, so a holder's title always matches its section kind.
        if (viewType == GroupType_Owner) {
            return new GroupAdapter.GroupsHolder(view, "我创建的", itemGroupListen);
        } else if (viewType == GroupType_Admin) {
            return new GroupAdapter.GroupsHolder(view, "我管理的", itemGroupListen);
        } else {
            return new GroupAdapter.GroupsHolder(view, "我加入的", itemGroupListen);
        }
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GroupsHolder groupsHolder = (GroupsHolder) holder;
        // The groups list must not be null, because bindData reads its size.
        groupsHolder.bindData(getDatas().get(position).getGroups());
    }


    public static class GroupsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_user_group_list_type_txt)
        TextView itemUserGroupListTypeTxt;
        @BindView(R.id.item_user_group_list_rv)
        RecyclerView itemUserGroupListRv;
        private String title;
        private ItemGroupAdapter.ItemGroupListen itemGroupListen;
        private ItemGroupAdapter itemGroupAdapter;

        public GroupsHolder(View itemView, String title, ItemGroupAdapter.ItemGroupListen itemGroupListen) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemGroupListen = itemGroupListen;
            this.title = title;
            // This text holds only until bindData replaces it with a version that includes the
            // count.
            itemUserGroupListTypeTxt.setText(title);
            itemUserGroupListRv.setLayoutManager(new LinearLayoutManager(
                    itemView.getContext()));
            itemUserGroupListRv.addItemDecoration(new LinearLaySpacingItemDecoration(
                    itemView.getContext(), 1, 1, R.color.gray_F0));
        }

        public void bindData(List<GetUserGroupsResponse> list) {
            // A section with three groups shows the title followed by "(3)".
            itemUserGroupListTypeTxt.setText(title + "(" + list.size() + ")");

            // A new nested adapter is built on every bind, so rebinding a recycled holder fully
            // replaces the previous section's groups.
            itemGroupAdapter = new ItemGroupAdapter(list, itemGroupListen);
            itemUserGroupListRv.setAdapter(itemGroupAdapter);
        }

        @OnClick(R.id.item_user_group_list_type_txt)
        public void onViewClicked(View view) {
            // The collapsed or expanded state lives only in the view's visibility, so a recycled
            // holder keeps the state it had for its previous section.
            if (itemUserGroupListRv.getVisibility() == View.GONE) {
                SetTextViewDrawable.setLeftView((TextView) view,
                        R.mipmap.icon_arrow_down_gray99);
                itemUserGroupListRv.setVisibility(View.VISIBLE);
            } else {
                SetTextViewDrawable.setLeftView((TextView) view,
                        R.mipmap.icon_arrow_right_grayb3);
                itemUserGroupListRv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void destory() {
        super.destory();
        // Dropping the reference means the adapter no longer holds the listener after destory.
        itemGroupListen = null;
    }
}
