/*
 * Binds top-level comments into a RecyclerView list, each row holding a nested reply list drawn by
 * SecondCommentAdapter, and acts as the view for a CommentLikePresenter that sends like, unlike
 * and delete requests. A row click opens a reply/delete menu when the comment belongs to the
 * current user and otherwise goes straight to the registered listener. The avatar and name open
 * the author's home page. A like click stores the row position and action in shared fields, which
 * the likeOrUnlike callback reads to flip likeFlag and adjust likeNum.
 */
package com.caldalio.countrymeet.ui.video.adapter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.subString
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.BottomMenu
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.CommentLikeContract
import com.cyrotor.kdd.presenter.CommentLikePresenter
import com.cyrotor.kdd.ui.widget.OnCommentItemClickListener
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.ToastUtil

/**
 * A typeDark of 1 switches the row to white icons and dark-theme text colours; any other value
 * keeps the layout's defaults.
 */
class FirstCommentAdapter(var mlist: ArrayList<CommentAndReplyBean.Data>, var context: Context, var typeDark: Int = 0) :
        BaseQuickAdapter<CommentAndReplyBean.Data, BaseViewHolder>(R.layout.item_comment_reply, mlist), CommentLikeContract.View {


    /**
     * Also handed to every nested reply adapter. convert dereferences it with !!, so it must be
     * set before rows are bound.
     */
    private var onItemClickListener: OnCommentItemClickListener? = null
    /**
     * Set in onCreateViewHolder, so it is initialised before any row's click handlers can run.
     */
    lateinit var presenter: CommentLikePresenter
    /**
     * Holds the row of the most recent like click, read back when the like response arrives.
     */
    var mPosition = 0
    /**
     * 0 means a like was requested and 1 an unlike; the initial -1 matches no branch in
     * likeOrUnlike, so no row changes.
     */
    var likeActionType = -1
    fun setOnCommentItemClickListener(onItemClickListener: OnCommentItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The position is the layoutPosition captured when the delete was confirmed. The row is
     * removed before the listener is told.
     */
    override fun delCommentSuccess(position: Int) {
        remove(position)
        this.onItemClickListener?.delCommentSuccess()
    }

    override fun delCommentReplySuccess(position: Int) {

    }

    /**
     * Each new holder creates a new presenter, and the field keeps the latest one, which all rows
     * then share.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        presenter = CommentLikePresenter(this)
        return super.onCreateViewHolder(parent, viewType)


    }

    override fun convert(helper: BaseViewHolder, item: CommentAndReplyBean.Data) {
        if(typeDark==1){
            helper.setImageResource(R.id.iv_delete, R.drawable.ic_comment_delete_white)
            helper.setImageResource(R.id.iv_reply, R.drawable.ic_comment_reply_white)
            helper.setImageResource(R.id.iv_like, R.drawable.selector_comment_like_white)
            helper.setTextColor(R.id.userName,
                ContextCompat.getColor(context!!, R.color.dark_context_text_color)
            )
            helper.setTextColor(R.id.tv_content,ContextCompat.getColor(context!!,R.color.white))
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(context!!, R.color.dark_context_text_color))
            helper.setBackgroundColor(R.id.rv_reply_child, Color.TRANSPARENT)
        }
        GlideImageLoader().displayImageNormal(mContext, item.header, helper.getView<ImageView>(R.id.userLogo))
        helper.setText(R.id.userName, item.nickname)
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.createAt))
        //评论下面的回复
        val rv_reply_child = helper.getView<RecyclerView>(R.id.rv_reply_child)
        rv_reply_child.isNestedScrollingEnabled = false
        //跟多回复
        val mAdapter = SecondCommentAdapter(item.commentReplyList!!,typeDark,context)
        mAdapter.setOnItemClickListener(onItemClickListener!!)
        rv_reply_child.layoutManager = LinearLayoutManager(mContext)
        rv_reply_child.adapter = mAdapter
        // 整个评论条目的点击事件
        helper.itemView.setOnClickListener {
            if(onItemClickListener != null) {
                // Only the comment's author gets the reply/delete menu; anyone else goes straight
                // to the reply callback.
                if (item.userId == Utils.getUserId()) {
                    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
                    var menu = BottomMenu.show(context as AppCompatActivity, arrayOf("回复", "删除"), OnMenuItemClickListener { text, index ->
                        if (text != null) {
                            // The choice is matched by label text, so these strings must stay
                            // identical to the array passed to BottomMenu.show.
                            when (text) {
                                "删除" -> {
                                    BottomAlertDialog.Builder(mContext)
                                        .setMessage("是否要删除该条评论?")
                                        .setNegativeButtonClickListener(DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                                        .setPositiveButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
                                            dialog.dismiss()
                                            // layoutPosition is read when the delete is confirmed,
                                            // not at bind time, so it reflects rows added or
                                            // removed since then.
                                            presenter.delComment(item.commentId, helper.layoutPosition)
                                        }).create().show()
                                }
                                "回复" -> {
                                    onItemClickListener!!.onItemClick(helper.itemView, item)
                                }
                            }
                        }
                    })
                    menu.title = "你的评论: " + item.content.subString(20)
                } else {
                    onItemClickListener!!.onItemClick(helper.itemView, item)
                }
            }
        }
        helper.getView<View>(R.id.userLogo).setOnClickListener {
            context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId", item.userId))
        }
        helper.getView<View>(R.id.userName).setOnClickListener {
            context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId", item.userId))
        }
        val like = helper.getView<ImageView>(R.id.iv_like)
        // A likeFlag of 0 means liked and shows the selected icon, while 1 means not liked.
        like!!.isSelected = item.likeFlag == 0
        like!!.setOnClickListener {
            mPosition = helper.layoutPosition
            //取消点赞
            if (item.likeFlag == 0) {
                likeActionType = 1
                val likeBean = LikeOrUnLikeRequestBean(1, item.commentId, 4)
                presenter.likeOrUnlike(likeBean)
                // 点赞
            } else if (item.likeFlag == 1) {
                likeActionType = 0
                presenter.likeOrUnlike(LikeOrUnLikeRequestBean(0, item.commentId, 4))
            }
        }
        helper.setText(R.id.txt_like_num, item.likeNum.toString())
        // The count is shown only when it is non-zero.
        helper.setGone(R.id.txt_like_num, item.likeNum != 0)
        // The delete icon's handler is set on every row without checking the author.
        helper.getView<ImageView>(R.id.iv_delete).setOnClickListener {
            BottomAlertDialog.Builder(mContext)
                .setMessage("是否要删除该条评论?")
                .setNegativeButtonClickListener(DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                .setPositiveButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    presenter.delComment(item.commentId, helper.layoutPosition)
                }).create().show()
        }

    }

    override fun likeOrUnlike(bean: ResponseBean?) {
        // bean must not be null. Only code 0 changes the data, and any other code leaves the row
        // as it was.
        if (bean!!.code == 0) {
            when (likeActionType) {

                // The outcome of a like: the row becomes liked and its count rises by one.
                0 -> {
                    ToastUtil.showToastShort("点赞成功")
                    data[mPosition].likeFlag = 0
                    data[mPosition].likeNum++
                }
                1 -> {
                    ToastUtil.showToastShort("取消点赞成功")
                    data[mPosition].likeFlag = 1
                    data[mPosition].likeNum--
                }
            }
            // Rebinding the row refreshes the like icon and count from the updated data.
            notifyItemChanged(mPosition)
        }
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    override fun showLoadingDialog(b: Boolean) {
    }

    override fun showLoadingDialog(b: Boolean, string: String?) {
    }

    /**
     * Always reports true, so the view is treated as active for every response.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun initView() {
    }

    override fun setmPresenter(presenter: CommentLikeContract.Presenter?) {

    }
}
