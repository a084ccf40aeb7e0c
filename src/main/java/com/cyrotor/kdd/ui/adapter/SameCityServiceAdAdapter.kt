/*
 * Shows same-city advertising posts in a RecyclerView, with one extra load-more footer row after
 * the last post. Each post row shows the author, time, title and counts, then an image grid, a
 * video player or no media, chosen by the item's type. The adapter also serves as the view for a
 * DynamicPresenter: likeClick and attentionuser send requests, and the presenter calls back
 * likeOrUnlike and attention, which edit the list entry at mPosition and refresh its row. Only
 * onClick sets mPosition, from the clicked view's tag, so a row's click must pass through onClick
 * before its like or follow result arrives.
 */
package com.cyrotor.kdd.ui.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.cyrotor.kdd.model.SameCityAdvertisingListBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.ui.widget.IjkVideoView2
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.ToastUtil

import java.text.DecimalFormat

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Positions 0 to mList.size-1 map one to one onto mList, and the one extra position after them is
 * the footer.
 */
class SameCityServiceAdAdapter(var mList: ArrayList<SameCityAdvertisingListBean.Data>,var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),DynamicContract.View, View.OnClickListener {
    /**
     * Assigned a new presenter in every onCreateViewHolder call, so likeClick and attentionuser
     * need at least one created row first; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter : DynamicPresenter
    /**
     * Holds the most recently created footer holder; updateLoadStatus dereferences it with !!, so
     * it must not be called before the footer has been created.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    var mDynamicViewHolder: DynamicHolder? = null
    /**
     * Shared by all holders and overwritten by every bindItem, so it only ever refers to the last
     * row that was bound.
     */
    private var mFeed: SameCityAdvertisingListBean.Data? = null
    /**
     * Row index that likeOrUnlike and attention apply their results to.
     */
    private var mPosition: Int = 0
    /**
     * Set by likeClick to 0 when a like was requested and to 1 when an unlike was requested;
     * likeOrUnlike reads it to decide which way to move the count.
     */
    var likeType = -1
    /**
     * Rows use their own position as view type, which is never negative, so -1 cannot clash with a
     * post row.
     */
    private val TYPE_FOOTER = -1
    var likeFlag = -1
    /**
     * likeClick assigns this only when the feed's likeFlag is 0 or 1.
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    var type = -1
    private var mOnItemListener: OnItemListener? = null
    var config: PlayerConfig? = PlayerConfig.Builder()
            .setLooping()
            .build()
    val width=960
    val height=540

    /**
     * Every clickable control in a post row carries its adapter position in its tag, set by
     * bindItem. The listener receives the view itself, so it can tell which control was hit.
     */
    override fun onClick(view: View?) {
        mPosition = view!!.tag as Int
        Log.e("TAG","===onClickmPosition==="+mPosition)

        if (mOnItemListener != null) {
            mOnItemListener!!.onItemClick(view, mList[mPosition], mPosition)
        }
    }
    override fun showLoadingDialog(isShow: Boolean) {

    }

    override fun showLoadingDialog(isShow: Boolean, msg: String?) {

    }

    /**
     * Reports the view as active unconditionally.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun initView() {

    }


    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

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
        TODO("not implemented")
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    /**
     * A non-zero code leaves the list untouched. Example: a row with likeNum 5 and likeFlag 1 is
     * clicked, likeClick sends a like with likeType 0, and a code 0 reply sets likeFlag 0 and
     * likeNum 6; the rebind then selects the like icon.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG","===likeOrUnlike==")
        if (bean!!.code == 0) {
            if (likeType == 0) {
                ToastUtil.showToastShort("点赞成功")
                mList[mPosition].likeFlag=0
                mList[mPosition].likeNum++
            } else if (likeType == 1) {
                ToastUtil.showToastShort("取消点赞成功")
                mList[mPosition].likeFlag=1
                mList[mPosition].likeNum--
            }
            updateItem(mPosition)
            }
        }


    /**
     * likeFlag 1 means not yet liked, so the request's first argument is 0; likeFlag 0 means
     * liked, so it is 1. The other two arguments are the same in both branches, and this method
     * does not change mPosition.
     */
    fun likeClick(feed: SameCityAdvertisingListBean.Data) {
        Log.e("TAG","====liked===")
        if (feed.likeFlag == 1) {
            likeType = 0
            bean1= LikeOrUnLikeRequestBean(0,feed.sameCityAdvertisingId,3)
        } else if (feed.likeFlag == 0){
            likeType = 1
            bean1= LikeOrUnLikeRequestBean(1,feed.sameCityAdvertisingId,3)
        }
        presenter.likeOrUnlike(bean1)
    }
    /**
     * notifyItemChanged makes RecyclerView call bindItem again for that row, which re-reads
     * likeFlag, likeNum and attentionFlag from mList.
     */
    fun updateItem(position: Int) {
        Log.e("TAG","updateItem"+mList[position].likeFlag)
        notifyItemChanged(position)
    }

    override fun delCollection(bean: ResponseBean?) {

    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }



    /**
     * The parameter type shadows the adapter's type field. The result comes back through
     * attention().
     */
    fun attentionuser(attentionUserId: Int,type: Int) {
        Log.e("TAG","====liked===")
      presenter.attention(attentionUserId,type)
    }
    /**
     * On success every row by the same author as the row at mPosition is marked followed and
     * refreshed. Example: if rows 1 and 4 are both by user 7 and row 1 was clicked, both rows get
     * attentionFlag 0 and both follow buttons hide.
     */
    override fun attention(bean: ResponseBean?) {
        Log.e("TAG","===attention==")
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("关注成功")
            for (i in 0 until mList.size){
                if (mList[i].userId==mList[mPosition].userId){
                    mList[i].attentionFlag=0
                    updateItem(i)
                }
            }
        }
    }



    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    /**
     * Only shows a toast; no row state changes.
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code == 0)
            ToastUtil.showToastShort("收藏成功")
        else
            ToastUtil.showToastShort("收藏失败")
    }

    /**
     * Receives the clicked control, the post it belongs to and that post's position.
     */
    interface OnItemListener {
        fun onItemClick(view: View, feed: SameCityAdvertisingListBean.Data, position: Int)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    fun setCollectType(msg: Int) {
        type = msg
    }

    /**
     * Both layouts are inflated without a parent. Every clickable control in a post row gets this
     * adapter as its click listener, and the tag bindItem later sets tells onClick which row was
     * hit.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // Passing this keeps the presenter's callbacks coming back to the adapter, even though
        // each call replaces the previous presenter.
        presenter = DynamicPresenter(this)
        return if (viewType == TYPE_FOOTER) {
            val view = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(view)
            mLoadMoreViewHolder as LoadMoreViewHolder
        } else {
            val view = View.inflate(parent.context, R.layout.item_user_dynamic, null)
            mDynamicViewHolder = DynamicHolder(view)
            val container = view.findViewById<LinearLayout>(com.base.core.R.id.container)
            container!!.setOnClickListener(this)
            val dynamic_user_name = view.findViewById<TextView>(R.id.dynamic_user_name)
            dynamic_user_name!!.setOnClickListener(this)
            val user_pic = view.findViewById<LinearLayout>(R.id.user_pic)
            user_pic!!.setOnClickListener(this)
            val liked = view.findViewById<ImageView>(R.id.liked)
            liked!!.setOnClickListener(this)
            val comment = view.findViewById<ImageView>(R.id.comment)
            comment!!.setOnClickListener(this)
            val share = view.findViewById<ImageView>(R.id.share)
            share!!.setOnClickListener(this)
            val more = view.findViewById<ImageView>(R.id.more)
            more!!.setOnClickListener(this)
            val focus = view.findViewById<Button>(R.id.dynamic_focus)
            focus!!.setOnClickListener(this)
            // For post rows the view type equals the position, so the root's tag is the row's
            // position at creation time.
            view.tag = viewType
            mDynamicViewHolder as DynamicHolder
        }
    }


    /**
     * The +1 is the footer; an empty list still yields one item, the footer alone.
     */
    override fun getItemCount(): Int {
        return mList.size + 1
    }

    /**
     * Example: with 3 posts itemCount is 4, positions 0 to 2 get types 0 to 2 and position 3 gets
     * TYPE_FOOTER. Because each position is its own view type, a holder is only recycled for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            TYPE_FOOTER
        } else position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            // itemCount includes the footer, so posts plus one is compared with Config.PAGESIZE:
            // with exactly PAGESIZE posts the footer gets status 1, with fewer it gets status 3.
            if (itemCount > Config.PAGESIZE) {
                holder.bindItem(1)
            } else {
                holder.bindItem(3)
            }
        } else {
            // Every holder that is not the footer was created as a DynamicHolder.
            holder as DynamicHolder
            Log.e("TAG","==onBindViewHolder==")
            holder.bindItem(mList[position], position)
        }
    }

    /**
     * Lets the caller set the footer status directly; the footer holder must already exist.
     */
    fun updateLoadStatus(status: Int) {
        mLoadMoreViewHolder!!.bindItem(status)
    }

    /**
     * Replaces the list reference rather than copying it, and the cast needs the runtime object to
     * be an ArrayList. mPosition is left unchanged.
     */
    fun setData(data: List<SameCityAdvertisingListBean.Data>) {
        mList = data as ArrayList<SameCityAdvertisingListBean.Data>
        notifyDataSetChanged()
    }

    /**
     * Appends a page to the current list, resets the footer to status 1 and redraws every row.
     */
    fun addData(data: SameCityAdvertisingListBean) {
        mList.addAll(data.data)
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }

    /**
     * Inner, so bindItem can use the adapter's context and mFeed. The fields are filled by the
     * findViewById calls in init, and bindItem dereferences most of them with !!, so each id must
     * exist in the row layout.
     */
    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(com.base.core.R.id.container)
        var container : LinearLayout? = null
        @BindView(R.id.dynamic_focus)
        var dynamic_focus : Button? = null
        @BindView(R.id.user_icon)
        var user_icon : ImageView? = null
        @BindView(R.id.dynamic_user_name)
        var dynamic_user_name : TextView? = null
        @BindView(R.id.publish_time)
        var publish_time : TextView? = null
        @BindView(R.id.dynamic_title)
        var dynamic_title : TextView? = null
        @BindView(R.id.dynamic_other_comment_num)
        var dynamic_other_comment_num : TextView? = null
        @BindView(R.id.dynamic_location)
        var dynamic_location : TextView? = null
        @BindView(R.id.liked)
        var liked : ImageView? = null
        @BindView(R.id.comment)
        var comment : ImageView? = null
        @BindView(R.id.share)
        var share : ImageView? = null
        @BindView(R.id.more)
        var more_icon : ImageView? = null
        @BindView(R.id.dynamic_Images)
        var dynamic_Images : LinearLayout? = null
        @BindView(R.id.dynamic_Image)
        var dynamic_Image : RecyclerView? = null
        @BindView(R.id.ijkVideoView)
        var ijkVideoView: IjkVideoView2? = null
        @BindView(R.id.play_pic)
        var play_pic : ImageView? = null
        @BindView(R.id.user_pic)
        var user_pic : LinearLayout? = null
        @BindView(R.id.play_button)
        var play_button : ImageView? = null
        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll : FrameLayout? = null
        /**
         * Image URLs of the current bind; the full-screen viewer indexes into this list when a
         * photo is tapped.
         */
        var photos: MutableList<String> = ArrayList()
        init {
            container = itemView.findViewById(com.base.core.R.id.container)
            dynamic_focus = itemView.findViewById(R.id.dynamic_focus)
            user_icon = itemView.findViewById(R.id.user_icon)
            dynamic_user_name = itemView.findViewById(R.id.dynamic_user_name)
            publish_time = itemView.findViewById(R.id.publish_time)
            dynamic_title = itemView.findViewById(R.id.dynamic_title)
            dynamic_other_comment_num = itemView.findViewById(R.id.dynamic_other_comment_num)
            dynamic_location = itemView.findViewById(R.id.dynamic_location)
            liked = itemView.findViewById(R.id.liked)
            comment = itemView.findViewById(R.id.comment)
            share = itemView.findViewById(R.id.share)
            more_icon = itemView.findViewById(R.id.more)
            dynamic_Images = itemView.findViewById(R.id.dynamic_Images)
            dynamic_Image = itemView.findViewById<View>(R.id.dynamic_Image) as RecyclerView
            ijkVideoView=itemView.findViewById(R.id.ijkVideoView)
            play_pic= itemView.findViewById(R.id.play_pic)
            user_pic= itemView.findViewById(R.id.user_pic)
            play_button= itemView.findViewById(R.id.play_button)
            ijkVideoView_ll=itemView.findViewById(R.id.ijkVideoView_ll)
        }

        /**
         * Sets the click tags first, then the header, counts and like state, then the media for
         * type 0, 1 or 2; an unrecognized type leaves the media views as the layout or an earlier
         * bind left them.
         */
        fun bindItem(feed: SameCityAdvertisingListBean.Data,position: Int) {
            mFeed = feed
            // These tags are what onClick reads to find the row, so they are refreshed on every
            // bind.
            container!!.tag = position
            dynamic_user_name!!.tag = position
            liked!!.tag = position
            comment!!.tag = position
            share!!.tag = position
            more_icon!!.tag = position
            dynamic_focus!!.tag = position
            user_pic!!.tag = position
            share!!.visibility= View.GONE
            dynamic_user_name!!.text = mFeed!!.nickname
            GlideImageLoader().displayImageNormal(context, mFeed!!.header, user_icon)
            // createAt is converted to a display date by TimeUtils.timeStamp2Date.
            publish_time!!.text= TimeUtils.timeStamp2Date(mFeed!!.createAt)
            dynamic_title!!.text = mFeed!!.title
            dynamic_other_comment_num!!.text = "评论 "+mFeed!!.commentNum+" · "+"点赞 "+mFeed!!.likeNum
            // likeFlag 0 selects the like icon and 1 clears it; any other value keeps the icon's
            // previous state.
            if(mFeed!!.likeFlag==0){
                liked!!.isSelected=true
            }else if (mFeed!!.likeFlag==1){
                liked!!.isSelected=false
            }
            // The follow button is hidden for fromType other than 0, for authors already followed
            // (attentionFlag 0), and for the signed-in user's own posts. Otherwise it is shown.
            if (mFeed!!.fromType==0){
                // The signed-in id string must parse as an Int here, or toInt throws
                // NumberFormatException.
                if (mFeed!!.attentionFlag==0||Utils.getEasemodId().toInt()==mFeed!!.userId){
                    dynamic_focus!!.visibility=View.GONE
                }else{
                    dynamic_focus!!.visibility=View.VISIBLE
                }
            }else{
                dynamic_focus!!.visibility=View.GONE
            }
            //0代表图，1代表视频
            if (mFeed!!.type==0){
                dynamic_Image!!.visibility=View.VISIBLE
                ijkVideoView_ll!!.visibility=View.GONE
                dynamic_Images!!.visibility=View.GONE
                // The url field holds one URL or several joined by commas. Example: "a,b,c" gives
                // three photos and a three-column grid.
                if (!mFeed!!.url.contains(",")){
                    photos = mutableListOf(mFeed!!.url)
                }else{
                    photos= mFeed!!.url.split(",") as MutableList<String>
                }
                if (photos.size > 0){
                    // 根据size动态设置列数
                    val spancount = if (photos.size == 1) 1 else if (photos.size == 6 || photos.size == 9) 3 else if (photos.size == 2) 2 else 3

                    // 多张图的时候使用wrap_content
                    if (photos.size >= 2){
                        // With a single photo the height from the layout is kept.
                        val layoutParams=dynamic_Image!!.layoutParams
                        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT

                        dynamic_Image!!.layoutParams=layoutParams
                    }
                    // A new layout manager and FeedPhotoAdapter are attached on every bind.
                    dynamic_Image!!.layoutManager = GridLayoutManager(context, spancount)
                    val adapter = FeedPhotoAdapter(photos)
                    adapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                        override fun onPhotoClick(i: Int) {
                            // Tapping a photo opens a full-screen dialog holding one ImageView
                            // with that photo; tapping the image closes the dialog.
                            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                            val imageView = ImageView(context)
                            imageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                            GlideImageLoader().displayImageNormal(context,photos[i],imageView)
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
                    dynamic_Image!!.adapter = adapter
                }else{
                    dynamic_Images!!.visibility = View.GONE
                }
            }else if (mFeed!!.type==1){
                dynamic_Image!!.visibility=View.GONE
                dynamic_Images!!.visibility = View.GONE
                ijkVideoView_ll!!.visibility=View.VISIBLE
                // The cover is loaded from the video URL with Utils.VIDEO_PIC appended.
                GlideImageLoader().displayImageNormal(context,mFeed!!.url+ Utils.VIDEO_PIC,play_pic)
                // The native player libraries are loaded on every video bind, before the URL is
                // handed to the view.
                IjkMediaPlayer.loadLibrariesOnce(null)
                IjkMediaPlayer.native_profileBegin("libijkplayer.so")
                ijkVideoView?.let {
                    it.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL)
                    it.setVideoSize(-1,-1)
                    it.setUrl(mFeed!!.url)
                }

                // The cover image and play button are hidden only when playback starts. Each bind
                // shows them again.
                play_pic!!.visibility = View.VISIBLE
                play_button!!.visibility = View.VISIBLE
                // A fresh listener is set on every bind; it hides the cover and button, then
                // starts playback of the URL set above.
                play_button!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        play_pic!!.visibility = View.GONE
                        play_button!!.visibility = View.GONE
                        ijkVideoView!!.start()

                    }

                })
            }else if (mFeed!!.type==2){
                // Type 2 posts show text only, with every media container hidden.
                dynamic_Image!!.visibility=View.GONE
                dynamic_Images!!.visibility = View.GONE
                ijkVideoView_ll!!.visibility=View.GONE
            }
            // This assignment replaces the counts text set earlier in bindItem, so the counts
            // appear in this shorter format.
            dynamic_other_comment_num!!.text = "评论"+mFeed!!.commentNum+" 点赞"+mFeed!!.likeNum
            if (mFeed!!.likeFlag==0){
                liked!!.isSelected=true
            }else if (mFeed!!.likeFlag==1){
                liked!!.isSelected=false
            }
        }
    }

    /**
     * The user id comes from the row at position.
     */
    fun jumpToUserHomePage(position: Int) {
        // The user id goes out under the extra key userId; position must be a post row, because
        // mList has no entry at the footer position.
        val intent = Intent(context, UserHomePageActivity::class.java)
        context.startActivity(
                intent.putExtra("userId", mList[position].userId))
    }

    override fun getItemId(position: Int): Long {
        // Derived from the item's hashCode, so equal items yield the same id; RecyclerView only
        // uses it when stable ids are enabled.
        return mList[position].hashCode().toLong()
    }

    /**
     * Scales a width of dm.widthPixels by the aspect ratio h/w, rounded to two decimals. Example:
     * w 960 and h 540 give 0.5625, formatted as "0.56", which is then multiplied by widthPixels
     * and truncated to an Int.
     */
    fun setBi(w: Int, h: Int): Int {
        val dm = DisplayMetrics()
        // Locale.US fixes the decimal separator as a dot, so the formatted string can be parsed
        // back by toFloat in any device locale.
        val df = DecimalFormat("0.00", java.text.DecimalFormatSymbols(java.util.Locale.US))
        val s = df.format(h.toFloat() / w)
        return s.toFloat().times(dm.widthPixels).toInt()
    }



}
