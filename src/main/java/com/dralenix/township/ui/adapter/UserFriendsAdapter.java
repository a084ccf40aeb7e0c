/*
 * Binds friend rows and routes their clicks to a UserFriendItemListen. convert sets the name and
 * avatar and tags the delete button, avatar and row with the friend or its index. It then picks
 * one of two modes from showCheckBox. In plain mode a row click reports friendClick. In check-box
 * mode, friends already in groupMembersId get a disabled box with a fixed icon, and the others get
 * a checkable box whose state comes from selectCheckPostion. There a row click toggles the box, so
 * onCheckedChanged updates the selection and reports friendCheck.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.bean.UserFriendPinyin;
import com.dralenix.township.ui.viewHolder.CityViewHolder;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.ClickTooQucik;

import java.util.ArrayList;
import java.util.List;

public class UserFriendsAdapter extends CommonAdapter<UserFriendPinyin> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private UserFriendItemListen userFriendItemListen;

    /**
     * 是否显示选择框
     */
    private boolean showCheckBox;

    /**
     * 群成员id
     */
    private List<Long> groupMembersId;

    /**
     * 选中集合
     */
    private List<Integer> selectCheckPostion;

    /**
     * Only stores the flag. Rows bound earlier keep the tags of the old mode, while onClick casts
     * the row tag according to the current flag, so the list must be bound again after a change.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /**
     * Matched with contains, so an entry counts only when it equals the friend's getUserId()
     * value.
     */
    public void setGroupMembersId(List<Long> groupMembersId) {
        this.groupMembersId = groupMembersId;
    }

    public UserFriendsAdapter(Context context, int layoutId, List<UserFriendPinyin> entity, UserFriendItemListen userFriendItemListen) {
        super(context, layoutId, entity);
        this.userFriendItemListen = userFriendItemListen;
    }

    @Override
    public void convert(CityViewHolder holder, UserFriendPinyin userFriends) {
        holder.setText(R.id.item_user_home_page_friend_name, userFriends.getUserNickName());
        CircleImageView avatarIv = holder.getView(R.id.item_user_home_page_friend_image);
        avatarIv.setBorderWidth(0);
        GlideApp.with(holder.itemView.getContext()).load(MyApplication.appFileServerPath + userFriends.getUserHeadImage()).
                skipMemoryCache(true).placeholder(R.mipmap.icon_circle_head_default).error(R.mipmap.icon_circle_head_default).into(avatarIv);
        avatarIv.setTag(R.id.tag_id1, userFriends);
        // This is the index of the first element equal to this friend in the adapter's data. The
        // delete button, the box and the selection list all use it, so equal duplicates would all
        // share the first one's index.
        int postion = getDatas().indexOf(userFriends);
        holder.getView(R.id.item_user_home_page_friend_delete).setTag(userFriends);
        holder.getView(R.id.item_user_home_page_friend_delete).setTag(R.id.tag_id1, postion);
        holder.getView(R.id.item_user_home_page_friend_delete).setOnClickListener(this);
        holder.getView(R.id.item_user_home_page_friend_image).setOnClickListener(this);

        if (showCheckBox) {
            // Selection indexes are created lazily the first time check boxes are shown and
            // onCheckedChanged keeps them in step with the boxes.
            if (selectCheckPostion == null) {
                selectCheckPostion = new ArrayList<>();
            }
            //显示选择框
            CheckBox checkBox = holder.getView(R.id.item_user_friend_check_box);
            checkBox.setVisibility(View.VISIBLE);
            if (groupMembersId != null && groupMembersId.contains(userFriends.getUserId())) {
                checkBox.setEnabled(false);
                // The box's own drawable is kept the first time, for a later bind of a friend who
                // can be picked.
                if (checkBox.getTag(R.id.tag_id2) == null) {
                    checkBox.setTag(R.id.tag_id2, CompoundButtonCompat.getButtonDrawable(checkBox));
                }
                checkBox.setButtonDrawable(R.mipmap.icon_create_group_service_select_false);
                // Without a row listener, a tap on a member row does nothing, and the box itself
                // is disabled too.
                holder.getView(R.id.item_user_friend_info_layout).setOnClickListener(null);
            }else {
                checkBox.setEnabled(true);
                if (checkBox.getTag(R.id.tag_id2) != null) {
                    // Puts back the saved drawable when a recycled box last showed the member
                    // icon.
                    checkBox.setButtonDrawable((Drawable) checkBox.getTag(R.id.tag_id2));
                }
                // Detached first so that restoring this row's checked state does not fire
                // onCheckedChanged with the tags of the row the box last showed and change the
                // selection.
                checkBox.setOnCheckedChangeListener(null);
                if (selectCheckPostion.contains(postion)) {
                    checkBox.setChecked(true);
                }else {
                    checkBox.setChecked(false);
                }
                checkBox.setTag(userFriends);
                checkBox.setTag(R.id.tag_id1, postion);
                checkBox.setOnCheckedChangeListener(this);
                // In check-box mode the row's tag is the CheckBox, which onClick clicks. In plain
                // mode the tag is the friend.
                holder.getView(R.id.item_user_friend_info_layout).setTag(checkBox);
                holder.getView(R.id.item_user_friend_info_layout).setOnClickListener(this);
            }
        } else {
            holder.getView(R.id.item_user_friend_info_layout).setTag(userFriends);
            holder.getView(R.id.item_user_friend_info_layout).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a listener or when ClickTooQucik.isFastClick() returns true. The
        // delete button is tested first, then the avatar, whose friend is stored under tag_id1
        // rather than in the default tag.
        if (userFriendItemListen != null && !ClickTooQucik.isFastClick()) {
            if (v.getId() == R.id.item_user_home_page_friend_delete) {
                userFriendItemListen.deleteFriendClick((UserFriendPinyin) v.getTag(), (int) v.getTag(R.id.tag_id1));
            } else {
                if (showCheckBox && v.getId() != R.id.item_user_home_page_friend_image) {
                    CheckBox checkBox = (CheckBox) v.getTag();
                    // performClick toggles the box, which calls onCheckedChanged, so the selection
                    // update and the callback stay in one place.
                    checkBox.performClick();
                }else {
                    if (v.getId() == R.id.item_user_home_page_friend_image) {
                        userFriendItemListen.friendImageClick((UserFriendPinyin) v.getTag(R.id.tag_id1));
                    } else {
                        userFriendItemListen.friendClick((UserFriendPinyin) v.getTag());
                    }
                }
            }

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer checkPostion = (Integer) buttonView.getTag(R.id.tag_id1);
        // selectCheckPostion stays null until convert has run in check-box mode. The listener is
        // still told about the change in that case.
        if (selectCheckPostion != null) {
            if (isChecked) {
                if (!selectCheckPostion.contains(checkPostion)) {
                    selectCheckPostion.add(checkPostion);
                }
            } else {
                // checkPostion is an Integer, so this removes the matching value, not the element
                // at that index. Unboxing it would remove by index instead.
                selectCheckPostion.remove(checkPostion);
            }
        }
        if (userFriendItemListen != null) {
            userFriendItemListen.friendCheck(isChecked, (UserFriendPinyin) buttonView.getTag(), (Integer) buttonView.getTag(R.id.tag_id1));
        }
    }

    public interface UserFriendItemListen {

        void deleteFriendClick(UserFriendPinyin pinyin, int postion);

        void friendClick(UserFriendPinyin userFriends);

        void friendCheck(boolean isChecked, UserFriendPinyin pinyin, int postion);

        void friendImageClick(UserFriendPinyin pinyin);
    }
}
