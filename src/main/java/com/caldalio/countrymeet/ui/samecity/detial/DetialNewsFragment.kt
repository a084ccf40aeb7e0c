/*
 * Shows the detail page of one same-city post: the header comes from a SameCityDetialBean passed
 * in the arguments, and the body is a JSON list of image and video blocks. Images open a swipeable
 * gallery. Videos play inline in one shared player, which is moved into whichever block was
 * tapped. A paged comment list and up to five other posts as recommendations sit below the body.
 * init() builds the views once, and every onResume() reloads the server copy (mDetialData),
 * restarts the comments at page 1 and replays the last video. The send, like, collect and share
 * buttons do nothing until mDetialData has arrived.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.base.core.common.EventBusUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView as VideoView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.NewDetialBean
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.SameCityServiceItemChangeEvent
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.databinding.FragmentDetialNewsBinding
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.samecity.adapter.NewDetialAdapter
import com.caldalio.countrymeet.ui.samecity.adapter.SimpleAdapter
import com.caldalio.countrymeet.ui.square.dialog.InputCommentDialog
import com.caldalio.countrymeet.ui.video.adapter.FirstCommentAdapter
import com.caldalio.countrymeet.ui.video.ijk.IjkPlayer
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.ui.widget.OnCommentItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.GsonUtil
import com.dralenix.township.utils.ToastUtil

/**
 * Acts as the listener for its own clicks, pull-to-refresh, comment load-more and comment item
 * callbacks, so all of those flows go through the methods of this class.
 */
class DetialNewsFragment :
    BaseVmDbRepoFragment<DetialSameCityViewModel, FragmentDetialNewsBinding>(),
    View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    OnCommentItemClickListener {


    companion object {
        /**
         * Stores the bean under "same_city_server", the key init() reads back. Without these
         * arguments the header is not filled and the lateinit mSameCityDetial is never set.
         */
        fun newInstans(data: SameCityDetialBean): DetialNewsFragment {
            val detialNewsFragment = DetialNewsFragment()
            val bundle = Bundle()
            bundle.putSerializable("same_city_server", data)
            detialNewsFragment.arguments = bundle
            return detialNewsFragment
        }
    }

    /**
     * Number of the next comment page to request. It is reset to 1 before a full reload and
     * incremented after each page arrives.
     */
    var mPage: Int = 1
    var mIsFirst: Boolean = true

    lateinit var mNewDetialAdapter: NewDetialAdapter
    lateinit var mSameCityDetial: SameCityDetialBean
    /**
     * Server copy of the post, null until the first loadDetialData response. The comment, like,
     * collect and share handlers skip their work while it is null.
     */
    var mDetialData: RecommendVideoBean.Data? = null
    var mFirstCommentAdapter: FirstCommentAdapter? = null

    /**
     * Adapter for the recommendation list. It stays empty until loadRecomendData delivers posts.
     */
    var mBaseQuickAdapter: BaseQuickAdapter<SameCityDetialBean, *>? = null



    /**
     * Backing list handed to the comment adapter when the adapter is built.
     */
    var mTalkDataList: ArrayList<CommentAndReplyBean.Data> = ArrayList<CommentAndReplyBean.Data>()


    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_detial_news;
    }

    override fun init(savedInstanceState: Bundle?) {

        var data = arguments;
        if (null != data) {
            // The cast assumes the argument is a SameCityDetialBean. Any other type would throw
            // here.
            mSameCityDetial = data.getSerializable("same_city_server") as SameCityDetialBean
            mDataBinding.txtUserName.setText(mSameCityDetial.displayName())
            // createAt goes through Long.valueOf, so a non-numeric value throws
            // NumberFormatException.
            mDataBinding.txtUserTime.setText(
                TimeUtils.timeStamp2Date(
                    java.lang.Long.valueOf(
                        mSameCityDetial.createAt
                    )
                ))
            GlideImageLoader.displayHeader(mSameCityDetial.header, mDataBinding.ivUserFace)
            mDataBinding.txtNewsTitle.setText(mSameCityDetial.title)
        }

        var mNewDetialBeans: MutableList<NewDetialBean> = ArrayList()
        // Parses content as a JSON array of blocks. If the content is null or malformed, the cast
        // or the parse throws, the message is printed, and the list stays empty, so the body shows
        // nothing instead of crashing.
        try {
            val gson = Gson()
            mNewDetialBeans = gson.fromJson<List<NewDetialBean?>>(
                mSameCityDetial?.content,
                object : TypeToken<List<NewDetialBean?>?>() {}.type
            ) as MutableList<NewDetialBean>
        } catch (jsonException: Exception) {
            val mes = jsonException.message;
            println(mes);
        }

        mNewDetialAdapter = NewDetialAdapter(mNewDetialBeans)
        mNewDetialAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                var newDetialBean: NewDetialBean =
                    mNewDetialAdapter.data.get(position) as NewDetialBean
                // 0：图片，1：视频
                when (newDetialBean.type) {
                    0 -> {
                        // Collects every image URL in body order so the gallery can swipe across
                        // all images. The start index is the tapped URL's position in that list.
                        // For blocks [image A, video, image B], tapping position 2 gives list [A,
                        // B] and index 1. A repeated URL resolves to its first occurrence.
                        val imglist = ArrayList<String>()
                        for (N in mNewDetialAdapter.data) {
                            if (N.type == 0) {
                                imglist.add(N.cont)
                            }
                        }
                        if (null != context) {
                            context!!.photoGalleryLook(
                                imglist.indexOf(
                                    (mNewDetialAdapter.data.get(
                                        position
                                    ) as NewDetialBean).cont
                                ),
                                imglist
                            )
                        }
                    }
                    1 -> {
                        startPlay(position)
                    }
                }
            }
        })

        // Kept in a field so startPlay can look up an item view by adapter position.
        mLayoutManager = LinearLayoutManager(mActivity)
        mDataBinding.rlvNewsContent.layoutManager = mLayoutManager;
        mDataBinding.rlvNewsContent.adapter = mNewDetialAdapter
        // Nested scrolling is off so the body list scrolls with the enclosing layout rather than
        // on its own.
        mDataBinding.rlvNewsContent.setNestedScrollingEnabled(false);



        // These counts come from the passed bean. loadDetialData overwrites them with server
        // values.
        mDataBinding.txtLikeAndTalk.setText(mSameCityDetial.getCommentNumAndLikeNum())
        setTalksNum(mSameCityDetial.commentNum.toString())

        mFirstCommentAdapter =
            FirstCommentAdapter(mTalkDataList, mActivity!!)
        mDataBinding.rlvDetialTalk.adapter = mFirstCommentAdapter
        mFirstCommentAdapter?.setOnLoadMoreListener(this, mDataBinding.rlvDetialTalk)
        mFirstCommentAdapter?.setOnCommentItemClickListener(this)

        // initVideoView must run before any video tap, because startPlay uses the lateinit
        // mVideoView and mController.
        initVideoView()
        initEvent()
        initRecomendList()
        loadRecomendData()
    }

    private fun initRecomendList() {
        mBaseQuickAdapter =  SimpleAdapter(arrayListOf())
        mDataBinding.rlvNewsRecomend.setAdapter(mBaseQuickAdapter)
        mDataBinding.rlvNewsRecomend.addItemDecoration(
            CustomDecoration(
                mActivity!!,
                DividerItemDecoration.VERTICAL,
                R.drawable.recycler_custom_divider,
                0
            )
        );
        mBaseQuickAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
               // Opens another detail screen for the tapped recommendation, passing module id 13
               // and the tapped bean.
               var  intent =  Intent(mActivity, DetialSameCityActivity::class.java)
                intent.putExtra("same_city_server_moduleid", 13)
                intent.putExtra("same_city_server",adapter.data.get(position) as SameCityDetialBean)
                startActivity(intent)
            }
        })


    }

    private fun loadRecomendData() {
        // Drops the current post by sameCityAdvertisingId and shows at most five posts. For
        // example, 8 posts with 1 match leave 7, and the first 5 are shown.
        mViewModel.getSameCityList().observe(this, Observer {
            var mSameCityDetialRecomend =
                it.filter { it.sameCityAdvertisingId != mSameCityDetial.sameCityAdvertisingId }
            if (mSameCityDetialRecomend.size > 5) {
                mBaseQuickAdapter?.setNewData(
                    mSameCityDetialRecomend.subList(
                        0,
                        5
                    )
                );
            } else {
                mBaseQuickAdapter?.setNewData(
                    mSameCityDetialRecomend
                );
            }
        })
    }


    /**
     * Adapter position of the block whose container holds the player, or -1 when nothing is
     * playing.
     */
    private var mCurPos = -1

    /**
     * Position that was playing when the player last went idle. resume() restarts playback there.
     */
    private var mLastPos = mCurPos

    lateinit var mVideoView:VideoView<IjkPlayer>

    lateinit var mController:StandardVideoController;

    /**
     * 初始化播放器
     */
    fun initVideoView() {
        // One player instance is reused for every video block and moved between item containers.
        mVideoView = VideoView(mActivity!!);
        mVideoView.setOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                //播放器回到空闲状态时，移除并重置状态
                if (playState == VideoView.STATE_IDLE) {

                    // On the idle state the player is detached, and the position is saved before
                    // it is cleared, so resume() can find it.
                    removeViewFormParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })

        // These components are shared by all blocks. Each tapped block's own PrepareView is added
        // later, in startPlay.
        mController = StandardVideoController(mActivity!!)
        mController.addControlComponent(ErrorView(mActivity));
        mController.addControlComponent(xyz.doikki.videocontroller.component.CompleteView(mActivity!!));
        mController.addControlComponent(VodControlView(mActivity!!));
        mController.addControlComponent(GestureView(mActivity!!));
        mController.setEnableOrientation(true);

        mVideoView.setVideoController(mController)
    }



    lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Tapping the block that is already playing does nothing. Otherwise the old playback is
     * released, the URL is set, and the player goes in at index 0 of the item's container, below
     * its other children. If the item view is not laid out, findViewByPosition returns null and
     * the player starts without being attached anywhere.
     */
    fun startPlay(position: Int) {
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        var itemdata: NewDetialBean = mNewDetialAdapter.data.get(position) as NewDetialBean
        mVideoView.setUrl(itemdata.cont)

        val itemView: View? = mLayoutManager.findViewByPosition(position)
        itemView?.let {
            val prepareView = itemView.findViewById<PrepareView>(R.id.prepare_view)
            val playerContainer =
                itemView.findViewById<FrameLayout>(R.id.player_container)
            mController.addControlComponent(prepareView, true);
            removeViewFormParent(mVideoView)
            playerContainer.addView(mVideoView, 0)
        }
        mVideoView.start();
        mCurPos = position;
    }

    /**
     * Leaves fullscreen and forces portrait, because setEnableOrientation lets the controller
     * rotate the activity. Then marks no block as current.
     */
    private fun releaseVideoView() {
        mVideoView.release()
        if (mVideoView.isFullScreen) {
            mVideoView.stopFullScreen()
        }
        if (null != mActivity && mActivity?.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        mCurPos = -1
    }


    /**
     * Runs on every resume, so returning from another screen refreshes the counts, flags and
     * comments, and restarts the video that onPause released.
     */
    override fun onResume() {
        super.onResume()
        loadDetialData()
        mPage = 1
        loadTalkData()
        resume()
    }



    private fun initEvent() {
        // Pull-to-refresh on the comment area reloads the comments from page 1 through onRefresh.
        mDataBinding.sflDetialTalk?.setOnRefreshListener(this)
        mDataBinding.share.setOnClickListener(this@DetialNewsFragment)
        mDataBinding.liked.setOnClickListener(this@DetialNewsFragment)
        mDataBinding.llSendComment.setOnClickListener(this@DetialNewsFragment)
        mDataBinding.ivCollect.setOnClickListener(this@DetialNewsFragment)
        mDataBinding.ivUserFace.setOnClickListener(this@DetialNewsFragment)
        mDataBinding.txtUserName.setOnClickListener(this@DetialNewsFragment)
        mDataBinding.sbUserFollow.setOnClickListener(this@DetialNewsFragment)
        mDataBinding.rlTalk.setOnClickListener(this@DetialNewsFragment)
        mDataBinding.rlvNewsContent.addOnChildAttachStateChangeListener(object:RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }

        })
    }




    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_send_comment -> {
                // Type 0 means a comment on the post itself, addressed by the post id.
                mDetialData?.let {
                    sendTalk(
                        "随便说些啥...",
                        0,
                        it.sameCityAdvertisingId
                    )
                }
            }
            R.id.liked -> {
                mDetialData?.let {
                    // Sends 1 when likeFlag is 0 and 0 otherwise. The third argument, 3, is passed
                    // as is.
                    likeOrUnLikeRequest(
                            LikeOrUnLikeRequestBean(
                                    if (mDetialData!!.likeFlag == 0) 1 else 0,
                                    mDetialData!!.sameCityAdvertisingId,
                                    3
                            ))
                }
            }
            R.id.rl_talk -> {
                // Collapsing the app bar brings the comment list into view.
                mDataBinding.appbar.setExpanded(false);
            }
            R.id.iv_collect -> {
                mDetialData?.let {
                    // Sends the current collectionFlag. When the call answers, the local flag is
                    // flipped between 0 and 1 and the icon selection and toast are updated to
                    // match.
                    mViewModel.collect(it.sameCityAdvertisingId, it.collectionFlag)
                        .observe(this, Observer {
                            // 当前已收藏，则取消收藏
                            if (mDetialData!!.collectionFlag ==  0) {
                                mDetialData!!.collectionFlag = 1;
                                mDataBinding.ivCollect.setSelected(false);
                                ToastUtil.showToastShort("取消收藏成功")
                            } else {
                                mDetialData!!.collectionFlag = 0;
                                mDataBinding.ivCollect.setSelected(true)
                                ToastUtil.showToastShort("添加收藏成功")
                            }
                        })
                }
            }
            R.id.iv_user_face, R.id.txt_user_name -> {
                startActivity(
                    Intent(
                        mActivity,
                        UserHomePageActivity::class.java
                    ).putExtra("userId", mSameCityDetial.userId)
                )
            }

            R.id.sb_user_follow -> {
                // Hides the follow button only when the call reports true. A false result leaves
                // the button visible.
                mViewModel.attention(mSameCityDetial.userId, 0).observe(this, Observer {
                    if (it) {
                        mDataBinding.sbUserFollow.visibility = View.GONE
                        showToast("关注成功!")
                    }
                })
            }
            R.id.share -> {
                mDetialData?.let {
                    // The share dialog is given the server copy of the post. Its result callback
                    // does nothing.
                    val mDialogFragment = ShareDialogFragment()
                    mDialogFragment.setContext(mActivity!!)
                    mDialogFragment.setResponse(it)
                    mDialogFragment.setThemeType(0)
                    mDialogFragment.show(
                        getChildFragmentManager(),
                        "dialog"
                    )
                    mDialogFragment.setShareResutListener(object : ShareDialogFragment.ShareResutListener {
                        override fun onResult(result: Boolean) {}
                    })
                }
            }
        }
    }

    /**
     * A tap on a top-level comment opens a type 1 reply addressed by commentId. A tap on a reply
     * opens a type 2 reply addressed by commentReplyId. Both hints are "回复：" followed by the
     * nickname.
     */
    override fun onItemClick(v: View?, note: Any?) {
        if (note is CommentAndReplyBean.Data) {
            commentreplydata = note
            var str = "回复：";
            str += commentreplydata.nickname
            sendTalk(str, 1, commentreplydata.commentId)
        } else if (note is CommentAndReplyBean.Data.CommentReply) {
            replydata = note
            var str = "回复：";
            str += replydata.nickname
            sendTalk(str, 2, replydata.commentReplyId)
        }
    }

    /**
     * After a comment is deleted, only the detail is reloaded, which refreshes the counts.
     */
    override fun delCommentSuccess() {
        loadDetialData()
    }


    /**
     * These are assigned in onItemClick before they are read.
     */
    lateinit var commentreplydata: CommentAndReplyBean.Data
    lateinit var replydata: CommentAndReplyBean.Data.CommentReply

    override fun like(commentAndReplyBean: CommentAndReplyBean.Data?) {}

    override fun unlike(commentAndReplyBean: CommentAndReplyBean.Data?) {}

    /**
     * Uses mPage as already incremented by the previous response, so this requests the next page.
     */
    override fun onLoadMoreRequested() {
        loadTalkData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadTalkData()
    }

    override fun createViewModel(): DetialSameCityViewModel {
        return DetialSameCityViewModel()
    }

    /**
     * The like and collect selections are set on flag == 0. The server copy is then turned into a
     * SameCityDetialBean by a JSON round trip, which matches fields by name, and posted on the
     * event bus as a change event.
     */
    private fun loadDetialData() {
        mViewModel.getSameCityAdvertisingInfo(mSameCityDetial.sameCityAdvertisingId)
            .observe(this, Observer {
                mDetialData = it as RecommendVideoBean.Data
                mDataBinding.txtLikeAndTalk.setText(mDetialData?.getCommentNumAndLikeNum())
                setTalksNum(mDetialData?.commentNum.toString());
                mDataBinding.liked.setSelected(
                        it.likeFlag == 0
                );
                mDataBinding.ivCollect.setSelected(
                    it.collectionFlag ==  0
                )
                // convert  RecommendVideoBean to SameCityDetialBean
                val convertResult = GsonUtil.toJson(mDetialData)
                val ConverBean = GsonUtil.toClass(convertResult, SameCityDetialBean::class.java) as SameCityDetialBean
                EventBusUtil.sendEvent(SameCityServiceItemChangeEvent(ConverBean))
            })
    }

    /**
     * Page 1 replaces the list and ends the pull-to-refresh. Later pages append. A page smaller
     * than RetrofitService.PAGE_SIZE ends load-more, and on the first page the end footer is
     * hidden as well. The `it!!` calls assume the response is never null.
     */
    fun loadTalkData() {
        mViewModel.getCommentAndReply(
                mSameCityDetial.sameCityAdvertisingId, 0, mPage
        ).observe(this, Observer {
            if (mPage == 1) {
                // 设置emptyview
                if (null == mFirstCommentAdapter?.emptyView) {
                    // The empty view is built only once, on the first page-1 response.
                    mFirstCommentAdapter?.emptyView = getEmptyView( "暂无评论", R.mipmap.ic_page_empty_data, R.layout.view_list_empty_top)
                }
                mFirstCommentAdapter?.setNewData(it)
                mDataBinding.sflDetialTalk.finishRefresh()
            } else {
                mFirstCommentAdapter?.addData(it!!)
            }
            if (it!!.size < RetrofitService.PAGE_SIZE) {
                mFirstCommentAdapter?.loadMoreEnd(mPage == 1)
            } else {
                mFirstCommentAdapter?.loadMoreComplete()
            }
            mIsFirst = false

            // Advanced after every response, including a short last page.
            mPage++
        })
    }

    override fun onPause() {
        super.onPause()
        // Releasing the player sends it idle, and the idle listener saves the position that
        // onResume replays.
        pause()
    }

    /**
     * 点赞或取消点赞请求
     */
    private fun likeOrUnLikeRequest(likebody: LikeOrUnLikeRequestBean) {
        // Reloads the detail instead of toggling locally, so likeFlag and the counts follow the
        // server.
        mViewModel.likeOrUnlike(likebody).observe(this, Observer {
            loadDetialData()
        })
    }

    /**
     * 发表评论
     */
    fun sendTalk(hintText: String, type: Int, commentId: Int) {
        // On success, every type reloads comments from page 1. Type 0, a new top-level comment,
        // also reloads the detail so the comment count updates.
        val sheet: InputCommentDialog = InputCommentDialog(mActivity!!, hintText, commentId, type)
        sheet.setListener(object : InputCommentDialog.ReplySuccessListener {
            override fun commentContentSuccess(content: String?, id: Int, type: Int) {
                if (type == 0) {
                    mPage = 1;
                    loadTalkData()
                    loadDetialData()
                }
                if (type == 1) {
                    mPage = 1;
                    loadTalkData()
                }

                if (type == 2) {
                    mPage = 1
                    loadTalkData()
                }
            }
        })
        sheet.show()
    }

    fun setTalksNum(nums: String) {
        var flag = false;
        // The badge shows only for a positive integer: "12" shows it and "0" hides it. Text that
        // is not a number makes toInt throw.
        if(!TextUtils.isEmpty(nums) && (nums.toInt() >0)){
            mDataBinding.sbTalksNum.setText(nums)
            flag = true;
        }
        mDataBinding.sbTalksNum.visibility = if (flag)  View.VISIBLE else View.GONE
    }

    /**
     * 将所给view 从父控件中移除
     */
    fun removeViewFormParent(v: View?) {
        if (v == null) {
            return;
        }

        val parent = v.getParent();
        // Only FrameLayout parents are handled. Under any other parent the view stays attached.
        if (parent is FrameLayout) {
            (parent as FrameLayout).removeView(v)
        }
    }

    /**
     * 释放播放器
     */
    fun pause() {
        releaseVideoView()
    }

    /**
     * 重新播放
     */
    fun resume() {
        // -1 means nothing was playing, so there is nothing to restore.
        if (mLastPos == -1) return;
        //恢复上次播放的位置
        startPlay(mLastPos);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets a static display type on Jzvd, which applies to every Jzvd player in the process,
        // not only to this screen.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP)
    }

}
