/*
 * Shows group members as rows of avatar plus display name and passes the tapped member to a
 * caller-supplied callback. Each bind stores the member as the row view's tag and sets the adapter
 * itself as that view's click listener; onClick reads the tag back, so the callback receives the
 * member last bound to the tapped row. The list is kept as passed, not copied.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Positions index straight into this list, so its size must match what RecyclerView was told.
     */
    List<GroupMembersResponse.GroupMember> membList;
    public interface ItemOnclick {
        void ItemOnclick(GroupMembersResponse.GroupMember member);
    }

    private ItemOnclick itemOnclick;
    public GroupMemberAdapter(List<GroupMembersResponse.GroupMember> membList, ItemOnclick itemOnclick) {
        this.membList = membList;
        this.itemOnclick = itemOnclick;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_group_memb, parent, false);
        return new AllGroupMembHolder(view);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this holder type is created here, so the check passes for every holder this adapter
        // makes.
        if (holder instanceof AllGroupMembHolder) {
            ((AllGroupMembHolder) holder).bindData(membList.get(position));
            // One listener instance serves all rows; the tag set in bindData tells them apart.
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return membList.size();
    }

    @Override
    public void onClick(View v) {
        // The cast relies on bindData having stored a GroupMember as the tag before any click.
        itemOnclick.ItemOnclick((GroupMembersResponse.GroupMember) v.getTag());
    }
    class AllGroupMembHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_group_member_user_image)
        CircleImageView item_group_member_user_image;
        @BindView(R.id.item_group_member_user_name)
        TextView item_group_member_user_name;



        public AllGroupMembHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
        public void bindData(GroupMembersResponse.GroupMember member){
            itemView.setTag(member);
            // The image URL is the application's file server path prefix joined directly to the
            // member's head image path.
            Glide.with(itemView.getContext()).load(MyApplication.appFileServerPath+member.getUserHeadImage()).into(item_group_member_user_image);
            // The remarks name wins only when non-null and non-empty; an empty remarks name falls
            // back to the nickname.
            if(member.getRemarksName()!= null && member.getRemarksName().length()>0){
                item_group_member_user_name.setText(member.getRemarksName());
            }else{
                item_group_member_user_name.setText(member.getNickName());
            }
        }
    }

}
