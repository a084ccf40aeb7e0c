/*
 * Shows a paged, pull-to-refresh list of circle moments: a topic's moments when mType is 0, or the
 * current user's same-city posts otherwise. Feed ads are placed into the list as well. init
 * registers for events, builds the adapter, wires the listeners and calls loadData. loadData picks
 * a view-model request by mType and passes its result to paseNetData, which replaces or appends
 * rows depending on mPage and then advances it. Refresh, release events and search reset mPage to
 * 1 before loading, while load-more reuses it. mPage and mIsFirst together decide which loading
 * and error UI is shown.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.caldalio.countrymeet.common.ReleaseMomentEvent
import com.caldalio.countrymeet.databinding.FragmentCircleListBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ttad.TTAdManagerHolder
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.ui.square.adapter.MomentItemAdapter
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 社交圈 -动态列表
 */
class CircleMomentFragment : BaseVmDbRepoFragment<CircleViewModel, FragmentCircleListBinding>(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener{
    /**
     * Created in init; mType decides its third argument, so the arguments are read first.
     */
    var mMomentItemAdapter: MomentItemAdapter?=null
    var mType=0  //0 话题动态列表  1 用户的同城列表
    /**
     * Next page to request; paseNetData increments it after each delivered page, so after page 1
     * arrives a load-more asks for page 2.
     */
    var mPage=1
    /**
     * True until the first page arrives and set again by search; showLoading uses it to limit the
     * full-screen loader.
     */
    var mIsFirst=true
    /**
     * Empty means no keywords key is sent; only search changes it.
     */
    var mKeywords=""
    /**
     * Read from the "dynamicobject" argument; when empty, no circleId key is sent.
     */
    var mCircleId=""

    override fun layoutId(): Int {
        return  R.layout.fragment_circle_list
    }

    /**
     * Runs on the main thread when a moment is released and reloads from page 1, so the list is
     * replaced rather than appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun releaseMomentEvent(event: ReleaseMomentEvent) {
        mPage=1
        loadData()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroy.
        EventBusUtil.register(this)
        if (arguments!=null){
            mCircleId=arguments!!.getString("dynamicobject","")
            mType=arguments!!.getInt("type",0)
        }
        // mActivity!! throws if the fragment has no activity when init runs.
        mMomentItemAdapter= MomentItemAdapter(arrayListOf(), mActivity!!,mType==1)
        mDataBinding.rlvCircleList.adapter=mMomentItemAdapter
        mDataBinding.rlvCircleList.addItemDecoration(CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.recycler_custom_divider,0))
        initEvent()
        loadData()
    }

    fun getRecyclerView(): RecyclerView {
        return mDataBinding.rlvCircleList
    }

    private fun initEvent() {
        mDataBinding.srlCircleList.setOnRefreshListener(this)
        // The adapter calls onLoadMoreRequested when the list nears its end, and that method loads
        // whatever page mPage already points to.
        mMomentItemAdapter?.setOnLoadMoreListener(this,mDataBinding.rlvCircleList)
        mMomentItemAdapter?.onItemClickListener = this
        mMomentItemAdapter?.setOnItemChildClickListener(this)
        mDataBinding.rlvCircleList.addOnScrollListener(AutoPlayScrollListener())
        mDataBinding.rlvCircleList.addOnChildAttachStateChangeListener(AutoPlayChildAttachStateChangeListener())
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Every clicked row must be a RecommendVideoBean.Data, or this cast throws.
        val feed = adapter?.data?.get(position) as RecommendVideoBean.Data
        when (view?.id) {
            //点赞
            R.id.dynamic_likeIV-> {
                mMomentItemAdapter?.likeClick(feed, position)
            }
            //评论
            R.id.ll_send_comment-> {
                // The moment is captured here; the comment is sent only when the dialog reports
                // its text, using this captured position.
                mDataBinding.rlvCircleList.smoothScrollToPosition(position)
                val commentDialog = CommentDialog(mActivity!!)
                commentDialog.setListener(object : CommentDialog.Listener {
                    override fun commentContent(content: String) {
                        mMomentItemAdapter?.sendCommend(feed, content, position)
                    }
                })
                commentDialog.show()
            }
            //分享
            R.id.dynamic_sharelikeIV -> {
                val shareDialogFragment = ShareDialogFragment()
                shareDialogFragment.setContext(activity)
                shareDialogFragment.setResponse(feed)
                // fragmentManager!! throws if the fragment is detached when share is tapped.
                shareDialogFragment.show(fragmentManager!!, "dialog")
            }
            //关注
            R.id.dynamic_focus->{
                mMomentItemAdapter?.attentionuser(feed.userId, 0, position)
            }
            //头像
            R.id.iv_avatar,R.id.user_pic->{
                mMomentItemAdapter?.jumpToUserHomePage(position)
            }
            //举报屏蔽
            R.id.btn_more ->{
                // The dialog receives the position and passes an index back; uninterest and delete
                // both remove that row, and collect changes nothing.
                val momentMoreDialog = MomentMoreDialog(mActivity!!, feed, position)
                momentMoreDialog.setOnMoreItemClickListerner(object : MomentMoreDialog.OnMoreItemClickListerner {
                    override fun uninterestedSuccess(index: Int){
                        mMomentItemAdapter?.remove(index)
                    }
                    override fun deleteItemClick(index: Int) {
                        mMomentItemAdapter?.remove(index)
                    }
                    override fun onCollectClick(isCollected: Boolean, index: Int) {
                    }

                })
                momentMoreDialog.show()
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val listBean = adapter?.data?.get(position) as RecommendVideoBean.Data
        // Ad rows are told apart by hometown "广告" or type "广告". Within ads, type "0" opens the details
        // screen with type 6, and type "1" opens musicUrl in the web page. Any other type does
        // nothing.
        if (listBean.hometown=="广告" || listBean.type=="广告"){
            if (listBean.type == "0"){
                val bun = Bundle()
                // dynamicId!! throws for an ad row whose dynamicId is null.
                bun.putInt("dynamicobject", listBean.dynamicId!!) // 动态id
                bun.putInt("type", 6)
                bun.putInt("isdefault", listBean.likeFlag)      //是否已点赞
                bun.putBoolean("ISCOMMENT", false)
                startActivity(Intent(mActivity, InfomationDetailsActivity::class.java).putExtras(bun))
            }else if (listBean.type == "1"){
                val bun = Bundle()
                bun.putString(Constans.KEY_DATA,listBean.musicUrl)
                startActivity(Intent(mActivity, WebActivity::class.java).putExtras(bun))
            }
        }else{
            // Non-ad rows of type "1" open the single-video screen by itemId. Other rows open the
            // details screen with a type and id that CommonString picks from dynamicId and
            // sameCityAdvertisingId.
            if (listBean.type=="1"){
                val bun = Bundle()
                bun.putInt("id", listBean.itemId())
                startActivity(Intent(mActivity, SingleVideoActivity::class.java).putExtras(bun))
            }else{
                val bun = Bundle()
                bun.putInt("type", CommonString.getType(listBean.dynamicId, listBean.sameCityAdvertisingId))
                bun.putInt("dynamicobject",CommonString.getID(listBean.dynamicId, listBean.sameCityAdvertisingId))
                startActivity(Intent(mActivity, DynamicDetailsActivity::class.java).putExtras(bun))
            }
        }
    }

    fun loadData() {
        // The same fixed module id is sent with both requests.
        val sameCityModuleId = 21
        // Topic mode may add circleId; user mode sends userId and never circleId. Both send page,
        // regionId and any keywords.
        if (mType==0){
            var data= hashMapOf<String, Any>()
            data["sameCityModuleId"]=sameCityModuleId
            data["regionId"]= Utils.getSelectRegionId()
            data["page"]=mPage
            if (!TextUtils.isEmpty(mKeywords)){
                data["keywords"]=mKeywords  //关键词
            }
            if (!TextUtils.isEmpty(mCircleId)){
                data["circleId"]=mCircleId  //话题id
            }
            // Each call observes a new LiveData tied to this fragment's lifecycle.
            mViewModel.getCircleListData(data).observe(this,Observer(){
                paseNetData(it)
            })
        }else{
            var map = hashMapOf<String, Any>()
            map["page"]=mPage
            map["regionId"]=Utils.getSelectRegionId()     //城市ID
            if (!TextUtils.isEmpty(mKeywords)){
                map["keywords"]=mKeywords
            }
            map["sameCityModuleId"]=sameCityModuleId
            map["userId"]= Utils.getUserId()
            mViewModel.getSameCityAdvertisingOfUser(map).observe(this, Observer {
                paseNetData(it)
            })
        }

    }

    private fun paseNetData(items: List<RecommendVideoBean.Data>) {
        // Page 1 replaces the rows and stops the refresh spinner; later pages append.
        if (mPage == 1) {
            //进来时如果是空，加载空白页
            if (mMomentItemAdapter?.emptyView == null) {
                mMomentItemAdapter?.emptyView = getEmptyView()
            }
            mMomentItemAdapter?.setNewData(items)
            mDataBinding.srlCircleList.finishRefresh()

        } else {
            mMomentItemAdapter?.addData(items)
        }
        // A page shorter than RetrofitService.PAGE_SIZE ends paging. loadMoreEnd receives true
        // only when that short page is page 1.
        if (items.size < RetrofitService.PAGE_SIZE) {
            mMomentItemAdapter?.loadMoreEnd(mPage == 1)
        } else {
            mMomentItemAdapter?.loadMoreComplete()
        }
        mIsFirst = false
        // Incremented after the end check, so that check still sees the page just loaded.
        mPage++
        //广告
        if (items.size>5){
            val listBeans = mMomentItemAdapter?.getData()
            loadAdData(listBeans!!.size)
        }
    }

    /**
     * 加载一条信息流广告并插入到列表的 insertNum 位置
     */
    private fun loadAdData(insertNum:Int) {
        // A new ad client is created for each request, and permissions are requested if needed.
        val mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity)
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity)
        mTTAdNative.loadNativeExpressAd(AdSlot.Builder()
            .setCodeId(Constant.getAdCircle()) //广告位ID
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(DisplayUtils.px2dip(mActivity, DisplayUtils.getScreenWidth(mActivity)).toFloat(),
                0f) //期望模板广告view的size,单位dp
            .build(), object : TTAdNative.NativeExpressAdListener { //请求失败回调
            // Failures are only logged, and no row is added.
            override fun onError(code: Int, message: String) {
                Log.i("loadFeedAd", "圈子攻略广告数据加载失败 ===============$message")
            } //请求成功回调

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                Log.i("loadFeedAd", "圈子广告数据加载成功 ===============" + ads.size)
                // The ad row is a placeholder whose type is "广告", which is a marker
                // onItemClick checks. It carries only ads[0], since the slot asks for one ad.
                if (insertNum <= (mMomentItemAdapter?.data?.size ?: 0)) {
                    mMomentItemAdapter?.data?.add(insertNum,
                        RecommendVideoBean.Data(type = "广告", adList = arrayListOf(ads[0]))
                    )
                    mMomentItemAdapter?.notifyItemInserted(insertNum)
                }
                // Each returned ad gets a listener that only logs, and is rendered.
                for (ad in ads) {
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                        //展示广告
                        override fun onAdShow(view: View?, type: Int) {
                            Log.i("loadFeedAdInteraction", "广告被展示了!")
                        }
                        //广告被点击
                        override fun onAdClicked(view: View?, type: Int) {
                            Log.i("loadFeedAdInteraction", "广告被被点击了!")
                        }
                        //广告被关闭
                        override fun onAdDismiss() {
                            Log.i("loadFeedAdInteraction", "广告被被关闭了!")
                        }
                        //广告加载成功
                        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                            Log.i("loadFeedAdInteraction", "广告加载成功了!")
                        }
                        //广告加载失败
                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            Log.i("loadFeedAdInteraction", "广告加载失败了!")
                        }
                    })
                    ad.render()

                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops release events reaching a destroyed fragment.
        EventBusUtil.unregister(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh always starts over at page 1, so paseNetData replaces the rows.
        mPage=1
        loadData()
    }

    /**
     * mPage was already advanced by paseNetData, so this fetches the following page.
     */
    override fun onLoadMoreRequested() {
        loadData()
    }

    /**
     * The full loader appears only for the first load or after a search, not for refreshes or
     * load-more.
     */
    override fun showLoading() {
        if (mPage == 1 && mIsFirst) {
            super.showLoading()
        }
    }

    /**
     * A page-1 failure shows the error page. A later failure marks the load-more footer as failed,
     * and mPage is unchanged, so a retry asks for the same page.
     */
    override fun showError() {
        if (mPage == 1){
            super.showError()
        }else{
            mMomentItemAdapter?.loadMoreFail()
        }
    }

    /**
     * The retry reloads the current mPage.
     */
    override fun errorButtonClick() {
        super.errorButtonClick()
        loadData()
    }

    override fun createViewModel(): CircleViewModel {
        return CircleViewModel()
    }

    /**
     * Left empty because loadData attaches an observer for each request.
     */
    override fun createObserver() {

    }

    companion object {
        /**
         * Stores type and circleId under the keys init reads back.
         */
        fun newInstans(type:Int,circleId: String): CircleMomentFragment {
            val circleMomentFragment = CircleMomentFragment()
            val data = Bundle()
            data.putString("dynamicobject", circleId)
            data.putInt("type", type)
            circleMomentFragment.setArguments(data)
            return circleMomentFragment
        }
    }


    /**
     * Restarts at page 1 with mIsFirst set, so the full loader shows. Both modes send the keyword,
     * and an empty keyword drops the filter.
     */
    fun search(keyword:String){
        mKeywords=keyword
        mIsFirst=true
        mPage=1
        loadData()
    }
}
