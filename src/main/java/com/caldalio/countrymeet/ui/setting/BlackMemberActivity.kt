/*
 * Shows the user's blacklist as a paged, pull-to-refresh list. createdViewByBase finds the views,
 * sets the refresh and load-more listeners, creates the presenter and requests page 1. The
 * presenter answers through getByUser, which uses RefreshMODE to either rebuild the adapter or
 * append to it, then switches between the placeholder view and the list. A successful delBlack
 * resets to page 1 in refresh mode and reloads, so the list is rebuilt.
 */
package com.caldalio.countrymeet.ui.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.setting.adapter.BlackMemberRecyclerViewAdapter
import com.cyrotor.kdd.model.AllMessageSetResultBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.BlackUserOfUser
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.MessageNoticeSetContract
import com.cyrotor.kdd.presenter.MessageNoticeSetPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.ToastUtil
import com.dralenix.township.widget.SpacesItemDecoration

class BlackMemberActivity : BaseActivity(), View.OnClickListener, MessageNoticeSetContract.View {
    var back_icon: ImageButton? = null
    var dynamic_recyclerview: RecyclerView? = null
    var swipe_refresh_layout: SmartRefreshLayout? = null
    var loading_view: LinearLayout? = null
    lateinit var messageSetNoticePresenter: MessageNoticeSetPresenter

    /**
     * Page number sent with the next request: a refresh resets it to 1 and each load-more adds 1,
     * so two load-mores after the first load request page 3.
     */
    var page = 1
    /**
     * Starts at 0, matching neither mode, so the first reply goes through setData.
     */
    private var RefreshMODE = 0
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2

    var adapter: BlackMemberRecyclerViewAdapter? = null
    /**
     * A new adapter is built on every call, so the reply replaces whatever rows were shown before.
     */
    private fun setData(data: BlackUserBean) {
        adapter = BlackMemberRecyclerViewAdapter(data.data as ArrayList<BlackUserBean.Data>, this@BlackMemberActivity, messageSetNoticePresenter!!)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayout.VERTICAL
        dynamic_recyclerview!!.layoutManager = layoutManager
        // setData runs on each refresh, and without this check every refresh would add another
        // spacing decoration.
        if (dynamic_recyclerview!!.getItemDecorationCount() == 0) {
            dynamic_recyclerview!!.addItemDecoration(SpacesItemDecoration(41))
        }
        dynamic_recyclerview!!.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onClickTitleBack() {

    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_black_list
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        back_icon = findViewById(R.id.back_black)
        dynamic_recyclerview  =findViewById(R.id.dynamic_recyclerview)
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout)
        loading_view = findViewById(R.id.loading_view)
        back_icon!!.setOnClickListener(this)

        swipe_refresh_layout!!.setOnRefreshListener(object : OnRefreshListener {

            override fun onRefresh(refreshlayout: RefreshLayout) {
                Log.e("TAG", "onRefresh")
                // The refresh animation is closed after a 1000 ms delay, whether or not the reply
                // has arrived.
                swipe_refresh_layout!!.finishRefresh(1000)
                RefreshMODE = MOD_REFRESH
                page = 1
                messageSetNoticePresenter?.getByUser(page)
            }
        })
        swipe_refresh_layout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                Log.e("TAG", "onLoadMore")
                swipe_refresh_layout!!.finishLoadMore(1000)
                RefreshMODE = MOD_LOADING
                // The page is raised before the request, so the reply holds rows for the new page.
                page += 1
                messageSetNoticePresenter?.getByUser(page)
            }
        })
        // The presenter is created only after both listeners are set; they use it only once the
        // user pulls the list.
        messageSetNoticePresenter = MessageNoticeSetPresenter(this)
        messageSetNoticePresenter?.getByUser(page)
    }

    override fun initView() {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back_black -> finish()
        }
    }

    override fun setmPresenter(mPresenter: MessageNoticeSetContract.Presenter?) {

    }

    override fun isActive(): Boolean {
        return true
    }

    override fun getByUser(data: BlackUserBean?) {
        // Only a reply with code 0 touches the list; any other code leaves the adapter as it was
        // and only the visibility check below runs.
        if (data!!.code == 0 && data.data.size >= 0) {
            Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
            if (RefreshMODE == MOD_LOADING) {
                updateData(data)
            } else {

                setData(data)
            }
        }
        // With no adapter yet or an empty list, loading_view is shown and the list hidden; for
        // example, a first reply with zero rows shows loading_view.
        if (adapter != null && adapter!!.mList.size > 0) {
            loading_view!!.visibility = View.GONE
            dynamic_recyclerview!!.visibility = View.VISIBLE
        } else {
            loading_view!!.visibility = View.VISIBLE
            dynamic_recyclerview!!.visibility = View.GONE
        }
    }

    /*
     * 更新数据
     * */
    fun updateData(data: BlackUserBean) {
        // Builds the adapter first when no earlier setData call has created it.
        if (adapter == null) setData(data) else adapter!!.addData(data)
    }

    /**
     * Of the contract callbacks, only getByUser and delBlack act on this screen; this one and the
     * others below do nothing.
     */
    override fun getBlackUserIdsOfUser(data: BlackUserOfUser?) {

    }

    override fun delBlack(data: ResponseBean?) {
        if (data!!.code == 0) {
            ToastUtil.showToastShort("移除黑名单成功")
            // Reload starts at page 1 in refresh mode, so the reply replaces the list.
            RefreshMODE = MOD_REFRESH
            page = 1
            messageSetNoticePresenter?.getByUser(1)
        }
    }

    override fun report(data: ResponseBean?) {
    }

    override fun defriend(data: ResponseBean?) {
    }

    override fun getAll(data: AllMessageSetResultBean?) {
    }

    override fun modifyRemarkNameOfFriend(data: ResponseBean?) {
    }

    override fun getMemberOfGroup(data: MemberOfGroupBean?) {

    }

    override fun config(data: ResponseBean?) {
    }
}
