/*
 * Shows information feed entries in a RecyclerView, with a load-more footer as the last row, and
 * serves as the DynamicContract view for like and collect replies. onCreateViewHolder builds a
 * DynamicPresenter and routes the like, comment, share, video and container views to this
 * adapter's onClick, which hands the tagged row to an OnItemListener. likeClick records the feed
 * and the intended change, then sends the request through the presenter. likeOrUnlike later
 * applies that change to the same recorded feed and redraws its row. setData replaces the list and
 * addData appends a page; both redraw every row.
 */
package com.caldalio.countrymeet.ui.square.adapter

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

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.ChoicenessInfomationsBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DynamicDetailBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.adapter.FeedPhotoAdapter
import com.cyrotor.kdd.ui.widget.CoustomGridLayoutManager
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.ui.widget.IjkVideoView2
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

/**
 * mList is kept as the given reference: addData appends to it in place, while setData swaps in the
 * list taken from the response.
 */
class TownShipCommunityInfomationGovermentAdapter(var mList: ArrayList<ChoicenessInfomationsBean.Data>,
                                                              var context: Context):
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),DynamicContract.View,View.OnClickListener{
    /**
     * v must be non-null and carry an Int tag; an untagged view throws on the cast.
     */
    override fun onClick(v: View?) {
        // Each clickable view carries its row position as its tag, set in bindItem; mPosition is
        // then used to pass the clicked row to the listener.
        mPosition = v!!.tag as Int
        Log.e("TAG","===onClickmPosition===" + mPosition)

        // With no listener registered, a click only logs.
        mOnItemListener?.let {
            it.onItemClick(v, mList[mPosition], mPosition)
        }
    }


    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * likeFlag 1 sends a request with first argument 0 and sets likeType 0; likeFlag 0 sends first
     * argument 1 and sets likeType 1. Any other flag reuses bean1 and likeType from the previous
     * call, and on a first call bean1 is still uninitialized and throws.
     */
    fun likeClick(feed: ChoicenessInfomationsBean.Data) {
        Log.e("TAG","====liked===")
        if (feed.likeFlag  == 1){
            likeType = 0  //刷新列表点赞状态
            bean1 = LikeOrUnLikeRequestBean(0,feed.informationId ,1)
        } else if(feed.likeFlag  == 0) {
            likeType = 1
            bean1 = LikeOrUnLikeRequestBean(1,feed.informationId ,1)
        }
        mLikeFeed = feed
        // presenter exists only after onCreateViewHolder has run at least once.
        presenter.likeOrUnlike(bean1)
    }

    /**
     * Only code 0 changes state. For likeType 0 the feed gets likeFlag 0 and one more like (3
     * becomes 4). For likeType 1 it gets likeFlag 1 and one fewer, never dropping below zero (0
     * stays 0). A null bean throws.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG","===likeOrUnlike==")
        // The result is applied to the feed passed to the last likeClick call.
        if(bean!!.code == 0){
            val feed = mLikeFeed!!
            if (likeType == 0) {
                ToastUtil.showToastShort("点赞成功")
                feed.likeFlag = 0
                feed.likeNum = feed.likeNum  + 1
            }else if (likeType == 1) {
                ToastUtil.showToastShort("取消点赞成功")
                feed.likeFlag = 1
                if (feed.likeNum > 0) {
                    feed.likeNum = feed.likeNum - 1
                }
            }
            // indexOf matches by equals, so if setData has since replaced the list and the feed is
            // gone, no row is redrawn.
            val index = mList.indexOf(feed)
            if (index >= 0) updateItem(index)
        }
    }

    /**
     * position must be inside mList; the footer index would be out of range.
     */
    fun updateItem(position: Int) {
        Log.e("TAG", "updateItem" + mList[position].likeFlag)
        notifyItemChanged(position)
    }

    override fun attention(bean: ResponseBean?) {
        Log.e("TAG","===attention==")

    }

    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * Shows a success or failure toast based only on code 0; no row state changes.
     */
    override fun collect(bean: ResponseBean?) {
        if(bean!!.code == 0){
            ToastUtil.showToastShort("收藏成功")
        }else{
            ToastUtil.showToastShort("收藏失败")
        }
    }

    override fun delCollection(bean: ResponseBean?) {

    }

    interface OnItemListener{
        fun onItemClick(view: View, feed: ChoicenessInfomationsBean.Data, position: Int)
    }

    private var mOnItemListener:OnItemListener? = null
    lateinit var presenter: DynamicPresenter
    /**
     * Holds -1 until the first likeClick; afterwards 0 or 1 selects the branch that likeOrUnlike
     * applies.
     */
    var likeType = -1
    var likeFlag = -1

    private var mFeed: ChoicenessInfomationsBean.Data?= null
    private var mPosition:Int = 0
    /**
     * Only one pending like is tracked: a second likeClick before the first reply replaces it, and
     * both replies then update the second feed.
     */
    private var mLikeFeed: ChoicenessInfomationsBean.Data? = null
    lateinit var bean1: LikeOrUnLikeRequestBean

    fun setOnItemListener(onItemListener:OnItemListener){
        mOnItemListener = onItemListener
    }

    /**
     * Row view types are otherwise positions (zero or more), so -1 can only mean the footer.
     */
    private val TYPE_FOOTER = -1
    var mDynamicViewHolder: DynamicHolder? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A fresh presenter replaces the old one each time a holder is created, so likeClick
        // always goes through the newest one.
        presenter = DynamicPresenter(this)
        return if (viewType == TYPE_FOOTER) {
            val view1 = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(view1)
            mLoadMoreViewHolder as LoadMoreViewHolder
        }else {
            val view1 = View.inflate(parent.context, R.layout.item_user_dynamic, null)
            mDynamicViewHolder = DynamicHolder(view1)
            // These five views use the adapter itself as click listener; bindItem gives each one
            // its row position as a tag.
            view1.findViewById<ImageView>(R.id.liked).setOnClickListener(this)
            view1.findViewById<ImageView>(R.id.comment).setOnClickListener(this)
            view1.findViewById<ImageView>(R.id.share).setOnClickListener(this)
            view1.findViewById<FrameLayout>(R.id.ijkVideoView_ll).setOnClickListener(this)
            view1.findViewById<LinearLayout>(R.id.container).setOnClickListener(this)

            mDynamicViewHolder as DynamicHolder
        }
    }

    /**
     * The extra item is the load-more footer, which has no entry in mList.
     */
    override fun getItemCount(): Int {
        return mList.size + 1
    }

    /**
     * With 5 feeds, itemCount is 6: position 5 gives TYPE_FOOTER, and positions 0 to 4 return
     * themselves, so every feed row gets its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((position + 1) == itemCount) {
            TYPE_FOOTER
        }else{
            position
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            // The footer is bound with status 1 once itemCount exceeds Config.PAGESIZE, and with
            // status 3 otherwise.
            if (itemCount > Config.PAGESIZE) holder.bindItem(1)
            else holder.bindItem(3)


        } else {
            // Every holder that is not the footer is a DynamicHolder, since onCreateViewHolder
            // builds only those two kinds.
            var userHolder = holder as DynamicHolder
            Log.e("TAG","==onBindViewHolder==")
            userHolder.bindItem(mList[position],position)

        }
    }
    /**
     * Player settings built with looping turned on.
     */
    var config = PlayerConfig.Builder()
            .setLooping()
            .build()
    val width = 960
    val height = 540

    /**
     * 刷新加载更多布局
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    /**
     * The footer holder must have been created first; until then mLoadMoreViewHolder is null and
     * the !! throws.
     */
    fun updateLoadStatus(status: Int) {
        mLoadMoreViewHolder!!.bindItem(status)
    }

    /**
     * 刷新数据
     */
    fun setData(data: ChoicenessInfomationsBean) {
        // The cast throws ClassCastException if the response list is not an ArrayList.
        mList = data.data as java.util.ArrayList<ChoicenessInfomationsBean.Data>
        notifyDataSetChanged()
    }

    /**
     * 刷新加载更多
     */
    fun addData(data: ChoicenessInfomationsBean) {

        mList.addAll(data.data)
        // Moves the footer to status 1 before the full refresh.
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }

    /**
     * Binds one feed row and shows its media according to the feed's type.
     */
    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.more_icon)
        var more_icon : ImageView? = null
        @BindView(R.id.container)
        var container : LinearLayout? = null
        @BindView(R.id.comment)
        var comment : ImageView? = null
        @BindView(R.id.share)
        var share : ImageView? = null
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
        @BindView(R.id.dynamic_Image)
        var dynamic_Image : RecyclerView? = null
        @BindView(R.id.ijkVideoView)
        var ijkVideoView : IjkVideoView2? = null
        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll : FrameLayout? = null

        @BindView(R.id.dynamic_Images)
        var dynamic_Images : LinearLayout? = null
        @BindView(R.id.play_pic)
        var play_pic : ImageView? = null
        @BindView(R.id.play_button)
        var play_button : ImageView? = null
        @BindView(R.id.photo1)
        var photo1 : ImageView? = null
        @BindView(R.id.photo2)
        var photo2 : ImageView? = null
        @BindView(R.id.photo3)
        var photo3 : ImageView? = null
        /**
         * Every field is filled here with findViewById, so the holder works without a separate
         * binding call.
         */
        init {
            more_icon = itemView.findViewById(R.id.more_icon)
            container = itemView.findViewById(R.id.container)
            comment = itemView.findViewById(R.id.comment)
            share = itemView.findViewById(R.id.share)
            dynamic_focus = itemView.findViewById(R.id.dynamic_focus)
            user_icon = itemView.findViewById(R.id.user_icon)
            dynamic_user_name = itemView.findViewById(R.id.dynamic_user_name)
            publish_time = itemView.findViewById(R.id.publish_time)
            dynamic_title = itemView.findViewById(R.id.dynamic_title)
            dynamic_other_comment_num = itemView.findViewById(R.id.dynamic_other_comment_num)
            dynamic_location = itemView.findViewById(R.id.dynamic_location)
            liked = itemView.findViewById(R.id.liked)
            dynamic_Image = itemView.findViewById<View>(R.id.dynamic_Image) as RecyclerView
            ijkVideoView = itemView.findViewById(R.id.ijkVideoView)
            share = itemView.findViewById(R.id.share)
            ijkVideoView_ll =  itemView.findViewById(R.id.ijkVideoView_ll)

            dynamic_Images = itemView.findViewById(R.id.dynamic_Images)
            play_pic = itemView.findViewById(R.id.play_pic)
            play_button = itemView.findViewById(R.id.play_button)
            photo1 = itemView.findViewById(R.id.photo1)
            photo2 = itemView.findViewById(R.id.photo2)
            photo3 = itemView.findViewById(R.id.photo3)
        }

        fun bindItem(feed: ChoicenessInfomationsBean.Data, position:Int) {
            // mFeed and mPosition track the row bound last, not the row the user sees.
            mFeed = feed
            this@TownShipCommunityInfomationGovermentAdapter.mPosition = position

            // These tags carry the row position for onClick and must match the views wired in
            // onCreateViewHolder.
            liked!!.tag  =  position
            comment!!.tag  =  position
            share!!.tag  =  position
            ijkVideoView_ll!!.tag = position
            itemView.tag = position
            share!!.tag  =  position
            container!!.tag  = position

            dynamic_user_name!!.text = mFeed!!.nickname
            var loader  = GlideImageLoader()
            loader.displayImageNormal(context,mFeed!!.header,user_icon)

            publish_time!!.text = TimeUtils.timeStamp2Date(mFeed!!.createAt)
            dynamic_title!!.text = mFeed!!.title
            dynamic_other_comment_num!!.text = "评论 " + mFeed!!.commentNum + " · " +"点赞 " +mFeed!!.likeNum
            dynamic_location!!.text = mFeed!!.createAddress
            more_icon!!.visibility = View.INVISIBLE
            // likeFlag 0 shows the liked icon and 1 the unliked one; any other value leaves the
            // icon from the row's last binding.
            if(mFeed!!.likeFlag ==0){
                liked!!.setImageResource(R.mipmap.dynamic_liked_icon)
            }else if(mFeed!!.likeFlag  == 1){
                liked!!.setImageResource(R.mipmap.dynamic_like_icon)
            }
            // The follow button is hidden when attentionFlag is 0, when the author is the current
            // user, or when fromType is not 0; nothing here shows it again.
            if(mFeed!!.attentionFlag == 0 || Utils.getEasemodId().toInt() == mFeed!!.userId){
                dynamic_focus!!.visibility = View.GONE
            }
            if(mFeed!!.fromType !=0){
                dynamic_focus!!.visibility = View.GONE
            }

            // Type 0 shows the photo grid built from the comma-separated url; type 1 shows a video
            // thumbnail; type 2 hides all media.
            if(mFeed!!.type == 0){
                dynamic_Images!!.visibility = View.GONE
                dynamic_Image!!.visibility = View.VISIBLE
                ijkVideoView_ll!!.visibility = View.GONE

                if(StringUtil.isEmpty(feed.url))  dynamic_Image!!.visibility = View.GONE
                val list = feed!!.url.split(",")
                if (list != null && list.isNotEmpty()) {
                    val photoNum = list.size
                    var spanCount = 2
                    // Picks the column count: 1 photo gives 1, 2 photos give 2, and 3 or more give
                    // 3. For example, "a,b,c,d" gives 4 photos and 3 columns.
                    when (photoNum) {
                        1 -> spanCount = 1
                        6, 9 -> spanCount = 3
                        2 -> spanCount = 2
                        else -> spanCount = 3
                    }
                    // Above three photos, the grid takes the params of dynamic_Images with height
                    // set to wrap content.
                    if (photoNum > 3) {
                        val lp = dynamic_Images!!.layoutParams as ViewGroup.LayoutParams
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                        dynamic_Image!!.setLayoutParams(lp)
                    }
                    dynamic_Image!!.setLayoutManager(CoustomGridLayoutManager(context, spanCount))
                    val adapter = FeedPhotoAdapter(list)
                    adapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                        // Opens the gallery at the tapped index over the same split list.
                        override fun onPhotoClick(position: Int) {
                                context.photoGalleryLook(position, list)
                        }
                    })

                    dynamic_Image!!.setAdapter(adapter)
                } else {
                    dynamic_Images!!.visibility = View.GONE
                }
            }else if(mFeed!!.type == 1){
                dynamic_Images!!.visibility = View.GONE
                dynamic_Image!!.visibility = View.GONE
                ijkVideoView_ll!!.visibility = View.VISIBLE

                var loader  = GlideImageLoader()
                // The thumbnail address is the video url with Utils.VIDEO_PIC appended.
                loader.displayImageNormal(context,mFeed!!.url +Utils.VIDEO_PIC,play_pic)
            }else if(mFeed!!.type == 2){
                dynamic_Images!!.visibility = View.GONE
                dynamic_Image!!.visibility = View.GONE
                ijkVideoView_ll!!.visibility = View.GONE
            }
            // This replaces the counter text set earlier in the method, so this format is the one
            // shown.
            dynamic_other_comment_num!!.text = "评论"+ mFeed!!.commentNum + " 点赞"+ mFeed!!.likeNum
            // Marks the like icon selected for likeFlag 0 and unselected for 1.
            if(mFeed!!.likeFlag ==0){
                liked!!.isSelected = true
            }else if(mFeed!!.likeFlag  == 1){
                liked!!.isSelected = false
            }
        }

    }

    /**
     * Opens the author's home page, passing the feed's userId under the "userId" key.
     */
    fun jumpToUserHomePage(position: Int) {
        var mIntent = Intent(context, UserHomePageActivity::class.java)
        // Uses the feed at the given position.
        context.startActivity(mIntent.putExtra("userId",mList[position].userId))
    }

    /**
     * Ids come from the feed object's hashCode, so feeds that hash alike share an id.
     */
    override fun getItemId(position: Int): Long {
        return mList[position].hashCode().toLong()
    }

    override fun initView() {
    }

    /**
     * Always reports the view as active.
     */
    override fun isActive(): Boolean {
        return true
    }
    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    var type = -1
    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {
    }

    /**
     * Only stores the value in type; nothing in this class reads it.
     */
    fun setCollectType(msg: Int) {
        type = msg
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }

    override fun showLoadingDialog(b: Boolean) {
    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
    }
    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }
}
