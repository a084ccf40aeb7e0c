/*
 * Shows a two-column, paged list of module 24 same-city posts, with a horizontal label bar, a
 * search box, pull-to-refresh, load-more and a floating publish menu. Most triggers reset mPage to
 * 1 and call loadData: an address-change event, the keyboard search action, debounced typing, a
 * label tap and pull-to-refresh. Load-more and retry call loadData without a reset. loadData
 * builds the query from the selected region, the label position and the trimmed keyword. Its
 * observer replaces or appends rows and advances mPage, and after a page with more than five
 * entries it requests one express ad and inserts it at the list's end. mPage and mIsFirst decide
 * whether loading and errors show as full-page states or as load-more footer states, and the
 * EventBus registration in init is undone in onDestroy.
 */
package com.caldalio.countrymeet.ui.strategy

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.core.common.EventBusUtil
import com.base.core.tools.DisplayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CharSequenceObserver
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.SameCityServiceItemChangeEvent
import com.caldalio.countrymeet.common.SelectAddressChangeEvent
import com.caldalio.countrymeet.databinding.FragmentStategyListBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ttad.TTAdManagerHolder
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.release.AliyunVideoRecorderActivity
import com.caldalio.countrymeet.ui.release.NewPostActivity
import com.caldalio.countrymeet.ui.samecity.detial.DetialSameCityActivity
import com.caldalio.countrymeet.ui.strategy.adapter.LableAdapter
import com.caldalio.countrymeet.ui.strategy.adapter.WaterFallStategyAdapter
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constant
import com.dralenix.township.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 攻略列表子fragment
 */
class StategyListFragment : BaseVmDbRepoFragment<StategyViewModel, FragmentStategyListBinding>() {
    override fun layoutId(): Int = R.layout.fragment_stategy_list
    override fun createViewModel(): StategyViewModel = StategyViewModel()

    lateinit var lableAdapter: LableAdapter
    /**
     * Index of the selected entry in lableAdapter; loadData sends a label only when this is not 0,
     * so position 0 means no label filter.
     */
    var mLablePostion=0

    /**
     * Taken from the "type" argument written by newInstance; it stays 0 when no arguments were
     * set.
     */
    var mType = 0

    /**
     * Holds both post rows and the ad rows that loadAdData inserts, so positions count ads too.
     */
    lateinit var stategyListAdapter: WaterFallStategyAdapter
    /**
     * 默认页
     */
    var mPage = 1
    /**
     * 是否第一次未加载
     */
    var mIsFirst = true
    /**
     * 改变位置或者区域
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectAddressChangeEvent(event: SelectAddressChangeEvent) {
        // A new region makes the loaded pages stale, so paging restarts at page 1; loadData reads
        // the new region itself.
        mPage = 1
        loadData()
    }
    /**
     *   同城条目变化时更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SameCityServiceItemChangeEvent) {
        // Linear scan for the first row whose sameCityAdvertisingId matches the event; it replaces
        // that row and redraws only it, and the return stops the scan, so a later duplicate id is
        // left untouched.
        stategyListAdapter.data.forEachIndexed { index, item ->
            if ((item as RecommendVideoBean.Data).sameCityAdvertisingId == event.itemData.sameCityAdvertisingId){
                stategyListAdapter.data.set(index, event.itemData)
                stategyListAdapter.notifyItemChanged(index)
                return
            }
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        // Registered before anything else so address and item-change events are received for the
        // fragment's whole life.
        EventBusUtil.register(this)
        arguments?.run {
            mType = this.getInt(TYPE, 0)
        }
        //rlv_lable
        val layoutManager: LinearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mDataBinding.rlvLable.layoutManager = layoutManager
        //setAdapter
        lableAdapter = LableAdapter()
        mDataBinding.rlvLable.adapter = lableAdapter
        //rlv_stategy
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mDataBinding.rlvStategy.layoutManager =staggeredGridLayoutManager
        //setAdapter
        stategyListAdapter = WaterFallStategyAdapter()
        mDataBinding.rlvStategy.adapter = stategyListAdapter
        //点赞/取消点赞
        stategyListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val sameCityDetialBean = stategyListAdapter.data[position] as SameCityDetialBean
            // Toggles the like state: a likeFlag of 0 sends action 1, and any other value sends 0;
            // the other two values pass through unchanged.
            var likeOrUnLikeRequestBean  = LikeOrUnLikeRequestBean(if (sameCityDetialBean.likeFlag==0) 1 else 0, sameCityDetialBean.sameCityAdvertisingId, 3)
            likeOrUnLikeRequest(likeOrUnLikeRequestBean,position)
        }
        //搜索框提示语
        mDataBinding.searchEdt.hint="大家都在搜"
        //获取标签列表
        mViewModel.getLableList()
        // Must run after both adapters are created, because it attaches listeners to them.
        initEvent()
        //获取列表
        loadData()
    }
    /*
* 点赞/取消点赞
*/
    private fun likeOrUnLikeRequest(requst:LikeOrUnLikeRequestBean,position:Int){
        // The emitted Boolean is not read, so any emission from the view model writes the
        // request's actionType into likeFlag and adjusts likeNum.
        mViewModel.likeOrUnlike(requst).observe(
            this,
            Observer<Boolean> {
                (stategyListAdapter.data[position] as RecommendVideoBean.Data).likeFlag = requst.actionType
                //改变列表条目
                if(requst.actionType==0)
                {
                    (stategyListAdapter.data[position] as RecommendVideoBean.Data).likeNum++
                }else
                {
                    (stategyListAdapter.data[position] as RecommendVideoBean.Data).likeNum--
                }
                // The "like" payload gives a partial rebind of that row instead of a full redraw.
                stategyListAdapter.refreshNotifyItemChanged(position, "like")
            }
        )
    }
    /**
     * 事件
     */
    private fun initEvent() {
        mDataBinding.searchEdt.setOnEditorActionListener(object:TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; other actions return false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPage=1
                    loadData()
                    Util.hideSoftInputMethod(mActivity, mDataBinding.searchEdt)
                    return true
                }
                return false
            }

        })

        // skip(1) drops the current text that textChanges emits on subscribe, so only real edits
        // reload; debounce of one second turns quick typing into a single load after the pause,
        // and observeOn is needed because debounce emits off the main thread.
        RxTextView.textChanges(mDataBinding.searchEdt).skip(1).debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : CharSequenceObserver() {
                override fun onNext(t: CharSequence) {
                    mPage=1
                    loadData()
                }
            })
        //标签
        lableAdapter.setOnItemClickListener { adapter, view, position ->
            lableAdapter.mSelectLable=position
            // Redraws every label so the highlight moves to the tapped position.
            lableAdapter.notifyDataSetChanged()
            mLablePostion=position
            stategyListAdapter.notifyDataSetChanged()
            mPage =1
            loadData()
        }
        //设置上拉加载更多监听器
        stategyListAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // No reset here: it requests the page number that the last successful response
                // advanced mPage to.
                loadData()
            }

        }, mDataBinding.rlvStategy)
        //设置下拉刷新
        mDataBinding.srlStategy.setOnRefreshListener(object:OnRefreshListener
        {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage=1
                loadData()
            }

        })
        stategyListAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mActivity, DetialSameCityActivity::class.java)
            // Module id 24 matches the sameCityModuleId that loadData queries with.
            intent.putExtra("same_city_server_moduleid", 24)
            intent.putExtra("same_city_server", adapter.data[position] as SameCityDetialBean)
            startActivity(intent)
        }
        mDataBinding.actionPublishTxt.setOnClickListener {
            // The menu is collapsed before navigating, so it is closed when the user comes back.
            mDataBinding.actionsMenuPublish.collapse()
            // Signed-out users are sent to login instead of the publish screen; the video button
            // below does the same.
            if (Utils.isLogin()) {
                val intent = Intent(mActivity, NewPostActivity::class.java)
                intent.putExtra("same_city_server_moduleid", 24)

                intent.putExtra("type", 1)
                startActivity(intent)
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }
        //发布同城信息-微视频
        mDataBinding.actionPublishVideo.setOnClickListener {
            mDataBinding.actionsMenuPublish.collapse()
            if (Utils.isLogin()) {
                val intent = Intent(mActivity, AliyunVideoRecorderActivity::class.java)
                intent.putExtra("same_city_server_moduleid", 24)
                startActivity(intent)
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }
        mDataBinding.rlvStategy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    //停止滚动时显示发布按钮
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The publish menu is shown when scrolling stops and hidden while dragging
                        // or settling, so it never covers the list during motion.
                        if(mDataBinding.actionsMenuPublish.visibility==View.GONE)
                        {mDataBinding.actionsMenuPublish.visibility=View.VISIBLE}

                    }
                    //滚动时隐藏发布按钮
                    RecyclerView.SCROLL_STATE_DRAGGING ->
                    {
                        if(mDataBinding.actionsMenuPublish.visibility==View.VISIBLE)
                        {mDataBinding.actionsMenuPublish.visibility=View.GONE}
                    }
                    RecyclerView.SCROLL_STATE_SETTLING ->
                    {
                        if(mDataBinding.actionsMenuPublish.visibility==View.VISIBLE)
                        {mDataBinding.actionsMenuPublish.visibility=View.GONE}
                    }
                }
            }
        })
    }
    /**
     * 重试
     */
    override fun errorButtonClick() {
        super.errorButtonClick()
        // Retries with the current mPage, so a failed first page or a failed load-more page is
        // requested again.
        loadData()
    }
    /**
     * 加载数据
     */
    private fun loadData() {
        // Query parameters for one page request; a key is added only when it has a value.
        val map = HashMap<String, Any>()
        //模块 24:攻略
        map["sameCityModuleId"]=24
        //区域
        var  regionId=Utils.getSelectRegionId()
        map["regionId"]=regionId
        //标签
        if(mLablePostion!=0)
        {
            val lable=lableAdapter.data[mLablePostion]
            map["label"]=lable
        }
        //关键字
        val key=mDataBinding.searchEdt.text.toString().trim()
        if(!TextUtils.isEmpty(key)) {
            map["keywords"] = key
        }
        //页数
        map["page"]=mPage
        mViewModel.getSameCityAdvertising(map).observe(this, Observer {
            // A first page replaces all rows, sets the empty view once and stops the refresh
            // header; later pages are appended.
            if (mPage == 1) {
                if (stategyListAdapter.emptyView == null) {
                    stategyListAdapter.emptyView = getEmptyView()
                }
                stategyListAdapter.setNewData(it as List<RecommendVideoBean.Data>?)
                mDataBinding.srlStategy.finishRefresh()
            } else {
                stategyListAdapter.addData(it)
            }
            //如果是加载的最后一页，调用loadMoreEnd()方法
            if (it.size < RetrofitService.PAGE_SIZE) {
                stategyListAdapter.loadMoreEnd(mPage == 1)
            } else {
                stategyListAdapter.loadMoreComplete()
            }
            // After the first response, later page-1 loads no longer show the full-page loading
            // state.
            mIsFirst = false
            // Example: after page 1 loads, mPage is 2, so the next load-more asks for page 2.
            mPage++
            //加载广告
            if(it.size>5)
            {
                // The size is read after the rows are added, so the ad goes after the last row;
                // for example, 10 new rows on top of 20 give an insertNum of 30.
                val insertNum = stategyListAdapter.data.size
                loadAdData(insertNum)
            }

        })
    }
    /**
     * 加载广告并插入到列表
     */
    private fun loadAdData( insertNum: Int) {
        val mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity)
        //请求模板广告
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity)
        // Width is half the screen in dp to fit one column; the height is passed as 0.
        mTTAdNative.loadNativeExpressAd(
            AdSlot.Builder()
                .setCodeId(Constant.getAdIntroduction()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(
                    DisplayUtils.px2dip(
                        mActivity,
                        DisplayUtils.getScreenWidth(mActivity)
                    )
                        .toFloat() / 2, 0f
                ) //期望模板广告view的size,单位dp
                .build(),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    Log.i("loadFeedAd", "攻略广告数据加载失败 ===============$message")
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    Log.i("loadFeedAd", "攻略广告数据加载成功 ===============" + ads.size)
                     val list= (stategyListAdapter.data)
                    // A refresh since the request may have left the list shorter than insertNum.
                    if (insertNum > list.size) return
                    // Only the first returned ad is used; wrapping it in a Data whose adList holds
                    // it lets the list adapter show it as a row.
                    list?.add(insertNum, RecommendVideoBean.Data(  adList = arrayListOf(ads[0])))
                    stategyListAdapter.notifyItemInserted(insertNum)
                    //设置广告view交互监听
                    ads.forEach {
                        it.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                            override fun onAdDismiss() {
                                Log.i("loadFeedAdInteraction", "攻略广告被关闭了")
                            }

                            override fun onAdClicked(view: View?, type: Int) {
                                Log.i("loadFeedAdInteraction", "攻略广告被点击了")
                            }

                            override fun onAdShow(view: View?, type: Int) {
                                Log.i("loadFeedAdInteraction", "攻略广告被展示了")
                            }

                            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                Log.i("loadFeedAdInteraction", "攻略广告被加载成功了")
                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                Log.i("loadFeedAdInteraction", "攻略广告被加载失败了")
                            }
                        })
                        it.render()
                    }
                }

            }
        )
    }

    override fun showLoading() {
        // A full-page loading state is shown only on the very first load; refreshes use the
        // pull-to-refresh header instead.
        if (mPage == 1 && mIsFirst) {
            super.showLoading()
        }
    }

    override fun showError() {
        // A first-page failure shows the full error page with its retry button; a later page
        // failure marks the load-more footer as failed.
        if (mPage == 1) {
            super.showError()
        } else {
            stategyListAdapter.loadMoreFail()
        }
    }

    override fun createObserver() {
        // Fills the label bar; position 0 stays the default selection and means no label filter.
        mViewModel.getLableList().observe(this, Observer {
            lableAdapter.setNewData(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in init so events are no longer delivered to this fragment.
        EventBusUtil.unregister(this)
    }
    companion object {
        private const val TYPE = "type"
        /**
         * The type is stored in arguments rather than a field, so it is still there when the
         * system recreates the fragment.
         */
        fun newInstance(type: Int): StategyListFragment {
            val fragment = StategyListFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
