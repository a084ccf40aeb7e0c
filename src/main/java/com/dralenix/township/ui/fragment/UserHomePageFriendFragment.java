/*
 * Shows a user's friends in a pull-to-refresh list on that user's home page, working through
 * UserHomePageFriendPresenter. onMyCreateView binds the views, creates the presenter and starts
 * it. initView reads the user id and visibility setting from the arguments, configures the list
 * and asks the presenter for friends. Results come back through getFriends, which creates or
 * updates the adapter. Scrolling asks for more data, guarded by the presenter's isLoading flag. A
 * friend-deletion event reloads the list, and tapping a friend can open a private message screen.
 */
package com.dralenix.township.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.dralenix.township.http.bean.UserFriendIsDeleteEvent;
import com.dralenix.township.http.response.GetFriendsResponse;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.presenter.UserHomePageFriendContract;
import com.dralenix.township.presenter.UserHomePageFriendPresenter;
import com.dralenix.township.ui.activity.UserLetterActivity;
import com.dralenix.township.ui.adapter.UserHomePageFriendAdapter;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomePageFriendFragment extends BaseFragment implements UserHomePageFriendContract.View,UserHomePageFriendAdapter.UserHomePageFriendsListen, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Held as the concrete presenter type so the scroll listener can read and set its public
     * isLoading flag directly.
     */
    private UserHomePageFriendPresenter mPresenter;
    @BindView(R.id.fragment_user_home_page_friend_rv)
    RecyclerView fragmentUserHomePageFriendRv;
    @BindView(R.id.friends_swipe_refresh)
    SwipeRefreshLayout friends_swipe_refresh;
    Unbinder unbinder;
    private UserHomePageFriendAdapter mAdapter;
    private int friendAuth;
    /**
     * Visibility setting taken from the arguments: 2 makes the list show as hidden whatever data
     * arrives, and any other value shows the fetched friends.
     */
    private int userHomeFriendAuth;
    private long userId;
    /**
     * Starts false and is only ever set to true, in initView, when the argument id equals the
     * signed-in user's id.
     */
    private boolean isMyself;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home_page_friend;
    }

    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        // the presenter registers itself through setmPresenter
        new UserHomePageFriendPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        isPrepared = false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!isPrepared || !isVisible) {
            return;
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendEvent(UserFriendIsDeleteEvent event) {
        // Runs on the main thread. Any positive deleted id triggers a full reload of this user's
        // friends rather than removing a single row.
        if (event.getDeleteFriendId() > 0) {
            mPresenter.getFriends(userId);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        // Without arguments the fragment skips all list setup and never requests friends.
        if (getArguments() == null) {
            return;
        }
        friends_swipe_refresh.setRefreshing(false);

        friends_swipe_refresh.setNestedScrollingEnabled(false);
        friends_swipe_refresh.setOnRefreshListener(this);
        friends_swipe_refresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Missing keys fall back to -1 for the user id and 0 for the visibility setting.
        userId = getArguments().getLong(Constans.Key_Id,-1);
        userHomeFriendAuth = getArguments().getInt("userHomeFriendAuth", 0);
        if (userId == Constans.getUserInfo().getId()) {
            isMyself = true;
        }
        fragmentUserHomePageFriendRv.setLayoutManager(new LinearLayoutManager(context));
        fragmentUserHomePageFriendRv.addItemDecoration(new LinearLaySpacingItemDecoration(context, 1, 1, R.color.gray_F0));
        ListViewScrollListen.addOnScrollListener(fragmentUserHomePageFriendRv, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int newState, int lastVisibleItem) {
                // Requests more only in scroll state 1, once an adapter exists and still reports
                // more data. Setting isLoading before the call blocks a second request while the
                // flag stays set.
                if (newState == 1 && mAdapter != null && !mAdapter.isNoMoreData()) {
                    if (!mPresenter.isLoading) {
                        mPresenter.isLoading = true;
                        mPresenter.getFriends(userId);

                    }

                }
            }
        });
        // On first creation the friends are fetched. When the view is rebuilt and the adapter is
        // still held in the field, it is reattached without a new request.
        if (mAdapter == null) {
            mPresenter.getFriends(userId);
        } else {
            (fragmentUserHomePageFriendRv).setAdapter(mAdapter);
        }
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(UserHomePageFriendContract.Presenter presenter) {
        mPresenter = (UserHomePageFriendPresenter) presenter;
    }

    @Override
    public void getFriends(List<GetFriendsResponse> data) {
        // With visibility 2 the received data is ignored. Every call builds a fresh adapter with
        // no data, so only the hidden-friends image and message show, worded for a visitor or for
        // the owner.
        if (userHomeFriendAuth == 2) {
            mAdapter = new UserHomePageFriendAdapter(null, this);
            mAdapter.setEmptyResImage(R.mipmap.bg_no_create_business);
            if (userId != Constans.getUserInfo().getId()) {
                mAdapter.setEmptyMsg("Ta隐藏了好友");
            } else {
                mAdapter.setEmptyMsg("您隐藏好友");
            }
            fragmentUserHomePageFriendRv.setAdapter(mAdapter);
        } else {
            // Otherwise the first result creates the adapter with a visitor or owner empty-state
            // message. Later results, such as scroll loads or reloads after a deletion, are passed
            // to setDatas on the existing adapter.
            if (mAdapter == null) {
                mAdapter = new UserHomePageFriendAdapter(data, this);
                mAdapter.setEmptyResImage(R.mipmap.bg_no_create_business);
                if (userId != Constans.getUserInfo().getId()) {
                    mAdapter.setEmptyMsg("Ta还没有好友");
                } else {
                    mAdapter.setEmptyMsg("您还没有好友");
                }
                fragmentUserHomePageFriendRv.setAdapter(mAdapter);

            } else {
                mAdapter.setDatas(data);
            }
        }
    }

    /**
     * Opens UserLetterActivity only when the page belongs to another user and the tapped friend is
     * not the signed-in user. The receiver's id and nickname travel in a GetMessageResponse
     * serialized under KEY_DATA.
     */
    @Override
    public void friendsClick(GetFriendsResponse data) {
        //跳转私信页面
        if (!isMyself && data.getUserId() != Constans.getUserInfo().getId()) {
            Bundle bundle = new Bundle();
            GetMessageResponse getMessageResponse = new GetMessageResponse();
            getMessageResponse.setReceiveUserId(data.getUserId());
            getMessageResponse.setUserNickName(data.getUserNickName());
            bundle.putSerializable(Constans.KEY_DATA, getMessageResponse);
            redirectActivity(UserLetterActivity.class, bundle);
        }
    }

    @Override
    public void friendsHeadImageClick(GetFriendsResponse data) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, data.getUserId());

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner and does not reload the list.
        friends_swipe_refresh.setRefreshing(false);
    }
}
