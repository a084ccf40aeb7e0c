/*
 * Turns a list of HuanxinIMBean chat messages into RecyclerView rows, inflating
 * item_huanxin_im_msg_new for each row. The adapter creates HuanXinImHolder rows and records each
 * one as a HuanXinIMAdapterHolderListen. On bind it hands the holder its bean, its position and
 * the shared timeMap that decides which rows show a time header. bindData lays out the sender side
 * and one of five message bodies (text, image, voice, video, location), storing click data in view
 * tags. onClick reads those tags back and forwards them to the HuanXinIMAdapterListen given at
 * construction, or plays and marks read a voice message. destory must run when the screen goes
 * away, since it releases every holder's voice presenter and clears the shared state.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldalio.countrymeet.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.presenter.EaseChatVoicePresenter;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.EaseSmileUtils;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds on BaseRVListAdapter, which holds the data list returned by getDatas and calls the onMy*
 * hooks below.
 */
public class HuanXinIMAdapterNew extends BaseRVListAdapter<HuanxinIMBean> {

    /**
     * The click receiver handed to each holder as it is created; destory sets it to null.
     */
    private HuanXinIMAdapterListen adapterListen;
    /**
     * Keeps the listener of the first holder created; it is assigned only in onMyCreateViewHolder.
     */
    private HuanXinIMAdapterHolderListen holderListen;
    /**
     * Every holder's destroy hook, appended as the holder is created, so that destory can release
     * each voice presenter; destory also empties it.
     */
    private final List<HuanXinIMAdapterHolderListen> holderListens=new ArrayList<>();

    /**
     * Maps a formatted message time string to the one row position that shows that time header.
     * The caller supplies it and destory clears it. While it is null, no row shows a header.
     */
    private ArrayMap<String,Integer>timeMap;

    public void setTimeMap(ArrayMap<String, Integer> timeMap) {
        this.timeMap = timeMap;
    }

    /**
     * Hands the message list to the base adapter and turns off its empty and bottom views;
     * adapterListen is passed to every holder as it is created.
     */
    public HuanXinIMAdapterNew(List<HuanxinIMBean> dataList, HuanXinIMAdapterListen adapterListen) {
        super(dataList);
        setNoEmptyView(true);
        setNoBottomView(true);
        this.adapterListen=adapterListen;
    }

    @Override
    public int onAddTopItemCount() {
        // No extra rows are added above the messages.
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        // No extra rows are added below the messages.
        return 0;
    }

    @Override
    public int getMyItemViewType(int position) {
        // Returns the position itself as the view type; onMyCreateViewHolder ignores viewType and
        // always inflates the same layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huanxin_im_msg_new,parent,false);
        HuanXinImHolder huanXinImHolder=new HuanXinImHolder(view,adapterListen);
        // holderListen keeps only the first holder, while every holder still goes into
        // holderListens below.
        if(null==holderListen){
            holderListen=huanXinImHolder.getListen();
        }
        holderListens.add(huanXinImHolder.getListen());
        return huanXinImHolder;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from onMyCreateViewHolder, so the cast holds.
        HuanXinImHolder huanXinImHolder= (HuanXinImHolder) holder;

        // The position passed here is compared with the values in timeMap, so timeMap must use the
        // same positions as getDatas().
        huanXinImHolder.bindData(getDatas().get(position),position,timeMap);

    }

    @Override
    public void destory() {
        // After the base cleanup, each created holder's voice presenter is detached and nulled.
        // Later voice taps then do nothing, because onClick checks the presenter for null.
        super.destory();
        for(HuanXinIMAdapterHolderListen listen:holderListens){
            listen.holderDestory();
        }
        holderListens.clear();
        adapterListen=null;
        // timeMap may never have been set, so only a non-null map is cleared.
        if(null==timeMap){
            return;
        }
        timeMap.clear();
    }

    /**
     * One chat row: ButterKnife binds its views, the holder handles its own clicks, and it serves
     * as its own destroy hook.
     */
    public static class HuanXinImHolder extends RecyclerView.ViewHolder implements View.OnClickListener ,HuanXinIMAdapterHolderListen{

        /**
         * The same listener the adapter was built with; onClick drops every click while it is
         * null.
         */
        private HuanXinIMAdapterListen adapterListen;
        /**
         * Created once per holder in the constructor and nulled by holderDestory; it plays this
         * row's voice messages.
         */
        public EaseChatVoicePresenter easeChatVoicePresenter;
        @BindView(R.id.item_huanxin_im_msg_time)
        TextView itemHuanxinImMsgTime;
        @BindView(R.id.item_huanxin_im_left_user_image)
        CircleImageView itemHuanxinImLeftUserImage;
        @BindView(R.id.item_huanxin_im_right_user_image)
        CircleImageView itemHuanxinImRightUserImage;
        @BindView(R.id.item_huanxin_im_left_arrow)
        ImageView itemHuanxinImLeftArrow;
        @BindView(R.id.item_huanxin_im_right_arrow)
        ImageView itemHuanxinImRightArrow;
        @BindView(R.id.item_huanxin_im_msg_txt_error_icon)
        ImageView itemHuanxinImMsgTxtErrorIcon;
        @BindView(R.id.item_huanxin_im_msg_txt)
        TextView itemHuanxinImMsgTxt;
        @BindView(R.id.item_huanxin_im_msg_txt_layout)
        LinearLayout itemHuanxinImMsgTxtLayout;
        @BindView(R.id.item_huanxin_im_msg_image)
        ImageView itemHuanxinImMsgImage;
        @BindView(R.id.item_huanxin_im_msg_image_progress)
        TextView itemHuanxinImMsgImageProgress;
        @BindView(R.id.item_huanxin_im_msg_image_layout)
        CardView itemHuanxinImMsgImageLayout;
        @BindView(R.id.item_huanxin_im_msg_voice_error_icon)
        ImageView itemHuanxinImMsgVoiceErrorIcon;
        @BindView(R.id.item_huanxin_im_self_voice_length)
        TextView itemHuanxinImSelfVoiceLength;
        @BindView(R.id.item_huanxin_im_voice)
        ImageView itemHuanxinImVoice;
        @BindView(R.id.item_huanxin_im_friend_voice_length)
        TextView itemHuanxinImFriendVoiceLength;
        @BindView(R.id.item_huanxin_im_msg_voice_layout)
        LinearLayout itemHuanxinImMsgVoiceLayout;
        @BindView(R.id.item_huanxin_im_video_image)
        ImageView itemHuanxinImVideoImage;
        @BindView(R.id.item_huanxin_im_msg_video_progress)
        TextView itemHuanxinImMsgVideoProgress;
        @BindView(R.id.item_huanxin_im_msg_video_play)
        ImageView itemHuanxinImMsgVideoPlay;
        @BindView(R.id.item_huanxin_im_msg_video_layout)
        CardView itemHuanxinImMsgVideoLayout;
        @BindView(R.id.item_huanxin_im_msg_location_image)
        ImageView itemHuanxinImMsgLocationImage;
        @BindView(R.id.item_huanxin_im_msg_location_address)
        TextView itemHuanxinImMsgLocationAddress;
        @BindView(R.id.item_huanxin_im_msg_location_layout)
        CardView itemHuanxinImMsgLocationLayout;
        @BindView(R.id.item_huanxin_im_msg_layout)
        LinearLayout itemHuanxinImMsgLayout;
        @BindView(R.id.item_huanxin_im_left_user_name)
        TextView itemHuanxinImLeftUserName;
        @BindView(R.id.item_huanxin_im_right_user_name)
        TextView itemHuanxinImRightUserName;

        public HuanXinImHolder(View itemView, HuanXinIMAdapterListen listen) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemHuanxinImLeftUserImage.setBorderWidth(0);
            itemHuanxinImRightUserImage.setBorderWidth(0);
            if(null==easeChatVoicePresenter){
                easeChatVoicePresenter=new EaseChatVoicePresenter(itemView.getContext());
            }
            adapterListen=listen;
        }


        @Override
        public void holderDestory() {
            // Called for each holder from the adapter's destory; once the presenter is null, the
            // voice branch of onClick skips playback.
            easeChatVoicePresenter.onDetachedFromWindow();
            easeChatVoicePresenter=null;
        }

        @Override
        public void onClick(View v) {
            // Drops the tap when ClickTooQucik.isFastClick returns true or no listener is set;
            // otherwise it routes by view id, using the values bindData stored in tags.
            if(ClickTooQucik.isFastClick() || null==adapterListen){
                return;
            }
            switch (v.getId()){
                case R.id.item_huanxin_im_left_user_image:
                    // Only the left avatar is given this listener, so only messages from others
                    // reach memberImageClick.
                    adapterListen.memberImageClick((HuanxinIMBean)v.getTag(R.id.tag_id1));
                    break;
                case R.id.item_huanxin_im_msg_video_layout:
                    adapterListen.messageVideoClick((EMMessage) v.getTag(R.id.tag_id1));
                    break;
                case R.id.item_huanxin_im_msg_image_layout:
                    // The tag holds the remote image URL or, if that is empty, the local path, as
                    // set in the image branch of bindData.
                    adapterListen.messageImageClick((String) v.getTag(R.id.tag_id1));
                    break;
                case R.id.item_huanxin_im_voice:

                    // The voice view's plain tag is the bean, and tag_id1 is the friend
                    // voice-length TextView; bindData sets both.
                    if(null!=easeChatVoicePresenter){
                        easeChatVoicePresenter.play((HuanxinIMBean)v.getTag(),(ImageView) v );
                        // Playback starts before the read check, so the first tap both plays the
                        // message and marks it read.
                        EMMessage msg =((HuanxinIMBean)v.getTag()).getEmMessage();
                        if(msg.isUnread()){
                            // The conversation id is the group (msg.getTo) for group chats and the
                            // sender (msg.getFrom) otherwise; appending "" turns the value into a
                            // String.
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(
                                    (msg.getChatType()== EMMessage.ChatType.GroupChat?msg.getTo():msg.getFrom())+"");
                            if(conversation!=null)
                                conversation.markMessageAsRead(msg.getMsgId());
                            // Removes the unread dot that bindData drew on the voice-length view;
                            // this runs whether or not the conversation was found.
                            SetTextViewDrawable.claearView((TextView)v.getTag(R.id.tag_id1));
                        }
                    }

                    break;
                case R.id.item_huanxin_im_msg_location_layout:
                    // Latitude, longitude and address come from tag_id1, tag_id2 and tag_id3, set
                    // in the location branch; the Double tags unbox into the double parameters.
                    adapterListen.messageLocationClick((Double)v.getTag(R.id.tag_id1),
                            (Double)v.getTag(R.id.tag_id2),(String) v.getTag(R.id.tag_id3));
                    break;
            }
        }

        public void bindData(HuanxinIMBean messagesBean, int positon, ArrayMap<String,Integer>timeMap){
            // StringUtil.friendly_time_IM formats the message time, and the resulting string is
            // the key looked up in timeMap.
            String dateTime= StringUtil.friendly_time_IM(messagesBean.getEmMessage().getMsgTime()+"",StringUtil.dateFormater5.get());
            // The header shows only where timeMap maps this exact string to this position. For
            // example, if rows 3, 4 and 5 all format to the string K and timeMap holds K→3, row 3
            // shows K and rows 4 and 5 hide it. A null map or a missing key also hides the header.
            if(null!=timeMap&&null!=timeMap.get(dateTime)&&timeMap.get(dateTime)==positon){
                itemHuanxinImMsgTime.setVisibility(View.VISIBLE);
                itemHuanxinImMsgTime.setText(dateTime);
            }else{
                itemHuanxinImMsgTime.setVisibility(View.GONE);
            }
            // Own messages sit on the right and others' messages on the left. The avatar and arrow
            // on the unused side are INVISIBLE rather than GONE, so they still take up their
            // space.
            if(messagesBean.isSelfSendmessage()){
                // The avatar URL is the app's file server path with the bean's image path
                // appended.
                Glide.with(itemView.getContext()).load(MyApplication.appFileServerPath+messagesBean.getUserHeardImage())
                        .into(itemHuanxinImRightUserImage);
                itemHuanxinImRightUserImage.setVisibility(View.VISIBLE);
                itemHuanxinImLeftUserImage.setVisibility(View.INVISIBLE);
                itemHuanxinImLeftArrow.setVisibility(View.INVISIBLE);
                itemHuanxinImMsgTxt.setBackgroundResource(R.drawable.bg_huanxin_im_msg_right);
                itemHuanxinImMsgTxt.setTextColor(MyApplication.getColorByResId(R.color.white));
                itemHuanxinImMsgLayout.setGravity(Gravity.RIGHT);
                // The sender name is shown beside the bubble only in group chats.
                if(messagesBean.getEmMessage().getChatType()== EMMessage.ChatType.GroupChat){
                    itemHuanxinImRightUserName.setText(messagesBean.getUserName());
                    itemHuanxinImRightUserName.setVisibility(View.VISIBLE);
                }
                itemHuanxinImLeftUserName.setVisibility(View.GONE);
            }else{
                Glide.with(itemView.getContext()).load(MyApplication.appFileServerPath+messagesBean.getUserHeardImage())
                        .into(itemHuanxinImLeftUserImage);
                // Stores the bean that memberImageClick will receive; the right avatar never gets
                // a listener.
                itemHuanxinImLeftUserImage.setTag(R.id.tag_id1,messagesBean);
                itemHuanxinImLeftUserImage.setOnClickListener(this);
                itemHuanxinImLeftUserImage.setVisibility(View.VISIBLE);
                itemHuanxinImRightUserImage.setVisibility(View.INVISIBLE);
                itemHuanxinImRightArrow.setVisibility(View.INVISIBLE);
                itemHuanxinImMsgTxt.setBackgroundResource(R.drawable.bg_huanxin_im_msg_left);
                itemHuanxinImMsgTxt.setTextColor(MyApplication.getColorByResId(R.color.black));
                itemHuanxinImMsgLayout.setGravity(Gravity.LEFT);
                if(messagesBean.getEmMessage().getChatType()== EMMessage.ChatType.GroupChat){

                    itemHuanxinImLeftUserName.setText(messagesBean.getUserName());
                    itemHuanxinImLeftUserName.setVisibility(View.VISIBLE);
                }
                itemHuanxinImRightUserName.setVisibility(View.GONE);
            }


            EMMessage msg = messagesBean.getEmMessage();
            // Each type branch shows its own body layout and hides the other four, so a holder
            // bound again with a different type shows only the new body.
            if(msg.getType()== EMMessage.Type.TXT){
                EMTextMessageBody txtBody= (EMTextMessageBody) messagesBean.getEmMessage().getBody();
                itemHuanxinImMsgTxtLayout.setVisibility(View.VISIBLE);
                // EaseSmileUtils.getSmiledText turns the message text into a Spannable, which is
                // then set with BufferType.SPANNABLE.
                Spannable span = EaseSmileUtils.getSmiledText(itemView.getContext(), txtBody.getMessage());
                itemHuanxinImMsgTxt.setText(span, TextView.BufferType.SPANNABLE);

                // Status values 2 and 3 both show the error icon; any other value hides it.
                if(messagesBean.getMessageStatus()==2
                        ||messagesBean.getMessageStatus()==3){
                    itemHuanxinImMsgTxtErrorIcon.setVisibility(View.VISIBLE);
                }else{
                    itemHuanxinImMsgTxtErrorIcon.setVisibility(View.GONE);
                }
                itemHuanxinImMsgImageLayout.setVisibility(View.GONE);
                itemHuanxinImMsgVoiceLayout.setVisibility(View.GONE);
                itemHuanxinImMsgVideoLayout.setVisibility(View.GONE);
                itemHuanxinImMsgLocationLayout.setVisibility(View.GONE);
            }else if (msg.getType() == EMMessage.Type.IMAGE){
                EMImageMessageBody imgBody=(EMImageMessageBody) messagesBean.getEmMessage().getBody();
                itemHuanxinImMsgImageLayout.setVisibility(View.VISIBLE);
                String imgUrl=imgBody.getThumbnailUrl();
                if(TextUtils.isEmpty(imgUrl)){
                    imgUrl="file://"+imgBody.getLocalUrl();
                }

                // A custom target sizes the ImageView to match the image before showing it,
                // instead of loading straight into the view.
                Glide.with(itemView.getContext()).load(imgUrl).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady( Drawable resource, Transition<? super Drawable> transition) {
                        // jindu is the short side divided by the long side, so it never exceeds 1
                        // and equals 1 for a square.
                        double jindu=1;
                        double width=resource.getIntrinsicWidth();
                        double height=resource.getIntrinsicHeight();
                        if(width>height){
                            jindu=height/width;
                        }else if(width<height){
                            jindu=width/height;
                        }
                        int maxWidth=ScreenUtils.dip2px(itemView.getContext(),134);
                        int maxHeight=ScreenUtils.dip2px(itemView.getContext(),186);
                        // The long side is pinned to its limit and the short side scaled by jindu.
                        // An 800×400 image gets width 134dp and height 67dp, and a 300×600 image
                        // gets height 186dp and width 93dp, both converted to pixels.
                        if(width>height){
                            width=maxWidth;
                            height=width*jindu;
                        }else if(width<height){
                            height=maxHeight;
                            width=height*jindu;
                        }else{
                            if (width>maxWidth){
                                width=maxWidth;
                                height=maxWidth*jindu;
                            }else if(width>maxHeight){
                                height=maxHeight;
                                width=maxHeight*jindu;
                            }else if(width==height){
                                width=maxWidth;
                                height=maxWidth;
                            }
                        }
                        // The int casts drop any fraction; the new size is written into the
                        // existing layout params, and the drawable is set right after.
                        itemHuanxinImMsgImage.getLayoutParams().width= (int) width;
                        itemHuanxinImMsgImage.getLayoutParams().height= (int) height;
                        itemHuanxinImMsgImage.setImageDrawable(resource);
                    }
                });

                String remoteUrl=imgBody.getRemoteUrl();
                if(TextUtils.isEmpty(remoteUrl)){
                    remoteUrl=imgBody.getLocalUrl();
                }
                itemHuanxinImMsgImageLayout.setTag(R.id.tag_id1,remoteUrl);
                itemHuanxinImMsgImageLayout.setOnClickListener(this);
                // Status 2 shows the failure label. Status 3 with progress below 100 shows the
                // percentage, so progress 45 shows "45%". Anything else, including status 3 at
                // 100, hides the label.
                if(messagesBean.getMessageStatus()==2){
                    itemHuanxinImMsgImageProgress.setText("失败");
                    itemHuanxinImMsgImageProgress.setVisibility(View.VISIBLE);
                }else if(messagesBean.getMessageStatus()==3
                        &&messagesBean.getMessageProgress()<100){
                    // Status 2 sets the text and makes the view visible, so "失败" always shows.
                    if(itemHuanxinImMsgImageProgress.getVisibility()==View.GONE){
                        itemHuanxinImMsgImageProgress.setVisibility(View.VISIBLE);
                    }
                    itemHuanxinImMsgImageProgress.setText(messagesBean.getMessageProgress()+"%");
                }else{
                    itemHuanxinImMsgImageProgress.setVisibility(View.GONE);
                }

                itemHuanxinImMsgTxtLayout.setVisibility(View.GONE);
                itemHuanxinImMsgVoiceLayout.setVisibility(View.GONE);
                itemHuanxinImMsgVideoLayout.setVisibility(View.GONE);
                itemHuanxinImMsgLocationLayout.setVisibility(View.GONE);
            }else if(msg.getType()== EMMessage.Type.VOICE){
                EMVoiceMessageBody voiceMessageBody= (EMVoiceMessageBody) messagesBean.getEmMessage().getBody();
                itemHuanxinImMsgVoiceLayout.setVisibility(View.VISIBLE);
                // The voice bubble grows with the clip length: 20% of the screen width up to a
                // length of 10, plus 10 px for each unit above 10, capped at 60%. On a 1080 px
                // screen, length 5 gives 216, length 25 gives 216 + 150 = 366, and length 60 would
                // give 716, which is capped to 648.
                int minItemWidth= (int) (MyApplication.Screen_Width*0.2);
                int maxItemWidth=(int)(MyApplication.Screen_Width*0.6);
                int length=voiceMessageBody.getLength();
                LinearLayout.LayoutParams vlp=(LinearLayout.LayoutParams) itemHuanxinImVoice.getLayoutParams();
                if(length>10){
                    int increasePage=length-10;
                    int realWidth=minItemWidth+increasePage*10;
                    if(realWidth>maxItemWidth){
                        realWidth=maxItemWidth;
                    }
                    vlp.width=realWidth;
                }else{
                    vlp.width=minItemWidth;
                }
                // Needed because the width was changed on the existing params object; without a
                // new layout pass the new width may not take effect.
                itemHuanxinImVoice.requestLayout();
                // Own clips show the length on the self side, with the right-hand bubble and the
                // icon aligned to the end; others' clips mirror this on the left.
                if(messagesBean.isSelfSendmessage()){
                    itemHuanxinImFriendVoiceLength.setVisibility(View.GONE);
                    itemHuanxinImSelfVoiceLength.setText(voiceMessageBody.getLength()+"''");
                    itemHuanxinImVoice.setBackgroundResource(R.drawable.bg_huanxin_im_msg_right);
                    itemHuanxinImVoice.setImageResource(R.mipmap.ease_chatto_voice_playing);
                    itemHuanxinImVoice.setScaleType(ImageView.ScaleType.FIT_END);
                    itemHuanxinImVoice.setPadding(0,20,30,20);
                    // Only status 2 shows the voice error icon; unlike the text branch, status 3
                    // hides it.
                    if(messagesBean.getMessageStatus()==2){
                        itemHuanxinImMsgVoiceErrorIcon.setVisibility(View.VISIBLE);
                    }else{
                        itemHuanxinImMsgVoiceErrorIcon.setVisibility(View.GONE);
                    }
                }else{
                    itemHuanxinImSelfVoiceLength.setVisibility(View.GONE);
                    itemHuanxinImFriendVoiceLength.setText(voiceMessageBody.getLength()+"''");
                    itemHuanxinImVoice.setBackgroundResource(R.drawable.bg_huanxin_im_msg_left);
                    itemHuanxinImVoice.setImageResource(R.mipmap.ease_chatfrom_voice_playing);
                    itemHuanxinImVoice.setScaleType(ImageView.ScaleType.FIT_START);
                    itemHuanxinImMsgVoiceErrorIcon.setVisibility(View.GONE);
                    itemHuanxinImVoice.setPadding(30,20,0,20);
                    // Unread incoming clips get a red dot drawn above the length text; onClick
                    // removes it after marking the message read.
                    if(messagesBean.getEmMessage().isUnread()){
                        SetTextViewDrawable.setTopView(itemHuanxinImFriendVoiceLength,
                                R.mipmap.icon_huanxin_im_red_circle);

                    }else{
                        SetTextViewDrawable.claearView(itemHuanxinImFriendVoiceLength);
                    }
                }
                // onClick reads both tags: the plain tag for playback and read marking, and
                // tag_id1 for clearing the dot.
                itemHuanxinImVoice.setTag(messagesBean);
                itemHuanxinImVoice.setTag(R.id.tag_id1,itemHuanxinImFriendVoiceLength);
                itemHuanxinImVoice.setOnClickListener(this);

                itemHuanxinImMsgTxtLayout.setVisibility(View.GONE);
                itemHuanxinImMsgImageLayout.setVisibility(View.GONE);
                itemHuanxinImMsgVideoLayout.setVisibility(View.GONE);
                itemHuanxinImMsgLocationLayout.setVisibility(View.GONE);
            }else if(msg.getType()== EMMessage.Type.VIDEO){
                EMVideoMessageBody videoMessageBody= (EMVideoMessageBody) messagesBean.getEmMessage().getBody();
                itemHuanxinImMsgVideoLayout.setVisibility(View.VISIBLE);
                // The local thumbnail is used only when the prefixed path contains ".jpg";
                // otherwise the remote thumbnail URL is loaded.
                String videoImg="file://"+videoMessageBody.getLocalThumb();
                if(!videoImg.contains(".jpg")){
                    videoImg=videoMessageBody.getThumbnailUrl();
                }
                Glide.with(itemView.getContext()).load(videoImg).into(itemHuanxinImVideoImage);
                // messageVideoClick receives the whole EMMessage, not just a URL.
                itemHuanxinImMsgVideoLayout.setTag(R.id.tag_id1,messagesBean.getEmMessage());
                itemHuanxinImMsgVideoLayout.setOnClickListener(this);
                // Status 2 shows the failure text together with the play icon. Status 3 with
                // progress below 100 hides the play icon and shows the percentage. Any other case
                // empties and hides the text and shows the play icon.
                if(messagesBean.getMessageStatus()==2){
                    itemHuanxinImMsgVideoProgress.setText("发送失败");
                    itemHuanxinImMsgVideoProgress.setVisibility(View.VISIBLE);
                    itemHuanxinImMsgVideoPlay.setVisibility(View.VISIBLE);
                }else if(messagesBean.getMessageStatus()==3
                        &&messagesBean.getMessageProgress()<100){
                    itemHuanxinImMsgVideoPlay.setVisibility(View.GONE);
                    itemHuanxinImMsgVideoProgress.setVisibility(View.VISIBLE);
                    itemHuanxinImMsgVideoProgress.setText(messagesBean.getMessageProgress()+"%");
                }else{
                    itemHuanxinImMsgVideoProgress.setText("");
                    itemHuanxinImMsgVideoProgress.setVisibility(View.GONE);
                    itemHuanxinImMsgVideoPlay.setVisibility(View.VISIBLE);
                }

                itemHuanxinImMsgTxtLayout.setVisibility(View.GONE);
                itemHuanxinImMsgImageLayout.setVisibility(View.GONE);
                itemHuanxinImMsgVoiceLayout.setVisibility(View.GONE);
                itemHuanxinImMsgLocationLayout.setVisibility(View.GONE);
            }else if(msg.getType()== EMMessage.Type.LOCATION){
                EMLocationMessageBody locationMessageBody= (EMLocationMessageBody) messagesBean.getEmMessage().getBody();
                itemHuanxinImMsgLocationLayout.setVisibility(View.VISIBLE);
                // Latitude, longitude and address go into tag_id1, tag_id2 and tag_id3; onClick
                // passes them to messageLocationClick.
                itemHuanxinImMsgLocationLayout.setTag(R.id.tag_id1,locationMessageBody.getLatitude());
                itemHuanxinImMsgLocationLayout.setTag(R.id.tag_id2,locationMessageBody.getLongitude());
                itemHuanxinImMsgLocationLayout.setTag(R.id.tag_id3,locationMessageBody.getAddress());
                itemHuanxinImMsgLocationLayout.setOnClickListener(this);
                itemHuanxinImMsgLocationAddress.setText(locationMessageBody.getAddress());
                // Status 2 or 3 shows the same error icon view that the text branch uses.
                if(messagesBean.getMessageStatus()==2
                        ||messagesBean.getMessageStatus()==3){
                    itemHuanxinImMsgTxtErrorIcon.setVisibility(View.VISIBLE);
                }else{
                    itemHuanxinImMsgTxtErrorIcon.setVisibility(View.GONE);
                }

                itemHuanxinImMsgTxtLayout.setVisibility(View.GONE);
                itemHuanxinImMsgImageLayout.setVisibility(View.GONE);
                itemHuanxinImMsgVoiceLayout.setVisibility(View.GONE);
                itemHuanxinImMsgVideoLayout.setVisibility(View.GONE);
            }
        }



        /**
         * Returns the holder itself; the adapter keeps it in holderListens so that destory can
         * call this holder's holderDestory.
         */
        public HuanXinIMAdapterHolderListen getListen(){
            return this;
        }
    }

    /**
     * Screen-level callbacks for row taps; HuanXinImHolder.onClick calls them with the values
     * bindData stored in view tags.
     */
    public interface HuanXinIMAdapterListen{
        void memberImageClick(HuanxinIMBean huanxinIMBean);
        void messageVideoClick(EMMessage emMessage);
        void messageImageClick(String imgUrl);
        void messageLocationClick(double latitude,double longitude,String address);
    }

    /**
     * Implemented by HuanXinImHolder; the adapter's destory calls it on each holder it created.
     */
    public interface HuanXinIMAdapterHolderListen{
        /**
         * 页面销毁
         */
        void holderDestory();
    }
}
