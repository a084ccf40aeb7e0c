/*
 * Shows the post feed of one same-city module, with keyword search, pull-to-refresh, paging, a
 * follow toggle, an ad banner and a publish menu. Each request goes through loadData, which sends
 * the module id, page, keywords and current region to AdvertisingPresenter. Its answers come back
 * through the AdvertisingContract.View overrides below. The list callback reads RefreshMODE: it
 * appends through updateData on load-more and rebuilds the adapter through setData otherwise.
 * page, mKeyWords and RefreshMODE are shared by every trigger (refresh, load-more, search, the
 * release event) and must be set before loadData runs.
 */
package com.caldalio.countrymeet.ui.samecity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.base.core.common.EventBusUtil
import com.base.core.tools.TextViewUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AutoPlayChildAttachStateChangeListener
import com.caldalio.countrymeet.common.AutoPlayScrollListener
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.common.ReleaseMomentEvent
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.extension.setAdBannerSetting
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.release.AliyunVideoRecorderActivity
import com.caldalio.countrymeet.ui.release.NewPostActivity
import com.caldalio.countrymeet.ui.release.VideoViewFragment
import com.caldalio.countrymeet.ui.samecity.presenter.AdvertisingPresenter
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.ui.square.adapter.MomentItemAdapter
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.presenter.AdvertisingContract
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.OnClickDialogItem
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil
import com.dralenix.township.utils.Util
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_same_city_service.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 同城服务activity
 */
class SameCityServiceActivity : BaseActivity(), View.OnClickListener, AdvertisingContract.View, OnClickDialogItem {

    /**
     * Starts at 0, which is neither MOD_REFRESH nor MOD_LOADING. The list callback treats anything
     * but MOD_LOADING as a full replace, so the first load builds the adapter. An empty first
     * result changes nothing on screen.
     */
    internal var RefreshMODE: Int = 0
    /**
     * Index into the adapter's data that collect and delCollection write to. It must name an
     * existing row when those callbacks arrive, or the list lookup throws.
     */
    var collectPos: Int = 0
    internal val MOD_REFRESH = 1
    /**
     * 加载更多
     */
    private val MOD_LOADING = 2

    /**
     * 1-based page sent with every request. Refresh and search reset it to 1, and onLoadMore
     * raises it before requesting, so the first load-more asks for page 2.
     */
    var page = 1
    /**
     * Sent with every request, including load-more, so paging stays within the current search
     * text.
     */
    var mKeyWords: String = ""
    /**
     * Assigned only in setData. Reading it before the first non-empty result throws, which is why
     * the empty-refresh branch checks isInitialized.
     */
    lateinit var mMomentItemAdapter: MomentItemAdapter

    /**
     * Comes from the "moudle_id" extra, defaulting to 0. The value -1 skips the follow check and
     * the banner request, and tags a text post as FROMMOMENT instead of FROMSERVICE.
     */
    var moudle_id = 0
    var moudle_name = ""
    lateinit var presenter: AdvertisingPresenter

    /**
     * Mirrors the icon shown by showFollow/showUnFollow; onClick uses it to pick the flag sent to
     * addOrDelBeInterested.
     */
    var mFollow: Boolean = false

    companion object {
        val TAG: String = SameCityServiceActivity::class.java.simpleName
    }

    /**
     * Runs on the main thread when a ReleaseMomentEvent is posted and reloads page 1 so a new post
     * appears. It only fires between the register call in createdViewByBase and the unregister
     * call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun releaseMomentEvent(event: ReleaseMomentEvent) {
        onRefresh()
    }

    /**
     * presenter is created before loadData because loadData calls it. The listeners are attached
     * afterwards, so no search or paging request can start before the module id is read.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        moudle_id = intent.getIntExtra("moudle_id", 0)
        moudle_name = intent.getStringExtra("moudle_name")
        findViewById<TextView>(R.id.label_tiltle).text = moudle_name
        presenter = AdvertisingPresenter(this)
        // A module id of -1 gets no follow state and no banner, so txt_follow stays as the layout
        // leaves it.
        if (moudle_id != -1) {
            presenter.checkIsBeInterested(moudle_id)
            var location = Utils.getCurrentLocation()
            // Requests banner ads for space 7 with the current prefecture and county levels and
            // this module; the result lands in getAdversitingsBySpaceForApp.
            presenter.getAdversitingsBySpaceForAppSameCity(
                7, location.prefectureLevel,
                location.countyLevel, moudle_id
            )
        }

        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = this@SameCityServiceActivity.window
            window.setStatusBarColor(Color.WHITE)
        }
        loadData()

        publish.setOnClickListener(this)
        back_icon.setOnClickListener(this)
        iv_publich_video.setOnClickListener(this)
        iv_publich_text.setOnClickListener(this)

        dynamic_recyclerview.addOnScrollListener(AutoPlayScrollListener())
        dynamic_recyclerview.addOnChildAttachStateChangeListener(AutoPlayChildAttachStateChangeListener())

        swipe_refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // finishRefresh(1000) closes the header after one second whether or not the
                // request has returned; the reload then starts on page 1.
                refreshLayout.finishRefresh(1000)
                onRefresh()
            }
        })
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action is consumed (true is returned). It applies the
                // text at once as a page-1 refresh and hides the keyboard. Other actions return
                // false, so default editor handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyWords = textView?.text.toString()
                    page = 1
                    RefreshMODE = MOD_REFRESH
                    loadData()
                    Util.hideSoftInputMethod(
                        this@SameCityServiceActivity,
                        et_search
                    )
                    return true
                }
                return false
            }
        })
        //输入停止1秒后按关键字刷新列表
        RxTextView.textChanges(et_search).skip(1).debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CharSequence> {
                override fun onSubscribe(d: Disposable) {
                }

                // Same reset as the search action: keywords replaced, page 1, refresh mode.
                override fun onNext(text: CharSequence) {
                    mKeyWords = text.toString()
                    page = 1
                    RefreshMODE = MOD_REFRESH
                    loadData()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        swipe_refresh_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Same pattern as refresh: the footer closes after one second and the next page is
                // requested.
                refreshLayout.finishLoadMore(1000)
                onLoadMore()
            }
        })
        txt_follow.setOnClickListener(this)
    }

    /**
     * Only page-1 requests show the base loading dialog. After onLoadMore sets page to 2, the call
     * is skipped, so paging does not block the list.
     */
    override fun showLoadingDialog(b: Boolean) {
        if (page == 1) {
            super.showLoadingDialog(b)
        }
    }

    /**
     * Both follow callbacks set the icon and then post SameCityServiceChangeEvent through
     * EventBusUtil.
     */
    override fun followSuccess() {
        showFollow()
        EventBusUtil.sendEvent(SameCityServiceChangeEvent())
    }

    override fun followFail() {
        showUnFollow()
        EventBusUtil.sendEvent(SameCityServiceChangeEvent())
    }

    /**
     * Releases every Jzvd player when the screen leaves the foreground, including one started by
     * the auto-play in setData.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    /**
     * Called with the result of checkIsBeInterested; it stores the flag and picks the icon. Both
     * branches make txt_follow visible.
     */
    override fun setFollowStatus(isFollow: Boolean) {
        this@SameCityServiceActivity.mFollow = isFollow
        if (mFollow) {
            showFollow()
        } else {
            showUnFollow()
        }
    }

    fun showUnFollow() {
        this@SameCityServiceActivity.mFollow = false
        txt_follow.visibility = View.VISIBLE
        TextViewUtil.setPictureLeft(txt_follow, R.drawable.ic_samecity_unfollow)
    }

    fun showFollow() {
        mFollow = true
        txt_follow.visibility = View.VISIBLE
        TextViewUtil.setPictureLeft(txt_follow, R.drawable.ic_samecity_follow)
    }

    /**
     * Appends the next page to the existing adapter, so setData must already have run once.
     */
    fun updateData(data: RecommendVideoBean) {
        mMomentItemAdapter.addData(data.data)
    }

    /**
     * On non-empty data, builds a fresh adapter on the received list, wires the row handlers, sets
     * a new layout manager, attaches the adapter and schedules auto-play of the first row. On null
     * or empty data, it shows loading_view and hides the list. Earlier rows are discarded, which
     * is why only the first load and refreshes come here.
     */
    private fun setData(data: RecommendVideoBean?) {
        if (data != null && data.data.size > 0) {
            loading_view.visibility = View.GONE
            this@SameCityServiceActivity.dynamic_recyclerview.setVisibility(View.VISIBLE)
            val recommendList = data.data as ArrayList<RecommendVideoBean.Data>
            mMomentItemAdapter = MomentItemAdapter(recommendList, this@SameCityServiceActivity)
            mMomentItemAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
                    val item = adapter.getData().get(position) as RecommendVideoBean.Data
                    // Rows whose hometown equals the literal "广告" are handled here. Type "0" opens
                    // InfomationDetailsActivity with type 6, the dynamicId and likeFlag. Type "1"
                    // opens WebActivity with musicUrl under Constans.KEY_DATA. Any other type does
                    // nothing.
                    if (item.hometown.equals("广告")) {
                        if (item.type == "0") {
                            val toDetails = Bundle()
                            toDetails.putInt("dynamicobject", item!!.dynamicId)
                            toDetails.putInt("type", 6)
                            toDetails.putInt("isdefault", item.likeFlag)
                            toDetails.putBoolean("ISCOMMENT", false)
                            startActivity(
                                Intent(
                                    this@SameCityServiceActivity,
                                    InfomationDetailsActivity::class.java
                                ).putExtras(toDetails)
                            )
                        } else if (item.type == "1") {
                            val bundle = Bundle()
                            bundle.putString(Constans.KEY_DATA, item.musicUrl)
                            this@SameCityServiceActivity.startActivity(
                                Intent(
                                    this@SameCityServiceActivity,
                                    WebActivity::class.java
                                ).putExtras(bundle)
                            )
                        }
                    } else {
                        // Other rows: type "1" opens SingleVideoActivity by itemId. Every other
                        // type opens DynamicDetailsActivity, with both type and id derived by
                        // CommonString from dynamicId and sameCityAdvertisingId.
                        if (item.type == "1") {
                            val recommendVideoArrayList = ArrayList<RecommendVideoBean.Data>()
                            recommendVideoArrayList.add(item)
                            val bundle = Bundle()
                            bundle.putInt("id", item.itemId())
                            this@SameCityServiceActivity.startActivity(
                                Intent(
                                    this@SameCityServiceActivity,
                                    SingleVideoActivity::class.java
                                ).putExtras(bundle)
                            )
                        } else {
                            val toDetails = Bundle()
                            toDetails.putInt("type", CommonString.getType(item!!.dynamicId, item!!.sameCityAdvertisingId))
                            toDetails.putInt("dynamicobject", CommonString.getID(item!!.dynamicId, item!!.sameCityAdvertisingId))
                            this@SameCityServiceActivity.startActivity(
                                Intent(
                                    this@SameCityServiceActivity,
                                    DynamicDetailsActivity::class.java
                                ).putExtras(
                                    toDetails
                                )
                            )
                        }
                    }
                }
            })

            mMomentItemAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
                    val item = adapter.getData().get(position) as RecommendVideoBean.Data
                    // The avatar and name, follow, like and comment actions pass the row position
                    // to the adapter so it can update that row in place.
                    when (view.getId()) {
                        R.id.user_pic, R.id.comment_user_name -> //用户头像
                            mMomentItemAdapter!!.jumpToUserHomePage(position)
                        R.id.dynamic_focus ->
                            //关注
                            mMomentItemAdapter!!.attentionuser(item.userId, 0, position)
                        R.id.iv_like -> {
                            //点赞
                            mMomentItemAdapter!!.likeClick(item, position)
                        }
                        R.id.ll_send_comment -> {
                            //评论
                            this@SameCityServiceActivity.dynamic_recyclerview.scrollToPosition(position)
                            val commentDialog = CommentDialog(this@SameCityServiceActivity)
                            commentDialog.setListener(object : CommentDialog.Listener {
                                override fun commentContent(content: String) {
                                    mMomentItemAdapter!!.sendCommend(item, content, position)
                                }
                            })
                            commentDialog.show()
                        }
                        R.id.iv_share -> {
                            //分享
                            val dialogFragment = ShareDialogFragment()
                            dialogFragment.setContext(this@SameCityServiceActivity)
                            dialogFragment.setResponse(item)
                            dialogFragment.show(supportFragmentManager, "dialog")
                        }
                        R.id.ll_more -> {
                            //动态更多
                            val momentMoreDialog = MomentMoreDialog(
                                this@SameCityServiceActivity,
                                item, position
                            )
                            // Both the uninterested and delete callbacks remove the row at the
                            // position the dialog reports; a collect click is ignored here.
                            momentMoreDialog.setOnMoreItemClickListerner(object : MomentMoreDialog.OnMoreItemClickListerner {
                                override fun uninterestedSuccess(itemPosition: Int) {
                                    //不喜欢成功后
                                    mMomentItemAdapter!!.remove(itemPosition)
                                }

                                override fun deleteItemClick(itemPosition: Int) {
                                    mMomentItemAdapter!!.remove(itemPosition)
                                }

                                override fun onCollectClick(collect: Boolean, itemPosition: Int) {
                                }
                            })
                            momentMoreDialog.show()
                        }
                    }
                }
            })
            // A new vertical layout manager is set on every setData call, so scroll position
            // restarts at the top after a refresh.
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            this@SameCityServiceActivity.dynamic_recyclerview.layoutManager = linearLayoutManager
            // A divider decoration is added only the first time setData reaches this RecyclerView,
            // so later refreshes keep the same spacing.
            if (this@SameCityServiceActivity.dynamic_recyclerview.itemDecorationCount == 0) {
                val decoration =
                    CustomDecoration(this@SameCityServiceActivity, 1, R.drawable.recycler_custom_divider, 0)
                this@SameCityServiceActivity.dynamic_recyclerview.addItemDecoration(decoration)
            }
            this@SameCityServiceActivity.dynamic_recyclerview.adapter = mMomentItemAdapter
            mMomentItemAdapter!!.setData(data.data)
            // Posting waits until the RecyclerView has laid out the new adapter, since
            // getChildAt(0) is null before child views exist. The null check covers a layout that
            // produced no children.
            dynamic_recyclerview.post(object : Runnable {
                override fun run() {
                    if (data.data!!.get(0).type == "1") {
                        //自动播放视频
                        if (dynamic_recyclerview.getChildAt(0) == null) {
                            return
                        }
                        val jzvdStd = dynamic_recyclerview.getChildAt(0).findViewById<JzvdStd>(R.id.inner_player)
                        // Starts the first row's player only if it exists, is visible and its
                        // state is not 4. Exceptions from startVideo are caught and ignored, so
                        // playback trouble does not end the screen.
                        if (jzvdStd != null && jzvdStd.visibility == View.VISIBLE && jzvdStd.state != 4) {
                            try {
                                jzvdStd.startVideo()
                            } catch (e: Exception) {

                            }

                        }
                    }
                }
            })
        } else {
            // No rows: the placeholder replaces the list.
            loading_view.visibility = View.VISIBLE
            this@SameCityServiceActivity.dynamic_recyclerview.setVisibility(View.GONE)
        }
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?) = R.layout.activity_same_city_service

    override fun initView() {

    }

    /**
     * Always reports true, whatever the lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun onClickDialogItemPosition(item: Int) {
        Log.e("TAG", "===item======$item")
    }

    /**
     * Only item 0 acts: it shows label_container and adds a VideoViewFragment under its class-name
     * tag, so each such call adds another instance.
     */
    override fun onClickDialogItemPosition(item: Int, view: View?) {
        Log.e("TAG", "===item=2=====$item")
        if (item == 0) {
            label_container.visibility = View.VISIBLE
            val videoViewFragment = VideoViewFragment()
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.label_container,
                    videoViewFragment,
                    "com.caldalio.countrymeet.ui.release.VideoViewFragment"
                ).commit()
        }
    }

    /**
     * 获取同城版块动态列表
     */
    override fun getSameCityAdvertisingListByModuleId(sameCityAdvertisingListBean: RecommendVideoBean?) {
        Log.e("TAG", "==getDynamicesOfSameArea==$sameCityAdvertisingListBean")
        // Accepted results need code 0 and at least one row. MOD_LOADING appends the page, while 0
        // or MOD_REFRESH replaces the list. The adapter's size then decides between the list and
        // the placeholder.
        if (sameCityAdvertisingListBean!!.code == 0 && sameCityAdvertisingListBean.data!!.size > 0) {
            if (RefreshMODE == MOD_LOADING) {
                updateData(sameCityAdvertisingListBean)
            } else {
                //初始化adapter、布局管理器，刷新不用变
                setData(sameCityAdvertisingListBean)
            }

            //初始无数据时，显示“暂无数据”  有数据显示列表
            if (mMomentItemAdapter!!.getData().size > 0) {
                loading_view.visibility = View.GONE
                this.dynamic_recyclerview.setVisibility(View.VISIBLE)
            } else {
                loading_view.visibility = View.VISIBLE
                this.dynamic_recyclerview.setVisibility(View.GONE)
            }
        } else if (RefreshMODE == MOD_REFRESH) {
            // An empty or failed result during a refresh or search shows the placeholder, empties
            // the adapter's list if it exists and hides the list. In MOD_LOADING, an empty page
            // leaves the list as it was and page stays raised.
            loading_view.visibility = View.VISIBLE
            if (this::mMomentItemAdapter.isInitialized) {
                mMomentItemAdapter.data.clear()
            }
            this.dynamic_recyclerview.setVisibility(View.GONE)
        }
    }

    /**
     * These View callbacks have no effect on this screen.
     */
    override fun addAdvertisingsOfSameCityUser(responseBean: ResponseBean?) {

    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {
    }

    override fun getSameCityModuleByRegionForApp(sameCityMoudleByRegionBean: SameCityMoudleByRegionBean?) {
    }

    override fun onClickTitleBack() {
    }

    override fun setmPresenter(mPresenter: AdvertisingContract.Presenter?) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View?) {
        // Uses v!!, so a click callback with a null view throws here.
        when (v!!.id) {
            R.id.back_icon -> finish()
            R.id.txt_follow -> {
                // Sends 1 when the module is currently followed and 0 otherwise. The icon changes
                // only when followSuccess or followFail arrives.
                if(mFollow) {
                    presenter.addOrDelBeInterested(moudle_id, 1)
                }else{
                    presenter.addOrDelBeInterested(moudle_id, 0)
                }
            }
            R.id.publish -> {
                // Publishing requires login. Otherwise LoginActivity opens and the publish menu
                // stays as it was.
                if (Utils.isNotLogin()) {
                    startActivity(Intent(this, LoginActivity::class.java))
                    return
                }
                // Toggles the publish menu between visible and gone.
                this@SameCityServiceActivity.fl_publish_icon.setVisibility(if (this@SameCityServiceActivity.fl_publish_icon.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
            }
            R.id.iv_publich_video -> {
                this@SameCityServiceActivity.fl_publish_icon.setVisibility(View.GONE)
                val intent = Intent(this@SameCityServiceActivity, AliyunVideoRecorderActivity::class.java)
                // The module id and name travel through Config's fields, not the intent, so they
                // are written right before the recorder starts.
                Config.SAME_CITY_MOUDLE_ID = moudle_id
                Config.SAME_CITY_MOUDLE_NAME = moudle_name
                startActivity(intent)
            }
            R.id.iv_publich_text -> {
                this@SameCityServiceActivity.fl_publish_icon.setVisibility(View.GONE)
                val intent = Intent(this@SameCityServiceActivity, NewPostActivity::class.java)
                intent.putExtra("type", 1)
                Config.SAME_CITY_MOUDLE_ID = moudle_id
                Config.SAME_CITY_MOUDLE_NAME = moudle_name
                // fromType follows the same -1 rule as createdViewByBase: a real module id marks
                // the post FROMSERVICE, and -1 marks it FROMMOMENT.
                if (moudle_id != -1) {
                    Config.fromType = Config.FROMSERVICE
                } else {
                    Config.fromType = Config.FROMMOMENT
                }

                startActivity(intent)
            }
        }
    }

    /**
     * Shared by pull-to-refresh and the release event. It resets to page 1 in refresh mode so the
     * result replaces the list.
     */
    fun onRefresh() {
        RefreshMODE = MOD_REFRESH
        page = 1
        loadData()
    }

    /**
     * page is raised before the request. The callback then appends the result because RefreshMODE
     * is MOD_LOADING.
     */
    fun onLoadMore() {
        page++
        RefreshMODE = MOD_LOADING
        loadData()
    }

    /**
     * Reads the current location on each call, so the region id sent follows location changes
     * between pages.
     */
    internal fun loadData() {
        var location = Utils.getCurrentLocation()
        presenter.getSameCityAdvertisingListByModuleId(
            moudle_id, page, mKeyWords!!,
            Utils.getSelectRegionId(location.prefectureLevel, location.countyLevel)
        )
    }

    /**
     * On success, collect sets collectionFlag to 0 and delCollection sets it to 1, both on the row
     * at collectPos.
     */
    override fun collect(bean: ResponseBean?) {
        ToastUtil.showToastShort("收藏成功")
        mMomentItemAdapter.data.get(collectPos).collectionFlag = 0
    }

    override fun delCollection(bean: ResponseBean?) {
        ToastUtil.showToastShort("取消收藏成功")
        mMomentItemAdapter.data.get(collectPos).collectionFlag = 1
    }

    /**
     * 根据模块id获取该模块的广告
     */
    override fun getAdversitingsBySpaceForApp(adversitingBySpaceBean: AdversitingBySpaceBean?) {
        // The banner is configured only for a non-empty list, and its visibility comes from the
        // same if-expression.
        val bannerDatas = adversitingBySpaceBean?.data as MutableList<AdversitingBySpaceBean.Data>
        banner_same_city.visibility = if (bannerDatas.isNotEmpty()){
            banner_same_city.setAdBannerSetting(bannerDatas)
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    /**
     * Pairs with the register call in createdViewByBase, so releaseMomentEvent stops firing after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

}
