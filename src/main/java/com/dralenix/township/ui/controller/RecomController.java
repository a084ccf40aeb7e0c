/*
 * Drives a horizontal list of recommended users and their follow buttons. The constructor creates
 * a RecomPresenter, which must hand itself back through setmPresenter before start() is called.
 * initView builds an empty adapter and asks the presenter for the list, and
 * getRecomCommentListCallBack fills the adapter and tells an optional listener. Follow clicks flip
 * the follow state locally at once and ask the presenter to follow or unfollow. The add icon opens
 * AddFriendActivity.
 */
package com.dralenix.township.ui.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.presenter.RecomContract;
import com.dralenix.township.presenter.RecomPresenter;
import com.dralenix.township.ui.activity.AddFriendActivity;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.adapter.RecomListAdapter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecomController implements RecomContract.View, RecomListAdapter.AttentionOnclick, View.OnClickListener {
    private RecomPresenter presenter;
    private RecomListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private View mParentLayout;
    private Context mContext;

    public void setRecomControllerLister(RecomControllerLister recomControllerLister) {
        this.recomControllerLister = recomControllerLister;
    }

    /**
     * Optional; it is null-checked before each use.
     */
    private RecomControllerLister recomControllerLister;

    /**
     * 构造方法
     *
     * @param context
     * @param parent
     */
    public RecomController(Context context, View parent,
                           RecyclerView recyclerView, ImageView img_addContion) {
        this.mRecyclerView = recyclerView;
        this.mContext = context;

        img_addContion.setOnClickListener(this);

        // presenter 通过 setmPresenter 回调赋值
        new RecomPresenter(this);
        // Relies on the field assigned through setmPresenter while the previous line ran; without
        // that callback this call throws NullPointerException.
        presenter.start();
        mParentLayout = parent;

    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.
                HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts empty; rows arrive only through getRecomCommentListCallBack.
        List<UserFocuseReponse> datas = new ArrayList<>();
        mAdapter = new RecomListAdapter(mContext, datas);
        mRecyclerView.setAdapter(mAdapter);

        presenter.getRecomCommentList();
        mAdapter.setAttentionOnclick(this);
    }


    @Override
    public void setmPresenter(RecomContract.Presenter presenter) {
        this.presenter = (RecomPresenter) presenter;
    }

    @Override
    public void getRecomCommentListCallBack(List<UserFocuseReponse> datas) {
        // Requires initView to have run first, since mAdapter is created there.
        mAdapter.setDatas(datas);
        if (recomControllerLister != null) {
            recomControllerLister.onDataLoadFinish(datas);
        }
    }

    @Override
    public void setHomeattention(Integer aLong) {
        ToastUtil.showToastShort("关注成功");
    }

    @Override
    public void cancleFocuse(int pos) {

    }

    @Override
    public void error(ErrorResponse error) {

    }

    @Override
    public void showLoadingDialog(boolean visible) {

    }

    @Override
    public void showLoadingDialog(boolean flag, String message) {
    }

    @Override
    public void attentionClick(View view) {
        // The clicked view is the follow button; its default tag holds the user item and img_tag1
        // holds that item's adapter position.
        TextView tv = (TextView) view;
        UserFocuseReponse responses = (UserFocuseReponse) view.getTag();
        int pos = (Integer) view.getTag(R.id.img_tag1);
        // Both the adapter's item at that position and the tagged item are updated below, so the
        // follow state matches whichever one is read later.
        UserFocuseReponse response = mAdapter.getDatas().get(pos);

        // An isFollower above 0 means already followed, so this click unfollows; 0 or below
        // follows. The flag and button change at once, without waiting for the presenter's result.
        if (response.getIsFollower() > 0) {
            presenter.cancleFocuse(response.getUserId(), 0);
            response.setIsFollower(0);
            responses.setIsFollower(0);
            tv.setSelected(false);
            tv.setText("+关注");
            tv.setTextColor(mContext.getResources().getColor(R.color.CE6E6EB));
        } else {
            responses.setIsFollower(1);
            response.setIsFollower(1);
            presenter.attention(responses.getUserId(), 0);
            tv.setText("已关注");
            view.setSelected(true);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse baseResult) {

    }

    @Override
    public void deleteItemClick(View view, int pos) {
        mAdapter.deleteItem(pos);
    }

    @Override
    public void itemRecomUserImageClick(UserFocuseReponse response) {
        // The user id is passed as a long under Constans.Key_Id to UserPageActivity.
        Intent intent = new Intent(mContext, UserPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, response.getUserId());
        intent.putExtras(bundle);
        mContext.startActivity(intent);


    }

    public interface RecomControllerLister {

        void onDataLoadFinish(List<UserFocuseReponse> datas);

    }

    @Override
    public void onClick(View v) {
        // Passes the version and app token constants as string extras to AddFriendActivity.
        Bundle bundle = new Bundle();
        bundle.putString("version", Constans.version);
        bundle.putString("appToken", Constans.appToken);
        Intent addintent = new Intent(mContext, AddFriendActivity.class);
        addintent.putExtras(bundle);
        mContext.startActivity(addintent);
    }
}
