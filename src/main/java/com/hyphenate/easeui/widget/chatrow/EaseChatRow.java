/*
 * Builds one row of the chat list and refills it when the list reuses the row for another message.
 * The constructor stores the context, message, position and adapter before calling onInflateView
 * and then onFindViewById, so both hooks can already read message. iv_userhead is looked up only
 * after both, and stays null when the inflated layout lacks it. setUpView swaps in the new message
 * and position, loads the avatar, then calls onSetUpView; updateView hands a changed message
 * straight to onViewUpdate.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;

/**
 * Base of a chat row: a subclass inflates its layout, finds its views and fills them from the
 * message; the chat list reuses a row for another message through setUpView. A layout with an
 * iv_userhead shows there the sender's avatar the message carries.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected final LayoutInflater inflater;
    protected final Context context;
    protected final Activity activity;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected ImageView userAvatarView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        // Null for a non-Activity context, so subclass code that uses activity must allow for
        // null.
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        // These hooks run inside this constructor, before any subclass field initializer, so a
        // subclass field given a value in its declaration would overwrite what onFindViewById
        // stored.
        onInflateView();
        onFindViewById();
        userAvatarView = findViewById(R.id.iv_userhead);
    }

    /** Shows another message (or the same one again) in this row. */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        if (userAvatarView != null) {
            // A message without from_headportrait loads the empty string; icon_circle_head_default
            // is shown while loading and when loading fails.
            Glide.with(context).load(message.getStringAttribute(EaseConstant.from_headportrait, ""))
                    .placeholder(R.mipmap.icon_circle_head_default).error(R.mipmap.icon_circle_head_default)
                    .into(userAvatarView);
        }
        onSetUpView();
    }

    /** Called when the message's state changed, e.g. after it was sent. */
    public void updateView(EMMessage msg) {
        onViewUpdate(msg);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
