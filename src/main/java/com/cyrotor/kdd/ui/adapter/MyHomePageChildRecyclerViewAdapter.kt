/*
 * Shows a list of feed rows from mList followed by one footer row that reports load status, and
 * passes taps on a row's buttons to an OnItemListener. Each row's view type is its own position,
 * so RecyclerView only reuses a holder for that same position, while the footer uses TYPE_FOOTER.
 * DynamicHolder.bindItem fills a row from its Data: date, title, location, like state, counts, and
 * photos or a video cover depending on type. A like goes out through likeClick to the
 * DynamicPresenter created in onCreateViewHolder. The answer arrives in likeOrUnlike, which edits
 * the list entry and rebinds that row.
 */
package com.cyrotor.kdd.ui.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.dralenix.township.ui.widget.IjkVideoView2
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Positions below mList.size map straight to indexes in mList, and position mList.size is the
 * footer; setData replaces the list and addData extends it.
 */
class MyHomePageChildRecyclerViewAdapter constructor( var mList: ArrayList<RecommendVideoBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DynamicContract.View, View.OnClickListener {
    /**
     * Shared by bindItem and onClick. Each bind overwrites it, so between clicks it holds the last
     * row bound, not a row the user picked.
     */
    private var mPosition = 0
    /**
     * Last row bound by any holder; bindItem reads the row through it right after assigning it, so
     * it is not tied to one holder.
     */
    private var mFeed: RecommendVideoBean.Data? = null
    /**
     * Assigned anew on every onCreateViewHolder call, so likeClick needs at least one holder to
     * have been created first, and the latest instance is the one used.
     */
    lateinit var presenter: DynamicPresenter
    /**
     * Rows use their position as view type, which is never negative, so -1 cannot clash with a
     * row.
     */
    private val TYPE_FOOTER = -1 //说明是带有Footer的
    /**
     * Holds only the most recently created row holder.
     */
    var mDynamicViewHolder: DynamicHolder ?= null
    /**
     * Set when the footer holder is created; updateLoadStatus dereferences it without a null
     * check, while addData skips it while it is still null.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder ?= null
    private var mOnItemListener: OnItemListener ?= null
    /**
     * Built by likeClick and sent at once; it is only assigned when the row's likeFlag is 0 or 1.
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    var likeFlag: Int = -1
    var type: Int = -1
    var config = PlayerConfig.Builder()
        .setLooping()
        .build()
    val width = 960
    val height = 540
    override fun onClick(v: View?) {
        // Every clickable child gets its row position as its tag in bindItem, so the tag must be
        // an Int. The position is stored in mPosition.
        mPosition = v!!.getTag() as Int
        Log.e("TAG", "===onClickmPosition===" + mPosition)
        // The listener receives the row from mList at the tapped position; nothing happens if no
        // listener was set.
        mOnItemListener?.onItemClick(v, mList.get(mPosition), mPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        presenter = DynamicPresenter(this)

        if (viewType == TYPE_FOOTER) {
            // The footer uses its own layout and returns early, so it never gets the row click
            // listeners below.
            val view_footer = View.inflate(parent.getContext(), R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(view_footer)
            return mLoadMoreViewHolder!!
        }
        val view_item = View.inflate(parent.getContext(), R.layout.item_user_home_page_custome, null)
        mDynamicViewHolder = DynamicHolder(view_item)

        // The adapter handles clicks on these six views. onClick gets the row from the tag and
        // passes the clicked view on, so the listener tells the buttons apart by the view.
        view_item.findViewById<ImageView>(R.id.zan).setOnClickListener(this)
        view_item.findViewById<ImageView>(R.id.share).setOnClickListener(this)
        view_item.findViewById<ImageView>(R.id.more_icon).setOnClickListener(this)
        view_item.findViewById<LinearLayout>(R.id.container).setOnClickListener(this)
        view_item.findViewById<ImageView>(R.id.play_button).setOnClickListener(this)
        view_item.findViewById<FrameLayout>(R.id.ijkVideoView_ll).setOnClickListener(this)
        return mDynamicViewHolder!!
    }

    /**
     * 更新加载状态
     *
     * @param status 状态类型
     */
    fun updateLoadStatus(status: Int) {
        // Needs the footer holder to exist; the status value goes to LoadMoreViewHolder unchanged.
        mLoadMoreViewHolder!!.bindItem(status)
    }

    fun setData(data: RecommendVideoBean) {
        // Replaces the list reference with the response's list instead of copying into it, so
        // later addData calls append to that same list.
        this.mList = data.data as ArrayList<RecommendVideoBean.Data>
        notifyDataSetChanged()
    }

    fun addData(data: RecommendVideoBean) {
        this.mList.addAll(data.data)
        // The footer is set to status 1 first, but notifyDataSetChanged rebinds it afterwards
        // through onBindViewHolder, which picks the status from itemCount.
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }

    /**
     * Each field is filled by findViewById as the holder is built. The videoView field is looked
     * up with R.id.ijkVideoView, not the id named in its annotation.
     */
    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.container)
        var container: LinearLayout? = itemView.findViewById(R.id.container)
        @BindView(R.id.zan)
        var zan: ImageView? = itemView.findViewById(R.id.zan)
        @BindView(R.id.share)
        var share: ImageView? = itemView.findViewById(R.id.share)
        @BindView(R.id.more_icon)
        var more_icon: ImageView? = itemView.findViewById(R.id.more_icon)
        @BindView(R.id.dynamic_Images)
        var dynamic_Images: RecyclerView? = itemView.findViewById(R.id.dynamic_Images)
        @BindView(R.id.videoView)
        var videoView: IjkVideoView2? = itemView.findViewById(R.id.ijkVideoView)
        @BindView(R.id.play_pic)
        var play_pic: ImageView? = itemView.findViewById(R.id.play_pic)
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
        @BindView(R.id.play_button)
        var play_button: ImageView? = itemView.findViewById(R.id.play_button)
        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll: FrameLayout? = itemView.findViewById(R.id.ijkVideoView_ll)
        @BindView(R.id.dynamic_Image)
        var dynamic_Image: LinearLayout? = itemView.findViewById(R.id.dynamic_Image)
        @BindView(R.id.photo1)
        var photo1: ImageView? = itemView.findViewById(R.id.photo1)
        @BindView(R.id.photo2)
        var photo2: ImageView? = itemView.findViewById(R.id.photo2)
        @BindView(R.id.photo3)
        var photo3: ImageView? = itemView.findViewById(R.id.photo3)

        /**
         * Writes every view of the row from feed, visibility included, because a recycled holder
         * keeps whatever the previous bind left showing.
         */
        fun bindItem(feed: RecommendVideoBean.Data,position: Int) {
            mFeed = feed
            mPosition = position
            // The footer has no such tags, and it gets no click listeners.
            container!!.tag = position
            zan!!.tag = position
            more_icon!!.tag = position
            share!!.tag = position
            play_button!!.tag = position
            ijkVideoView_ll!!.tag = position
            // The icon is hidden for other users' rows and shown again for the current user's own
            // rows. The title below is handled the same way.
            if (feed.userId != Utils.getEasemodId().toInt()) {
                more_icon!!.visibility = View.GONE
            } else {
                more_icon!!.visibility = View.VISIBLE
            }
            // Month and year come from createAt through TimeUtils, with the 月 label between them;
            // the day goes in its own view.
            month!!.text = TimeUtils.timeStamp2MM(mFeed!!.createAt) + "月  " + TimeUtils.timeStamp2yyyy(
                mFeed!!.createAt
            )
            day!!.setText(TimeUtils.timeStamp2Day(mFeed!!.createAt))
            // An empty title hides the view instead of showing empty text.
            if (StringUtil.isEmpty(mFeed!!.title)){
                title!!.visibility= View.GONE
            }else{
                title!!.visibility= View.VISIBLE
                title!!.setText(mFeed?.title)
            }
            location!!.text = mFeed?.createAddress
            // likeFlag 0 selects the like icon and 1 clears it; any other value leaves the icon's
            // selected state as the last bind set it.
            if (mFeed!!.likeFlag === 0) zan!!.isSelected = true else if (mFeed!!.likeFlag === 1) zan!!.isSelected = false
            //0 图片 1 视频 2 无图片和视频
            when (mFeed!!.type) {
                "0" -> {
                    dynamic_Images!!.visibility = View.VISIBLE
                    ijkVideoView_ll!!.visibility = View.GONE
                    // Several photos arrive as one comma separated string; for example "a,b,c"
                    // gives three urls, while "a" gives a list of one.
                    val urls = if (feed.url.contains(",")) {
                        feed.url.split(",")
                    } else {
                        listOf(feed.url)
                    }
                    if (urls.size > 0) {
                        // Exactly three urls fill the fixed photo1 to photo3 views; any other
                        // count, such as 2 or 4, goes to the vertical list. A trailing comma, as
                        // in "a,b,c,", yields four entries with an empty last one and so takes the
                        // list path.
                        if (urls.size == 3) {
                            dynamic_Images!!.visibility= View.GONE
                            dynamic_Image!!.visibility= View.VISIBLE
                            GlideImageLoader().displayImageNormal(context,urls.get(0),photo1 )
                            GlideImageLoader().displayImageNormal(context,urls.get(1),photo2 )
                            GlideImageLoader().displayImageNormal(context,urls.get(2),photo3 )
                        }else {
                            dynamic_Images!!.visibility= View.VISIBLE
                            dynamic_Image!!.visibility= View.GONE
                            // A new layout manager and FeedPhotoAdapter are made on every bind, so
                            // the inner list always shows this row's urls.
                            var layoutParams = LinearLayoutManager(context)
                            layoutParams.orientation = RecyclerView.VERTICAL
                            dynamic_Images!!.layoutManager = layoutParams
                            dynamic_Images!!.setAdapter(
                                FeedPhotoAdapter(urls)
                                    .apply {
                                        setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                                            override fun onPhotoClick(clickPosition: Int) {
                                                // Tapping a photo opens a full screen dialog holding
                                                // only that photo; the urls list captured for this
                                                // row is indexed by the tapped position.
                                                val dialog = Dialog(
                                                    context,
                                                    android.R.style.Theme_Black_NoTitleBar_Fullscreen
                                                )
                                                val imageView = ImageView(context)
                                                // -1 for both sizes is MATCH_PARENT, so the image
                                                // fills the dialog.
                                                val layoutParams =
                                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams(-1, -1))
                                                imageView.layoutParams = layoutParams
                                                GlideImageLoader().displayImageNormal(context, urls!![clickPosition], imageView)
                                                // Tapping the image anywhere closes the dialog.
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
                                    }
                            )
                        }
                    }else{
                        dynamic_Image!!.setVisibility(View.GONE);
                    }
                }

                "1" -> {
                    dynamic_Images!!.visibility = View.GONE
                    ijkVideoView_ll!!.visibility = View.VISIBLE
                    videoView!!.visibility = View.VISIBLE
                    dynamic_Image!!.setVisibility(View.GONE)
                    // Only a cover image is loaded for a video row; its url is the row url with
                    // Utils.VIDEO_PIC appended.
                    GlideImageLoader().displayImageNormal(context, mFeed!!.url + Utils.VIDEO_PIC,play_pic)
                }

                "2" -> {
                    // Type 2 hides every media container, leaving a text only row.
                    dynamic_Images!!.visibility = View.GONE
                    ijkVideoView_ll!!.setVisibility(View.GONE)
                    dynamic_Image!!.setVisibility(View.GONE)

                }
                else ->{

                }

            }

            //评论数,点赞数
            other_comment_num!!.text =
                ("评论" + mFeed!!.commentNum + " 点赞" + mFeed!!.likeNum )
            if (mFeed!!.likeFlag === 0) zan!!.isSelected = true else if (mFeed!!.likeFlag === 1) zan!!.isSelected = false
        }
    }

    /**
     * likeType records the state the row should reach: a row with likeFlag 1 asks for a like with
     * 0, and a row with likeFlag 0 asks to remove it with 1. The row is found again with indexOf,
     * which returns the first equal entry or -1; likeOrUnlike ignores -1 through its indices
     * check.
     */
    fun likeClick(feed: RecommendVideoBean.Data) {
        Log.e("TAG", "====liked===")
        if (feed!!.likeFlag === 1) {
            this.likeType = 0
            bean1 = LikeOrUnLikeRequestBean(0, feed!!.dynamicId, 0)
        } else if (feed!!.likeFlag === 0) {
            this.likeType = 1
            bean1 = LikeOrUnLikeRequestBean(1, feed!!.dynamicId, 0)
        }
        likePosition = mList.indexOf(feed)
        presenter.likeOrUnlike(bean1)

    }

    /**
     * The callbacks with empty bodies discard their results in this adapter.
     */
    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {

    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

    }

    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun addCommentReply(responseBean: ResponseBean?) {

    }


    /**
     * Set by likeClick: 0 asks for a like and 1 for removing it; likeOrUnlike reads it to decide
     * which way to adjust the row.
     */
    var likeType:Int =-1
    /**
     * Index in mList of the row the last like request was for; -1 until likeClick runs, or when
     * the row was not found.
     */
    private var likePosition: Int = -1
    fun updateItem(position: Int){
        Log.e("TAG", "updateItem" + mList.get(position).likeFlag + "")
        // Rebinding the row makes bindItem read the updated likeFlag and likeNum, which refreshes
        // the icon and the count text.
        notifyItemChanged(position)
    }

    /**
     * Only a code of 0 changes state. likePosition names the row recorded when the request was
     * sent. likeFlag 0 means liked and 1 means not liked. A
     * liked result adds one to likeNum; an unliked result subtracts one but never takes it below
     * 0.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG", "===likeOrUnlike==" )
        // The indices check rejects a likePosition of -1, and also one that a smaller list from
        // setData no longer covers.
        if (bean!!.code===0 && likePosition in mList.indices) {
            if(likeType===0){
                ToastUtil.showToastShort("点赞成功")
                mList.get(likePosition).likeFlag = 0
                // For example, a row showing 点赞4 shows 点赞5 after a successful like, and 点赞3 after
                // a successful unlike.
                mList.get(likePosition).likeNum += 1
            }else if(likeType===1){
                ToastUtil.showToastShort("取消点赞成功")
                mList.get(likePosition).likeFlag = 1
                if(mList.get(likePosition).likeNum>0){
                    mList.get(likePosition).likeNum -= 1
                }
            }
            updateItem(likePosition)
        }
    }

    override fun attention(bean: ResponseBean?) {
        Log.e("TAG", "===attention==" )

    }

    override fun delCollection(bean: ResponseBean?) {

    }

    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun collect(bean: ResponseBean?) {
        // Only a toast is shown; no list entry changes, so nothing is rebound.
        if (bean!!.code===0) {
            ToastUtil.showToastShort("收藏成功")
        } else {
            ToastUtil.showToastShort("收藏失败")
        }

    }

    override fun showLoadingDialog(b: Boolean) {

    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {

    }

    override fun initView() {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    override fun isActive(): Boolean {
        // Returns true on every call without checking any view state.
        return true
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {

    }

    //点击事件的接口
    interface OnItemListener {
        /**
         * feed is the row at the tapped position, and position is the tag read in onClick.
         */
        fun onItemClick(view: View?, feed: RecommendVideoBean.Data?, position: Int)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    override fun getItemCount(): Int {
        // The extra item is the footer, so an empty list still shows one footer row.
        return mList.size + 1
    }

    fun setCollectType(msg: Int){
        this@MyHomePageChildRecyclerViewAdapter.type = msg
    }

    //根据位置判断当前的type，最后一个item时type为footer即返回TYPE_FOOTER
    override fun getItemViewType(position: Int): Int {
        // For example, with 5 rows itemCount is 6, so position 5 is the footer and positions 0 to
        // 4 return themselves as types.
        return if (position + 1 === itemCount) {
            TYPE_FOOTER
        } else position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            // itemCount counts the footer, so status 1 is chosen once the list holds at least
            // Config.PAGESIZE rows, and status 3 otherwise.
            if (itemCount > Config.PAGESIZE) {
                holder.bindItem(1)
            } else {
                holder.bindItem(3)
            }
        } else {
            Log.e("TAG", "==onBindViewHolder==")
            // Positions below the footer index mList directly because the footer is last.
            val feed: RecommendVideoBean.Data = mList.get(position)
            (holder as DynamicHolder).bindItem(feed,position)
        }
    }
    /**
     * The user id comes from the row at position.
     */
    fun jumpToUserHomePage(position: Int) {
        // The row's userId goes to the activity as the "userId" extra.
        var intent = Intent(context, UserHomePageActivity::class.java)
        context.startActivity(
            intent.putExtra(
                "userId",
                mList.get(position).userId
            )
        )
    }
    override fun getItemId(position: Int): Long {
        // Derives the id from the row's hashCode, so it follows the row's contents as hashCode
        // sees them rather than its position.
        return mList.get(position).hashCode().toLong()
    }
    /**
     * Returns a view height in pixels that keeps the h to w ratio across the full screen width.
     * The ratio is rounded to two decimals first: w 960 and h 540 give 0.5625, formatted as
     * "0.56", and on a 1080 pixel wide screen 1080 × 0.56 = 604.8, which toInt truncates to 604.
     */
    fun setBi(w: Int, h: Int): Int{
        // DecimalFormat uses fixed symbols with a dot separator, so toFloat can parse the text.
        val df =  DecimalFormat("0.00", DecimalFormatSymbols(Locale.US));
        val num = df.format(h.toFloat()/w.toFloat());
        val metric = context.resources.displayMetrics
        val heightF = num.toFloat()
        val height = (metric.widthPixels * heightF).toInt()
        return height;
    }
}
