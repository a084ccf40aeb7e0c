/*
 * Shows a list of feed entries in a RecyclerView, with one load-more footer after them, and also
 * serves as the DynamicPresenter view that receives like, follow and collect results. getItemCount
 * adds one slot to the list size, and getItemViewType turns that last slot into the footer type.
 * onCreateViewHolder registers the adapter itself as click listener on each row's child views.
 * bindItem tags those views with the row index, so onClick can read the index back, store it in
 * mPosition and pass the entry to OnItemListener. The likeOrUnlike and attention callbacks later
 * act on the entry at mPosition, and likeOrUnlike also depends on likeType, which only likeClick
 * sets.
 */
package com.cyrotor.kdd.ui.adapter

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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.fastjson.JSONArray
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.main.MainActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.google.gson.Gson
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.AddInfomationOfUserChildBean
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
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

import java.text.DecimalFormat

/**
 * 精选资讯适配器
 **/
class CustomizedInfomationAdapter(
        var mList: ArrayList<ChoicenessInfomationsBean.Data>,
        var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        DynamicContract.View, View.OnClickListener {

    /**
     * These hold whichever holders were created most recently, not one per row; updateLoadStatus
     * and setData reach the footer through mLoadMoreViewHolder.
     */
    var mDynamicViewHolder: DynamicHolder? = null
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null

    /**
     * Assigned anew by every onCreateViewHolder call, so likeClick and attentionuser throw if they
     * are called before any holder has been created.
     */
    lateinit var presenter: DynamicPresenter
    /**
     * The like request is built by likeClick or by the holder's liked branch. It is lateinit, so
     * sending it before it is first assigned throws.
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    var likeType = -1//0为点赞 1为取消点赞

    /**
     * Row index of the last click, taken from the clicked view's tag. The asynchronous like and
     * follow results apply to this index, so a click on another row before the result arrives
     * moves it.
     */
    private var mPosition: Int = 0
    private var mFeed: ChoicenessInfomationsBean.Data? = null

    /**
     * Negative, so it cannot clash with data rows, whose view type is their own index of zero or
     * more.
     */
    private val TYPE_FOOTER = -1
    /**
     * Written by the holder's liked branch with the entry's flag before the request; no shown code
     * reads it back.
     */
    var likeFlag = -1
    /**
     * Set through setCollectType.
     */
    var type = -1
    /**
     * 播放配置
     */
    var config: PlayerConfig? = PlayerConfig.Builder()
            .setLooping()
            .build()

    val width = 960

    val height = 540


    /**
     * Only one listener is held; setting a new one replaces the old.
     */
    private var mOnItemListener: OnItemListener? = null


    interface OnItemListener {

        fun onItemClick(view: View, item: ChoicenessInfomationsBean.Data, position: Int)

        fun onPhotoClick(pictureElements: ArrayList<String>, position: Int)
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    /**
     * Always true, so the presenter treats this view as active for its whole life.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun onClick(view: View) {
        // The tag is the row index that bindItem stored; a view whose tag is not an Int would make
        // this cast throw.
        mPosition = view.tag as Int
        Log.e("TAG", "===onClickmPosition===$mPosition")
        if (mOnItemListener != null) {
            // Nothing is forwarded until setOnItemListener has been called, but mPosition is still
            // updated.
            mOnItemListener!!.onItemClick(view, mList[mPosition], mPosition)
        }
    }

    override fun getItemId(position: Int): Long {
        // Derived from the entry's hashCode rather than an id field, so two entries with equal
        // hashCode get the same id.
        return mList[position].hashCode().toLong()
    }

    // RecyclerViewItem内置的View的点击事件
    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    /**
     * Rows are all built from the same item layout; only the footer type gets lib_load_more.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        presenter = DynamicPresenter(this)
        if (viewType == TYPE_FOOTER) {
            val loadMoreView = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(loadMoreView)
            return mLoadMoreViewHolder!!
        }

        val itemView = View.inflate(parent.context, R.layout.item_user_dynamic, null)
        mDynamicViewHolder = DynamicHolder(itemView)

        // Each of these views sends clicks to the adapter's onClick, which finds the row from the
        // tag set in bindItem, so the tags must be set before any click can happen.
        mDynamicViewHolder!!.container!!.setOnClickListener(this)
        mDynamicViewHolder!!.dynamic_user_name!!.setOnClickListener(this)
        mDynamicViewHolder!!.user_pic!!.setOnClickListener(this)
        mDynamicViewHolder!!.liked!!.setOnClickListener(this)
        mDynamicViewHolder!!.comment!!.setOnClickListener(this)
        mDynamicViewHolder!!.share!!.setOnClickListener(this)
        mDynamicViewHolder!!.more_icon!!.setOnClickListener(this)
        mDynamicViewHolder!!.dynamic_focus!!.setOnClickListener(this)
        mDynamicViewHolder!!.ijkVideoView_ll!!.setOnClickListener(this)
        mDynamicViewHolder!!.play_button!!.setOnClickListener(this)

        // Stores the view type on the root view, which is separate from the per-row position tags
        // on the child views.
        itemView.tag = viewType


        return mDynamicViewHolder!!
    }


    /**
     * With 3 entries, itemCount is 4: positions 0 to 2 return their own index as the view type and
     * position 3 returns TYPE_FOOTER. Each data row therefore has a view type of its own.
     */
    override fun getItemViewType(position: Int): Int {
        // 最后一个item设置为footerView
        return if (position + 1 == itemCount) {
            TYPE_FOOTER
        } else {
            position
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            // itemCount includes the footer. For example, if PAGESIZE were 10, then 10 entries
            // give itemCount 11 and status 1, while 9 entries give itemCount 10 and status 3.
            if (itemCount > Config.PAGESIZE) {
                holder.bindItem(1)
            } else {
                holder.bindItem(3)
            }

        } else {
            Log.e("TAG", "==onBindViewHolder==")

            (holder as DynamicHolder).bindItem(mList[position], position)
        }

    }


    override fun getItemCount(): Int {
        // 集合数量+1(footerView),通过getItemViewType方法控制FooterView的位置
        return mList.size + 1
    }


    /**
     * 更新FooterView的加载状态
     */
    fun updateLoadStatus(status: Int) {
        // Precondition: the footer holder must already have been created, otherwise this !!
        // throws.
        mLoadMoreViewHolder!!.bindItem(status)
    }

    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun initView() {

    }

    override fun delCollection(bean: ResponseBean?) {

    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {

    }

    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun addCommentReply(responseBean: ResponseBean?) {

    }

    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG", "===likeOrUnlike==")
        // A null response throws here; a nonzero code leaves the list and the row unchanged.
        if (bean!!.code == 0) {
            // likeFlag 0 means liked, which bindItem draws as a selected heart. If likeType is
            // still -1, neither branch runs, but the row is still refreshed.
            if (likeType == 0) {
                ToastUtil.showToastShort("点赞成功")
                mList[mPosition].likeFlag = 0
                mList[mPosition].likeNum++
            } else if (likeType == 1) {
                ToastUtil.showToastShort("取消点赞成功")
                mList[mPosition].likeFlag = 1
                mList[mPosition].likeNum--
            }
            updateItem(mPosition)
        }

    }

    override fun showLoadingDialog(isCancelable: Boolean) {

    }

    override fun showLoadingDialog(isCancelable: Boolean, content: String?) {
    }

    /**
     * Picks the opposite of the current state. likeFlag 1 (not liked) sends request type 0 and
     * sets likeType 0; likeFlag 0 sends type 1 and sets likeType 1. Any other flag leaves bean1
     * and likeType as they were.
     */
    fun likeClick(
            feed: ChoicenessInfomationsBean.Data) {
        Log.e("TAG", "====liked===")

        if (feed.likeFlag == 1) {
            likeType = 0
            bean1 = LikeOrUnLikeRequestBean(0, feed.informationId, 1)
        } else if (feed.likeFlag == 0) {
            likeType = 1//取消点赞
            bean1 = LikeOrUnLikeRequestBean(1, feed.informationId, 1)
        }

        presenter.likeOrUnlike(bean1)

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }


    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {

    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }


    /**
     * The parameter shadows the field, so this refreshes the given row, not necessarily the last
     * clicked one.
     */
    fun updateItem(mPosition: Int) {
        Log.e("TAG", "updateItem" + mList[mPosition].likeFlag)
        notifyItemChanged(mPosition)
    }

    /**
     * The result comes back through attention(), which uses mPosition rather than attentionUserId
     * to find the followed user.
     */
    fun attentionuser(attentionUserId: Int, type: Int) {
        Log.e("TAG", "====liked===")
        presenter.attention(attentionUserId, type)
    }

    override fun attention(bean: ResponseBean?) {
        Log.e("TAG", "===attention==")
        // A null response throws here.
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("关注成功")
            // Every entry by the same author as the clicked row is marked as followed. For
            // example, if rows 2 and 5 share that userId, both get attentionFlag 0 and both are
            // redrawn, which hides their follow buttons in bindItem.
            var i = 0
            while (i < mList.size) {
                if (mList[i].userId == mList[mPosition].userId) {
                    mList[i].attentionFlag = 0
                    updateItem(i)
                }
                i++
            }
        }

    }

    override fun collect(bean: ResponseBean?) {

        // Only a toast is shown; the list is not changed.
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
        } else {
            ToastUtil.showToastShort("收藏失败")

        }
    }

    fun setCollectType(msg: Int) {
        type = msg
    }

    /**
     * Replaces the adapter's list with the response's own list, so later addData calls append to
     * that object. The cast throws if data.data is not an ArrayList.
     */
    fun setData(data: ChoicenessInfomationsBean) {
        mList = data.data as ArrayList<ChoicenessInfomationsBean.Data>
        // The footer is reset to status 1 if it already exists; otherwise onBindViewHolder chooses
        // its status later.
        mLoadMoreViewHolder?.bindItem(1)
        this.notifyDataSetChanged()
    }

    /**
     * Appends and then redraws every row, including the footer, whose status onBindViewHolder
     * computes again from the new itemCount.
     */
    fun addData(data: ChoicenessInfomationsBean) {

        mList.addAll(data.data)

        notifyDataSetChanged()
    }

    /**
     * An inner class, so it can reach the adapter's list, context, presenter and shared fields
     * such as mFeed.
     */
    inner class DynamicHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The photo paths for the row currently bound. The gallery click handlers capture this
         * same list object, so they open whatever it holds at click time.
         */
        var photos: MutableList<String> = ArrayList()

        @BindView(com.base.core.R.id.container)
        var container: LinearLayout? = null

        @BindView(R.id.dynamic_focus)
        var dynamic_focus: Button? = null

        @BindView(R.id.user_icon)
        var user_icon: ImageView? = null

        @BindView(R.id.user_pic)
        var user_pic: LinearLayout? = null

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

        @BindView(R.id.dynamic_Image)
        var dynamic_Image: RecyclerView? = null

        @BindView(R.id.dynamic_Images)
        var dynamic_Images: LinearLayout? = null

        @BindView(R.id.photo1)
        var photo1: ImageView? = null

        @BindView(R.id.photo2)
        var photo2: ImageView? = null

        @BindView(R.id.photo3)
        var photo3: ImageView? = null

        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll: FrameLayout? = null

        @BindView(R.id.play_pic)
        var play_pic: ImageView? = null

        @BindView(R.id.play_button)
        var play_button: ImageView? = null

        /**
         * The views are looked up here directly with findViewById, so they are filled even without
         * a ButterKnife bind call.
         */
        init {
            container = itemView.findViewById(com.base.core.R.id.container)
            dynamic_focus = itemView.findViewById(R.id.dynamic_focus)
            user_icon = itemView.findViewById(R.id.user_icon)
            user_pic = itemView.findViewById(R.id.user_pic)
            // Hidden at first; bindItem decides per entry whether to show it.
            dynamic_focus!!.visibility = View.GONE
            dynamic_user_name = itemView.findViewById(R.id.dynamic_user_name)
            publish_time = itemView.findViewById(R.id.publish_time)
            dynamic_title = itemView.findViewById(R.id.dynamic_title)
            dynamic_other_comment_num = itemView.findViewById(R.id.dynamic_other_comment_num)
            dynamic_location = itemView.findViewById(R.id.dynamic_location)
            liked = itemView.findViewById(R.id.liked)
            comment = itemView.findViewById(R.id.comment)
            share = itemView.findViewById(R.id.share)
            more_icon = itemView.findViewById(R.id.more_icon)
            dynamic_Image = itemView.findViewById(R.id.dynamic_Image)
            dynamic_Images = itemView.findViewById(R.id.dynamic_Images)
            photo1 = itemView.findViewById(R.id.photo1)
            photo2 = itemView.findViewById(R.id.photo2)
            photo3 = itemView.findViewById(R.id.photo3)

            ijkVideoView_ll = itemView.findViewById(R.id.ijkVideoView_ll)
            play_pic = itemView.findViewById(R.id.play_pic)
            play_button = itemView.findViewById(R.id.play_button)
        }

        fun bindItem(feed: ChoicenessInfomationsBean.Data, position: Int) {
            // mFeed is an adapter field shared by all holders, so it always points at the most
            // recently bound entry, not necessarily this row's.
            mFeed = feed
            // The tags let the adapter's shared onClick turn a clicked view back into this row's
            // index.
            container!!.tag = position
            dynamic_user_name!!.tag = position
            ijkVideoView_ll!!.tag = position
            user_pic!!.tag = position
            liked!!.tag = position
            comment!!.tag = position
            share!!.tag = position
            more_icon!!.tag = position
            dynamic_focus!!.tag = position
            play_button!!.tag = position

            // Entries whose hometown equals this literal are drawn with the advertisement layout
            // in the else branch; all others get the full author layout.
            if (!mFeed!!.hometown.equals("广告")) {
                dynamic_user_name!!.text = mFeed!!.nickname
                dynamic_user_name!!.visibility = View.VISIBLE
                user_icon!!.visibility = View.VISIBLE
                publish_time!!.visibility = View.VISIBLE
                GlideImageLoader().displayImageNormal(context, mFeed!!.header, user_icon)
                publish_time!!.text = TimeUtils.timeStamp2Date(mFeed!!.createAt)
                dynamic_title!!.text = mFeed!!.title
                dynamic_other_comment_num!!.text = "评论 " + mFeed!!.commentNum + " · " + "点赞 " + mFeed!!.likeNum
                if (!StringUtil.isEmpty(mFeed!!.createAddress)) {
                    dynamic_location!!.text = mFeed!!.createAddress
                } else {
                    dynamic_location!!.text = "来自未知"
                }
                // Only flags 0 and 1 change the heart state; any other value keeps the state left
                // by the row's previous binding.
                if (mFeed!!.likeFlag == 0) {
                    liked!!.isSelected = true
                } else if (mFeed!!.likeFlag == 1) {
                    liked!!.isSelected = false
                }

                // The follow button appears only when fromType is 0, the author is not already
                // followed (attentionFlag not 0), and the author is not the current user.
                if (mFeed!!.fromType == 0) {
                    if (mFeed!!.attentionFlag == 0 || Utils.getEasemodId().toInt() == mFeed!!.userId) {
                        dynamic_focus!!.visibility = View.GONE
                    } else {
                        dynamic_focus!!.visibility = View.VISIBLE
                    }
                } else {
                    dynamic_focus!!.visibility = View.GONE
                }

                // Type 0 is a picture post, type 1 is a video with a cover image, and type 2 hides
                // all media.
                if (mFeed!!.type == 0) {
                    photos.clear()
                    ijkVideoView_ll!!.visibility = View.GONE

                    // content is a JSON array of child items; each one is turned into
                    // AddInfomationOfUserChildBean, and only items of type "0" give an image path.
                    val respListBean = JSONArray.parseArray(mFeed!!.content)
                    var i = 0
                    // 最多取前三张图片
                    while (i < respListBean.size) {
                        val temp = Gson().fromJson(respListBean[i].toString(), AddInfomationOfUserChildBean::class.java)
                        if (temp.type == "0") {
                            if (photos.size < 3) {
                                photos.add(temp.content)
                            } else {
                                break
                            }
                        }
                        i++
                    }

                    if (photos.size > 0) {
                        // Exactly three pictures use the three fixed image views; one or two use a
                        // vertical list; none hides both views.
                        if (photos.size == 3) {
                            dynamic_Image!!.visibility = View.GONE
                            dynamic_Images!!.visibility = View.VISIBLE
                            GlideImageLoader().displayImageNormal(context, photos[0], photo1)
                            GlideImageLoader().displayImageNormal(context, photos[1], photo2)
                            GlideImageLoader().displayImageNormal(context, photos[2], photo3)

                            // Each picture opens the gallery at its own index within the full
                            // photos list.
                            photo1!!.setOnClickListener {
                                context.photoGalleryLook(0, photos)
                            }
                            photo2!!.setOnClickListener {
                                context.photoGalleryLook(1, photos)
                            }
                            photo3!!.setOnClickListener {
                                context.photoGalleryLook(2, photos)
                            }
                        } else {
                            dynamic_Image!!.visibility = View.VISIBLE
                            dynamic_Images!!.visibility = View.GONE
                            // A new layout manager and adapter are set on every bind, so a
                            // recycled holder never shows the previous entry's pictures.
                            val manager = LinearLayoutManager(context)
                            manager.orientation = LinearLayoutManager.VERTICAL
                            dynamic_Image!!.layoutManager = manager
                            val feedPhotoAdapter = FeedPhotoAdapter(photos)
                            feedPhotoAdapter.setOnItemClickListener { position ->
                                context.photoGalleryLook(position, photos)
                            }
                            dynamic_Image!!.adapter = feedPhotoAdapter
                        }
                    } else {
                        dynamic_Image!!.visibility = View.GONE
                        dynamic_Images!!.visibility = View.GONE
                    }

                } else if (mFeed!!.type == 1) {

                    dynamic_Image!!.visibility = View.GONE
                    dynamic_Images!!.visibility = View.GONE
                    ijkVideoView_ll!!.visibility = View.VISIBLE

                    // The cover image path is the video url with Utils.VIDEO_PIC appended.
                    GlideImageLoader().displayImageNormal(context, mFeed!!.url + Utils.VIDEO_PIC, play_pic)

                } else if (mFeed!!.type == 2) {
                    dynamic_Image!!.visibility = View.GONE
                    dynamic_Images!!.visibility = View.GONE
                    ijkVideoView_ll!!.visibility = View.GONE
                }

                // Set after the text above, so this shorter format is the one finally shown for
                // non-advertisement entries.
                dynamic_other_comment_num!!.text = "评论" + mFeed!!.commentNum + " 点赞" + mFeed!!.likeNum
                if (mFeed!!.likeFlag == 0) {
                    liked!!.isSelected = true
                } else if (mFeed!!.likeFlag == 1) {
                    liked!!.isSelected = false
                }
            } else {
                // The advertisement layout hides the author, follow button and time, and shows
                // content as a single picture in the list. photos is cleared in this branch
                // before the add.
                ijkVideoView_ll!!.visibility = View.GONE
                dynamic_user_name!!.visibility = View.GONE
                user_icon!!.visibility = View.INVISIBLE

                dynamic_focus!!.visibility = View.GONE
                dynamic_Images!!.visibility = View.GONE
                dynamic_Image!!.visibility = View.VISIBLE
                // Holds a single path, so the gallery opened from it always starts at index 0.
                photos.clear()
                photos.add(mFeed!!.content)
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.VERTICAL
                dynamic_Image!!.layoutManager = manager
                val feedPhotoAdapter = FeedPhotoAdapter(photos)
                feedPhotoAdapter.setOnItemClickListener { position ->
                    context.photoGalleryLook(position, photos)
                }
                dynamic_Image!!.adapter = feedPhotoAdapter

                // Advertisement rows keep the like heart and location values from whatever entry
                // this holder showed before.
                dynamic_other_comment_num!!.text = "评论" + mFeed!!.commentNum + " 点赞" + mFeed!!.likeNum
                publish_time!!.visibility = View.GONE
                // Only the title is refreshed here; the author, follow button and time stay
                // hidden.
                dynamic_title!!.text = mFeed!!.title
            }
        }


        /**
         * The adapter's setOnClickListener calls in onCreateViewHolder send these views' clicks to
         * the adapter instead, so this method runs only if ButterKnife binds it.
         */
        @OnClick(R.id.more_icon, R.id.dynamic_user_name, R.id.user_icon, R.id.liked)
        fun onClick(view: View) {
            when (view.id) {
                R.id.liked -> {
                    Log.e("TAG", "====liked===")
                    // Sends the opposite state: likeFlag 1 sends type 0, and any other flag sends
                    // type 1. likeType is not set here, so likeOrUnlike then changes no counts.
                    likeFlag = mFeed!!.likeFlag
                    if (mFeed!!.likeFlag == 1) {
                        bean1 = LikeOrUnLikeRequestBean(0, mFeed!!.informationId, 1)
                    } else {
                        bean1 = LikeOrUnLikeRequestBean(1, mFeed!!.informationId, 1)
                    }

                    presenter.likeOrUnlike(bean1)

                }
                // Uses the holder's position property to pick the entry whose author page is
                // opened.
                R.id.dynamic_user_name, R.id.user_icon -> jumpToUserHomePage(position)

                R.id.more_icon -> {
                    // 宿主须为 MainActivity
                    context as MainActivity
                }

            }
        }
    }

    fun jumpToUserHomePage(position: Int) {
        // Opens the author's page with the entry's userId in the "userId" extra; the position must
        // be a data row, not the footer.
        var Intent = Intent(context, UserHomePageActivity::class.java)
        context.startActivity(
                Intent.putExtra("userId",
                        mList[position]!!.userId))
    }

    /**
     * 按照指定宽度等比例缩放
     */
    fun setBi(w: Int, h: Int): Int {
        // The US symbols force a dot as decimal separator, so the formatted ratio always parses
        // back with toFloat.
        val pf = DecimalFormat("0.00", java.text.DecimalFormatSymbols(java.util.Locale.US))

        // The height-to-width ratio rounded to two places; for width 960 and height 540 this is
        // 0.5625, formatted as "0.56".
        val bi = pf.format(h / w.toFloat())

        val view = DisplayMetrics()

        // Returns the rounded ratio times the widthPixels of this DisplayMetrics instance, cut
        // down to an Int.
        return (bi.toFloat() * view.widthPixels).toInt();
    }

    fun startOrPause(view: View) {
    }

}
