/*
 * Shows a paged feed of entries together with a five-column grid of recommended users, both filled
 * from HomeAttentionPresenter callbacks. onResume, pull-to-refresh and load-more set page and
 * RefreshMODE first and then call the presenter. The presenter answers through
 * getRecommendCountrymens, which refills the grid, and getDynamicesOfMyAttention, which reads
 * RefreshMODE to either rebuild the feed adapter or append to it. Across pages, mDynamicList keeps
 * the type "1" entries that are handed to SingleVideoActivity. Taps on feed items are routed by
 * view id to profile, video, details, follow, like, comment, more and share actions.
 */
package com.caldalio.countrymeet.ui.video

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.RecommendCountrymensBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.HomeAttentionContract
import com.cyrotor.kdd.presenter.HomeAttentionPresenter
import com.cyrotor.kdd.ui.adapter.MessageMineFellowRecyclerViewAdapter
import com.cyrotor.kdd.ui.adapter.TownShipCommunityPicBannerAdapter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.ui.widget.DynamicAttenMoreDialog
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.ToastUtil
import java.io.Serializable

class HomeAttentionFragment : BaseFragmentNew(),View.OnClickListener, HomeAttentionContract.View {
    /**
     * Shows the toast only when the response code is 0; other codes pass silently, and a null bean
     * throws at the !! check.
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code==0)
        ToastUtil.showToastShort("收藏成功")
    }

    /**
     * Same rule as collect: the toast appears only for code 0.
     */
    override fun delCollection(bean: ResponseBean?) {
        if(bean!!.code==0)
            ToastUtil.showToastShort("删除收藏成功")
    }

    override fun getRecommendCountrymens(bean: RecommendCountrymensBean?) {

        // The spin started by a tap on ll_update is cleared 200 ms after this response arrives, so
        // the icon keeps turning at least until data is back.
        Handler().postDelayed(Runnable { ig_update.clearAnimation() }, 200)

        // The empty-state icon appears only for a successful response with no entries; a non-zero
        // code still shows ll_include.
        if(bean!!.code==0&&bean!!.data.size==0){

            ll_include.visibility=View.GONE
            no_attention_data_icon.visibility=View.VISIBLE
        }else{
            ll_include.visibility=View.VISIBLE
            no_attention_data_icon.visibility=View.GONE
        }

        // A new adapter replaces the grid's adapter on every response, so the grid shows only the
        // latest list.
        val adapter = MessageMineFellowRecyclerViewAdapter(bean.data, getContext()!!)
        friends_recyclerview.itemDecorationCount

        friends_recyclerview.adapter = adapter

    }

    /**
     * Holds entries gathered across pages for SingleVideoActivity; it is reordered in place when a
     * video is opened.
     */
    var mDynamicList:ArrayList<RecommendVideoBean.Data> = ArrayList()

    override fun getDynamicesOfMyAttention(bean: RecommendVideoBean?) {
        Log.i("TAG", "===getDynamicesOfMyAttention====" + bean)

        // The list is cleared on a pull-to-refresh and on the load from onResume; load-more keeps
        // what is already in it.
        if (RefreshMODE == MOD_REFRESH) {
            mDynamicList.clear()
        }

        // only entries of type "1" go into the list handed to the video player
        for (element in bean!!.data) {
            if(element.type.equals("1")) {
                mDynamicList.add(element)
            }
        }



        // mDynamicList is filled before this check, so it takes the entries whatever the code;
        // only the adapter update waits for code 0.
        if (bean.code == 0) {

            Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)

            // Load-more appends to the existing adapter; refresh mode, or 0 when no mode was set,
            // rebuilds the feed from scratch.
            if (RefreshMODE === MOD_LOADING) {
                updateData(bean)
            } else {
                setData(bean!!)
            }
        }
    }



    /**
     * Values for RefreshMODE: onRefresh and onResume set MOD_REFRESH before requesting, onLoadMore
     * sets MOD_LOADING, and the feed callback reads it.
     */
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2

    /**
     * 0 means neither mode has been set yet.
     */
    private var RefreshMODE=0
    /**
     * Builds a fresh adapter from the response, so earlier pages drop out of the feed; the click
     * listener is attached again because the adapter is new.
     */
    private fun setData(data:RecommendVideoBean) {
          adapter = TownShipCommunityPicBannerAdapter (data.data as ArrayList<RecommendVideoBean.Data>,context)

        adapter!!.setCollectType(Utils.COMMENT_DYNAMIC)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL

        dynamic_recyclerview.layoutManager = manager

        dynamic_recyclerview.adapter = adapter

        adapter!!.setData(data)

        setOnItemClick(adapter!!)
    }

    fun updateData(data: RecommendVideoBean) {
        // Without an adapter from an earlier setData, a new one is built instead.
        if (adapter == null) {
            setData(data)
            return
        }
        // Appends the new page to the current adapter, keeping the pages already shown.
        adapter!!.addData(data)
    }

    /**
     * Routes a click by the id of the tapped child view; ids not listed here are ignored.
     */
    private fun setOnItemClick(adapter: TownShipCommunityPicBannerAdapter) {

        adapter.setOnItemListener(object : TownShipCommunityPicBannerAdapter.OnItemListener {
            override fun onItemClick(view: View?, feed: RecommendVideoBean.Data, position: Int) {

                when (view?.id) {
                    R.id.user_pic,R.id.dynamic_nickname->//用户头像
                        adapter.jumpToUserHomePage(position)
                    R.id.ijkVideoView_ll->
                    //视频单独播放
                    {
                        var bundle = Bundle()
                        bundle.putSerializable("dynamicobject",mDynamicList as Serializable)
                        var i:Int?=0

                        // move the clicked item to the front of the list
                        for (position in 0..mDynamicList.size-1){

                            if (feed.dynamicId==mDynamicList.get(position).dynamicId){


                                if(position!=0){


                                    val temp=mDynamicList.get(0)
                                    mDynamicList.set(0, mDynamicList.get(position))
                                    mDynamicList.set(position,temp)
                                }

                                i=position
                            }
                        }




                        // The extra carries the clicked item's former index, not 0.
                        bundle.putInt("type",i!!)
                        startActivity(Intent(context,SingleVideoActivity::class.java).putExtras(bundle))
                    }
                    R.id.container//动态详情
                        -> context.startActivity(Intent(context, DynamicDetailsActivity::class.java).putExtra("dynamicobject", feed.dynamicId))
                    R.id.dynamic_focus//关注
                    -> adapter.attentionuser(feed.userId, 0)
                    R.id.liked -> {
                        Log.e("TAG", "===R.id.liked==" + feed.likeFlag)

                        adapter.likeClick(feed)
                    }
                    R.id.comment //评论
                    -> {

                        val bundle =  Bundle()
                        // dynamicId!! throws if the entry has no id.
                        bundle.putInt("dynamicobject", feed.dynamicId!!)
                        bundle.putBoolean("ISCOMMENT",true)
                        context.startActivity(Intent(context, DynamicDetailsActivity::class.java).putExtras(bundle))
                    }
                    R.id.ibtn_more->{
                        // The dialog receives the presenter and the entry and is shown on the
                        // activity's fragment manager, not on this fragment's child manager.
                        var dynamicAttnMoreDialog = DynamicAttenMoreDialog(presenter,feed)
                        dynamicAttnMoreDialog.show(activity!!.supportFragmentManager, "dialog")

                    }
                    R.id.home_item_forward->{
                        var shareDialogFragment = ShareDialogFragment()
                        shareDialogFragment.setContext(activity)
                        shareDialogFragment.setResponse(feed)
                        shareDialogFragment.show(childFragmentManager, "dialog")
                        shareDialogFragment.setShareResutListener(object:ShareDialogFragment.ShareResutListener{
                            override fun onResult(result: Boolean) {
                            }
                        })

                    }
                }
            }
        })
    }

    @BindView(R.id.dynamic_refresh)
    internal var mSwipeRefreshLayout:SmartRefreshLayout?=null
    /**
     * Null until the first setData; updateData checks for this.
     */
    var adapter:TownShipCommunityPicBannerAdapter?=null
    /**
     * Created in onMyCreateView; onResume, onRefresh, onLoadMore and onClick all dereference it
     * with !!.
     */
    var presenter: HomeAttentionPresenter?=null
    var circle_anim : Animation?=null
    /**
     * Last page requested: 1 after a refresh or resume, and raised by one before each load-more
     * request. Example: resume requests page 1, then two load-mores request pages 2 and 3.
     */
    var page: Int = 1
    var type: Int = 0
    @BindView(R.id.ll_update)
    lateinit var  ll_update:RelativeLayout
    @BindView(R.id.ig_update)
    lateinit var ig_update:ImageView

    override fun isActive(): Boolean {
        return true
    }

    override fun setmPresenter(mPresenter: HomeAttentionContract.Presenter) {

    }
    @BindView(R.id.friends_recyclerview)
    lateinit var friends_recyclerview:RecyclerView
    @BindView(R.id.no_attention_data_icon)
    lateinit var no_attention_data_icon:LinearLayout

    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview:RecyclerView


    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_home_attention
    }
    @BindView(R.id.ll_include)
    lateinit var ll_include:LinearLayout

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {

        // The findViewById calls below assign the same fields again from this view.
        ButterKnife.bind(this, view)
        no_attention_data_icon=view.findViewById(R.id.no_attention_data_icon)
        ll_include=view.findViewById(R.id.ll_include)
        dynamic_recyclerview=view.findViewById(R.id.dynamic_recyclerview)

        mSwipeRefreshLayout=view.findViewById(R.id.dynamic_refresh)

        friends_recyclerview=view.findViewById(R.id.friends_recyclerview)
        ll_update=view.findViewById(R.id.ll_update)
         ll_update.setOnClickListener(this)
        ig_update=view.findViewById(R.id.ig_update)
        dynamic_recyclerview!!.setNestedScrollingEnabled(false)
        friends_recyclerview!!.setNestedScrollingEnabled(false)
        // Recommended users are laid out five per row.
        val manager = GridLayoutManager(getContext(), 5)
        friends_recyclerview.layoutManager = manager
         // Spinning animation that the ll_update click starts on ig_update and that
         // getRecommendCountrymens clears.
         circle_anim = AnimationUtils.loadAnimation(context, R.anim.rotaterepeat)
        val interpolator = LinearInterpolator()  // 设置匀速旋转
        circle_anim!!.setInterpolator(interpolator)

        mSwipeRefreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                Log.e("TAG", "onRefresh")
                // The indicator closes after a fixed 1000 ms delay, independent of when the
                // presenter answers.
                mSwipeRefreshLayout!!.finishRefresh(1000)
                onRefresh()
            }
        })

        mSwipeRefreshLayout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                Log.e("TAG", "onLoadMore")
                // Same fixed delay for the load-more footer.
                mSwipeRefreshLayout!!.finishLoadMore(1000)
                onLoadMore()
            }
        })

        // Must run before onResume or any listener calls the presenter.
        presenter = HomeAttentionPresenter(this)

    }

    /**
     * Resets to page 1 and reloads both the grid and the feed; the mode is set first because the
     * feed callback reads it.
     */
    fun onRefresh(){
        RefreshMODE=  MOD_REFRESH

        page=1



        presenter!!.getRecommendCountrymens(Utils.getUserCurrentLoc())
        presenter!!.getDynamicesOfMyAttention(page)
    }

    /**
     * The page is raised before the request and is not lowered again here if the request brings
     * nothing back.
     */
    fun onLoadMore(){
        this.page++

        RefreshMODE=  MOD_LOADING

        presenter!!.getDynamicesOfMyAttention(page)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }



    @OnClick
    override fun onClick(v: View) {
        when(v.id){
            // Only the grid reloads here; the feed and page stay as they are.
            R.id.ll_update->{ig_update.startAnimation(circle_anim)
                presenter!!.getRecommendCountrymens(Utils.getUserCurrentLoc())}
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // The data loads only when the device is connected and the user is logged in. It starts
        // again from page 1 in refresh mode.
        if(isConnectInternet()) {
            if(Utils.isLogin()) {
                page = 1
                RefreshMODE = MOD_REFRESH
                presenter!!.getDynamicesOfMyAttention(page)
                presenter!!.getRecommendCountrymens(Utils.getUserCurrentLoc())

            }
        }else{
            // When offline, only the grid container is hidden; the feed and the empty-state icon
            // keep their current state.
            ll_include.visibility=View.GONE
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    companion object {
        private val TAG = HomeAttentionFragment::class.java.simpleName
    }


}
