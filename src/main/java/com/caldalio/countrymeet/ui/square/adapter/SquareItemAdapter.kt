/*
 * Feeds a RecyclerView with recommended posts, an optional header view at position 0 and a
 * load-more footer at the end, and also serves as the view for a DynamicPresenter that handles
 * likes, follows and comments. onCreateViewHolder sends every tappable view of a row to this
 * adapter's onClick. onClick reads the Int tag set in DynamicHolder.bindItem, stores it in
 * mPosition and hands the row to the OnItemListener. The listener's owner then calls likeClick,
 * attentionuser or sendCommend. The presenter answers through likeOrUnlike, attention and
 * addComment, which update mList and refresh single rows with the string payloads "like" or
 * "commend". Positions are adapter positions, so onClick, likeOrUnlike, attention and
 * getRealPosition subtract one from them when a header is set.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.common.StringUtils
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.video.MomentItemVideo
import com.caldalio.countrymeet.widget.VerticalScrollLayout
import com.cyrotor.kdd.config.Config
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
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

class SquareItemAdapter(var mList: ArrayList<RecommendVideoBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicContract.View, View.OnClickListener {


    /**
     * Holds the feed most recently bound by any DynamicHolder. Every bindItem call overwrites it,
     * so it reflects only the last row bound, not a particular row.
     */
    private var mFeed :RecommendVideoBean.Data?=null

    /**
     * Both special view types are negative, so they cannot collide with the position-based types
     * that getItemViewType returns for data rows.
     */
    private val TYPE_FOOTER = -1 // 说明是带有Footer的
    val TYPE_HEADER = -2 // 说明是带有Header的
    private var mHeadView: View? = null
    lateinit var itemView: View;
    /**
     * Set only through setCollectType.
     */
    var type: Int = -1;//判断是否是收藏
    var config = PlayerConfig.Builder()
        .setLooping()
        .build()

    fun setCollectType(msg: Int) {
        type = msg
    }


    /**
     * The footer row is always counted and the header only when set. For example, 5 posts with a
     * header give 7 rows: header at 0, posts at 1 to 5 and the footer at 6.
     */
    override fun getItemCount(): Int {
        return if (mHeadView == null) {
            mList.size + 1
        } else {
            mList.size + 1 + 1
        }
    }

    /**
     * Indexes mList with the adapter position as given, with no header offset.
     */
    override fun getItemId(position: Int): Long {
        return mList[position].hashCode().toLong()
    }


    /**
     * The footer check runs first, so with no data and no header the only row, position 0, is the
     * footer. Every data row gets its own view type equal to its position, so RecyclerView only
     * reuses a holder for the same position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            TYPE_FOOTER
        } else if (mHeadView != null && position == 0) {
            TYPE_HEADER
        } else {
            position
        }
    }

    /**
     * Refreshes position 0. With a header set, that position now maps to the header row.
     */
    fun setHeadView(headView: View) {
        mHeadView = headView

        notifyItemChanged(0)
    }

    /**
     * Converts a holder's layout position into an mList index. For example, with a header, layout
     * position 3 is mList[2].
     */
    fun getRealPosition(holder: RecyclerView.ViewHolder): Int {
        val position = holder.layoutPosition
        return if (mHeadView == null) position else position - 1
    }

    val width = 960
    val height = 540
    /**
     * Replaced by a fresh DynamicPresenter on every onCreateViewHolder call. likeClick,
     * attentionuser and sendCommend need at least one holder to have been created before they can
     * use it.
     */
    lateinit var presenter: DynamicPresenter;
    /**
     * Records which request was last sent: 0 for a like, 1 for an unlike. likeOrUnlike reads it to
     * decide how to update the row.
     */
    var likeType = -1;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        presenter = DynamicPresenter(this)
        if (viewType === TYPE_FOOTER) {
            // The footer view and its holder are kept so that updateLoadStatus, setData and
            // addData can change the load-more state later.
            loadView = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(loadView!!)
            return mLoadMoreViewHolder!!
        } else if (viewType === TYPE_HEADER) {
            return HeaderHolder(mHeadView!!)
        }
        // Each clickable child below shares this adapter as its listener. The row they belong to
        // is only known through the position tag that bindItem sets on them.
        val itemView= View.inflate(parent.context, R.layout.item_user_dynamic_video, null)

        val container= itemView.findViewById<LinearLayout>(R.id.container);
        container.setOnClickListener(this)
        val dynamic_user_name=itemView.findViewById<TextView>(R.id.dynamic_user_name);
        dynamic_user_name.setOnClickListener(this)
        val user_pic=itemView.findViewById<LinearLayout>(R.id.user_pic);
        user_pic.setOnClickListener(this)
        val liked=itemView.findViewById<ImageView>(R.id.liked);
        liked.setOnClickListener(this)
        val share=itemView.findViewById<ImageView>(R.id.share);
        share.setOnClickListener(this)
        val more_icon=itemView.findViewById<ImageView>(R.id.more_icon);
        more_icon.setOnClickListener(this)
        val dynamic_focus=itemView.findViewById<Button>(R.id.dynamic_focus);
        dynamic_focus.setOnClickListener(this)
        val ijkVideoView_ll=itemView.findViewById<FrameLayout>(R.id.ijkVideoView_ll);
        ijkVideoView_ll.setOnClickListener(this)
        val txt_comment=itemView.findViewById<LinearLayout>(R.id.txt_comment);
        txt_comment.setOnClickListener(this)
        // Tags the row's root view with its view type. For data rows this is the position, because
        // of getItemViewType.
        itemView.setTag(viewType)
        mDynamicViewHolder = DynamicHolder(itemView)
        return mDynamicViewHolder!!
    }

    /** 点赞 */
    fun likeClick(feed: RecommendVideoBean.Data) {
        Log.e("TAG", "====liked===")
        // likeFlag 1 means the post is not yet liked, so a like request is built with 0; likeFlag
        // 0 builds an unlike request with 1. The id and type come from CommonString using the
        // dynamic or same-city-ad id.
        if (feed.likeFlag==1) {
            likeType = 0;

            bean1 = LikeOrUnLikeRequestBean(
                0,
                CommonString.getID(feed.dynamicId, feed.sameCityAdvertisingId),
                CommonString.getType(feed.dynamicId, feed.sameCityAdvertisingId)
            )
        } else if (feed.likeFlag==0) {
            likeType = 1;
            bean1 = LikeOrUnLikeRequestBean(
                1,
                CommonString.getID(feed.dynamicId, feed.sameCityAdvertisingId),
                CommonString.getType(feed.dynamicId, feed.sameCityAdvertisingId)
            )
        }

        // The reply arrives in likeOrUnlike. That method updates the row at mPosition, not this
        // feed, so onClick must have recorded the tapped row first.
        presenter.likeOrUnlike(bean1)
    }

    /**
     * Runs when the presenter reports the like result. Only code 0 changes state.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG", "===likeOrUnlike==")
        if (bean!!.code == 0) {
            // mPosition is an adapter position; the header offset turns it into a list index. For
            // example, a tap at position 3 with a header updates mList[2].
            val index = if (mHeadView == null) mPosition else mPosition - 1
            if (likeType == 0) {
                ToastUtil.showToastShort("点赞成功")
                // A successful like sets likeFlag to 0 and adds one to likeNum. For example, 4
                // likes become 5.
                mList[index].likeFlag = 0//点赞
                mList[index].likeNum = mList[index].likeNum + 1
            } else if (likeType == 1) {
                ToastUtil.showToastShort("取消点赞成功")
                mList[index].likeFlag = 1//未点赞
                // Keeps the count from dropping below zero on unlike.
                if (mList[index].likeNum > 0)
                    mList[index].likeNum = mList[index].likeNum - 1
            }
            // The "like" payload makes onBindViewHolder refresh only the like icon and the count
            // text of this row.
            notifyItemChanged(mPosition!!, "like")
        }

    }

    /** 关注 */
    fun attentionuser(attentionUserId: Int,type:Int) {
        Log.e("TAG", "====liked===")
        // The reply arrives in attention, which again uses mPosition to find which user was
        // followed.
        presenter.attention(attentionUserId,type)
    }

    /**
     * On success, marks every row by the same author as followed, not just the tapped one.
     */
    override fun attention(bean: ResponseBean?) {
        Log.e("TAG", "===attention==")

        if (bean!!.code == 0) {
            ToastUtil.showToastShort("关注成功")
            val index = if (mHeadView == null) mPosition else mPosition - 1
            // Compares each row's userId with the followed row's and refreshes each match at its
            // adapter position. For example, with a header, matches at list indices 1 and 4
            // refresh positions 2 and 5.
            for (i in 0 until mList!!.size) {
                if (Integer.valueOf(mList[i].userId).equals(Integer.valueOf(mList[index].userId))) {
                    mList[i].attentionFlag = 0//已关注
                    notifyItemChanged(if (mHeadView == null) i else i + 1)
                }
            }
        }
    }


    override fun addCommentReply(responseBean: ResponseBean?) {

    }

    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * Runs on the presenter's reply. The comment has already been added locally by sendCommend.
     */
    override fun addComment(bean: ResponseBean?) {
        ToastUtil.showToastShort("添加评论成功!")
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * Only shows a success or failure toast; no row state changes here.
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")

        } else {
            ToastUtil.showToastShort("收藏失败")
        }
    }

    override fun delCollection(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
        TODO("not implemented")
    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun initView() {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    /**
     * Always reports the view as active to the presenter.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun showLoadingDialog(b: Boolean) {

    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {

    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {

    }


    /**
     * RecyclerView calls the payload overload below. Its super call lands here, which does
     * nothing, so all binding happens in that overload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full bind. Otherwise only the first payload string is read
        // and a partial update is done.
        if (payloads.isEmpty()) {
            //payloads为空执行全部绑定
            if (holder is LoadMoreViewHolder) {
                //设置 FooterView 的值
                if (itemCount > Config.PAGESIZE) {
                    holder.bindItem(1)
                } else {

                    holder.bindItem(3)
                }
            } else {
                // The header view is supplied fully built by setHeadView and needs no binding.
                if (getItemViewType(position) === TYPE_HEADER) {

                    return

                }
                (holder as DynamicHolder).run {
                    Log.e("TAG", "==onBindViewHolder==")
                    // getRealPosition removes the header offset, while bindItem receives the
                    // adapter position so the views can be tagged for onClick.
                    if (mList[getRealPosition(holder!!)] != null)
                        holder.bindItem(mList[getRealPosition(holder!!)], position)

                }

            }
        } else {
            //payloads 不为空执行局部绑定
            when (payloads[0] as String) {
                "like" -> {
                    // Reads the already-updated list entry. likeFlag 0 shows the icon as selected
                    // and 1 as unselected.
                    val data = mList[getRealPosition(holder!!)]

                    (holder as DynamicHolder).run {
                        if (data.likeFlag == 0) {
                            liked!!.isSelected = true
                        } else if (data.likeFlag == 1) {
                            liked!!.isSelected = false
                        }
                        dynamic_other_comment_num!!.text =
                            StringUtils.getLickAndTalk(data.commentNum, data.likeNum)
                    }
                }

                "collect" -> {}
                "commend" -> {
                    // Rebuilds the comment marquee from the feed's current comment list. This
                    // includes the comment that sendCommend just appended.
                    val data = mList[getRealPosition(holder!!)]
                    (holder as DynamicHolder).run {
                        val adapter = MarqueeTalkAdapter()
                        marquee_talks!!.setAdapter(adapter)
                        marquee_talks!!.setVisibility(View.VISIBLE)
                        txt_more_comment!!.setVisibility(View.VISIBLE)
                        adapter.setList(data.commentOutResList)

                        // The "more comments" entry is shown above and then hidden again when the
                        // list is empty.
                        if(data.commentOutResList.size==0){
                            txt_more_comment?.visibility = View.GONE
                        }
                        dynamic_other_comment_num!!.text =
                            StringUtils.getLickAndTalk(data.commentNum, data.likeNum)
                    }
                }

            }

        }
    }

    /**
     * The last like or unlike request sent, built by likeClick.
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * The most recently created row holder.
     */
    var mDynamicViewHolder: DynamicHolder? = null

    /**
     * The most recently created footer holder. updateLoadStatus requires it to exist.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    /**
     * Each view field is looked up with findViewById when the holder is constructed. The fields
     * are nullable, and the !! uses below throw if an id is missing from the inflated layout.
     */
    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.container)
        var container: LinearLayout? = itemView.findViewById(R.id.container)

        @BindView(R.id.dynamic_focus)
        var dynamic_focus: Button? = itemView.findViewById(R.id.dynamic_focus)

        @BindView(R.id.user_icon)
        var user_icon: ImageView? = itemView.findViewById(R.id.user_icon)

        @BindView(R.id.dynamic_user_name)
        var dynamic_user_name: TextView? = itemView.findViewById(R.id.dynamic_user_name)

        @BindView(R.id.publish_time)
        var publish_time: TextView? = itemView.findViewById(R.id.publish_time)

        @BindView(R.id.dynamic_title)
        var dynamic_title: TextView? = itemView.findViewById(R.id.dynamic_title)

        @BindView(R.id.dynamic_other_comment_num)
        var dynamic_other_comment_num: TextView? = itemView.findViewById(R.id.dynamic_other_comment_num)

        @BindView(R.id.dynamic_location)
        var dynamic_location: TextView? = itemView.findViewById(R.id.dynamic_location)

        @BindView(R.id.liked)
        var liked: ImageView? = itemView.findViewById(R.id.liked)

        @BindView(R.id.comment)
        var comment: ImageView? = itemView.findViewById(R.id.comment)

        @BindView(R.id.share)
        var share: ImageView? = itemView.findViewById(R.id.share)

        @BindView(R.id.more_icon)
        var more_icon: ImageView? = itemView.findViewById(R.id.more_icon)

        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll: FrameLayout? = itemView.findViewById(R.id.ijkVideoView_ll)

        @BindView(R.id.user_pic)
        var user_pic: LinearLayout? = itemView.findViewById(R.id.user_pic)

        @BindView(R.id.dynamic_Images)
        var dynamic_Images: RecyclerView? = itemView.findViewById(R.id.dynamic_Images)

        @BindView(R.id.ijkVideoView)
        var ijkVideoView: ImageView?= itemView.findViewById(R.id.ijkVideoView)

        @BindView(R.id.iv_user_sex)
        var userSex: ImageView? = itemView.findViewById(R.id.iv_user_sex)

        @BindView(R.id.marquee_talks)
        var marquee_talks: VerticalScrollLayout? = itemView.findViewById(R.id.marquee_talks)

        @BindView(R.id.videoplayer)
        var videoplayer: MomentItemVideo? = itemView.findViewById(R.id.videoplayer)

        @BindView(R.id.txt_comment)
        var txtComment: LinearLayout? = itemView.findViewById(R.id.txt_comment)


        @BindView(R.id.txt_send_comment)
        var txt_send_comment: TextView? = itemView.findViewById(R.id.txt_send_comment)

        @BindView(R.id.sb_from)
        var sb_from: SuperButton? = itemView.findViewById(R.id.sb_from)

        @BindView(R.id.ll_from_channel)
        var ll_from_channel: LinearLayout? = itemView.findViewById(R.id.ll_from_channel)

        @BindView(R.id.footer_fun)
        var footer_fun: View? = itemView.findViewById(R.id.footer_fun)

        @BindView(R.id.footer_comment)
        var footer_comment: View? = itemView.findViewById(R.id.footer_comment)

        @BindView(R.id.header)
        var header: View? = itemView.findViewById(R.id.header)

        @BindView(R.id.dynamic_ad_title)
        var dynamic_ad_title: View? = itemView.findViewById(R.id.dynamic_ad_title)

        @BindView(R.id.txt_more_comment)
        var txt_more_comment: View? = itemView.findViewById(R.id.txt_more_comment)

        @BindView(R.id.iv_voice)
        var iv_voice: ImageView? = itemView.findViewById(R.id.iv_voice)

        /**
         * Every clickable child gets the adapter position as its tag; onClick reads that tag. A
         * hometown value of "广告" selects the ad layout in the else branch, and any other value
         * selects the normal post layout.
         */
        fun bindItem(feed: RecommendVideoBean.Data, position: Int) {
            mFeed = feed
            container!!.setTag(position)
            dynamic_user_name!!.setTag(position)
            user_pic!!.setTag(position)
            liked!!.setTag(position)
            comment!!.setTag(position)
            share!!.setTag(position)
            more_icon!!.setTag(position)
            dynamic_focus!!.setTag(position)
            ijkVideoView_ll!!.setTag(position)
            txtComment!!.setTag(position)
            txt_send_comment!!.setTag(position)

            if(!mFeed!!.hometown.equals("广告")){
                dynamic_ad_title?.visibility = View.GONE
                // The marquee adapter is only replaced when there are comments to show.
                if (feed.commentOutResList != null && !feed.commentOutResList.isEmpty()) {
                    val adapter = MarqueeTalkAdapter()
                    marquee_talks!!.setAdapter(adapter)
                    adapter.setList(mFeed!!.commentOutResList)
                }

                if(feed.commentOutResList.size==0){
                    txt_more_comment?.visibility = View.GONE
                }
                sb_from!!.setText(feed.fromDesc)
                // The source channel row is hidden when fromDesc is empty.
                ll_from_channel?.visibility = if (TextUtils.isEmpty(feed.fromDesc)) View.GONE else View.VISIBLE
                dynamic_user_name!!.setText("#" + mFeed!!.nickname)
                if (mFeed!!.sex == 1) {
                    userSex!!.setImageResource(R.drawable.ic_sex_mini_nv)
                } else {
                    userSex!!.setImageResource(R.drawable.ic_sex_mini_nan)
                }
                GlideImageLoader().displayImageNormal(context, mFeed!!.header, user_icon)
                publish_time!!.setText(TimeUtils.timeStamp2Date(mFeed!!.createAt))

                if (StringUtil.isEmpty(mFeed!!.title)) {
                    dynamic_title!!.setVisibility(View.GONE)
                } else {
                    dynamic_title!!.setVisibility(View.VISIBLE)
                    dynamic_title!!.setText(mFeed!!.title)
                }

                dynamic_other_comment_num!!.setText(StringUtils.getLickAndTalk(mFeed!!.commentNum, mFeed!!.likeNum))

                // likeFlag 0 means liked and selects the icon, 1 means not liked. Other values
                // leave the icon as it was.
                if (feed.likeFlag == 0) {
                    liked!!.isSelected = true
                } else {
                    if (mFeed!!.likeFlag == 1) {
                        liked!!.isSelected = false
                    }
                }

                dynamic_location!!.setText(mFeed!!.createAddress)

                // 已关注或是自己发布的动态时隐藏关注按钮
                if (mFeed!!.attentionFlag == 0||Integer.parseInt(Utils.getEasemodId()) == mFeed!!.userId) {
                    dynamic_focus!!.setVisibility(View.GONE)
                } else {
                    dynamic_focus!!.setVisibility(View.VISIBLE)
                }

                //判断动态类型
                if (mFeed!!.type == "0") { //图片模式
                    dynamic_Images!!.setVisibility(View.VISIBLE)
                    ijkVideoView_ll!!.setVisibility(View.GONE)

                    var photos: MutableList<String>? = null
                    // url holds one image address or several joined by commas. For example,
                    // "a,b,c,d" gives 4 photos.
                    photos =
                        if (feed.url.contains(",")) feed.url.split(",") as MutableList<String> else mutableListOf<String>(
                            feed.url)
                    if (photos.size > 0) {
                        var numColumns = 3;//列数
                        val imageSize = photos.size
                        // One image uses 1 column and two use 2. Every other count, including 6
                        // and 9, uses 3, so the 4-photo example lays out as 3 columns over 2 rows.
                        when (imageSize) {
                            1 -> {
                                numColumns = 1
                            }
                            2 -> {
                                numColumns = 2
                            }
                            9,
                            6 -> {
                                numColumns = 3
                            }
                            else -> {
                                numColumns = 3
                            }
                        }
                        // With two or more images, the grid's height follows its content.
                        if (imageSize >= 2) {
                            val layoutParams =
                                dynamic_Images!!.getLayoutParams() as ViewGroup.LayoutParams
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            dynamic_Images!!.setLayoutParams(layoutParams)
                        }
                        dynamic_Images!!.setLayoutManager(NoScrollGridLayoutManager(context, numColumns))
                        val adapter = FeedPhotoAdapter(photos)
                        adapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                            override fun onPhotoClick(position: Int) {
                                // Opens the gallery at the tapped photo's index within this post's
                                // photo list.
                                context.photoGalleryLook(position, photos as MutableList<String>)
                            }
                        });
                        dynamic_Images!!.setAdapter(adapter)
                    } else {
                        dynamic_Images!!.setVisibility(View.GONE)
                    }
                } else if (mFeed!!.type == "1") { //视屏模式
                    dynamic_Images!!.setVisibility(View.GONE)
                    ijkVideoView_ll!!.setVisibility(View.VISIBLE)
                    ijkVideoView!!.setAdjustViewBounds(true)
                    ijkVideoView!!.setScaleType(ImageView.ScaleType.CENTER_CROP)

                    // The video's preview image is loaded from the video url with Utils.VIDEO_PIC
                    // appended. The same address is used again below for the player's thumbnail.
                    GlideImageLoader().displayImageNormal(context,mFeed!!.url + Utils.VIDEO_PIC,ijkVideoView)

                    // The speaker icon reflects the player's current mute state. Tapping it flips
                    // the state and then redraws the icon from the new value.
                    iv_voice!!.setImageResource(if(videoplayer!!.isMute)R.mipmap.ic_video_not_voice else R.mipmap.ic_video_has_voice)


                    iv_voice!!.setOnClickListener (object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            videoplayer!!.setMute(!videoplayer!!.isMute)
                            iv_voice!!.setImageResource(if(videoplayer!!.isMute)R.mipmap.ic_video_not_voice else R.mipmap.ic_video_has_voice)
                        }
                    })



                    videoplayer!!.setUp(
                        mFeed!!.url, "")
                    videoplayer!!.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    GlideImageLoader.displayImage(mFeed!!.url + Utils.VIDEO_PIC, videoplayer!!.thumbImageView)
                    // The fullscreen button does not go fullscreen here. Instead it clicks the row
                    // container, which sends the row to onClick and so to the OnItemListener.
                    videoplayer!!.fullscreenButton
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                container!!.performClick();
                            }
                        })
                } else if (mFeed!!.type == "2") { // 该类型是视屏和类型都不是
                    dynamic_Images!!.setVisibility(View.GONE)
                    ijkVideoView_ll!!.setVisibility(View.GONE)

                }
            }else{//广告
                //取消文字部分
                dynamic_ad_title?.visibility = View.VISIBLE
                // The ad layout hides the footer, header, video area, name and avatar.
                footer_fun!!.setVisibility(View.GONE)
                footer_comment!!.setVisibility(View.GONE)
                header!!.setVisibility(View.GONE)
                ijkVideoView_ll!!.setVisibility(View.GONE)
                dynamic_user_name!!.setVisibility(View.GONE)
                user_icon!!.setVisibility(View.GONE)

                //拿到头像
                GlideImageLoader().displayImageNormal(context,mFeed!!.header,user_icon)
                //不需要关注
                dynamic_focus!!.setVisibility(View.GONE)
                // An ad shows its single url as one image in a vertical list. Tapping it reports
                // this row to the item listener.
                var mPhotos = ArrayList<String>()
                mPhotos.add(mFeed!!.url)
                val layoutmanager=LinearLayoutManager(context)
                layoutmanager.orientation=LinearLayoutManager.VERTICAL
                dynamic_Images!!.setLayoutManager(layoutmanager)
                val adapter = FeedPhotoAdapter(mPhotos)
                adapter.setOnItemClickListener (object :FeedPhotoAdapter.OnItemClickListener{
                    override fun onPhotoClick(photoPosition: Int) {
                        if (mOnItemListener != null) {
                            // Reports the container view, this feed and the adapter position, the
                            // same values a container tap would send through onClick.
                            mOnItemListener!!.onItemClick(container!!, feed, position)
                        }
                    }
                })
                dynamic_Images!!.setAdapter(adapter)
                dynamic_Images!!.setNestedScrollingEnabled(false)
                // Ads build the count text directly instead of using StringUtils.getLickAndTalk.
                dynamic_other_comment_num!!.setText("评论"+mFeed!!.commentNum+" 点赞"+mFeed!!.likeNum)
                //替换时间
                publish_time!!.setVisibility(View.GONE)
                publish_time!!.setText(TimeUtils.timeStamp2Date(mFeed!!.createAt))
                //放置文字
                dynamic_title!!.setText("广告")


            }

        }
    }

    /**
     * Passes a load-more state straight to the footer. This requires the footer holder to have
     * been created, or the !! throws.
     */
    fun updateLoadStatus(status: Int) {
        mLoadMoreViewHolder!!.bindItem(status)
    }

    /**
     * Takes an adapter position for the refresh, but logs mList at the same index without the
     * header offset.
     */
    fun updateItem(position: Int) {
        Log.e("TAG", "updateItem" + mList[position].likeFlag)
        notifyItemChanged(position)
    }

    /**
     * The payload should be "like", "collect" or "commend" to match onBindViewHolder. "collect"
     * leaves the row unchanged.
     */
    fun updateItem(position: Int, payload: String) {
        notifyItemChanged(position, payload)
    }

    /**
     * Keeps the caller's list itself as mList. The list must be an ArrayList, or the cast throws.
     * The footer is reset to state 1 before the full refresh.
     */
    fun setData(data: List<RecommendVideoBean.Data>) {
        mList = data as ArrayList<RecommendVideoBean.Data>
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }

    /**
     * Appends to mList in place, so a list passed to the constructor or setData also grows.
     */
    fun addData(data: List<RecommendVideoBean.Data>) {
        mList.addAll(data)
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }


    /**
     * The most recently inflated footer view.
     */
    var loadView: View? = null

    interface OnItemListener {
        /**
         * Receives the tapped view, the row's data and the row's adapter position, header
         * included.
         */
        fun onItemClick(view: View, feed: RecommendVideoBean.Data, position: Int);
    }

    private var mOnItemListener: OnItemListener? = null;

    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener;
    }
    /**
     * The adapter position of the last tapped row. likeOrUnlike and attention rely on it when the
     * presenter replies.
     */
    private var mPosition = 0;

    /**
     * Every clickable view carries an Int tag from bindItem, so the cast holds for views wired up
     * in onCreateViewHolder.
     */
    override fun onClick(v: View?) {
        mPosition = v!!.getTag() as Int
        if (mOnItemListener != null) {
            mOnItemListener!!.onItemClick(v, mList[if (mHeadView == null) mPosition else mPosition - 1], mPosition)
        }
    }


    /**
     * Updates the row before the server replies. The comment is appended with the current user's
     * name, avatar and sex, commentNum goes up by one, and the row is refreshed with the "commend"
     * payload. The request is sent afterwards, and only a toast follows on success.
     */
    fun sendCommend(feed: RecommendVideoBean.Data, content: String, position: Int) {
        val id = CommonString.getID(feed.dynamicId, feed.sameCityAdvertisingId)
        val type = CommonString.getType(feed.dynamicId, feed.sameCityAdvertisingId)
        val bean = AddCommentRequestBean(content, id, type)

        feed.commentOutResList.add( RecommendVideoBean.Data.CommentOutResList(0, 0, 0, Utils.getUserName(), Utils.getUserHeader(), Utils.getUserSex(), content))
        feed.commentNum=feed.commentNum + 1
        feed.commentNum = feed.commentNum
        notifyItemChanged(position,"commend")
        presenter.addComment(bean)
    }

    fun jumpToUserHomePage(position: Int) {
        // position is used directly as an mList index, without a header offset. The author's
        // userId is passed to the profile screen as the "userId" extra.
        context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId", mList[position].userId))

    }

}
