/*
 * Lists phone contacts, each with an avatar, a display name, a phone number and an add-state
 * label, and reports row taps to a PhoneContactItemListen. All rows read from one list: setDatas
 * either refills that list in place or adopts the caller's list, then refreshes the whole view.
 * Each bind tags the row with its UserFriendPinyin so the click lambda can hand that contact back.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.bean.UserFriendPinyin;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机联系人
 */
public class PhoneContactAdapter extends RecyclerView.Adapter implements View.OnClickListener{


    /**
     * Backing list. Once it exists, setDatas keeps this same instance, so callers holding it see
     * the changes. It must be non-null before getItemCount runs.
     */
    List<UserFriendPinyin> list;
    public void setDatas(List<UserFriendPinyin> datas){
        if(list !=null){
            if(null !=datas) {
                // Copy first: if datas is the same object as list, clearing list would also empty
                // datas, and addAll would then add nothing.
                List<UserFriendPinyin> newList = new ArrayList<UserFriendPinyin>();
                newList.addAll(datas);
                list.clear();
                list.addAll(newList);
            }else {
                list.clear();
            }
        }else {
            // With no list yet, the caller's list is adopted by reference, not copied.
            list=datas;
        }
        notifyDataSetChanged();
    }

    public List<UserFriendPinyin> getDatas() {
        return list;
    }
    public interface PhoneContactItemListen{
        /**
         * Receives the contact bound to the tapped row.
         */
        void ItemOnclick(UserFriendPinyin userFriendPinyin);

        void addFriend();
    }
    PhoneContactAdapter.PhoneContactItemListen contactItemListen;

    public PhoneContactAdapter(List<UserFriendPinyin> list, PhoneContactAdapter.PhoneContactItemListen contactItemListen) {
        this.contactItemListen = contactItemListen;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_phone_contact, parent, false);
        PhoneContactAdapter.PhoneContactHolder vs = new PhoneContactAdapter.PhoneContactHolder(view);
        return vs;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhoneContactHolder h = (PhoneContactHolder) holder;
        h.getData(getDatas().get(position));
        // The click lambda reads the contact back from this tag, so it gets the contact last bound
        // to that row view.
        h.itemView.setTag(R.id.tag_id1, getDatas().get(position));
        h.itemView.setOnClickListener(v -> contactItemListen.ItemOnclick((UserFriendPinyin) v.getTag(R.id.tag_id1)));
    }

    protected class PhoneContactHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_user_image)
        CircleImageView item_user_image;
        @BindView(R.id.item_user_name)
        TextView item_user_name;
        @BindView(R.id.item_user_phone)
        TextView item_user_phone;
        @BindView(R.id.tv_add)
        TextView tv_add;//添加朋友

        public PhoneContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void getData(UserFriendPinyin userFriendInfo) {
            // The avatar URL is the file server base path plus the user's head image path. It
            // bypasses Glide's memory cache and shows the default head on error.
            GlideApp.with(itemView.getContext())
                    .load(MyApplication.appFileServerPath +
                           userFriendInfo.getUserHeadImage() )
                    .skipMemoryCache(true)
                    .error(R.mipmap.icon_circle_head_default)
                    .into(item_user_image);
            // The name shows the nickname alone when the user name is null or equal to it,
            // otherwise the nickname with the user name in brackets. For example, nickname Sky and
            // user name Sea give "Sky (Sea)".
            if(userFriendInfo.getUserName()==null){
                item_user_name.setText(userFriendInfo.getUserNickName());
            }else {
                if(userFriendInfo.getUserName().equals(userFriendInfo.getUserNickName())){
                    item_user_name.setText(userFriendInfo.getUserNickName());
                }else {
                    item_user_name.setText(userFriendInfo.getUserNickName() + " (" + userFriendInfo.getUserName() + ")");
                }
            }
            item_user_phone.setText(userFriendInfo.getPhone());
            // Only isExist 1 together with isFriend 1 gives the grey 已添加 label. Every other
            // combination shows the dark 添加 label on the rec_gray background.
            if(userFriendInfo.getIsExist()==1){//用户已存在
                if(userFriendInfo.getIsFriend()==1){//已经是好友状态
                    tv_add.setText("已添加");
                    tv_add.setTextColor(MyApplication.getColorByResId(R.color.gray_99));
                }else {//不是好友状态
                    tv_add.setText("添加");
                    tv_add.setTextColor(MyApplication.getColorByResId(R.color.black_33));
                    tv_add.setBackgroundResource(R.drawable.rec_gray);
                }
            }else {//不是好友状态
                tv_add.setText("添加");
                tv_add.setTextColor(MyApplication.getColorByResId(R.color.black_33));
                tv_add.setBackgroundResource(R.drawable.rec_gray);
            }


        }
    }

    @Override
    public int getItemCount() {
        // The count is the backing list's size, so a null list throws here.
        return list.size();
    }

    @Override
    public void onClick(View v) {
    }
}
