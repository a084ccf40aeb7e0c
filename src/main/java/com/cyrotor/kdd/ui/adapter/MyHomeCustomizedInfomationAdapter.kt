/*
 * Shows a user's posts in a RecyclerView, one row per item plus a trailing load-more footer, and
 * sends like and follow requests through a DynamicPresenter whose results come back to this
 * adapter as the contract's view. Clicks on row children reach onClick, which reads the row
 * position from the view's tag, stores it in mPosition and forwards the item to the
 * OnItemListener. The callbacks likeOrUnlike and attention apply the server result to the item at
 * mPosition, or to every item of that user, and redraw those rows. For that reason a click has to
 * set mPosition before the request is sent. DynamicHolder draws each post as photos, a video cover
 * or text only, depending on its type.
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
import butterknife.OnClick

import com.alibaba.fastjson.JSONArray
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.main.MainActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.google.gson.Gson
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

class MyHomeCustomizedInfomationAdapter(var mList: ArrayList<ChoicenessInfomationsBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicContract.View
        , View.OnClickListener {


    // Holds whichever row holder was created most recently; each onCreateViewHolder call
    // overwrites it.
    var mDynamicViewHolder: DynamicHolder? = null

    // Set only when the footer row is created, so it stays null until the footer has been laid out
    // once.
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    private var mOnItemListener: MyHomeCustomizedInfomationAdapter.OnItemListener? = null
    // Row index of the last click, written by onClick; the presenter callbacks use it to find
    // which item to change.
    private var mPosition = 0
    // Shared by every holder and always holds the item passed to the most recent bindItem call,
    // which is not necessarily the item of the row being clicked.
    private var mFeed: ChoicenessInfomationsBean.Data? = null
    // Assigned in onCreateViewHolder, so likeClick or attentionuser called before any row exists
    // throws UninitializedPropertyAccessException.
    lateinit var presenter: DynamicPresenter
    // The tag is set to the row index in DynamicHolder.bindItem, so only views tagged there may
    // use this listener; any other tag fails the Int cast.
    override fun onClick(v: View?) {
        mPosition = v!!.tag as Int
        Log.e("TAG", "===onClickmPosition===" + mPosition)
        if (mOnItemListener != null) {
            mOnItemListener!!.onItemClick(v, mList[mPosition], mPosition)
        }
    }

    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }

    var likeType = -1//根据类型不同，获取的状态不同——0点赞——1取消点赞
    // likeFlag 0 means liked and 1 means not liked. For example, an item with likeNum 5 that is
    // liked through likeType 0 ends with likeFlag 0 and likeNum 6. A non-zero code changes nothing
    // and shows no message.
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG", "===likeOrUnlike==")
        if (bean!!.code == 0) {
            if (likeType == 0) {
                ToastUtil.showToastShort("点赞成功")
                mList[mPosition].likeFlag = 0
                mList[mPosition].likeNum++
            } else if (likeType == 1) {
                ToastUtil.showToastShort("取消点赞成功")
                mList[mPosition].likeFlag = 1
                mList[mPosition].likeNum--
            }
            // Rebinds the row so the selected heart and the like count reflect the new values.
            updateItem(mPosition)
        }
    }

    lateinit var bean1: LikeOrUnLikeRequestBean

    /**
     * 点赞
     */
    fun likeClick(feed: ChoicenessInfomationsBean.Data) {
        Log.e("TAG", "====liked===")
        // Sends request kind 0 for an item that is not yet liked and kind 1 for one that is. A
        // likeFlag other than 0 or 1 leaves bean1 as it was, and if bean1 was never set, the
        // lateinit read throws.
        if (feed.likeFlag == 1) {
            likeType = 0
            bean1 = LikeOrUnLikeRequestBean(0, feed.informationId, 1)
        } else if (feed.likeFlag == 0) {
            likeType = 1
            bean1 = LikeOrUnLikeRequestBean(1, feed.informationId, 1)
        }
        presenter.likeOrUnlike(bean1)
    }

    /**
     * 更新点赞状态的item
     */
    fun updateItem(position: Int) {
        Log.e("TAG", "updateItem" + mList[position].likeFlag)
        // Rebinds just this row; because getItemCount adds a footer, position must be smaller than
        // mList.size.
        notifyItemChanged(position)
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
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("关注成功")

            // Marks every row whose author matches the author at mPosition, so all posts by the
            // same user show as followed, not just the clicked one.
            for (i in mList.indices) {
                if (mList[i].userId == mList[mPosition].userId) {
                    mList[i].attentionFlag = 0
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

    override fun collect(bean: ResponseBean?) {
        // Shows a success or failure toast based only on the response code; no item state changes.
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
        } else {
            ToastUtil.showToastShort("收藏失败")
        }
    }

    override fun delCollection(bean: ResponseBean?) {
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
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

    // Always reports the view as active.
    override fun isActive(): Boolean {
        return true
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    override fun showLoadingDialog(b: Boolean) {
    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {
    }
    // The footer gets -1 because every other row returns its own position as its view type, and
    // positions are never negative.
    private val TYPE_FOOTER=-1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new presenter bound to this adapter replaces the previous one each time a holder is
        // created.
        presenter = DynamicPresenter(this)
        when (viewType) {
            TYPE_FOOTER -> {
                val itemView2 = View.inflate(parent.context, R.layout.lib_load_more, null)
                mLoadMoreViewHolder = LoadMoreViewHolder(itemView2)
                return mLoadMoreViewHolder as LoadMoreViewHolder
            }
            else -> {
                val itemView = View.inflate(parent.context, R.layout.item_user_home_page_custome, null)
                mDynamicViewHolder = DynamicHolder(itemView)
                // Each clickable child sends its clicks to the adapter's onClick, which identifies
                // the row by the tag bindItem sets.
                itemView.findViewById<ImageView>(R.id.zan).setOnClickListener(this)
                itemView.findViewById<ImageView>(R.id.share).setOnClickListener(this)
                itemView.findViewById<ImageView>(R.id.more_icon).setOnClickListener(this)
                itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener(this)
                itemView.findViewById<FrameLayout>(R.id.ijkVideoView_ll).setOnClickListener(this)
                itemView.setTag(viewType)
                return mDynamicViewHolder as DynamicHolder
            }
        }
    }

    // One row more than the data, for the load-more footer; an empty list still shows the footer.
    override fun getItemCount() = mList.size + 1
    override fun getItemViewType(position: Int): Int {
        // With 10 items, itemCount is 11, so position 10 is the footer and positions 0 to 9 use
        // their own index as the view type.
        return if (position + 1 == itemCount) TYPE_FOOTER else position
    }
    var likeFlag = -1
    var type = -1
    var config: PlayerConfig? = PlayerConfig.Builder().setLooping().build()
    val width = 960
    val height = 540

    fun setCollectType(msg: Int) {
        type = msg
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadMoreViewHolder -> {
                // The footer gets status 1 only when the list holds more rows than one page;
                // otherwise it gets status 3.
                if (itemCount > com.cyrotor.kdd.config.Config.PAGESIZE) {
                    holder.bindItem(1)//上滑加载更多
                } else {
                    holder.bindItem(3)
                }
            }

            else -> {
                Log.e("TAG", "==onBindViewHolder==")
                (holder as DynamicHolder).bindItem(mList[position], position)
            }
        }
    }

    /**
     * 更新加载更多状态
     */
    fun updateLoadStatus(status: Int) {
        // Requires the footer to have been created already; otherwise the !! throws.
        mLoadMoreViewHolder!!.bindItem(status)
    }

    fun setOnItemListener(onItemListener: MyHomeCustomizedInfomationAdapter.OnItemListener) {
        mOnItemListener = onItemListener
    }

    interface OnItemListener {
        fun onItemClick(view: View, feed: ChoicenessInfomationsBean.Data, position: Int)
        fun onPhotoClick(photos: ArrayList<String>, position: Int)
    }

    fun setData(data: ChoicenessInfomationsBean) {
        // Replaces the list reference with the new page instead of copying it, and fails if
        // data.data is not an ArrayList.
        mList = data.data as ArrayList<ChoicenessInfomationsBean.Data>
        notifyDataSetChanged()
    }

    fun addData(data: ChoicenessInfomationsBean) {
        // Appends the next page to the existing list and resets the footer to status 1 before the
        // full redraw.
        mList.addAll(data.data)
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder!!.bindItem(1)
        }
        notifyDataSetChanged()
    }

    /**
     * 跳转到用户主页
     */
    fun jumpToUserHomePage(position: Int) {
        val intent = Intent(context, UserHomePageActivity::class.java)
        // Passes the author's userId of the given row as the "userId" extra.
        context.startActivity(intent.putExtra("userId", mList[position].userId))
    }

    override fun getItemId(position: Int): Long {
        // Builds the id from the item's hashCode, so two items with equal hashes share an id.
        return mList[position].hashCode().toLong()
    }

    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.container)
        var container: LinearLayout? = null

        @BindView(R.id.more_icon)
        var more_icon: ImageView? = null

        @BindView(R.id.day)
        var day: TextView? = null

        @BindView(R.id.month)
        var month: TextView? = null

        @BindView(R.id.title)
        var dynamic_title: TextView? = null

        @BindView(R.id.other_comment_num)
        var other_comment_num: TextView? = null

        @BindView(R.id.location)
        var location: TextView? = null

        @BindView(R.id.zan)
        var zan: ImageView? = null

        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll: FrameLayout? = null
        @BindView(R.id.share)
        var share: ImageView? = null
        @BindView(R.id.dynamic_Images)
        var dynamic_Images: RecyclerView? = null

        @BindView(R.id.dynamic_Image)
        var dynamic_Image: LinearLayout? = null

        @BindView(R.id.play_pic)
        var play_pic: ImageView? = null

        @BindView(R.id.play_button)
        var play_button: ImageView? = null

        @BindView(R.id.photo1)
        var photo1: ImageView? = null

        @BindView(R.id.photo2)
        var photo2: ImageView? = null

        @BindView(R.id.photo3)
        var photo3: ImageView? = null

        init {
            container = itemView.findViewById(R.id.container)
            more_icon = itemView.findViewById(R.id.more_icon)
            day = itemView.findViewById(R.id.day)
            month = itemView.findViewById(R.id.month)
            dynamic_title = itemView.findViewById(R.id.title)
            other_comment_num = itemView.findViewById(R.id.other_comment_num)
            location = itemView.findViewById(R.id.location)
            zan = itemView.findViewById(R.id.zan)
            ijkVideoView_ll = itemView.findViewById(R.id.ijkVideoView_ll)
            share = itemView.findViewById(R.id.share)
            dynamic_Images = itemView.findViewById<View>(R.id.dynamic_Images) as RecyclerView
            dynamic_Image = itemView.findViewById(R.id.dynamic_Image)
            play_pic = itemView.findViewById(R.id.play_pic)
            play_button = itemView.findViewById(R.id.play_button)
            photo1 = itemView.findViewById(R.id.photo1)
            photo2 = itemView.findViewById(R.id.photo2)
            photo3 = itemView.findViewById(R.id.photo3)
        }

        var photos: MutableList<String> = ArrayList()
        /**
         * Tags every clickable child with the row index that the adapter's onClick later reads.
         * The media area is then chosen by feed.type: 0 for photos, 1 for a video cover and 2 for
         * text only.
         */
        fun bindItem(feed: ChoicenessInfomationsBean.Data, position: Int) {
            mFeed = feed
            container!!.tag = position
            zan!!.tag = position
            more_icon!!.tag = position
            share!!.tag = position
            ijkVideoView_ll!!.tag = position
            // The more icon is visible only when the post's userId equals the id from
            // Utils.getEasemodId(); that id must be numeric or toInt throws.
            if (feed.userId != Utils.getEasemodId().toInt()) {
                more_icon!!.visibility = View.GONE
            } else {
                more_icon!!.visibility = View.VISIBLE
            }
            month!!.text = TimeUtils.timeStamp2MM(mFeed!!.createAt) + "月  " + (TimeUtils.timeStamp2yyyy(mFeed!!.createAt))
            day!!.text = TimeUtils.timeStamp2Day(mFeed!!.createAt)
            if (StringUtil.isEmpty(mFeed!!.title)) {
                dynamic_title!!.visibility = View.GONE
            } else {
                dynamic_title!!.visibility = View.VISIBLE
                dynamic_title!!.text = mFeed!!.title
            }
            other_comment_num!!.text = "评论 " + mFeed!!.commentNum + " · " + "点赞 " + mFeed!!.likeNum
            location!!.text = mFeed!!.createAddress
            // likeFlag 0 selects the heart and 1 clears it; any other value keeps whatever state
            // the recycled view had before.
            if (mFeed!!.likeFlag == 0) {
                zan!!.isSelected = true
            } else if (mFeed!!.likeFlag == 1) {
                zan!!.isSelected = false
            }
            // content holds a JSON array of child objects; each child is converted with Gson, and
            // only children of type "0" count as photos.
            if (mFeed!!.type == 0) {
                // photos belongs to the holder and is reused across rebinds, so it has to be
                // emptied before each parse.
                photos.clear()
                dynamic_Images!!.visibility = View.VISIBLE
                ijkVideoView_ll!!.visibility = View.GONE
                val jsonObject = JSONArray.parseArray(mFeed!!.content)
                // collect at most three pictures (child type "0")
                for (i in 0 until jsonObject.size) {
                    val mTb = jsonObject[i].toString()
                    val myBean = Gson().fromJson(mTb, AddInfomationOfUserChildBean::class.java)
                        when (myBean.type) {
                            "0" -> if (photos.size < 3) {
                                photos.add(myBean.content)
                            } else {
                                break
                            }
                        }
                    }
                Log.e("TGA", "===bindItem===" + photos.size)
                if (photos.size > 0) {
                    // Exactly three photos fill the three fixed image views. One or two photos go
                    // into the vertical list adapter instead.
                    if (photos.size == 3) {
                    dynamic_Images!!.visibility = View.GONE
                    dynamic_Image!!.visibility = View.VISIBLE
                    GlideImageLoader().displayImageNormal(context, photos[0], photo1)
                    GlideImageLoader().displayImageNormal(context, photos[1], photo2)
                    GlideImageLoader().displayImageNormal(context, photos[2], photo3)
                } else {
                    dynamic_Images!!.visibility = View.VISIBLE
                    dynamic_Image!!.visibility = View.GONE
                    val manager = LinearLayoutManager(context)
                    manager.orientation = LinearLayoutManager.VERTICAL
                    (dynamic_Images as RecyclerView).layoutManager = manager
                    val mPhotoAdapter = FeedPhotoAdapter(photos)
                    mPhotoAdapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                        override fun onPhotoClick(position: Int) {
                            // Tapping a photo in the list opens it full screen in a dialog, and
                            // tapping the image closes the dialog again.
                            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                            val imageView = ImageView(context)
                            val parms = LinearLayout.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                            imageView.layoutParams = parms
                            GlideImageLoader().displayImageNormal(context, photos[position], imageView)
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
                    dynamic_Images!!.adapter = mPhotoAdapter
                }
            } else {
                    // With no photos, only the three-image block is hidden, and dynamic_Images
                    // keeps the VISIBLE state set above.
                    dynamic_Image!!.visibility = View.GONE
                }
            }else if (mFeed!!.type == 1) {
                dynamic_Images!!.visibility = View.GONE
                ijkVideoView_ll!!.visibility = View.VISIBLE
                dynamic_Image!!.visibility = View.GONE
                // The video row shows a still cover loaded from the video url with Utils.VIDEO_PIC
                // appended.
                GlideImageLoader().displayImageNormal(context, mFeed!!.url + Utils.VIDEO_PIC, play_pic)
            } else if (mFeed!!.type == 2) {
                dynamic_Images!!.visibility = View.GONE
                ijkVideoView_ll!!.visibility = View.GONE
                dynamic_Image!!.visibility = View.GONE
            }
            // Runs after the earlier count text in this method, so this format is the one the row
            // ends up showing.
            other_comment_num!!.text = "评论" + mFeed!!.commentNum + " 点赞" + mFeed!!.likeNum
        }

        @OnClick(value = [R.id.more_icon, R.id.write_dynamic, R.id.usernameId, R.id.zan])
        fun onClick(view: View) {
            when (view.id) {
                R.id.write_dynamic, R.id.usernameId ->
                    jumpToUserHomePage(position)
                R.id.more_icon -> {//更多
                    val mainActivity = context as MainActivity
                }
                R.id.zan ->  //点赞
                {

                    Log.e("TAG", "====liked===")
                    // Reads the shared mFeed, which holds the last bound item, not necessarily
                    // this row's item. It also does not set likeType, which likeOrUnlike uses to
                    // decide how to update the item.
                    likeFlag = mFeed!!.likeFlag
                    if (mFeed!!.likeFlag == 1) {
                        bean1 = LikeOrUnLikeRequestBean(0, mFeed!!.informationId, 1)
                    } else {
                        bean1 = LikeOrUnLikeRequestBean(1, mFeed!!.informationId, 1)
                    }
                    presenter.likeOrUnlike(bean1)
                }

            }
        }
    }

    // Returns the screen-scaled height for a width:height ratio. The ratio is rounded to two
    // decimals in US format so the text parses back with a dot: 540/960 gives "0.56", and on a
    // 1080-pixel-wide screen that yields 604.8, truncated to 604.
    fun setBi(width: Int, height: Int): Int {
        val df = DecimalFormat("0.00", java.text.DecimalFormatSymbols(java.util.Locale.US))
        var mBi = df.format(height.toFloat() / width)
        var mWidth = context.resources.displayMetrics.widthPixels
        var mHeight = mWidth.toFloat() * mBi.toFloat()
        return mHeight.toInt()
    }
}
