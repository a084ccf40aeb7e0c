/*
 * Feeds a RecyclerView with post rows plus one trailing load-more footer, and also acts as the
 * presenter's view for like and follow calls. Clicks on a row's controls go through onClick, which
 * reads the row position from the view tag, stores it in mPosition and passes the click to the
 * outer OnItemListener. Later presenter callbacks such as likeOrUnlike and attention change the
 * row at that stored mPosition and then refresh it. Each bound row shows a photo grid, a video
 * thumbnail or neither, depending on its type, or a reduced single-image layout when its hometown
 * holds the marker literal.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.config.Config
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
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

class TownShipCommunityVideoAdapter(
    var mList: ArrayList<RecommendVideoBean.Data>,
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicContract.View, View.OnClickListener {

    /**
     * Set only when the footer holder is created; updateLoadStatus needs it, while setData and
     * addData skip it while it is null.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null//脚部


    /**
     * Row position of the last clicked control; likeOrUnlike and attention act on this row, not on
     * whatever row the request was built from.
     */
    private var mPosition: Int = 0
    private var mOnItemListener: OnItemListener? = null
    lateinit var itemView: View

    /**
     * Written by each bindItem call, so it holds the most recently bound row rather than the
     * clicked one.
     */
    private var mFeed: RecommendVideoBean.Data? = null

    /**
     * Kept negative so it can't clash with a row view type, because getItemViewType returns the
     * row position itself for every non-footer row.
     */
    private val TYPE_FOOTER = -1
    var loadView: View? = null//加载更多View

    var type = -1
    var config: PlayerConfig? = PlayerConfig.Builder()
        .setLooping() // 设置循环播放
        .build()

    val width = 960
    val height = 540
    var likeType = -1



    override fun onClick(view: View?) {
        // bindItem stores the row position in each clickable view's tag, so a click on an unbound
        // view would fail this cast.
        mPosition = view!!.tag as Int
        Log.e("TAG", "===onClickmPosition===" + mPosition)
        mOnItemListener?.let {
            it.onItemClick(
                view, mList.get(mPosition), mPosition
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new presenter is made for every holder created, and the latest one replaces the old;
        // likeClick and attentionuser need at least one holder to exist first, or the lateinit
        // access throws.
        presenter = DynamicPresenter(this)

        if (viewType == TYPE_FOOTER) {
            loadView = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(loadView)
            return mLoadMoreViewHolder as LoadMoreViewHolder
        } else {
            val view = View.inflate(parent.context, R.layout.item_user_dynamic_video, null);
            // Every clickable control shares this adapter as its listener, and the receiver of
            // onItemClick tells them apart by the view it gets.
            view.findViewById<LinearLayout>(com.base.core.R.id.container)!!.setOnClickListener(this)
            view.findViewById<TextView>(R.id.dynamic_user_name)!!.setOnClickListener(this)
            view.findViewById<LinearLayout>(R.id.user_pic)!!.setOnClickListener(this)
            view.findViewById<ImageView>(R.id.liked)!!.setOnClickListener(this)
            view.findViewById<ImageView>(R.id.comment)!!.setOnClickListener(this)
            view.findViewById<ImageView>(R.id.share)!!.setOnClickListener(this)
            view.findViewById<ImageView>(R.id.more_icon)!!.setOnClickListener(this)
            view.findViewById<Button>(R.id.dynamic_focus)!!.setOnClickListener(this)
            view.findViewById<FrameLayout>(R.id.ijkVideoView_ll)!!.setOnClickListener(this)
            view.tag = viewType
            mDynamicViewHolder = DynamicHolder(view)
            return mDynamicViewHolder as DynamicHolder
        }
    }

    var mDynamicViewHolder: DynamicHolder? = null
   lateinit var presenter: DynamicPresenter

    /**
     * 点赞
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * The request flag is the opposite of the current likeFlag, and likeType records which way it
     * went so the response can update the counters. For a likeFlag other than 0 or 1, the earlier
     * request is sent again, or the lateinit access throws if none was built yet.
     */
    fun likeClick(feed: RecommendVideoBean.Data) {
        Log.e("TAG", "====liked===")
        if (feed.likeFlag == 1) {
            likeType = 0
            bean1 = LikeOrUnLikeRequestBean(0, feed.dynamicId, 0)
        } else if (feed.likeFlag == 0) {
            likeType = 1
            bean1 = LikeOrUnLikeRequestBean(1, feed.dynamicId, 0)

        }
        presenter.likeOrUnlike(bean1)
    }

    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG", "===likeOrUnlike==")
        // A null response throws here; a non-zero code leaves the row untouched.
        if (bean!!.code != 0) {
            return
        }
        // likeType 0 sets likeFlag to 0 and adds one; likeType 1 sets it to 1 and removes one. For
        // example, likeNum 3 with likeFlag 1 becomes 4 with flag 0, and bindItem then shows the
        // icon as selected.
        if (likeType == 0) {
            ToastUtil.showToastShort("点赞成功")
            mList[mPosition].likeFlag = 0
            mList[mPosition].likeNum = mList[mPosition].likeNum + 1;
        } else if (likeType == 1) {
            ToastUtil.showToastShort("取消点赞成功");
            mList[mPosition].likeFlag = 1
            // Stops the count from dropping below zero.
            if (mList[mPosition].likeNum > 0) {
                mList[mPosition].likeNum = mList[mPosition].likeNum - 1;
            }
        }
        updateItem(mPosition)
    }

    /**
     * 关注
     */
    fun attentionuser(attentionUserId: Int, type: Int) {
        Log.e("TAG", "====liked===")
        presenter.attention(attentionUserId, type)
    }


    override fun attention(bean: ResponseBean?) {
        Log.e("TAG", "===attention==")
        // The followed author can own several rows, so each row whose userId matches the clicked
        // row's is marked and refreshed. For example, if rows 2 and 5 share an author, both lose
        // their follow button.
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("关注成功");
            var size = mList.size
            for (i in 0..size - 1) {
                if (mList.get(i).userId == mList.get(mPosition).userId) {
                    mList.get(i).attentionFlag = 0
                    updateItem(i)
                }
            }
        }
    }

    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }


    override fun delCollection(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * 收藏
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功");
        } else {
            ToastUtil.showToastShort("收藏失败");
        }
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
        TODO("not implemented")
    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun initView() {
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }


    override fun showLoadingDialog(b: Boolean) {
    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun getItemCount(): Int {
        // One more than the data size for the footer, so an empty list still shows the footer row.
        return mList.size + 1
    }

    fun setCollectType(msg: Int) {
        type = msg
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer; every other position is its own view type, so holders
        // are reused only for the same position.
        if (position + 1 == itemCount) {
            return TYPE_FOOTER
        } else {
            return position
        }
    }

    override fun getItemId(position: Int): Long {
        return mList[position].hashCode().toLong()
    }

    /**
     * 点击了
     */
    interface OnItemListener {
        fun onItemClick(view: View, feed: RecommendVideoBean.Data?, position: Int)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DynamicHolder) {
            Log.e("TAG", "==onBindViewHolder==")
            if (mList[position] != null) {
                holder.bindItem(mList[position], position)
            }
        } else if (holder is LoadMoreViewHolder) {
            // itemCount counts the footer as well, so with n rows the check compares n + 1 against
            // Config.PAGESIZE to choose footer status 1 or 3.
            if (itemCount > Config.PAGESIZE) {
                holder.bindItem(1)
            } else {
                holder.bindItem(3)
            }
        }
    }

    fun updateLoadStatus(status:Int) {
        // Throws if the footer holder has not been created yet.
        mLoadMoreViewHolder!!.bindItem(status)
    }

    fun updateItem(position: Int) {
        Log.e("TAG", "updateItem" + mList.get(position).likeFlag)
        notifyItemChanged(position)
    }

    fun setData(data: RecommendVideoBean) {
        // Replaces the backing list with the response's list rather than copying into it, while
        // addData appends to the current list.
        mList = data.data as ArrayList<RecommendVideoBean.Data>
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }

    fun addData(data: RecommendVideoBean) {
        mList.addAll(data.data)
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }

    fun jumpToUserHomePage(position: Int) {
        context.startActivity(
            Intent(context, UserHomePageActivity::class.java).putExtra("userId", mList[position].userId)
        )
    }


    /**
     * Fills every view field in init through findViewById, and bindItem then fills them from one
     * feed entry and sets the position tags that onClick reads.
     */
    inner class DynamicHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @BindView(com.base.core.R.id.container)
        var container: LinearLayout? = null

        @BindView(R.id.dynamic_focus)
        var dynamic_focus: Button? = null

        @BindView(R.id.user_icon)
        var user_icon: ImageView? = null

        @BindView(R.id.dynamic_user_name)
        var dynamic_user_name: TextView? = null

        @BindView(R.id.publish_time)
        var publish_time: TextView? = null

        @BindView(R.id.dynamic_title)
        var dynamic_title: TextView? = null

        @BindView(R.id.dynamic_other_comment_num)
        var dynamic_other_comment_num: TextView? = null

        @BindView(R.id.dynamic_location)
        var dynamic_location: TextView? = null

        @BindView(R.id.liked)
        var liked: ImageView? = null

        @BindView(R.id.comment)
        var comment: ImageView? = null

        @BindView(R.id.share)
        var share: ImageView? = null

        @BindView(R.id.more_icon)
        var more_icon: ImageView? = null

        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll: FrameLayout? = null

        @BindView(R.id.user_pic)
        var user_pic: LinearLayout? = null

        @BindView(R.id.dynamic_Images)
        var dynamic_Images: RecyclerView? = null

        @BindView(R.id.ijkVideoView)
        var ijkVideoView: ImageView? = null


        init {

            container = itemView.findViewById(com.base.core.R.id.container)
            dynamic_focus = itemView.findViewById<Button>(R.id.dynamic_focus)
            user_icon = itemView.findViewById<ImageView>(R.id.user_icon)
            dynamic_user_name = itemView.findViewById<TextView>(R.id.dynamic_user_name)
            publish_time = itemView.findViewById<TextView>(R.id.publish_time)
            dynamic_title = itemView.findViewById<TextView>(R.id.dynamic_title)
            dynamic_other_comment_num =
                itemView.findViewById<TextView>(R.id.dynamic_other_comment_num)
            dynamic_location = itemView.findViewById<TextView>(R.id.dynamic_location)
            liked = itemView.findViewById<ImageView>(R.id.liked)
            comment = itemView.findViewById<ImageView>(R.id.comment)
            share = itemView.findViewById<ImageView>(R.id.share)
            more_icon = itemView.findViewById<ImageView>(R.id.more_icon)
            ijkVideoView_ll = itemView.findViewById<FrameLayout>(R.id.ijkVideoView_ll)
            user_pic = itemView.findViewById<LinearLayout>(R.id.user_pic)
            dynamic_Images = itemView.findViewById<RecyclerView>(R.id.dynamic_Images)
            ijkVideoView = itemView.findViewById<ImageView>(R.id.ijkVideoView)

        }

        fun bindItem(feed: RecommendVideoBean.Data, position: Int) {
            mFeed = feed
            // The same position goes on every control that has this adapter as its listener, so
            // onClick can find the row whatever control was tapped.
            container!!.tag = position
            dynamic_user_name!!.tag = position
            user_pic!!.tag = position
            liked!!.tag = position
            comment!!.tag = position
            share!!.tag = position
            more_icon!!.tag = position
            dynamic_focus!!.tag = position
            ijkVideoView_ll!!.tag = position
            // Rows whose hometown is anything but the marker literal get the full author, title,
            // media and like layout; rows equal to it fall to the reduced branch below.
            if (!mFeed!!.hometown.equals("广告")) {
                dynamic_user_name!!.visibility = View.VISIBLE
                user_icon!!.visibility = View.VISIBLE
                publish_time!!.visibility = View.VISIBLE
                dynamic_user_name!!.setText(mFeed!!.nickname)
                GlideImageLoader().displayImageNormal(context, mFeed!!.header, user_icon)
                publish_time!!.setText(TimeUtils.timeStamp2Date(mFeed!!.createAt))
                if (StringUtil.isEmpty(mFeed!!.title)) {
                    dynamic_title!!.setVisibility(View.GONE)
                } else {
                    dynamic_title!!.setVisibility(View.VISIBLE)
                    dynamic_title!!.setText(mFeed!!.title)
                }
                dynamic_other_comment_num!!.setText(
                    "评论" + mFeed!!.commentNum + " · 点赞" + mFeed!!.likeNum
                )
                dynamic_location!!.setText(
                    mFeed!!.createAddress
                )
                // The follow button hides for users already followed (flag 0) and for the
                // signed-in user's own posts, and shows for every other post.
                if (mFeed!!.attentionFlag == 0 || Utils.getEasemodId().toInt() == mFeed!!.userId) {
                    dynamic_focus!!.setVisibility(View.GONE)
                } else {
                    dynamic_focus!!.setVisibility(View.VISIBLE)
                }
                if (mFeed!!.type == "0") {
                    //图片
                    dynamic_Images!!.setVisibility(View.VISIBLE)
                    ijkVideoView_ll!!.setVisibility(View.GONE)
                    // Comma-separated URLs become several photos. For example, "a,b,c,d" gives 4
                    // photos, and with span 3 they fill two grid rows.
                    val photos = if (feed.url.contains(",")) {
                        ArrayList(feed.url.split(","))
                    } else {
                        arrayListOf(feed.url)
                    }

                    if (photos.size > 0) {
                        var span = 3
                        when {
                            photos.size == 1 -> {
                                span = 1
                            }
                            photos.size == 2 -> {
                                span = 2
                            }
                            else -> {
                                span = 3
                            }
                        }
                        // The height switches to wrap content only for grids of two or more
                        // photos; a single photo keeps the height the layout already has.
                        if (photos.size >= 2) {
                            val lp = dynamic_Images!!.getLayoutParams()
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            dynamic_Images!!.setLayoutParams(lp)
                        }
                        dynamic_Images!!.layoutManager = GridLayoutManager(context, span)
                        val adapter = FeedPhotoAdapter(photos)
                        adapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                            override fun onPhotoClick(position: Int) {
                                // A photo tap opens the gallery at that photo's index within this
                                // row's list, apart from the row-level click listener.
                                context.photoGalleryLook(position, photos)
                            }

                        })
                        dynamic_Images!!.adapter = adapter

                    } else {
                        dynamic_Images!!.setVisibility(View.GONE)
                    }

                } else if (mFeed!!.type == "1") {
                    //视频
                    dynamic_Images!!.setVisibility(View.GONE)
                    ijkVideoView_ll!!.setVisibility(View.VISIBLE)
                    ijkVideoView!!.setAdjustViewBounds(true);
                    ijkVideoView!!.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The thumbnail address is the video URL with Utils.VIDEO_PIC appended.
                    GlideImageLoader().displayImageNormal(
                        context,
                        mFeed!!.url + Utils.VIDEO_PIC,
                        ijkVideoView!!
                    )

                } else if (mFeed!!.type == "2") {
                    dynamic_Images!!.setVisibility(View.GONE)
                    ijkVideoView_ll!!.setVisibility(View.GONE)
                }
                dynamic_other_comment_num!!.setText(
                    "评论" + mFeed!!.commentNum + " · 点赞" + mFeed!!.likeNum
                )
                // likeFlag 0 marks the icon selected and 1 clears it; any other value leaves
                // whatever state the holder last showed.
                if (feed.likeFlag == 0) {//已点赞
                    liked!!.isSelected = true
                } else if (mFeed!!.likeFlag == 1) {//未点赞
                    liked!!.isSelected = false
                }
            } else {
                ijkVideoView_ll!!.visibility = View.GONE
                dynamic_user_name!!.visibility = View.GONE
                user_icon!!.visibility = View.GONE
                GlideImageLoader().displayImageNormal(context, mFeed!!.header, user_icon)
                dynamic_focus!!.visibility = View.GONE
                val photos = arrayListOf(mFeed!!.url)
                (dynamic_Images as RecyclerView).layoutManager =
                    LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                val adapter = FeedPhotoAdapter(photos)
                adapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                    override fun onPhotoClick(photoPosition: Int) {
                        // The ad tap reports the row that holds this ad.
                        mOnItemListener?.let {
                            // position is the bindItem parameter captured by this listener, not
                            // the index inside the image list, and the container view stands in as
                            // the clicked view.
                            it.onItemClick(
                                container!!,
                                mList.get(position), position)

                        }
                    }
                })
                dynamic_Images!!.adapter = adapter

                // The counter text here has no dot between its two parts, unlike the full layout.
                dynamic_other_comment_num!!.setText(
                    "评论" + mFeed!!.commentNum + " 点赞" + mFeed!!.likeNum
                )
                // The time text is still filled in even though the view is hidden.
                publish_time!!.setVisibility(View.GONE)
                publish_time!!.setText(TimeUtils.timeStamp2Date(mFeed!!.createAt))
                dynamic_title!!.setText("广告")
            }
        }
    }
}
