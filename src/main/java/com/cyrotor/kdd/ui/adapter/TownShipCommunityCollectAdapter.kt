/*
 * Shows a user's collected posts in a RecyclerView with a load-more footer row, and also acts as
 * the view side of DynamicPresenter, so like and follow results come straight back into the
 * adapter. Every clickable child of a row goes through one shared onClick, which reads the row
 * position from the view's tag, stores it in mPosition and passes the entry to the registered
 * OnItemListener. The host then calls likeClick or attentionuser, and the presenter callbacks
 * likeOrUnlike and attention read that same mPosition to change the list entry and refresh rows.
 * setData replaces the list and addData appends a page; both reset the footer and redraw
 * everything.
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
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.model.UserCollectBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.PlayerConfig
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

/**
 * The adapter is both the list binder and the presenter's view, so presenter replies arrive here
 * and not in the hosting screen.
 */
class TownShipCommunityCollectAdapter(var mList: ArrayList<UserCollectBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicContract.View, View.OnClickListener {

    override fun onClick(view: View?) {
        // The tag is the row position that bindItem put on each clickable child, so it always
        // names the row whose view was last bound. mPosition must be set here before likeClick or
        // attentionuser is called, because their callbacks have no position of their own.
        mPosition=view!!.getTag() as Int
        Log.e("TAG","===onClickmPosition===$mPosition")
        if(mOnItemListener!=null){
            mOnItemListener!!.onItemClick(view!!, mList!!.get(mPosition),mPosition)
        }
    }

    /**
     * Returned by getItemViewType for the extra last row; it cannot clash with item rows, whose
     * view types are their positions and so are never negative.
     */
    private val TYPE_FOOTER = -1
    lateinit var presenter: DynamicPresenter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The presenter is created again each time a holder is made, and the latest one serves
        // every later request. likeClick and attentionuser throw
        // UninitializedPropertyAccessException if no holder has been created yet.
        presenter = DynamicPresenter(this)
        if(viewType==TYPE_FOOTER){
            val itemView = View.inflate(parent.getContext(), R.layout.lib_load_more, null)
            // The footer holder is kept in a field so that updateLoadStatus, setData and addData
            // can change its status without rebinding.
            mLoadMoreViewHolder = LoadMoreViewHolder(itemView)
            return mLoadMoreViewHolder as LoadMoreViewHolder;
        }
        val itemView = View.inflate(parent.getContext(), R.layout.item_user_dynamic_new, null)

        // Each of these children gets the adapter as its click listener; onClick tells them apart
        // only through the position tag, and the listener can use the passed view to see which
        // child was tapped.
        itemView.findViewById<LinearLayout>(com.base.core.R.id.container).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.dynamic_user_name).setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.user_pic).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.liked).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.comment).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.share).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.more_icon).setOnClickListener(this)
        itemView.findViewById<Button>(R.id.dynamic_focus).setOnClickListener(this)
        itemView.findViewById<FrameLayout>(R.id.ijkVideoView_ll).setOnClickListener(this)
        itemView.setTag(viewType)
        mDynamicViewHolder = DynamicHolder(itemView)

        return mDynamicViewHolder as DynamicHolder
    }

    override fun getItemCount(): Int {
        // One extra slot for the footer: ten entries give a count of 11, and position 10 is the
        // footer.
        return mList!!.size + 1
    }

    fun setCollectType(msg: Int) {
        type = msg
    }


    override fun getItemViewType(position: Int): Int {
        // The last position is the footer. Every other row uses its own position as its view type,
        // so onCreateViewHolder runs once for each distinct position that gets shown.
        if (position + 1 == getItemCount()){
                 return TYPE_FOOTER
        }else{
            return position
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //判断holder实例类型，加载不同数据
        if (holder is LoadMoreViewHolder) {
            //设置footer类型的数据
            if (itemCount>Config.PAGESIZE){
                (holder as LoadMoreViewHolder).bindItem(1)
            }else{
                (holder as LoadMoreViewHolder).bindItem(3)
            }
        } else {
            //设置正常条目的数据
            Log.e("TAG","==onBindViewHolder==")
            (holder as DynamicHolder).bindItem(mList!!.get(position),position)
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is taken from the entry's hashCode, so it only stays the same while the entry's
        // contents do.
        return ((mList!!.get(position)).hashCode()).toLong()
    }

    lateinit var bean1: LikeOrUnLikeRequestBean
    fun likeClick(feed: UserCollectBean.Data, type: Int) {
        Log.e("TAG","====liked===")
        // Request code 0 is sent when the entry is not liked (flag 1) and code 1 when it is liked
        // (flag 0). likeType records which was sent so likeOrUnlike can tell which way to change
        // the entry. A flag other than 0 or 1 leaves bean1 unset or holding the previous request.
        if (feed!!.likeFlag == 1) {
            likeType = 0
            bean1 = LikeOrUnLikeRequestBean(0, feed.targetId, type)
        } else if (feed.likeFlag == 0) {

            likeType = 1
            bean1 = LikeOrUnLikeRequestBean(1, feed.targetId, type)
        }
        presenter!!.likeOrUnlike(bean1)
    }

    override fun addComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }

    //收藏
    override fun delCollection(bean: ResponseBean?) {

    }


    override fun addCommentReply(responseBean: ResponseBean?) {

    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {
    }

    var likeType = -1
    override fun likeOrUnlike(bean: ResponseBean?) {
        Log.e("TAG","===likeOrUnlike==")
        // On code 0, the entry at mPosition is changed to match: liking sets the flag to 0 and
        // adds one to likeNum, while unliking sets it to 1 and subtracts one only when the count
        // is above zero, so it never goes negative. Any other code changes nothing.
        if (bean!!.code==0){
            if(likeType==0){
                ToastUtil.showToastShort("点赞成功")
                mList!!.get(mPosition).likeFlag = 0
                mList!!.get(mPosition).likeNum =  mList!!.get(mPosition).likeNum+1
            }else if(likeType==1){
                ToastUtil.showToastShort("取消点赞成功")
                mList!!.get(mPosition).likeFlag = 1
                if(mList!!.get(mPosition).likeNum>0){
                    mList!!.get(mPosition).likeNum =  mList!!.get(mPosition).likeNum-1
                }
            }
            // Rebinding the row redraws the heart state and the comment and like counter from the
            // updated entry.
            updateItem(mPosition)

        }
    }

    fun attentionuser(attentionUserId: Int, type: Int) {
        Log.e("TAG","====liked===")
        // The presenter's reply arrives in attention, which depends on mPosition still pointing at
        // the clicked row.
        presenter!!.attention(attentionUserId, type)
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }


    override fun attention(bean: ResponseBean?) {
        Log.e("TAG","===attention==")
        if (bean!!.code ==0){
            ToastUtil.showToastShort("关注成功")
            // Every entry by the same author as the clicked row is marked as followed (flag 0) and
            // redrawn. For example, if rows 2 and 5 share the user of row 2, a follow from row 2
            // refreshes both.
            val size = mList!!.size
            for (i in 0..size-1) {
                if (mList!!.get(i).userId==mList!!.get(mPosition).userId){
                    mList!!.get(i).attentionFlag=0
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
        // Only the toast reacts to the result; no list entry is changed here.
        if (bean!!.code==0){
            ToastUtil.showToastShort("收藏成功")
        }else{
            ToastUtil.showToastShort("收藏失败")
        }
    }


    fun updateLoadStatus(status: Int) {
        // Throws if the footer holder has not been created yet, so it should only be called after
        // the list has been laid out.
        mLoadMoreViewHolder!!.bindItem(status)
    }
    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    /**
     * Always true, so the presenter treats this view as able to receive results at any time.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun initView() {
    }

    override fun showLoadingDialog(bool: Boolean) {
    }

    override fun showLoadingDialog(bool: Boolean, msg: String?) {
    }

    /**
     * Points at the entry most recently bound by any holder; it is overwritten on every bindItem.
     */
    private var mFeed: UserCollectBean.Data? = null
    lateinit var itemView: View
    var mDynamicViewHolder: DynamicHolder? = null
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    var type = -1

    inner class DynamicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(com.base.core.R.id.container)
        var container: LinearLayout? = itemView.findViewById(com.base.core.R.id.container)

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

        @BindView(R.id.comment)
        var comment: ImageView? = itemView.findViewById(R.id.comment)

        @BindView(R.id.share)
        var share: ImageView? = itemView.findViewById(R.id.share)

        @BindView(R.id.more_icon)
        var more_icon: ImageView? = itemView.findViewById(R.id.more_icon)


        @BindView(R.id.user_pic)
        var user_pic: LinearLayout? = itemView.findViewById(R.id.user_pic)

        @BindView(R.id.dynamic_Images)
        var dynamic_Images: RecyclerView? = itemView.findViewById(R.id.dynamic_Images)

        @BindView(R.id.ijkVideoView_ll)
        var ijkVideoView_ll: FrameLayout? = itemView.findViewById(R.id.ijkVideoView_ll)

        @BindView(R.id.play_button)
        var play_button: ImageView? = itemView.findViewById(R.id.play_button)

        @BindView(R.id.play_pic)
        var play_pic: ImageView? = itemView.findViewById(R.id.play_pic)

        @BindView(R.id.dynamic_Image)
        var dynamic_Image: LinearLayout? = itemView.findViewById(R.id.dynamic_Image)

        @BindView(R.id.photo1)
        var photo1: ImageView? = itemView.findViewById(R.id.photo1)

        @BindView(R.id.photo2)
        var photo2: ImageView? = itemView.findViewById(R.id.photo2)

        @BindView(R.id.photo3)
        var photo3: ImageView? = itemView.findViewById(R.id.photo3)

        /**
         * Each clickable child gets the position as its tag so the shared onClick can find the
         * entry. Visibility is set on both branches of each choice, because a recycled holder
         * would otherwise keep the state of the row it showed before.
         */
        fun bindItem(feed: UserCollectBean.Data, position: Int) {
            mFeed = feed
            container!!.setTag(position)
            dynamic_user_name!!.setTag(position)
            user_pic!!.setTag(position)
            liked!!.setTag(position)
            comment!!.setTag(position)
            share!!.setTag(position)
            more_icon!!.setTag(position)
            dynamic_focus!!.setTag(position)
            ijkVideoView_ll!!.setTag(position)

            dynamic_focus!!.setVisibility(View.GONE)
            more_icon!!.setVisibility(View.INVISIBLE)
            dynamic_user_name!!.setText(mFeed!!.nickname)
            GlideImageLoader().displayImageNormal(context, mFeed!!.header, user_icon)
            publish_time!!.setText(TimeUtils.timeStamp2Date(mFeed!!.createAt))
            if (StringUtil.isEmpty(mFeed!!.title)){
                // The title is hidden here and made visible again below when the item has one, so
                // a recycled holder does not keep it hidden.
                dynamic_title!!.setVisibility(View.GONE)
            }else{
                dynamic_title!!.setVisibility(View.VISIBLE)
                dynamic_title!!.setText(mFeed!!.title)
            }

            dynamic_other_comment_num!!.setText("评论 " + mFeed!!.commentNum + " " + "点赞 " + mFeed!!.likeNum)
            dynamic_location!!.setText(mFeed!!.createAddress)
            // The follow button stays hidden when the author is already followed (flag 0) or is
            // the current user. parseInt throws NumberFormatException if the id from Utils is not
            // numeric.
            if (mFeed!!.attentionFlag == 0 || Integer.parseInt(Utils.getEasemodId()) == mFeed!!.userId) {
                dynamic_focus!!.setVisibility(View.GONE)
            }

            // Type 0 shows pictures, type 1 shows a video cover, and type 2 shows text only, so
            // all media areas are hidden.
            if(mFeed!!.type==0){
                dynamic_Images!!.setVisibility(View.VISIBLE)
                ijkVideoView_ll!!.setVisibility(View.GONE)

                // A comma-separated url is split into picture addresses: "a,b,c" gives three
                // entries, and a url without a comma gives a one-entry list.
                var photos =if(feed.url.contains(",")){feed.url.split(",")}else{ mutableListOf<String>(feed.url)}
                if (photos!=null && photos.size>0){
                    // Exactly three pictures use the fixed three-image strip; any other count goes
                    // into the nested vertical list.
                    if (photos.size==3){
                        dynamic_Images!!.setVisibility(View.GONE)
                        dynamic_Image!!.setVisibility(View.VISIBLE)
                        GlideImageLoader().displayImageNormal(context, photos.get(0), photo1)
                        GlideImageLoader().displayImageNormal(context, photos.get(1), photo2)
                        GlideImageLoader().displayImageNormal(context, photos.get(2), photo3)
                    }else{
                        dynamic_Images!!.setVisibility(View.VISIBLE)
                        dynamic_Image!!.setVisibility(View.GONE)
                        // A new layout manager and FeedPhotoAdapter are attached on every bind, so
                        // the nested list always shows this entry's photos.
                        val manager = LinearLayoutManager(context!!)
                        manager.orientation = LinearLayoutManager.VERTICAL
                        (dynamic_Images as RecyclerView).layoutManager = manager
                        var Adapter=FeedPhotoAdapter(photos)
                        Adapter.setOnItemClickListener(object : FeedPhotoAdapter.OnItemClickListener {
                            override fun onPhotoClick(position: Int) {
                                // Tapping a photo opens it in a full-screen dialog, and tapping
                                // the image closes the dialog.
                                val dialog = Dialog(context!!, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                                val image = ImageView(context)
                                image.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)))
                                GlideImageLoader().displayImageNormal(context, photos!!.get(position), image)
                                image.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        dialog.dismiss()
                                        dialog.cancel()
                                    }
                                })
                                dialog.setContentView(image)
                                dialog.show()
                            }
                        })
                        dynamic_Images!!.setAdapter(Adapter)
                    }

                }else{
                    dynamic_Image!!.setVisibility(View.GONE)
                }
            }else if(mFeed!!.type==1){
                dynamic_Images!!.setVisibility(View.GONE)
                ijkVideoView_ll!!.setVisibility(View.VISIBLE)
                dynamic_Image!!.setVisibility(View.GONE)
                // The video cover is loaded from the video url with Utils.VIDEO_PIC appended.
                GlideImageLoader().displayImageNormal(context, mFeed!!.url + Utils.VIDEO_PIC, play_pic)
            }else if(mFeed!!.type==2){
                dynamic_Images!!.setVisibility(View.GONE)
                ijkVideoView_ll!!.setVisibility(View.GONE)
                dynamic_Image!!.setVisibility(View.GONE)
            }

            dynamic_other_comment_num!!.setText("评论" + mFeed!!.commentNum + " · 点赞" + mFeed!!.likeNum)
            // A flag of 0 marks the heart as selected (liked) and 1 clears it; any other value
            // leaves the state from the previous bind.
            if(feed!!.likeFlag==0){
               liked!!.setSelected(true)
            }else if (mFeed!!.likeFlag==1){
                liked!!.setSelected(false)
            }
        }
    }
   fun setData(data: UserCollectBean) {
        // The list reference is replaced, not copied into, so later changes by the adapter go to
        // the caller's list. The footer goes back to status 1 before the full redraw.
        mList = data.data as ArrayList<UserCollectBean.Data>
        if(mLoadMoreViewHolder!=null){
            mLoadMoreViewHolder!!.bindItem(1);
        }
        notifyDataSetChanged()
    }
    fun addData(data: UserCollectBean) {
        // The new page is appended to the current list, and the footer is reset to status 1 just
        // as in setData.
        mList!!.addAll(data.data!!)
        if(mLoadMoreViewHolder!=null){
            mLoadMoreViewHolder!!.bindItem(1);
        }
        notifyDataSetChanged()
    }

    fun updateItem(position: Int) {
        Log.e("TAG","updateItem"+mList!!.get(position).likeFlag)

        // Causes onBindViewHolder to run again for this position, so changes made to the entry
        // show up in its row.
        notifyItemChanged(position)
    }

    private var mPosition: Int = 0
    private var mOnItemListener: OnItemListener? = null
    interface OnItemListener {
        fun onItemClick(view: View,feed: UserCollectBean.Data,position: Int)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    fun jumpToUserHomePage(position: Int) {
        val intent = Intent(context, UserHomePageActivity::class.java)
        // The target screen receives the author's id under the "userId" extra; context must be
        // able to start an activity.
        intent!!.putExtra("userId",(mList!!.get(position)).userId)
        context!!.startActivity(intent)

    }
    val width = 960
    val height = 540
    /**
     * Player settings built with looping turned on.
     */
    var config = PlayerConfig.Builder()
            .setLooping()
            .build()
}
