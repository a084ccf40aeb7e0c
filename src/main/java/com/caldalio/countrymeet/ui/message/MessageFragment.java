/*
 * Message tab with three parts: a list of latest-message summaries, a five-column grid of
 * recommended people, and a child conversation-list fragment. The MessagePresenter built in
 * onCreate fetches the data. Its replies come back through the MessageContract.View callbacks,
 * which refill the lists the adapters hold and notify them. The summary list is requested when the
 * view is built, on resume, on pull-to-refresh and on each unread-count event. The grid is
 * requested only when the refresh button is tapped.
 */
package com.caldalio.countrymeet.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.common.EventBusUtil;
import com.base.core.tools.DisplayUtils;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.UnreadMessageNumChangeEvent;
import com.caldalio.countrymeet.ui.chat.ConversationListFragment;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.AttentionMessageBean;
import com.cyrotor.kdd.model.GroupMessageBean;
import com.cyrotor.kdd.model.LastMessagesCollectBean;
import com.cyrotor.kdd.model.LikeMessageBean;
import com.cyrotor.kdd.model.RecommendCountrymensBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;
import com.cyrotor.kdd.presenter.MessageContract;
import com.cyrotor.kdd.presenter.MessagePresenter;
import com.cyrotor.kdd.ui.adapter.MessageMineFellowRecyclerViewAdapter;
import com.cyrotor.kdd.ui.adapter.MessageNoticeRecyclerViewAdapter;
import com.cyrotor.kdd.ui.base.BaseFragmentNew;
import com.cyrotor.kdd.ui.widget.AddFriendOrGroupDialog;
import com.cyrotor.kdd.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralenix.township.bean.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragmentNew implements View.OnClickListener, MessageContract.View {

    private  MessageNoticeRecyclerViewAdapter mMessageNoticeRecyclerViewAdapter;
    private  MessageMineFellowRecyclerViewAdapter mRecommendAdapter;
    public static final String TAG = "MessageFragment";
    private View mRootView;
    TextView tv_message;
    ImageView iv_mine, iv_add, ig_update;
    Animation circle_anim;// 动画
    RelativeLayout ll_update;
    TextView txt_mail_list;
    EditText txt_search;
    RecyclerView message_notice,message_fellow;
    SmartRefreshLayout srl_message;
    private View  mLl_search;
    private TextView  mTxtItemTitle;
    /**
     * Created in initView; onResume calls refresh on it, which is reached only after the view, and
     * so initView, has been set up.
     */
    private ConversationListFragment mConversationListFragment;
    /**
     * Backing list handed to the notice adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter always reads the current data.
     */
    private ArrayList<LastMessagesCollectBean.Data> mDataArrayList = new ArrayList<>();
    /**
     * Built in onCreate, which runs before onMyCreateView, so initView and every listener can use
     * it.
     */
    MessagePresenter messagePresenter;

    /**
     * Same in-place backing list for the recommend grid's adapter.
     */
    private List<RecommendCountrymensBean.Data> mRecommendListData = new ArrayList<>();

    /**
     * Runs on the main thread, for as long as the fragment stays registered (from onMyCreateView
     * to onDestroy); unlike the other triggers it does not check login or connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unreadMessageNumChangeEvent(UnreadMessageNumChangeEvent unreadMessageNumChangeEvent) {
        messagePresenter.getLastMessagesCollect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.moudle_fragment_main_message;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        Log.d(TAG, "onMyCreateView");
        EventBusUtil.register(this);
        iv_mine = (ImageView) view.findViewById(R.id.mine);
        iv_add = (ImageView) view.findViewById(com.lihang.R.id.add);
        message_notice = (RecyclerView) view.findViewById(R.id.message_notice);
        message_fellow = (RecyclerView) view.findViewById(R.id.message_fellow);
        ll_update = (RelativeLayout) view.findViewById(R.id.ll_update);
        ig_update = (ImageView) view.findViewById(R.id.ig_update);
        txt_mail_list = (TextView) view.findViewById(R.id.txt_mail_list);
        mLl_search = view.findViewById(R.id.ll_search);
        mTxtItemTitle = (TextView)view.findViewById(R.id.txt_itemTitle);

        View lv_mesage_title = view.findViewById(R.id.ll_message_root_view);
        // Pushes the title area down by the status bar height so it sits below the status bar.
        lv_mesage_title.setPadding(0,DisplayUtils.getStatusBarHeight(getActivity()),0,0);
        srl_message = (SmartRefreshLayout)view.findViewById(R.id.srl_message);
        srl_message.setOnRefreshListener(refreshLayout -> {
            // The indicator closes after a 1000 ms delay whether or not the request below returns;
            // a logged-out user gets only the indicator.
            refreshLayout.finishRefresh(1000);
            if (Utils.isLogin()) {
                messagePresenter.getLastMessagesCollect();
            }
        });

        // Started when ll_update is tapped and cleared in getRecommendCountrymens once the reply
        // arrives.
        circle_anim = AnimationUtils.loadAnimation(context, R.anim.rotaterepeat);
// 设置旋转匀速
        LinearInterpolator interpolator = new LinearInterpolator();
        circle_anim.setInterpolator(interpolator);
        // Called last because it attaches listeners to the views looked up above.
        initView();



    }

    /**
     * Returns true unconditionally, with no other work.
     */
    public boolean onBackPress(){
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        messagePresenter = new MessagePresenter(this);
    }
    @Override
    public void initView() {
        Log.d(TAG, "initView");
        ll_update.setOnClickListener(this);
        iv_mine.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        txt_mail_list.setOnClickListener(this);
        mLl_search.setOnClickListener(this);

        mConversationListFragment = new ConversationListFragment();
        // replace puts a fresh ConversationListFragment into the conversationlist container each
        // time initView runs.
        getChildFragmentManager().beginTransaction().replace(R.id.conversationlist, mConversationListFragment).commit();
        mMessageNoticeRecyclerViewAdapter = new  MessageNoticeRecyclerViewAdapter(mDataArrayList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        message_notice.setLayoutManager(layoutManager);
        message_notice.setAdapter(mMessageNoticeRecyclerViewAdapter);
        // Five columns, so for example 12 recommended people fill two full rows of 5 and a third
        // row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),5);
        message_fellow.setLayoutManager(gridLayoutManager);
        mRecommendAdapter = new MessageMineFellowRecyclerViewAdapter(mRecommendListData,getContext());
        message_fellow.setAdapter(mRecommendAdapter);
        // Fetches only when connected and logged in; otherwise the summary list stays empty until
        // resume, a pull or an unread event requests it.
        if (MyApplication.isConnected&&Utils.isLogin())
        messagePresenter.getLastMessagesCollect();
    }

    @Override
    public void onClick(View view) {
        // mine and txt_mail_list share one branch, both opening UserChatManagerActivity with type
        // 2.
        switch (view.getId()) {
            case R.id.mine:
            case R.id.txt_mail_list:
                startActivity(new Intent(getActivity(), UserChatManagerActivity.class).putExtra("type", 2));
                break;
            // Matches the com.lihang.R id used for the lookup in onMyCreateView.
            case com.lihang.R.id.add:
                AddFriendOrGroupDialog addFriendOrGroupDialog = new AddFriendOrGroupDialog(getContext());
                addFriendOrGroupDialog.show(getFragmentManager(),"dialog");
                break;
            case R.id.ll_update:
                ig_update.startAnimation(circle_anim); // 开始动画
                // The rotation starts here; the reply's getRecommendCountrymens stops it and
                // fills the grid.
                messagePresenter.getRecommendCountrymens(Utils.getUserCurrentLoc());
                break;
            case R.id.ll_search:
                startActivity(new Intent(getContext(), MessageAddFriendsActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, re-fetching the summaries and refreshing the child
        // conversation list under the same connection and login check as initView.
        if (MyApplication.isConnected&&Utils.isLogin()) {
            messagePresenter.getLastMessagesCollect();
            mConversationListFragment.refresh();
        }
        Log.d(TAG, "onResume-->");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged-->"+hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onMyCreateView.
        EventBusUtil.unregister(this);
    }

    @Override
    public void getCommentMessages(LikeMessageBean data) {

    }

    @Override
    public void getLikeMessages(LikeMessageBean bean) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse model) {

    }

    @Override
    public void getAdversitingsBySpaceForAppC0(AdversitingBySpaceBean data) {
    }

    @Override
    public void getAdversitingsBySpaceForAppC1(AdversitingBySpaceBean data) {

    }

    @Override
    public void setmPresenter(MessageContract.Presenter presenter) {

    }

    @Override
    public void getLastMessagesCollect(LastMessagesCollectBean data) {
        Log.i("TAG", "===getLastMessagesCollect===");
        // Only code 0 replaces the summaries; any other code leaves the current entries shown.
        if(data.getCode() == 0 ){
            mDataArrayList.clear();
            mDataArrayList.addAll(data.getData());
            mMessageNoticeRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAttentionMessages(AttentionMessageBean data) {

    }

    @Override
    public void getGroupMessages(GroupMessageBean data) {

    }

    @Override
    public void setDetialBean(SameCityAdvertisingInfoBean data) {


    }

    @Override
    public void getRecommendCountrymens(RecommendCountrymensBean data) {
        // Cleared before the code check, so the spinning icon stops even when the reply carries an
        // error code.
        ig_update.clearAnimation();
        // Only code 0 replaces the grid's people; any other code keeps the current ones.
        if(data.getCode() == 0 ){
            mRecommendListData.clear();
            mRecommendListData.addAll(data.getData());
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delMessageByIds(ResponseBean data) {

    }

    @Override
    public void delComment(ResponseBean data) {

    }

    @Override
    public void showLoadingDialog(boolean isTrue) {


    }

    @Override
    public void showLoadingDialog(boolean isTrue, String message) {

    }

    @Override
    public boolean isActive() {
        return false;
    }
}
