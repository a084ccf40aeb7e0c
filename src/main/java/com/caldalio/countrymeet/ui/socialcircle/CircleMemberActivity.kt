/*
 * Shows the members of one circle in two lists. The admin list is built from the CircleDataBean in
 * the intent. The member list is paged and loaded through CircleViewModel. Pull-to-refresh,
 * load-more and debounced search edits all go through loadData, which sends the circle id, the
 * page and an optional keyword. A request counter lets only the newest response change the list or
 * the page. Kicking a member asks for confirmation, calls the view model, and removes the row
 * locally when the result is true.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer

import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CharSequenceObserver
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleMemberBean
import com.caldalio.countrymeet.common.KeyboardUtil
import com.caldalio.countrymeet.databinding.ActivityCircleMemberBinding
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.socialcircle.adapter.CircleMemberAdapter
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class CircleMemberActivity : BaseVmDbRepoActivity<CircleViewModel, ActivityCircleMemberBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    override fun layoutId(): Int = R.layout.activity_circle_member
    lateinit var mAdminMemberAdapter: CircleMemberAdapter
    lateinit var mMemberAdapter: CircleMemberAdapter
    var mPage = 1
    var mIsFirst = true
    var mCircleId = ""
    var mCircleInfo: CircleDataBean? = null
    /**
     * Bumped by every loadData call; each response keeps its own value and is dropped if a later
     * request has started, for example a stale page 3 arriving after a refresh.
     */
    private var mRequestSeq = 0
    override fun createViewModel(): CircleViewModel = CircleViewModel()

    override fun createObserver() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        mToolbarDiv?.visibility = View.GONE
        mBaseToolbarTitle?.text = "成员列表"
        // Both extras are required: a missing circle id, circle info or any of header, nickname
        // and userId throws during init.
        mCircleId = intent.getStringExtra("dynamicobject")!!
        mCircleInfo = intent.getSerializableExtra("circle_data") as CircleDataBean?
        mDataBinding.rlvCircleAdmin.run {
            mAdminMemberAdapter = CircleMemberAdapter(true)
            // The admin list always holds exactly one entry, taken from the circle info rather
            // than loaded from the server.
            mAdminMemberAdapter.setNewData(
                mutableListOf<CircleMemberBean>(CircleMemberBean(mCircleInfo?.header!!,
                    mCircleInfo?.nickname!!,
                    mCircleInfo?.userId!!)))
            adapter = mAdminMemberAdapter
        }
        mDataBinding.rlvMember.run {
            mMemberAdapter = CircleMemberAdapter(false, mCircleInfo!!.isOwner())
            adapter = mMemberAdapter
        }
        initEvent()
        loadData()
    }

    private fun initEvent() {
        mMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_circle_user_kick -> {
                    BottomAlertDialog.Builder(this)
                        .setMessage("确定要将成员移除圈子吗？")
                        .setNegativeButtonClickListener { dialog, which ->
                            dialog.dismiss()
                        }.setPositiveButtonClickListener { dialog, which ->
                            val memberBean = adapter.data[position] as CircleMemberBean
                            // On confirmation, the member is read from the adapter at the clicked
                            // position and a new LiveData is observed for this one removal.
                            mViewModel.delCircleMember(memberBean.userId, mCircleId)
                                .observe(this, Observer {
                                    if (it) {
                                        ToastUtil.showToastShort("移除成功!")
                                        // The row is removed locally instead of reloading, so
                                        // mPage and the rest of the list stay unchanged.
                                        adapter.remove(position)
                                    }
                                })
                            // The dialog closes at once, without waiting for the removal result.
                            dialog.dismiss()
                        }.create().show()
                }
            }
        }
        mMemberAdapter.setOnLoadMoreListener(this, mDataBinding.rlvMember)
        mDataBinding.refreshLayoutCircleMember.setOnRefreshListener(this)
        // Reload from the first page once the search input has settled for a second
        RxTextView.textChanges(mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt))
            .skip(1)
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CharSequenceObserver() {
                override fun onNext(charSequence: CharSequence) {
                    // Resetting to page 1 makes the result replace the list; loadData reads the
                    // keyword from the box itself.
                    mPage = 1
                    loadData()
                    KeyboardUtil.hideKeyboard(this@CircleMemberActivity)
                }

            })
    }

    override fun onLoadMoreRequested() {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()
    }

    /**
     * Builds the request from the current state. For example, page 2 with search text " ann "
     * sends circleId, page=2 and keyword=keywords="ann".
     */
    fun loadData() {
        val map = HashMap<String, Any>()
        map["circleId"] = mCircleId
        map["page"] = mPage
        // After trimming, whitespace-only text counts as empty, and no keyword key is sent at all.
        mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt).text.toString().trim().apply {
            if (isNotEmpty()) {
                map["keyword"] = this
                map["keywords"] = this
            }
        }
        val seq = ++mRequestSeq
        mViewModel.findCircleMemberList(map).observe(this, Observer<List<CircleMemberBean>> {
            // Only the most recently issued request may change the list and the page counter.
            if (seq != mRequestSeq) return@Observer
            // Page 1 replaces the data and stops the refresh animation; every later page is
            // appended.
            if (mPage == 1) {
                if (mMemberAdapter.emptyView == null) {
                    mMemberAdapter.emptyView = getEmptyView()
                }
                mMemberAdapter.setNewData(it)

                mDataBinding.refreshLayoutCircleMember.finishRefresh()
            } else {
                mMemberAdapter.addData(it)
            }
            // With a page size of 10, a reply of 10 rows leaves load-more enabled, and a reply of
            // 7 ends it.
            if (it.size < RetrofitService.PAGE_SIZE) {
                // True on the first page, which in BaseQuickAdapter hides the load-more footer
                // instead of showing its end view.
                mMemberAdapter.loadMoreEnd(mPage == 1)
            } else {
                mMemberAdapter.loadMoreComplete()
            }
            mIsFirst = false
            // Advanced only for accepted responses, so the next load-more asks for the following
            // page; refresh and search set it back to 1 first.
            mPage++
        })
    }
}
