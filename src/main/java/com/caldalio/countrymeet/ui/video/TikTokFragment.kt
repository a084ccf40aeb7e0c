/*
 * Shows a vertically paging full-screen video feed in which one shared player view is moved into
 * whichever page is current and played there. The layout manager's page-selected and page-released
 * callbacks drive startPlay(position) and player release, and mCurPos records the active page that
 * the lifecycle methods and setHidden later resume or pause. loadData requests pages from the view
 * model: mPage advances after each response, and a refresh resets it to 1 so the list is replaced
 * rather than appended. When a response holds more than five items, one express draw ad is
 * requested and inserted as an extra row. Taps on a row's children open a profile, follow, like,
 * share or comment, and the row's data and views are updated when the view model's result arrives.
 */
package com.caldalio.countrymeet.ui.video

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.base.core.tools.DisplayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.BaseVideoView as VideoView
import xyz.doikki.videoplayer.util.L
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.databinding.FragmentTiktokListBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ttad.TTAdManagerHolder
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.video.adapter.TikTokVideoAdapter
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.api.OnViewPagerListener
import com.dralenix.township.ui.widget.ViewPagerLayoutManager
import com.dralenix.township.utils.Constant

/**
 * The fragment is its own load-more, refresh and child-click listener, so the adapter and the
 * refresh layout call back into the methods below.
 */
class TikTokFragment : BaseVmDbRepoFragment<VideoViewModel,FragmentTiktokListBinding>(), BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Index of the page that currently holds the player. It starts at 0 and is set to -1 when the
     * first delayed start fails; onPageSelected compares against it so that re-selecting the same
     * page does not restart playback.
     */
    private  var mCurPos :Int = 0
    /**
     * Next page number to request. It starts at 1 and is incremented after every response, so a
     * value of 1 means the next response replaces the list.
     */
    var mPage :Int = 1
    /**
     * Set to false once the first response has been handled.
     */
    var mIsFirst :Boolean =true
    /**
     * Read from the "type" argument (default 0) and sent with every feed request.
     */
    private var mType :Int=0
    override fun layoutId(): Int {
       return R.layout.fragment_tiktok_list
    }

    override fun showLoading() {

    }
    /**
     * Set by setHidden. While it is true, onPause skips pausing and onResume skips resuming.
     */
    private  var mHidden :Boolean =false
    /**
     * Makes the first onResume load data instead of resuming playback; every later onResume only
     * resumes.
     */
    private  var isInited :Boolean =false

    override fun init(savedInstanceState: Bundle?) {
        // arguments!! throws if the fragment was created without arguments.
        val bundle = arguments!!
        mType = bundle.getInt("type", 0)
        val viewPagerLayoutManager = ViewPagerLayoutManager(mDataBinding.rlvTiktok.context, RecyclerView.VERTICAL)
        viewPagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete(holder: RecyclerView.ViewHolder) {
            }
            // The player is released only when the page leaving is the one holding it, so
            // releasing a neighbouring page that never played does nothing.
            override fun onPageRelease(isNext: Boolean, position: Int, holder: RecyclerView.ViewHolder) {
                if (mCurPos == position) {
                    mVideoView.release()
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean, holder: RecyclerView.ViewHolder) {
                // The layout manager can report the page that is already playing; returning here
                // avoids a release and restart. Exceptions from startPlay, such as an index beyond
                // the data or a missing child view, are swallowed so that paging never crashes.
                if (mCurPos == position) return
                try {
                    startPlay(position)
                } catch (exception: Exception) {
                }
            }
        })

        mDataBinding.rlvTiktok.layoutManager = viewPagerLayoutManager



        // The adapter starts empty; loadData fills it.
        mVideoListAdapter =TikTokVideoAdapter(arrayListOf())
        mVideoListAdapter?.setOnItemChildClickListener(this)
        mDataBinding.rlvTiktok.adapter = mVideoListAdapter
        // A single player instance is created here and reused for every page; startPlay detaches
        // it from the previous container before attaching it to the new one.
        mVideoView = VideoView<AbstractPlayer>(mActivity!!)
        mVideoView.setScreenScaleType(0)
        // Looping keeps the current video repeating until the page changes.
        mVideoView.setLooping(true)
        mController = TikTokController(mActivity!!)
        mVideoView.setVideoController(mController)
        mBaseStatelayout?.setBackgroundColor(Color.BLACK)
        initEvent()
    }

    var mVideoListAdapter: TikTokVideoAdapter? = null

    private fun initEvent() {
        // Load-more is bound to the RecyclerView, so reaching the end calls onLoadMoreRequested,
        // which requests mPage without resetting it.
        mVideoListAdapter?.setOnLoadMoreListener(this, mDataBinding.rlvTiktok)
        mDataBinding.srlTiktok.setOnRefreshListener(this)
    }

    override fun onLoadMoreRequested() {
        loadData()
    }
    lateinit var mVideoView: VideoView<*>
    lateinit var mController: TikTokController

    /**开始播放*/
    fun startPlay(position: Int) {
        val temp= mVideoListAdapter!!.data[position]
        // Rows with itemType 3 do not host the player. Their position is still recorded, so
        // onPageSelected and the no-argument startPlay treat the row as current without starting
        // playback.
        if(temp.itemType==3){
            mCurPos =position
            return
        }
        //读取当前播放的view
        val itemView = mDataBinding.rlvTiktok.getChildAt(0)
        val container: FrameLayout = itemView.findViewById(R.id.layout_video)
        val mThumb = itemView.findViewById<ImageView>(R.id.iv_video_cover)
        val mPlayBtn: ImageView = itemView.findViewById(R.id.image_play)//播放按钮
        //将mVideoView从原先的父布局中移除
        mVideoView.release()
        removeViewFormParent(mVideoView)

        val url = mVideoListAdapter!!.data[position].url
        Log.d("TikTokFragment","playUrl-->${url}")
        mVideoView.setUrl(url)
        // Tapping the page toggles play and pause through the controller.
        itemView.setOnClickListener { mController.togglePlay() }
        //监听播放状态
        mVideoView.setOnStateChangeListener(object : VideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }
            // The cover is shown while idle. While playing, both the cover and the play button are
            // hidden, and a browsing record is sent for this position. While paused, the play
            // button is shown again.
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    VideoView.STATE_IDLE -> {
                        L.e("STATE_IDLE " + hashCode())
                        mThumb.visibility = View.VISIBLE
                    }
                    VideoView.STATE_PLAYING -> {
                        L.e("STATE_PLAYING " + hashCode())
                        mThumb.visibility = View.GONE

                        mPlayBtn.visibility =View.GONE
                        uploadBrowsingHistory(position)
                    }
                    VideoView.STATE_PAUSED -> {
                        L.e("STATE_PAUSED " + hashCode())
                        mThumb.visibility = View.GONE
                        mPlayBtn.visibility = View.VISIBLE
                    }
                    VideoView.STATE_ERROR -> {
                        L.e("STATE_ERROR " + hashCode())
                    }
                    VideoView.STATE_PREPARED -> {
                        L.e("STATE_PREPARED " + hashCode())
                    }
                }
            }
        })
        //添加到布局中
        container.addView(mVideoView, 0)
        mVideoView.start()
        // mCurPos changes only after start(), so if any step above throws, the previous position
        // stays current.
        mCurPos = position
    }

    /**
     * Only FrameLayout parents are handled; startPlay only ever adds the player to a FrameLayout
     * container.
     */
    private   fun removeViewFormParent(v: View) {
        val parent= v.parent
        if (parent is FrameLayout) {
            parent.removeView(v)
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes loadData's observer replace the list and restart playback at page
        // 0.
        mPage = 1
        loadData()
    }

    /**
     * The retry button on the error layout requests the same mPage again.
     */
    override fun errorButtonClick() {
        super.errorButtonClick()
        loadData()
    }

    /**
     * 请求网络
     */
    private fun loadData() {
        // Each call observes the LiveData returned for this request. For example, with mPage 1 the
        // result replaces the data and playback restarts at row 0; with mPage 3 the result is
        // appended to the existing rows.
        mViewModel.getRecommendVideos(mPage, mType).observe(this, Observer {
            if (mPage == 1) {
                if (mVideoListAdapter?.emptyView == null) {
                    mVideoListAdapter?.setEmptyView(getEmptyView())
                }
                mVideoListAdapter?.setNewData(it)
                mDataBinding.srlTiktok.finishRefresh()
                // The new data is not laid out yet when setNewData returns, so the first startPlay
                // waits 50 ms until child 0 exists; a failure clears mCurPos so that a later
                // selection of page 0 starts it, because the list may still be empty.
                Handler().postDelayed({
                    try {
                        startPlay(0)
                    } catch (exception: Exception) {
                        mCurPos = -1
                    }
                }, 50)
            } else {
                // orEmpty lets a null result on later pages append nothing.
                mVideoListAdapter?.addData(it.orEmpty())
            }
            // A response shorter than PAGE_SIZE, with null counted as 0, ends paging. Otherwise
            // the footer is reset so that the next load-more can fire.
            if ((it?.size ?: 0) < RetrofitService.PAGE_SIZE) {
                //第一页如果不够一页就不显示没更多数据布局
                mVideoListAdapter?.loadMoreEnd(mPage == 1)
            } else {
                mVideoListAdapter?.loadMoreComplete()
            }
            mIsFirst = false
            // mPage advances even after a short or empty response.
            mPage++
            //加载广告
            if((it?.size ?: 0)>5){
                loadExpressDrawNativeAd(mVideoListAdapter!!.data.size)
            }

        })
    }

    /**
     * 加载视频信息流Feed广告
     *
     * @param insertIndex 广告位插入的index
     */
    fun loadExpressDrawNativeAd(insertIndex: Int) {
        // Builds a request for one ad, sized to the screen width in dp and to the root view's
        // current height converted from px to dp.
        val ttAdManager = TTAdManagerHolder.get().createAdNative(mActivity)
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity)
        //创建AdSlot对象，设置广告请求相关参数
       val  adSlot = AdSlot.Builder()
            .setCodeId(Constant.getAdVideo() )
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(DisplayUtils.getScreenWidthDp(mActivity).toFloat()
                ,DisplayUtils.px2dip(mActivity, mDataBinding.flRootView.height).toFloat()
            )
            .setAdCount(1) //请求广告数量为1条
            .build()
        //请求广告
        ttAdManager.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.i("loadFeedAd", "视频广告数据加载失败 ===============")
                // On failure, the ad SDK's message is shown as a toast.
                showToast(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                Log.i("loadFeedAd", "视频广告数据加载成功 ===============" + ads.size)
                for (ad in ads) {
                    ad.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {
                        override fun onVideoLoad() {}
                        override fun onVideoError(errorCode: Int, extraCode: Int) {}
                        override fun onVideoAdStartPlay() {}
                        override fun onVideoAdPaused() {}
                        override fun onVideoAdContinuePlay() {}
                        override fun onProgressUpdate(current: Long, duration: Long) {}
                        override fun onVideoAdComplete() {}
                        override fun onClickRetry() {
                            Log.d("drawss","onClickRetry!")
                        }
                    })
                    ad.setCanInterruptVideoPlay(true)
                    // The ad is skipped if the list has become shorter than insertIndex since the
                    // request, for example because a refresh replaced it with fewer rows; an index
                    // equal to the size is allowed and appends.
                    if (insertIndex > (mVideoListAdapter?.data?.size ?: 0)) continue
                    // The ad becomes its own row whose adList holds that single ad;
                    // notifyItemInserted binds only the new row.
                    mVideoListAdapter?.data?.add(insertIndex, RecommendVideoBean.Data(
                        adList = arrayListOf<TTNativeExpressAd>(ad),
                        type = "广告",
                    ))
                    mVideoListAdapter?.notifyItemInserted(insertIndex)
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            Log.i("loadFeedAd", "视频广告被点击了!")
                        }
                        override fun onAdShow(view: View, type: Int) {
                            Log.i("loadFeedAd", "视频广告被展示了!")
                        }
                        override fun onRenderFail(view: View, msg: String, code: Int) {
                            Log.i("loadFeedAd", "视频广告加载错误了!")
                        }
                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            Log.i("loadFeedAd", "视频广告加载成功了!")
                        }
                    })
                    // render() starts rendering the ad; the interaction listener above only logs
                    // the outcome.
                    ad.render()
                }
            }
        })
    }



    override fun showError() {

        // On the first page the base error layout is shown. On later pages only the load-more
        // footer reports failure, so the videos already loaded stay visible.
        if (mPage == 1) {
            super.showError()
        } else {
            mVideoListAdapter?.loadMoreFail()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // data is the row that was tapped, but the views updated below are looked up in the first
        // attached child.
        var data= mVideoListAdapter!!.data[position]
        val itemView=mDataBinding.rlvTiktok.getChildAt(0)
        when (view.id) {
            R.id.civ_user_head,R.id.tv_video_controller_title -> {
                val intent = Intent(context, UserHomePageActivity::class.java).apply {
                    putExtra("userId", data.userId)
                }
                startActivity(intent)
            }
            R.id.home_item_comment_attention -> {
                // When the follow result arrives, the follow button is hidden and attentionFlag is
                // set to 0.
                mViewModel.follow(data.userId,0).observe(this, Observer {
                    itemView.findViewById<ImageView>(R.id.home_item_comment_attention).visibility = View.INVISIBLE
                    data.attentionFlag=0
                })
            }
            R.id.txt_like -> {
                // A likeFlag of 0 sends actionType 1; any other value sends 0. Example: likeFlag 1
                // with likeNum 5 sends actionType 0, and the result sets likeNum to 6 and likeFlag
                // to 0, showing "6" as selected. A null likeNum counts as 0.
                val liked=data.likeFlag
                val likeOrUnLikeRequestBean = LikeOrUnLikeRequestBean(
                    actionType = if(liked==0) 1 else 0,
                    targetId  = data.sameCityAdvertisingId,
                    type = 3

                )
                val txt_like =itemView.findViewById<TextView>(R.id.txt_like)
                mViewModel.likeOrUnlike(likeOrUnLikeRequestBean).observe(this, Observer {
                    if (likeOrUnLikeRequestBean.actionType==0){
                        // 点赞成功
                        data.likeNum =(data.likeNum?: 0)+1
                        data.likeFlag =0
                    }else{
                        //取消点赞
                        data.likeNum=(data.likeNum?: 0)-1
                        data.likeFlag =1
                    }
                    txt_like.text = data.likeNum.toString()
                    txt_like.setSelected(if (data.likeFlag == 0) true else false)
                })

            }
            R.id.txt_more -> {
                // The share dialog receives the tapped row's data.
                ShareDialogFragment().apply {
                    setContext(activity)
                    setResponse(data)
                    setThemeType(0)
                    setShowMore(true)
                }.show(childFragmentManager, "dialog")
            }
            R.id.txt_talk -> {
                // The comment dialog's callback replaces the row's comment count with the
                // submitted number and updates the visible counter.
                CommentDialogFragment.newInstance(data,null).apply {
                    show(this@TikTokFragment.childFragmentManager, "dialog")
                    setContext(this@TikTokFragment.activity)
                    setOnCommentSubmit(object : CommentDialogFragment.OnCommentSubmit {
                        override fun onCommentSubmit(num: Int) {
                          data.commentNum =num
                          val txt_talk =itemView.findViewById<TextView>(R.id.txt_talk)
                          txt_talk.text = data.commentNum.toString()
                        }
                    })
                }

            }
        }
    }

    override fun createViewModel(): VideoViewModel {
        return VideoViewModel()
    }

    override fun createObserver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lateinit check avoids an UninitializedPropertyAccessException if init never assigned
        // the player.
        if (::mVideoView.isInitialized) {
            mVideoView.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // While hidden, setHidden has already paused playback, so nothing more is done here.
        if (!mHidden){
            stopPlay()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only loads data; playback then starts through the delayed startPlay(0)
        // in loadData.
        if (!isInited ){
            loadData()
            isInited =true
        }else if(!mHidden){
            startPlay()
        }
    }
    /**
     * Resumes the current page through the controller instead of reloading it. Rows with itemType
     * 3 are skipped, and exceptions, such as mCurPos being -1 or the data being empty, are
     * swallowed.
     */
    private fun startPlay() {
        try {
            Log.d("TikTokFragment","开始播放视频--------->${mType}")
            var data= mVideoListAdapter!!.data[mCurPos]
            if(data.itemType==3){
                return
            }
            mController.start()
        } catch (exception: Exception) {
        }
    }
    private fun stopPlay() {
        Log.d("TikTokFragment","停止播放视频--------->${mType}")
        mController.pause()
    }



    /**
     * Lets the host mark this fragment shown or hidden: showing resumes playback, and hiding
     * pauses it.
     */
    fun setHidden(hidden: Boolean) {
        this.mHidden =hidden
        if (!hidden){
            startPlay()
        }else{
            stopPlay()
        }
    }

    /**
     * Runs each time playback reaches the playing state. isWatch is set only when the response
     * arrives, so another playing state before then sends a second record.
     */
    private fun uploadBrowsingHistory(position: Int) {
        val data = mVideoListAdapter?.data?.get(position)
        if (data != null) {
            if (!data.isWatch) {
                mViewModel.addBrowsingRecord(data.sameCityAdvertisingId)
                    .observe(this, Observer {
                        data.isWatch =true
                    })
            }
        }
    }
}
