/*
 * Shows a list of comments in a RecyclerView, each row with avatar, nickname, text, formatted time
 * and a like toggle, using lighter text colors when typeDark is 1. The list is replaced by setData
 * or extended by addData, and each call redraws every row. A tap on the like icon stores the row
 * position and action in shared fields and sends a request through CommentLikePresenter. The
 * result comes back through likeOrUnlike, which updates that row's likeFlag and redraws it.
 * Tapping the avatar or name opens UserHomePageActivity, and tapping the row goes to the
 * registered OnCommentItemClickListener.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.CommentLikeContract
import com.cyrotor.kdd.presenter.CommentLikePresenter
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.ui.widget.OnCommentItemClickListener
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.ui.widget.CircleImageView
import com.dralenix.township.utils.ToastUtil

/**
 * Implements CommentLikeContract.View so that the presenter it creates can call back into it with
 * like results.
 */
class CommentRecyclerViewAdapter(
    var mlist: ArrayList<CommentAndReplyBean.Data>, var context: Context,
    var typeDark: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentLikeContract.View {
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    var mIsShowPart = false
    /**
     * The LoadMoreViewHolder branch is chosen by type check, and every other holder is cast to
     * CommentHolder and bound to the item at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            // More rows than Config.PAGESIZE binds state 1, otherwise state 3.
            if (itemCount > Config.PAGESIZE) {
                holder.bindItem(1)
            } else {
                holder.bindItem(3)
            }
        } else {
            val dynamicViewHolder = holder as CommentHolder
            Log.e("TAG", "==onBindViewHolder==")
            dynamicViewHolder.bindItem(mlist.get(position), position)
        }
    }

    lateinit var presenter: CommentLikePresenter
    /**
     * The response is applied to mPosition and likeActionType, so it lands on whichever row was
     * tapped most recently. The bean is dereferenced with !!, so a null response throws. A
     * non-zero code leaves the row unchanged.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        bean!!.let {
            if (it.code == 0) {
                // Action 0 (like) sets likeFlag to 0, and action 1 (unlike) sets it back to 1,
                // matching the flag meaning used in bindItem.
                if (likeActionType == 0) {
                    ToastUtil.showToastShort("点赞成功")
                    mlist[mPosition].likeFlag = 0
                } else if (likeActionType == 1) {
                    ToastUtil.showToastShort("取消点赞成功")
                    mlist[mPosition].likeFlag = 1
                }
                // Example: a row at position 3 with likeFlag 1 is tapped, the server returns code
                // 0, likeFlag becomes 0, and the row at 3 is rebound with its like icon selected.
                notifyItemChanged(mPosition)
            }
        }
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun setmPresenter(mPresenter: CommentLikeContract.Presenter?) {
    }

    override fun showLoadingDialog(show: Boolean) {
    }

    override fun showLoadingDialog(show: Boolean, msg: String?) {
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The presenter is assigned here, before any holder can be bound, so the lateinit field is
        // set by the time a like icon can be clicked.
        presenter = CommentLikePresenter(this)
        val itemView = View.inflate(parent.context, R.layout.item_comment_reply, null)
        // The view type is the position (see getItemViewType), but bindItem later overwrites this
        // tag with the bound position.
        itemView.tag = viewType
        mDynamicViewHolder = CommentHolder(itemView)
        return mDynamicViewHolder as CommentHolder
    }

    /**
     * Shared by all rows, these hold the position and action of the last like tap until
     * likeOrUnlike reads them.
     */
    var mPosition: Int = 0
    var likeActionType: Int = -1

    override fun getItemCount(): Int {
        return mlist.size
    }


    /**
     * Returning the position makes every row its own view type, so holders are not reused between
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Replaces the list reference with the response's list, so later addData calls append to that
     * new list.
     */
    fun setData(data: CommentAndReplyBean) {
        mlist = data.data as ArrayList<CommentAndReplyBean.Data>
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder!!.bindItem(1)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list, so rows already loaded keep their positions.
     */
    fun addData(data: CommentAndReplyBean) {
        mlist.addAll(data!!.data)
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder!!.bindItem(1)
        }
        notifyDataSetChanged()
    }

    private var onItemClickListener: OnCommentItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnCommentItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    var mDynamicViewHolder: CommentHolder? = null


    /**
     * Holds the item most recently bound by any holder, and is overwritten on each bind.
     */
    private var mFeed: CommentAndReplyBean.Data? = null

    inner class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(feed: CommentAndReplyBean.Data, position: Int) {
            mFeed = feed
            // Only the dark mode colors are set here. Nothing in this method sets them back for a
            // light theme.
            if (typeDark == 1) {
                itemView.findViewById<TextView>(R.id.cgroup_name)
                    .setTextColor(ContextCompat.getColor(context, R.color.grayF6F6F6))
                itemView.findViewById<TextView>(R.id.comment_content)
                    .setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.ctime)
                    .setTextColor(Color.WHITE)
                itemView.findViewById<RecyclerView>(R.id.reply_recyclerview)
                    .setBackgroundColor(Color.TRANSPARENT)
            }
            GlideImageLoader().displayImageNormal(
                context,
                mlist.get(position).header,
                itemView.findViewById(R.id.cgroup_icon)
            )
            itemView.findViewById<TextView>(R.id.cgroup_name).text = mlist.get(position).nickname
            itemView.findViewById<TextView>(R.id.comment_content).text =
                mlist.get(position).content
            itemView.findViewById<TextView>(R.id.ctime).text =
                TimeUtils.timeStamp2Date(mlist.get(position).createAt)
            // Each listener captures the position from this bind and reads mlist at click time.
            itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(itemView, mlist.get(position))
                }
            }
            itemView.findViewById<CircleImageView>(R.id.cgroup_icon).setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        UserHomePageActivity::class.java
                    )
                        .putExtra("userId", mlist.get(position).userId)
                )
            }
            itemView.findViewById<TextView>(R.id.cgroup_name).setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        UserHomePageActivity::class.java
                    )
                        .putExtra("userId", mlist.get(position).userId)
                )
            }
            // likeFlag 0 means liked, 1 means not liked
            if (mlist.get(position).likeFlag == 0) {
                itemView.findViewById<ImageView>(R.id.zan_img).isSelected = true
            } else if (mlist[position].likeFlag == 1) {
                itemView.findViewById<ImageView>(R.id.zan_img).isSelected = false
            }
            // The current likeFlag decides the request: a liked row (0) sends action 1, and an
            // unliked row (1) sends action 0. Other flag values send nothing.
            itemView.findViewById<ImageView>(R.id.zan_img).setOnClickListener {
                mPosition = position
                if (mlist.get(position).likeFlag == 0) {
                    likeActionType = 1
                    presenter?.let {
                        val likeOrUnLikeBean = LikeOrUnLikeRequestBean(
                            likeActionType, mlist[position].commentId, 4
                        )
                        it.likeOrUnlike(likeOrUnLikeBean)
                    }
                } else if (mlist[position].likeFlag == 1) {
                    likeActionType = 0
                    presenter?.let {
                        val likeOrUnLikeBean = LikeOrUnLikeRequestBean(
                            likeActionType, mlist[position].commentId, 4
                        )
                        it.likeOrUnlike(likeOrUnLikeBean)
                    }
                }
            }

            val temp_reply = mlist[position].commentReplyList!!
            if (temp_reply != null) {
                val reply_name = mlist[position].nickname
            }

            // Replaces the view type tag set in onCreateViewHolder with the bound position.
            itemView.tag = position
        }

    }

    /**
     * This method and the two delete callbacks below are part of CommentLikeContract.View and do
     * nothing in this adapter.
     */
    override fun initView() {
    }

    override fun delCommentReplySuccess(position: Int) {

    }

    override fun delCommentSuccess(position: Int) {

    }
}
