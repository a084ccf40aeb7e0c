/*
 * Shows one of three list pages inside a community ViewPager. The page is chosen by the
 * "tabposition" argument: 0 is area dynamics with an advert on top, 1 is 24-hour hot dynamics, and
 * 3 is government information. onRefresh and onLoadMore set the page number and refresh mode, then
 * call SquarePresenter, which answers through the SquareContract.View callbacks here. Each
 * callback builds the adapter on first data, replaces its data on refresh, or appends on
 * load-more, then shows either the list or the loading view. For type 0 the advert request comes
 * first, and its callback starts the dynamics request. setFragment must run before the view is
 * created, because onMyCreateView dereferences vp.
 */
package com.caldalio.countrymeet.ui.square

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.main.MainActivity
import com.caldalio.countrymeet.ui.square.adapter.TownShipCommunityInfomationGovermentAdapter
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.ChoicenessInfomationsBean
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.model.GroupsOfUserBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.SquareContract
import com.cyrotor.kdd.presenter.SquarePresenter
import com.cyrotor.kdd.ui.adapter.TownShipCommunityPicBannerAdapter
import com.cyrotor.kdd.ui.adapter.TownShipCommunityVideoAdapter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.ui.widget.CustomViewPager
import com.cyrotor.kdd.ui.widget.DynamicListDialog
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.cyrotor.kdd.utils.ViewUtil
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil

import java.io.Serializable
import java.util.ArrayList

/**
 * Acts as its own presenter view and picker listener, and listens to government-list item clicks;
 * the two dynamic adapters get anonymous listeners instead.
 */
class TownShipCommunityInfomationFragment : BaseFragmentNew(), View.OnClickListener, SquareContract.View, IPickerViewSelected, TownShipCommunityInfomationGovermentAdapter.OnItemListener {

    /**
     * Holds only the type "1" items from area-dynamics responses, in arrival order, and is handed
     * to SingleVideoActivity; tapping a video reorders it in place.
     */
    var mDynamicList = ArrayList<RecommendVideoBean.Data>()


    /**
     * Created in onMyCreateView, so onRefresh, onLoadMore and the click handlers throw if they run
     * before the view exists.
     */
    lateinit var presenter: SquarePresenter
    /**
     * Adapter for the type 0 area-dynamics list; only setData creates it.
     */
    public var adapter: TownShipCommunityVideoAdapter? = null
    /**
     * Adapter for the type 1 hot list; only set24HotData creates it.
     */
    public var adapter24: TownShipCommunityPicBannerAdapter? = null
    /**
     * Adapter for the type 3 government list; only setGovermentData creates it.
     */
    public var govermentInfoRecyclerViewAdapter: TownShipCommunityInfomationGovermentAdapter? = null

    public
    /**
     * First advert of the latest non-empty advert response; an empty response keeps the previous
     * one, so it can be inserted again on later pages.
     */
    var mAdversitingBySpaceBean: AdversitingBySpaceBean.Data? = null
    //页面类别，取自参数 tabposition
    var type = -1

    public
    var mCount = 0

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipe_refresh_layout: LinearLayout

    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview: RecyclerView

    @BindView(R.id.loading_view)
    lateinit var loading_view: LinearLayout


    public
    /**
     * Stored by setFragment and not read here.
     */
    var fragmentID = 0

    public
    /**
     * Pager that receives this fragment's root view in onMyCreateView; it must be set beforehand
     * or the !! throws.
     */
    var vp: CustomViewPager? = null

    private
    /**
     * Reset to 1 by onRefresh and incremented by onLoadMore before the request, so the first
     * load-more asks for page 2.
     */
    var mPage = 1
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2
    /**
     * Starts at 0; callbacks append only when this equals MOD_LOADING, and any other value,
     * including 0, replaces the list.
     */
    private var RefreshMODE = 0
    public
    /**
     * Assigned only by onRefresh; the advert callback reads it to request dynamics, so after
     * onLoadMore it still carries the area of the last refresh.
     */
    var mCityCountryRequestBean: CityCountryRequestBean? = null


    lateinit var bean1: LikeOrUnLikeRequestBean


    public
    /**
     * Cleared by both onRefresh and onLoadMore; not read in this class.
     */
    var isUserLoc = true

    /**
     * Ignores the argument; the presenter is built in onMyCreateView instead.
     */
    override fun setmPresenter(mPresenter: SquareContract.Presenter?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_commuity_child
    }

    override fun initView() {

    }

    @OnClick
    override fun onClick(view: View) {

    }


    /**
     * Always reports the view as active, whatever the fragment's lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }


    override fun onSelected(cityCountryRequestBean: CityCountryRequestBean?) {

    }

    public
    /**
     * Selects which adapter collect and delCollection update: 0 for adapter, 1 for adapter24. The
     * collect click handlers set it before opening the dialog.
     */
    var collectTYpe = 0
    public
    /**
     * Row index in the adapter chosen by collectTYpe; it is recorded at the same time.
     */
    var collectPos = 0

    /**
     * Handles clicks from the government list. Item, video and comment clicks all open
     * InfomationDetailsActivity with the information id and type 1; like is passed to the adapter,
     * and share opens the share dialog.
     */
    override fun onItemClick(view: View, feed: ChoicenessInfomationsBean.Data, position: Int) {
        when (view.id) {
            R.id.container, R.id.ijkVideoView_ll -> {
                val bundle = Bundle()
                bundle.putSerializable("dynamicobject", feed.informationId as Serializable)
                bundle.putInt("type", 1)
                context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
            }
            R.id.comment -> {
                val bundle = Bundle()
                bundle.putSerializable("dynamicobject", feed.informationId as Serializable)
                bundle.putInt("type", 1)
                context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
            }
            R.id.liked -> {
                Log.e("TAG", "====liked===")
                govermentInfoRecyclerViewAdapter!!.likeClick(feed)
            }
            R.id.clip_wx_img -> {
                val shareDialogFragment = ShareDialogFragment()
                shareDialogFragment.setContext(activity)
                // Only htmlUrl, nickname and title come from the feed; every other constructor
                // argument is a fixed filler value, so the share dialog can reuse the dynamic item
                // type.
                val response = RecommendVideoBean.Data(1, 1,
                        1, "", 1.toLong(), 1, "",
                        "", feed.htmlUrl, 1, 0, "",
                        feed.nickname, feed.title, 0, "0", "", 1)
                shareDialogFragment.setResponse(response)
                shareDialogFragment.show(getChildFragmentManager(), "dialog")
                shareDialogFragment.setShareResutListener { }

            }


        }
    }

    /**
     * On code 0, sets collectionFlag to 0 on the row recorded by the last collect click and
     * redraws only that row. A null response throws, and any other code changes nothing.
     */
    override fun collect(responseBean: ResponseBean?) {
        if (responseBean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
            if (collectTYpe == 0) {
                adapter!!.mList.get(collectPos).collectionFlag = 0
                adapter!!.updateItem(collectPos)
            } else {
                adapter24!!.mList.get(collectPos).collectionFlag = 0
                adapter24!!.updateItem(collectPos)

            }

        }
    }

    /**
     * Mirror of collect: on code 0 the recorded row gets collectionFlag 1. The same collectTYpe
     * and collectPos choose the row, so a click on another row in between redirects the update.
     */
    override fun delCollection(responseBean: ResponseBean?) {
        if (responseBean!!.code == 0) {
            ToastUtil.showToastShort("取消收藏成功")
            if (collectTYpe == 0) {
                adapter!!.mList.get(collectPos).collectionFlag = 1
                adapter!!.updateItem(collectPos)
            } else {
                adapter24!!.mList.get(collectPos).collectionFlag = 1
                adapter24!!.updateItem(collectPos)
            }

        }
    }

    /**
     * Type 0 only. It keeps the first advert, then requests the dynamics page mPage for the stored
     * area. Example: after a refresh mPage is 1, so page 1 is requested; if no refresh has stored
     * an area, no dynamics request is made.
     */
    override fun getAdversitingsBySpaceForAppC5(bean: AdversitingBySpaceBean?) {
        if (bean != null && bean.data.size > 0) {
            mAdversitingBySpaceBean = bean.data.get(0)
        }
        if (mCityCountryRequestBean != null) {
            presenter.getDynamicesOfSameArea(mPage,
                    mCityCountryRequestBean!!.getPrefectureLevel(), mCityCountryRequestBean!!.getCountyLevel())
        }
    }

    /**
     * A null response throws. Any code-0 response, even an empty one, reaches set or update, and
     * visibility is decided afterwards from the adapter's item count.
     */
    override fun getInformationsOfGovernment(infomationsOfTagBean: ChoicenessInfomationsBean?) {
        if (infomationsOfTagBean!!.code == 0) {
            if (infomationsOfTagBean.data.size >= 0) {
                if (RefreshMODE == MOD_LOADING) {
                    updateGovermentData(infomationsOfTagBean)
                } else {
                    setGovermentData(infomationsOfTagBean)
                }
            }
        }

        // The list is shown only when the government adapter exists and holds at least one item;
        // otherwise the loading view stays visible.
        if (govermentInfoRecyclerViewAdapter != null && govermentInfoRecyclerViewAdapter!!.mList.size > 0) {
            loading_view.setVisibility(View.GONE)
            dynamic_recyclerview.setVisibility(View.VISIBLE)
        } else {
            loading_view.setVisibility(View.VISIBLE)
            dynamic_recyclerview.setVisibility(View.GONE)
        }

    }

    /**
     * Appends to the existing adapter; it throws if no refresh created the adapter first.
     */
    fun updateGovermentData(data: ChoicenessInfomationsBean) {
        govermentInfoRecyclerViewAdapter!!.addData(data)
    }

    /**
     * The first call builds the adapter from the response list, which must be an ArrayList at
     * runtime for the cast. It installs a new LinearLayoutManager and this fragment as listener.
     * Later calls hand the whole response to setData.
     */
    private fun setGovermentData(infomationsOfTagBean: ChoicenessInfomationsBean) {
        if (govermentInfoRecyclerViewAdapter == null) {
            val list: ArrayList<ChoicenessInfomationsBean.Data> = infomationsOfTagBean.data as ArrayList<ChoicenessInfomationsBean.Data>
            govermentInfoRecyclerViewAdapter = TownShipCommunityInfomationGovermentAdapter(list, context)
            govermentInfoRecyclerViewAdapter!!.setCollectType(Utils.COMMENT_AD)
            dynamic_recyclerview.setLayoutManager(LinearLayoutManager(context))
            govermentInfoRecyclerViewAdapter!!.setOnItemListener(this)
            dynamic_recyclerview.setAdapter(govermentInfoRecyclerViewAdapter)
        } else {
            govermentInfoRecyclerViewAdapter!!.setData(infomationsOfTagBean)
        }
    }


    /**
     * Same flow as the government callback, but for adapter24 and the hot list.
     */
    override fun get24HotDynamicesOfSameArea(bean: RecommendVideoBean?) {
        if (bean!!.code == 0) {
            if (bean.data.size >= 0) {
                if (RefreshMODE == MOD_LOADING) {
                    update24HotData(bean)
                } else {
                    set24HotData(bean)
                }
            }
        }

        if (adapter24 != null && adapter24!!.mList.size > 0) {
            loading_view.setVisibility(View.GONE)
            dynamic_recyclerview.setVisibility(View.VISIBLE)
        } else {
            loading_view.setVisibility(View.VISIBLE)
            dynamic_recyclerview.setVisibility(View.GONE)
        }
    }

    /**
     * The first call creates adapter24 from the response list, with the dynamic collect type and
     * the banner click routing; later calls replace its data.
     */
    private fun set24HotData(bean: RecommendVideoBean) {
        if (adapter24 == null) {
            Log.i("TAG", "==get24HotDynamicesOfSameArea==")
            val list: ArrayList<RecommendVideoBean.Data> = bean.data as ArrayList<RecommendVideoBean.Data>
            adapter24 = TownShipCommunityPicBannerAdapter(list, activity!!)
            adapter24!!.setCollectType(Utils.COMMENT_DYNAMIC)
            dynamic_recyclerview.setLayoutManager(LinearLayoutManager(context))
            dynamic_recyclerview.setAdapter(adapter24)

            setOnItemClick(adapter24!!)
        } else {
            Log.e("TAG", "===setData====" + bean.toString())
            adapter24!!.setData(bean)
        }
    }

    /**
     * Appends to adapter24; it throws if no refresh created the adapter.
     */
    fun update24HotData(data: RecommendVideoBean) {
        adapter24!!.addData(data)
    }

    /**
     * Only logs; recommended groups are not shown on this page.
     */
    override fun getRecommendGroups(recommendGroupsBean: GroupsOfUserBean?) {
        Log.i("TAG", "==getRecommendGroups==")
    }

    /*
    * 获取同地区动态
    * */
    override fun getDynamicesOfSameArea(bean: RecommendVideoBean?) {
        Log.e("TAG", "==getDynamicesOfSameArea==" + bean)
        // Items of type "1" are collected for the video player before the response code is
        // checked. A successful non-append response clears the list first; load-more appends.
        if (bean!!.code == 0 && RefreshMODE != MOD_LOADING) {
            mDynamicList.clear()
        }
        // Example: a refresh with 5 items, 2 of type "1", leaves 2 in the list; a load-more with 3
        // items, 1 of type "1", makes 3. A failed response still appends its type "1" items.
        for (data in bean!!.data) {
            if (data.type == "1") {
                mDynamicList.add(data)
            }
        }
        if (bean.code == 0) {
            if (bean.data.size >= 0) {
                Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
                if (RefreshMODE == MOD_LOADING) {
                    updateData(bean)
                } else {
                    setData(bean)
                }
            }
        }

        // The list shows only when adapter holds items, so a failed or empty first load keeps the
        // loading view.
        if (adapter != null && adapter!!.mList.size > 0) {
            loading_view.setVisibility(View.GONE)
            dynamic_recyclerview.setVisibility(View.VISIBLE)
        } else {
            loading_view.setVisibility(View.VISIBLE)
            dynamic_recyclerview.setVisibility(View.GONE)
        }
    }



    /**
     * After ButterKnife binding, findViewById assigns the same three views again. A vertical
     * layout manager is set here, which setData relies on because it installs none. Arguments must
     * be present, or the !! throws.
     */
    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout)
        dynamic_recyclerview = view.findViewById(R.id.dynamic_recyclerview)
        loading_view = view.findViewById(R.id.loading_view)
        val llm = LinearLayoutManager(context)
        llm.setOrientation(LinearLayoutManager.VERTICAL)
        dynamic_recyclerview.setLayoutManager(llm)
        presenter = SquarePresenter(this)
        type = arguments!!.getInt("tabposition")
        // Registers the root view with the pager under the tab position, so vp must already be set
        // through setFragment.
        vp!!.setObjectForPosition(view, type)
    }


    /**
     * The cast does not create a new list, so inserting the advert at index 0 also changes
     * bean.data, and adapter.setData(bean) receives the advert too. Example: a page of 10 with an
     * advert stored becomes 11, with the advert first.
     */
    private fun setData(bean: RecommendVideoBean) {
        val list: ArrayList<RecommendVideoBean.Data> = bean.data as ArrayList<RecommendVideoBean.Data>
        /*
        * 插入广告
        * */
        if (bean.data.size > 0 && mAdversitingBySpaceBean != null) {
            // Advert item built from the stored advert's fields, with the same marker string the
            // container handlers compare hometown against.
            val data = RecommendVideoBean.Data(1, 1, 0, "", mAdversitingBySpaceBean!!.createAt, mAdversitingBySpaceBean!!.advertisingId, "", "广告", mAdversitingBySpaceBean!!.content, mAdversitingBySpaceBean!!.defaultFlag, 0, mAdversitingBySpaceBean!!.contentUrl, "", mAdversitingBySpaceBean!!.title, 0, mAdversitingBySpaceBean!!.type.toString(), mAdversitingBySpaceBean!!.coverUrl, 0)
            list.add(0, data)
        }

        // The first call creates adapter and its click routing; later refreshes pass the response,
        // advert included, to setData.
        if (adapter == null) {
            adapter = TownShipCommunityVideoAdapter(list, activity!!)
            adapter!!.setCollectType(Utils.COMMENT_DYNAMIC)
            dynamic_recyclerview.setAdapter(adapter)

            setOnItemClick(adapter!!)
        } else {
            Log.e("TAG", "===setData====" + bean.toString())
            adapter!!.setData(bean)
        }


    }

    /**
     * Routes hot-list clicks: avatar and name open the user page, focus follows the user, like
     * goes to the adapter, comment and container open details, and share opens the dialog.
     */
    private fun setOnItemClick(adapter24: TownShipCommunityPicBannerAdapter) {
        adapter24.setOnItemListener(object : TownShipCommunityPicBannerAdapter.OnItemListener {
            override fun onItemClick(v: View?, data: RecommendVideoBean.Data, position: Int) {
                when (v?.id) {
                    R.id.user_pic, R.id.community_dynamic_item_user_name -> {
                        adapter24.jumpToUserHomePage(position)
                    }
                    R.id.dynamic_focus -> {
                        adapter24.attentionuser(data.userId, 0)
                    }
                    // Records list 1 and the row before the dialog opens, so the collect result
                    // updates adapter24. The context must be a MainActivity, or the cast throws.
                    R.id.collect -> {
                        collectTYpe = 1
                        collectPos = position
                        DynamicListDialog(presenter, data).show((context as MainActivity).getSupportFragmentManager(), "dialog")
                    }
                    R.id.liked -> {
                        Log.e("TAG", "===R.id.liked==" + data.likeFlag)
                        adapter24.likeClick(data)

                    }
                    R.id.comment -> {
                        val bundle = Bundle()
                        bundle.putInt("dynamicobject", data.dynamicId)
                        bundle.putBoolean("ISCOMMENT", true)
                        context.startActivity(Intent(context, DynamicDetailsActivity::class.java).putExtras(bundle))
                    }
                    // Advert rows of type "0" open InfomationDetailsActivity with type 6, and type
                    // "1" opens WebActivity with musicUrl; other advert types do nothing. Normal
                    // rows open DynamicDetailsActivity with the dynamic id.
                    R.id.container -> {
                        if (data.hometown.equals("广告")) {
                            if (data.type == "0") {
                                val bundle = Bundle()
                                bundle.putInt("dynamicobject", data.dynamicId)
                                bundle.putInt("type", 6)
                                bundle.putInt("isdefault", data.likeFlag)
                                bundle.putBoolean("ISCOMMENT", false)
                                context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
                            } else if (data.type == "1") {
                                val bundle = Bundle()
                                bundle.putString(Constans.KEY_DATA, data.musicUrl)
                                context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
                            }
                        } else {
                            context.startActivity(Intent(context, DynamicDetailsActivity::class.java).putExtra("dynamicobject", data.dynamicId))
                        }

                    }
                    // Shares the tapped item itself, unlike the government list, which builds a
                    // placeholder item.
                    R.id.clip_wx_img -> {
                        val shareDialogFragment = ShareDialogFragment()
                        shareDialogFragment.setContext(activity)
                        shareDialogFragment.setResponse(data)
                        shareDialogFragment.show(getChildFragmentManager(), "dialog")
                    }
                    else -> {
                    }
                }
            }
        })


    }


    /**
     * Same routing as the hot-list listener, plus a video click that opens the player on
     * mDynamicList. Collect records list 0.
     */
    private fun setOnItemClick(adapter: TownShipCommunityVideoAdapter) {
        adapter.setOnItemListener(object : TownShipCommunityVideoAdapter.OnItemListener {
            override fun onItemClick(v: View, data: RecommendVideoBean.Data?, position: Int) {
                // Throws at once if the adapter reports a null item, before any branch runs.
                data!!
                when (v.id) {
                    R.id.user_pic, R.id.community_dynamic_item_user_name -> {
                        adapter.jumpToUserHomePage(position)
                    }
                    R.id.dynamic_focus -> {
                        adapter.attentionuser(data.userId, 0)
                    }
                    // The tapped video is swapped into index 0, and fixbutoon records its old
                    // index. Example: [A,B,C] with C tapped becomes [C,B,A] with type 2. If the id
                    // is absent, there is no swap and type is 0. The swap stays in mDynamicList.
                    R.id.ijkVideoView_ll -> {
                        val bundle = Bundle()
                        bundle.putSerializable("dynamicobject", mDynamicList as Serializable)
                        var fixbutoon = 0
                        for (i in mDynamicList.indices) {
                            if (data.dynamicId == mDynamicList.get(i).dynamicId) {
                                if (i != 0) {
                                    val data1 = mDynamicList[0]
                                    mDynamicList[0] = mDynamicList[i]
                                    mDynamicList[i] = data1
                                }
                                fixbutoon = i
                            }
                        }

                        bundle.putInt("type", fixbutoon)
                        startActivity(Intent(context, SingleVideoActivity::class.java).putExtras(bundle))
                    }
                    R.id.collect -> {
                        // Records list 0 and the row, so collect and delCollection update adapter.
                        collectTYpe = 0
                        collectPos = position
                        DynamicListDialog(presenter, data).show((context as MainActivity).getSupportFragmentManager(), "dialog")
                    }
                    R.id.liked -> {
                        Log.e("TAG", "===R.id.liked==" + data.likeFlag)
                        adapter.likeClick(data)

                    }
                    R.id.comment -> {
                        val bundle = Bundle()
                        bundle.putInt("dynamicobject", data.dynamicId)
                        bundle.putBoolean("ISCOMMENT", true)
                        context.startActivity(Intent(context, DynamicDetailsActivity::class.java).putExtras(bundle))
                    }
                    R.id.container -> {
                        if (data.hometown.equals("广告")) {
                            if (data.type == "0") {
                                val bundle = Bundle()
                                bundle.putInt("dynamicobject", data.dynamicId)
                                bundle.putInt("type", 6)
                                bundle.putInt("isdefault", data.likeFlag)
                                bundle.putBoolean("ISCOMMENT", false)
                                context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
                            } else if (data.type == "1") {
                                val bundle = Bundle()
                                bundle.putString(Constans.KEY_DATA, data.musicUrl)
                                context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
                            }
                        } else {
                            context.startActivity(Intent(context, DynamicDetailsActivity::class.java).putExtra("dynamicobject", data.dynamicId))
                        }

                    }
                    R.id.clip_wx_img -> {
                        val shareDialogFragment = ShareDialogFragment()
                        shareDialogFragment.setContext(activity)
                        shareDialogFragment.setResponse(data)
                        shareDialogFragment.show(getChildFragmentManager(), "dialog")

                    }
                    else -> {
                    }
                }
            }
        })

    }

    /**
     * Like setData, puts the stored advert at the head of each non-empty appended page, so a
     * load-more page of 10 appends 11. Nothing is appended while adapter is still null.
     */
    fun updateData(data: RecommendVideoBean) {
        val list: ArrayList<RecommendVideoBean.Data> = data.data as ArrayList<RecommendVideoBean.Data>
        /*
        * 插入广告
        * */
        if (data.data.size > 0 && mAdversitingBySpaceBean != null) {
            val adData = RecommendVideoBean.Data(1, 1, 0, "", mAdversitingBySpaceBean!!.createAt, mAdversitingBySpaceBean!!.advertisingId, "", "广告", mAdversitingBySpaceBean!!.content, mAdversitingBySpaceBean!!.defaultFlag, 0, mAdversitingBySpaceBean!!.contentUrl, "", mAdversitingBySpaceBean!!.title, 0, mAdversitingBySpaceBean!!.type.toString(), mAdversitingBySpaceBean!!.coverUrl, 0)
            list.add(0, adData)
        }

        if (adapter != null) {
            adapter!!.addData(data)
        }
    }

    /**
     * Resets to page 1 and stores the area. Type 0 asks for adverts first, and the dynamics follow
     * in the advert callback; 1 and 3 request their lists directly, and other types do nothing. A
     * null area throws for types 0, 1 and 3.
     */
    fun onRefresh(cityCountryRequestBean: CityCountryRequestBean?) {
        RefreshMODE = MOD_REFRESH
        mPage = 1
        mCityCountryRequestBean = cityCountryRequestBean
        isUserLoc = false
        when (type) {
            0 -> presenter.getAdversitingsBySpaceForAppC5(cityCountryRequestBean!!.getPrefectureLevel(), cityCountryRequestBean.getCountyLevel())
            1 -> presenter.get24HotDynamicesOfSameArea(mPage, cityCountryRequestBean!!.getPrefectureLevel(), cityCountryRequestBean.getCountyLevel())
            3 -> presenter.getInformationsOfGovernment(mPage, cityCountryRequestBean!!.getPrefectureLevel(), cityCountryRequestBean.getCountyLevel())
            else -> {
            }
        }
    }

    /**
     * The page rises before the request. For type 0 the argument area is used only for adverts;
     * the dynamics then come from the area stored by the last refresh.
     */
    fun onLoadMore(cityCountryRequestBean: CityCountryRequestBean) {
        mPage++
        RefreshMODE = MOD_LOADING
        isUserLoc = false
        when (type) {
            0 -> presenter.getAdversitingsBySpaceForAppC5(cityCountryRequestBean.getPrefectureLevel(), cityCountryRequestBean.getCountyLevel())
            1 -> presenter.get24HotDynamicesOfSameArea(mPage, cityCountryRequestBean.getPrefectureLevel(), cityCountryRequestBean.getCountyLevel())
            3 -> presenter.getInformationsOfGovernment(mPage, cityCountryRequestBean.getPrefectureLevel(), cityCountryRequestBean.getCountyLevel())
            else -> {
            }
        }


    }

    /**
     * When the page becomes visible while resumed, broadcasts the height of the root layout.
     * Receivers must use the exact action and extra key, including the trailing space in the key.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && isResumed) {
            val height = ViewUtil.getLayoutParamsHeight(swipe_refresh_layout)
            //数据传递
            LocalBroadcastManager.getInstance(activity!!).sendBroadcast(Intent("layOut_vieWP1ger").putExtra("receive_height ", height))
        }
    }

    public
    /**
     * Must be called before the view is created, because onMyCreateView dereferences vp.
     */
    fun setFragment(vp: CustomViewPager, fragmentID: Int) {
        this.vp = vp
        this.fragmentID = fragmentID

    }

    /**
     * Values match the ViewPager scroll-state constants.
     */
    companion object {
        const val SCROLL_STATE_IDLE = 0 // viewPager不在滚动状态
        const val SCROLL_STATE_DRAGGING = 1 // viewPager正在被拖拽
        const val SCROLL_STATE_SETTLING = 2 // viewPager好像在滑动动画状态（看不到滑动）
    }
}
