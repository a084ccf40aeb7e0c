/*
 * Shows the signed-in user's groups in a sectioned RecyclerView and opens chat, search or
 * create-group screens from it. GroupPresenter fetches the groups for Constans.userInfo's id and
 * answers through getUserGroup. getUserGroup sorts them into owner, admin and member sections, or
 * shows the empty layout when there are none. A fetch is requested from initView, on every
 * onResume, and on HermesEventBus events for a created group or for group details. onMyCreateView
 * must bind the views and obtain the presenter before start() and any fetch can run.
 */
package com.dralenix.township.ui.fragment;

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
import com.dralenix.township.ui.activity.CreateGroupActivity;
import com.dralenix.township.ui.activity.HuanXinIMActivity;
import com.dralenix.township.ui.activity.SearchGroupActivity;
import com.dralenix.township.ui.adapter.GroupAdapter;
import com.dralenix.township.ui.adapter.ItemGroupAdapter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class GroupFragment extends BaseFragment implements GroupContract.View, ItemGroupAdapter.ItemGroupListen {

    @BindView(R.id.user_group_rv)
    RecyclerView userGroupRv;
    @BindView(R.id.user_group_empty_view)
    TextView userGroupEmptyView;
    @BindView(R.id.ll_group_empty_view)
    LinearLayout ll_group_empty_view;
    /**
     * Assigned only through setmPresenter; the cast there throws ClassCastException if a presenter
     * other than GroupPresenter is passed.
     */
    private GroupPresenter mPresenter;
    /**
     * Created on the first non-empty result and then reused, so later refreshes swap data through
     * setDatas instead of installing a new adapter.
     */
    private GroupAdapter mAdapter;

    /**
     * Delivered on the main thread; only events that report a successful group creation trigger a
     * refetch, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(GroupEvent event) {
        if (event.isCreateGroupSuccess()) {
            mPresenter.getUserGroup(Constans.userInfo.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group;
    }

    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroy so the bus stops delivering events to this
        // fragment once it is destroyed.
        HermesEventBus.getDefault().register(this);
        // The new instance is not kept here, and mPresenter is assigned only in setmPresenter, so
        // the next line depends on the GroupPresenter constructor passing itself back through that
        // method.
        new GroupPresenter(this);
        mPresenter.start();
    }


    @Override
    public void initView() {
        // Rows cannot be laid out until the RecyclerView has a layout manager, so it is set here
        // before any fetch result installs the adapter.
        userGroupRv.setLayoutManager(new LinearLayoutManager(context));
        mPresenter.getUserGroup(Constans.userInfo.getId());
    }

    @Override
    public void setmPresenter(GroupContract.Presenter presenter) {
        mPresenter = (GroupPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onResume() {//群刷新
        super.onResume();
        mPresenter.getUserGroup(Constans.userInfo.getId());
    }

    @Override
    public void onDestroy() {
        HermesEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Owner status wins over admin status: a group with both isOwner and isAdmin above zero lands
     * only in owners. For example, groups A (isOwner 1), B (isOwner 0, isAdmin 1) and C (both 0)
     * produce three sections typed 1, 2 and 3, with one group each.
     */
    @Override
    public void getUserGroup(List<GetUserGroupsResponse> groupContactBeans) {
        List<GroupAdapterBean> datas = new ArrayList<>();
        List<GetUserGroupsResponse> creaters = new ArrayList<>();
        List<GetUserGroupsResponse> admins = new ArrayList<>();
        List<GetUserGroupsResponse> members = new ArrayList<>();
        // Counts the non-empty sections, so it ends between 0 and 3 and always equals
        // datas.size().
        int checkCount = 0;
        for (GetUserGroupsResponse contactBean : groupContactBeans) {
            if (contactBean.getGroupMemberDto().getIsOwner() > 0) {
                creaters.add(contactBean);
            } else {
                if (contactBean.getGroupMemberDto().getIsAdmin() > 0) {//是否为管理员
                    admins.add(contactBean);
                } else {
                    members.add(contactBean);
                }

            }
        }

        // Sections are added in the fixed order owners, admins, members, and empty ones are
        // skipped, so a user who is only a plain member gets a single section of type 3.
        if (creaters.size() > 0) {
            datas.add(new GroupAdapterBean(1, creaters));
            checkCount++;
        }
        if (admins.size() > 0) {
            datas.add(new GroupAdapterBean(2, admins));
            checkCount++;
        }
        if (members.size() > 0) {
            datas.add(new GroupAdapterBean(3, members));
            checkCount++;
        }

        // An empty response hides the list and shows the empty layout; an existing adapter keeps
        // its previous data while hidden.
        if (checkCount == 0) {
            ll_group_empty_view.setVisibility(View.VISIBLE);
            userGroupRv.setVisibility(View.GONE);
        } else {
            ll_group_empty_view.setVisibility(View.GONE);
            userGroupRv.setVisibility(View.VISIBLE);
            userGroupRv.setBackgroundResource(R.color.white);
            if (mAdapter == null) {
                mAdapter = new GroupAdapter(datas, this);
                userGroupRv.setAdapter(mAdapter);
            } else {
                mAdapter.setDatas(datas);
            }
        }
    }

    /**
     * Builds the chat target from the tapped group: the group name and image become the display
     * name and picture, and the group's hx id is converted to a long by StringUtil.stringToLong,
     * with no preloaded message.
     */
    @Override
    public void itemGroupClick(GetUserGroupsResponse data) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constans.KEY_TYPE, false);
        HuanxinIMBean bean = new HuanxinIMBean();
        bean.setUserName(data.getGroupName());
        bean.setUserHeardImage(data.getGroupImage());
        bean.setUserId(StringUtil.stringToLong(data.getHxId()));
        bean.setEmMessage(null);
        bundle.putSerializable(Constans.KEY_DATA, bean);
        redirectActivity(HuanXinIMActivity.class, bundle);
    }

    /**
     * The empty-view text and ll_item2 both open CreateGroupActivity; ll_item1 opens
     * SearchGroupActivity.
     */
    @OnClick({R.id.user_group_empty_view, R.id.ll_item1, R.id.ll_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item1:
                redirectActivity(SearchGroupActivity.class);
                break;
            case R.id.ll_item2:
                redirectActivity(CreateGroupActivity.class);
                break;
            case R.id.user_group_empty_view:
                redirectActivity(CreateGroupActivity.class);
                break;
        }
    }

    /**
     * Any non-null GroupDetailEvent triggers a full refetch; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDetailEvent(GroupDetailEvent order) {//群详情事件
        if (order != null) {
            mPresenter.getUserGroup(Constans.userInfo.getId());
        }
    }

}
