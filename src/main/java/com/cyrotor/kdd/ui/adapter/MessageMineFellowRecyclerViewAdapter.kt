/*
 * Shows recommended users as rows with avatar, display name and a common-friend count, plus an add
 * button that is visible unless attentionFlag is 0. The adapter is also the DynamicContract.View
 * for a DynamicPresenter it creates itself. Tapping add stores the row index in mPos and asks the
 * presenter to follow that user. The presenter's attention callback then reads mPos to mark that
 * row as followed and redraw it. Every other view callback is empty, isActive always returns true,
 * and tapping a row opens UserHomePageActivity for that user.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DynamicDetailBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.RecommendCountrymensBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.ToastUtil
import kotlinx.android.synthetic.main.item_main_message_find.view.*

class MessageMineFellowRecyclerViewAdapter(var mList: List<RecommendCountrymensBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicContract.View {


    lateinit var holder: Holder
    // Holds only the most recently tapped row, so the attention reply always updates that row,
    // whichever request it answers.
    var mPos = 0
    lateinit var mDynamicPresenter: DynamicPresenter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var itemView = LayoutInflater.from(context).inflate(R.layout.item_main_message_find, parent, false)
        val holder = Holder(itemView)
        // Each newly inflated holder replaces the presenter with a fresh one bound to this
        // adapter; click handlers use whichever instance is current when tapped.
        mDynamicPresenter = DynamicPresenter(this)
        return holder
    }

    override fun getItemCount(): Int {
        return mList.size

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        GlideImageLoader.displayHeader(mList.get(position).header, viewHolder.itemView.friend_icon)
        viewHolder.itemView.friend_name.text = mList?.get(position)?.displayName()
        // The count is turned into text and a fixed label is appended after it.
        viewHolder.itemView.friend_common_num.text = mList?.get(position)?.commonFriendsNum.toString() + "个共同好友"
        // attentionFlag 0: already followed, so the add button is hidden
        if (mList?.get(position)?.attentionFlag == 0) {
            viewHolder.itemView.add.visibility = View.INVISIBLE
        } else {
            viewHolder.itemView.add.visibility = View.VISIBLE

        }

        viewHolder.itemView.add.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The position is the one captured at bind time, not re-read when the tap happens.
                mPos=position
                // A follow request is sent only when attentionFlag is exactly 1 and the user is
                // not the id from Utils.getEasemodId(). A visible button with any other flag
                // value, for example 2, does nothing when tapped.
                if(1==mList.get(position).attentionFlag&& !Utils.getEasemodId().equals(mList.get(position).userId))
                    mDynamicPresenter.attention(mList.get(position).userId, 0)

            }

        })
        viewHolder.itemView.setOnClickListener {

            context.startActivity(Intent(context, UserHomePageActivity::class.java)
                    .putExtra("userId", mList?.get(position)?.userId))
        }

        // Records the bound position on the row view itself.
        viewHolder.itemView.tag = position
    }

    override fun initView() {
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun showLoadingDialog(isShow: Boolean, message: String?) {
    }


    override fun showLoadingDialog(isShow: Boolean) {

    }


    override fun add(bean: ResponseBean?) {
    }

    override fun delCollection(bean: ResponseBean?) {
    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {
    }

    override fun addComment(bean: ResponseBean?) {
    }

    override fun delComment(bean: ResponseBean?) {
    }

    override fun likeOrUnlike(bean: ResponseBean?) {
    }

    override fun collect(bean: ResponseBean?) {
    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {
    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {

    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {
    }

    override fun addCommentReply(responseBean: ResponseBean?) {
    }
    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun attention(bean: ResponseBean?) {
        // A null reply throws here, and any code other than 0 is ignored without feedback.
        if(0==bean!!.code){
            ToastUtil.showToastShort("关注成功")
            // Setting the flag to 0 makes the redraw hide the add button for that row.
            mList?.get(mPos)?.attentionFlag=0
            notifyItemChanged(mPos)

        }
    }




    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
