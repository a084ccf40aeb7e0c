/*
 * Shows the signed-in user's followed users in a pull-to-refresh list, with a search box, loading
 * on scroll, and links into chat or a profile page. onMyCreateView binds the views, creates the
 * presenter, and redirects to login if no user is signed in. Requests go through
 * mPresenter.getFollowerUserList with the current search text, and results come back through
 * getFollowerUserListCallBack, which creates or fills the adapter. The fragment and presenter
 * share the presenter's isLoading and current fields to control paging, and mSearchText keeps the
 * active filter between pages.
 */
package com.dralenix.township.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.AttentionContract;
import com.dralenix.township.presenter.AttentionPresenter;
import com.dralenix.township.ui.activity.HuanXinIMActivity;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.adapter.AttentionListAdapter;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;

import java.util.List;

@SuppressLint("ValidFragment")
public class AttentionFragment extends BaseFragment implements AttentionContract.View, AttentionListAdapter.AttentionHandlerListener, SwipeRefreshLayout.OnRefreshListener {
    private Unbinder bind;
    @BindView(R.id.circle_recyler_view)
    RecyclerView mCircleRecylerView;
    private AttentionPresenter mPresenter;
    @BindView(R.id.circle_swipe_refresh_layout)
    SwipeRefreshLayout mCircleSwipeRefreshLayout;
    /**
     * Supplied through setParentFragment; the back button dereferences it, so it must be set
     * before that button is pressed.
     */
    private MessageMainFragment parentFragment;
    @BindView(R.id.fragment_huan_xin_chat_record_search_edit)
    NoEmojiEditText searchView;
    @BindView(R.id.search_btn)
    TextView tvSearchBtn;
    private AttentionListAdapter mAttentionListAdapter;
    /**
     * The filter reused when the scroll listener loads the next page, so later pages continue the
     * same search; hiding, showing and pull-to-refresh reset it to empty.
     */
    private String mSearchText = "";

    public void setParentFragment(MessageMainFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        // Binding must come first, because searchView and the other bound fields are used below.
        bind = ButterKnife.bind(this, rootView);
        // The new presenter is not kept here; mPresenter is only assigned in setmPresenter, yet it
        // is read a few lines below.
        new AttentionPresenter(this);
        if (!Constans.isLogin()) {
            // NEW_TASK with CLEAR_TASK replaces the existing task, and the presenter is never
            // started for a signed-out user.
            redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            // Stores the Base64 form of the user id on userInfo; onRefresh reloads only when this
            // value is non-null.
            String remarksId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
            Constans.userInfo.setRemarksId(remarksId);
            mPresenter.start();
        }
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the search button only while the box holds at least one character.
                if (searchView.getText() == null || searchView.getText().toString().length() == 0) {
                    tvSearchBtn.setVisibility(View.GONE);
                } else {
                    tvSearchBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.toolbar_back_btn, R.id.search_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_btn:
                parentFragment.goToNextFragment(0);
                break;
            case R.id.search_btn:
                // Saved in mSearchText so that pages loaded on scroll keep using the same filter.
                mSearchText = searchView.getEditableText().toString();
                mPresenter.getFollowerUserList(mSearchText);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCircleRecylerView.setLayoutManager(layoutManager);
    }

    private void initListener() {
        mCircleSwipeRefreshLayout.setOnRefreshListener(this);
        ListViewScrollListen.addOnScrollListener(mCircleRecylerView, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int statu, int scroll) {
                // Loads the next page only when the listener reports status 1, an adapter exists,
                // the adapter reports more data and no load is pending. Setting isLoading before
                // the request stops repeated scroll events from sending duplicate requests. The
                // flag is cleared only in the later-page branch of the callback.
                if (statu == 1 && mAttentionListAdapter != null && !mAttentionListAdapter.isNoMoreData() && !mPresenter.isLoading) {
                    mPresenter.isLoading = true;
                    mPresenter.getFollowerUserList(mSearchText);
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSearchText = "";
        mPresenter.getFollowerUserList("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running spinner so it is not left spinning while the fragment is paused.
        showSwipeRefresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Changes the spinner only when its state differs from the request; the null check covers the
     * time before binding and after unbind.
     */
    public void showSwipeRefresh(boolean show) {
        if (mCircleSwipeRefreshLayout != null) {
            if (!show && mCircleSwipeRefreshLayout.isRefreshing()) {
                mCircleSwipeRefreshLayout.setRefreshing(false);
            } else if (show && !mCircleSwipeRefreshLayout.isRefreshing()) {
                mCircleSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public boolean isActive() {
        // Always returns false, whatever the fragment's state.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }

    @Override
    public void initView() {
        initRecyclerView();
        initListener();
        mCircleSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The first load is unfiltered, matching the empty starting value of mSearchText.
        mPresenter.getFollowerUserList("");
    }

    @Override
    public void setmPresenter(AttentionContract.Presenter presenter) {
        // Casts to AttentionPresenter because the fragment reads its isLoading, current and
        // PAGE_SIZE fields; any other Presenter type would throw ClassCastException.
        this.mPresenter = (AttentionPresenter) presenter;
    }

    @Override
    public void getFollowerUserListCallBack(List<UserFocuseReponse> userFocuseReponses, boolean isRefresh, boolean isFirstPage) {
        if (mCircleSwipeRefreshLayout != null) {
            mCircleSwipeRefreshLayout.setRefreshing(false);
        }
        if (isFirstPage) {
            if (mAttentionListAdapter==null) {
                mAttentionListAdapter = new AttentionListAdapter(getContext(), userFocuseReponses, this);
                mAttentionListAdapter.setPageSize(mPresenter.PAGE_SIZE);
                mCircleRecylerView.setAdapter(mAttentionListAdapter);
            } else {
                mAttentionListAdapter.setDatas(userFocuseReponses);
            }
        } else {
            mPresenter.isLoading=false;
            if (mCircleSwipeRefreshLayout != null) {
                mCircleSwipeRefreshLayout.setRefreshing(false);
            }
            Log.e("TAG", "mCircleSwipeRefreshLayout----------------");
            if (mAttentionListAdapter == null) {
                mAttentionListAdapter = new AttentionListAdapter(getContext(), userFocuseReponses, this);
                mAttentionListAdapter.setPageSize(mPresenter.PAGE_SIZE);
                mCircleRecylerView.setAdapter(mAttentionListAdapter);
            } else {
                if (isRefresh && userFocuseReponses!=null) {
                    mAttentionListAdapter.setDatas(userFocuseReponses);
                } else {
                    if(userFocuseReponses!=null)
                        mAttentionListAdapter.addDatas(userFocuseReponses);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        Log.e("onRefresh","onRefresh");
        // Resets the presenter's page counter to 1 so the reload starts again from the first page.
        mPresenter.current = 1;
        // The reload happens only after onMyCreateView has set remarksId for a signed-in user.
        if (Constans.userInfo.getRemarksId() != null){
            mSearchText = "";
            mPresenter.getFollowerUserList("");
        }
    }

    @Override
    public void onSendClick(TextView v) {
        // The tag on the tapped view holds the row's item; a missing tag ends the handler without
        // navigating.
        UserFocuseReponse mData = (UserFocuseReponse) v.getTag();
        if(mData==null) {
            return ;
        }
        HuanxinIMBean huanxinIMBean = getHuanxinIMBeanFromPostsResponse(mData);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(Constans.KEY_TYPE,true);
        // Only the id, name and head image are copied into the bean passed on, so the read flag
        // and remarks name set by the helper are not sent.
        HuanxinIMBean mHuanxinIMBean = new HuanxinIMBean(huanxinIMBean.getUserId(),huanxinIMBean.getUserName(),huanxinIMBean.getUserHeardImage());
        mBundle.putSerializable(Constans.KEY_DATA,mHuanxinIMBean);
        redirectActivity(HuanXinIMActivity.class,mBundle
        );


    }

    @Override
    public void itemUserImageClick(UserFocuseReponse t) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, t.getUserId());
        redirectActivity(UserPageActivity.class, bundle);
    }

    @Override
    public void ItemClick(UserFocuseReponse mData) {
        // Opens the same chat screen as onSendClick, but with no null check on the item.
        HuanxinIMBean huanxinIMBean = getHuanxinIMBeanFromPostsResponse(mData);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(Constans.KEY_TYPE,true);
        HuanxinIMBean mHuanxinIMBean = new HuanxinIMBean(huanxinIMBean.getUserId(),huanxinIMBean.getUserName(),huanxinIMBean.getUserHeardImage());
        mBundle.putSerializable(Constans.KEY_DATA,mHuanxinIMBean);
        redirectActivity(HuanXinIMActivity.class,mBundle);
    }

    private HuanxinIMBean getHuanxinIMBeanFromPostsResponse(UserFocuseReponse mData) {
        HuanxinIMBean huanxinIMBean = new HuanxinIMBean();
        huanxinIMBean.setUserId(mData.getUserId());
        huanxinIMBean.setRead(false);
        huanxinIMBean.setRemarksName(mData.getUserSynopsis());
        huanxinIMBean.setUserName(mData.getUserNickName());
        // The image path is appended to the file server base path, so a relative path such as
        // "a/b.png" becomes that base path followed by "a/b.png".
        huanxinIMBean.setUserHeardImage(MyApplication.appFileServerPath + mData.getUserHeadImage());
        return huanxinIMBean;
    }
}
