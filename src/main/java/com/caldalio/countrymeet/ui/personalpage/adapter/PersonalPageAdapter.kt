/*
 * Binds personal-page moment cards. Each bind sets the date, title, address and like state, then
 * shows a picture grid or a video player depending on the item type, plus a scrolling comment
 * strip. The adapter is also its own DynamicContract.View. likeClick sends a like or unlike
 * request through the presenter, and likeOrUnlike applies the reply to the row saved in mPosition,
 * then refreshes it with a "like" payload. sendCommend adds the comment locally and refreshes with
 * a "commend" payload before posting it. convertPayloads handles both payloads without a full
 * rebind. presenter is created in convert, so some row must be bound before likeClick or
 * sendCommend runs.
 */
package com.caldalio.countrymeet.ui.personalpage.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.tools.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.square.adapter.MarqueeTalkAdapter
import com.caldalio.countrymeet.ui.video.MomentItemVideo
import com.caldalio.countrymeet.widget.VerticalScrollLayout
import com.cyrotor.kdd.model.AddCommentRequestBean
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DynamicDetailBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.adapter.FeedPhotoAdapter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.DisplayUtils
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

/**
 * When showMoreIcon is true, iv_more is visible on every row; otherwise it is gone.
 */
class PersonalPageAdapter(data: List<RecommendVideoBean.Data>, private val showMoreIcon: Boolean = false)
    : BaseQuickAdapter<RecommendVideoBean.Data, BaseViewHolder>(R.layout.item_moment_all, data), DynamicContract.View {
    /**
     * Holds the request last built by likeClick and passed to the presenter.
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    /**
     * Adapter position of the last tapped like button, read when the like reply arrives. There is
     * only one slot, so the reply updates whichever row was tapped last.
     */
    private var mPosition:Int = 0
    lateinit var presenter: DynamicPresenter
    /**
     * 0 means the pending request is a like and 1 an unlike. The initial -1 matches neither
     * branch, so likeOrUnlike changes no data for it.
     */
    var likeType: Int = -1
    /**
     * Reads only the first payload. "like" refreshes the heart and counts. "commend" rebuilds the
     * comment strip with a fresh adapter from commentOutResList and shows the more-comments link.
     * Any other string changes nothing.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: RecommendVideoBean.Data?, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            val s = payloads[0] as String
            when (s) {
                "like" -> {
                    // likeFlag 0 means the user has liked the item, so the heart is shown
                    // selected.
                    helper.getView<View>(R.id.liked).setSelected(item != null && item.likeFlag == 0)
                    helper.setText(R.id.txt_comment_num, item?.getCommentNumAndLikeNum())
                }
                "commend" -> {
                    helper.setText(R.id.txt_comment_num, item?.getCommentNumAndLikeNum())
                    val marqueeTalks = helper.getView<VerticalScrollLayout>(R.id.marquee_talks)
                    val adapter = MarqueeTalkAdapter()
                    marqueeTalks!!.setAdapter(adapter)
                    adapter.setList(item?.commentOutResList)
                    helper.setGone(R.id.txt_more_comment, true)
                    marqueeTalks.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Full bind of one card. It runs on first display and whenever a recycled holder is reused for
     * another item.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.Data) {

        // A new presenter is created on every bind and replaces the previous one, so later like
        // and comment calls go through the most recent one.
        presenter = DynamicPresenter(this@PersonalPageAdapter)
        val rv_pictures = helper.getView<RecyclerView>(R.id.rv_pictures)
        val dynamicImage = helper.getView<View>(R.id.dynamic_Image)
        val videoView = helper.getView<MomentItemVideo>(R.id.item_video_view)
        val videoContainer = helper.getView<View>(R.id.fl_video)
        val marqueeTalks = helper.getView<VerticalScrollLayout>(R.id.marquee_talks)
        helper.setGone(R.id.iv_more, showMoreIcon)
        helper.setText(R.id.month, TimeUtils.timeStamp2Persion(item.createAt))
        helper.setText(R.id.day, TimeUtils.timeStamp2Day(item.createAt))
        helper.getView<View>(R.id.title).visibility = if (StringUtil.isEmpty(item.title)) View.GONE else {
            helper.setText(R.id.title, item.title)
            View.VISIBLE
        }
        // Falls back to the no_address string when createAddress is null or empty.
        helper.setText(R.id.dynamic_title_location, if (TextUtils.isEmpty(item.createAddress)) mContext.getString(R.string.no_address) else item.createAddress)

        helper.getView<View>(R.id.liked).setSelected(item.likeFlag == 0)
        helper.setText(R.id.txt_comment_num, item.getCommentNumAndLikeNum())
        // These child clicks are reported through the adapter's item-child click listener, which
        // the host sets.
        helper.addOnClickListener(R.id.ll_send_comment)
        helper.addOnClickListener(R.id.txt_inform)
        helper.addOnClickListener(R.id.iv_more)
        helper.addOnClickListener(R.id.container)
            // Like taps are handled here rather than by the host. layoutPosition is read at tap
            // time because the row may have moved since it was bound.
            helper.getView<View>(R.id.liked).setOnClickListener {
                mPosition = helper.layoutPosition
                likeClick(item)
            }
        // Holders are recycled, so all three media containers are hidden first and the branches
        // below reopen only the one they need. Type "2" or any other type therefore shows no
        // media.
        rv_pictures.setVisibility(View.GONE)
        dynamicImage.setVisibility(View.GONE)
        videoContainer.setVisibility(View.GONE)
        // Items whose hometown is the ad marker hide the comment strip, the more-comments link and
        // the source row.
        if (item.hometown == "广告") {
        //广告
            helper.setGone(R.id.txt_more_comment, false)
            marqueeTalks.setVisibility(View.GONE)
            helper.setGone(R.id.ll_from_channel, false)
        } else {
            // The comment strip appears only when there is at least one comment; otherwise it and
            // the more-comments link are hidden.
            if (item.commentOutResList != null && !item.commentOutResList.isEmpty()) {
                val adapter = MarqueeTalkAdapter()
                marqueeTalks!!.setAdapter(adapter)
                adapter.setList(item.commentOutResList)
                helper.setGone(R.id.txt_more_comment, true)
                marqueeTalks.setVisibility(View.VISIBLE)
            } else {
                helper.setGone(R.id.txt_more_comment, false)
                marqueeTalks.setVisibility(View.GONE)
            }
            helper.setText(R.id.dynamic_from_city, item.fromDesc)
            // The source row is shown only when fromDesc is non-empty.
            helper.setGone(R.id.ll_from_channel, !TextUtils.isEmpty(item.fromDesc))
            if (item.type == "0") {
                rv_pictures.setVisibility(View.VISIBLE)

                // url holds comma-separated picture addresses: "a.jpg,b.jpg,c.jpg" gives three
                // entries, and a url without a comma becomes a one-element list.
                val pictures: List<String> = if (item.url.contains(",")) {
                    listOf(*item.url.split(",").toTypedArray())
                } else {
                    java.util.ArrayList(listOf(item.url))
                }
                if (!pictures.isEmpty()) {
                    val pictureSize = pictures.size
                    // Columns by picture count: 1 gives 1, 2 gives 2, and every other count keeps
                    // the default 3, including 4, 5, 6 and 9.
                    var spanCount = 3
                    if (pictureSize == 1) {
                        spanCount = 1
                    } else {
                        if (pictureSize == 6 || pictureSize == 9) {
                            spanCount = 3
                        } else if (pictureSize == 2) {
                            spanCount = 2
                        }
                    }
                    // A single picture gets a fixed 227dp-high area; two or more let the grid wrap
                    // its content.
                    if (pictureSize >= 2) {
                        val params = rv_pictures.getLayoutParams()
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        rv_pictures.setLayoutParams(params)
                    } else {
                        val params = rv_pictures.getLayoutParams()
                        params.height = DisplayUtils.dp2px(mContext, 227F)
                        rv_pictures.setLayoutParams(params)
                    }
                    // Turning off nested scrolling keeps the grid from scrolling on its own inside
                    // the outer list.
                    rv_pictures.setNestedScrollingEnabled(false)
                    rv_pictures.setLayoutManager(GridLayoutManager(mContext, spanCount))
                    val pictureAdapter = FeedPhotoAdapter(pictures)
                    pictureAdapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                        override fun onPhotoClick(position: Int) {
                            // Opens the gallery at the tapped index with the full picture list.
                            mContext.photoGalleryLook(position, pictures)
                        }
                    })
                    rv_pictures.setAdapter(pictureAdapter)
                }
            } else if (item.type == "1") {
                //视频
                videoContainer.setVisibility(View.VISIBLE)
                videoView!!.setUp(item.url, "")
                val thumbImageView = videoView.thumbImageView
                thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                // The thumbnail address is the video URL with Utils.VIDEO_PIC appended.
                GlideImageLoader.displayImage(item.url + Utils.VIDEO_PIC, videoView.thumbImageView)
                // full screen button opens the item like a click on the whole card
                videoView.fullscreenButton.setOnClickListener(View.OnClickListener {
                    // The full-screen button clicks the card container, so the host receives the
                    // same child-click event as a tap on the card.
                    val container = helper.getView<View>(R.id.container)
                    container!!.performClick()
                })
                val ivVoice = helper.getView<ImageView>(R.id.iv_voice)
                // Mute is one stored preference under the key "mute", defaulting to false and
                // shared by every video row.
                helper.setImageResource(R.id.iv_voice, if (SpUtils.getBoolean(mContext, "mute", false)) R.mipmap.ic_video_not_voice else R.mipmap.ic_video_has_voice)
                ivVoice!!.setOnClickListener {
                    // Flips the stored value, then updates this row's icon and player. Other rows
                    // pick up the new value on their next bind.
                    val mute = !SpUtils.getBoolean(mContext, "mute", false)
                    SpUtils.setBoolean(mContext, "mute", mute)
                    ivVoice.setImageResource(if (mute) R.mipmap.ic_video_not_voice else R.mipmap.ic_video_has_voice)
                    videoView.setMute(mute)
                }
            } else if (item.type == "2") {
                //长文
            }
        }
    }

    /**
     * 创建评论
     */
    fun sendCommend(feed: RecommendVideoBean.Data, content: String, position: Int) {
        // CommonString derives the target id and type from dynamicId and sameCityAdvertisingId, so
        // the request addresses either a dynamic or an ad.
        val advertisingId: Int = CommonString.getID(feed.dynamicId, feed.sameCityAdvertisingId)
        val type: Int = CommonString.getType(feed.dynamicId, feed.sameCityAdvertisingId)
        val bean = AddCommentRequestBean(content, advertisingId, type)
        // Creates the list when it is null, so the first comment on an item can be appended.
        if (feed.commentOutResList == null) {
            feed.commentOutResList = java.util.ArrayList()
        }
        // Adds the comment locally with the current user's name, avatar and sex, so it shows
        // before the server replies.
        feed.commentOutResList.add(RecommendVideoBean.Data.CommentOutResList(0, 0, 0,
                Utils.getUserName(), Utils.getUserHeader(), Utils.getUserSex(), content))
        feed.commentNum = feed.commentNum + 1
        feed.commentNum = feed.commentNum
        // position must be the adapter position of feed, because the "commend" payload rebinds
        // that row from its item.
        notifyItemChanged(position, "commend")
        presenter.addComment(bean)
    }

    /**
     * 点赞点击事件
     */
    fun likeClick(feed: RecommendVideoBean.Data) {
        Log.e("TAG", "====liked===")
        // likeFlag 1 (not liked) sends action 0, a like; likeFlag 0 (liked) sends action 1, an
        // unlike. likeType records which one so the reply can be applied.
        if (feed.likeFlag == 1) {
            likeType = 0
            bean1 = LikeOrUnLikeRequestBean(0, feed.itemId(), feed.itemType())
        } else if (feed.likeFlag == 0) {
            likeType = 1
            bean1 = LikeOrUnLikeRequestBean(1, feed.itemId(), feed.itemType())
        }
        presenter.likeOrUnlike(bean1)
    }

    override fun isActive(): Boolean {

        TODO("not implemented")
    }

    override fun showLoadingDialog(LoadingDialog: Boolean) {

    }

    override fun initView() {

    }

    override fun showLoadingDialog(LoadingDialog: Boolean, msg: String?) {

    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    override fun collect(bean: ResponseBean?) {

    }

    override fun attention(bean: ResponseBean?) {

    }

    /**
     * Data changes only when code is 0. Example: likeNum 3 with likeType 0 becomes 4 with likeFlag
     * 0. An unlike lowers the count only while it is above zero, so it never goes negative.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            if (likeType == 0) {
                ToastUtil.showToastShort("点赞成功")
                mData[mPosition].likeFlag = 0
                mData[mPosition].likeNum = mData[mPosition].likeNum + 1
            } else if (likeType == 1) {
                ToastUtil.showToastShort("取消点赞成功")
                mData[mPosition].likeFlag = 1
                if (mData[mPosition].likeNum > 0)
                    mData[mPosition].likeNum = mData[mPosition].likeNum - 1
            }
            // Uses the "like" payload so only the heart and count text are redrawn.
            notifyItemChanged(mPosition, "like")
        }
    }

    override fun add(bean: ResponseBean?) {

    }

    override fun delComment(bean: ResponseBean?) {

    }

    override fun addComment(bean: ResponseBean?) {

    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {

    }

    override fun delCollection(bean: ResponseBean?) {

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {

    }

    override fun addCommentReply(responseBean: ResponseBean?) {

    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }
    /**
     * Replaces the list reference outright and redraws all rows. addData later appends to this
     * same list, so it must be mutable.
     */
    fun setData(data: java.util.ArrayList<RecommendVideoBean.Data>) {
        mData = data
        notifyDataSetChanged()
    }

    fun addData(data: java.util.ArrayList<RecommendVideoBean.Data>) {
        // Appends to the current list and then refreshes every row, not just the new range.
        mData!!.addAll(data)
        notifyDataSetChanged()
    }
}
