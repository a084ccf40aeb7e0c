/*
 * Builds the square home screen: a header with a paged same-city module menu, a horizontal
 * recommendation strip and a banner, above a list fragment placed in fl_square_content. The header
 * is first drawn from JSON cached in SpUtils. It is then reloaded through SquareViewModel on init,
 * on pull-to-refresh, and on EventBus events for address, login and module-follow changes. Each
 * load writes its result back to the cache. When the view model returns no recommendation items,
 * express ads are requested from the TT ad SDK instead, and app-bar offsets are passed on to an
 * optional scroll listener.
 */
package com.caldalio.countrymeet.ui.square

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.common.EventBusUtil
import com.base.core.tools.DisplayUtils
import com.base.core.tools.SpUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.LoginStateChangeEvent
import com.caldalio.countrymeet.common.ModuleFollowChangeEvent
import com.caldalio.countrymeet.common.SelectAddressChangeEvent
import com.caldalio.countrymeet.common.SimpleScrollListener
import com.caldalio.countrymeet.common.SimpleViewPagerChangeListener
import com.caldalio.countrymeet.databinding.FragmentNewSquareMainBinding
import com.caldalio.countrymeet.extension.setAdBannerSetting
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.ApiImp
import com.caldalio.countrymeet.ttad.TTAdManagerHolder
import com.caldalio.countrymeet.ui.lifeservice.LifeServiceMenuActivity
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.samecity.list.ListSameCityActivity
import com.caldalio.countrymeet.ui.square.adapter.AdRecomendAdapter
import com.caldalio.countrymeet.ui.square.adapter.SameCityPageMenuAdapter
import com.caldalio.countrymeet.web.WebPageActivity
import com.caldalio.countrymeet.widget.pagemenulibrary.PageMenuLayout
import com.caldalio.countrymeet.widget.pageview.PageIndicatorView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrotor.kdd.application.MyApplication
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.view.BannerViewPager
import com.dralenix.township.utils.Constant
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewSquareMainFragment : BaseVmDbRepoFragment<SquareViewModel, FragmentNewSquareMainBinding>(),
    OnRefreshListener, View.OnClickListener {
    /**
     * Created in init, so it is null before then; every use goes through ?.
     */
    var mRecommendAdapter: AdRecomendAdapter? = null
    /**
     * Captured inside the apply block that creates the child list fragment, so refreshes can reach
     * it without looking the fragment up.
     */
    var mNewSquareListFragment: NewSquareListFragment? = null
    /**
     * Backing list for the page menu; setSameCityData clears and refills it in place rather than
     * swapping the reference.
     */
    var mSameCityData = mutableListOf<SameCityMoudleByRegionBean.Data>()
    /**
     * One Gson instance writes header responses into SpUtils in loadHeadData and reads them back
     * in loadCacheData.
     */
    var mGson = Gson()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectAddressChangeEvent(event: SelectAddressChangeEvent) {//用户更新所在地区
        // An address change affects both the list and the header, so both are reloaded.
        mNewSquareListFragment?.refreshData()
        loadHeadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStateChangeEvent(event: LoginStateChangeEvent) {//登录状态变化
        loadHeadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: ModuleFollowChangeEvent) {//模块关注变化
        loadHeadData()
    }

    /**
     * Cached header data is drawn first, before the adapter or child fragment exist, because
     * loadCacheData only touches the banner and page menu views. loadHeadData runs last, once
     * mRecommendAdapter is set, so its results have somewhere to go.
     */
    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        loadCacheData()
        mDataBinding.rlvHotRecommend.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mRecommendAdapter = AdRecomendAdapter(mutableListOf())
        // The listener hands back an Int that loadAdData treats as a position. A single fresh ad
        // then replaces that item, while the value 3 would instead request three ads and replace
        // the whole list.
        mRecommendAdapter?.setDeleteListener { loadAdData(it) }
        mDataBinding.rlvHotRecommend.adapter = mRecommendAdapter
        childFragmentManager.beginTransaction().apply {
            // replace rather than add, so a repeated init swaps in a new list fragment instead of
            // stacking a second one.
            this.replace(R.id.fl_square_content, NewSquareListFragment().apply { mNewSquareListFragment = this })
        }.commit()
        mDataBinding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            //  i：偏移量，是负值
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                // The offset goes out as the second argument, with 0 as the first. Offsets are
                // dropped until setScrollListener has been called.
                mScrollListener?.onScrolled(0, i)
            }
        })
        mDataBinding.srlSquareMain.setOnRefreshListener(this)
        mDataBinding.ivSquareBlindData.setOnClickListener(this)
        mDataBinding.ivSquareLife.setOnClickListener(this)
        mDataBinding.ivSquareQA.setOnClickListener(this)
        mDataBinding.ivSquareNews.setOnClickListener(this)
        loadHeadData()
    }

    /**
     * Each header icon opens its own screen. The blind-data page needs a logged-in user and
     * otherwise sends the user to LoginActivity.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.iv_square_blind_data -> {//婚恋
                    if (Utils.isLogin())
                        WebPageActivity.openActivity(it.context, ApiImp.HUN_LIAN)
                    else {
                        startActivity(Intent(it.context, LoginActivity::class.java))
                    }
                }
                R.id.iv_square_life -> {//生活服务
                    startActivity(Intent(mActivity, LifeServiceMenuActivity::class.java))
                }
                R.id.iv_square_q_a -> {//有问必答
                    // The target list is chosen only by these two extras; iv_square_news below
                    // builds the same bundle with its own id and name.
                    var args = Bundle()
                    args.putInt("moudle_id", 23)
                    args.putString("moudle_name", "有问必答")
                    it.context.startActivity(
                        Intent(it.context, ListSameCityActivity::class.java).putExtras(args)
                    )
                }
                R.id.iv_square_news -> {//网友爆料
                    var args = Bundle()
                    args.putInt("moudle_id", 5)
                    args.putString("moudle_name", "网友爆料")
                    it.context.startActivity(Intent(it.context, ListSameCityActivity::class.java).putExtras(args))
                }
            }
        }
    }

    /**
     * Requests TT native express ads for the recommendation strip. num acts as both the count
     * selector and the target index: 3 asks for three ads, and any other value asks for one ad.
     * For example, loadAdData(1) requests one ad and, if exactly one arrives, calls setData(1,
     * ...) on the adapter.
     */
    private fun loadAdData(num: Int) {

        // A new TTAdNative is created from the shared holder on every call.
        val mTTAdNative: TTAdNative = TTAdManagerHolder.get().createAdNative(mActivity)
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity)
        val adSlot = AdSlot.Builder()
            .setCodeId(Constant.getAdRecomend())
            .setSupportDeepLink(true)
            .setAdCount(if (num == 3) 3 else 1)
            .setExpressViewAcceptedSize(160f, 0f)
            .build()
        mTTAdNative.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(i: Int, s: String?) {
                    Log.i("loadFeedAd", "广场主页广告加载成功 ===============" + s)

                }

                //广告加载 批量
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    Log.i("loadFeedAd", "广场主页广告加载成功 ===============" + ads!!.size)
                    var adDate = arrayListOf<AdversitingBySpaceBean.Data>()
                    // More than one ad replaces the whole list. A single ad replaces only position
                    // num, or the whole list when three were requested. An empty result changes
                    // nothing, although the loop below still runs over it.
                    if (ads!!.size > 1) {
                        for (_dataServer in ads) {
                            adDate.add(AdversitingBySpaceBean.Data(adList = arrayListOf(_dataServer)))
                        }
                        mRecommendAdapter?.setNewData(adDate)
                    } else if (ads!!.size == 1) {
                        if (num == 3) {
                            adDate.add(AdversitingBySpaceBean.Data(adList = arrayListOf(ads[0])))
                            mRecommendAdapter?.setNewData(adDate)
                        } else {
                            mRecommendAdapter?.setData(num, AdversitingBySpaceBean.Data(adList = arrayListOf(ads[0])))
                        }
                    }

                    // Every returned ad gets an interaction listener that only logs, then render()
                    // is called. Rendering therefore starts after the ads have already been handed
                    // to the adapter.
                    for (dataServer in ads!!) {
                        //广告渲染的回调
                        dataServer.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                            override fun onAdClicked(view: View?, type: Int) {
                                //广告被点击
                                Log.i("loadFeedAd", "广场主页广告onAdClicked ===============")
                            }

                            override fun onAdShow(view: View?, type: Int) {
                                //广告展示
                                Log.i("loadFeedAd", "广场主页广告onAdShow ===============")

                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                //广告渲染失败
                                Log.i("loadFeedAd", "广场主页广告onRenderFail ===============")

                            }

                            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                //广告渲染成功
                                Log.i("loadFeedAd", "广场主页广告onRenderSuccess ===============")
                            }

                            override fun onAdDismiss() {
                                //广告关闭
                                Log.i("loadFeedAd", "广场主页广告onAdDismiss ===============")
                            }
                        })
                        //渲染广告
                        dataServer.render()
                    }
                }
            })
    }
    /**
     * Reaches the banner's private viewPager field by reflection to get a gallery look. With 10dp
     * padding on each side and clipToPadding off, neighbouring pages show at the edges, and a 7dp
     * page margin separates them. Any failure, such as the field not being found, is swallowed and
     * the banner keeps its current settings.
     */
    fun settingGralley() {
        try {
            val field = mDataBinding.banner.javaClass.getDeclaredField("viewPager")
            field.setAccessible(true)
            var obj = field.get(mDataBinding.banner)
            if (obj != null && obj is BannerViewPager) {
                obj.clipToPadding = false
                obj.setPadding(
                    DisplayUtils.dip2px(mActivity, 10.0f),
                    0,
                    DisplayUtils.dip2px(mActivity, 10.0f),
                    0
                )
                obj.pageMargin = DisplayUtils.dip2px(mActivity, 7.0f)
            }
        } catch (e: Exception) {

        }
    }
    /**
     * Uses the same reflection as settingGralley but turns clipToPadding on and sets no page
     * margin. A single banner then fills the padded width with no neighbours visible.
     */
    private fun settingNotGralley() {
        try {
            val field = mDataBinding.banner.javaClass.getDeclaredField("viewPager")
            field.setAccessible(true)
            var obj = field.get(mDataBinding.banner)
            if (obj != null && obj is BannerViewPager) {
                obj.clipToPadding = true
                obj.setPadding(
                    DisplayUtils.dip2px(mActivity, 10.0f),
                    0,
                    DisplayUtils.dip2px(mActivity, 10.0f),
                    0
                )
                obj.pageMargin = DisplayUtils.dip2px(mActivity, 0.0f)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Null until setScrollListener is called; receives the app-bar offsets registered in init.
     */
    private var mScrollListener: SimpleScrollListener? = null
    fun setScrollListener(scrollListener: SimpleScrollListener) {
        mScrollListener = scrollListener
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator closes after a fixed 1000 ms, whether or not the reloads below
        // have finished.
        refreshLayout.finishRefresh(1000)
        mNewSquareListFragment?.refreshData()
        loadHeadData()
    }

    /**
     * Left empty; the observers are attached inside loadHeadData instead.
     */
    override fun createObserver() {
    }

    override fun createViewModel(): SquareViewModel {
        return SquareViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_new_square_main
    }

    /**
     * Restores the banner and page menu from the JSON that loadHeadData stored under "ad_banner"
     * and "same_city_server", so the header shows content before the network answers. One try
     * covers both steps, so an exception in the banner step also skips the same-city restore.
     */
    private fun loadCacheData() {
        try {
            var ad_banner_cache = SpUtils.getString(mActivity, "ad_banner")
            if (!TextUtils.isEmpty(ad_banner_cache)) {
                var banner_data = mGson.fromJson<List<AdversitingBySpaceBean.Data>>(ad_banner_cache,
                    object : TypeToken<List<AdversitingBySpaceBean.Data>>() {}.type) as MutableList<AdversitingBySpaceBean.Data>
                //轮播
                if (banner_data.size > 1) {
                    settingGralley()
                } else {
                    settingNotGralley()
                }
                // The banner step picks the gallery style only for more than one item, the same
                // rule loadHeadData applies to fresh data.
                mDataBinding.banner.setAdBannerSetting(banner_data, 17, true, 2000)
            }

            var sameCityResponse = SpUtils.getString(mActivity, "same_city_server")
            if (!TextUtils.isEmpty(sameCityResponse)) {
                var sameCityDataServer = mGson.fromJson<List<SameCityMoudleByRegionBean.Data>>(
                    sameCityResponse,
                    object : TypeToken<List<SameCityMoudleByRegionBean.Data>>() {}.type
                )
                setSameCityData(sameCityDataServer)
            }
        } catch (e: Exception) {
            
        }
    }

    /**
     * Replaces the menu data, then sizes the page indicator at 10 items per page, rounded up. For
     * example, 23 items give 23 / 10 = 2 with a remainder of 3, so 3 pages, while exactly 10 items
     * give 1 page. The indicator is hidden when there are 10 or fewer items, which means a single
     * page.
     */
    fun setSameCityData(data: List<SameCityMoudleByRegionBean.Data>){
        mSameCityData.clear()
        mSameCityData.addAll(data)
        // requireView throws if the fragment has no view, so this method must only run while the
        // view exists.
        requireView().findViewById<PageMenuLayout>(R.id.pagemenu).setPageDatas(
            mSameCityData, SameCityPageMenuAdapter(mActivity!!)
        )
        // 每页 10 项，计算页数
        var pageSize = mSameCityData.size / 10
        var pageRemain = mSameCityData.size % 10
        if (pageRemain != 0) pageSize++
        if(data.size <= 10)
            requireView().findViewById<PageIndicatorView>(R.id.indicator).visibility = View.GONE
        else
            requireView().findViewById<PageIndicatorView>(R.id.indicator).visibility = View.VISIBLE
        requireView().findViewById<PageIndicatorView>(R.id.indicator).initIndicator(pageSize)
        requireView().findViewById<PageMenuLayout>(R.id.pagemenu).setOnPageListener(object :
            SimpleViewPagerChangeListener() {
            override fun onPageSelected(position: Int) {
                // Keeps the indicator's selected dot in step with the page the menu shows.
                requireView().findViewById<PageIndicatorView>(R.id.indicator).setSelectedPage(position)
            }
        })
    }

    /**
     * Starts three separate view-model requests for the user's selected prefecture and county.
     * Each observer caches the result as JSON and then updates its own part of the header. Every
     * call attaches new observers tied to the fragment's lifecycle, and it runs from init, from
     * refresh and from each of the three events.
     */
    fun loadHeadData() {
        mViewModel.getSameCityModule(Utils.getUserSelectedLoc().prefectureLevel, Utils.getUserSelectedLoc().countyLevel)
            .observe(this, Observer {
                try {
                    // Caching failures are ignored so that the header still updates from the fresh
                    // data.
                    SpUtils.setString(MyApplication.getContext(),"same_city_server",mGson.toJson(it))
                }catch (e: Exception){
                }
                setSameCityData(it)
            })
        //头条广告
        mViewModel.getSameCityAd(Utils.getUserSelectedLoc().prefectureLevel, Utils.getUserSelectedLoc().countyLevel, 0)
            .observe(this, Observer {
                try {
                    SpUtils.setString(MyApplication.getContext(),"ad_hot",mGson.toJson(it))
                }catch (e: Exception){
                }
                // An empty recommendation result falls back to three SDK ads, which replace the
                // adapter's list once they load.
                if (it.isNotEmpty()) {
                    mRecommendAdapter?.setNewData(it)
                } else {
                    loadAdData(3)
                }
            })
        //轮播
        mViewModel.getSameCityBanner(Utils.getUserSelectedLoc().prefectureLevel, Utils.getUserSelectedLoc().countyLevel, 0)
            .observe(this, Observer {
                try {
                    SpUtils.setString(MyApplication.getContext(),"ad_banner",mGson.toJson(it))
                }catch (e: Exception){
                }
                //轮播
                if (it.size > 1) {
                    // Two or more banners get the peeking gallery layout; zero or one get the
                    // plain one.
                    settingGralley()
                } else {
                    settingNotGralley()
                }
                mDataBinding.banner.setAdBannerSetting(it as MutableList<AdversitingBySpaceBean.Data>, 17, true, 2000)
            })
    }

    fun backToTop() {
        // Expanding the app bar brings the header back into view; this call does not scroll the
        // child list.
        mDataBinding.appbar.setExpanded(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so the event handlers stop being called once the
        // fragment is destroyed.
        EventBusUtil.unregister(this);
    }
}
