/*
 * Lists the signed-in user's groups in up to three sections (groups they own, groups they
 * administer, other memberships) and opens a chat screen when a group is tapped. createdViewByBase
 * binds the views, registers on the event bus and builds the presenter, which must hand itself
 * back through setmPresenter before mPresenter can be used. Loads are requested from initView,
 * onResume and two bus events, always with Constans.userInfo's id. Results come back into
 * getUserGroup, which rebuilds the sections and switches between the list and the empty view.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.GroupAdapterBean;
import com.dralenix.township.http.bean.GroupDetailEvent;
import com.dralenix.township.http.bean.GroupEvent;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.presenter.GroupContract;
import com.dralenix.township.presenter.GroupPresenter;
import com.dralenix.township.ui.adapter.GroupAdapter;
import com.dralenix.township.ui.adapter.ItemGroupAdapter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class GroupActivity extends BaseActivity implements GroupContract.View, ItemGroupAdapter.ItemGroupListen {

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.user_group_rv)
    RecyclerView userGroupRv;
    @BindView(R.id.user_group_empty_view)
    TextView userGroupEmptyView;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.ll_group_empty_view)
    LinearLayout ll_group_empty_view;

    private GroupAdapter mAdapter;
    private GroupPresenter mPresenter;
    /**
     * Stays null when the activity starts without a bundle. With a bundle it holds the "imagePath"
     * string, or "" if that key is absent; itemGroupClick branches on null alone.
     */
    private String imagePath;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        HermesEventBus.getDefault().register(this);
        // mPresenter is only assigned in setmPresenter, so the next line relies on this
        // constructor calling setmPresenter with the new instance; otherwise start throws a
        // NullPointerException.
        new GroupPresenter(this);
        mPresenter.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters only this activity from the shared bus, so every other
        // subscriber in the process keeps getting events.
        HermesEventBus.getDefault().unregister(this);
        // The adapter is emptied and dropped, so if getUserGroup runs again its null check builds
        // a fresh one.
        if (null != mAdapter) {
            mAdapter.clearData();
            mAdapter = null;
        }

    }

    /**
     * This activity also receives the GroupEvent that itemGroupClick posts, since it is registered
     * for that type; it reloads only when isCreateGroupSuccess is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(GroupEvent groupEvent) {
        if (groupEvent.isCreateGroupSuccess()) {
            mPresenter.getUserGroup(Constans.userInfo.getId());
        }
    }

    /**
     * 刷新群组列表
     *
     * @param groupDetailEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDetailEvent(GroupDetailEvent groupDetailEvent) {
        // Any non-null GroupDetailEvent triggers a reload; its contents are not read.
        if (groupDetailEvent != null) {
            mPresenter.getUserGroup(Constans.userInfo.getId());
        }

    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        title_name.setText("我的群组");
        if (null != getBundle()) {
            imagePath = getBundle().getString("imagePath", "");
        }
        userGroupRv.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getUserGroup(Constans.userInfo.getId());
    }


    @Override
    public void setmPresenter(GroupContract.Presenter presenter) {
        mPresenter = (GroupPresenter) presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list every time the screen returns to the foreground.
        mPresenter.getUserGroup(Constans.userInfo.getId());

    }


    @Override
    public void getUserGroup(List<GetUserGroupsResponse> responses) {
        // Groups are split by the user's role, with isOwner checked before isAdmin. A group where
        // both counts are positive lands only under owner, and one with neither goes to plain
        // members.
        List<GroupAdapterBean> adapterBeens = new ArrayList<>();
        boolean isHaveGroup = false;
        List<GetUserGroupsResponse> isOwner = new ArrayList<>();
        List<GetUserGroupsResponse> isAdmin = new ArrayList<>();
        List<GetUserGroupsResponse> isMember = new ArrayList<>();
        for (GetUserGroupsResponse temp : responses) {
            if (temp.getGroupMemberDto().getIsOwner() > 0) {
                isOwner.add(temp);
            } else if (temp.getGroupMemberDto().getIsAdmin() > 0) {
                isAdmin.add(temp);
            } else {
                isMember.add(temp);
            }
        }
        // Each non-empty bucket becomes one section with a fixed type code (1 owner, 2 admin, 3
        // member), added in that order, and empty buckets are skipped. For example, 2 owned, 0
        // administered and 3 joined groups give two sections: (1, 2 groups) and (3, 3 groups).
        if (isOwner.size() > 0) {
            isHaveGroup = true;
            adapterBeens.add(new GroupAdapterBean(1, isOwner));
        }

        if (isAdmin.size() > 0) {
            isHaveGroup = true;
            adapterBeens.add(new GroupAdapterBean(2, isAdmin));
        }
        if (isMember.size() > 0) {
            isHaveGroup = true;
            adapterBeens.add(new GroupAdapterBean(3, isMember));
        }
        // isHaveGroup is false only when responses was empty, and then the empty view replaces the
        // list.
        if (!isHaveGroup) {
            ll_group_empty_view.setVisibility(View.VISIBLE);
            userGroupRv.setVisibility(View.GONE);
        } else {
            ll_group_empty_view.setVisibility(View.GONE);
            userGroupRv.setVisibility(View.VISIBLE);
            userGroupRv.setBackgroundResource(R.color.white);

            // The adapter is created on the first non-empty result, and later results replace its
            // data.
            if (null == mAdapter) {
                mAdapter = new GroupAdapter(adapterBeens,this);
                userGroupRv.setAdapter(mAdapter);
            } else {
                mAdapter.setDatas(adapterBeens);
            }
        }


    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group;
    }


    /**
     * The "more" button and the empty-state text both open CreateGroupActivity; getEventBus
     * reloads this list when a GroupEvent reports that creation succeeded.
     */
    @OnClick({R.id.ll_more, R.id.user_group_empty_view, R.id.toolbar_left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
            case R.id.user_group_empty_view:
                redirectActivity(CreateGroupActivity.class);
                break;
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
        }
    }

    @Override
    public void itemGroupClick(GetUserGroupsResponse response) {
        // imagePath is non-null whenever the activity had a bundle, even one without an
        // "imagePath" key (it is then ""), so that case also takes the broadcasting branch. Both
        // branches open HuanXinIMActivity with the same bundle: KEY_TYPE false and a HuanxinIMBean
        // built from the group's name, image and hxId parsed to a long.
        if (null != imagePath) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(Constans.KEY_TYPE, false);
            HuanxinIMBean bean = new HuanxinIMBean();
            bean.setUserName(response.getGroupName());
            bean.setUserHeardImage(response.getGroupImage());
            bean.setUserId(StringUtil.stringToLong(response.getHxId()));
            bean.setEmMessage(null);
            bundle.putSerializable(Constans.KEY_DATA, bean);
            GroupEvent groupEvent = new GroupEvent();
            groupEvent.setImgUrl(imagePath);
            groupEvent.setResponse(response);
            groupEvent.setType(false);
            HermesEventBus.getDefault().post(groupEvent);
            redirectActivity(HuanXinIMActivity.class, bundle);

        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean(Constans.KEY_TYPE, false);
            HuanxinIMBean bean = new HuanxinIMBean();
            bean.setUserName(response.getGroupName());
            bean.setUserHeardImage(response.getGroupImage());
            bean.setUserId(StringUtil.stringToLong(response.getHxId()));
            bean.setEmMessage(null);
            bundle.putSerializable(Constans.KEY_DATA, bean);
            redirectActivity(HuanXinIMActivity.class, bundle);
        }


    }
}
