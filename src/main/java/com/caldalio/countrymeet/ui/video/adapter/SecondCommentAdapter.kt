/*
 * Binds the replies of a comment thread into R.layout.item_reply and serves as the view side of a
 * like/delete presenter. convert fills each row, switching to white icons and text when typeDark
 * is 1, and wires the reply, delete and like clicks. Like and delete clicks call the presenter.
 * Its callbacks likeOrUnlike and delCommentReplySuccess then change the adapter's data and refresh
 * or remove the row. A pending like is tracked in the shared fields mPosition and likeActionType:
 * the click sets them before the request, and the callback reads them afterwards.
 */
package com.caldalio.countrymeet.ui.video.adapter

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.subString
import com.caldalio.countrymeet.imageloader.GlideImageLoader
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
 * context must be an AppCompatActivity, because the own-reply menu casts it to one; typeDark 1
 * selects the dark styling, and any other value keeps the layout's defaults.
 */
class SecondCommentAdapter(data: List<CommentAndReplyBean.Data.CommentReply>, var typeDark:Int=0,var context:Context) :
    BaseQuickAdapter<CommentAndReplyBean.Data.CommentReply, BaseViewHolder>(
        R.layout.item_reply,
        data
    ),
    CommentLikeContract.View {
    /**
     * While this is null, row clicks do nothing, including opening the own-reply menu.
     */
    private var onItemClickListener: OnCommentItemClickListener? = null
    var mPosition = 0
    /**
     * presenter is lateinit, so it has to be assigned here, before any row is bound, for the click
     * handlers in convert to use it; each new view holder replaces it with a fresh presenter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
       presenter= CommentLikePresenter(this)
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: CommentAndReplyBean.Data.CommentReply) {
        if (typeDark==1){
            helper.setImageResource(R.id.iv_delete,R.drawable.ic_comment_delete_white)
            helper.setImageResource(R.id.iv_reply,R.drawable.ic_comment_reply_white)
            helper.setImageResource(R.id.rezan_img,R.drawable.selector_comment_like_white)
            helper.setTextColor(R.id.retime,ContextCompat.getColor(mContext,R.color.grayF6F6F6))
            helper.setTextColor(R.id.content,Color.WHITE)
            helper.setTextColor(R.id.regroup_name,Color.WHITE)
            helper.setTextColor(R.id.comment_contentr,Color.WHITE)
            helper.setTextColor(R.id.host,Color.GRAY)
        }
        GlideImageLoader().displayImageNormal(
            mContext,
            item.header,
            helper.getView(R.id.regroup_icon)
        )
        helper.setText(R.id.regroup_name, item.nickname)
        helper.setText(R.id.retime, TimeUtils.timeStamp2Date(item.createAt))
        // Type 1 rows show "回复" and "targetNickName :" before the content; every other type clears
        // both fields so that a recycled row does not keep an earlier target name.
        if (item.type==1){
            helper.setText(R.id.comment_contentr,"回复")
            helper.setText(R.id.host,item.targetNickName+" :")
        }else{
            helper.setText(R.id.comment_contentr,"")
            helper.setText(R.id.host,"")
        }
        helper.setText(R.id.content, item.content)
        helper.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                // Clicking your own reply opens a bottom menu with reply and delete; a reply by
                // anyone else goes straight to the listener as a reply action.
                if (item.userId==Utils.getUserId()){
                    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
                    val menu= BottomMenu.show(
                        context as AppCompatActivity, arrayOf("回复", "删除"), OnMenuItemClickListener { text, index ->
                            when(text){
                                "回复"-> onItemClickListener!!.onItemClick(helper.itemView,item)
                                "删除"->{
                                    BottomAlertDialog.Builder(mContext)
                                        .setMessage("是否要删除该条评论?")
                                        .setNegativeButtonClickListener { dialog: DialogInterface, i: Int -> dialog.dismiss() }
                                        .setPositiveButtonClickListener { dialog: DialogInterface?, i: Int ->
                                            dialog!!.dismiss()
                                            // adapterPosition is read when the user confirms, not
                                            // at bind time, so it is the row's current index;
                                            // delCommentReplySuccess later receives this position
                                            // and removes that row.
                                            presenter.delCommentReply(item.commentReplyId,helper.adapterPosition)
                                        }.create().show()
                                }
                            }
                        }
                    )
                    // The menu title shows the reply content passed through subString(20).
                    menu.setTitle("你的评论: "+item.content.subString(20))
                }else{
                    onItemClickListener!!.onItemClick(helper.itemView,item)
                }
            }
        }
        helper.setText(R.id.txt_like_num,item.likeNum.toString())
        // The count view is shown only when likeNum is not zero: 0 likes hides it, and 3 likes
        // shows "3".
        helper.setGone(R.id.txt_like_num,item.likeNum!=0)
        val like=helper.getView<View>(R.id.rezan_img)
        // likeFlag 0 marks a reply as liked, so the like icon is selected; 1 means not liked.
        like.isSelected=item.likeFlag==0
        like.setOnClickListener {
            // These shared fields hold one pending request; likeOrUnlike applies the response to
            // whatever row and action the latest click stored.
            mPosition = helper.adapterPosition
            // likeFlag 0 means already liked, so the request cancels the like
            when {
                item.likeFlag == 0 -> {
                    likeActionType = 1
                    val bean=LikeOrUnLikeRequestBean(1,item.commentReplyId,5)
                    presenter.likeOrUnlike(bean)
                }
                // Not yet liked: the request sends 0, and likeOrUnlike then marks the row liked. A
                // likeFlag other than 0 or 1 sends nothing.
                item.likeFlag == 1 -> {
                    likeActionType = 0
                    val bean=LikeOrUnLikeRequestBean(0,item.commentReplyId,5)
                    presenter.likeOrUnlike(bean)
                }
            }
        }

        // The delete icon skips the menu and goes straight to the confirmation dialog, which
        // deletes at the row's position at the time of confirming.
        helper.getView<View>(R.id.iv_delete).setOnClickListener {
            BottomAlertDialog.Builder(mContext)
                .setMessage("是否要删除该条评论?")
                .setNegativeButtonClickListener { dialog: DialogInterface, i: Int -> dialog.dismiss() }
                .setPositiveButtonClickListener { dialog: DialogInterface?, i: Int ->
                    dialog!!.dismiss()
                    presenter.delCommentReply(item.commentReplyId,helper.adapterPosition)
                }.create().show()
        }
    }



    fun setOnItemClickListener(onItemClickListener: OnCommentItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    var likeActionType = -1

    lateinit var presenter: CommentLikePresenter
    override fun isActive(): Boolean {
       return true
    }

    override fun delCommentSuccess(position: Int) {

    }

    /**
     * Only response code 0 changes data. Example: a liked reply with likeNum 4 is clicked, so
     * likeActionType becomes 1; on success likeFlag becomes 1, likeNum becomes 3, and row
     * mPosition is rebound.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        if (bean!!.code==0){
            when(likeActionType){
                0->{
                ToastUtil.showToastShort("点赞成功")
                    mData[mPosition]!!.likeFlag=0
                    mData[mPosition]!!.likeNum++
            }
            1->{
                ToastUtil.showToastShort("取消点赞成功")
                    mData[mPosition]!!.likeFlag=1
                    mData[mPosition]!!.likeNum--
            }
            }
            notifyItemChanged(mPosition)
        }
    }

    override fun delCommentReplySuccess(position: Int) {
        ToastUtil.showToastShort("删除评论成功!")
        // remove drops the item from the adapter's data and notifies a removal at that position.
        remove(position)
    }

    override fun showLoadingDialog(isShow: Boolean) {
    }

    override fun catchApiSubscriberError(throwable: ErrorResponse?) {
    }

    override fun showLoadingDialog(isShow: Boolean, msg: String?) {
    }

    override fun initView() {
    }

    override fun setmPresenter(mPresenter: CommentLikeContract.Presenter?) {
    }
}
