/*
 * Binds each suggested-user row in a list: avatar, name, signature, sex icon, age, a hometown
 * marker and one action button whose meaning follows attentionFlag. When attentionFlag is 0 the
 * button opens ChatActivity for a one-to-one chat; otherwise it asks DynamicPresenter to follow
 * the user. The adapter itself is the presenter's View, so the follow result comes back through
 * attention(). That method uses the row index saved at tap time to change that row's flag and
 * redraw the list. Tapping the avatar opens the user's home page.
 */
package com.caldalio.countrymeet.ui.message.adapter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DynamicDetailBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.model.SearchFriendsBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil

/**
 * Passed to DynamicPresenter as its view, so presenter results arrive on this adapter rather than
 * on an activity.
 */
class FindFriendsAdapter(data: List<SearchFriendsBean.Data>) : BaseQuickAdapter<SearchFriendsBean.Data, BaseViewHolder>(R.layout.item_add_user_recommend, data),DynamicContract.View{
    /**
     * Reassigned on every bind; click handlers read the field when tapped, so they use whichever
     * presenter the latest convert call created.
     */
    lateinit var dynamicPresenter: DynamicPresenter
    /**
     * Adapter position of the row whose follow request is pending; attention() writes into mData
     * at this index, so it must be set before the request is sent.
     */
    var attentionPos:Int=0
    /**
     * Must be 0 for attention() to apply a result; the follow tap sets it to 0 just before calling
     * the presenter.
     */
    var type=0

    override fun convert(helper: BaseViewHolder, bean: SearchFriendsBean.Data) {
        dynamicPresenter= DynamicPresenter(this)
        GlideImageLoader().displayImageNormal(mContext, bean.header, helper.getView(R.id.header))
        helper.setText(R.id.tv_title, bean.displayName())
        helper.setText(
            R.id.tv_tag,
            if (TextUtils.isEmpty(bean.individualitySignature))
                mContext.getString(R.string.person_no_mood)
            else
                bean.individualitySignature
        )
        // Only the string "0" picks the first icon; any other value, including empty, picks the
        // second.
        helper.setImageResource(
            R.id.tv_sex,
            if (bean.sex.equals("0"))
                R.mipmap.sex_nan
            else
                R.mipmap.sex_nv_v3
        )
        // Age gets a suffix, e.g. "25" shows as "25岁"; an empty age clears the text so a recycled
        // row shows no stale age.
        helper.setText (
            R.id.tv_age,
            if (!TextUtils.isEmpty(bean.age))
                "${bean.age}岁"
            else
                ""
        )
        val countrymenFlag = bean.countrymenFlag
        // Only the exact string "0" shows the 老乡 label; any other value blanks the text. The cast
        // lets Java's String.contentEquals be called on the value. Both branches keep the view
        // visible, because setGone with false shows it.
        if ( (countrymenFlag as java.lang.String).contentEquals("0")) {
            helper.setText(R.id.tv_distance, "老乡")
            helper.setGone(R.id.tv_distance, false)
        } else {
            helper.setText(R.id.tv_distance, "")
            helper.setGone(R.id.tv_distance, false)
        }

        helper.setText(
            R.id.tv_tag,
            if (TextUtils.isEmpty(bean.individualitySignature))
                mContext.getString(R.string.person_no_mood)
            else
                bean.individualitySignature
        )
        // attentionFlag 0 labels the button for sending a message, and any other value labels it
        // for following; the click handler below branches on the same test.
        helper.setText(R.id.radd_btn,if(bean.attentionFlag==0) "发消息" else "关注")
        val view = helper.getView<View>(R.id.radd_btn)
        // The listener captures this bind's bean and helper, so a tap acts on the row as it was
        // last bound.
        view.findViewById<SuperButton>(R.id.radd_btn).setOnClickListener {
            if (bean.attentionFlag==0){
                Log.e("TAG","===chat===" + bean.userId )
                val intent = Intent(mContext, ChatActivity::class.java)
                // Sender header and name come from Utils; chatType 1 marks a one-to-one chat, and
                // the target's id is passed as a string.
                intent.putExtra("from_headportrait", Utils.getUserHeader())
                intent.putExtra("from_username",Utils.getUserName())
                intent.putExtra("chatType", 1)
                intent.putExtra(Constans.HuanXinExtAttribute_NickName, bean.nickname)
                intent.putExtra(Constans.HuanXinExtAttribute_HeardImage,  bean.header)
                intent.putExtra("userId", bean.userId.toString() + "")
                mContext!!.startActivity(intent)
            }else{
                type=0
                // Saved so attention() can find the row when the async result arrives; a second
                // follow tap before the first result replaces it.
                attentionPos=helper.layoutPosition
                    dynamicPresenter.attention(bean.userId,0)
            }

        }
        // Opens the profile page with the raw userId, not the string form used for chat.
        helper.getView<View>(R.id.header).setOnClickListener {
            mContext!!.startActivity(
                Intent(mContext, UserHomePageActivity::class.java)
                    .putExtra("userId", bean.userId)
            )
        }
    }

    /**
     * Success needs code 0 and type 0. Setting attentionFlag to 0 and then rebinding every row
     * turns the button into the message action. Example: follow tapped on row 2 and code 0
     * returns, so mData[2].attentionFlag becomes 0 and row 2 relabels. Non-zero codes change
     * nothing.
     */
    override fun attention(bean: ResponseBean?) {
        if(bean!!.code==0&&type==0){
            ToastUtil.showToastShort("关注成功")
            mData[attentionPos]!!.attentionFlag=0
            notifyDataSetChanged()
        }

    }

    override fun add(bean: ResponseBean?) {

    }

    override fun addComment(bean: ResponseBean?) {

    }

    override fun addCommentReply(responseBean: ResponseBean?) {

    }

    override fun collect(bean: ResponseBean?) {

    }

    override fun delCollection(bean: ResponseBean?) {

    }

    override fun delComment(bean: ResponseBean?) {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {

    }

    override fun isActive(): Boolean {
        TODO("not implemented")
    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

    }

    override fun likeOrUnlike(bean: ResponseBean?) {

    }

    override fun initView() {

    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }

    override fun setmPresenter(presenter: DynamicContract.Presenter?) {

    }

    override fun showLoadingDialog(isShowing: Boolean) {

    }

    override fun showLoadingDialog(isShowing: Boolean, msg: String?) {

    }

}
