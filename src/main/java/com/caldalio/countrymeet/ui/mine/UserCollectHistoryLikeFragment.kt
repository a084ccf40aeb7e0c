/*
 * Shows a paged list of the user's collected items for one module id taken from the fragment
 * arguments, with pull-to-refresh and load-more. init picks an adapter for that id, issues the
 * first request and then wires the listeners. loadData, the refresh and load-more callbacks and
 * the loading and error overrides all share mPage, mIsFirst and mRequest, so a reply is read
 * against the current page. Taps open a detail screen chosen by module id and item fields, and row
 * child clicks hand work to the adapter or to dialogs. Collect-change events from EventBus refresh
 * the list, and pausing releases all Jzvd players.
 */
package com.caldalio.countrymeet.ui.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.base.core.common.EventBusUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AutoPlayChildAttachStateChangeListener
import com.caldalio.countrymeet.common.AutoPlayScrollListener
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.SameCityServeCollectChangeEvent
import com.caldalio.countrymeet.databinding.FragmentMineUserSimpleListBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.mine.adapter.CollectStategyListAdapter
import com.caldalio.countrymeet.ui.samecity.detial.DetialSameCityActivity
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.ui.square.adapter.MomentItemAdapter
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.RecommendVideoBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constans

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is itself the refresh, load-more, item-click and child-click listener, so every
 * callback reads and writes the same paging fields.
 */
class UserCollectHistoryLikeFragment : BaseVmDbRepoFragment<ListCollectViewModel,FragmentMineUserSimpleListBinding>(), OnRefreshListener,
BaseQuickAdapter.RequestLoadMoreListener,  BaseQuickAdapter.OnItemClickListener,
BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Read from the arguments in init and 0 if absent, in which case neither branch of the when
     * matches and the adapter stays null.
     */
    var mModuleId = 0

    /**
     * Typed with RecommendVideoBean.Data even when module 24 stores a CollectStategyListAdapter of
     * SameCityDetialBean; generic element types are erased, so the cast checks only the adapter
     * class.
     */
    var mMomentItemAdapter: BaseQuickAdapter<RecommendVideoBean.Data, *>? = null

    /**
     * Page to request next: set to 1 by onRefresh and increased only after a reply is accepted, so
     * a failed page is asked for again on retry.
     */
    var mPage = 1

    /**
     * Counts issued requests; only the latest one may update the list.
     */
    private var mRequest = 0

    /**
     * Stays true until the first reply is accepted, so only the very first load shows the
     * full-screen loading state.
     */
    var mIsFirst = true

    companion object {

        /**
         * 根据同城模块id创建列表页面
         * @param param 同城模块id
         **/
        fun newInstans(
            param: Int
        ): UserCollectHistoryLikeFragment {
            val fragment = UserCollectHistoryLikeFragment()
            val bundle = Bundle()
            // Same key that init reads back into mModuleId.
            bundle.putInt("same_city_server_moduleid", param)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sameCityServeCollectEvent(sameCityServeCollectChangeEvent: SameCityServeCollectChangeEvent) {
        // Any collect change triggers the refresh layout's refresh, which calls onRefresh and
        // reloads from page 1.
        mDataBinding.swipeRefreshLayout.autoRefresh()
    }


    override fun layoutId(): Int {
        return R.layout.fragment_mine_user_simple_list
    }

    override fun init(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy.
        EventBusUtil.register(this)
        arguments?.let {
            mModuleId = it.getInt("same_city_server_moduleid", 0)
        }


        // Module 11 gets MomentItemAdapter and module 24 CollectStategyListAdapter; each starts
        // with an empty list that later replies fill.
        when (mModuleId) {
            /** 收藏的动态 **/
            11 -> {
                val videoList = ArrayList<RecommendVideoBean.Data>()
                mMomentItemAdapter = MomentItemAdapter(videoList, mActivity!!) as BaseQuickAdapter<RecommendVideoBean.Data, *>?
            }
            /** 收藏的攻略 **/
            24  -> {
                val videoList = ArrayList<SameCityDetialBean>()
                mMomentItemAdapter = CollectStategyListAdapter(videoList) as BaseQuickAdapter<RecommendVideoBean.Data, *>?
            }
        }

        mDataBinding.dynamicRecyclerview.adapter = mMomentItemAdapter
        // The first request goes out before initEvent attaches the listeners; its reply arrives
        // later through the observer.
        loadData()
        initEvent()

    }

    private fun initEvent() {
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // Load-more is tied to the RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        mMomentItemAdapter?.setOnLoadMoreListener(
            this,
            mDataBinding.dynamicRecyclerview
        )
        mMomentItemAdapter?.onItemClickListener = this
        mMomentItemAdapter?.onItemChildClickListener = this
        mDataBinding.dynamicRecyclerview.addItemDecoration(
            CustomDecoration(
                mActivity,
                LinearLayoutManager.VERTICAL, R.drawable.recycler_custom_divider, 0
            )
        )

        // These two listeners drive video auto-play as rows scroll and attach, alongside
        // aotuPlayFirstVideo for the first row.
        mDataBinding.dynamicRecyclerview.addOnScrollListener(AutoPlayScrollListener())
        mDataBinding.dynamicRecyclerview.addOnChildAttachStateChangeListener(
            AutoPlayChildAttachStateChangeListener()
        )

    }

    override fun onPause() {
        super.onPause()
        // Stops every player when the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // Both casts assume a moment row and MomentItemAdapter, the adapter that module 11 uses.
        val item = adapter?.data?.get(position) as RecommendVideoBean.Data
        val adapter = adapter as MomentItemAdapter
        when (view?.id) {
            R.id.ll_send_comment -> {
                // Scrolls the tapped row into view before the comment dialog opens.
                mDataBinding.dynamicRecyclerview.smoothScrollToPosition(
                    position
                )
                val commentDialog = CommentDialog(mActivity!!).apply {
                    setListener(object : CommentDialog.Listener {
                        override fun commentContent(content: String) {
                            // The position goes along so the adapter can update that row once the
                            // comment is sent.
                            adapter.sendCommend(item, content, position)
                        }
                    })
                }
                commentDialog.show()
            }
            R.id.iv_share -> {
                val f = ShareDialogFragment()
                f.setContext(activity)
                f.setResponse(
                    item
                )
                // fragmentManager!! throws if the fragment is not attached.
                f.show(fragmentManager!!, "dialog")
            }
            R.id.tv_more_operation -> {
                val momentMoreDialog =
                    MomentMoreDialog(
                        mActivity!!,
                        item,
                        position
                    )
                // All three callbacks remove the row at the reported position, whatever the value
                // of isCollect.
                momentMoreDialog.setOnMoreItemClickListerner(object :
                    MomentMoreDialog.OnMoreItemClickListerner {
                    override fun uninterestedSuccess(position: Int) {
                        mMomentItemAdapter?.remove(position)
                    }

                    override fun onCollectClick(isCollect: Boolean, position: Int) {
                        mMomentItemAdapter?.remove(position)
                    }

                    override fun deleteItemClick(position: Int) {
                        mMomentItemAdapter?.remove(position)
                    }
                })
                momentMoreDialog.show()
            }
            R.id.dynamic_focus -> {
                adapter.attentionuser(item.userId, 0, position)
            }
            R.id.dynamic_image, R.id.user_pic -> {
                adapter.jumpToUserHomePage(position)
            }
            R.id.iv_praise_count -> {
                adapter.likeClick(item, position)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (mModuleId) {
            11  ->{
                val item = adapter?.data?.get(position) as RecommendVideoBean.Data
                // Rows whose hometown equals the literal 广告 are routed by type: 0 opens
                // InfomationDetailsActivity for the dynamicId, 1 opens WebActivity with musicUrl,
                // and any other type does nothing.
                if(item.hometown.equals("广告")){
                    if(item.type == "0"){
                        val bundle = Bundle()
                        bundle.putInt("dynamicobject", item.dynamicId)
                        bundle.putInt("type", 6)
                        bundle.putInt("isdefault", item.likeFlag)
                        bundle.putBoolean("ISCOMMENT", false)
                        startActivity(
                            Intent(
                                mActivity,
                                InfomationDetailsActivity::class.java
                            ).putExtras(bundle)
                        )
                    }else if(item.type == "1"){
                        val bundle = Bundle()
                        bundle.putString(Constans.KEY_DATA, item.musicUrl)
                        startActivity(
                            Intent(
                                mActivity,
                                WebActivity::class.java
                            ).putExtras(bundle)
                        )
                    }
                }else{
                    // For other rows, type 1 opens SingleVideoActivity with only the item id in
                    // the bundle; all other types open DynamicDetailsActivity.
                    if (item.type == "1") {
                        val bundle = Bundle()
                        val videoItemList = ArrayList<RecommendVideoBean.Data>()
                        videoItemList.add(item)
                        bundle.putInt("id", item.itemId())

                        startActivity(
                            Intent(
                                mActivity,
                                SingleVideoActivity::class.java
                            ).putExtras(bundle)
                        )
                    } else {
                        val bundle = Bundle()

                        // Both the type and the id come from CommonString, given dynamicId and
                        // sameCityAdvertisingId together.
                        bundle.putInt(
                            "type", CommonString.getType(item.dynamicId, item.sameCityAdvertisingId))
                        bundle.putInt(
                            "dynamicobject", CommonString.getID(item.dynamicId, item.sameCityAdvertisingId))

                        startActivity(
                            Intent(
                                mActivity,
                                DynamicDetailsActivity::class.java
                            ).putExtras(bundle)
                        )
                    }
                }

            }
            24 -> {
                val intent = Intent(
                    mActivity,
                    DetialSameCityActivity::class.java
                )
                intent.putExtra(
                    "same_city_server_moduleid",
                    24

                )

                // The bean goes in as an extra, so SameCityDetialBean has to be Serializable or
                // Parcelable for this overload to compile.
                intent.putExtra(
                    "same_city_server",
                    adapter?.data!![position] as SameCityDetialBean
                )
                startActivity(intent)
            }
        }


    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 makes the next reply replace the list instead of appending to it.
        mPage = 1
        loadData()
    }

    override fun onLoadMoreRequested() {
        // mPage already points past the last accepted page, so this fetches the next one.
        loadData()
    }

    override fun showLoading() {
        // Later pages and refreshes show only the adapter's own footer or the refresh header.
        if (mPage == 1 && mIsFirst) super.showLoading()
    }

    override fun showError() {
        // A page 1 failure shows the error screen; a later failure marks load-more as failed and
        // keeps the rows already shown.
        if (mPage == 1) {
            super.showError()
        } else {
            mMomentItemAdapter?.loadMoreFail()
        }
    }

    override fun errorButtonClick() {
        super.errorButtonClick()
        // Retries with the current mPage, which a failure never advanced.
        loadData()
    }


    fun loadData() {
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = mPage
        hashMap["sameCityModuleId"] = mModuleId
        // Each call takes a new number, and its observer keeps that number to compare with the
        // latest one.
        val request = ++mRequest
        mViewModel.getCollections(hashMap)
            .observe(this, Observer {
                // Drops stale replies: if load-more issues request 3 for page 2 and a refresh then
                // issues request 4, reply 3 arrives while mRequest is 4 and is ignored.
                if (request != mRequest) return@Observer
                // mPage is read when the reply arrives, so a refresh made before this reply makes
                // it replace the list.
                if (mPage == 1) {
                    // The empty view is set only once, on the first page-1 reply.
                    if (mMomentItemAdapter?.emptyView == null)
                        mMomentItemAdapter?.setEmptyView(getEmptyView())
                    mMomentItemAdapter?.setNewData(it)
                    mDataBinding.swipeRefreshLayout.finishRefresh()
                    //加载第一条视频
                    aotuPlayFirstVideo()
                } else {
                    mMomentItemAdapter?.addData(it)
                }
                // A reply shorter than RetrofitService.PAGE_SIZE ends paging, and loadMoreEnd gets
                // true only on page 1; a full page keeps load-more enabled.
                if (it.size < RetrofitService.PAGE_SIZE) {
                    mMomentItemAdapter?.loadMoreEnd(mPage == 1)
                } else {
                    mMomentItemAdapter?.loadMoreComplete()
                }
                mIsFirst = false
                mPage++
            })
    }

    /**
     * 加载第一条视频
     */
    fun aotuPlayFirstVideo() {
        // Posted so it runs after the RecyclerView has laid out the new data and child 0 exists.
        mDataBinding.dynamicRecyclerview.post(Runnable {
            // Auto-play only applies to module 11, when the first item has type 1 and its row is
            // on screen.
            if (mModuleId == 11 && mMomentItemAdapter?.data!!.size > 0 && mMomentItemAdapter?.data!![0].type == "1" && mDataBinding.dynamicRecyclerview.getChildAt(
                    0
                ) != null
            ) {
                val jzvdStd = mDataBinding.dynamicRecyclerview.getChildAt(0)
                    .findViewById<JzvdStd>(R.id.videoplayer)
                // Starts only a visible player whose state is not 4.
                if (jzvdStd != null && jzvdStd.visibility == View.VISIBLE && jzvdStd.state != 4) {
                    try {
                        jzvdStd.startVideo()
                    } catch (e: Exception) {
                        // 自动播放失败时忽略
                    }
                }
            }
        })
    }

    /**
     * Left empty; each request registers its own observer in loadData.
     */
    override fun createObserver() {

    }

    override fun createViewModel(): ListCollectViewModel {
        return ListCollectViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("UserCollectHistory", "onDestroy")
        // Matches the register in init, so events stop reaching a destroyed fragment.
        EventBusUtil.unregister(this)
    }
}
