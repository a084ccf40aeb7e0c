/*
 * Runs a single or group chat screen on the Hyphenate SDK (EMClient). It reads the chat peer as a
 * HuanxinIMBean from the launch bundle, asks HuanXinIMPresenter for the profile or group data,
 * then for message history, and shows the messages through HuanXinIMAdapterNew. Text, voice,
 * image, video and location messages are built here as EMMessage objects and passed to
 * mPresenter.sendMsg along with the adapter's current size, which later comes back as the row
 * index in sendMsgStatus. That send state is mirrored into a DBFlow table so progress and failures
 * survive a reload. Incoming SDK messages, HermesEventBus events and results from child screens
 * all feed the same adapter.
 */
package com.dralenix.township.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldalio.countrymeet.R;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.dralenix.township.api.PermissionResultCallBack;
import com.dralenix.township.api.TSTextWatcher;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.dralenix.township.http.bean.GroupDetailEvent;
import com.dralenix.township.http.bean.GroupEvent;
import com.dralenix.township.http.bean.HuanXinMessageStatusBean;
import com.dralenix.township.http.bean.HuanXinMessageStatusBean_Table;
import com.dralenix.township.http.bean.HuanXinMoreBean;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.bean.HuanxinIMBean_Table;
import com.dralenix.township.http.bean.UserFriendIsDeleteEvent;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.http.response.UserHomePageInfoResponse;
import com.dralenix.township.bean.GetGroupSettingReponse;
import com.dralenix.township.presenter.HuanXinIMPresenter;
import com.cyrotor.kdd.presenter.UserInfoContract;
import com.dralenix.township.ui.adapter.HuanXinEmojiAdapter;
import com.dralenix.township.ui.adapter.HuanXinIMAdapterNew;
import com.dralenix.township.ui.adapter.HuanXinIMContract;
import com.dralenix.township.ui.adapter.HuanXinMoreAdapter;
import com.dralenix.township.ui.widget.EaseVoiceRecorderView;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.EaseDefaultEmojiconDatas;
import com.dralenix.township.utils.EaseSmileUtils;
import com.dralenix.township.utils.FileSizeUtil;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.PermissionPageUtils;
import com.dralenix.township.utils.PermissionUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Description:环信聊天
 *
 */
public class HuanXinIMActivity extends BaseActivity implements HuanXinIMContract.View, View.OnTouchListener
        , SwipeRefreshLayout.OnRefreshListener, EMMessageListener, HuanXinEmojiAdapter.HuanXinEmojiAdapterListen
        , HuanXinMoreAdapter.HuanXinMoreAdapterListen, UserInfoContract.CompressorImgListen
        , HuanXinIMAdapterNew.HuanXinIMAdapterListen {
    /**
     * Values for inpuntMode. itemMoreClick switches between them when entry 84 is tapped, and
     * itemEmojiClick resets the mode to text.
     */
    public static final int InputModeText = 1;
    public static final int InputModeVoice = 2;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.toolbar_left_tv)
    LinearLayout toolbarLeftTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.huanxin_im_rv)
    RecyclerView huanxinImRv;
    @BindView(R.id.huanxin_im_record)
    ImageView imgIMRecord;//录音按钮
    @BindView(R.id.huanxin_im_ed)
    EditText huanxinImEd;
    @BindView(R.id.huanxin_im_emoji_rv)
    RecyclerView huanxinImEmojiRv;
    @BindView(R.id.huanxin_im_more_rv)
    RecyclerView huanxinImMoreRv;//更多布局里
    @BindView(R.id.huanxin_im_send_btn)
    TextView huanxinImSendBtn;
    @BindView(R.id.huanxin_im_swipe_refresh)
    SwipeRefreshLayout huanxinImSwipeRefresh;
    @BindView(R.id.contianer)
    LinearLayout containerLayout;
    @BindView(R.id.huanxin_im_record_btn)
    TextView huanxinImRecordBtn;//录音按钮
    @BindView(R.id.huanxin_im_voice_recorder)
    EaseVoiceRecorderView huanxinImVoiceRecorder;//录音布局
    @BindView(R.id.huanxin_im_emoji)
    ImageView huanxinImEmoji;//表情图标
    @BindView(R.id.huanxin_im_more)
    ImageView huanxinImMore;
    /**
     * Assigned only in setmPresenter. Every load and send path calls it without a null check, so
     * the presenter must have registered itself before any of them runs.
     */
    private HuanXinIMPresenter mPresenter;
    /**
     * Read from the launch bundle in createdViewByBase and set to null when a GroupDetailEvent
     * reports isOk. The chat peer itself is held in friendInfo.
     */
    private HuanxinIMBean huanxinIMBean;
    /**
     * Starts in text mode. itemMoreClick entry 84 and itemEmojiClick are the only places that
     * change it.
     */
    private int inpuntMode = InputModeText;
    private HuanXinIMAdapterNew mAdapter;
    private List<String> urlList;
    private HuanXinMoreAdapter moreAdapter;
    private HuanXinEmojiAdapter emojiAdapter;
    private List<String> urls;
    /**
     * The code passes the literal 101 as the request code for both the camera screen and the group
     * detail screen. onActivityResult treats a 101 result as a camera result when it carries a
     * video or picture path.
     */
    public static final int START_ACTIVITY_FOR_VIDEO = 101;
    /**
     * When true, getConversation keeps every converted entry, including null ones for unknown
     * group senders, and skips restoring the stored send status.
     */
    private boolean isDelete;
    public static final int START_ACTIVITY_FOR_PICTRUE = 102;
    /**
     * The chat peer. In a single chat it is the friend, and in a group chat getUserId holds the
     * group id, which also serves as the conversation id. It is loaded in onResume, replaced in
     * onNewIntent, and updated and persisted in place from profile and group responses.
     */
    private HuanxinIMBean friendInfo;

    /**
     * True for a single chat and false for a group, read from KEY_TYPE. It picks the header icon,
     * which info request is made, whether @-mention handling runs, and how the sender of a message
     * is resolved.
     */
    private boolean chatTypeIsChat;
    List<String> urlData = new ArrayList<>();
    @BindView(R.id.inputContainer)
    LinearLayout inputContainer;
    /**
     * Looked up again on every onPause so that all messages with this peer are marked read when
     * the screen is left.
     */
    private EMConversation conversation;
    /**
     * Taken from the group id of the members in the last member response. It is passed to the
     * member picker opened for @ mentions and stays 0 until members arrive.
     */
    private long groupId;
    /**
     * Maps a sender's user id, as a string, to their member record so that group messages can show
     * a nickname and avatar. The keys are strings to match EMMessage.getFrom(). The map is created
     * on the first member response and added to on later ones.
     */
    private HashMap<String, GroupMembersResponse.GroupMember> groupMemberDtos;
    private GroupMembersResponse.GroupMember groupMember;

    /**
     * Stored send states for messages to this peer, loaded in initIMInfo. getConversation and
     * getConversationMore copy the progress and status onto beans whose message id matches.
     */
    List<HuanXinMessageStatusBean> messageStatusBeans;

    /**
     * parenth is the bottom of the visible window frame seen on the first layout pass and serves
     * as the baseline for detecting the keyboard. turnON records whether the keyboard is currently
     * considered shown, so each transition fires only once.
     */
    private int parenth = 0;
    private boolean turnON = false;
    private GetGroupSettingReponse groupSettingReponse;
    /**
     * Runs the delayed send of forwarded images. handlerFlag starts at 0, becomes 1 once a
     * forwarded send has run, and onDestroy passes it to removeMessages as the message code.
     */
    Handler handler = new Handler();
    private int handlerFlag;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_huanxin_im;
    }

    /**
     * Views must be bound before anything touches them. The activity registers on the bus before
     * reading data so that sticky events can reach it. mPresenter is only set through
     * setmPresenter, so constructing the presenter must assign it before start() is called on the
     * next line.
     */
    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        HermesEventBus.getDefault().register(this);
        huanxinIMBean = (HuanxinIMBean) getBundle().getSerializable(Constans.KEY_DATA);
        //初始化逻辑层
        new HuanXinIMPresenter(this);
        //出发逻辑
        mPresenter.start();
        addLayoutListener(containerLayout, huanxinImEd);

        callPermission();
    }

    /**
     * Asks for the microphone permission up front. A denial shows a toast and finishes the
     * activity, so the chat cannot be used without recording permission. The rationale callback
     * shows the first permission name as a toast.
     */
    private void callPermission() {
        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.RECORD_AUDIO}, 100, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied(String... permission) {
                ToastUtil.showToastShort("发语音需要录音权限");
                finish();
            }

            @Override
            public void onRationalShow(String... permission) {
                ToastUtil.showToastShort(permission[0]);
            }
        });
    }


    @Override
    public boolean isActive() {
        return false;
    }


    /**
     * The conversation id is the peer's user id as text, so marking all messages read here also
     * covers group conversations keyed by group id.
     */
    @Override
    protected void onPause() {
        super.onPause();
        conversation = EMClient.getInstance().chatManager().getConversation("" + friendInfo.getUserId());

        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * Unregisters from the bus and removes the SDK message listener so that callbacks stop
     * reaching this destroyed activity. It also clears every sticky event, GroupEvent included, so
     * that a later chat screen does not replay a forwarded image. The adapter is then released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().removeAllStickyEvents();
        HermesEventBus.getDefault().removeStickyEvent(GroupEvent.class);
        HermesEventBus.getDefault().unregister(this);
        handler.removeMessages(handlerFlag);
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (null != mAdapter) {
            mAdapter.destory();
            mAdapter = null;
        }
        if (null != mAdapter) {
            mAdapter.destory();
            mAdapter = null;
        }
    }

    /**
     * Fires when any friend is deleted, but acts only when the deleted id equals the current peer.
     * In that case it deletes the local conversation together with its messages (the second
     * argument is true) and leaves the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendEvent(UserFriendIsDeleteEvent event) {
        if (event != null) {
            if (event.getDeleteFriendId() == friendInfo.getUserId()) {
                EMClient.getInstance().chatManager().deleteConversation("" + friendInfo.getUserId(), true);
                goBackByQuick();
            }
        }
    }

    /**
     * Forwards an image received through the bus. When isType is false the image goes to a group,
     * and otherwise it goes to a friend. The message is built at once but sent 100 ms later on the
     * main looper, and the adapter size read at that moment becomes the index that sendMsgStatus
     * will update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCoversation(GroupEvent event) {
        Log.e("handlerFlag", handlerFlag + "");
        if (null != event) {
            if (event != null) {
                Log.e("GroupEvent", event.isType() + "=" + event.getImgUrl() + "=" + "=" + event.getFriendPinyin() + "=" + event.getResponse() + event.getFriendPinyin());
                /*创建一个发送图片消息，第一个参数：代表要发送的图片的uri或local path，第二个参数：是否发送原图。
                第三个参数：接收方的username*/
                EMMessage emMessage;

                /**type为false时发送到群，否则发送给好友*/
                if (!event.isType()) {
                    // A group recipient is addressed by its hxId, while the group id, name and
                    // avatar go to sendMsg separately.
                    emMessage = EMMessage.createImageSendMessage(event.getImgUrl(), false, "" + event.getResponse().getHxId());
                } else {
                    emMessage = EMMessage.createImageSendMessage(event.getImgUrl(), false, "" + event.getFriendPinyin().getUserId());
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handlerFlag = 1;
                        if (!event.isType()) {

                            /*发送消息*/
                            mPresenter.sendMsg(emMessage, event.isType(), event.getResponse().getGroupId(), event.getResponse().getGroupName(), event.getResponse().getGroupHeadImage(), mAdapter.getDatas().size());
                        } else {
                            mPresenter.sendMsg(emMessage, event.isType(), event.getFriendPinyin().getUserId(), event.getFriendPinyin().getUserNickName(), event.getFriendPinyin().getUserHeadImage(), mAdapter.getDatas().size());
                        }
                    }
                }, 100);


            }
        }
    }

    /**
     * This handler has no thread mode, so with the greenrobot default it runs on the thread that
     * posted the event, yet it updates views. Non-empty names and avatars overwrite friendInfo.
     * When isOk is set, the message list is replaced by an empty adapter, and the changes are
     * saved through update().
     */
    @Subscribe
    public void onGroupDetailEvent(GroupDetailEvent event) {

        if (null != event) {
            if (!TextUtils.isEmpty(event.getGroupName())) {
                friendInfo.setUserName(event.getGroupName());
                title_name.setText(friendInfo.getUserName());
            }
            if (!TextUtils.isEmpty(event.getGroupHeadImage())) {
                friendInfo.setUserHeardImage(event.getGroupHeadImage());
            }
            if (event.isOk()) {
                huanxinIMBean = null;
                mAdapter = new HuanXinIMAdapterNew(new ArrayList<HuanxinIMBean>(), this);
                huanxinImRv.setAdapter(mAdapter);
            }
            friendInfo.update();
        }
    }

    @Override
    protected void onClickTitleBack() {
        goBackByQuick();
    }

    /**
     * Switches chats only when the new bundle names a different peer id, so reopening the same
     * chat keeps the current list. groupSettingReponse is replaced on every intent that carries
     * extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null == intent || null == intent.getExtras()) {
            return;
        }
        HuanxinIMBean newfriendInfo = (HuanxinIMBean) intent.getExtras().getSerializable(Constans.KEY_DATA);
        groupSettingReponse = (GetGroupSettingReponse) intent.getExtras().getSerializable("groupSettingReponse");
        if (friendInfo.getUserId() != newfriendInfo.getUserId()) {
            friendInfo = newfriendInfo;
            chatTypeIsChat = intent.getExtras().getBoolean(Constans.KEY_TYPE);
            initIMInfo();
        }
    }

    /**
     * friendInfo is loaded only while it is still null, so later resumes do not reload the chat.
     * If the bundle has no peer, the method returns without starting any requests.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null == friendInfo) {
            friendInfo = (HuanxinIMBean) getBundle().getSerializable(Constans.KEY_DATA);
            chatTypeIsChat = getBundle().getBoolean(Constans.KEY_TYPE);

            if (null == friendInfo) {
                return;
            }
            initIMInfo();
        }
    }

    /**
     * Sets up the header icon and starts the loading chain. A single chat requests the user
     * profile and a group chat requests the group info, and their presenter callbacks
     * (getIMUserInfo, getIMGroupInfo, getIMGroupMenmberInfo) then request the history.
     */
    private void initIMInfo() {
        if (!chatTypeIsChat) {
            // In a group chat, settingId comes from the activity's launch bundle and is later
            // passed to the group detail screen as groupSettingId.
            settingId = getBundle().getInt("settingId");
            toolbarRightTv.setBackgroundResource(R.mipmap.ic_qz_image);
        } else {
            toolbarRightTv.setBackgroundResource(R.mipmap.ic_head_image);
        }
        //获取会话消息的详情
        if (chatTypeIsChat) {
            mPresenter.getIMUserInfo(friendInfo.getUserId());
        } else {
            mPresenter.getIMGroupInfo(friendInfo.getUserId());
        }

        // DBFlow queryList runs synchronously on this thread. The rows loaded here are only
        // applied once the conversation callbacks arrive.
        messageStatusBeans = SQLite.select()
                .from(HuanXinMessageStatusBean.class)
                .where(HuanXinMessageStatusBean_Table.messageToId.eq("" + friendInfo.getUserId()))
                .queryList();

    }

    /**
     * Rebuilt after each @ pick as the comma-joined ids of every user mentioned so far.
     */
    private StringBuilder builder;
    private int settingId;

    /**
     * Without a launch bundle it returns before registering the SDK listener or setting up any
     * adapter. The listener added here is removed again in onDestroy.
     */
    @Override
    public void initView() {
        if (null == getBundle()) {
            return;
        }
        EMClient.getInstance().chatManager().addMessageListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        huanxinImRv.setLayoutManager(layoutManager);
        /**
         * 输入的文字监听事件
         */
        huanxinImEd.addTextChangedListener(new TSTextWatcher() {
            // In group chats the mention logic runs first. The send button is then marked selected
            // whenever the field holds any text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!chatTypeIsChat) {
                    atFunction(s, start, before, count);
                }

                if (huanxinImEd.getText().toString().length() == 0) {
                    huanxinImSendBtn.setSelected(false);
                } else {
                    huanxinImSendBtn.setSelected(true);
                }
            }

            // Shows the send button as soon as there is text. Hiding it again is left to
            // onSoftInputHide, and only when the field is empty.
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() > 0) {
                    huanxinImSendBtn.setVisibility(View.VISIBLE);
                    if (huanxinImMore.getVisibility() == View.VISIBLE) {
                        huanxinImSendBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (huanxinImMore.getVisibility() == View.VISIBLE) {
                    }
                }
            }
        });
        huanxinImSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        huanxinImSwipeRefresh.setOnRefreshListener(this);
        //表情
        List<EaseEmojicon> emojicons = new ArrayList<>();
        EaseEmojicon[] easeEmojicons = EaseDefaultEmojiconDatas.getData();
        for (EaseEmojicon easeEmojicon : easeEmojicons) {
            emojicons.add(easeEmojicon);
        }
        if (null == emojiAdapter) {
            huanxinImEmojiRv.setLayoutManager(new GridLayoutManager(this, 7));
            emojiAdapter = new HuanXinEmojiAdapter(emojicons, this);
            huanxinImEmojiRv.setAdapter(emojiAdapter);
        }
        //更多布局
        if (null == moreAdapter) {
            List<HuanXinMoreBean> beans = new ArrayList<>();
            beans.add(new HuanXinMoreBean(84, "", R.mipmap.icon_huanxin_im_recrod));
            beans.add(new HuanXinMoreBean(81, "", R.mipmap.icon_huanxin_im_more_image));
            beans.add(new HuanXinMoreBean(80, "", R.mipmap.icon_huanxin_im_more_camera));
            beans.add(new HuanXinMoreBean(83, "", R.mipmap.icon_huanxin_im_more_location));
            beans.add(new HuanXinMoreBean(85, "", R.mipmap.icon_huanxin_im_emoji));
            huanxinImMoreRv.setLayoutManager(new GridLayoutManager(this, 5));
            moreAdapter = new HuanXinMoreAdapter(beans, this);
            huanxinImMoreRv.setAdapter(moreAdapter);

        }
        // Touches on the hold-to-talk button go to onTouch, which starts the recorder.
        huanxinImRecordBtn.setOnTouchListener(this);
    }

    /**
     * strContent is the field text before the current edit, which atFunction compares against to
     * find deleted text. select_id and listData hold the members picked for @ mentions until the
     * next text send.
     */
    private String strContent;
    private long select_id;
    List<UserBean> listData = new ArrayList<>();

    /**
     * Runs for group chats on every text change. An insertion whose new text is exactly "@" opens
     * the member picker; for example, typing "@" at start 3 with count 1 gives substring(3, 4) =
     * "@", while pasting "a@" does not match. A deletion of exactly the U+2005 character removes
     * the whole mention back to the previous '@'.
     */
    private void atFunction(CharSequence s, int start, int before, int count) {
        String newContent = String.valueOf(s);
        if (before == 0) {
            //输入文字时
            if (newContent.substring(start, start + count).equals("@")) {
                showListDialog();
            }
        } else {
            //删除文字时
            //如果文字为  @人未标识（&#8197）， 就移除这整个文字
            String deleteContent = strContent.substring(start, start + before);
            if (deleteContent.equals("\u2005") && start != 0) {
                //获取最后的@位置
                int lastStart = newContent.lastIndexOf('@', start - 1);
                if (lastStart != -1) {
                    newContent = newContent.substring(0, lastStart) + newContent.substring(start, newContent.length());
                    huanxinImEd.setText(newContent);//重新设定输入框的文字
                    huanxinImEd.setSelection(lastStart);
                }
            }
        }
        strContent = newContent;
    }

    /**
     * A member picked for an @ mention. The userId values become the em_at_list attribute of the
     * next text message.
     */
    class UserBean {
        String userName;
        long userId;
    }

    /**
     * Opens the member list of groupId with request code 100. The picked member comes back in the
     * requestCode 100 branch of onActivityResult.
     */
    private void showListDialog() {
        Intent intent = new Intent(HuanXinIMActivity.this, AllGroupMembersActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putLong("groupId", groupId);
        intent.putExtras(bundle1);
        redirectActivityForResult(intent, 100);

    }


    /**
     * The cast requires the contract presenter to be a HuanXinIMPresenter.
     */
    @Override
    public void setmPresenter(HuanXinIMContract.Presenter presenter) {
        mPresenter = (HuanXinIMPresenter) presenter;
    }

    /**
     * Clicks that come too quickly after the previous one are dropped before any branch runs. In a
     * group chat the header button opens group details for a result, and in a single chat it opens
     * the friend's home page.
     */
    @OnClick({2131296854, 2131296850, 2131296852, 2131296857, 2131297091, 2131296855, 2131297551})
    public void onViewClicked(View view) {
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
            case R.id.huanxin_im_emoji://点击表情
                break;
            case R.id.ll_more:
                if (!chatTypeIsChat) {
                    Intent intent = new Intent(this, GroupDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong(Constans.Key_Id, friendInfo.getUserId());
                    bundle.putInt("groupSettingId", settingId);
                    bundle.putSerializable("huanxinIMBean", friendInfo);
                    bundle.putInt(Constans.KEY_TYPE, 2);
                    bundle.putBoolean(Constans.KEY_FLAG, true);
                    intent.putExtras(bundle);
                    redirectActivityForResult(intent, 101);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong(Constans.Key_Id, friendInfo.getUserId());
                    redirectActivity(UserHomePageActivity.class, bundle);
                }
                break;
            case R.id.huanxin_im_more:
                break;
            case R.id.huanxin_im_record_btn:

                break;
            case R.id.huanxin_im_send_btn:
                String content = huanxinImEd.getText().toString();

                sendTxtMessage(content);

                break;
            default:
                break;
        }
    }

    /**
     * Empty text shows a toast and sends nothing. The recipient is the peer id as text. Mention
     * ids are attached as a JSON array under em_at_list, and listData is cleared so that the next
     * message does not repeat them.
     */
    private void sendTxtMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastShort("发送的内容不能为空");
            return;
        } else {
            EMMessage emMessage = EMMessage.createTxtSendMessage(content, "" + friendInfo.getUserId());
            //获取@的人的 id列表
            List<Long> list = new ArrayList<>();
            if (listData.size() != 0) {
                for (int i = 0; i < listData.size(); i++) {
                    list.add(listData.get(i).userId);
                }
                emMessage.setAttribute("em_at_list", new JSONArray(list));
                listData.clear();
            }

            // The last argument is the adapter size before the send. sendMsgStatus later reads
            // mAdapter.getDatas().get(index), so this only matches if addSendMessage appends the
            // new bean at exactly that position.
            mPresenter.sendMsg(emMessage, chatTypeIsChat, friendInfo.getUserId(), friendInfo.getUserName(), friendInfo.getUserHeardImage(), mAdapter.getDatas().size());

        }
    }


    /**
     * Registered on the record button and, while the emoji panel is open, on the message list.
     * Touches on the list do nothing. Every touch returns false, so the views keep their normal
     * touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.huanxin_im_rv) {
        } else {
            switch (v.getId()) {
                // The permission is requested again on every touch event. Once it is granted, the
                // event goes to the recorder view, whose callback supplies the voice file path and
                // its length for a voice message to the peer.
                case R.id.huanxin_im_record_btn:
                    //权限申请
                    PermissionUtil.getInstance().request(HuanXinIMActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100, new PermissionResultCallBack() {
                        @Override
                        public void onPermissionGranted() {
                            huanxinImVoiceRecorder.onPressToSpeakBtnTouch(v, event,
                                    new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                                        @Override
                                        public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                                            EMMessage message = EMMessage.createVoiceSendMessage(voiceFilePath, voiceTimeLength, "" + friendInfo.getUserId());
                                            mPresenter.sendMsg(message, chatTypeIsChat, friendInfo.getUserId(), friendInfo.getUserName(), friendInfo.getUserHeardImage(), mAdapter.getDatas().size());

                                        }
                                    });
                        }

                        @Override
                        public void onPermissionDenied(String... permission) {
                            ToastUtil.showToastShort("发语音需要录音权限哦");
                            new PermissionPageUtils(HuanXinIMActivity.this).goIntentSetting();
                        }

                        @Override
                        public void onRationalShow(String... permission) {
                            ToastUtil.showToastShort(permission[0]);
                        }
                    });

                    break;

            }
        }
        return false;
    }

    /**
     * Inserts the emoji code at the cursor, using position 0 when there is no selection (-1). The
     * whole text is re-rendered with EaseSmileUtils spans, and the cursor is placed just after the
     * inserted code. Example: "ab" with the cursor at 1 and a four-character code gives "a" + code
     * + "b" with the cursor at 5.
     */
    @Override
    public void itemEmojiClick(EaseEmojicon easeEmojicon) {
        String txt = huanxinImEd.getText().toString();
        int selectstartIndex = huanxinImEd.getSelectionStart();
        int selectstartIndexTmp = Math.max(selectstartIndex, 0);
        StringBuilder stringBuilder = new StringBuilder(txt);
        stringBuilder.insert(selectstartIndexTmp, easeEmojicon.getEmojiText());
        Spannable span = EaseSmileUtils.getSmiledText(this, stringBuilder.toString());
        inpuntMode = InputModeText;//默认输入文字
        huanxinImEd.setVisibility(View.VISIBLE);
        huanxinImRecordBtn.setVisibility(View.GONE);
        huanxinImEd.setText(span, EditText.BufferType.SPANNABLE);//添加表情
        huanxinImEd.setSelection(selectstartIndexTmp + easeEmojicon.getEmojiText().length());//重置光标位置
    }

    /**
     * Dispatches the panel entries by id. Entry 84 swaps the text field and the hold-to-talk
     * button, hands the mode being left to moreAdapter, and redraws item 0. When returning to
     * text, the send button is shown again if the field already has text.
     */
    @Override
    public void itemMoreClick(HuanXinMoreBean huanXinMoreBean) {
        if (huanXinMoreBean.getId() == 84) {
            if (inpuntMode == InputModeText) {
                huanxinImEd.setVisibility(View.GONE);
                huanxinImRecordBtn.setVisibility(View.VISIBLE);
                moreAdapter.setInputMode(InputModeText);
                moreAdapter.notifyItemChanged(0);
                inpuntMode = InputModeVoice;
            } else {
                huanxinImEd.setVisibility(View.VISIBLE);
                huanxinImRecordBtn.setVisibility(View.GONE);
                if (huanxinImEd.getText().length() > 0) {
                    huanxinImSendBtn.setVisibility(View.VISIBLE);
                }
                moreAdapter.setInputMode(InputModeVoice);
                moreAdapter.notifyItemChanged(0);
                inpuntMode = InputModeText;
            }
        } else if (huanXinMoreBean.getId() == 80) {//相机
            // The camera screen's video or photo path comes back with request code 101.
            Intent intent = new Intent(HuanXinIMActivity.this, RecordActivity.class);
            intent.putExtra("FROM", "HuanXinNIM");
            startActivityForResult(intent, 101);
        } else if (huanXinMoreBean.getId() == 81) {//相册
            // Single pick with videos excluded. The chosen path must contain ".jpg" or ".png"
            // anywhere, in any case, and be 5 MB or smaller. The image is then compressed by the
            // presenter, which sends it back through compressorImgListen or CompressorImgs.
            GalleryFinal.setGetVideos(false);
            GalleryFinal.openGallerySingle(1000, false, new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    String photoPath = resultList.get(0).getPhotoPath();
                    if (!photoPath.toLowerCase().contains(".jpg") && !photoPath.toLowerCase().contains(".png")) {
                        ToastUtil.showToastLong("抱歉，当前图片仅支持jpg和png格式，请换一张吧^_^");
                    } else if (FileSizeUtil.getFileOrFilesSize(photoPath, FileSizeUtil.SIZETYPE_MB) > 5) {
                        ToastUtil.showToastShort("图片大小不能超过5Mb哦");
                    } else {
                        mPresenter.CompressorImg(photoPath, HuanXinIMActivity.this);
                    }
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    ToastUtil.showToastShort(errorMsg);
                }
            });
        } else if (huanXinMoreBean.getId() == 85) {//表情
            // Opening the emoji panel hides the soft keyboard first. While the panel is visible,
            // the message list forwards touches to onTouch, and the listener is removed when the
            // panel closes.
            if (huanxinImEmojiRv.getVisibility() == View.GONE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(huanxinImEmoji.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                huanxinImEmojiRv.setVisibility(View.VISIBLE);
                huanxinImRv.setOnTouchListener(this);
            } else {
                huanxinImEmojiRv.setVisibility(View.GONE);
                huanxinImRv.setOnTouchListener(null);
            }
        } else if (huanXinMoreBean.getId() == 83) {//位置
            // Needs location and storage permissions. The map screen is started with request code
            // 10011, but onActivityResult recognizes its reply by resultCode 110011 instead of the
            // request code.
            cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10000, new cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(HuanXinIMActivity.this, BaiduMapActivity.class);
                    startActivityForResult(intent, 10011);
                }

                @Override
                public void onPermissionDenied(String... permission) {
                    ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");
                    new PermissionPageUtils(HuanXinIMActivity.this).goIntentSetting();
                }

                @Override
                public void onRationalShow(String... permission) {
                }
            });
        }
    }

    /**
     * thumbPath is the video file itself. The path must contain ".mp4" or ".3gp" and the file must
     * be smaller than 20 MB. Glide decodes a frame of it into a bitmap, which is written as a
     * quality-100 JPEG into the VideoThum folder under the storage root, named by the current
     * milliseconds, before the message is sent.
     */
    private void sendLocalVideo(String thumbPath, long videoLength) {
        if (!TextUtils.isEmpty(thumbPath) && (thumbPath.toLowerCase().contains(".mp4") || thumbPath.toLowerCase().contains(".3gp"))) {
            double videoSize = FileSizeUtil.getFileOrFilesSize(thumbPath, FileSizeUtil.SIZETYPE_MB);
            Log.e("videoSize", videoSize + "");
            if (videoSize < 20) {
                Glide.with(this).asBitmap().load("file://" + thumbPath)
                        .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        File file = new File(FileUtil.getSdcardRootDirectory() + "VideoThum");
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        File mypath = new File(file, System.currentTimeMillis() + ".jpg");
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(mypath);
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();

                            // videoLength is in milliseconds and the SDK gets whole seconds by
                            // integer division, so 15500 ms is sent as 15.
                            EMMessage emMessage = EMMessage.createVideoSendMessage(thumbPath, mypath.getAbsolutePath(), (int) (videoLength / 1000), "" + friendInfo.getUserId());
                            Log.e("EMMessage", emMessage + "");
                            mPresenter.sendMsg(emMessage, chatTypeIsChat, friendInfo.getUserId(), friendInfo.getUserName(), friendInfo.getUserHeardImage(), mAdapter.getDatas().size());

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                ToastUtil.showToastLong("这个视频太大了，换个小于20Mb的短视频吧");
            }
        } else {

            ToastUtil.showToastLong("抱歉，当前视频仅支持mp4和3gp格式，请换一个吧^_^");
        }

    }

    /**
     * input 处于聊天Activity的根节点
     * 监听键盘显示与隐藏的监听
     */

    public void addLayoutListener(final View main, final View inputView) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        // 获取main在窗体的可视区域
                        main.getWindowVisibleDisplayFrame(rect);
                        int mainInvisibleHeight = rect.bottom;

                        if (parenth == 0) {
                            //若为初始状态，且为键盘关闭状态
                            parenth = mainInvisibleHeight;
                        } else {
                            //若为键盘弹起状态
                            if (parenth > mainInvisibleHeight && !turnON) {
                                Log.e("TAG", " 键盘弹出");
                                //改变menu和发送的状态
                                onSoftInputShow();
                                turnON = true;

                            } else if (parenth <= mainInvisibleHeight && turnON) {
                                onSoftInputHide();//恢复menu的样式
                                turnON = false;
                                Log.e("TAG", " 键盘收起");
                            }
                        }
                    }
                });
    }


    /**
     * Restores the dark input style. The send button is hidden only when the field is empty, so
     * text that was typed keeps it visible.
     */
    private void onSoftInputHide() {
        huanxinImMoreRv.setBackgroundColor(getResources().getColor(R.color.C0E0D1A));
        if (huanxinImEd.getText().length() == 0) {
            huanxinImSendBtn.setVisibility(View.GONE);
        }
        huanxinImEd.setBackgroundResource(R.drawable.bg_grayfc_radius_30);
        huanxinImEd.setTextColor(getResources().getColor(R.color.FAFAFA));
        inputContainer.setBackgroundColor(getResources().getColor(R.color.C0E0D1A));
    }


    /**
     * Switches the input area to the light style while the keyboard is up. The text color ends up
     * as C252433 because that value is set last.
     */
    private void onSoftInputShow() {

        huanxinImMoreRv.setBackgroundColor(getResources().getColor(R.color.white));
        huanxinImSendBtn.setVisibility(View.VISIBLE);
        huanxinImEd.setBackgroundColor(getResources().getColor(R.color.white));
        huanxinImEd.setTextColor(getResources().getColor(R.color.FAFAFA));
        inputContainer.setBackgroundColor(getResources().getColor(R.color.white));
        huanxinImEd.setTextColor(getResources().getColor(R.color.C252433));
    }

    /**
     * Animates translationY from fromY to toY over duration milliseconds, starting immediately.
     */
    public void moveNavigationback(View moveView, int fromY, int toY, int duration) { //fromY, toY:可以为正负数，分别表示向下和向上移动多少距离
        ObjectAnimator animator = ObjectAnimator.ofFloat(moveView, "translationY", fromY, toY);
        animator.setDuration(duration);
        animator.start();
    }


    /**
     * On failure, the username argument carries the text shown in the toast.
     */
    @Override
    public void loginHuanXin(boolean success, String username) {
        if (!success) {
            ToastUtil.showToastShort(username);
        }
    }

    /**
     * Each compressed path is sent as a separate image message, and each one reads the adapter
     * size at the moment it is sent.
     */
    @Override
    public void CompressorImgs(List<String> filePaths) {
        for (String path : filePaths) {
            compressorImgListen(path);
        }
    }

    /**
     * Sends the compressed file as a non-original image to the peer id. The body cast is not used
     * further here.
     */
    @Override
    public void compressorImgListen(String s) {
        /*创建一个发送图片消息，第一个参数：代表要发送的图片的uri或local path，第二个参数：是否发送原图。
        第三个参数：接收方的username*/
        EMMessage emMessage;
        emMessage = EMMessage.createImageSendMessage(s, false, "" + friendInfo.getUserId());
        EMImageMessageBody imageMessageBody = (EMImageMessageBody) emMessage.getBody();

        /*发送消息*/
        mPresenter.sendMsg(emMessage, chatTypeIsChat, friendInfo.getUserId(), friendInfo.getUserName(), friendInfo.getUserHeardImage(), mAdapter.getDatas().size());

    }

    /**
     * Pulling down asks for 100 older messages before the id of the first loaded message. With
     * nothing loaded, only the spinner is stopped. Otherwise getConversationMore stops it when the
     * result arrives.
     */
    @Override
    public void onRefresh() {
        if (null != friendInfo
                && null != mAdapter
                && null != mAdapter.getDatas()
                && mAdapter.getDatas().size() != 0) {
            mPresenter.getConversationMore("" + friendInfo.getUserId(), mAdapter.getDatas().get(0).getEmMessage().getMsgId(), 100);
        } else {
            huanxinImSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Converts SDK messages into adapter beans. A message is the user's own when its sender equals
     * the current user id. In a single chat other senders are shown with friendInfo, and in a
     * group chat they need an entry in groupMemberDtos, otherwise the bean stays null and is
     * dropped unless isDelete is set. Stored send states are then copied onto matching beans.
     */
    @Override
    public void getConversation(List<EMMessage> messages) {
        List<HuanxinIMBean> imBeans = new ArrayList<>();
        if (messages != null) {
            for (EMMessage message : messages) {
                HuanxinIMBean huanxinIMBean = null;
                if (message.getFrom().equals("" + Constans.userInfo.getId())) {//本人的消息
                    huanxinIMBean = new HuanxinIMBean(true, StringUtil.stringToLong(message.getUserName()), Constans.userInfo.getNickName(), Constans.userInfo.getHeadPortrait(), message);
                } else {//其他人的消息
                    if (chatTypeIsChat) {
                        huanxinIMBean = new HuanxinIMBean(false, friendInfo.getUserId(), friendInfo.getUserName(), friendInfo.getUserHeardImage(), message);
                    } else {
                        if (null != groupMemberDtos && groupMemberDtos.containsKey(message.getFrom())) {
                            groupMember = groupMemberDtos.get(message.getFrom());
                            huanxinIMBean = new HuanxinIMBean(false, groupMember.getUserId(), groupMember.getNickName(), groupMember.getUserHeadImage(), message);
                        }
                    }
                }
                if (isDelete) {
                    imBeans.add(huanxinIMBean);
                } else {
                    if (null != huanxinIMBean) {

                        if (null != messageStatusBeans) {
                            for (HuanXinMessageStatusBean messageStatusBean : messageStatusBeans) {
                                if (messageStatusBean.getMessageId().equals(message.getMsgId())) {
                                    huanxinIMBean.setMessageProgress(messageStatusBean.getMessageProgress());
                                    huanxinIMBean.setMessageStatus(messageStatusBean.getMessageStatus());
                                }
                            }
                        }

                        imBeans.add(huanxinIMBean);

                    }


                }
            }
        }
        // Maps each friendly time label to the first index that produces it, so each label is
        // listed once. Example: if messages 0 and 1 give label L1 and message 2 gives L2, the map
        // is {L1: 0, L2: 2}.
        ArrayMap<String, Integer> timeMap = new ArrayMap<>();
        String messageTime;
        int size = imBeans.size();
        for (int i = 0; i < size; i++) {
            messageTime = StringUtil.friendly_time_IM("" + imBeans.get(i).getEmMessage().getMsgTime(), StringUtil.dateFormater5.get());
            if (timeMap.get(messageTime) == null) {
                timeMap.put(messageTime, i);
            }
        }
        // The adapter is replaced rather than refilled. The list scrolls to the last message only
        // when there are more than 5. A non-empty load immediately asks for 100 older messages, so
        // history is extended once without a pull.
        mAdapter = new HuanXinIMAdapterNew(imBeans, this);
        mAdapter.setTimeMap(timeMap);
        huanxinImRv.setAdapter(mAdapter);
        if (imBeans.size() > 5)
            huanxinImRv.scrollToPosition(mAdapter.getDatas().size() - 1);
        if (mAdapter.getDatas().size() > 0) {
            mPresenter.getConversationMore("" + friendInfo.getUserId(), mAdapter.getDatas().get(0).getEmMessage().getMsgId(), 100);
        }
    }

    /**
     * Prepends older messages to the list. Group messages from senders not in the member map are
     * skipped, with a toast for each one.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getConversationMore(List<EMMessage> messages) {
        huanxinImSwipeRefresh.setRefreshing(false);
        if (messages == null || messages.size() < 1) {
            return;
        }
        huanxinIMBeans = new ArrayList<>();
        for (EMMessage message : messages) {
            HuanxinIMBean huanxinIMBean = null;
            if (message.getFrom().equals("" + Constans.userInfo.getId())) {//本人的消息
                huanxinIMBean = new HuanxinIMBean(true, StringUtil.stringToLong(message.getUserName()), Constans.userInfo.getNickName(), Constans.userInfo.getHeadPortrait(), message);

            } else {//其他人的消息
                if (chatTypeIsChat) {
                    huanxinIMBean = new HuanxinIMBean(false, friendInfo.getUserId(), friendInfo.getUserName(), friendInfo.getUserHeardImage(), message);

                } else {
                    if (null != groupMemberDtos && groupMemberDtos.containsKey(message.getFrom())) {
                        groupMember = groupMemberDtos.get(message.getFrom());
                        huanxinIMBean = new HuanxinIMBean(false, groupMember.getUserId(), groupMember.getNickName(), groupMember.getUserHeadImage(), message);
                    } else {
                        ToastUtil.showToastShort("获取群成员信息失败，无法展示聊天记录，请退出稍后重试");
                    }
                }
            }
            if (null != huanxinIMBean) {
                if (null != messageStatusBeans) {
                    for (HuanXinMessageStatusBean messageStatusBean : messageStatusBeans) {
                        if (messageStatusBean.getMessageId().equals(message.getMsgId())) {
                            huanxinIMBean.setMessageProgress(messageStatusBean.getMessageProgress());
                            huanxinIMBean.setMessageStatus(messageStatusBean.getMessageStatus());
                        }
                    }
                }
                huanxinIMBeans.add(huanxinIMBean);
            }
        }
        // The time map is rebuilt over the older messages followed by the current ones, so its
        // indices match the list after the prepend.
        ArrayMap<String, Integer> timeMap = new ArrayMap<>();
        String messageTime;
        List<HuanxinIMBean> allBeans = new ArrayList<>(huanxinIMBeans);
        allBeans.addAll(mAdapter.getDatas());
        int size = allBeans.size();
        for (int i = 0; i < size; i++) {
            messageTime = StringUtil.friendly_time_IM("" + allBeans.get(i).getEmMessage().getMsgTime(), StringUtil.dateFormater5.get());
            if (timeMap.get(messageTime) == null) {
                timeMap.put(messageTime, i);
            }
        }
        int adapterSize = mAdapter.getDatas().size();
        mAdapter.setTimeMap(timeMap);
        mAdapter.addDatas(huanxinIMBeans, 0);
        // Keeps the view on the message that was on top before. Example: 3 older messages added to
        // 10 gives 13 - 10 = 3, the index of the previous first message.
        huanxinImRv.scrollToPosition(mAdapter.getDatas().size() - adapterSize);
    }

    /**
     * The last batch of older messages built by getConversationMore.
     */
    private List<HuanxinIMBean> huanxinIMBeans;

    /**
     * index is the adapter row passed to sendMsg. Status values used: 1 sent, 3 in progress, 2
     * failed. A missing status row is first saved as failed with progress 0, so a send interrupted
     * before its final callback still shows as failed after a reload.
     */
    @Override
    public void sendMsgStatus(boolean isOK, int progress, String event, String errorMsg, int index) {
        HuanxinIMBean bean = mAdapter.getDatas().get(index);
        EMMessage emMessage = bean.getEmMessage();
        //获取数据库数据
        HuanXinMessageStatusBean messageStatusBean = SQLite.select()
                .from(HuanXinMessageStatusBean.class)
                .where(HuanXinMessageStatusBean_Table.messageId.eq(emMessage.getMsgId()))
                .querySingle();
        if (messageStatusBean == null) {
            messageStatusBean = new HuanXinMessageStatusBean();
            messageStatusBean.setMessageId(emMessage.getMsgId());
            messageStatusBean.setMessageProgress(0);
            messageStatusBean.setMessageStatus(2);
            messageStatusBean.setMessageToId("" + friendInfo.getUserId());
            messageStatusBean.save();
        }

        // Success deletes the stored row, so a message without a row counts as sent. The bean is
        // still set to progress 100 and status 1 for the current list.
        if (isOK) {
            //发送成功 从数据库中删除该条数据
            messageStatusBean.delete();
            mAdapter.getDatas().get(index).setMessageProgress(100);
            mAdapter.getDatas().get(index).setMessageStatus(1);
            mAdapter.notifyItemChanged(index);
        } else {
            // Progress from 1 to 100 is stored as in progress, for example 45 gives status 3 with
            // progress 45. A failure with progress 0 or out of that range falls to the failed
            // branch.
            if (progress > 0 && progress < 101) {
                mAdapter.getDatas().get(index).setMessageProgress(progress);
                mAdapter.getDatas().get(index).setMessageStatus(3);
                mAdapter.notifyItemChanged(index);

                messageStatusBean.setMessageStatus(3);
                messageStatusBean.setMessageProgress(progress);
                messageStatusBean.update();
            } else {
                //发送失败
                mAdapter.getDatas().get(index).setMessageProgress(100);
                mAdapter.getDatas().get(index).setMessageStatus(2);
                mAdapter.notifyItemChanged(index);

                messageStatusBean.setMessageProgress(100);
                messageStatusBean.setMessageStatus(2);
                messageStatusBean.update();
            }

        }
    }


    /**
     * Appends the user's own bean for a message being sent and scrolls to it. Clearing the field
     * also fires the text watcher. It then makes sure the peer has a HuanxinIMBean row in the
     * database with its read flag set.
     */
    @Override
    public void addSendMessage(EMMessage emMessage) {
        HuanxinIMBean huanxinIMSendBean = new HuanxinIMBean();
        huanxinIMSendBean.setUserId(Constans.userInfo.getId());
        huanxinIMSendBean.setUserHeardImage(Constans.userInfo.getHeadPortrait());
        huanxinIMSendBean.setSelfSendmessage(true);
        huanxinIMSendBean.setUserName(Constans.userInfo.getNickName());
        huanxinIMSendBean.setEmMessage(emMessage);
        mAdapter.add(huanxinIMSendBean);
        huanxinImRv.scrollToPosition(mAdapter.getDatas().size() - 1);
        huanxinImEd.setText("");
        //更改已读未读时
        HuanxinIMBean bean = SQLite.select()
                .from(HuanxinIMBean.class)
                .where(HuanxinIMBean_Table.userId.eq(friendInfo.getUserId()))
                .querySingle();
        if (bean == null) {
            bean = new HuanxinIMBean();
            bean.setUserId(friendInfo.getUserId());
            bean.setUserName(friendInfo.getUserName());
            bean.setUserHeardImage(friendInfo.getUserHeardImage());
            bean.setRead(true);
            bean.save();
        } else {
            bean.setRead(true);
        }
    }

    /**
     * A non-empty remark name is preferred over the nickname. The history is requested even when
     * the response is null, so the chat still loads without a profile.
     */
    @Override
    public void getIMUserInfo(UserHomePageInfoResponse response) {
        if (response != null) {
            if (response.getRemarksName() != null && response.getRemarksName().length() > 0) {
                friendInfo.setUserName(response.getRemarksName());
            } else {
                friendInfo.setUserName(response.getUserNickName());
            }
            friendInfo.setUserHeardImage(response.getUserHeadImage());
            friendInfo.update();
            title_name.setText(friendInfo.getUserName());
        }
        mPresenter.getConversation("" + friendInfo.getUserId());
    }

    /**
     * On success, the title and the stored peer info take the group name and avatar. Only a null
     * response requests the history here; getIMGroupMenmberInfo also requests it once it has
     * filled the member map.
     */
    @Override
    public void getIMGroupInfo(GroupDetailResponse response) {
        if (response != null) {
            friendInfo.setUserName(response.getGroupName());
            friendInfo.setUserHeardImage(response.getGroupHeadImage());
            friendInfo.update();
            title_name.setText(response.getGroupName());
        } else {
            mPresenter.getConversation("" + friendInfo.getUserId());
        }

    }


    /**
     * Members are keyed by their user id as text to match message senders. The history is
     * requested even when the response has no members, in which case group messages from other
     * users are dropped or skipped while the list is built.
     */
    @Override
    public void getIMGroupMenmberInfo(GroupMembersResponse response) {
        if (response != null && response.getGroupMemberDtos() != null) {
            if (null == groupMemberDtos) {
                groupMemberDtos = new HashMap<>();
            }
            for (GroupMembersResponse.GroupMember groupMember : response.getGroupMemberDtos()) {
                groupId = groupMember.getGroupId();
                groupMemberDtos.put("" + groupMember.getUserId(), groupMember);
            }
        }
        mPresenter.getConversation("" + friendInfo.getUserId());
    }

    /**
     * Dispatch checks resultCode before requestCode. 108 closes this chat whatever screen replied,
     * 110011 is the map reply, and only after those are request codes 100 (mention pick) and 101
     * (camera) checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 108) {
            goBackByQuick();
        } else if (resultCode == 110011) {
            double latitude = data.getDoubleExtra("SendLocationMsgLatitude", 0.0);
            double longittude = data.getDoubleExtra("SendLocationMsgLongitude", 0.0);
            String address = data.getStringExtra("SendLocationMsgAddress");
            // A latitude of 0, which is also the default when the extra is missing, or a negative
            // latitude is reported as a location failure and nothing is sent.
            if (latitude > 0) {
                EMMessage message = EMMessage.createLocationSendMessage(latitude, longittude, address, ""+friendInfo.getUserId());
                mPresenter.sendMsg(message,chatTypeIsChat,friendInfo.getUserId(),friendInfo.getUserName(),friendInfo.getUserHeardImage(),mAdapter.getDatas().size());
            }else {
                ToastUtil.showToastShort("定位失败，无法发送位置");}
        } else if (requestCode == 100) {
            if (null == data) {
            } else {
                // The picked name and a trailing space are appended to the field. builder becomes
                // the comma-joined ids, for example ids 12 and 34 give "12,34". It cannot be empty
                // here because a member was just added.
                String selectName = data.getStringExtra("select_name");
                select_id = data.getLongExtra("select_id", 0);
                UserBean userBean = new UserBean();
                userBean.userName = selectName;
                userBean.userId = select_id;
                listData.add(userBean);
                huanxinImEd.setText(huanxinImEd.getText().toString() + selectName + " ");
                builder = new StringBuilder();
                for (UserBean bean : listData) {
                    builder.append(bean.userId);
                    builder.append(',');
                }
                //删除掉最后一个","
                if (builder.charAt(builder.length() - 1) == ',')
                    builder.deleteCharAt(builder.length() - 1);
                huanxinImEd.setSelection(huanxinImEd.getSelectionEnd() + huanxinImEd.getText().toString().length());
            }
        } else {
            // A video path takes precedence over a picture path. Pictures pass the same extension
            // and 5 MB checks as album picks before they are compressed.
            if (null != data && requestCode == 101) {
                String videoPath = data.getStringExtra("VIDEO_PATH");
                String picturePath = data.getStringExtra("PICTURE_PATH");
                if (videoPath != null && videoPath.length() > 0) {//拍小视频返回
                    // The video duration in milliseconds is what gets passed on as the video length.
                    long size = FileUtil.getVideoDuration(videoPath);
                    sendLocalVideo(videoPath, size);
                } else if (picturePath != null && picturePath.length() > 0) {//拍照片返回
                    //压缩文件
                    if (!picturePath.toLowerCase().contains(".jpg") && !picturePath.toLowerCase().contains(".png")) {
                        ToastUtil.showToastLong("抱歉，当前图片仅支持jpg和png格式，请换一张吧^_^");
                    } else {
                        double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(picturePath, FileSizeUtil.SIZETYPE_MB);
                        if (fileOrFilesSize > 5) {
                            ToastUtil.showToastShort("图片大小不能超过5Mb哦");
                        } else {
                            mPresenter.CompressorImg(picturePath, HuanXinIMActivity.this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills a missing name or avatar from friendInfo before appending the message and scrolling to
     * it.
     */
    @Override
    public void handleMessageReceived(HuanxinIMBean huanxinIMBean) {//处理消息回调
        if (TextUtils.isEmpty(huanxinIMBean.getUserName())) {
            huanxinIMBean.setUserName(friendInfo.getUserName());
        }
        if (TextUtils.isEmpty(huanxinIMBean.getUserHeardImage())) {
            huanxinIMBean.setUserHeardImage(friendInfo.getUserHeardImage());
        }
        mAdapter.add(huanxinIMBean);
        huanxinImRv.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    /**
     * Opens the profile of the message's sender by user id.
     */
    @Override
    public void memberImageClick(HuanxinIMBean huanxinIMBean) {//头像点击事件
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, huanxinIMBean.getUserId());
        redirectActivity(UserPageActivity.class, bundle);
    }

    /**
     * The image viewer receives a list that holds just this one image.
     */
    @Override
    public void messageImageClick(String imgUrl) {//消息图片点击事件
        Bundle bundle = new Bundle();
        List<String> urls = new ArrayList<>();
        urls.add(imgUrl);
        bundle.putSerializable(Constans.KEY_DATA, (Serializable) urls);
        redirectActivity(PhotoViewActivity.class, bundle);
    }

    /**
     * Plays the video at once if its local file exists. Otherwise it registers a status callback
     * and starts an attachment download: progress updates show the loading dialog with a
     * percentage, success opens the player on the same local path, and errors delete the partial
     * file.
     */
    @Override
    public void messageVideoClick(EMMessage info) {//视频点击事件
        EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) info.getBody();
        final String localFilePath = videoMessageBody.getLocalUrl();
        if (localFilePath != null && new File(localFilePath).exists()) {
            Bundle bundle = new Bundle();
            bundle.putString(Constans.KEY_DATA, localFilePath);
            redirectActivityForAnima(HttpVideoPalyActivity.class, bundle, R.anim.video_play_activity_enter);
        } else {
            //从云端下
            //开始下视频
            info.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadingDialog(false);
                            Bundle bundle = new Bundle();
                            bundle.putString(Constans.KEY_DATA, localFilePath);
                            redirectActivityForAnima(HttpVideoPalyActivity.class, bundle, R.anim.video_play_activity_enter);
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    showLoadingDialog(false);
                    //下载失败
                    File file = new File(localFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                @Override
                public void onProgress(final int progress, String status) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!loadingDialog.isShowing()) {
                                showLoadingDialog(true);
                            }
                            loadingDialog.setLoadDialogMessage("正在加载中..." + progress + "%");
                        }
                    });
                }
            });
            EMClient.getInstance().chatManager().downloadAttachment(info);

        }
    }

    /**
     * Opens the map screen to display the tapped message's coordinates and address. The same
     * permissions are requested as for sending a location.
     */
    @Override
    public void messageLocationClick(final double latitude, final double longittude, final String address) {//位置点击事件
        cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10000, new cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                Bundle bundle = new Bundle();
                bundle.putDouble("SendLocationMsgLatitude", latitude);
                bundle.putDouble("SendLocationMsgLongitude", longittude);
                bundle.putString("SendLocationMsgAddress", address);
                redirectActivity(BaiduMapActivity.class, bundle);
            }

            @Override
            public void onPermissionDenied(String... permission) {
                ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");
                new PermissionPageUtils(HuanXinIMActivity.this).goIntentSetting();
            }

            @Override
            public void onRationalShow(String... permission) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs on the SDK's callback thread. Every received message goes to the presenter together
     * with the peer id, and the presenter decides what reaches handleMessageReceived.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        //收到消息
        mPresenter.handleMessageReceived(messages, friendInfo.getUserId());
    }

    /**
     * Command messages, read and delivery receipts, recalls and changes are not handled by this
     * screen.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        //收到透传消息
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        //收到已读回执
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        //收到已送达回执
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        //消息被撤回
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        //消息状态变动
    }

    /**
     * Back while the emoji panel is open only closes the panel and brings back the more panel. It
     * returns false without calling super, so the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && huanxinImEmojiRv.getVisibility() == View.VISIBLE){
            huanxinImEmojiRv.setVisibility(View.GONE);
            huanxinImMoreRv.setVisibility(View.VISIBLE);
            return  false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
