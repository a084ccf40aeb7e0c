/*
 * Shows one post's detail screen: author, text, photos, like and favourite state, and a paged
 * comment list. A DynamicPresenter does the requests and calls back into the View methods here.
 * createdViewByBase reads the post id from the launch intent and requests the post info and the
 * first comment page together. getSameCityAdvertisingInfo stores the post in mSamecityAverBena,
 * which later taps, refresh and load-more depend on. Like and favourite-icon taps send a request,
 * and the matching callback updates icons and counts only when the response code is 0. Comments
 * arrive in getCommentAndReply, where RefreshMODE decides between rebuilding the list and
 * appending a page.
 */
package com.caldalio.countrymeet.ui.square

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.square.dialog.InputCommentDialog
import com.caldalio.countrymeet.ui.video.adapter.FirstCommentAdapter
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.PileLayout
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.CollectRequestBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DelCollectBean
import com.cyrotor.kdd.model.DynamicDetailBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.adapter.FeedPhotoAdapter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.OnCommentItemClickListener
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.ui.widget.CircleImageView
import com.dralenix.township.utils.ToastUtil

/**
 * 描述：动态详情
 *
 */
class DynamicDetailsActivity : BaseActivity(), View.OnClickListener, DynamicContract.View,
    OnCommentItemClickListener, FeedPhotoAdapter.OnItemClickListener {
    /**
     * Decides what getCommentAndReply does with a result. MOD_LOADING appends the page; any other
     * value, including the initial 0 used by the first load, rebuilds the list.
     */
    private var RefreshMODE: Int = 0

    /**
     * Post id read from the "dynamicobject" intent extra; it stays 0 when the intent has no
     * extras. Only the two initial requests use it, and later requests take ids from
     * mSamecityAverBena.
     */
    var dynamicId: Int = 0
    var commentNum: Int = 0
    lateinit var presenter: DynamicPresenter
    lateinit var mCollect: ImageView
    /**
     * Comment page number, starting at 1. onRefresh and every comment-posting success reset it to
     * 1, and onLoadMore increments it before asking for the next page.
     */
    var mPage: Int = 1
    lateinit var commentAdapter: FirstCommentAdapter
    var dynamicAdapter: FeedPhotoAdapter? = null
    var feedAdapter: FeedPhotoAdapter? = null
    var likeNum: Int = 0
    /**
     * Records which way the last like tap went, so likeOrUnlike knows how to update the screen. 1
     * means the tap removed a like and 0 means it added one. -1 means no tap yet; a response then
     * changes nothing but the like text.
     */
    var likeActionType = -1
    var recommendVideoBean: DynamicDetailBean.Data? = null
    /**
     * Post data set by getSameCityAdvertisingInfo. Most handlers dereference it with !!, so they
     * expect that response to have arrived first with code 0 or -2.
     */
    var mSamecityAverBena: RecommendVideoBean.Data? = null
    /**
     * Content category sent to the presenter and used to pick branches in onClick. 3 works on
     * mSamecityAverBena and 0 works on recommendVideoBean.
     */
    var type: Int = 3
    lateinit var commentreplydata: CommentAndReplyBean.Data
    lateinit var replydata: CommentAndReplyBean.Data.CommentReply
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2

    /**
     * Keeps the header count in step after a comment is deleted, e.g. "评论 (5)" becomes "评论 (4)".
     * The comment list itself is not reloaded here.
     */
    override fun delCommentSuccess() {
        mSamecityAverBena!!.commentNum -= 1
        findViewById<TextView>(R.id.comment_num).text = """评论 (${mSamecityAverBena!!.commentNum})"""
    }

    /**
     * Opens the photo viewer at the tapped position for each adapter that is set. In this class
     * only feedAdapter is assigned, by getSameCityAdvertisingInfo, for posts with two or more
     * images.
     */
    override fun onPhotoClick(position: Int) {
        if (dynamicAdapter != null) {
            photoGalleryLook(position, dynamicAdapter!!.getmPhotos())
        }
        if (feedAdapter != null) {
            photoGalleryLook(position, feedAdapter!!.getmPhotos())
        }
    }


    /**
     * On code 0, marks the post as not favourited. Here collectionFlag 1 means not favourited and
     * 0 means favourited, which matches the selected state of iv_collect.
     */
    override fun delCollection(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            mSamecityAverBena!!.collectionFlag = 1
            findViewById<ImageView>(R.id.iv_collect).isSelected = false
            ToastUtil.showToastShort("取消收藏成功")
        }
    }

    /**
     * On code 0, records the favourite as collectionFlag 0 and selects the icon, so the next tap
     * on iv_collect sends delCollection.
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            mSamecityAverBena!!.collectionFlag = 0
            findViewById<ImageView>(R.id.iv_collect).isSelected = true
            ToastUtil.showToastShort("收藏成功")

        }
    }

    /**
     * Replies go through sendTalk with the nickname as the hint. A top-level comment uses type 1
     * with its commentId, and a reply uses type 2 with its commentReplyId. The tapped object is
     * kept in commentreplydata or replydata.
     */
    override fun onItemClick(v: View?, note: Any?) {
        if (note is CommentAndReplyBean.Data) {
            commentreplydata = note
            sendTalk("回复：" + commentreplydata.nickname, 1, commentreplydata.commentId)
        } else if (note is CommentAndReplyBean.Data.CommentReply) {
            replydata = note
            sendTalk("回复：" + replydata.nickname, 2, replydata.commentReplyId)
        }
    }

    override fun add(bean: ResponseBean?) {
    }

    override fun addComment(bean: ResponseBean?) {
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {

    }

    override fun addCommentReply(responseBean: ResponseBean?) {
        responseBean!!.code
    }

    override fun delComment(bean: ResponseBean?) {

    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
    }

    /**
     * Any response whose code is not 0 is ignored, and the current list stays as it is.
     */
    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {
        if (commentAndReplyBean!!.code == 0) {
            Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
            // Only onLoadMore sets MOD_LOADING. A refresh, a comment success or the first load
            // reaches setData instead.
            if (RefreshMODE == MOD_LOADING) {
                updateData(commentAndReplyBean)
            } else {
                setData(commentAndReplyBean)
            }
        }
    }

    override fun like(commentAndReplyBean: CommentAndReplyBean.Data?) {
    }

    override fun unlike(commentAndReplyBean: CommentAndReplyBean.Data?) {
    }

    /**
     * onClick has already flipped likeFlag before sending the request. This callback only changes
     * the icon, the count and the avatar list, and only when the code is 0.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            // Unlike, e.g. likeNum 5 becomes 4 and the current user's avatar URL is taken out of
            // the pile list.
            if (likeActionType == 1) {
                findViewById<ImageView>(R.id.liked).isSelected = false
                mSamecityAverBena!!.likeNum = mSamecityAverBena!!.likeNum - 1
                if (mSamecityAverBena!!.giveLikeHeaderList.contains(Utils.getUserHeadImage()))
                    mSamecityAverBena!!.giveLikeHeaderList.remove(Utils.getUserHeadImage())
            } else if (likeActionType == 0) {
                findViewById<ImageView>(R.id.liked).isSelected = true
                mSamecityAverBena!!.likeNum = mSamecityAverBena!!.likeNum + 1
                if (mSamecityAverBena!!.giveLikeHeaderList == null) {
                    mSamecityAverBena!!.giveLikeHeaderList = ArrayList<String>()
                }
                mSamecityAverBena!!.giveLikeHeaderList.add(Utils.getUserHeadImage())
            }
            loadLikeNum()
        }
    }

    /**
     * Renders the like summary from mSamecityAverBena. With likeNum 3 it shows "等3次点赞", and with 0
     * or less it shows "0次点赞".
     */
    fun loadLikeNum() {
        findViewById<TextView>(R.id.dynamic_other_comment_num).text =
            if (mSamecityAverBena!!.likeNum > 0) "等" + mSamecityAverBena?.likeNum + "次点赞" else "0次点赞"
        // A null or empty giveLikeHeaderList hides the avatar pile.
        if (!mSamecityAverBena!!.giveLikeHeaderList.isNullOrEmpty()) {
            findViewById<PileLayout>(R.id.pileLayout)?.visibility = View.VISIBLE
            findViewById<PileLayout>(R.id.pileLayout)?.setRightToLeft(true)
            findViewById<PileLayout>(R.id.pileLayout)?.setUrls(mSamecityAverBena!!.giveLikeHeaderList)
        } else {
            findViewById<PileLayout>(R.id.pileLayout)?.visibility = View.GONE
        }
    }

    /**
     * Hides the follow button when the presenter reports back; the response content is not
     * checked.
     */
    override fun attention(bean: ResponseBean?) {
        findViewById<SuperButton>(R.id.txt_follow).visibility = View.GONE
    }

    @OnClick
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.comment_send_btn -> {
                finish()
            }
            R.id.title_back -> {
                finish()
            }
            // Opens the author's home page with a "userId" extra. The data object that supplies
            // the id depends on type.
            R.id.user_icon -> {
                when (type) {
                    0 ->
                        startActivity(
                            Intent(this, UserHomePageActivity::class.java).putExtra(
                                "userId",
                                recommendVideoBean!!.userId
                            )
                        )
                    3 ->
                        startActivity(
                            Intent(this, UserHomePageActivity::class.java).putExtra(
                                "userId",
                                mSamecityAverBena!!.userId
                            )
                        )
                }

            }
            // The more-options dialog opens only once the post data has loaded.
            R.id.more_icon -> {
                if (presenter != null && mSamecityAverBena != null) {
                    val dialog = MomentMoreDialog(this, mSamecityAverBena, 0,false)
                    dialog.setOnMoreItemClickListerner(object :
                        MomentMoreDialog.OnMoreItemClickListerner {
                        override fun onCollectClick(isCollect: Boolean, type: Int) {
                            // The dialog reports the new favourite state. It is stored in this
                            // class's inverted form, so isCollect true gives collectionFlag 0.
                            mSamecityAverBena!!.collectionFlag = if (!isCollect) 1 else 0
                            mCollect.setSelected(isCollect)
                        }

                        override fun uninterestedSuccess(circleUserId: Int) {

                        }

                        // Closes the screen once the dialog reports that the post was deleted.
                        override fun deleteItemClick(circleSquareIndex: Int) {
                            finish()
                        }
                    })
                    dialog.show()
                }
            }
            // Each tap flips likeFlag at once and sends the opposite action. likeFlag 0 (liked)
            // sends action 1 and sets likeActionType 1, while likeFlag 1 sends action 0. Type 0
            // sends dynamicId with category 0, and type 3 sends sameCityAdvertisingId with
            // category 3.
            R.id.liked -> {
                when (type) {
                    0
                    -> {
                        if (recommendVideoBean!!.likeFlag == 0) {
                            likeActionType = 1
                            recommendVideoBean!!.likeFlag = 1
                            presenter.likeOrUnlike(
                                LikeOrUnLikeRequestBean(
                                    1,
                                    recommendVideoBean!!.dynamicId,
                                    0
                                )
                            )
                        } else if (recommendVideoBean!!.likeFlag == 1) {
                            likeActionType = 0
                            recommendVideoBean!!.likeFlag = 0
                            presenter.likeOrUnlike(
                                LikeOrUnLikeRequestBean(
                                    0,
                                    recommendVideoBean!!.dynamicId,
                                    0
                                )
                            )
                        }
                    }
                    3 -> {
                        if (mSamecityAverBena!!.likeFlag == 0) {
                            likeActionType = 1
                            mSamecityAverBena!!.likeFlag = 1
                            presenter.likeOrUnlike(
                                LikeOrUnLikeRequestBean(
                                    1,
                                    mSamecityAverBena!!.sameCityAdvertisingId,
                                    3
                                )
                            )

                        } else if (mSamecityAverBena!!.likeFlag == 1) {
                            likeActionType = 0
                            mSamecityAverBena!!.likeFlag = 0
                            presenter.likeOrUnlike(
                                LikeOrUnLikeRequestBean(
                                    0,
                                    mSamecityAverBena!!.sameCityAdvertisingId,
                                    3
                                )
                            )
                        }
                    }
                }
            }
            // Starts a new top-level comment (type 0) on the post.
            R.id.ll_add_comment -> {
                sendTalk("随便说些啥...", 0, mSamecityAverBena!!.sameCityAdvertisingId)
            }
            // Shows the share sheet for the loaded post; the share result is ignored.
            R.id.share -> {
                val shareDialogFragment = ShareDialogFragment()
                shareDialogFragment.setContext(this)
                shareDialogFragment.setResponse(mSamecityAverBena)
                shareDialogFragment.setThemeType(0)
                shareDialogFragment.show(supportFragmentManager, "dialog")
                shareDialogFragment.setShareResutListener { }
            }
            // The direction of the tap comes from collectionFlag. A value of 1 (not favourited)
            // calls collect, and any other value calls delCollection with a one-item id list. The
            // flag and the icon change only in those callbacks, on code 0.
            R.id.iv_collect -> {
                val collectRequestBean = CollectRequestBean(
                    mSamecityAverBena!!.sameCityAdvertisingId,
                    3
                )
                if (mSamecityAverBena!!.collectionFlag == 1)
                //收藏
                    presenter.collect(collectRequestBean);
                 else
                //取消收藏
                    presenter.delCollection(
                        DelCollectBean(
                            arrayListOf(
                                mSamecityAverBena!!.sameCityAdvertisingId
                            )
                        )

                    );
            }
        }
    }

    /**
     * Opens the comment input dialog. type 0 is a new comment on the post, 1 is a reply to a
     * comment and 2 is a reply to a reply, and commentId is the id that type targets. On success
     * the dialog calls commentContentSuccess below.
     */
    fun sendTalk(hintText: String, type: Int, commentId: Int) {
        val inputCommentDialog = InputCommentDialog(this, hintText, commentId, type)
        inputCommentDialog.setListener(object : InputCommentDialog.ReplySuccessListener {
            // type 0 is a new top-level comment. It resets to page 1 in refresh mode and raises
            // the local count before reloading. Replies (1 and 2) also reload page 1 in refresh
            // mode, so setData replaces the list.
            override fun commentContentSuccess(content: String?, commid: Int, type: Int) {
                if (type == 0) {
                    mPage = 1;
                    RefreshMODE = MOD_REFRESH;
                    mSamecityAverBena!!.commentNum += 1
                    ToastUtil.showToastShort("评论成功")
                    // The list is asked for by the activity's type, as onRefresh and onLoadMore do.
                    presenter.getCommentAndReply(mSamecityAverBena!!.sameCityAdvertisingId, this@DynamicDetailsActivity.type, mPage)
                    findViewById<TextView>(R.id.comment_num).text = """评论 (${mSamecityAverBena!!.commentNum})"""
                }
                if (type == 1) {
                    mPage = 1;
                    RefreshMODE = MOD_REFRESH;
                    presenter.getCommentAndReply(mSamecityAverBena!!.sameCityAdvertisingId, this@DynamicDetailsActivity.type, mPage)
                }
                if (type == 2) {
                    mPage = 1;
                    RefreshMODE = MOD_REFRESH;
                    presenter.getCommentAndReply(mSamecityAverBena!!.sameCityAdvertisingId, this@DynamicDetailsActivity.type, mPage)
                }
            }
        })
        inputCommentDialog.show()
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_label_dynamic_details
    }

    /**
     * Sets up the screen in order: click listeners, the post id, the presenter and its two first
     * requests, then pull-to-refresh and load-more.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        mCollect = findViewById(R.id.iv_collect);
        findViewById<ImageView>(R.id.title_back).setOnClickListener(this)
        findViewById<CircleImageView>(R.id.user_icon).setOnClickListener(this)
        findViewById<ImageView>(R.id.more_icon).setOnClickListener(this)
        findViewById<ImageView>(R.id.liked).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_collect).setOnClickListener(this)
        findViewById<ImageView>(R.id.share).setOnClickListener(this)
        findViewById<ImageView>(R.id.title_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_add_comment).setOnClickListener(this)
        if (intent != null && intent.extras != null) {
            dynamicId = intent.extras!!.getInt("dynamicobject")
        }
        presenter = DynamicPresenter(this)
        presenter.getSameCityAdvertisingInfo(dynamicId)
        // Loads comment page 1 while RefreshMODE is still 0, so getCommentAndReply builds a fresh
        // adapter.
        presenter.getCommentAndReply(dynamicId, type, mPage)
        findViewById<SmartRefreshLayout>(R.id.srf_moment_detial).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // The refresh indicator closes after a fixed 1000 ms delay, however long the
                // request takes.
                findViewById<SmartRefreshLayout>(R.id.srf_moment_detial).finishRefresh(1000)
                this@DynamicDetailsActivity.onRefresh()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.srf_moment_detial).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The load-more indicator also closes after a fixed 1000 ms delay, separate from
                // the request.
                findViewById<SmartRefreshLayout>(R.id.srf_moment_detial).finishLoadMore(1000)
                this@DynamicDetailsActivity.onLoadMore()
            }
        })
    }

    /**
     * Replaces the whole comment list with a new adapter, layout manager and item listener, and is
     * used for the first load and for refreshes. data is cast to ArrayList, so the presenter must
     * deliver that type.
     */
    private fun setData(commentAndReplyBean: CommentAndReplyBean?) {
        commentAdapter = FirstCommentAdapter(commentAndReplyBean!!.data as ArrayList<CommentAndReplyBean.Data>,this)
        commentAdapter.setEmptyView(emptyView)
        commentAdapter.setOnCommentItemClickListener(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.comment_recyclerview).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.comment_recyclerview).adapter = commentAdapter
    }

    /**
     * Appends a further page to the adapter built by setData, so setData must have run first.
     */
    fun updateData(data: CommentAndReplyBean) {
        commentAdapter.addData(data.data)
    }

    override fun initView() {

    }

    override fun isActive(): Boolean {
        return true
    }


    override fun onClickTitleBack() {

    }

    /**
     * Reloads from page 1 and replaces the list. mSamecityAverBena must already be loaded, because
     * the id comes from its itemId().
     */
    fun onRefresh() {
        RefreshMODE = MOD_REFRESH
        mPage = 1
        presenter.getCommentAndReply(mSamecityAverBena!!.itemId(), type, mPage)
    }

    /**
     * Asks for the next page, e.g. page 2 then 3, and sets MOD_LOADING so the result is appended.
     * The page number rises before the response is known.
     */
    fun onLoadMore() {
        mPage++
        RefreshMODE = MOD_LOADING
        presenter.getCommentAndReply(mSamecityAverBena!!.itemId(), type, mPage)
    }

    /**
     * Fills the header from the post-info response. The like avatars are set from the response
     * before anything else, even when its code is an error. Codes 0 and -2 are both accepted, and
     * any other code shows the server message and stops.
     */
    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {
        if (sameCityAdvertisingInfoBean?.data?.giveLikeHeaderList != null && sameCityAdvertisingInfoBean.data.giveLikeHeaderList.isNotEmpty()) {
            findViewById<PileLayout>(R.id.pileLayout)?.visibility = View.VISIBLE
            findViewById<PileLayout>(R.id.pileLayout)?.setRightToLeft(true)
            findViewById<PileLayout>(R.id.pileLayout)?.setUrls(sameCityAdvertisingInfoBean.data.giveLikeHeaderList)
        } else {
            findViewById<PileLayout>(R.id.pileLayout)?.visibility = View.GONE
        }
        if (sameCityAdvertisingInfoBean == null) {
            return
        }

        if (sameCityAdvertisingInfoBean.code == 0 || sameCityAdvertisingInfoBean.code == -2) {
            // Stored before the views are filled, because loadLikeNum and the later handlers read
            // it.
            mSamecityAverBena = sameCityAdvertisingInfoBean.data
            findViewById<TextView>(R.id.dynamic_user_name).text = mSamecityAverBena!!.displayName()
            GlideImageLoader.displayImage(
                mSamecityAverBena!!.header,
                findViewById<CircleImageView>(R.id.user_icon)
            )
            findViewById<TextView>(R.id.publish_time).text =
                TimeUtils.timeStamp2Date(mSamecityAverBena!!.createAt)
            findViewById<TextView>(R.id.dynamic_title).text = mSamecityAverBena!!.title
            //点赞数量
            loadLikeNum()
            findViewById<TextView>(R.id.dynamic_location).text =
                if (!TextUtils.isEmpty(mSamecityAverBena!!.createAddress)) mSamecityAverBena!!.createAddress else getString(
                    R.string.no_address
                )
            // likeFlag 0 selects the like icon and 1 clears it. Any other value leaves the
            // layout's default.
            if (mSamecityAverBena!!.likeFlag == 0) {
                findViewById<ImageView>(R.id.liked).isSelected = true
            } else if (mSamecityAverBena!!.likeFlag == 1) {
                findViewById<ImageView>(R.id.liked).isSelected = false
            }
            if (mSamecityAverBena!!.collectionFlag == 0) {
                findViewById<ImageView>(R.id.iv_collect).isSelected = true
            } else if (mSamecityAverBena!!.collectionFlag == 1) {
                findViewById<ImageView>(R.id.iv_collect).isSelected = false
            }
            // type "0" marks a post with images; url holds one or more image URLs separated by
            // commas.
            if (mSamecityAverBena!!.type == "0") {
                findViewById<RecyclerView>(R.id.dynamic_Images).visibility = View.VISIBLE
                val photos: MutableList<String>
                val url: String = mSamecityAverBena!!.url
                photos = if (url.contains(",")) {
                    url.split(",").toMutableList()
                } else {
                    // 只有一张图片时
                    arrayListOf(url)
                }
                if (photos.isNotEmpty()) {
                    // Column count by image count: 1 gives 1, 2 gives 2, and anything else gives
                    // 3. For "a,b,c,d" this gives 4 photos in 3 columns.
                    val spanCount = when (photos.size) {
                        1 -> 1
                        6, 9 -> 3
                        2 -> 2
                        else -> 3
                    }
                    // A single image is shown large in iv_big_image with its own click handler
                    // instead of in the grid.
                    if (spanCount == 1) {
                        findViewById<ImageView>(R.id.iv_big_image).visibility = View.VISIBLE
                        GlideImageLoader.displayImage(
                            photos[0],
                            findViewById<ImageView>(R.id.iv_big_image)
                        )
                        findViewById<ImageView>(R.id.iv_big_image).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                this@DynamicDetailsActivity.photoGalleryLook(0, photos)
                            }
                        })
                    } else {
                        // Two or more images go into a grid, and taps on them reach onPhotoClick
                        // through feedAdapter.
                        findViewById<RecyclerView>(R.id.dynamic_Images).layoutManager = GridLayoutManager(this, spanCount)
                        feedAdapter = FeedPhotoAdapter(photos)
                        feedAdapter!!.setOnItemClickListener(this@DynamicDetailsActivity)
                        findViewById<RecyclerView>(R.id.dynamic_Images).adapter = feedAdapter
                    }
                } else {
                    findViewById<RecyclerView>(R.id.dynamic_Images).visibility = View.GONE
                }
            }
            if (mSamecityAverBena!!.likeFlag == 0) {
                findViewById<ImageView>(R.id.liked).isSelected = true
            } else if (mSamecityAverBena!!.likeFlag == 1) {
                findViewById<ImageView>(R.id.liked).isSelected = false
            }
            // The source label is shown only when fromDesc has text.
            if (!TextUtils.isEmpty(sameCityAdvertisingInfoBean.data.fromDesc)) {
                findViewById<SuperButton>(R.id.sb_from).text =
                    sameCityAdvertisingInfoBean.data.fromDesc
            } else {
                findViewById<SuperButton>(R.id.sb_from).visibility = View.GONE
            }
            // Hides the follow button when attentionFlag is 0. It is also hidden when the author's
            // userId equals the current user's id, which is parsed from Utils.getEasemodId() as an
            // Int.
            if (sameCityAdvertisingInfoBean.data!!.attentionFlag == 0 || Utils.getEasemodId()
                    .toInt() == sameCityAdvertisingInfoBean.data.userId) {
                findViewById<SuperButton>(R.id.txt_follow).visibility = View.GONE
            }
            findViewById<TextView>(R.id.comment_num).text = "评论 (${sameCityAdvertisingInfoBean.data!!.commentNum})"
            // A follow tap sends attention for the author with 0 as the second argument, and
            // attention() then hides the button.
            findViewById<SuperButton>(R.id.txt_follow).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    presenter.attention(sameCityAdvertisingInfoBean.data.userId, 0)
                }
            }
            )
        } else {
            // Any code other than 0 or -2 shows the server message and returns before the
            // deleted-post and circle checks.
            ToastUtil.showToastLong(sameCityAdvertisingInfoBean.message)
            return
        }
        // status 1 marks the post as deleted, and the dialog can't be dismissed by touching
        // outside it. The negative button dismisses it and closes the screen, while the positive
        // one only dismisses it. hideRightButton runs after show.
        if (sameCityAdvertisingInfoBean.data.status==1) {
            val dialog = BottomAlertDialog.Builder(this)
                .setMessage("该数据已被删除!")
                .setNegativeButtonClickListener { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .setPositiveButtonClickListener { dialog, which ->
                    dialog.dismiss()
                }
                .create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            dialog.hideRightButton()
        }
        // The circle name button is shown with the name when one is present, and hidden otherwise.
        if (TextUtils.isEmpty(sameCityAdvertisingInfoBean.data.circleName)){
            findViewById<SuperButton>(R.id.sb_circle_name).visibility=View.GONE
        }else{
            findViewById<SuperButton>(R.id.sb_circle_name).text=sameCityAdvertisingInfoBean.data.circleName
            findViewById<SuperButton>(R.id.sb_circle_name).visibility=View.VISIBLE
        }
    }
}
