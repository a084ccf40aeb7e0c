/*
 * Shows a vertically paged feed of recommended short videos in which one shared player view moves
 * into whichever page is selected, and ad-SDK draw ads are spliced into the list. Data comes from
 * the view model page by page through loadData, which fills the adapter, starts the first page and
 * may request an ad. The page-change callback drives startPlay and tells the preload manager when
 * to pause or resume preloading. Lifecycle callbacks and setHidden pause or resume that one
 * player, and mCurPos links all of these paths.
 */
package com.caldalio.countrymeet.ui.video

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.core.tools.DisplayUtils
import com.base.core.tools.FileUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import xyz.doikki.videoplayer.player.BaseVideoView as VideoView
import xyz.doikki.videoplayer.util.L
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.databinding.FragmentTiktokList2Binding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.player.cache.PreloadManager
import com.caldalio.countrymeet.player.cache.ProxyVideoCacheManager
import com.caldalio.countrymeet.ttad.TTAdManagerHolder
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.video.adapter.TikTokVideoAdapter2
import com.caldalio.countrymeet.widget.NoLoadViewBaseQuickAdapter
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constant

/**
 * Acts as its own load-more, pull-to-refresh and row-child-click listener, so these callbacks all
 * share the fields below.
 */
class TikTokFragment2 : BaseVmDbRepoFragment<VideoViewModel,FragmentTiktokList2Binding>(), BaseQuickAdapter.RequestLoadMoreListener,
    OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * False until the first onResume, which loads the first page instead of resuming playback.
     */
    private var isInited = false
    lateinit var mRecyclerView: RecyclerView
    lateinit var mPreloadManager: PreloadManager
    lateinit var mController: TikTokController
    /**
     * Adapter index of the page that currently owns the player; read by the no-argument startPlay,
     * the preload calls and the page-change callback.
     */
    private var mCurPos = 0
    /**
     * Passed to the view model as the feed type with every request; init sets it to 2.
     */
    private var mType = 0
    /**
     * One player instance, detached and re-attached on each page change rather than one per row.
     */
    lateinit var mVideoView: VideoView<*>
    var mVideoListAdapter : TikTokVideoAdapter2? = null
    var mIsFirst =true
    /**
     * Page to request next; reset to 1 on refresh and incremented after every response, so page 1
     * results replace the list and later pages append.
     */
    var mPage = 1


    /**
     * Set through setHidden so that onPause and onResume leave the player alone while the host
     * keeps this fragment hidden.
     */
    private var mHidden = false

    override fun init(savedInstanceState: Bundle?) {
        mType = 2
        mPreloadManager = PreloadManager.getInstance(mActivity)
	    mDataBinding.rlvTiktok.run {
	        mVideoListAdapter = TikTokVideoAdapter2(ArrayList())
		    mVideoListAdapter?.setOnItemChildClickListener(this@TikTokFragment2)

            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = mVideoListAdapter
            // ViewPager2 holds its pages in an internal RecyclerView as its first child; its
            // layout manager is what startPlay and onItemChildClick use to find row views.
            mRecyclerView = getChildAt(0) as RecyclerView
            // Keeps two pages on each side bound, which gives the preload manager neighbours to
            // work on.
            offscreenPageLimit = 2
	    }
        mDataBinding.rlvTiktok.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var mCurItem = 0
            private var mIsReverseScroll = false

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // mCurItem is captured when a drag starts, so scrolling from page 5 back to page 4
                // reports position 4 < 5 and marks the scroll as reverse.
                if (position == mCurItem) {
                    return
                }
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posted so the selected row is laid out before startPlay looks it up; reselecting
                // the page that already plays is ignored.
                if (position == mCurPos) return
                mDataBinding.rlvTiktok.post(Runnable { startPlay(position) })
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = mDataBinding.rlvTiktok.currentItem
                }
                // Preloading runs only while the pager is idle and is paused during dragging or
                // settling, each time around mCurPos and in the last scroll direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
	    // Built once per fragment with looping on, so a clip repeats until the user swipes away;
	    // its controller is kept for pause, start and toggle calls.
	    mVideoView = VideoView<Nothing>(mActivity!!).apply {
		    setScreenScaleType(0)
		    setLooping(true)
		    mController = TikTokController(mActivity!!)
		    setVideoController(mController)
	    }
        initEvent()
    }

    private fun initEvent() {
        mVideoListAdapter?.setLoadMoreView(NoLoadViewBaseQuickAdapter())
        // The load-more trigger is bound to the pager's internal RecyclerView, because the pager
        // itself is not a RecyclerView.
        mVideoListAdapter?.setOnLoadMoreListener(this,mDataBinding.rlvTiktok.getChildAt(0) as RecyclerView)
        mDataBinding.srlTiktok.setOnRefreshListener(this)
    }
    override fun onLoadMoreRequested() {
        loadData()
    }
    /**
     * Releases the player and detaches it from its old row before anything else, so at most one
     * row ever shows it. The row for position must already be attached, which is why callers post
     * or delay the call. For a normal row it points the player at the preload manager's play URL,
     * wires the row's cover and play icon to player state, inserts the player into the row
     * container and starts it.
     */
    fun startPlay(position: Int) {
        Log.d(TAG, "playposition-->$position")
        mVideoView.release()
        removeViewFormParent(mVideoView)
        // A position past the end of the data (for example a stale callback after a refresh) only
        // leaves the player released.
        if (position >= mVideoListAdapter!!.getData().size) {
            return
        }
        // Ad items are rendered by the ad SDK, so the shared player is not attached to them
        if (mVideoListAdapter!!.data[position].itemType==3){
            mCurPos =position
            return
        }
        val helper = mRecyclerView.layoutManager!!.findViewByPosition(position)!!
        val mPlayerContainer = helper.findViewById<FrameLayout>(R.id.layout_video)
        val mThumb = helper.findViewById<ImageView>(R.id.iv_video_cover)
        val iv_play = helper.findViewById<ImageView>(R.id.image_play)
        val txt_content =helper.findViewById<TextView>(R.id.txt_content)
        // The preload manager converts the item's remote URL into the URL the player should open,
        // so playback can use what was already preloaded.
        val playUrl = mPreloadManager.getPlayUrl(mVideoListAdapter!!.getData()[position].url)
        Log.d(TAG,"playUrl-->$playUrl---tag:${txt_content.text}----childcount:${mRecyclerView.childCount}")
        // Only logs how much of the item is already cached, in full or temporary files; any
        // failure here is ignored and playback setup continues.
        try {
            val cacheFile = mPreloadManager.mHttpProxyCacheServer.getCacheFile(mVideoListAdapter!!.getData()[position].url)
            if (cacheFile.exists()){
                Log.d(TAG,"预加载的大小为-------------->"+FileUtils.getFileOrFilesSizeAuto(cacheFile.path))

            }
            val tempCacheFile = mPreloadManager.mHttpProxyCacheServer.getTempCacheFile(mVideoListAdapter!!.getData()[position].url)
            if (tempCacheFile.exists()){
                Log.d(TAG,"预加载的临时文件大小为-------------->"+FileUtils.getFileOrFilesSizeAuto(tempCacheFile.path))

            }
        }catch (e:Exception){

        }
        mVideoView.setUrl(playUrl)
        // A tap anywhere on the row toggles play and pause through the controller.
        helper.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                mController.togglePlay()
            }
        })
        // Replaced on every call, so only the current row's cover and play icon follow the player:
        // cover shown when idle, both hidden while playing, play icon shown when paused.
        mVideoView.setOnStateChangeListener(object : VideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    VideoView.STATE_IDLE -> {
                        L.e("STATE_IDLE " + hashCode())
                        mThumb.visibility = View.VISIBLE
                    }
                    VideoView.STATE_PREPARED -> L.e("STATE_PREPARED " + hashCode())
                    VideoView.STATE_PLAYING -> {
                        L.e("STATE_PLAYING " + hashCode())
                        mThumb.visibility = View.GONE
                        iv_play.visibility =View.GONE
                    }
                    VideoView.STATE_PAUSED -> {
                        L.e("STATE_PAUSED " + hashCode())
                        mThumb.visibility = View.GONE
                        iv_play.visibility =View.VISIBLE
                    }

                    VideoView.STATE_ERROR -> L.e("STATE_ERROR " + hashCode())
                }
            }
        })
        // Index 0 places the player below the container's other children.
        mPlayerContainer.addView(mVideoView, 0)
        mVideoView.start()
        mCurPos = position
    }

   override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, p: Int) {
       val mVideoInfo =mVideoListAdapter!!.data[p]
       // Views are looked up in the row that was clicked.
       val helper =  mRecyclerView.layoutManager!!.findViewByPosition(p)!!
       when (view.id) {
           R.id.civ_user_head, R.id.txt_user_name -> {
               val intent = Intent(context, UserHomePageActivity::class.java)
               intent.putExtra("userId", mVideoInfo.userId)
               startActivity(intent)
           }
           R.id.home_item_comment_attention -> {
               // Only after the follow request reports back does the follow button hide and the
               // item's attentionFlag become 0.
               mViewModel.follow(mVideoInfo.userId,0)
               .observe(this, Observer<Boolean> {
                   helper.findViewById<ImageView>(R.id.home_item_comment_attention).visibility = View.INVISIBLE
                   mVideoInfo.attentionFlag=0
               })
           }
           R.id.txt_like ->{
               val txt_like = helper.findViewById<TextView>(R.id.txt_like)
               // The action type is the opposite of likeFlag: 1 when likeFlag is 0, otherwise 0;
               // the third argument is the fixed value 3.
               val body =LikeOrUnLikeRequestBean(
                   if (mVideoInfo.likeFlag==0) 1 else 0
                   , mVideoInfo.sameCityAdvertisingId, 3)
               mViewModel.likeOrUnlike(body)
               .observe(this, Observer<Boolean> {
                 // Worked case: likeFlag 1 and likeNum 10 send actionType 0, and the response sets
                 // likeNum to 11 and likeFlag to 0, so the counter shows 11 and is selected.
                 if (body.actionType==0){
                     mVideoInfo.likeNum = mVideoInfo.likeNum+1
                     mVideoInfo.likeFlag =0
                 }else{
                     mVideoInfo.likeNum = mVideoInfo.likeNum-1
                     mVideoInfo.likeFlag =1
                 }
                   txt_like.text = mVideoInfo.likeNum.toString()
                   txt_like.isSelected = mVideoInfo.likeFlag==0

               })
           }
           R.id.txt_talk -> {
               // The dialog reports the new comment count back, and that count is written to the
               // item and to this row's counter.
               val commentDialogFragment = CommentDialogFragment.newInstance(mVideoInfo,null)
               commentDialogFragment.show(childFragmentManager, "dialog")
               commentDialogFragment.setContext(activity)
               commentDialogFragment.setOnCommentSubmit(object : CommentDialogFragment.OnCommentSubmit {
                   override fun onCommentSubmit(count: Int) {
                       mVideoInfo.commentNum = count
                       helper.findViewById<TextView>(R.id.txt_talk).text = mVideoInfo.commentNum.toString()
                   }
               })
           }
           R.id.txt_more -> {
               // Configured with the clicked item before show; the dialog's own code decides what
               // theme type 0 and setShowMore do.
               val shareDialogFragment = ShareDialogFragment()
               shareDialogFragment.setContext(activity)
               shareDialogFragment.setResponse(mVideoInfo)
               shareDialogFragment.setThemeType(0)
               shareDialogFragment.setShowMore(true)
               shareDialogFragment.show(this@TikTokFragment2.childFragmentManager, "dialog")

           }
       }
   }
    /**
     * Only a FrameLayout parent is handled, which matches the row containers the player is added
     * to.
     */
    private fun removeViewFormParent(v: View) {
        val parent = v.parent
        if (parent is FrameLayout) {
            parent.removeView(v)
        }
    }
    /**
     * Resetting to page 1 makes the next response replace the whole list instead of appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage=1
        loadData()
    }
    override fun errorButtonClick() {
        super.errorButtonClick()
        loadData()
    }

    /**
     * Each response is handled by page. Page 1 sets the empty view once, replaces the data, ends
     * the refresh animation and starts page 0 after 50 ms so the row can be laid out first. Later
     * pages are appended, with null treated as empty. A page shorter than PAGE_SIZE ends
     * load-more. When more than 5 items arrive, one ad is requested for the current end of the
     * list, so a first page of 10 items puts the ad at index 10.
     */
    private fun loadData(){
        mViewModel.getRecommendVideos(mPage,mType)
            .observe(this, Observer<List<RecommendVideoBean.Data>?> {
                if (mPage == 1) {
                    if (mVideoListAdapter?.emptyView==null){
                        mVideoListAdapter?.emptyView =getEmptyView()
                    }
                    mVideoListAdapter?.setNewData(it)
                    mDataBinding.srlTiktok.finishRefresh()
                    Handler().postDelayed({
                        try {
                            startPlay(0)
                        }catch (e:Exception){

                        }
                    },50)

                } else {
                    mVideoListAdapter?.addData(it.orEmpty())
                }
                if ((it?.size ?: 0) < RetrofitService.PAGE_SIZE) {
                    //  暂无更多数据
                    mVideoListAdapter?.loadMoreEnd(true)
                } else {
                    mVideoListAdapter?.loadMoreComplete()
                }
                mIsFirst=false
                mPage++
                if ((it?.size ?: 0)>5){
                    loadExpressDrawNativeAd(mVideoListAdapter!!.data.size)
                }
            })
    }
    /**
     * Requests a single full-screen draw ad, sized as screen width and height in dp. Each ad that
     * loads is wrapped in a list item, inserted at insetItem with an insert notification and then
     * rendered. Load errors are shown to the user as a toast.
     */
    fun loadExpressDrawNativeAd(insetItem :Int) {
        //创建TTAdNative对象
        val mTTAdNative  = TTAdManagerHolder.get().createAdNative(mActivity)
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity)
        val adSlot =  AdSlot.Builder()
            .setCodeId(Constant.getAdVideo()) //广告位id
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(DisplayUtils.getScreenWidthDp(mActivity).toFloat(), 
		DisplayUtils.px2dip(mActivity, DisplayUtils.getScreenHeight(mActivity)).toFloat()) //期望模板广告view的size,单位dp
            .setAdCount(1)
            .build()
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.i("loadFeedAd", "视频广告数据加载失败 ===============" )
                showToast(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                Log.i("loadFeedAd", "视频广告数据加载成功 ===============" +ads.size)
                //加载成功
                for (ad in ads) {
                    ad.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {
                        override fun onVideoLoad() {
                        }

                        override fun onVideoError(errorCode: Int, extraCode: Int) {
                        }

                        override fun onClickRetry() {
                            Log.d("drawss","onClickRetry!")
                        }

                        override fun onVideoAdStartPlay() {
                        }

                        override fun onVideoAdPaused() {
                        }

                        override fun onVideoAdContinuePlay() {
                        }

                        override fun onProgressUpdate(current: Long, duration: Long) {
                        }

                        override fun onVideoAdComplete() {
                        }

                    })
                    ad.setCanInterruptVideoPlay(true) //设置网络变化时是否中断视频播放

                    // The ad travels in the item's adList; the other fields of this item are left
                    // at their defaults.
                    mVideoListAdapter?.data?.add(insetItem, RecommendVideoBean.Data(title = "广告",adList = arrayListOf(ad)))
                    mVideoListAdapter?.notifyItemInserted(insetItem)
                    ad.setExpressInteractionListener(object :TTNativeExpressAd.ExpressAdInteractionListener{
                        override fun onAdClicked(view: View, type: Int) {
                            Log.i("loadFeedAd", "视频广告被点击了!" )
                        }

                        override fun onAdShow(view: View, type: Int) {
                            Log.i("loadFeedAd", "视频广告被展示了!" )
                        }

                        override fun onRenderFail(view: View, msg: String, code: Int) {
                            Log.i("loadFeedAd", "视频广告加载错误了!" )
                        }

                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            Log.i("loadFeedAd", "视频广告加载成功了!"+ width +"--------" + height )
                        }

                    })
                    ad.render()
                }
            }

        })

    }
	/**
	 * The base loading view shows only for the very first page 1 load, not for pull-to-refresh or
	 * later pages.
	 */
	override fun showLoading() {
		if (mPage==1&&mIsFirst){
			super.showLoading()
		}
	}
    /**
     * Errors on later pages do not replace the feed with the error view.
     */
    override fun showError() {
	    if (mPage==1){
		    super.showError()
	    }
    }
    /**
     * When hidden, setHidden has already paused the player, so onPause does not pause it again.
     */
    override fun onPause() {
        super.onPause()
        if (!mHidden) {
            stopPlay()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume fetches page 1, whose response starts playback; later resumes only
        // continue the current page.
        if (!isInited) {
            loadData()
            isInited =true
        } else {
            if (!mHidden) {
                startPlay()
            }
        }
    }

   /**
    * Resumes the player at mCurPos through the controller instead of reloading the URL. Ad pages
    * are skipped, and exceptions, such as an index into a list that is still empty, are swallowed.
    */
   private fun startPlay() {
       try {
           Log.d(TAG, "开始播放视频--------->$mType")
           val mVideoInfo = mVideoListAdapter!!.data[mCurPos]
           if (mVideoInfo.itemType == 3) {
               return

           }
           mController.start()
       }catch (e:Exception){

       }
    }

    /**
     * Pauses through the controller, so the same page can continue from where it stopped.
     */
    private fun stopPlay() {
        Log.d(TAG, "停止播放视频--------->$mType")
        mController.pause()
    }
    override fun layoutId(): Int {
        return R.layout.fragment_tiktok_list_2
    }

    override fun createViewModel(): VideoViewModel {
        return VideoViewModel()
    }

    override fun createObserver() {

    }
    /**
     * Frees the shared player, cancels all preload tasks and clears the proxy cache for the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoView.release()
        mPreloadManager.removeAllPreloadTask()
       ProxyVideoCacheManager.clearAllCache(mActivity)
    }

    /**
     * For the host to call on visibility changes; showing resumes the current page and hiding
     * pauses it.
     */
    fun setHidden(hidden: Boolean) {
        mHidden = hidden
        if (!mHidden) {
            startPlay()
        } else {
            stopPlay()
        }
    }

    /**
     * Sends at most one browsing record per item: isWatch is set only once the request reports
     * back, and an index that is out of range is ignored.
     */
    private fun uploadBrowsingHistory(pos: Int) {
       val mVideoInfo =mVideoListAdapter?.data?.get(pos)?:return
        if (mVideoInfo.isWatch)return
        mViewModel.addBrowsingRecord(mVideoInfo.sameCityAdvertisingId)
            .observe(this, Observer<Boolean> {
                mVideoInfo.isWatch = true
            })
    }

    companion object {
        private const val TAG = "TikTokFragment"
    }
}
