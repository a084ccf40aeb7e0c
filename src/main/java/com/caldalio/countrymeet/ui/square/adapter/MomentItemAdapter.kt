/*
 * Binds a feed of moments (photo posts, video posts and express ad rows) into RecyclerView rows,
 * and sends like, follow and comment requests through a DynamicPresenter while serving as that
 * presenter's view. convert does the full bind for each view type, and convertPayloads handles
 * partial refreshes keyed "commend" and "like". The click entry points store the target data index
 * in mPosition (and the like direction in likeType) before calling the presenter. The result
 * callbacks likeOrUnlike and attention then read those fields to know which row to change, so a
 * new request overwrites the target of any request still pending. presenter is only assigned
 * inside convert, so likeClick and attentionuser need at least one row to have been bound first.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.tools.SpUtils
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.square.DislikeDialog
import com.caldalio.countrymeet.ui.video.CommentDialogFragment
import com.caldalio.countrymeet.ui.video.MomentItemVideo
import com.caldalio.countrymeet.widget.PileLayout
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
 * ownerHead switches every post row to a date-and-title header instead of the author header. The
 * list passed in becomes the adapter's backing data until setData replaces it.
 */
class MomentItemAdapter(
    var list: ArrayList<RecommendVideoBean.Data>,
    var context: Context,
    var ownerHead: Boolean = false
) : BaseMultiItemQuickAdapter<RecommendVideoBean.Data, BaseViewHolder>(list), DynamicContract.View {


    /**
     * Holds the last like or unlike request built by likeClick. It is never initialized before the
     * first likeClick call.
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    var loadView: View? = null
    /**
     * Data index (not adapter position) of the row targeted by the latest like or follow request.
     * The callbacks use it to locate that row.
     */
    var mPosition: Int = 0
    /**
     * Reassigned to a new DynamicPresenter on every convert call, so the most recently bound row's
     * pass provides the instance that later requests use.
     */
    lateinit var presenter: DynamicPresenter

    init {
        // Types 0 and 1 share the post layout, and type 3 uses the ad container. The item's own
        // item type decides which one is used.
        addItemType(0, R.layout.item_home_moment)
        addItemType(1, R.layout.item_home_moment)
        addItemType(3, R.layout.item_square_ad)

    }

    /**
     * Only payloads[0] is read, and it is cast to String, so any other payload type throws
     * ClassCastException. A refresh with no payload does nothing beyond the superclass call.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: RecommendVideoBean.Data?, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            when (payloads[0] as String) {
                "commend" -> {
                    val recyclerView = helper.getView<RecyclerView>(R.id.marquee_talks)
                    // Rebuilds the comment preview from the item's list, which sendCommend has
                    // already appended the new comment to.
                    recyclerView.adapter = CommentListAdapter(item!!.commentOutResList)
                    recyclerView.suppressLayout(true)
                    recyclerView.visibility = View.VISIBLE
                    // In this holder, setGone(id, true) makes the view visible and false hides it.
                    helper.setGone(R.id.txt_more_comment,true)
                }

                "like" -> {
                    val view =helper.getView<View>(R.id.liked)
                    // likeFlag 0 means the current user has liked the post, which shows the heart
                    // as selected.
                    view.isSelected = item != null && item.likeFlag == 0
                    // For example, likeNum 3 gives "等3次赞", and 0 or a negative count gives "0次赞".
                    helper.setText(R.id.dynamic_like_num, if (item!!.likeNum > 0) "等" + item.likeNum + "次赞" else "0次赞")
                    val pileLayout = helper.getView<PileLayout>(R.id.head_pile)
                    if (item.giveLikeHeaderList == null) {
                        item.giveLikeHeaderList = ArrayList()
                    }
                    // The current user's avatar is added to the liker pile after a like and
                    // removed after an unlike, so the pile updates without reloading from the
                    // server.
                    if (item.likeFlag == 0) {
                        item.giveLikeHeaderList.add(Utils.getUserHeadImage())
                    }
                    if (item.likeFlag != 0 && item.giveLikeHeaderList.contains(Utils.getUserHeadImage())) {
                        item.giveLikeHeaderList.remove(Utils.getUserHeadImage())
                    }
                    if (!item.giveLikeHeaderList.isEmpty()) {
                        pileLayout?.visibility = View.VISIBLE
                        pileLayout?.isRightToLeft = true
                        pileLayout?.urls = item.giveLikeHeaderList
                    }  else pileLayout?.visibility = View.GONE

                }


            }
        }

    }

    override fun convert(helper: BaseViewHolder,item: RecommendVideoBean.Data
    ) {

        presenter = DynamicPresenter(this)
        // Ad row. item.adList must hold at least one element, and its first element must be a
        // TTNativeExpressAd, or the cast or index throws.
        if (helper.itemViewType==3) {

            val contentview = helper.getView<FrameLayout>(R.id.cv_root)
            val bean = item.adList[0] as TTNativeExpressAd

            if (bean.getExpressAdView() != null) {
                // The ad view is attached only when it has no parent, because adding a view that
                // already has a parent throws IllegalStateException.
                if (bean.getExpressAdView()!!.parent == null) {
                    contentview.removeAllViews()
                    contentview.addView(bean.getExpressAdView())
                }
            }
            val words = bean.getFilterWords()
            // Without filter words no dislike dialog is attached, and the method returns early.
            if (words == null || words.isEmpty()) return
            val dislikeDialog = DislikeDialog(mContext, words)
            dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                override fun onItemClick(filterWord: FilterWord) {
                    Log.i("loadFeedAdInteraction", "广告被不喜欢了--->" + filterWord.name)
                    // Removes whatever row the holder currently occupies, using its live
                    // layoutPosition rather than the position it was bound at.
                    remove(helper.layoutPosition)
                }
            })
            bean.setDislikeDialog(dislikeDialog)
        } else {
            val images = helper.getView<RecyclerView>(R.id.photoRecyclerView)
            val videoPlayer = helper.getView<MomentItemVideo>(R.id.custom_jz_video)
            val flVideo = helper.getView<View>(R.id.ijkVideoView_ll)
            // Both media containers are hidden first so a recycled row does not keep the previous
            // post's photos or video. The type branch below then reveals one of them.
            images.visibility = View.GONE
            flVideo.visibility = View.GONE
            // Owner mode shows the day, the month text and the title in a date header, and hides
            // the author header.
            if (ownerHead) {
                helper.setGone(R.id.rl_header_type_one, true)
                helper.setGone(R.id.header, false)
                helper.setText(R.id.txt_owner_head_day, TimeUtils.timeStamp2Day(item.createAt))
                helper.setText(R.id.txt_owner_head_month, "日  " + TimeUtils.timeStamp2Persion(item.createAt))
                helper.setText(R.id.txt_owner_head_title, item.title)
            } else {
                helper.setGone(R.id.rl_header_type_one, false)
                helper.setGone(R.id.header, true)
            }
            if (TextUtils.isEmpty(item.circleName)) {
                helper.setGone(R.id.square_circle, false)
            } else {
                helper.setGone(R.id.square_circle, true)
            }
            helper.setText(R.id.square_circle, item.circleName)
            val reviewRecycleView = helper.getView<RecyclerView>(R.id.marquee_talks)
            val pileLayout = helper.getView<PileLayout>(R.id.head_pile)
            // A null or empty comment list hides both the preview and the more-comments link.
            if (item.commentOutResList == null || item.commentOutResList.isEmpty()) {
                helper.setGone(R.id.txt_more_comment, false)
                reviewRecycleView.visibility = View.GONE
            } else {
                helper.setGone(R.id.txt_more_comment, true)
                reviewRecycleView.visibility = View.VISIBLE
                reviewRecycleView.adapter = CommentListAdapter(item.commentOutResList)
                reviewRecycleView.suppressLayout(true)
                val moreHeaders = item.commentOutResList.flatMap { listOf(it.header) }
                // The comment dialog opens only when the adapter's context is an
                // AppCompatActivity, because it needs a support FragmentManager. With any other
                // context the click does nothing.
                helper.getView<View>(R.id.txt_more_comment).setOnClickListener {
                    if (context is AppCompatActivity) {
                        CommentDialogFragment.newInstance(item, null).apply {
                            setContext(this@MomentItemAdapter.context)
                        }.show((context as AppCompatActivity).supportFragmentManager, "dialog")
                    }
                }
            }

            if (item.giveLikeHeaderList == null || item.giveLikeHeaderList.isEmpty()) pileLayout?.visibility = View.GONE
            else {
                pileLayout?.visibility = View.VISIBLE
                pileLayout?.isRightToLeft = true
                pileLayout?.urls = item.giveLikeHeaderList
            }

            helper.setText(R.id.user_name, item.displayName())
            // sex 1 selects sex_nv_v3, and any other value selects sex_nan.
            helper.setImageResource(R.id.iv_user_sex, if (item.sex == 1) R.mipmap.sex_nv_v3 else R.mipmap.sex_nan)
            GlideImageLoader.displayHeader(item.header, helper.getView(R.id.user_pic))

            helper.setText(R.id.send_time, TimeUtils.timeStamp2Date(item.createAt))
            if (StringUtil.isEmpty(item.title)) {
                helper.setGone(R.id.moment_content, false)
            } else {
                helper.setGone(R.id.moment_content, true)
                helper.setText(R.id.moment_content, item.title)
            }

            helper.setText(R.id.dynamic_like_num, if (item.likeNum > 0) "等" + item.likeNum + "次赞" else "0次赞")
            // An empty address first falls back to the no_address string, but the next line hides
            // the view in that case.
            helper.setText(R.id.dynamic_title_location, if (TextUtils.isEmpty(item.createAddress)) mContext.getString(R.string.no_address) else item.createAddress)
            helper.setGone(R.id.dynamic_title_location, !TextUtils.isEmpty(item.createAddress))
            val likeIcon = helper.getView<View>(R.id.liked)
            likeIcon.isSelected = item.likeFlag == 0

            // The follow button shows only when attentionFlag is non-zero and the author is not
            // the current user. Integer.parseInt throws NumberFormatException if
            // Utils.getEasemodId() is not numeric.
            helper.setGone(R.id.dynamic_focus, item.attentionFlag != 0 && Integer.parseInt(Utils.getEasemodId()) != item.userId)

            // These child views report taps to the adapter's item-child click listener, which is
            // expected to call likeClick, attentionuser, jumpToUserHomePage and the other
            // handlers.
            helper.addOnClickListener(R.id.ll_send_comment)
            helper.addOnClickListener(R.id.dynamic_title_location)
            helper.addOnClickListener(R.id.send_time)
            helper.addOnClickListener(R.id.user_name)
            helper.addOnClickListener(R.id.user_pic)
            helper.addOnClickListener(R.id.liked)
            helper.addOnClickListener(R.id.dynamic_focus)
            helper.addOnClickListener(R.id.iv_more)
            helper.addOnClickListener(R.id.ll_share)

            // Type "0" is a photo post whose url holds one or more comma-separated image URLs.
            if (item.type == "0") {
                //相册
                images.visibility = View.VISIBLE
                val photos: List<String> = if (item.url.contains(",")) {
                    item.url.split(",")
                } else {
                    ArrayList<String>().apply { add(item.url) }
                }
                if (!photos.isEmpty()) {
                    // Column count: 1 photo gives 1 column, 2 photos give 2, and any other count
                    // gives 3. For example, 4 photos give 3 columns over two rows.
                    var spanCont = when (photos.size) {
                        1 -> 1
                        6, 9 -> 3
                        2 -> 2
                        else -> 3
                    }
                    // A single photo gets a fixed 227dp-high grid, while several photos wrap their
                    // content.
                    if (photos.size >= 2) {
                        val params = images.layoutParams
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        images.layoutParams = params
                    } else {
                        val params = images.layoutParams
                        params.height = DisplayUtils.dp2px(mContext, 227f)
                        images.layoutParams = params
                    }
                    images.layoutManager = GridLayoutManager(mContext, spanCont)
                    val adapter = FeedPhotoAdapter(photos)
                    adapter.setOnItemClickListener { position ->
                        mContext.photoGalleryLook(position, photos)
                    }
                    images.adapter = adapter
                    images.isNestedScrollingEnabled = false
                }
            } else if (item.type == "1") {
                //视频
                flVideo.visibility = View.VISIBLE
                videoPlayer.setUp(item.url, "")
                videoPlayer.thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideImageLoader.displayImage(item.url + Utils.VIDEO_PIC, videoPlayer.thumbImageView)
                // The full-screen button forwards its tap to the row's container view, so whatever
                // click handling that view has runs instead.
                videoPlayer.fullscreenButton.setOnClickListener {
                    helper.getView<View>(R.id.container).performClick()
                }
                val ivVoice = helper.getView<ImageView>(R.id.iv_voice)
                // The "mute" preference is shared by every video row and defaults to false,
                // meaning sound is on.
                helper.setImageResource(R.id.iv_voice, if (SpUtils.getBoolean(mContext, "mute", false)) R.mipmap.ic_video_not_voice else R.mipmap.ic_video_has_voice)
                ivVoice.setOnClickListener {
                    // Tapping flips the stored flag, then updates the icon and the player so all
                    // three agree.
                    val mute = !SpUtils.getBoolean(mContext, "mute", false)
                    SpUtils.setBoolean(mContext, "mute", mute)
                    ivVoice.setImageResource(if (mute) R.mipmap.ic_video_not_voice else R.mipmap.ic_video_has_voice)
                    videoPlayer.setMute(mute)
                }
            } else if (item.type == "2") {
            }
        }

    }

    /**
     * The contract callbacks from here down to getDynamicInfo that have empty bodies ignore their
     * results. isActive always reports true.
     */
    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {

    }

    override fun isActive(): Boolean {
        return true
    }

    override fun showLoadingDialog(b: Boolean) {

    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {
    }

    override fun initView() {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun add(bean: ResponseBean?) {

    }

    /**
     * A null bean throws. On code 0, likeType decides the update: 0 sets likeFlag to 0 and adds
     * one to likeNum, and 1 sets likeFlag to 1 and subtracts one only while likeNum is above 0.
     * Any other code changes nothing and shows no toast.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {


        if (bean!!.code == 0) {
            when(likeType) {
                0 -> {

                        ToastUtil.showToastShort("点赞成功")
                        mData[mPosition].likeFlag = 0
                        mData[mPosition].likeNum+=1


                }
                1 ->{
                    ToastUtil.showToastShort("取消点赞成功")
                    mData[mPosition].likeFlag = 1
                    if (mData[mPosition].likeNum>0)
                    mData[mPosition].likeNum-=1
                }
            }
            // Sends a "like" payload refresh for the data index, so convertPayloads redraws only
            // the heart, the count and the liker pile.
            updateItem(mPosition, "like")
        }
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {

    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {
    }


    override fun addComment(bean: ResponseBean?) {
        // The comment is already shown locally by sendCommend, so this only confirms success. No
        // callback here reverts the preview when the request fails.
        ToastUtil.showToastShort("添加评论成功!")
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }

    override fun delComment(bean: ResponseBean?) {

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

    }

    /**
     * position is a data index and is kept in mPosition for the attention callback.
     */
    fun attentionuser(attentionUserId: Int, type: Int, position: Int) {
        mPosition = position
        presenter.attention(attentionUserId, type)
    }

    /**
     * Every row by the same author as mData[mPosition] is marked as followed (attentionFlag 0),
     * which hides its follow button on rebind. Because notifyItemChanged takes adapter positions,
     * headerLayoutCount is added: with one header, data index 2 refreshes adapter position 3.
     */
    override fun attention(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("关注成功")
            val size = mData.size
            for (i in 0 until size) {
                if (mData[i].userId == mData[mPosition].userId) {
                    mData[i].attentionFlag = 0
                    updateItem(i + headerLayoutCount)
                }
            }
        }
    }

    override fun collect(bean: ResponseBean?) {
        // A null bean throws. Any non-zero code shows the failure toast.
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
        } else {
            ToastUtil.showToastShort("收藏失败")
        }
    }

    override fun delCollection(bean: ResponseBean?) {
    }

    // 0 = like request pending, 1 = unlike request pending
    var likeType = -1

    /**
     * likeFlag 1 (not liked) sends request type 0 (like), and likeFlag 0 sends type 1 (unlike).
     * Any other flag leaves likeType and bean1 unchanged before the presenter call.
     */
    fun likeClick(feed: RecommendVideoBean.Data, position: Int) {
        mPosition = position
        if (feed.likeFlag == 1) {
            likeType = 0
            bean1  = LikeOrUnLikeRequestBean(0, feed.itemId(), feed.itemType())
        } else if (feed.likeFlag == 0) {
            likeType = 1
            bean1  = LikeOrUnLikeRequestBean(1, feed.itemId(), feed.itemType())
        }

        presenter.likeOrUnlike(bean1)
    }

    fun sendCommend(feed: RecommendVideoBean.Data, content: String, position: Int) {
        // The comment is added locally first and commentNum is incremented before the request is
        // sent, so the preview updates immediately whatever the server returns. commentOutResList
        // must be non-null here.
        val addCommentRequestBean = AddCommentRequestBean(content, CommonString.getID(feed.dynamicId, feed.sameCityAdvertisingId), CommonString.getType(feed.dynamicId, feed.sameCityAdvertisingId))
        feed.commentOutResList.add(RecommendVideoBean.Data.CommentOutResList(0, 0L,0,  Utils.getUserName(), Utils.getUserHeader(),  Utils.getUserSex(),content))
        feed.commentNum = feed.commentNum+1
        feed.commentNum = feed.commentNum
        updateItem((position ?: 0), "commend")
        presenter.addComment(addCommentRequestBean)
    }


    /**
     * Full rebind. position is an adapter position, so callers add the header count themselves.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Payload refresh via refreshNotifyItemChanged, which takes a data index and adds the header
     * count itself before notifying.
     */
    fun updateItem(position: Int, payload: String) {
        refreshNotifyItemChanged(position, payload)
    }

    fun setData(data: List<RecommendVideoBean.Data>) {
        // data must actually be an ArrayList or the cast throws ClassCastException. The adapter
        // keeps that same list object as its data, and the constructor's list property still
        // points to the old list.
        mData = data as ArrayList<RecommendVideoBean.Data>
        notifyDataSetChanged()
    }

    fun jumpToUserHomePage(position: Int) {
        // position indexes the adapter's data, not the adapter positions that include headers. The
        // author's userId travels as the "userId" extra.
        context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId", getData()[position]!!.userId))
    }

}
