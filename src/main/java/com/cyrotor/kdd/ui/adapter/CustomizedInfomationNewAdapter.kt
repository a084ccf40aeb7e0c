/*
 * Feeds a RecyclerView with a list of information posts followed by one load-more footer row, and
 * sends like and follow actions to a DynamicPresenter whose results come back into this same
 * adapter through the DynamicContract.View overrides. When a row widget is clicked, onClick reads
 * the row position that bindItem stored in the widget's tag, saves it in mPosition and passes the
 * item to the registered OnItemListener. The like and follow result callbacks then change the item
 * at that saved mPosition and redraw it, so a click must record its position before the matching
 * response arrives. setData replaces the list and addData appends to it; both reset the footer's
 * status and redraw every row.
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
import com.dralenix.township.utils.ToastUtil

import java.text.DecimalFormat

class CustomizedInfomationNewAdapter(mList: ArrayList<ChoicenessInfomationsBean.Data>, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicContract.View, View.OnClickListener {

    /**
     * Holds the footer holder made by the latest footer onCreateViewHolder call; it stays null
     * until the footer row has been created, and updateLoadStatus needs it by then.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    var mList = mList
    var context = context
    private var mOnItemListener: OnItemListener? = null
    /**
     * Shared by all holders rather than kept per row: each bindItem call overwrites it, so it
     * points to whichever item was bound most recently.
     */
    private var mFeed: ChoicenessInfomationsBean.Data? = null
    /**
     * Position of the last row clicked through onClick; the likeOrUnlike and attention result
     * handlers apply their changes to this index.
     */
    private var mPosition: Int = 0
    /**
     * Every onCreateViewHolder call replaces this with a new DynamicPresenter, so requests go
     * through the one created most recently; it must be set before any like or follow call.
     */
    lateinit var presenter: DynamicPresenter
    /**
     * likeClick sets this to 0 before a like request and to 1 before an unlike; likeOrUnlike reads
     * it to pick the flag and count change, and changes nothing while it is still -1.
     */
    var likeType: Int = -1
    /**
     * Row positions are never negative, so -1 cannot clash with the position-based view types that
     * getItemViewType returns.
     */
    private val TYPE_FOOTER = -1
    /**
     * Last like request built; likeClick sends it again when an item's flag is neither 0 nor 1.
     */
    lateinit var bean1: LikeOrUnLikeRequestBean
    var mDynamicViewHolder: DynamicHolder? = null
    var likeFlag: Int = -1
    var type = -1

    var config = PlayerConfig.Builder()
        .setLooping()
        .build()

    val width = 960

    val height = 540

    /**
     * Binds one post row. Its photos list belongs to the holder and is cleared before each refill,
     * so a recycled row does not keep earlier images.
     */
    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(com.base.core.R.id.container)
        lateinit var container: LinearLayout

        @BindView(R.id.dynamic_focus)
        lateinit var dynamic_focus: Button

        @BindView(R.id.user_icon)
        lateinit var user_icon: ImageView

        @BindView(R.id.user_pic)
        lateinit var user_pic: LinearLayout

        @BindView(R.id.dynamic_user_name)
        lateinit var dynamic_user_name: TextView

        @BindView(R.id.publish_time)
        lateinit var publish_time: TextView

        @BindView(R.id.dynamic_title)
        lateinit var dynamic_title: TextView

        @BindView(R.id.dynamic_other_comment_num)
        lateinit var dynamic_other_comment_num: TextView

        @BindView(R.id.dynamic_location)
        lateinit var dynamic_location: TextView

        @BindView(R.id.like)
        lateinit var liked: ImageView

        @BindView(R.id.comment)
        lateinit var comment: ImageView

        @BindView(R.id.share)
        lateinit var share: ImageView

        @BindView(R.id.more_icon)
        lateinit var more_icon: ImageView

        @BindView(R.id.dynamic_Image)
        lateinit var dynamic_Image: RecyclerView

        @BindView(R.id.play_pic)
        lateinit var play_pic: ImageView

        @BindView(R.id.play_button)
        lateinit var play_button: ImageView

        @BindView(R.id.ijkVideoView_ll)
        lateinit var ijkVideoView_ll: FrameLayout

        @BindView(R.id.dynamic_Image)
        lateinit var dynamic_Images: LinearLayout

        @BindView(R.id.photo1)
        lateinit var photo1: ImageView

        @BindView(R.id.photo2)
        lateinit var photo2: ImageView

        @BindView(R.id.photo3)
        lateinit var photo3: ImageView

        /**
         * Looks up every view by id directly, so the fields can be used whether or not ButterKnife
         * binding runs; the follow button starts hidden, and bindItem decides when to show it.
         */
        init {
            container = itemView.findViewById(com.base.core.R.id.container)
            dynamic_focus = itemView.findViewById(R.id.dynamic_focus)
            user_icon = itemView.findViewById(R.id.user_icon)
            user_pic = itemView.findViewById(R.id.user_pic)
            dynamic_focus.setVisibility(View.GONE)
            dynamic_user_name = itemView.findViewById(R.id.dynamic_user_name)
            publish_time = itemView.findViewById(R.id.publish_time)
            dynamic_title = itemView.findViewById(R.id.dynamic_title)
            dynamic_other_comment_num = itemView.findViewById(R.id.dynamic_other_comment_num)
            dynamic_location = itemView.findViewById(R.id.dynamic_location)
            liked = itemView.findViewById(R.id.like)
            comment = itemView.findViewById(R.id.comment)
            share = itemView.findViewById(R.id.share)
            more_icon = itemView.findViewById(R.id.more_icon)
            dynamic_Image = itemView.findViewById(R.id.dynamic_Image)
            play_pic = itemView.findViewById(R.id.play_pic)
            play_button = itemView.findViewById(R.id.play_button)
            ijkVideoView_ll = itemView.findViewById(R.id.ijkVideoView_ll)
            dynamic_Images = itemView.findViewById(R.id.dynamic_Images)
            photo1 = itemView.findViewById(R.id.photo1)
            photo2 = itemView.findViewById(R.id.photo2)
            photo3 = itemView.findViewById(R.id.photo3)
        }


        var photos: MutableList<String> = ArrayList()

        /**
         * Stores the position in the tag of each clickable widget, and onClick reads it back as an
         * Int; the layout is then chosen by the item's hometown value and, for normal items, by
         * its type.
         */
        fun bindItem(feed: ChoicenessInfomationsBean.Data, position: Int) {
            mFeed = feed

            container.setTag(position)
            dynamic_user_name.setTag(position)
            user_pic.setTag(position)
            liked.setTag(position)
            comment.setTag(position)
            share.setTag(position)
            more_icon.setTag(position)
            dynamic_focus.setTag(position)
            // Items whose hometown equals the literal "广告" are drawn without name, avatar, follow
            // button or time, and their content string is shown as the single photo in the list.
            if (mFeed!!.hometown == "广告") {
                dynamic_user_name.setVisibility(View.GONE)
                user_icon.setVisibility(View.INVISIBLE)
                dynamic_focus.setVisibility(View.GONE)
                photos.clear()
                photos.add(mFeed!!.content)
                val layoutManager = LinearLayoutManager(context)
                //设置布局管理器
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                dynamic_Image.layoutManager = layoutManager
                //设置Adapter
                val mAdapter = FeedPhotoAdapter(photos)
                mAdapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                    override fun onPhotoClick(i: Int) {
                        // Tapping a photo opens a fullscreen dialog that shows the image at full
                        // size; tapping the image closes the dialog again.
                        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                        val imageView = ImageView(context)
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        imageView.layoutParams = layoutParams
                        GlideImageLoader().displayImageNormal(context, photos.get(i), imageView)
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
                dynamic_Image.adapter = mAdapter
                dynamic_other_comment_num.setText("评论" + mFeed!!.commentNum + " 点赞" + mFeed!!.likeNum)
                dynamic_title.setText(mFeed!!.title)
                publish_time.setVisibility(View.GONE)
            } else {
                dynamic_user_name.setVisibility(View.VISIBLE)
                user_icon.setVisibility(View.VISIBLE)
                publish_time.setVisibility(View.VISIBLE)
                dynamic_user_name.setText(mFeed!!.nickname)
                GlideImageLoader().displayImageNormal(context, mFeed!!.header, user_icon)
                publish_time.setText(TimeUtils.timeStamp2Date(mFeed!!.createAt))
                dynamic_title.setText(mFeed!!.title)
                dynamic_other_comment_num.setText("评论 " + mFeed!!.commentNum + " · " + "点赞 " + mFeed!!.likeNum)
                dynamic_location.setText(mFeed!!.createAddress)
                // A likeFlag of 0 selects the like icon and 1 clears it; any other value keeps
                // whatever selection the recycled view already had.
                if (mFeed!!.likeFlag == 0) {
                    liked.setSelected(true)
                } else if (mFeed!!.likeFlag == 1) {
                    liked.setSelected(false)
                }
                // The follow button shows only for items with fromType 0 whose attentionFlag is
                // not 0 and whose userId differs from the current user's id; getEasemodId must
                // parse as an Int, or toInt throws NumberFormatException.
                if (mFeed!!.fromType == 0) {
                    if (mFeed!!.attentionFlag == 0 || Utils.getEasemodId().toInt() == mFeed!!.userId) {
                        dynamic_focus.setVisibility(View.GONE)
                    } else {
                        dynamic_focus.setVisibility(View.VISIBLE)
                    }
                } else {
                    dynamic_focus.setVisibility(View.GONE)
                }
                // Type 0 parses images out of content, type 1 shows a cover image built from url,
                // and type 2 hides all media areas; any other type leaves the media views as the
                // recycled row left them.
                if (mFeed!!.type == 0) {
                    photos.clear()
                    dynamic_Image.setVisibility(View.VISIBLE)
                    ijkVideoView_ll.setVisibility(View.GONE)
                    var info = mFeed!!.content
                    // content is parsed as a JSON array with fastjson, and each element is then
                    // parsed again with Gson into AddInfomationOfUserChildBean; a string that is
                    // not a JSON array makes the parse fail.
                    val array = JSONArray.parseArray(info)
                    // Collect at most three image entries (type "0") from the content
                    for (i in 0 until array.size) {
                        val bean = Gson().fromJson(array.get(i).toString(), AddInfomationOfUserChildBean::class.java)
                        if (bean.type == "0") {
                            // Example: for entries typed "0", "1", "0", "0", "0", the first, third
                            // and fourth contents are kept, and the loop stops at the fifth.
                            if (photos.size < 3) {
                                photos.add(bean.content)
                            } else {
                                break
                            }
                        }
                    }
                    Log.e("TGA", "===bindItem===" + photos.size)
                    // Exactly three images go into the fixed strip of three ImageViews. One or two
                    // images go into the vertical list, whose FeedPhotoAdapter gets this holder's
                    // own photos list.
                    if (photos.size > 0) {
                        if (photos.size == 3) {
                            dynamic_Image.setVisibility(View.GONE)
                            dynamic_Images.setVisibility(View.VISIBLE)
                            GlideImageLoader().displayImageNormal(context, photos[0], photo1)
                            GlideImageLoader().displayImageNormal(context, photos[1], photo2)
                            GlideImageLoader().displayImageNormal(context, photos[2], photo3)

                        } else {
                            dynamic_Image.setVisibility(View.VISIBLE)
                            dynamic_Images.setVisibility(View.GONE)
                            val layoutManager = LinearLayoutManager(context)
                            //设置布局管理器
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            dynamic_Image.layoutManager = layoutManager
                            //设置Adapter
                            val mAdapter = FeedPhotoAdapter(photos)
                            mAdapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                                override fun onPhotoClick(i: Int) {
                                    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                                    val imageView = ImageView(context)
                                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                                    imageView.layoutParams = layoutParams
                                    GlideImageLoader().displayImageNormal(context, photos.get(i), imageView)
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
                            dynamic_Image.adapter = mAdapter
                        }
                    } else {
                        // With no images, both image areas are hidden.
                        dynamic_Image.setVisibility(View.GONE)
                        dynamic_Images.setVisibility(View.GONE)
                    }
                } else if (mFeed!!.type == 1) {
                    dynamic_Image.setVisibility(View.GONE)
                    dynamic_Images.setVisibility(View.GONE)
                    ijkVideoView_ll.setVisibility(View.VISIBLE)
                    // The cover address is the post's url with Utils.VIDEO_PIC appended as a
                    // suffix.
                    Log.e("ijkVideoView_ll", "===VIDEO_PIC===" + mFeed!!.url + Utils.VIDEO_PIC)
                    GlideImageLoader().displayImageNormal(context, mFeed!!.url + Utils.VIDEO_PIC, play_pic)
                } else if (mFeed!!.type == 2) {
                    dynamic_Image.setVisibility(View.GONE)
                    dynamic_Images.setVisibility(View.GONE)
                    ijkVideoView_ll.setVisibility(View.GONE)
                }
                // Overwrites the counter text set earlier in this branch, so the compact format
                // without spaces is what the row finally shows.
                dynamic_other_comment_num.setText("评论" + mFeed!!.commentNum + " 点赞" + mFeed!!.likeNum)
                if (mFeed!!.likeFlag == 0) {
                    liked.setSelected(true)
                } else if (mFeed!!.likeFlag == 1) {
                    liked.setSelected(false)
                }
            }
        }

        /**
         * Dispatches by view id. The more_icon branch needs context to be a MainActivity, or the
         * cast throws ClassCastException.
         */
        @OnClick(R.id.more_icon, R.id.dynamic_user_name, R.id.user_icon, R.id.like)
        fun onClick(view: View) {
            when (view.id) {
                R.id.more_icon -> {
                    val drawerLayout = (context as MainActivity)
                }
                R.id.dynamic_user_name, R.id.user_icon -> jumpToUserHomePage(position)
                R.id.like -> {
                    Log.e("TAG", "====liked===")
                    // Sends 0 when likeFlag is 1 and 1 for any other flag. It leaves likeType
                    // alone, so the result handler uses whatever value likeClick stored last.
                    likeFlag = mFeed!!.likeFlag
                    if (mFeed!!.likeFlag == 1) {
                        bean1 = LikeOrUnLikeRequestBean(0, mFeed!!.informationId, 1)
                    } else {
                        bean1 = LikeOrUnLikeRequestBean(1, mFeed!!.informationId, 1)
                    }
                    presenter.likeOrUnlike(bean1)
                }
                else -> {
                }
            }
        }

    }

    /**
     * The tag must be the Int position set in bindItem, or the cast fails, and a null view throws
     * at the !!. Example: tapping the like icon on row 4 sets mPosition to 4 and hands mList[4] to
     * the listener.
     */
    override fun onClick(v: View?) {
        mPosition = v!!.getTag() as Int
        Log.e("TAG", "===onClickmPosition===" + mPosition)
        if (mOnItemListener != null) {
            val o = mList[mPosition]
            mOnItemListener!!.onItemClick(v, o, mPosition)
        }
    }

    /**
     * Builds the request from the item's current flag: flag 1 sends 0 and sets likeType 0, and
     * flag 0 sends 1 and sets likeType 1. Any other flag sends the previous bean1 again, and if no
     * request was ever built, reading the lateinit throws.
     */
    fun likeClick(feed: ChoicenessInfomationsBean.Data) {
        Log.e("TAG", "====liked===")
        if (feed.likeFlag == 1) {
            likeType=0
            bean1 = LikeOrUnLikeRequestBean(0, feed.informationId, 1)
        } else if (feed.likeFlag == 0) {
            likeType=1
            bean1 = LikeOrUnLikeRequestBean(1, feed.informationId, 1)
        }
        presenter.likeOrUnlike(bean1)
    }

    /**
     * Redraws one row, which runs bindItem again with the item's current fields.
     */
    fun updateItem(position: Int) {
        Log.e("TAG", "updateItem" + mList[position].likeFlag)
        notifyItemChanged(position)
    }

    /**
     * The presenter's result comes back through attention below, which marks the item at
     * mPosition's author as followed.
     */
    fun attentionuser(attentionUserId: Int, type: Int) {
        Log.e("TAG", "====liked===")
        presenter.attention(attentionUserId, type)
    }

    /**
     * Implemented by whoever hosts the list; onClick calls onItemClick with the clicked item and
     * its position.
     */
    interface OnItemListener {
        fun onItemClick(view: View, feed: ChoicenessInfomationsBean.Data, position: Int)
        fun onPhotoClick(photos: ArrayList<String>, position: Int)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener
    }

    fun setCollectType(msg: Int) {
        type = msg
    }

    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }

    override fun delCollection(bean: ResponseBean?) {
    }

    /**
     * Example: with likeType 0 and likeNum 5, a code 0 response sets likeFlag to 0 and likeNum to
     * 6, then redraws row mPosition with the icon selected. Any non-zero code changes nothing, and
     * a null bean throws at the !!.
     */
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
            updateItem(mPosition)
        }
    }

    /**
     * On success, every item whose userId matches the item at mPosition gets attentionFlag 0 and
     * is redrawn, so bindItem hides the follow button on all of that author's rows.
     */
    override fun attention(bean: ResponseBean?) {
        Log.e("TAG", "===attention==")
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("关注成功")
            for (index in 0 until mList.size) {
                if (mList[index].userId == mList[mPosition].userId) {
                    mList[index].attentionFlag = 0
                    updateItem(index)
                }
            }
        }
    }

    override fun add(bean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * A code of 0 shows the success toast and any other code shows the failure toast; a null bean
     * throws at the !!.
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
        } else {
            ToastUtil.showToastShort("收藏失败")
        }
    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun getCommentAndReply(bean: CommentAndReplyBean?) {
    }

    override fun getAdversitingInfoForApp(model: AdversingInfoBean?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun getSameCityAdvertisingInfo(infomationInfoBean: SameCityAdvertisingInfoBean?) {
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    override fun initView() {
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun showLoadingDialog(loading: Boolean) {


    }

    override fun showLoadingDialog(isShow: Boolean, title: String?) {


    }

    override fun isActive(): Boolean {
        return true
    }

    /**
     * The footer type gets the load-more layout. Every other type gets a post row whose clickable
     * widgets all report to this adapter's onClick.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        presenter = DynamicPresenter(this)
        if (viewType == TYPE_FOOTER) {
            var view = View.inflate(parent.context, R.layout.lib_load_more, null)
            mLoadMoreViewHolder = LoadMoreViewHolder(view)
            return mLoadMoreViewHolder as LoadMoreViewHolder
        }
        var itemLayout = View.inflate(parent.context, R.layout.item_user_dynamic, null)
        mDynamicViewHolder = DynamicHolder(itemLayout)
        // These listeners depend on the position tags that bindItem sets on the same widgets; the
        // root's tag holds the view type instead.
        itemLayout.findViewById<LinearLayout>(com.base.core.R.id.container).setOnClickListener(this)
        itemLayout.findViewById<TextView>(R.id.dynamic_user_name).setOnClickListener(this)
        itemLayout.findViewById<LinearLayout>(R.id.user_pic).setOnClickListener(this)
        itemLayout.findViewById<ImageView>(R.id.like).setOnClickListener(this)
        itemLayout.findViewById<ImageView>(R.id.comment).setOnClickListener(this)
        itemLayout.findViewById<ImageView>(R.id.share).setOnClickListener(this)
        itemLayout.findViewById<ImageView>(R.id.more_icon).setOnClickListener(this)
        itemLayout.findViewById<Button>(R.id.dynamic_focus).setOnClickListener(this)
        itemLayout.setTag(viewType)
        return mDynamicViewHolder as DynamicHolder
    }

    /**
     * Adds one row for the footer. Example: with 10 items the count is 11, and position 10 is the
     * footer.
     */
    override fun getItemCount(): Int {
        return mList.size + 1
    }

    /**
     * Post rows return their own position as view type, so each row has its own type, and a holder
     * is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER  //表明是脚布局
        } else {
            return position          //表明是普通布局
        }
    }

    /**
     * Builds the id from the item's hashCode, so two items with equal hashes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return mList.get(position).hashCode().toLong()
    }

    /**
     * getItemCount includes the footer, so a list of exactly PAGESIZE items gives a count of
     * PAGESIZE + 1 and binds status 1; shorter lists bind status 3.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            if (getItemCount() > Config.PAGESIZE) {
                holder.bindItem(1)
            } else {
                holder.bindItem(3)
            }
        } else {
            Log.e("TAG", "==onBindViewHolder==")
            var bean1 = mList!!.get(position)
            (holder as DynamicHolder).bindItem(bean1, position)
        }
    }

    /**
     * Needs the footer holder to exist already; before that, the !! throws NullPointerException.
     */
    fun updateLoadStatus(status: Int) {
        mLoadMoreViewHolder!!.bindItem(status)
    }

    /**
     * data.data must be an ArrayList, or the cast throws. The list is replaced, the footer goes
     * back to status 1, and every row is redrawn.
     */
    fun setData(data: ChoicenessInfomationsBean) {
        mList = data.data as ArrayList<ChoicenessInfomationsBean.Data>
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }

    /**
     * Appends the new page to the current list, resets the footer to status 1 and redraws every
     * row.
     */
    fun addData(data: ChoicenessInfomationsBean) {
        mList.addAll(data.data)
        mLoadMoreViewHolder?.bindItem(1)
        notifyDataSetChanged()
    }

    /**
     * Opens UserHomePageActivity with the item's userId under the extra key "userId"; position
     * must index a post, not the footer.
     */
    fun jumpToUserHomePage(position: Int) {
        context!!.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId", mList.get(position).userId))

    }

    /**
     * US symbols make the formatted ratio use a dot, so toFloat can parse it. Example: setBi(960,
     * 540) formats 0.5625 as "0.56", and the result is 0.56 times the widthPixels of the
     * DisplayMetrics made here, cut to an Int.
     */
    fun setBi(w: Int, h: Int): Int {
        val df = DecimalFormat("0.00", java.text.DecimalFormatSymbols(java.util.Locale.US))
        var bi = df.format(h.toFloat() / w.toFloat()).toFloat()
        val dm = DisplayMetrics()
        var width = dm.widthPixels
        var height = (width * bi)
        return height.toInt()
    }

}
