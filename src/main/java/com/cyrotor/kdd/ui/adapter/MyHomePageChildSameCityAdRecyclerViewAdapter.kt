/*
 * Shows a user's same-city advertising posts in a RecyclerView, with one row per post and a
 * load-more footer at the end, and handles liking those posts. Each post is bound through
 * DynamicHolder, which fills in the date, title and counts, then shows a single-picture grid or a
 * video player depending on the post's type. A click on a row goes through onClick to an outside
 * OnItemListener, which may call likeClick. likeClick sends a request through DynamicPresenter,
 * whose reply comes back to likeOrUnlike and updates the row stored in mClickPosition. Paging is
 * driven from outside through setData, addData and updateLoadStatus, and these reach the footer
 * through mLoadMoreViewHolder.
 */
package com.cyrotor.kdd.ui.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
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
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.model.SameCityAdvertisingOfUserBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.ui.widget.IjkVideoView2
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.ToastUtil

import java.text.DecimalFormat

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Serves both as the list adapter and as the DynamicContract.View that its own presenter reports
 * to; the constructor's list and context become the mutable mList and context fields.
 */
class MyHomePageChildSameCityAdRecyclerViewAdapter(
    mList: ArrayList<SameCityAdvertisingOfUserBean.Data>,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DynamicContract.View, View.OnClickListener {
    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {

    }

    /**
     * Request last built by likeClick; because it is lateinit, likeClick must assign it before
     * presenter.likeOrUnlike reads it.
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    var mList: ArrayList<SameCityAdvertisingOfUserBean.Data> = mList
    var context: Context = context
    lateinit var presenter: DynamicPresenter
    /**
     * Holds 0 after likeClick asked to like (feed.likeFlag was 1) and 1 after it asked to unlike
     * (feed.likeFlag was 0); likeOrUnlike reads it to flip the flag and the count, and -1 leaves
     * the row unchanged.
     */
    var likeType: Int = -1
/**
 * View type for the footer; item rows use their own position as their view type, and positions are
 * never negative, so -1 cannot clash with a row.
 */
private  val TYPE_FOOTER=-1
    private var mOnItemListener: OnItemListener? = null
    /**
     * Holds only the most recently created item holder, not one per row.
     */
    var mDynamicViewHolder: DynamicHolder? = null
    /**
     * Footer holder, set in onCreateViewHolder; updateLoadStatus and addData reach the footer
     * through it.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    var likeFlag: Int = -1;


    /**
     * Written both by bindItem (last bound row) and by onClick (last clicked row), so its value
     * depends on which of the two ran last.
     */
    private var mPosition: Int = 0
    private var mClickPosition: Int = 0
    /**
     * Feed most recently bound by DynamicHolder.bindItem, which reads the post's fields through
     * this shared property.
     */
    private var mFeed: SameCityAdvertisingOfUserBean.Data? = null
    var type: Int = -1


    /**
     * Callback for clicks on a row's like, share, more or container views; it receives that row's
     * feed and adapter position.
     */
    interface OnItemListener {
        fun onItemClick(view: View, feed: SameCityAdvertisingOfUserBean.Data, position: Int)
    }



    override fun onClick(view: View?) {
        // Each clickable child carries its adapter position as a tag, set in bindItem;
        // mClickPosition is kept so likeOrUnlike can update that same row when the reply arrives.
        mPosition = view!!.getTag() as Int
        mClickPosition = mPosition
        Log.e("TAG", "===onClickmPosition===" + mPosition)

        // Without a listener, the click only records the position.
        if (mOnItemListener != null) {
            mOnItemListener!!.onItemClick(view, mList.get(mPosition), mPosition)
        }
    }
    var config: PlayerConfig = PlayerConfig.Builder()
        .setLooping()
        .build()
    val width = 960
    val height = 540
    /**
     * Builds a like or unlike request from the feed's current likeFlag, where 1 means not liked
     * and 0 means liked, passing 3 as the last argument, and sends it. likeFlag is expected to be
     * 0 or 1; for any other value, bean1 and likeType keep their previous values.
     */
    fun likeClick(feed: SameCityAdvertisingOfUserBean.Data) {

        Log.e("TAG", "====liked===")
        if (feed.likeFlag == 1) {
            likeType = 0
            bean1 = LikeOrUnLikeRequestBean(0, feed.sameCityAdvertisingId, 3)
        } else {
            if (feed.likeFlag == 0) {
                likeType = 1
                bean1 = LikeOrUnLikeRequestBean(1, feed.sameCityAdvertisingId, 3)
            }
        }
        // presenter is the one made by the latest onCreateViewHolder call, so at least one row
        // must have been created before this runs.
        presenter.likeOrUnlike(bean1)

    }
    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener
    }
     /**
      * Adds one slot for the footer, so an empty list still shows the footer alone.
      */
     override fun getItemCount(): Int {
        return mList.size + 1
    }
    fun setCollectType(msg: Int) {
        this.type = msg;
    }
    /**
     * The last slot is the footer, and every other position is its own view type, so a holder is
     * only reused for the same position. With 3 posts, itemCount is 4: position 3 gives
     * TYPE_FOOTER and positions 0 to 2 give 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position + 1 == itemCount) {
            return TYPE_FOOTER
        } else {
            return position
        }
    }
    /**
     * The footer status is 1 when itemCount, which includes the footer, is above Config.PAGESIZE,
     * and 3 otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            (holder as LoadMoreViewHolder).bindItem(if (itemCount > Config.PAGESIZE) 1 else 3)

        } else {
            val dynamicHolder = holder as DynamicHolder
            Log.e("TAG", "==onBindViewHolder==")
            dynamicHolder.bindItem(mList.get(position), position)
        }
    }

     /**
      * Needs the footer holder to exist; before it is created, the !! throws NullPointerException.
      */
     fun updateLoadStatus(status: Int) {
        mLoadMoreViewHolder!!.bindItem(status)
    }

     /**
      * Replaces the list rather than appending to it. data.data must be an ArrayList of Data for
      * the cast to succeed, and the whole list is then redrawn.
      */
     fun setData(data: SameCityAdvertisingOfUserBean) {
        mList = data.data as ArrayList<SameCityAdvertisingOfUserBean.Data>
        notifyDataSetChanged()
    }

     /**
      * Appends a page. If the footer exists it is first set to status 1; notifyDataSetChanged then
      * rebinds everything, and the footer's bind picks 1 or 3 again from the new itemCount.
      */
     fun addData(data: SameCityAdvertisingOfUserBean) {
        mList.addAll(data.data)
        mLoadMoreViewHolder?.apply {
            bindItem(1)
        }
        notifyDataSetChanged()
    }
     /**
      * Opens UserHomePageActivity with the post author's userId as the "userId" extra; position
      * must be below mList.size, so the footer slot is out of range.
      */
     fun jumpToUserHomePage(position: Int) {
        // Uses the feed at the given position.
        context.startActivity(Intent(context,UserHomePageActivity::class.java).putExtra("userId",mList.get(position).userId))

    }

    /**
     * Takes the id from the feed's hashCode, so feeds with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long {
        return mList.get(position).hashCode().toLong()
    }

    /**
     * Computes a height for width w and height h. The ratio h / w is rounded to two decimals and
     * formatted with US symbols so the decimal point parses back through toFloat; the result is
     * then multiplied by DisplayMetrics().widthPixels. For w = 960 and h = 540, 0.5625 becomes
     * "0.56", and the result is 0.56 times widthPixels, truncated to Int.
     */
    fun setBi(w: Int, h: Int): Int {
        return (DecimalFormat("0.00", java.text.DecimalFormatSymbols(java.util.Locale.US)).format(h.toFloat() / w).toFloat() * DisplayMetrics().widthPixels).toInt()
    }

    /**
     * Each call builds a fresh DynamicPresenter and replaces the previous one. Item rows get this
     * adapter as the click listener on zan, share, more_icon and container; those views receive
     * their position tags later, in bindItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        presenter = DynamicPresenter(this)
        if (viewType == TYPE_FOOTER) {
            val loaderMoreView = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(loaderMoreView)
            return mLoadMoreViewHolder!!
        } else {
            val mHolderView =
                View.inflate(parent.context, R.layout.item_user_home_page_custome, null)
            val view = DynamicHolder(mHolderView)
            mDynamicViewHolder = view
            view.itemView.findViewById<ImageView>(R.id.zan).setOnClickListener(this)
            view.itemView.findViewById<ImageView>(R.id.share).setOnClickListener(this)
            view.itemView.findViewById<ImageView>(R.id.more_icon).setOnClickListener(this)
            view.itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener(this)
            return mDynamicViewHolder!!

        }


    }

    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }


    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * Presenter reply to likeClick; bean must be non-null, and only code 0 changes the data.
     * Example: a row with likeNum 5 and likeFlag 1 makes likeClick send 0; a code-0 reply then
     * sets likeFlag to 0 and likeNum to 6. Any other code leaves the list untouched and shows
     * nothing.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG", "===likeOrUnlike==")

        if (bean!!.code == 0) {

            if (likeType == 0) {
                ToastUtil.showToastShort("点赞成功")
                mList.get(mClickPosition).likeFlag = 0
                mList.get(mClickPosition).likeNum += 1
            } else {
                if (likeType == 1) {
                    ToastUtil.showToastShort("取消点赞成功")
                    mList.get(mClickPosition).likeFlag = 1
                    mList.get(mClickPosition).likeNum -= 1
                }

            }
            // Only the stored position is refreshed, so a later click that changes
            // mClickPosition before the reply arrives redirects the update to that row.
            updateItem(mClickPosition)
        }
        }
    /**
     * Rebinds only the given row, so DynamicHolder.bindItem resets zan's selection and rewrites
     * the counts from the updated feed.
     */
    fun updateItem(position: Int) {
        Log.e("TAG", "updateItem" + mList.get(position).likeFlag)

        notifyItemChanged(position)

    }
    override fun attention(bean: ResponseBean?) {
        Log.e("TAG", "===attention==")
    }

    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * Only shows a toast: code 0 counts as success and any other code as failure; bean must be
     * non-null.
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
        } else {
            ToastUtil.showToastShort("收藏失败")

        }
    }

    override fun delCollection(bean: ResponseBean?) {
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {
    }

    override fun initView() {
    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {
    }

    override fun showLoadingDialog(b: Boolean) {
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun addCommentReply(responseBean: ResponseBean?) {

    }

    /**
     * Holds the views of one post row; each view is found with findViewById when the holder is
     * constructed.
     */
    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.dynamic_Image)
        var dynamic_Image: RecyclerView? = null

        @BindView(R.id.day)
        var day: TextView? = itemView.findViewById(R.id.day)
        @BindView(R.id.month)
        var month: TextView? = itemView.findViewById(R.id.month)
        @BindView(R.id.title)
        var title: TextView? = itemView.findViewById(R.id.title)
        @BindView(R.id.other_comment_num)
        var other_comment_num: TextView? = itemView.findViewById(R.id.other_comment_num)
        @BindView(R.id.location)
        var location: TextView? = itemView.findViewById(R.id.location)

        @BindView(R.id.zan)
        var zan: ImageView? = itemView.findViewById(R.id.zan)
        @BindView(R.id.dynamic_Images)
        var dynamic_Images: RecyclerView? = itemView.findViewById(R.id.dynamic_Images)

        @BindView(R.id.more_icon)
        var more_icon: ImageView? = itemView.findViewById(R.id.more_icon)
        @BindView(R.id.container)
        var container: LinearLayout? = itemView.findViewById(R.id.container)
        @BindView(R.id.ijkVideoView)
        var ijkVideoView: IjkVideoView2? = itemView.findViewById(R.id.ijkVideoView)

        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll: FrameLayout? = itemView.findViewById(R.id.ijkVideoView_ll)

        @BindView(R.id.share)
        var share: ImageView? = itemView.findViewById(R.id.share)
        @BindView(R.id.play_pic)
        var play_pic: ImageView? = itemView.findViewById(R.id.play_pic)
        @BindView(R.id.play_button)
        var play_button: ImageView? = itemView.findViewById(R.id.play_button)
        /**
         * Per-holder list of image URLs used by the picture grid and the full-screen viewer;
         * bindItem refills it on each bind.
         */
        var photos: MutableList<String> = arrayListOf()
        fun bindItem(
            feed: SameCityAdvertisingOfUserBean.Data,
            position: Int
        ) {
            // Stores the feed and position in the adapter's shared fields; the position tags below
            // let onClick map a tapped child back to mList.
            mFeed = feed
            mPosition = position
            container!!.tag = position
            zan!!.tag = position
            more_icon!!.tag = position
            share!!.tag = position

            // Share is hidden on every row but still takes its space in the layout.
            share!!.visibility = View.INVISIBLE
            // more_icon is hidden for posts by other users, compared against Utils.getEasemodId()
            // converted to Int; that string must parse as an integer, or toInt throws
            // NumberFormatException.
            if (feed.userId != Utils.getEasemodId().toInt()) {
                more_icon!!.visibility = View.GONE
            }

            // Joins TimeUtils.timeStamp2MM and timeStamp2yyyy of createAt, with 月 and two spaces
            // between them.
            month!!.text = "${TimeUtils.timeStamp2MM(mFeed!!.createAt)}月  ${
                TimeUtils.timeStamp2yyyy(
                    mFeed!!.createAt
                )
            }"
            day!!.text = TimeUtils.timeStamp2Day(mFeed!!.createAt)
            title!!.text = mFeed!!.title

            other_comment_num!!.text = "评论 ${mFeed!!.commentNum} · 点赞 ${mFeed!!.likeNum}"

            location!!.text = mFeed!!.createAddress
            // likeFlag 0 means liked, so zan is selected; 1 clears the selection, and any other
            // value keeps the previous state.
            if (mFeed!!.likeFlag == 0) {
                zan!!.setSelected(true)
            } else {
                if (mFeed!!.likeFlag == 1) {
                    zan!!.setSelected(false)
                }
            }
            // type chooses the media: 0 shows one picture in dynamic_Images, 1 shows the video
            // player and 2 hides both; other values leave the visibility from the layout or from
            // an earlier bind.
            if (mFeed!!.type == 0) {
                dynamic_Images!!.visibility = View.VISIBLE
                ijkVideoView_ll!!.visibility = View.GONE
                // the holder is rebound for the same item, so start from an empty list
                photos.clear()
                photos.add(mFeed!!.url)
                // Only one URL is added, so the size is 1 and the branch for three or fewer
                // pictures sets the grid height to 113 * Constans.DENSITY; with a density of 3,
                // that is 339 pixels.
                if (photos.size > 0) {
                    if (photos.size > 6) {
                        var layoutParams = dynamic_Images!!.getLayoutParams()
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        dynamic_Images!!.setLayoutParams(layoutParams);

                    } else {
                        if (photos.size > 3) {
                        } else {
                            var layoutParams = dynamic_Images!!.getLayoutParams()
                            layoutParams.height = (113 * Constans.DENSITY).toInt()
                            dynamic_Images!!.setLayoutParams(layoutParams);
                        }
                    }
                    var manager: RecyclerView.LayoutManager
                    var infoPhotoAdapter: FeedInfoPhotoAdapter
                    // One-column grid, so the pictures stack vertically.
                    manager = GridLayoutManager(context, 1)
                    dynamic_Images!!.layoutManager = manager
                    infoPhotoAdapter = FeedInfoPhotoAdapter(photos)
                    infoPhotoAdapter.setOnItemClickListener(object :
                        FeedInfoPhotoAdapter.OnItemClickListener {
                        // Tapping picture i opens it full screen in a Dialog, and tapping the
                        // image closes the dialog.
                        override fun onPhotoClick(i: Int) {
                            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                            val imageView = ImageView(context)
                            imageView.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            val imageLoader = GlideImageLoader()
                            imageLoader.displayImageNormal(context, photos[i], imageView)
                            imageView.setOnClickListener {
                                dialog.dismiss()
                                dialog.cancel()
                            }
                            dialog.setContentView(imageView)
                            dialog.show()
                        }
                    })
                    dynamic_Images!!.adapter = infoPhotoAdapter
                } else {
                    dynamic_Images!!.visibility = View.GONE

                }
            } else {
                if (mFeed!!.type == 1) {
                    dynamic_Images!!.visibility = View.GONE
                    ijkVideoView_ll!!.visibility = View.VISIBLE
                    play_pic!!.visibility = View.VISIBLE
                    play_button!!.visibility = View.VISIBLE

                    // The cover image URL is the video URL with Utils.VIDEO_PIC appended.
                    GlideImageLoader().displayImageNormal(
                        context,
                        mFeed!!.url + Utils.VIDEO_PIC,
                        play_pic
                    )
                    // Loads the ijkplayer native libraries before the player view is configured.
                    IjkMediaPlayer.loadLibrariesOnce(null)
                    IjkMediaPlayer.native_profileBegin("libijkplayer.so")

                    ijkVideoView!!.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL)
                    ijkVideoView!!.setVideoSize(-1, -1)
                    ijkVideoView!!.setUrl(mFeed!!.url)
                    // While the video is already playing, the button does nothing; otherwise the
                    // cover and button are hidden and playback starts from the URL set above.
                    play_button!!.setOnClickListener {
                        if (ijkVideoView!!.isPlaying) {
                        } else {
                            play_pic!!.visibility = View.GONE
                            play_button!!.visibility = View.GONE
                            ijkVideoView!!.start()
                        }

                    }
                } else {
                    if (mFeed!!.type == 2) {
                        dynamic_Images!!.visibility = View.GONE
                        ijkVideoView_ll!!.visibility = View.GONE
                    }
                }
            }

            // Replaces the counts text set earlier in this method, so this format is the one
            // shown.
            other_comment_num!!.text =
                "评论${mFeed!!.commentNum} 点赞${mFeed!!.likeNum}"

        }
    }


}
