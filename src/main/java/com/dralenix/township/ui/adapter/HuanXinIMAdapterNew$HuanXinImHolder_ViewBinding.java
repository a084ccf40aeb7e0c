/*
 * Looks up the 26 child views of one chat-message row and stores them in the matching fields of a
 * HuanXinIMAdapterNew.HuanXinImHolder, then clears those fields again on unbind. ButterKnife.bind,
 * called from the holder's constructor, builds this class, so every lookup runs once when the
 * holder is created. unbind can succeed only once, because it nulls target on its first call. The
 * ids and field names here must stay in step with the @BindView annotations on the holder.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

/**
 * Implements Unbinder so that the object ButterKnife.bind returns can later release the holder's
 * view references.
 */
public class HuanXinIMAdapterNew$HuanXinImHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private HuanXinIMAdapterNew.HuanXinImHolder target;

    /**
     * source is the inflated row view. Utils.findRequiredViewAsType throws IllegalStateException,
     * naming the field from the quoted description, when an id is absent under source or the view
     * has another class. A layout change that drops or retypes a view therefore fails here, when
     * the holder is created, rather than later in bindData.
     */
    public HuanXinIMAdapterNew$HuanXinImHolder_ViewBinding(HuanXinIMAdapterNew.HuanXinImHolder target, View source) {

        this.target = target;

        // Each lookup searches only below source, so every id must exist inside the inflated row
        // layout.
        target.itemHuanxinImMsgTime = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_time, "field 'itemHuanxinImMsgTime'", TextView.class);
        target.itemHuanxinImLeftUserImage = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_left_user_image, "field 'itemHuanxinImLeftUserImage'", CircleImageView.class);
        target.itemHuanxinImRightUserImage = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_right_user_image, "field 'itemHuanxinImRightUserImage'", CircleImageView.class);
        target.itemHuanxinImLeftArrow = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_left_arrow, "field 'itemHuanxinImLeftArrow'", ImageView.class);
        target.itemHuanxinImRightArrow = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_right_arrow, "field 'itemHuanxinImRightArrow'", ImageView.class);
        target.itemHuanxinImMsgTxtErrorIcon = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_txt_error_icon, "field 'itemHuanxinImMsgTxtErrorIcon'", ImageView.class);
        target.itemHuanxinImMsgTxt = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_txt, "field 'itemHuanxinImMsgTxt'", TextView.class);
        target.itemHuanxinImMsgTxtLayout = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_txt_layout, "field 'itemHuanxinImMsgTxtLayout'", LinearLayout.class);
        target.itemHuanxinImMsgImage = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_image, "field 'itemHuanxinImMsgImage'", ImageView.class);
        target.itemHuanxinImMsgImageProgress = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_image_progress, "field 'itemHuanxinImMsgImageProgress'", TextView.class);
        target.itemHuanxinImMsgImageLayout = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_image_layout, "field 'itemHuanxinImMsgImageLayout'", CardView.class);
        target.itemHuanxinImMsgVoiceErrorIcon = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_voice_error_icon, "field 'itemHuanxinImMsgVoiceErrorIcon'", ImageView.class);
        target.itemHuanxinImSelfVoiceLength = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_self_voice_length, "field 'itemHuanxinImSelfVoiceLength'", TextView.class);
        target.itemHuanxinImVoice = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_voice, "field 'itemHuanxinImVoice'", ImageView.class);
        target.itemHuanxinImFriendVoiceLength = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_friend_voice_length, "field 'itemHuanxinImFriendVoiceLength'", TextView.class);
        target.itemHuanxinImMsgVoiceLayout = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_voice_layout, "field 'itemHuanxinImMsgVoiceLayout'", LinearLayout.class);
        target.itemHuanxinImVideoImage = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_video_image, "field 'itemHuanxinImVideoImage'", ImageView.class);
        target.itemHuanxinImMsgVideoProgress = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_video_progress, "field 'itemHuanxinImMsgVideoProgress'", TextView.class);
        target.itemHuanxinImMsgVideoPlay = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_video_play, "field 'itemHuanxinImMsgVideoPlay'", ImageView.class);
        target.itemHuanxinImMsgVideoLayout = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_video_layout, "field 'itemHuanxinImMsgVideoLayout'", CardView.class);
        target.itemHuanxinImMsgLocationImage = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_location_image, "field 'itemHuanxinImMsgLocationImage'", ImageView.class);
        target.itemHuanxinImMsgLocationAddress = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_location_address, "field 'itemHuanxinImMsgLocationAddress'", TextView.class);
        target.itemHuanxinImMsgLocationLayout = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_location_layout, "field 'itemHuanxinImMsgLocationLayout'", CardView.class);
        target.itemHuanxinImMsgLayout = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_msg_layout, "field 'itemHuanxinImMsgLayout'", LinearLayout.class);
        target.itemHuanxinImLeftUserName = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_left_user_name, "field 'itemHuanxinImLeftUserName'", TextView.class);
        target.itemHuanxinImRightUserName = Utils.findRequiredViewAsType(source, R.id.item_huanxin_im_right_user_name, "field 'itemHuanxinImRightUserName'", TextView.class);
    }

    @Override
    public void unbind() {

        // Copies target to a local before clearing the field, so the views can still be nulled
        // after this.target is gone; a second call sees null and throws.
        HuanXinIMAdapterNew.HuanXinImHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field so the holder stops referencing the view tree; any later use of
        // these fields, such as a bindData after unbind, would meet null.
        target.itemHuanxinImMsgTime = null;
        target.itemHuanxinImLeftUserImage = null;
        target.itemHuanxinImRightUserImage = null;
        target.itemHuanxinImLeftArrow = null;
        target.itemHuanxinImRightArrow = null;
        target.itemHuanxinImMsgTxtErrorIcon = null;
        target.itemHuanxinImMsgTxt = null;
        target.itemHuanxinImMsgTxtLayout = null;
        target.itemHuanxinImMsgImage = null;
        target.itemHuanxinImMsgImageProgress = null;
        target.itemHuanxinImMsgImageLayout = null;
        target.itemHuanxinImMsgVoiceErrorIcon = null;
        target.itemHuanxinImSelfVoiceLength = null;
        target.itemHuanxinImVoice = null;
        target.itemHuanxinImFriendVoiceLength = null;
        target.itemHuanxinImMsgVoiceLayout = null;
        target.itemHuanxinImVideoImage = null;
        target.itemHuanxinImMsgVideoProgress = null;
        target.itemHuanxinImMsgVideoPlay = null;
        target.itemHuanxinImMsgVideoLayout = null;
        target.itemHuanxinImMsgLocationImage = null;
        target.itemHuanxinImMsgLocationAddress = null;
        target.itemHuanxinImMsgLocationLayout = null;
        target.itemHuanxinImMsgLayout = null;
        target.itemHuanxinImLeftUserName = null;
        target.itemHuanxinImRightUserName = null;
    }
}
