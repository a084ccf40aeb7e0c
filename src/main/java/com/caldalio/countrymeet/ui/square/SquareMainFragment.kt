/*
 * Builds the square screen: an ad banner, a horizontal recommend list, a paged menu of same-city
 * service modules with a page indicator, and a two-tab ViewPager of SquareItemFragment children.
 * init builds the adapters and children, restores cached lists from SpUtils, and hooks up the
 * refresh and paging listeners. Presenter requests made in onRefresh and onSelected report back
 * through setBannerData and setSameCityData. Tab 1 is usable only when logged in and not in the
 * hometown; checkoutShowTab otherwise hides the tab bar and forces page 0. Refresh, load-more,
 * pause and resume reach the child at mCurrentPos by indexing childFragmentManager.fragments.
 */
package com.caldalio.countrymeet.ui.square

import android.annotation.SuppressLint
import android.os.Bundle
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.base.core.common.EventBusUtil
import com.base.core.tools.SpUtils
import com.base.tmvp.tmvp.BaseTFragment
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AppBarStateChangeListener
import com.caldalio.countrymeet.common.LoginStateChangeEvent
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.extension.setAdBannerSetting
import com.caldalio.countrymeet.network.ApiImp
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.square.adapter.RecommendAdapter
import com.caldalio.countrymeet.ui.square.adapter.SameCityPageMenuAdapter
import com.caldalio.countrymeet.ui.square.contract.SquareMainContract
import com.caldalio.countrymeet.ui.square.presenter.SquareMainPresenter
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.web.WebPageActivity
import com.caldalio.countrymeet.widget.TabsAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.cyrotor.kdd.utils.Utils.getCurrentLocation
import com.cyrotor.kdd.utils.Utils.getUserCurrentLoc
import com.cyrotor.kdd.utils.Utils.isInHomeTown
import com.cyrotor.kdd.utils.Utils.isLogin
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constans

import kotlinx.android.synthetic.main.fragment_square_main.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The ViewPager.OnPageChangeListener implemented here serves pagemenu, registered in
 * setSameCityData, and drives the indicator. city_ad_viewpager has its own anonymous listener set
 * in initEvent.
 */
class SquareMainFragment : BaseTFragment<SquareMainPresenter>(), SquareMainContract.View, View.OnClickListener, OnLoadMoreListener,
        OnRefreshListener, ViewPager.OnPageChangeListener {

    lateinit var tabsAdapter: TabsAdapter
    lateinit var mTabsString: Array<String>
    /**
     * Only assigned through setCallBackListener, which init calls with the tab 0 child.
     */
    var listener: IPickerViewSelected? = null
    /**
     * Index of the selected tab, 0 or 1. It picks which child receives refresh, load-more, pause
     * and resume, and it is reset to 0 whenever the hometown check forces page 0.
     */
    var mCurrentPos = 0

    companion object {
        fun newInstance() = SquareMainFragment()
    }

    /**
     * On a login state change, tab visibility is re-checked first. The tab 1 child is refreshed
     * with the current location only when that tab is allowed, and then the user's stored location
     * is sent through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressChange(event: LoginStateChangeEvent) {
        checkoutShowTab()
        if (isLogin() && !isInHomeTown()) {
            (childFragmentManager.fragments[1] as SquareItemFragment).onRefresh(getCurrentLocation())
        }
        mPresenter.sendLocation(getUserCurrentLoc().province, getUserCurrentLoc().prefectureLevel, getUserCurrentLoc().countyLevel)
    }

    /**
     * autoRefresh starts the pull-refresh animation, which leads to onRefresh and reloads all
     * sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sameCityServiceLickChange(event: SameCityServiceChangeEvent) {
        swipe_refresh_layout.autoRefresh()
    }

    /**
     * Decodes the JSON lists cached under the SpUtils keys read in init.
     */
    val mGson = Gson()

    override fun getLayoutId(): Int = R.layout.fragment_square_main

    /**
     * Shared by reference with mRecommendAdapter. setBannerData clears and refills this same list,
     * so it must not be reassigned after the adapter is built.
     */
    var mRecommendData: MutableList<AdversitingBySpaceBean.Data> = mutableListOf()

    var mSameCityData: MutableList<SameCityMoudleByRegionBean.Data> = mutableListOf()

    /**
     * Kept in tab order; initEvent reaches tab 1's child here as mTabFragments[1].
     */
    var mTabFragments: MutableList<Fragment> = mutableListOf()

    lateinit var mRecommendAdapter: RecommendAdapter

    /**
     * The order matters. setupTabIcons must follow setupWithViewPager, and ResetTabColor
     * dereferences the tab custom views with !!, so it must follow setupTabIcons. The cache
     * restore runs last, after mRecommendAdapter exists, because setBannerData(1, ...) notifies
     * it.
     */
    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        //设置推荐
        rlv_hot_recommend.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mRecommendAdapter = RecommendAdapter(mRecommendData, mActivity)
        mRecommendAdapter.setOnItemListener(object : RecommendAdapter.OnItemListener {
            // Type 0 opens the detail screen with the ad id, type 6 and the default flag. Type 1
            // opens contentUrl in WebActivity. A null feed or any other type does nothing.
            override fun onItemClick(feed: AdversitingBySpaceBean.Data?, position: Int) {
                when {
                    feed?.type == 0 -> {
                        var data = Bundle()
                        data.putInt("dynamicobject", feed.advertisingId)
                        data.putInt("type", 6) //广告
                        data.putInt("isdefault", feed.defaultFlag)
                        data.putBoolean("ISCOMMENT", false)
                        startActivity(Intent(mActivity, InfomationDetailsActivity::class.java)
                                .putExtras(data))
                    }
                    feed?.type == 1 -> {
                        val bundle = Bundle()
                        bundle.putString(Constans.KEY_DATA, feed.contentUrl)
                        startActivity(Intent(mActivity, WebActivity::class.java).putExtras(bundle))
                    }
                }
            }


        })
        rlv_hot_recommend.adapter = mRecommendAdapter
        //设置推荐结束
        //init fragment
        mTabsString = resources.getStringArray(R.array.town_ship_circle_city_service_arr)
        // Only indices 0 and 1 create a child. Both receive their index as "tabposition" and a
        // reference to the pager, and only the tab 0 child becomes listener.
        for (index in mTabsString.indices) {

            when (index) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putInt("tabposition", index)
                    var squareItemFragment = SquareItemFragment()
                    squareItemFragment.setFragment( city_ad_viewpager,index)
                    //设置接口，传值
                    setCallBackListener(squareItemFragment)
                    squareItemFragment.arguments = bundle
                    mTabFragments.add(squareItemFragment)
                }
                1 -> {
                    val bundle = Bundle()
                    bundle.putInt("tabposition", index)
                    var squareItemFragment = SquareItemFragment()
                    squareItemFragment.arguments = bundle
                    squareItemFragment.setFragment( city_ad_viewpager,index)
                    mTabFragments.add(squareItemFragment)
                }
            }
        }
        tabsAdapter = TabsAdapter(childFragmentManager, mTabFragments, mTabsString)
        // Setting the limit to the page count keeps every child created once the pager has laid
        // them out. The index lookups into childFragmentManager.fragments rely on this.
        city_ad_viewpager.offscreenPageLimit = tabsAdapter.count
        city_ad_viewpager.adapter = tabsAdapter
        city_ad_tab.setupWithViewPager(city_ad_viewpager)
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be set after
        // it or they would be dropped.
        setupTabIcons()
        city_ad_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Runs on every tab selection, including selections caused by code that sets
                // currentItem.
                Utils.vibrator(mActivity)
            }
        })
        ResetTabColor(0)
        checkoutShowTab()
        initEvent()
        //设置缓存
        try {
            // Cached lists are decoded here: "ad_banner" goes to space 0, "ad_hot" to space 1 and
            // "same_city_server" to the module menu. Empty or absent strings are skipped. Any
            // exception, such as malformed JSON, is swallowed, and sections already restored
            // before it stay filled.
            val bannerAdCache = SpUtils.getString(mActivity, "ad_banner")
            if (!TextUtils.isEmpty(bannerAdCache)) {
                val list = mGson.fromJson<List<AdversitingBySpaceBean.Data>>(bannerAdCache, object : TypeToken<List<AdversitingBySpaceBean.Data>>() {
                }.type)
                setBannerData(0, list)
            }
            val hotAdCache = SpUtils.getString(mActivity, "ad_hot")
            if (!TextUtils.isEmpty(hotAdCache)) {
                val list = mGson.fromJson<List<AdversitingBySpaceBean.Data>>(hotAdCache, object : TypeToken<List<AdversitingBySpaceBean.Data>>() {
                }.type)
                setBannerData(1, list)
            }
            val sameCityCache = SpUtils.getString(mActivity, "same_city_server")
            if (!TextUtils.isEmpty(sameCityCache)) {
                val list = mGson.fromJson<List<SameCityMoudleByRegionBean.Data>>(sameCityCache, object : TypeToken<List<SameCityMoudleByRegionBean.Data>>() {
                }.type)
                setSameCityData(list)
            }
        } catch (e: Exception) {
        }

    }


    fun showSameCityGuide() {
        Log.d(TAG, "showSameCityGuide------>")
        // Highlights pagemenu with the layer_samecity layout placed below it and shifted 300 px
        // right. The "guide2" label with alwaysShow(false) lets the guide library skip it once
        // shown.
        NewbieGuide.with(this@SquareMainFragment)
                .setLabel("guide2")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(pagemenu, object : RelativeGuide(R.layout.layer_samecity, Gravity.BOTTOM, 0) {
                            override fun offsetMargin(marginInfo: MarginInfo?, viewGroup: ViewGroup?, target: View?) {
                                marginInfo!!.leftMargin += 300
                            }
                        })
                        .setEverywhereCancelable(true))
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onRemoved(controller: Controller?) {
                    }

                    override fun onShowed(controller: Controller?) {
                    }
                })
                .show()
    }

    fun showOldLabGuide() {
        // Shown at most once through the "oldLableGuide" flag, which defaults to true and is
        // cleared right after show(). It is also skipped when tab 1 is not allowed, since it
        // anchors to tab 1's custom view.
        val showGuide = SpUtils.getBoolean(mActivity, "oldLableGuide", true)
        if (!showGuide) return
        if (!isLogin() || isInHomeTown()) return

        NewbieGuide.with(this@SquareMainFragment)
                .setLabel("guide3")
                .alwaysShow(false)
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLight(city_ad_tab.getTabAt(1)!!.customView, object : RelativeGuide(R.layout.layer_old_lable, Gravity.TOP, 0) {
                                    override fun offsetMargin(marginInfo: MarginInfo?, viewGroup: ViewGroup?, target: View?) {
                                    }
                                })
                                .setEverywhereCancelable(true))
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onRemoved(controller: Controller?) {
                    }

                    override fun onShowed(controller: Controller?) {
                    }
                })
                .show()

        SpUtils.setBoolean(mActivity, "oldLableGuide", false)
    }


    fun setupTabIcons() {
        city_ad_tab.getTabAt(0)!!.customView = getTabView(0)
        city_ad_tab.getTabAt(1)!!.customView = getTabView(1)

    }

    /**
     * position is not used; both tabs inflate the same layout, and ResetTabColor later sets each
     * tab's iv_tab image.
     */
    fun getTabView(position: Int): View {
        @SuppressLint("InflateParams") val v = LayoutInflater.from(context).inflate(R.layout.item_square_tab, null)

        return v
    }

    fun setCallBackListener(listener1: IPickerViewSelected) {
        listener = listener1
    }

    private fun initEvent() {
        swipe_refresh_layout.setOnLoadMoreListener(this)
        swipe_refresh_layout.setOnRefreshListener(this)
        // Opens the HUN_LIAN web page when logged in, otherwise the login screen. Nothing happens
        // if the fragment has no context.
        animation_view.setOnClickListener {
            context?.let {
                if (isLogin()) {
                    WebPageActivity.openActivity(it, ApiImp.HUN_LIAN)
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

        }
        city_ad_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Logged out and on page 1: currentItem = 0 fires this callback again with 0, which
            // records mCurrentPos 0, and login opens. In the hometown, page 0 is forced. Otherwise
            // page 1 collapses the app bar the first time, while "showchatRoomGuide" is still
            // true, and adds an offset listener that asks tab 1's child to show its chat room
            // guide when the bar reaches COLLAPSED.
            override fun onPageSelected(position: Int) {
                //判断是否登录
                if (position == 1 && !isLogin()) {

                    city_ad_viewpager.currentItem = 0
                    startActivity(Intent(mActivity, LoginActivity::class.java))


                } else {
                    //判断是否是本地户口
                    if (isInHomeTown()) {
                        city_ad_viewpager.currentItem = 0
                        mCurrentPos = 0
                        ResetTabColor(0)
                        return
                    }
                    if (position == 1) {
                        if (SpUtils.getBoolean(mActivity, "showchatRoomGuide", true)) {
                            appbar.setExpanded(false)
                        }
                        appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                                when (state) {
                                    State.COLLAPSED -> (mTabFragments[1] as SquareItemFragment).showChatRoomGuide()
                                    else -> {}
                                }
                            }
                        })
                        SpUtils.setBoolean(mActivity, "showchatRoomGuide", false)
                    } else {
                        appbar.addOnOffsetChangedListener(null)
                    }

                    // Recorded only after the login and hometown checks pass, so mCurrentPos names
                    // a tab the user may see.
                    mCurrentPos = position
                    ResetTabColor(position)
                }
            }
        })
    }


    /**
     * Only 0 and 1 change images; any other value leaves both icons unchanged. Both tabs must
     * already have custom views with an iv_tab ImageView.
     */
    internal fun ResetTabColor(select: Int) {
        val iv_0 = city_ad_tab.getTabAt(0)!!.customView!!.findViewById<ImageView>(R.id.iv_tab)
        val iv_1 = city_ad_tab.getTabAt(1)!!.customView!!.findViewById<ImageView>(R.id.iv_tab)

        if (select == 0) {
            iv_0.setImageResource(R.drawable.ic_tab_all_select)
            iv_1.setImageResource(R.drawable.ic_tab_old_unselect)
        }
        if (select == 1) {
            iv_0.setImageResource(R.drawable.ic_tab_all_unselect)
            iv_1.setImageResource(R.drawable.ic_tab_old_select)

        }
    }

    override fun onClick(view: View) {
    }

    /**
     * After a region is picked, tab visibility is re-checked and Config.isFirst is cleared. The
     * tab 0 child always refreshes; the tab 1 child refreshes only when logged in and outside the
     * hometown. Then modules and both ad spaces, 0 banner and 1 recommend, are requested for the
     * picked prefecture and county.
     */
    fun onSelected(cityCountryRequestBean: CityCountryRequestBean) {
        Log.d(TAG, "onSelected--->" + cityCountryRequestBean.bigCountyName)
        checkoutShowTab()
        Config.isFirst = false
        var index = 0
        (childFragmentManager.fragments[index] as SquareItemFragment).onRefresh(cityCountryRequestBean)

        if (!isInHomeTown() && isLogin()) {
            (childFragmentManager.fragments[1] as SquareItemFragment).onRefresh(cityCountryRequestBean)
        }
        mPresenter.getSameCityModuleByRegionForApp(cityCountryRequestBean.prefectureLevel, cityCountryRequestBean.countyLevel)
        mPresenter.getAdversitingsBySpaceForApp(0, cityCountryRequestBean.prefectureLevel, cityCountryRequestBean.countyLevel)
        mPresenter.getAdversitingsBySpaceForApp(1, cityCountryRequestBean.prefectureLevel, cityCountryRequestBean.countyLevel)
    }

    /**
     * Forwards to the visible child only, chosen by mCurrentPos.
     */
    fun onPauseuser() {
        (childFragmentManager.fragments[mCurrentPos] as SquareItemFragment).onPauseuser()
    }

    /**
     * Tab visibility is re-checked before the current child resumes, because login or hometown
     * state may have changed while paused.
     */
    fun onResumeuser() {
        checkoutShowTab()
        (childFragmentManager.fragments[mCurrentPos] as SquareItemFragment).onResumeuser()

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The indicator count is the ceiling of size divided by 5. For 12 modules, 12 / 5 = 2 with
     * remainder 2, giving 3 pages; 10 gives 2, and an empty list gives 0.
     */
    override fun setSameCityData(data: List<SameCityMoudleByRegionBean.Data>) {
        mSameCityData.clear()
        mSameCityData.addAll(data)
        pagemenu.setPageDatas(mSameCityData, SameCityPageMenuAdapter(mActivity))
        var mPageIndicatorCount = mSameCityData.size / 5
        if (mSameCityData.size % 5 != 0) {
            mPageIndicatorCount++
        }
        indicator.initIndicator(mPageIndicatorCount)
        pagemenu.setOnPageListener(this)
    }

    /**
     * Receives pagemenu page changes through the listener set in setSameCityData, not
     * city_ad_viewpager changes.
     */
    override fun onPageSelected(position: Int) {
        indicator.setSelectedPage(position)
    }


    /**
     * Space 0 passes the list to the banner as a MutableList. Space 1 refills the shared recommend
     * list in place and notifies its adapter. Other space values are ignored.
     */
    override fun setBannerData(space: Int, data: List<AdversitingBySpaceBean.Data>) {
        when (space) {
            0 -> banner.setAdBannerSetting(data as MutableList<AdversitingBySpaceBean.Data>)
            1 -> {
                mRecommendData.clear()
                mRecommendData.addAll(data)
                mRecommendAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 判断是否该展示tab
     * */
    fun checkoutShowTab() {
        // The tab bar starts visible and is hidden when logged out or in the hometown. Setting
        // currentItem to 0 there also runs the pager's onPageSelected logic.
        city_ad_tab.visibility = View.VISIBLE
        if (!isLogin() || isInHomeTown()) {
            city_ad_viewpager.currentItem = 0
            city_ad_tab.visibility = View.GONE
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        Log.e(TAG, "onRefresh")
        checkoutShowTab()
        // The spinner stops after 1000 ms whatever happens to the requests below.
        swipe_refresh_layout.finishRefresh(1000)
        // The same three presenter requests as onSelected are made, but for getCurrentLocation,
        // and only the current child is refreshed.
        val currentLocation = getCurrentLocation()
        mPresenter.getSameCityModuleByRegionForApp(currentLocation.prefectureLevel, currentLocation.countyLevel)
        mPresenter.getAdversitingsBySpaceForApp(0, currentLocation.prefectureLevel, currentLocation.countyLevel)
        mPresenter.getAdversitingsBySpaceForApp(1, currentLocation.prefectureLevel, currentLocation.countyLevel)
        (childFragmentManager.fragments[mCurrentPos] as SquareItemFragment).onRefresh(currentLocation)

    }

    /**
     * Load-more goes only to the current child; no presenter request is made, so the banner,
     * recommend list and menu stay as they are.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val currentLocation = getCurrentLocation()
        swipe_refresh_layout.finishLoadMore(1000)
        (childFragmentManager.fragments[mCurrentPos] as SquareItemFragment).onLoadMore(currentLocation)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the start of init.
        EventBusUtil.unregister(this)
    }

}
