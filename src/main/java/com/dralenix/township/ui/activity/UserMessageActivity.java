/*
 * Shows the user's messages in one RecyclerView, split into six types (0 to 5) chosen from radio
 * buttons in a horizontal bar that can be shown or hidden. The activity is the View side of
 * UserMessageContract: it asks UserMessagePresenter for pages by type, and the presenter answers
 * through getMessages, getNotice, deleteMessage, upMessageStatus and rejectOrAdd. Each type gets
 * its own UserMessageAdapter, built from its first page and then reused and appended to, while
 * mAdapter points at the one last shown and is what paging, read marking and request handling act
 * on. Taps inside the adapters call back into the listener methods here, which open other screens
 * or pass the action to the presenter.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.presenter.UserMessageContract;
import com.dralenix.township.presenter.UserMessagePresenter;
import com.dralenix.township.ui.adapter.UserMessageAdapter;
import com.dralenix.township.ui.adapter.UserMessageNoticeAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;

import java.util.List;

/**
 * 用户通知消息
 */
public class UserMessageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, UserMessageContract.View, UserMessageAdapter.UserMessageHoldler.ItemUserMessageClickListen, UserMessageNoticeAdapter.UserMessagenNoticehHolder.UserMessageNoticeListen {

    @BindView(R.id.user_message_type_all)
    RadioButton userMessageTypeAll;
    @BindView(R.id.user_message_type_friend)
    RadioButton userMessageTypeFriend;
    @BindView(R.id.user_message_type_zan)
    RadioButton userMessageTypeZan;
    @BindView(R.id.user_message_type_comment)
    RadioButton userMessageTypeComment;
    @BindView(R.id.user_message_type_private_letter)
    RadioButton userMessageTypePrivateLetter;
    @BindView(R.id.user_message_type_group)
    RadioButton userMessageTypeGroup;
    @BindView(R.id.user_message_type_radio_group)
    RadioGroup userMessageTypeRadioGroup;
    @BindView(R.id.user_message_type_radio_group_layout)
    HorizontalScrollView userMessageTypeRadioGroupLayout;
    @BindView(R.id.user_message_rv)
    RecyclerView userMessageRv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * One cached adapter per message type (0 all, 1 friend, 2 zan, 3 comment, 4 letter, 5 group),
     * each null until that type's first page arrives in getMessages.
     */
    private UserMessageAdapter allMessagesAdapter;
    private UserMessageAdapter friendMessagesAdapter;
    private UserMessageAdapter zanMessagesAdapter;
    private UserMessageAdapter comentMessagesAdapter;
    private UserMessageAdapter letterMessagesAdapter;
    private UserMessageAdapter groupMessagesAdapter;
    private UserMessageNoticeAdapter mNoticeAdapter;
    /**
     * Adapter of the type last put on screen; the scroll listener, upMessageStatus and the friend
     * and group request handlers all read it.
     */
    private UserMessageAdapter mAdapter;
    /**
     * Adapter that was on screen when a friend or group request was accepted or rejected.
     */
    private UserMessageAdapter mRequestAdapter;
    private UserMessagePresenter mPresenter;

    private MessageButtonDialog messageButtonDialog;
    /**
     * Type of the selected tab, 0 to 5; the scroll listener passes it to the presenter when asking
     * for the next page.
     */
    private int messageType;

    /**
     * listMode  1 列表模式
     */
    private int listMode = 1;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Views must be bound before the presenter starts, because its callbacks write into the
        // bound RecyclerView.
        ButterKnife.bind(this);
        // the presenter registers itself through setmPresenter
        new UserMessagePresenter(this);
        // start() relies on the constructor above having already assigned mPresenter; without that
        // call this line would throw a NullPointerException.
        mPresenter.start();
    }

    @Override
    public void initView() {
        title_name.setText("我的消息");

        userMessageRv.setLayoutManager(new LinearLayoutManager(this));
        userMessageRv.addItemDecoration(new LinearLaySpacingItemDecoration(this, 1, 1, R.color.gray_F0));

        // Infinite scroll for the current tab.
        ListViewScrollListen.addOnScrollListener(userMessageRv, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int newStatus, int lastEnableVisibility) {
                // On status 1 from the scroll helper, the next page is requested for the current
                // type. It is skipped when the current adapter reports no more data, and while the
                // loading dialog is showing, so repeated status reports during that time start no
                // further requests.
                if (newStatus == 1) {
                    if (mAdapter != null && !mAdapter.isNoMoreData()) {
                        boolean isShowing = loadingDialog.isShowing();
                        if (!isShowing) {
                            mPresenter.getMessages(messageType);
                        }
                    }
                }
            }
        });
        userMessageTypeRadioGroup.setOnCheckedChangeListener(this);
        // Type 0 matches the "all" radio button, so the first page requested here ends up in
        // allMessagesAdapter through getMessages(list, 0).
        messageType = 0;
        mPresenter.getMessages(messageType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each adapter is checked for null because types the user never opened have no adapter.
        if (allMessagesAdapter != null) {
            allMessagesAdapter.destory();
            allMessagesAdapter = null;
        }
        if (friendMessagesAdapter != null) {
            friendMessagesAdapter.destory();
            friendMessagesAdapter = null;
        }

        if (zanMessagesAdapter != null) {
            zanMessagesAdapter.destory();
            zanMessagesAdapter = null;
        }

        if (comentMessagesAdapter != null) {
            comentMessagesAdapter.destory();
            comentMessagesAdapter = null;
        }

        if (letterMessagesAdapter != null) {
            letterMessagesAdapter.destory();
            letterMessagesAdapter = null;
        }

        if (groupMessagesAdapter != null) {
            groupMessagesAdapter.destory();
            groupMessagesAdapter = null;
        }

        if (mNoticeAdapter != null) {
            mNoticeAdapter.destory();
            mNoticeAdapter = null;
        }
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @OnClick({R.id.ll_more})
    public void onViewClicked(View view) {
        // Taps that ClickTooQucik judges too fast are ignored, so the filter bar does not flip
        // twice.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_more:
                // Toggles the filter bar. Setting mAdapter back on the list also brings the
                // message list back after getNotice has put the notice adapter on screen, since
                // getNotice leaves mAdapter unchanged.
                if (listMode == 1) {
                    if (userMessageTypeRadioGroupLayout.getVisibility() == View.GONE) {
                        userMessageTypeRadioGroupLayout.setVisibility(View.VISIBLE);
                    } else {
                        userMessageTypeRadioGroupLayout.setVisibility(View.GONE);
                    }
                }
                userMessageRv.setAdapter(mAdapter);
                listMode = 1;
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A type seen before is shown from its cache with no request. A new one only triggers a
        // request, and the screen changes later, when getMessages(list, type) builds the adapter.
        // For example, the first tap on the comment tab sets messageType to 3 and calls
        // getMessages(3), and the reply creates and shows comentMessagesAdapter.
        switch (checkedId) {
            case R.id.user_message_type_all:
                messageType = 0;
                if (allMessagesAdapter == null) {
                    mPresenter.getMessages(0);
                } else {
                    userMessageRv.setAdapter(allMessagesAdapter);
                    mAdapter = allMessagesAdapter;
                }
                break;
            case R.id.user_message_type_friend:
                messageType = 1;
                if (friendMessagesAdapter == null) {
                    mPresenter.getMessages(1);
                } else {
                    userMessageRv.setAdapter(friendMessagesAdapter);
                    mAdapter = friendMessagesAdapter;
                }
                break;
            case R.id.user_message_type_zan:
                messageType = 2;
                if (zanMessagesAdapter == null) {
                    mPresenter.getMessages(2);
                } else {
                    userMessageRv.setAdapter(zanMessagesAdapter);
                    mAdapter = zanMessagesAdapter;
                }
                break;
            case R.id.user_message_type_comment:
                messageType = 3;
                if (comentMessagesAdapter == null) {
                    mPresenter.getMessages(3);
                } else {
                    userMessageRv.setAdapter(comentMessagesAdapter);
                    mAdapter = comentMessagesAdapter;
                }
                break;
            case R.id.user_message_type_private_letter:
                messageType = 4;
                if (letterMessagesAdapter == null) {
                    mPresenter.getMessages(4);
                } else {
                    userMessageRv.setAdapter(letterMessagesAdapter);
                    mAdapter = letterMessagesAdapter;
                }
                break;
            case R.id.user_message_type_group:
                messageType = 5;
                if (groupMessagesAdapter == null) {
                    mPresenter.getMessages(5);
                } else {
                    userMessageRv.setAdapter(groupMessagesAdapter);
                    mAdapter = groupMessagesAdapter;
                }
                break;
        }
        // The bar is hidden after every selection, cached or not.
        userMessageTypeRadioGroupLayout.setVisibility(View.GONE);
    }

    @Override
    public void setmPresenter(UserMessageContract.Presenter mPresenter) {
        // The cast to the concrete class is needed because getMessages reads mPresenter.size,
        // which this code takes from UserMessagePresenter rather than from the contract. A
        // presenter of any other class would make this throw ClassCastException.
        this.mPresenter = (UserMessagePresenter) mPresenter;

    }

    @Override
    public void getMessages(List<GetMessageResponse> msg, int type) {
        // The first page of a type creates its adapter, shows it at once and makes it mAdapter.
        // Later pages of that type are appended to the existing adapter whether or not it is on
        // screen.
        switch (type) {
            case 0:
                if (allMessagesAdapter == null) {
                    allMessagesAdapter = new UserMessageAdapter(msg, 0, this);
                    allMessagesAdapter.setPageSize(mPresenter.size);
                    allMessagesAdapter.setEmptyMsg("你还没有收到通知");
                    userMessageRv.setAdapter(allMessagesAdapter);
                    mAdapter = allMessagesAdapter;
                } else {
                    allMessagesAdapter.addDatas(msg);
                }
                break;
            case 1:
                if (friendMessagesAdapter == null) {
                    friendMessagesAdapter = new UserMessageAdapter(msg, 1, this);
                    friendMessagesAdapter.setPageSize(mPresenter.size);
                    friendMessagesAdapter.setEmptyMsg("你还没有收到通知");
                    userMessageRv.setAdapter(friendMessagesAdapter);
                    mAdapter = friendMessagesAdapter;
                } else {
                    friendMessagesAdapter.addDatas(msg);
                }
                break;
            case 2:
                if (zanMessagesAdapter == null) {
                    zanMessagesAdapter = new UserMessageAdapter(msg, 2, this);
                    zanMessagesAdapter.setPageSize(mPresenter.size);
                    zanMessagesAdapter.setEmptyMsg("你还没有收到通知");
                    userMessageRv.setAdapter(zanMessagesAdapter);
                    mAdapter = zanMessagesAdapter;
                } else {
                    zanMessagesAdapter.addDatas(msg);
                }
                break;
            case 3:
                if (comentMessagesAdapter == null) {
                    comentMessagesAdapter = new UserMessageAdapter(msg, 3, this);
                    comentMessagesAdapter.setPageSize(mPresenter.size);
                    comentMessagesAdapter.setEmptyMsg("你还没有收到通知");
                    userMessageRv.setAdapter(comentMessagesAdapter);
                    mAdapter = comentMessagesAdapter;
                } else {
                    comentMessagesAdapter.addDatas(msg);
                }
                break;
            case 4:
                if (letterMessagesAdapter == null) {
                    letterMessagesAdapter = new UserMessageAdapter(msg, 4, this);
                    letterMessagesAdapter.setPageSize(mPresenter.size);
                    letterMessagesAdapter.setEmptyMsg("你还没有收到通知");
                    userMessageRv.setAdapter(letterMessagesAdapter);
                    mAdapter = letterMessagesAdapter;
                } else {
                    letterMessagesAdapter.addDatas(msg);
                }
                break;
            case 5:
                if (groupMessagesAdapter == null) {
                    groupMessagesAdapter = new UserMessageAdapter(msg, 5, this);
                    groupMessagesAdapter.setPageSize(mPresenter.size);
                    groupMessagesAdapter.setEmptyMsg("你还没有收到通知");
                    userMessageRv.setAdapter(groupMessagesAdapter);
                    mAdapter = groupMessagesAdapter;
                } else {
                    groupMessagesAdapter.addDatas(msg);
                }
                break;
        }
    }

    @Override
    public void itemMessageClick(GetMessageResponse getMessageResponse, int position) {
        // This local messageType shadows the field: it is the clicked item's own type, not the
        // selected tab.
        int messageType = getMessageResponse.getMessageType();
        Bundle bundle;
        // Types 2 and 3 open the post by event id, type 4 opens the letter screen with the whole
        // message, and other types open nothing but are still marked as read below.
        switch (messageType) {
            case 3:
            case 2:
                bundle = new Bundle();
                Log.e("dssdssds", getMessageResponse.getEventId() + "");
                bundle.putLong(Constans.Key_Id, getMessageResponse.getEventId());
                redirectActivity(PostDetailActivity.class, bundle);
                break;
            case 4:
                bundle = new Bundle();
                bundle.putSerializable(Constans.KEY_DATA, getMessageResponse);
                redirectActivity(UserLetterActivity.class, bundle);
                break;
        }
        // The presenter updates the read status remotely while the local call below changes the
        // row at once.
        mPresenter.upMessageStatus(getMessageResponse, position);
        upMessageStatus(getMessageResponse, position);
    }

    @Override
    public void upMessageStatus(GetMessageResponse getMessageResponse, int position) {
        // The row at position in mAdapter is changed, not the passed object, so position must be a
        // valid index into the adapter currently shown.
        GetMessageResponse getMessageResponse1 = (GetMessageResponse) mAdapter.getDatas().get(position);
        getMessageResponse1.setMessageStatus(1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void deleteMessage(int position, int messageType) {
        // Any type other than 0 to 4 goes to the group adapter. The adapter for the given type
        // must already exist, or this throws a NullPointerException.
        if (messageType == 0) {
            allMessagesAdapter.deleteData(position);
        } else if (messageType == 1) {
            friendMessagesAdapter.deleteData(position);
        } else if (messageType == 2) {
            zanMessagesAdapter.deleteData(position);
        } else if (messageType == 3) {
            comentMessagesAdapter.deleteData(position);
        } else if (messageType == 4) {
            letterMessagesAdapter.deleteData(position);
        } else {
            groupMessagesAdapter.deleteData(position);
        }
    }

    @Override
    public void userImageClick(GetMessageResponse getMessageResponse) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, getMessageResponse.getSendUserId());
        redirectActivity(UserHomePageActivity.class, bundle);
    }

    @Override
    public void rejectFriendClick(GetMessageResponse getMessageResponse, int position) {
        // The adapter on screen is recorded before the asynchronous request, so rejectOrAdd
        // updates the list where the tap happened even if the user switches tabs before the reply
        // comes.
        mRequestAdapter = mAdapter;
        mPresenter.rejectFriend(getMessageResponse, 0, position);
    }

    @Override
    public void agreeFriendClick(GetMessageResponse getMessageResponse, int position) {
        mRequestAdapter = mAdapter;
        mPresenter.addFriend(getMessageResponse, position);
    }

    @Override
    public void rejectGroupClick(GetMessageResponse getMessageResponse, int position) {
        mRequestAdapter = mAdapter;
        mPresenter.rejectGroup(getMessageResponse, 0, position);
    }

    @Override
    public void agreeGrouClick(GetMessageResponse getMessageResponse, int position) {
        mRequestAdapter = mAdapter;
        mPresenter.addGroup(getMessageResponse, position);
    }

    @Override
    public void deleteMessageClick(final GetMessageResponse messageResponse, final int position, final int messageType) {
        // Deletion happens only after the user confirms, with btnOk passing the captured message,
        // position and type to the presenter; btnNo leaves everything as it is.
        messageButtonDialog = new MessageButtonDialog(this,
                "", "确定删除此条信息吗", false,
                new MessageButtonDialog.MyDialogOnClick() {
                    @Override
                    public void btnOk(Dialog dialog) {
                        mPresenter.deleteMessage(messageResponse, position, messageType);
                    }

                    @Override
                    public void btnNo(Dialog dialog) {

                    }
                });

        messageButtonDialog.show();
    }

    @Override
    public void rejectOrAdd(boolean isSucess, int addFriendsStatus, int position) {
        // The result is applied to the adapter of the tab where the request was made, using the
        // position reported back. Only tabs 0, 1 and 5 can show friend or group requests; on a
        // failed result nothing changes.
        if (isSucess && mRequestAdapter != null) {
            // The adapters are compared by reference, so a request recorded from any other adapter
            // falls through every branch and changes nothing.
            if (mRequestAdapter == allMessagesAdapter) {
                GetMessageResponse getMessageResponse = (GetMessageResponse) allMessagesAdapter.getDatas().get(position);
                getMessageResponse.setAddFriendsStatus(addFriendsStatus);
                allMessagesAdapter.notifyItemChanged(position);
            } else if (mRequestAdapter == friendMessagesAdapter) {
                GetMessageResponse getMessageResponse = (GetMessageResponse) friendMessagesAdapter.getDatas().get(position);
                getMessageResponse.setAddFriendsStatus(addFriendsStatus);
                friendMessagesAdapter.notifyItemChanged(position);
            } else if (mRequestAdapter == groupMessagesAdapter) {
                GetMessageResponse getMessageResponse = (GetMessageResponse) groupMessagesAdapter.getDatas().get(position);
                getMessageResponse.setAddFriendsStatus(addFriendsStatus);
                groupMessagesAdapter.notifyItemChanged(position);
            }
        }
    }


    @Override
    public void getNotice(List<GetSystemNoticeResponse> response) {
        // The notice adapter replaces whatever list is on screen but does not become mAdapter, so
        // scroll paging still asks for messages of messageType.
        if (mNoticeAdapter == null) {
            mNoticeAdapter = new UserMessageNoticeAdapter(response, this);
            mNoticeAdapter.setEmptyMsg("你还没有收到通知");
            userMessageRv.setAdapter(mNoticeAdapter);
        } else {
            mNoticeAdapter.addDatas(response);
        }
    }

    @Override
    public void noticeClick(GetSystemNoticeResponse response) {
        // As the notice list opens one: a text notice (type 1) shows its content, others open their address.
        Bundle bundle = new Bundle();
        bundle.putString(Constans.Key_Title_Name, response.getTitle());
        bundle.putString(Constans.KEY_DATA, response.getType() == 1 ? response.getContent() : response.getUrl());
        redirectActivity(response.getType() == 1 ? WebDetailActivity.class : WebActivity.class, bundle);
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        // Layout that must contain every view id bound in UserMessageActivity_ViewBinding.
        return R.layout.activity_user_messages;
    }

    @OnClick(R.id.toolbar_left_tv)
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_tv:
                // Same slow back navigation as onClickTitleBack, for the toolbar's left text.
                goBackBySlowly();
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }


}
