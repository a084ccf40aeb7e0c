/*
 * Shows a paged feed of moments for either the user's hometown or the users they follow, together
 * with a five-column grid of recommended fellow-townspeople, and appends one express feed ad after
 * a loaded page. The paging fields mPage, mType and mIsFirst are shared by loadListData, the
 * refresh and load-more callbacks, the tab clicks and the EventBus handlers. Refresh, tab switches
 * and the release and hometown events reset mPage to 1 before loading, and every observed result
 * increments it. init must run first: it registers for events, builds both adapters, loads data
 * and then wires listeners. Row and child clicks dispatch on the hometown marker, the type field
 * or the clicked view id.
 */
package com.caldalio.countrymeet.ui.friendscircle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.base.core.common.EventBusUtil
import com.base.core.tools.DisplayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AutoPlayChildAttachStateChangeListener
import com.caldalio.countrymeet.common.AutoPlayScrollListener
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.common.HomeTownChangeEvent
import com.caldalio.countrymeet.common.LoginStateChangeEvent
import com.caldalio.countrymeet.common.ReleaseMomentEvent
import com.caldalio.countrymeet.databinding.FragmentFriendsCircleBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ttad.TTAdManagerHolder
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.release.AliyunVideoRecorderActivity
import com.caldalio.countrymeet.ui.release.NewPostActivity
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.ui.square.adapter.MomentItemAdapter
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.RecommendCountrymensBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.ui.adapter.MessageMineFellowRecyclerViewAdapter
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own click, refresh, load-more, row-click and child-click listener, so every
 * UI callback lands in this class.
 */
class FriendsCircleFragment : BaseVmDbRepoFragment<FriendsCircleViewModel, FragmentFriendsCircleBinding>(), View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Stays null until init loads it with a linear interpolator; it is started on the refresh icon
     * when ll_update is clicked.
     */
    var circle_anim: Animation? = null      //动画

    /**
     * Created in init with an empty list, and its data later receives both moment pages and ad
     * rows. Because it is nullable, calls made before init do nothing.
     */
    var mMomentItemAdapter: MomentItemAdapter? = null
    /**
     * Built on the mRecommendData list object, so refreshRecommendPerson must mutate that list in
     * place rather than reassign it.
     */
    var mRecommendAdapter: MessageMineFellowRecyclerViewAdapter? = null

    var mType = 0       //0 首页   1 关注
    var mScreenPopupView: BasePopupView? = null
    /**
     * The same instance is handed to mRecommendAdapter; it is cleared and refilled on each
     * recommendation result.
     */
    var mRecommendData = mutableListOf<RecommendCountrymensBean.Data>()
    /**
     * Next page to request. Page 1 replaces the adapter data and any other page appends to it.
     * After page 1 arrives the value is 2, so the next load-more asks for page 2.
     */
    var mPage = 1
    /**
     * True until the first result arrives. showLoading shows the full-screen loading layout only
     * while this is true on page 1. Switching to the follow tab sets it back to true.
     */
    var mIsFirst = true
    var mKeywords: String = ""


    override fun createViewModel(): FriendsCircleViewModel {
        return FriendsCircleViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_friends_circle
    }

    /**
     * Left empty; each request below observes its own LiveData when it is issued.
     */
    override fun createObserver() {
    }

    /**
     * Reacts only when the user is logged in, so a logout event leaves the grid and the title
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(event: LoginStateChangeEvent) {
        if (Utils.isLogin()) {
            //刷新推荐同乡
            refreshRecommendPerson()
            loadHometwonName()
        }
    }

    /**
     * Reloads page 1 of whichever tab mType selects, replacing the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ReleaseMomentEvent) {
        mPage = 1
        loadListData()
    }


    /**
     * Ignored on the follow tab. On the hometown tab the performClick runs onClick's ll_update
     * branch, which spins the icon and refetches recommendations, before the title and page 1 are
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HomeTownChangeEvent) {
        if (mType == 0) {
            mPage = 1
            // Depends on initEvent having attached this fragment as the click listener; before
            // that the click reaches no handler.
            mDataBinding.includeTable.findViewById<RelativeLayout>(R.id.ll_update).performClick()
            loadHometwonName()
            loadListData()
        }
    }


    /**
     * Order matters here. Both adapters must exist before loadListData, because its observer
     * writes into mMomentItemAdapter, and initEvent runs last so that its listeners attach to
     * adapters that already exist.
     */
    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        // Uses the status bar height as top padding so the header sits below the status bar.
        mDataBinding.rlHead.setPadding(0, DisplayUtils.getStatusBarHeight(mActivity), 0, 0)
        loadHometwonName()
        mDataBinding.txtHomeSelectFollow.setText("关注")

        circle_anim = AnimationUtils.loadAnimation(mActivity, R.anim.rotaterepeat)
        val lin = LinearInterpolator()
        // Replaces any eased timing with constant speed for the spinning refresh icon.
        circle_anim!!.interpolator = lin

        mDataBinding.messageFellow.layoutManager = GridLayoutManager(mActivity, 5)
        mRecommendAdapter = MessageMineFellowRecyclerViewAdapter(mRecommendData, mActivity!!)
        mDataBinding.messageFellow.adapter = mRecommendAdapter

        mDataBinding.rlvFriendCircle.apply {

            // Starts empty; the first result fills it through setNewData.
            mMomentItemAdapter = MomentItemAdapter(list = arrayListOf(), context = mActivity!!)
            this.addItemDecoration(
                CustomDecoration(
                    mActivity,
                    LinearLayout.VERTICAL,
                    R.drawable.recycler_custom_divider,
                    0
                )
            )
            adapter = mMomentItemAdapter
        }
        // The hometown tab starts selected, matching the initial mType of 0.
        mDataBinding.txtHomeSelectCircle.setSelect()
        mDataBinding.txtHomeSelectFollow.setUnSelect()


        refreshRecommendPerson()
        loadListData()
        initEvent()
    }

    /**
     * Prefers the business-level name and falls back to the county level when that name is null or
     * empty; an empty business level therefore shows countyLevel.
     */
    private fun loadHometwonName() {
        var homeTown: String? = Utils.getBusinessLevel(Utils.getUserHomeTownLoc())
        if (TextUtils.isEmpty(homeTown)) {
            homeTown = Utils.getUserHomeTownLoc().countyLevel
        }
        mDataBinding.txtHomeSelectCircle.setText(homeTown)
    }

    private fun initEvent() {
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list nears its end.
        mMomentItemAdapter?.setOnLoadMoreListener(this, mDataBinding.rlvFriendCircle)
        mDataBinding.srlFriendCircle.setOnRefreshListener(this)
        mDataBinding.includeTable.findViewById<RelativeLayout>(R.id.ll_update).setOnClickListener(this)
        mDataBinding.ivPublish.setOnClickListener(this)
        mDataBinding.txtPublishOne.setOnClickListener(this)
        mDataBinding.txtPublishTwo.setOnClickListener(this)
        mDataBinding.actionPublishTxt.setOnClickListener(this)
        mDataBinding.actionPublishVideo.setOnClickListener(this)
        mDataBinding.txtHomeSelectCircle.setOnClickListener(this)
        mDataBinding.txtHomeSelectFollow.setOnClickListener(this)
        mDataBinding.txtFriendCircleScreen.setOnClickListener(this)
        mMomentItemAdapter?.onItemClickListener = this
        mMomentItemAdapter?.setOnItemChildClickListener(this)



        mDataBinding.rlvFriendCircle.addOnScrollListener(AutoPlayScrollListener())
        // Hides the floating publish menu while the list is dragged or settling and shows it again
        // once scrolling is idle. The visibility checks skip redundant assignments.
        mDataBinding.rlvFriendCircle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (mDataBinding.actionsMenuPublish.visibility == View.GONE) {
                            mDataBinding.actionsMenuPublish.visibility = View.VISIBLE
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (mDataBinding.actionsMenuPublish.visibility == View.VISIBLE) {
                            mDataBinding.actionsMenuPublish.visibility = View.GONE
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (mDataBinding.actionsMenuPublish.visibility == View.VISIBLE) {
                            mDataBinding.actionsMenuPublish.visibility = View.GONE
                        }
                    }
                }
            }

        })
        mDataBinding.rlvFriendCircle.addOnChildAttachStateChangeListener(
            AutoPlayChildAttachStateChangeListener()
        )

    }

    /**
     * Requests one express ad and inserts it at index insert. adData is captured at request time
     * so that the asynchronous callback can compare it, by identity, with the adapter's list at
     * the time the ad arrives.
     */
    private fun loadAdData(insert: Int) {
        val ttAdNative = TTAdManagerHolder.get().createAdNative(mActivity)
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity)
        val adData = mMomentItemAdapter?.data

        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(Constant.getAdMoment()) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1) //请求广告数量
            .setExpressViewAcceptedSize(DisplayUtils.px2dip(mActivity, DisplayUtils.getScreenWidth(mActivity)).toFloat(),0f) //期望模板广告view的size,单位dp  不能小于0
            .build()
        // The callbacks arrive later, possibly after a refresh or a removal has changed the
        // adapter's list.
        ttAdNative.loadNativeExpressAd(adSlot,object : TTAdNative.NativeExpressAdListener {


            override fun onError(code: Int, message: String?) {
                Log.i("loadFeedAd", "友圈广告数据加载失败 ===============$message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                Log.i("loadFeedAd", "友圈广告数据加载成功 ===============" + ads.size)
                // The list may have been replaced or shortened since the request was made.
                if (adData == null || adData !== mMomentItemAdapter?.data || insert > adData.size) return
                ads.let {
                    // Only ads[0] becomes a row. It is tagged with hometown "广告", which is how
                    // onItemClick tells ad rows apart from moments.
                    mMomentItemAdapter?.data?.add(insert,RecommendVideoBean.Data(hometown = "广告", adList = arrayListOf(ads[0])))
                    mMomentItemAdapter?.notifyItemInserted(insert)
                    // Every returned ad gets a listener and is rendered, even though only the
                    // first one is inserted.
                    for (ad  in it){
                        ad.setExpressInteractionListener(object: TTNativeExpressAd.AdInteractionListener{
                            override fun onAdClicked(view: View?, type: Int) {
                                Log.i("loadFeedAdInteraction", "广告被被点击了!")
                            }

                            override fun onAdShow(view: View?, type: Int) {
                                Log.i("loadFeedAdInteraction", "广告被展示了!")
                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                Log.i("loadFeedAdInteraction", "广告加载失败了!")
                            }

                            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                Log.i("loadFeedAdInteraction", "广告加载成功了!")
                            }

                            override fun onAdDismiss() {
                                Log.i("loadFeedAdInteraction", "广告被被关闭了!")
                            }
                        })
                        // The listener is set before render, so no render or show callback is
                        // missed.
                        ad.render()
                    }
                }
            }


        })
    }



    /**
     * Assumes every row is a RecommendVideoBean.Data. For rows tagged "广告", type "0" opens
     * InfomationDetailsActivity with type 6, type "1" opens musicUrl in WebActivity, and any other
     * type does nothing. For other rows, type "1" opens the single-video screen and everything
     * else opens dynamic details.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val recommendVideoBean = adapter?.data!![position] as RecommendVideoBean.Data
        if (recommendVideoBean.hometown == "广告"){
            if (recommendVideoBean.type == "0") {
                val cl: Class<InfomationDetailsActivity> = InfomationDetailsActivity::class.java
                val bundle = Bundle()
                bundle.putInt(
                    "dynamicobject",
                    recommendVideoBean.dynamicId
                )
                bundle.putInt("type", 6)
                bundle.putInt("isdefault", recommendVideoBean.likeFlag)
                bundle.putBoolean("ISCOMMENT", false)
                startActivity(Intent(mActivity, cl).putExtras(bundle))
            }else if (recommendVideoBean.type == "1") {
                val client: Class<WebActivity> = WebActivity::class.java
                val bundle=Bundle()
                bundle.putString(Constans.KEY_DATA, recommendVideoBean.musicUrl )
                startActivity(Intent(mActivity, client).putExtras(bundle))
            }
        }else {
            //区分视频和动态
            if (recommendVideoBean.type == "1"){
                val videoList = arrayListOf<RecommendVideoBean.Data>()
                videoList.add(recommendVideoBean)
                //跳转视频播放页
                val cl: Class<SingleVideoActivity> = SingleVideoActivity::class.java
                val bundle = Bundle()
                bundle.putInt("id", recommendVideoBean.itemId())
                startActivity(Intent(mActivity, cl).putExtras(bundle))
            }else{
                val cl: Class<DynamicDetailsActivity> = DynamicDetailsActivity::class.java
                val bundle = Bundle()
                // Both the type and the id are derived from the same pair, dynamicId and
                // sameCityAdvertisingId.
                bundle.putInt("type", CommonString.getType(recommendVideoBean.dynamicId, recommendVideoBean.sameCityAdvertisingId))
                bundle.putInt("dynamicobject", CommonString.getID(recommendVideoBean.dynamicId, recommendVideoBean.sameCityAdvertisingId))
                startActivity(Intent(mActivity, cl).putExtras(bundle))
            }
        }

    }

    /**
     * Dispatches on the clicked child's view id. The adapter position is passed through so the
     * adapter or dialog can update that row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.data!![position] as RecommendVideoBean.Data
        when (view?.id) {
            R.id.img_item_header, R.id.user_pic -> mMomentItemAdapter?.jumpToUserHomePage(
                position
            )
            R.id.ll_like, R.id.liked -> mMomentItemAdapter?.likeClick(item, position)
            R.id.iv_more -> {
                MomentMoreDialog(mActivity!!, item, position).apply {
                    setOnMoreItemClickListerner(object :
                        MomentMoreDialog.OnMoreItemClickListerner {
                        override fun onCollectClick(isCollect: Boolean, position: Int) {

                        }

                        override fun uninterestedSuccess(postion: Int) {
                            // Both uninterest and delete remove the row at the position the dialog
                            // was opened with.
                            mMomentItemAdapter?.remove(postion)
                        }

                        override fun deleteItemClick(postion: Int) {
                            mMomentItemAdapter?.remove(postion)
                        }

                    })
                }.show()
            }
            R.id.ll_send_comment -> {

                // Scrolls the commented row into view before the input dialog opens.
                mDataBinding.rlvFriendCircle.smoothScrollToPosition(position)
                CommentDialog(mActivity!!).apply {
                    setListener(object : CommentDialog.Listener {
                        override fun commentContent(content: String) {
                            // Uses the item and position captured when the comment button was
                            // clicked.
                            mMomentItemAdapter?.sendCommend(item, content, position)
                        }
                    })
                }.show()
            }
            R.id.ll_share -> {    //ShareDialogFragment
               var dialog=ShareDialogFragment().apply {
                    setContext(activity)
                    setResponse(item)
                }
                dialog.show(fragmentManager!!,"dialog")
            }
            R.id.dynamic_focus -> {    //关注
                mMomentItemAdapter?.attentionuser( item.userId, 0,position)
            }

        }
    }

    /**
     * Uses the current mPage, which the previous result has already advanced.
     */
    override fun onLoadMoreRequested() {
        loadListData()
    }

    /**
     * Resetting to page 1 makes the result replace the list and finish the refresh indicator.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadListData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each shortcut label is toggled independently. The two stay in step only if they
            // start with the same visibility.
            R.id.iv_publish -> {
                mDataBinding.txtPublishOne.visibility =
                    if (mDataBinding.txtPublishOne.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                mDataBinding.txtPublishTwo.visibility =
                    if (mDataBinding.txtPublishTwo.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            }
            // Both shortcut labels are hidden first. A user who is not logged in is sent to
            // LoginActivity instead of the recorder. Module id 11 is passed to every publish
            // screen.
            R.id.txt_publish_one -> {
                mDataBinding.txtPublishOne.visibility = View.GONE
                mDataBinding.txtPublishTwo.visibility = View.GONE
                if (Utils.isLogin()) {     //视频
                    startActivity(
                        Intent(
                            mActivity,
                            AliyunVideoRecorderActivity::class.java
                        ).apply {
                            putExtra(
                                "same_city_server_moduleid",
                                11
                            )
                        })
                } else {
                    startActivity(Intent(mActivity, LoginActivity::class.java))
                }
            }
            R.id.txt_publish_two -> {
                mDataBinding.txtPublishOne.visibility = View.GONE
                mDataBinding.txtPublishTwo.visibility = View.GONE

                if (Utils.isLogin()) {//动态
                    startActivity(Intent(mActivity, NewPostActivity::class.java).apply {
                        putExtra(
                            "same_city_server_moduleid",
                            11
                        )
                        putExtra("type", 1)
                    })
                } else {
                    startActivity(Intent(mActivity, LoginActivity::class.java))
                }
            }
            // Same behaviour as txt_publish_two, except that it collapses the floating menu
            // instead of hiding the labels.
            R.id.action_publish_txt -> {
                mDataBinding.actionsMenuPublish.collapse()
                if (Utils.isLogin()) {//动态
                    startActivity(Intent(mActivity, NewPostActivity::class.java).apply {
                        putExtra(
                            "same_city_server_moduleid",
                            11
                        )
                        putExtra("type", 1)
                    })
                } else {
                    startActivity(Intent(mActivity, LoginActivity::class.java))
                }
            }
            R.id.action_publish_video -> {
                mDataBinding.actionsMenuPublish.collapse()
                if (Utils.isLogin()) {     //视频
                    startActivity(
                        Intent(
                            mActivity,
                            AliyunVideoRecorderActivity::class.java
                        ).apply {
                            putExtra(
                                "same_city_server_moduleid",
                                11
                            )
                        })
                } else {
                    startActivity(Intent(mActivity, LoginActivity::class.java))
                }

            }
            R.id.ll_update -> {     //刷新推荐同乡
                mDataBinding.includeTable.findViewById<ImageView>(R.id.ig_update).startAnimation(
                    circle_anim
                )
                refreshRecommendPerson()
            }
            // Shows the recommendation header and reloads page 1 for mType 0. mIsFirst is not
            // reset, so after the first load this tab switch never shows the full-screen loading
            // layout.
            R.id.txt_home_select_circle -> {     //选择首页
                mDataBinding.txtHomeSelectCircle.setSelect()
                mDataBinding.txtHomeSelectFollow.setUnSelect()
                mDataBinding.llRecommendHead.visibility = View.VISIBLE
                mType = 0
                mPage = 1
                loadListData()
                Utils.vibrator(mActivity)
            }
            // Hides the recommendation header. Resetting mIsFirst makes showLoading display the
            // full-screen loading layout for this first page.
            R.id.txt_home_select_follow -> {     //选择关注
                mDataBinding.txtHomeSelectCircle.setUnSelect()
                mDataBinding.txtHomeSelectFollow.setSelect()
                mDataBinding.llRecommendHead.visibility = View.GONE
                mType = 1
                mPage = 1
                mIsFirst = true
                loadListData()
                Utils.vibrator(mActivity)
            }

            R.id.txt_friend_circle_screen -> {     //筛选
                mScreenPopupView?.show()
            }
        }
    }

    /**
     * Each call observes a newly returned LiveData with this fragment as owner. The title becomes
     * "推荐同乡" when results exist and "暂无推荐" when the list is empty.
     */
    private fun refreshRecommendPerson() {
        mViewModel.getRecommendHomeTownPerson().observe(this, Observer<List<RecommendCountrymensBean.Data>> {
            mDataBinding.includeTable.findViewById<TextView>(R.id.txt_item_title).text =
                if (it.isNotEmpty()) "推荐同乡" else "暂无推荐"
            // Clearing and refilling keeps the list object the adapter holds.
            mRecommendData.clear()
            mRecommendData.addAll(it)
            mRecommendAdapter?.notifyDataSetChanged()
        })
    }

    /**
     * Sends only the page number; the tab is chosen by mType. On page 1 the empty view is set
     * once, the data is replaced and the refresh indicator stops. Any other page appends.
     */
    private fun loadListData() {
        val params = HashMap<String, Any>()
        params["page"] = mPage
        mViewModel.getFriendCircle(params ,mType).observe(this, Observer {
            if (mPage == 1) {
                if (mMomentItemAdapter?.emptyView == null)
                    mMomentItemAdapter?.emptyView = getEmptyView()
                mMomentItemAdapter?.setNewData(it)
                mDataBinding.srlFriendCircle.finishRefresh()
            } else {
                mMomentItemAdapter?.addData(it)
            }
            // A page shorter than PAGE_SIZE ends paging. On page 1, loadMoreEnd receives true,
            // which hides the load-more footer, because a single short page has nothing to
            // paginate.
            if (it.size < RetrofitService.PAGE_SIZE) {
                mMomentItemAdapter?.loadMoreEnd(mPage == 1)
            } else {
                mMomentItemAdapter?.loadMoreComplete()
            }
            mIsFirst = false
            // Incremented only after a result arrives, so a failed request leaves mPage unchanged
            // for the retry.
            mPage++

            //每当加载数据大于5条就在列表末尾加载广告
            if (it.size > 5 ){
                val insert = mMomentItemAdapter?.data!!.size
                loadAdData(insert)
            }



        })
    }


    override fun hideStateLayout() {
        mDataBinding.slFriendCircle.hide()
    }

    /**
     * The full-screen loading layout appears only for the first load of page 1; later loads rely
     * on the refresh or load-more indicators.
     */
    override fun showLoading() {
        if (mPage == 1 && mIsFirst) {
            mDataBinding.slFriendCircle.showLoading()
        }
    }

    /**
     * A page 1 failure shows the error layout, while a later page marks load-more as failed so
     * that its footer can retry.
     */
    override fun showError() {
        if (mPage == 1) {
            mDataBinding.slFriendCircle.showError()
        } else {
            mMomentItemAdapter?.loadMoreFail()
        }
    }

    /**
     * Retries with the unchanged mPage, which is the page that failed.
     */
    override fun errorButtonClick() {
        super.errorButtonClick()
        loadListData()
    }

    /**
     * Releases every video player when the fragment is hidden, so that playback does not continue
     * off-screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {   //true表示影藏  false表示显示
            Jzvd.releaseAllVideos()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in init.
        EventBusUtil.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops all video playback whenever the fragment is paused.
        Jzvd.releaseAllVideos()
    }

}
