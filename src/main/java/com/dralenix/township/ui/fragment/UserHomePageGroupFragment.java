/*
 * Shows the groups of a user on that user's home page. onMyCreateView binds the view and sets up
 * the list. On first creation it requests the groups through ApiImp, and the response goes to
 * showGroupLsit. That method builds or updates the adapter, or shows a hidden-groups empty state
 * when the visibility setting is 2. Tapping a group opens its detail screen with the group id.
 */
package com.dralenix.township.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.ui.activity.GroupDetailActivity;
import com.dralenix.township.ui.adapter.UserHomePageGroupAdapter;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class UserHomePageGroupFragment extends BaseFragment implements UserHomePageGroupAdapter.UserHomePageGroupAdapterListen {
    @BindView(R.id.fragment_user_home_page_group_rv)
    RecyclerView fragmentUserHomePageGroupRv;
    private UserHomePageGroupAdapter mAdapter;
    private long userId;
    private int userHomeGroupAuth;
    private int groupAuth;
    private boolean canLoadData = false;
    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home_page_group;
    }

    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, rootView);
        fragmentUserHomePageGroupRv.setLayoutManager(new LinearLayoutManager(context));
        fragmentUserHomePageGroupRv.addItemDecoration(new LinearLaySpacingItemDecoration(context, 1, 1, R.color.gray_F0));
        isPrepared = true;
        canLoadData = true;
        if (canLoadData) {
            // On first creation the user id (0 when absent) and visibility setting are read from
            // the arguments and the groups are fetched. When the view is rebuilt with the adapter
            // still held, it is reattached without a new request.
            if (mAdapter == null) {
                userId = getArguments().getLong(Constans.Key_Id);
                userHomeGroupAuth = getArguments().getInt("userHomeGroupAuth", 0);
                getgroupList(userId);
            } else {
                (fragmentUserHomePageGroupRv).setAdapter(mAdapter);

            }
        }
        groupAuth = (Integer) SharedPreferencesUtil.get(context, "groupAuth", 0);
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

    public void showGroupLsit(List<GetUserGroupsResponse> data) {
        Log.e("dsdsdsds", "" + userHomeGroupAuth);
        // Visibility 2 discards the received data. Each call installs a fresh adapter with no
        // data, so the hidden-groups message shows, worded for a visitor or for the owner.
        if (userHomeGroupAuth == 2) {
            mAdapter = new UserHomePageGroupAdapter(null, this);
            mAdapter.setPageSize(100);
            mAdapter.setEmptyResImage(R.mipmap.bg_no_create_business);
            if (userId != Constans.getUserInfo().getId()) {
                mAdapter.setEmptyMsg("Ta隐藏了群组");
            } else {
                mAdapter.setEmptyMsg("您隐藏了群组");
            }
            fragmentUserHomePageGroupRv.setAdapter(mAdapter);
        } else {
            // Otherwise the first response builds the adapter, with one empty-state message for a
            // visitor and another for the owner. Later responses replace its data through
            // setDatas.
            if (mAdapter == null) {
                mAdapter = new UserHomePageGroupAdapter(data, this);
                mAdapter.setPageSize(100);
                mAdapter.setEmptyResImage(R.mipmap.bg_no_create_business);
                if (userId != Constans.getUserInfo().getId()) {
                    mAdapter.setEmptyMsg("Ta还没有加入/创建任何群组");
                } else {
                    mAdapter.setEmptyMsg("您可以创建和查找同城群组");
                }
                fragmentUserHomePageGroupRv.setAdapter(mAdapter);

            } else {
                mAdapter.setDatas(data);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void groupItemClick(GetUserGroupsResponse data) {
        // Passes the tapped group's id under Key_Id to GroupDetailActivity.
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, data.getGroupId());
        redirectActivity(GroupDetailActivity.class, bundle);
    }

    /**
     * 获取用户群组列表
     */
    private void getgroupList(long id) {
        // The loading dialog shows before the request. onCompleted hides it, onError shows the
        // error message as a short toast, and onNext hands the list payload to showGroupLsit.
        showLoadingDialog(true);
        ApiImp.getInstance().getUserGroups(id, this, new IApiSubscriberCallBack<BaseApiResultData<List<GetUserGroupsResponse>>>() {

            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse error) {
                ToastUtil.showToastShort(error.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetUserGroupsResponse>> listBaseApiResultData) {
                showGroupLsit(listBaseApiResultData.getData());
            }
        });
    }

}
