package com.cyrotor.kdd.ui.widget;

import android.content.Context;
import android.content.Intent;

import com.cyrotor.kdd.config.Config;

/**
 * The message tab's "+" menu: find friends, or create a group starting from its labels.
 */
public class AddFriendOrGroupDialog extends BottomMenuDialog {

    /** The message screens' package: this widget names them without depending on them. */
    private static final String MESSAGE_PACKAGE = "com.caldalio.countrymeet.ui.message.";

    private Context context;

    public AddFriendOrGroupDialog(Context context) {
        this.context = context;
    }

    public AddFriendOrGroupDialog() {
    }

    @Override
    protected String[] getItems() {
        return new String[]{"添加好友", "创建群聊"};
    }

    @Override
    protected void onItemClick(int index, String item) {
        if (context == null) {
            return;
        }
        if (index == 0) {
            context.startActivity(new Intent().setClassName(context, MESSAGE_PACKAGE + "MessageAddFriendsActivity"));
        } else {
            context.startActivity(new Intent().setClassName(context, MESSAGE_PACKAGE + "AllHobitLabelActivity")
                    .putExtra("type", Config.LABEL_TYPE_CREATE_GROUP));
        }
    }
}
