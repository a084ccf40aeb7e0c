/*
 * Shows a user's friends as a list of rows, each with an avatar, a nickname and a sex icon, and
 * forwards row clicks to a listener. onMyCreateViewHolder inflates one row layout for every
 * position, and the holder binds its views through ButterKnife. onMyBindViewHolder fills the row
 * and attaches this adapter as click listener to both the avatar and the info layout. Each of
 * those views carries its GetFriendsResponse as a tag, and onClick reads that tag back to choose
 * between the avatar callback and the general one. destory drops the listener so that later clicks
 * are ignored.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.GetFriendsResponse;

import java.util.List;

public class UserHomePageFriendAdapter extends BaseRVListAdapter<GetFriendsResponse> implements View.OnClickListener {
    private UserHomePageFriendsListen userHomePageFriendsListen;

    /**
     * The listener may be null; onClick then forwards nothing.
     */
    public UserHomePageFriendAdapter(List<GetFriendsResponse> datas, UserHomePageFriendsListen userHomePageFriendsListen) {
        super(datas);
        this.userHomePageFriendsListen = userHomePageFriendsListen;
        setNoMoreMsg("已无更多好友");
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
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_home_page_friends, parent, false);
        return new UserHomePageFriendsHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserHomePageFriendsHolder friendsHolder = (UserHomePageFriendsHolder) holder;
        // bindData stores the item on the avatar under tag_id1. The plain tag set on the info
        // layout below is a second reference to the same item, and the non-avatar branch of
        // onClick reads it.
        friendsHolder.bindData(getDatas().get(position));
        friendsHolder.itemUserHomePageFriendImage.setOnClickListener(this);
        friendsHolder.itemUserFriendInfoLayout.setTag(getDatas().get(position));
        friendsHolder.itemUserFriendInfoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click is forwarded only when isFastClick returns false and a listener is set. The
        // avatar is recognised by its id and reads the keyed tag. Any other view, here the info
        // layout, must carry the item as its plain tag, or the cast receives null.
        if(!ClickTooQucik.isFastClick()){
            if(userHomePageFriendsListen!=null) {
                if(v.getId() == R.id.item_user_home_page_friend_image){
                    userHomePageFriendsListen.friendsHeadImageClick((GetFriendsResponse) v.getTag(R.id.tag_id1));
                }else
                userHomePageFriendsListen.friendsClick((GetFriendsResponse) v.getTag());
            }
        }
    }

    public interface UserHomePageFriendsListen {

        void friendsHeadImageClick(GetFriendsResponse friendsResponse);
        void friendsClick(GetFriendsResponse friendsResponse);
    }

    @Override
    public void destory() {
        // After this call onClick finds a null listener and does nothing, even for rows that are
        // still on screen.
        super.destory();
        userHomePageFriendsListen = null;
    }

    public static class UserHomePageFriendsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_user_home_page_friend_image)
        ImageView itemUserHomePageFriendImage;
        @BindView(R.id.item_user_home_page_friend_name)
        TextView itemUserHomePageFriendName;
        @BindView(R.id.item_user_home_page_friend_sex)
        ImageView itemUserHomePageFriendSex;
        @BindView(R.id.item_user_friend_info_layout)
        LinearLayout itemUserFriendInfoLayout;

        public UserHomePageFriendsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GetFriendsResponse friendsResponse) {
            // The image URL is the server base path followed by the item's head image path.
            // skipMemoryCache(true) makes Glide bypass its in-memory cache for this request, and a
            // failed load shows the default circle head icon.
            GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath + friendsResponse.getUserHeadImage()).
                    skipMemoryCache(true).error(R.mipmap.icon_circle_head_default).into(itemUserHomePageFriendImage);
            itemUserHomePageFriendImage.setTag(R.id.tag_id1, friendsResponse);
            itemUserHomePageFriendName.setText(friendsResponse.getUserNickName());
            // Only a sex value of 1 gets the male icon; every other value, such as 0 or 2, gets
            // the other icon.
            if (friendsResponse.getSex() == 1) {
                itemUserHomePageFriendSex.setImageResource(R.mipmap.icon_sex_man);
            } else {
                itemUserHomePageFriendSex.setImageResource(R.mipmap.icon_sex_famale);
            }
        }
    }
}
