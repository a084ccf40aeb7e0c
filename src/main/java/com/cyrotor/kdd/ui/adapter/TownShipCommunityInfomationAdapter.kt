/*
 * Displays a feed of posts as RecyclerView rows followed by one load-more footer, and acts as the
 * DynamicContract view that receives like, collect and attention results from a DynamicPresenter.
 * onCreateViewHolder creates the presenter and inflates either the footer or a DynamicHolder.
 * onBindViewHolder fills each post row with author, time, counts, and an image grid or a video
 * player chosen by the post's type. Tapping the like icon records the post in likeFeed and
 * likeFlag before calling the presenter, and likeOrUnlike reads those fields when the response
 * arrives to update the post and rebind. setData replaces the list and addData appends a page, and
 * both rebind every row.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.main.MainActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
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
import com.cyrotor.kdd.ui.widget.DynamicMoreDialog
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.ui.widget.IjkVideoView2
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.ToastUtil

import java.text.DecimalFormat

/**
 * setData assigns the response's own list to mList, so later addData calls append into that same
 * list object.
 */
class TownShipCommunityInfomationAdapter(var mList: ArrayList<RecommendVideoBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicContract.View {

    /**
     * -1 cannot clash with a row type, because row types are positions, which are zero or greater.
     */
    private val TYPE_FOOTER = -1
    private lateinit var mOnItemListener: OnItemListener
    /**
     * Holds the holder from the most recent footer inflation; updateLoadStatus uses it with !!, so
     * it must only be called after the footer has been created.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    var mDynamicViewHolder: DynamicHolder? = null
    private var mFeed: RecommendVideoBean.Data? = null
    private var mPosition: Int = 0
    /**
     * Assigned on every onCreateViewHolder call, so all holders and the more dialog use whichever
     * presenter was created last; reading it before any holder exists throws because it is
     * lateinit.
     */
    lateinit var presenter: DynamicPresenter

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }
    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    override fun showLoadingDialog(b: Boolean) {
    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
        TODO("not implemented")
    }

    override fun delCollection(bean: ResponseBean?) {
    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {
    }


    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun initView() {
    }


    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun isActive() = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        presenter = DynamicPresenter(this)
        if (viewType == TYPE_FOOTER) {
            // Inflated with a null parent, so the layout's root layout parameters are not applied.
            val view = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(view)
            return mLoadMoreViewHolder as LoadMoreViewHolder
        }
        val view = View.inflate(parent.context, R.layout.item_user_dynamic, null)
        mDynamicViewHolder = DynamicHolder(view)
        return mDynamicViewHolder as DynamicHolder
    }

    /**
     * One slot beyond the posts for the footer; with an empty mList the count is 1 and position 0
     * is the footer.
     */
    override fun getItemCount() = mList.size + 1

    /**
     * The last position, the slot after mList's items, is the footer; every other position is
     * returned as its own view type, which gives each feed row a distinct type and stops holders
     * being recycled between rows.
     */
    override fun getItemViewType(position: Int): Int {
        // With 5 posts itemCount is 6, so position 5 is the footer and positions 0 to 4 return
        // their own numbers as types.
        if (position + 1 == itemCount) {
            return TYPE_FOOTER
        }
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            // itemCount includes the footer: with a full page (Config.PAGESIZE items) or more the
            // footer shows status 1, otherwise status 3, so a first page shorter than a full page
            // starts in the other footer state.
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


    fun updateLoadStatus(status: Int) {
        // The status goes straight to LoadMoreViewHolder.bindItem; this throws
        // NullPointerException if no footer holder has been created yet.
        mLoadMoreViewHolder!!.bindItem(status)
    }

    fun setData(data: RecommendVideoBean) {
        // The cast throws ClassCastException if the response list is not an ArrayList.
        mList = data.data as ArrayList<RecommendVideoBean.Data>
        notifyDataSetChanged()
    }

    fun addData(data: RecommendVideoBean) {
        mList.addAll(data.data)
        // Resets the footer to status 1; the rebind that follows calls onBindViewHolder on the
        // footer again, which picks 1 or 3 from the new itemCount.
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }


    var type: Int = -1
    fun setCollectType(msg: Int) {
        type = msg
    }

    var config: PlayerConfig? = PlayerConfig.Builder().setLooping().build()  //设置循环播放

    /**
     * position indexes mList directly, so it must be a post row, never the footer slot.
     */
    fun jumpToUserHomePage(position: Int) {
        val intent = Intent(context, UserHomePageActivity::class.java)
        context.startActivity(intent.putExtra("userId", mList[position].userId))
    }

    override fun getItemId(position: Int): Long {
        // Equal Data objects give equal ids; RecyclerView uses these ids only when stable ids are
        // enabled.
        return mList[position].hashCode().toLong()
    }

    val width = 960
    val height = 540
    fun setBi(w: Int, h: Int): Int {
        val decimalFormat = DecimalFormat("0.00", java.text.DecimalFormatSymbols(java.util.Locale.US))//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // p is h divided by w, rounded to two decimals and parsed back: setBi(960, 540) gives
        // 540/960 = 0.5625, formatted as "0.56", so p is 0.56.
        val p = decimalFormat.format((h).toFloat() / w).toFloat()//format 返回的是字符串
        val metric = DisplayMetrics()
        return (metric.widthPixels * p).toInt()
    }

    lateinit var bean1: LikeOrUnLikeRequestBean
    var likeFlag: Int = -1
    // the tapped post whose like request was sent last
    private var likeFeed: RecommendVideoBean.Data? = null
    /**
     * likeFlag holds the tapped post's flag before the tap: 1 sent a like, anything else an unlike.
     * On success the post takes the new flag and count and the rows are bound again; the toast
     * text follows likeFlag, not the response.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG", "===likeOrUnlike==")
        // A null response throws here; a nonzero code leaves the post unchanged and shows no
        // toast.
        if (bean!!.code == 0) {
            if (likeFlag == 1) {
                ToastUtil.showToastShort("点赞成功")
                // Flag 0 is the liked state, matching bindItem, which shows the liked icon and
                // selects the view for 0.
                likeFeed!!.likeFlag = 0
                likeFeed!!.likeNum++
            } else {
                ToastUtil.showToastShort("取消点赞成功")
                likeFeed!!.likeFlag = 1
                likeFeed!!.likeNum--
            }
            // Rebinds all rows so the changed post's icon and count are redrawn.
            notifyDataSetChanged()
        }
    }

    override fun attention(bean: ResponseBean?) {
        Log.e("TAG", "===attention==")
    }
    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }
    override fun collect(bean: ResponseBean?) {
        // Code 0 shows the success toast and any other code the failure toast; a null response
        // throws.
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
        } else {
            ToastUtil.showToastShort("收藏失败")
        }
    }

    /**
     * As an inner class, each holder reads the adapter's mList, context and presenter; every view
     * field is looked up once with findViewById when the holder is built.
     */
    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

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
        @BindView(R.id.dynamic_Image)
        var dynamic_Image: RecyclerView? = itemView.findViewById<View>(R.id.dynamic_Image) as RecyclerView
        @BindView(R.id.ijkVideoView)
        var ijkVideoView: IjkVideoView2? = itemView.findViewById(R.id.ijkVideoView)
        // the frame that holds the player under its cover play_pic, as item_user_dynamic lays it out
        var ijkVideoView_ll: View? = itemView.findViewById(R.id.ijkVideoView_ll)

        init {
            // No ButterKnife binding exists for this holder, so the ids @OnClick names are wired here.
            for (id in intArrayOf(R.id.more, R.id.dynamic_user_name, R.id.user_icon, R.id.liked)) {
                itemView.findViewById<View>(id).setOnClickListener { onClick(it) }
            }
        }

        fun bindItem(feed: RecommendVideoBean.Data, position: Int) {
            // mFeed and mPosition are adapter-wide, so they hold the most recently bound row, not
            // necessarily the row whose button is tapped.
            mFeed = feed
            mPosition = position
            // Each !! below throws if the inflated layout lacks that view.
            dynamic_user_name!!.text = mFeed!!.nickname
            val loader = GlideImageLoader()
            loader.displayImageNormal(context, mFeed!!.header, user_icon)
            publish_time!!.text = TimeUtils.timeStamp2Date(mFeed!!.createAt)
            dynamic_title!!.text = mFeed!!.title
            val sb = StringBuilder()
            sb.append("评论 ").append(mFeed!!.commentNum).append(" · ").append("点赞 ").append(mFeed!!.likeNum)
            dynamic_other_comment_num!!.text = sb.toString()
            dynamic_location!!.text = mFeed!!.createAddress
            if (mFeed!!.likeFlag == 0) {
                liked!!.setImageResource(R.mipmap.dynamic_liked_icon)
            } else if (mFeed!!.likeFlag == 1) {
                liked!!.setImageResource(R.mipmap.dynamic_like_icon)
            }
            // The focus button is hidden when attentionFlag is 0 or the feed belongs to the current user
            if (mFeed!!.attentionFlag == 0 || Utils.getEasemodId().toInt() == mFeed!!.userId) {
                dynamic_focus!!.visibility = View.GONE
            } else {
                dynamic_focus!!.visibility = View.VISIBLE
            }
            // Type "0" shows the photo grid built from the comma-separated url, "1" shows the
            // player with a cover image, and "2" hides both; any other value leaves both
            // visibilities as they were last set on this holder.
            if (mFeed!!.type == "0") {
                dynamic_Image!!.visibility = View.VISIBLE
                ijkVideoView_ll!!.visibility = View.GONE
                val urls = feed.url.split(",")
                if (urls.size > 0) {
                    val mLayoutManager: GridLayoutManager
                    // One or four photos use two columns, so four form a 2x2 grid; other counts
                    // use three, so 5 urls lay out as rows of 3 and 2.
                    if (urls.size == 1 || urls.size == 4)
                        mLayoutManager = GridLayoutManager(dynamic_Image!!.context, 2)
                    else
                        mLayoutManager = GridLayoutManager(dynamic_Image!!.context, 3)
                    dynamic_Image!!.layoutManager = mLayoutManager
                    Utils.setFeedPhotoAdapter(dynamic_Image!!, urls)
                } else {
                    dynamic_Image!!.visibility = View.GONE
                }
            } else if (mFeed!!.type == "1") {
                dynamic_Image!!.visibility = View.GONE
                ijkVideoView_ll!!.visibility = View.VISIBLE
                ijkVideoView!!.setUrl(mFeed!!.url)
                val loader = GlideImageLoader()
                // The cover image address is the video url with Utils.VIDEO_PIC appended, shown in
                // the play_pic view.
                loader.displayImageNormal(context, mFeed!!.url + Utils.VIDEO_PIC, itemView.findViewById(R.id.play_pic))
            } else if (mFeed!!.type == "2") {
                dynamic_Image!!.visibility = View.GONE
                ijkVideoView_ll!!.visibility = View.GONE
            }
            val sb1 = StringBuilder()
            // This replaces the counts text set earlier: commentNum 3 and likeNum 7 show as "评论3
            // 点赞7".
            sb1.append("评论").append(mFeed!!.commentNum).append(" 点赞").append(mFeed!!.likeNum)
            dynamic_other_comment_num!!.text = sb1.toString()

            // The selected state follows the same flag as the icon choice, so both show liked for
            // 0 and not liked for 1.
            if (mFeed!!.likeFlag == 0) {
                liked!!.setSelected(true)
            } else if (mFeed!!.likeFlag == 1) {
                liked!!.setSelected(false)
            }
            // The listener captures bindItem's position argument and opens the details screen with
            // that row's dynamicId under the key "dynamicobject".
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val bundle = Bundle()
                    bundle.putInt("dynamicobject", mList[position].dynamicId)
                    context.startActivity(Intent(context, DynamicDetailsActivity::class.java).putExtras(bundle))
                }

            })
        }

        @OnClick(R.id.more, R.id.dynamic_user_name, R.id.user_icon, R.id.liked)
        fun onClick(view: View) {
            when (view.id) {
                // position here is the holder's own position property, not the adapter-wide
                // mPosition, so it names the tapped row.
                R.id.dynamic_user_name, R.id.user_icon -> jumpToUserHomePage(position)
                // The cast requires context to be a MainActivity, and any other Context throws
                // ClassCastException; the dialog gets the shared presenter and the tapped post.
                R.id.more -> DynamicMoreDialog(presenter, mList.get(position)).show((context as MainActivity).supportFragmentManager, "dialog")
                R.id.liked -> {
                    Log.e("TAG", "====liked===")
                    val feed = mList[position]
                    // Stores the tapped post and its flag from before the tap so likeOrUnlike can
                    // update them when the response arrives; a second tap before that response
                    // overwrites both.
                    likeFlag = feed.likeFlag
                    likeFeed = feed
                    // A post at flag 1 sends 0 as the first request field and any other flag sends
                    // 1; the post's type string must parse as an Int, or toInt throws.
                    if (feed.likeFlag == 1) {
                        bean1 = LikeOrUnLikeRequestBean(0, feed.dynamicId, feed.type.toInt())
                    } else {
                        bean1 = LikeOrUnLikeRequestBean(1, feed.dynamicId, feed.type.toInt())
                    }
                    presenter.likeOrUnlike(bean1)
                }
            }
        }
    }

    /**
     * Callbacks for a row click and a photo click, carrying the tapped post or its photo list
     * along with the position.
     */
    interface OnItemListener {
        fun onItemClick(view: View, feed: RecommendVideoBean.Data, position: Int)
        fun onPhotoClick(photos: ArrayList<String>, position: Int)
    }

}
