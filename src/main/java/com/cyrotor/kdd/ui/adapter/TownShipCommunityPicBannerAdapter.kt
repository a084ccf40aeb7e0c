/*
 * Feeds a RecyclerView with a list of feed items and one trailing load-more footer row. Each item
 * row shows an author, text, a picture grid or video preview, counts and like state. Taps on any
 * row control go through one onClick, which reads the row position from the view's tag and passes
 * the item to the registered OnItemListener. The adapter is also the view for a DynamicPresenter.
 * likeClick and attentionuser send requests, and the likeOrUnlike and attention callbacks change
 * the entry at mPosition, the index of the last tapped row, then refresh rows. setData replaces
 * the list and addData appends to it.
 */
package com.cyrotor.kdd.ui.adapter

import android.app.Dialog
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

/**
 * mList is a var because setData swaps in a new list; every position-based method indexes into
 * whichever list is current.
 */
class TownShipCommunityPicBannerAdapter(var mList: java.util.ArrayList<RecommendVideoBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicContract.View, View.OnClickListener {
    /**
     * Real rows use their own position as view type, and positions are never negative, so -1
     * cannot collide with an item type.
     */
    private val TYPE_FOOTER = -1
    /**
     * Holds the most recently created footer holder; updateLoadStatus dereferences it with !!, so
     * it needs the footer to have been created first.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    var mDynamicViewHolder: DynamicHolder? = null
    private var mOnItemListener: OnItemListener? = null
    /**
     * Written by onClick and read later by the likeOrUnlike and attention callbacks; this links a
     * server reply back to the row that was tapped.
     */
    private var mPosition = 0
    /**
     * Overwritten by every bindItem call, so it holds the last bound item, not the clicked one.
     */
    private var mFeed: RecommendVideoBean.Data? = null
    /**
     * Reassigned on every onCreateViewHolder call; calling likeClick or attentionuser before any
     * holder exists throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: DynamicPresenter
    lateinit var bean1: LikeOrUnLikeRequestBean
    lateinit var itemView: View
    var type = -1
    var config = PlayerConfig.Builder()
        .setLooping()
        .build()
    val width = 960
    val height = 540
    /**
     * 0 means the pending request is a like and 1 an unlike; set in likeClick and read in
     * likeOrUnlike. At -1 the reply changes no counts but the row is still refreshed.
     */
    var likeType: Int = -1
    /**
     * The tag is the adapter position stored by bindItem; a view without a tag reuses the previous
     * mPosition. Example: tapping the like icon on row 4 sets mPosition to 4 and passes mList[4]
     * to the listener.
     */
    override fun onClick(v: View?) {
        if (v!!.tag != null) {
            mPosition = v!!.tag as Int
        }
        Log.e("TAG", "===onClickmPosition===" + mPosition)
        if (mOnItemListener != null) {
            mOnItemListener?.onItemClick(v, mList!!.get(mPosition), mPosition)
        }
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
        TODO("not implemented")
    }


    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    override fun initView() {

    }


    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }

    override fun showLoadingDialog(show: Boolean) {

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {
    }


    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    override fun showLoadingDialog(show: Boolean, msg: String?) {
    }

    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * Reports the view as active in every case.
     */
    override fun isActive(): Boolean {
        return true
    }


    /**
     * One callback serves every clickable view in a row; the receiver tells controls apart by the
     * view it gets.
     */
    interface OnItemListener {
        fun onItemClick(view: View?, feed: RecommendVideoBean.Data, position: Int)
    }


    /**
     * The id comes from the item's hashCode widened to Long, so items with equal hash codes share
     * an id.
     */
    override fun getItemId(position: Int): Long {
        return mList!!.get(position).hashCode().toLong()
    }

    /**
     * Builds a new presenter on every call, so the presenter field always points to the most
     * recent one.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        presenter = DynamicPresenter(this)
        if (viewType == TYPE_FOOTER) {
            val loadMoreView = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(loadMoreView)
            return mLoadMoreViewHolder as LoadMoreViewHolder
        }
        // All nine clickable views share this adapter as listener, which is why onClick depends on
        // the position tags.
        val itemView = View.inflate(parent!!.context, R.layout.item_user_dynamic_new, null)

        itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.dynamic_user_name).setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.user_pic).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.liked).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.comment).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.share).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.more_icon).setOnClickListener(this)
        itemView.findViewById<Button>(R.id.dynamic_focus).setOnClickListener(this)
        itemView.findViewById<FrameLayout>(R.id.ijkVideoView_ll).setOnClickListener(this)
        // For item rows viewType equals the position, so this tag is that row's index.
        itemView.tag = viewType
        mDynamicViewHolder = DynamicHolder(itemView)
        return mDynamicViewHolder as DynamicHolder
    }

    override fun delCollection(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * A reply code of 0 shows the success toast; any other code shows the failure toast. A null
     * reply throws at the !!.
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
        } else {
            ToastUtil.showToastShort("收藏失败")
        }
    }

    /**
     * Only a reply with code 0 changes data. Example with likeNum 5: likeType 0 sets likeFlag 0
     * and likeNum 6; likeType 1 sets likeFlag 1 and likeNum 4. The count never goes below 0.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG", "===likeOrUnlike==")
        if (bean!!.code == 0) {
            //0点赞，1取消点赞
            if (likeType == 0) {
                ToastUtil.showToastShort("点赞成功")
                mList!!.get(mPosition).likeFlag = 0
                mList!!.get(mPosition).likeNum = mList!!.get(mPosition).likeNum + 1
            } else if (likeType == 1) {
                ToastUtil.showToastShort("取消点赞成功")
                mList!!.get(mPosition).likeFlag = 1
                if (mList!!.get(mPosition).likeNum > 0) {
                    mList!!.get(mPosition).likeNum = mList!!.get(mPosition).likeNum - 1
                }
            }
            updateItem(mPosition)
        }
    }

    /**
     * The type argument is passed to the presenter unchanged; the reply arrives in attention().
     */
    fun attentionuser(attentionUserId: Int, type: Int) {
        Log.e("TAG", "====liked===")
        presenter.attention(attentionUserId, type)
    }

    /**
     * On success, every item whose userId matches the tapped item's author gets attentionFlag 0
     * and is redrawn. Example: rows 1, 3 and 7 are by the same user and row 3 is tapped, so all
     * three hide their follow button.
     */
    override fun attention(bean: ResponseBean?) {
        Log.e("TAG", "===attention==")
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("关注成功")
            for (i in 0 until mList.size) {
                if (mList!!.get(i).userId.toInt() == mList!!.get(mPosition).userId.toInt()) {
                    mList!!.get(i).attentionFlag = 0
                    updateItem(i)
                }
            }
        }
    }

    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    fun setCollectType(msg: Int) {
        type = msg
    }

    /**
     * The +1 is the footer, so an empty list still reports one row.
     */
    override fun getItemCount(): Int {
        return mList!!.size + 1
    }

    /**
     * Example with 3 items: itemCount is 4, position 3 maps to TYPE_FOOTER and positions 0 to 2
     * map to types 0 to 2. Since every row has its own type, a holder is only rebound to the
     * position it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) TYPE_FOOTER else position
    }

    /**
     * itemCount includes the footer, so a list of exactly Config.PAGESIZE items gives PAGESIZE + 1
     * and binds footer status 1; shorter lists bind 3.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            if (itemCount > Config.PAGESIZE) {
                holder.bindItem(1)
            } else {
                holder.bindItem(3)
            }
        } else {
            val mDynamicViewHolder = holder as DynamicHolder
            Log.e("TAG", "==onBindViewHolder==")
            if (mList!!.get(position) != null) {
                mDynamicViewHolder.bindItem(mList!!.get(position), position)
            }
        }
    }


    /**
     * An inner class, so bindItem can read the adapter's context and write mFeed. Each field is
     * looked up with findViewById when the holder is built.
     */
    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.container)
        var container: LinearLayout? = itemView.findViewById(R.id.container)//整个item
        @BindView(R.id.dynamic_focus)
        var dynamic_focus: Button? = itemView.findViewById(R.id.dynamic_focus)//关注
        @BindView(R.id.user_icon)
        var user_icon: ImageView? = itemView.findViewById(R.id.user_icon)//用户头像
        @BindView(R.id.dynamic_user_name)
        var dynamic_user_name: TextView? = itemView.findViewById(R.id.dynamic_user_name)//用户名称
        @BindView(R.id.publish_time)
        var publish_time: TextView? = itemView.findViewById(R.id.publish_time)//发布时间
        @BindView(R.id.dynamic_title)
        var dynamic_title: TextView? = itemView.findViewById(R.id.dynamic_title)  //动态的title
        @BindView(R.id.dynamic_other_comment_num)
        var dynamic_other_comment_num: TextView? = itemView.findViewById(R.id.dynamic_other_comment_num)//评论,点赞
        @BindView(R.id.dynamic_location)
        var dynamic_location: TextView? = itemView.findViewById(R.id.dynamic_location)   //定位信息
        @BindView(R.id.liked)
        var liked: ImageView? = itemView.findViewById(R.id.liked)    //点赞按钮
        @BindView(R.id.comment)
        var comment: ImageView? = itemView.findViewById(R.id.comment)    //评论按钮
        @BindView(R.id.share)
        var share: ImageView? = itemView.findViewById(R.id.share)    //分享按钮
        @BindView(R.id.more_icon)
        var more_icon: ImageView? = itemView.findViewById(R.id.more_icon)    //更多按钮
        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll: FrameLayout? = itemView.findViewById(R.id.ijkVideoView_ll)
        @BindView(R.id.user_pic)
        var user_pic: LinearLayout? = itemView.findViewById(R.id.user_pic)    //用户信息
        @BindView(R.id.dynamic_Images)
        var dynamic_Images: RecyclerView? = itemView.findViewById(R.id.dynamic_Images) //动态的图片
        @BindView(R.id.dynamic_Image)
        var dynamic_Image: LinearLayout? = itemView.findViewById(R.id.dynamic_Image)
        @BindView(R.id.play_pic)
        var play_pic: ImageView? = itemView.findViewById(R.id.play_pic)  //视频的预览图


        @BindView(R.id.play_button)
        var play_button: ImageView? = itemView.findViewById(R.id.play_button)  //播放按钮

        /**
         * Tags every clickable view with the position so onClick can find the item. Items whose
         * hometown is "广告" take a separate branch from normal posts.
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
            play_button!!.setTag(position)
            ijkVideoView_ll!!.setTag(position)
            // The views in a holder are reused across rows, so anything hidden or set for one row
            // type can carry over to another. For example, dynamic_title is hidden for an empty
            // title and shown again here otherwise, and the follow button is likewise shown again
            // when it applies.
            dynamic_Image!!.setVisibility(View.GONE)
            var data = mFeed!!
            if (StringUtil.isEmpty(data.title)) {
                dynamic_title!!.setVisibility(View.GONE)
            } else {
                dynamic_title!!.setVisibility(View.VISIBLE)
                dynamic_title!!.setText(data.title)
            }
            // This branch loads the icon, shows the single url in a vertical list and hides
            // follow. It never sets the name, location or like state, so those views keep whatever
            // was last set in them.
            if (data.hometown.equals("广告")) {
                val mOnImageDisplay = GlideImageLoader()
                mOnImageDisplay.displayImageNormal(
                    context,
                    data.header,
                    user_icon
                )
                dynamic_focus!!.setVisibility(View.GONE)
                val images: MutableList<String?> = java.util.ArrayList<String?>()
                images.add(feed.url)

                val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context);
                linearLayoutManager.orientation = (RecyclerView.VERTICAL);
                dynamic_Images!!.layoutManager = linearLayoutManager;
                val feed_photoAdapter = FeedPhotoAdapter(images)
                feed_photoAdapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                    // Opens a full-screen dialog holding one ImageView with the tapped image;
                    // tapping the image closes the dialog.
                    override fun onPhotoClick(photoIndex: Int) {
                        val dialog =
                            Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                        val imageView = ImageView(context)
                        imageView.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        val mOnImageDisplay = GlideImageLoader()
                        mOnImageDisplay.displayImageNormal(
                            context,
                            images!!.get(photoIndex),
                            imageView!!
                        )
                        //Imageview Click事件
                        imageView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog.dismiss()
                                dialog.cancel()
                            }
                        })
                        dialog.setContentView(imageView)
                        dialog.show()
                    }
                })
                dynamic_Images!!.adapter = feed_photoAdapter
                dynamic_other_comment_num!!.text = "评论" + data.commentNum + " 点赞" + data.likeNum
                publish_time!!.text = TimeUtils.timeStamp2Date(data.createAt)
            } else {
                dynamic_user_name!!.text = data.nickname
                val mOnImageDisplay = GlideImageLoader()
                mOnImageDisplay.displayImageNormal(
                    context,
                    data.header,
                    user_icon
                )
                publish_time!!.text = TimeUtils.timeStamp2Date(data.createAt)
                dynamic_other_comment_num!!.text = "评论" + data.commentNum + " · 点赞" + data.likeNum
                dynamic_location!!.text = data.createAddress
                // Follow is hidden when the author is already followed (attentionFlag 0) or is the
                // current user. parseInt throws NumberFormatException if getEasemodId() is not
                // numeric.
                if (data.attentionFlag == 0 || Integer.parseInt(Utils.getEasemodId()) == data.userId) {
                    //自己的动态没有关注按钮
                    dynamic_focus!!.visibility = View.GONE
                } else {
                    dynamic_focus!!.visibility = View.VISIBLE
                }
//        自定义后台格式     0图片，1视频，2文字
                if (data.type == "0") {
                    dynamic_Images!!.setVisibility(View.VISIBLE)
                    var images: MutableList<String?>? = null
                    ijkVideoView_ll!!.setVisibility(View.GONE)
                    // The url field carries one address or a comma-separated list. Example:
                    // "a.jpg,b.jpg" becomes two entries.
                    val suiji = feed.url;
                    if (suiji.contains(",")) {
                        images = suiji.split(",").toMutableList()
                    } else {
                        images = java.util.ArrayList<String?>()
                        images.add(feed.url)
                    }

                    if (images!!.size > 0) {
                        // Column rule: 1 image gives 1 column, 2 images give 2, any other count
                        // gives 3. Example: 4 images give 3 columns across two rows.
                        var column = 3
                        if (images!!.size == 1) {
                            column = 1
                        } else if (images!!.size == 6 || images!!.size == 9) {
                            column = 3
                        } else if (images!!.size == 2) {
                            column = 2
                        } else {
                            column = 3
                        }
                        // With more than 3 images the grid needs more than one row, so its height
                        // is set to WRAP_CONTENT. With 3 or fewer the existing height is kept.
                        if (images!!.size > 3) {
                            val params = dynamic_Images!!.getLayoutParams()
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT //此处可设置宽高
                            dynamic_Images!!.setLayoutParams(params)
                        }
                        // Layout manager and adapter are rebuilt on every bind, so the grid always
                        // reflects the current item's images.
                        dynamic_Images!!.setLayoutManager(GridLayoutManager(context, column))
                        val feed_photoAdapter = FeedPhotoAdapter(images)
                        feed_photoAdapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                            override fun onPhotoClick(photoIndex: Int) {
                                val dialog =
                                    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                                val imageView = ImageView(context)
                                imageView.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                )
                                val mOnImageDisplay = GlideImageLoader()
                                mOnImageDisplay.displayImageNormal(
                                    context,
                                    images!!.get(photoIndex),
                                    imageView!!
                                )
                                //Imageview Click事件
                                imageView.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        dialog.dismiss()
                                        dialog.cancel()
                                    }
                                })
                                dialog.setContentView(imageView)
                                dialog.show()
                            }
                        })
                        dynamic_Images!!.adapter = feed_photoAdapter
                    } else {
                        dynamic_Images!!.setVisibility(View.GONE)
                    }
                } else if (data.type == "1") {
                    dynamic_Images!!.setVisibility(View.GONE)
                    ijkVideoView_ll!!.setVisibility(View.VISIBLE)
                    val mOnImageDisplay = GlideImageLoader()
                    mOnImageDisplay.displayImageNormal(
                        context,
                        data.url + Utils.VIDEO_PIC,
                        play_pic
                    )
                } else if (data.type == "2") {
                    dynamic_Images!!.setVisibility(View.GONE)
                    ijkVideoView_ll!!.setVisibility(View.GONE)
                }
                dynamic_other_comment_num!!.text = "评论" + data.commentNum + " · 点赞" + data.likeNum
                //点赞区分,已点赞的是0
                if (feed.likeFlag == 0) {
                    liked!!.setSelected(true) //已点赞
                } else if (data.likeFlag == 1) {
                    liked!!.setSelected(false) //未点赞
                }
            }


        }


    }


    /**
     * likeFlag 1 (not liked) sends a like request (first argument 0) and 0 sends an unlike (1).
     * The reply is applied to mPosition, not to feed, so feed must be the item at the last tapped
     * position. dynamicId must parse to an Int.
     */
    fun likeClick(feed: RecommendVideoBean.Data) {
        Log.e("TAG", "====liked===")
        if (feed.likeFlag == 1) {
            likeType = 0
            bean1 = LikeOrUnLikeRequestBean(
                0,
                feed.dynamicId?.toInt()!!,
                0
            )
        } else if (feed?.likeFlag == 0) {
            likeType = 1
            bean1 = LikeOrUnLikeRequestBean(
                1,
                feed.dynamicId?.toInt()!!,
                0
            )
        }
        presenter.likeOrUnlike(bean1)
    }

    /**
     * Re-binds the cached footer holder directly, without notifying the adapter.
     */
    fun updateLoadStatus(status: Int) {
        mLoadMoreViewHolder!!.bindItem(status)
    }

    /**
     * notifyItemChanged makes RecyclerView call onBindViewHolder again, so bindItem redraws the
     * changed counts and flags.
     */
    fun updateItem(position: Int) {
        Log.e("TAG", "updateItem" + mList!!.get(position).likeFlag)
        notifyItemChanged(position)
    }

    /**
     * Replaces the list reference with data.data; the cast throws ClassCastException if that list
     * is not an ArrayList. The footer is reset to status 1 before a full refresh.
     */
    fun setData(data: RecommendVideoBean) {
        mList = data.data as java.util.ArrayList<RecommendVideoBean.Data>
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder?.bindItem(1)
        }
        notifyDataSetChanged()
    }


    /**
     * Appends in place to the current list, so positions of earlier items stay the same.
     */
    fun addData(data: RecommendVideoBean) {
        mList!!.addAll(data.data)
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder?.bindItem(1)
        }
        notifyDataSetChanged()

    }

    /**
     * Opens the profile of the author of the item at position, passing that userId as the "userId"
     * extra.
     */
    fun jumpToUserHomePage(position: Int) {
        var mIntent = Intent(context, UserHomePageActivity::class.java)
        context.startActivity(mIntent.putExtra("userId", mList!!.get(position).userId))
    }

}
