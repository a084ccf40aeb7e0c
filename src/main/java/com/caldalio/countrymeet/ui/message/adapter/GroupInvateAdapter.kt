/*
 * Lists friends with an avatar that opens the user's home page and an action button whose effect
 * depends on the mode. In invite mode a tap asks InvateUserToGroupPresenter to add that user to
 * groupId. Otherwise the tap opens a one-to-one chat with the user. The owner sets isInvate,
 * groupId and presenter through setFlag, setId and setP, or through the public vars. convert reads
 * these only inside the click handler, so changing them affects later taps without a rebind.
 */
package com.caldalio.countrymeet.ui.message.adapter

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.cyrotor.kdd.presenter.InvateUserToGroupPresenter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant

class GroupInvateAdapter(
    var bean: ArrayList<FriendsOfUserBean.Data>
) : BaseQuickAdapter<FriendsOfUserBean.Data, BaseViewHolder>(R.layout.item_message_manager, bean) {
    var isInvate: Boolean = false
    var groupId: Long = 0
    var presenter: InvateUserToGroupPresenter? = null
    override fun convert(helper: BaseViewHolder, item: FriendsOfUserBean.Data) {

        GlideImageLoader().displayImageNormal(mContext, item.header, helper.getView(R.id.img))
        helper.setText(R.id.name, item.displayName())
        helper.setText(R.id.content, item.individualitySignature)
        helper.setText(R.id.look, "邀请")
        helper.getView<View>(R.id.img).setOnClickListener {

            mContext.startActivity(
                Intent(
                    mContext,
                    UserHomePageActivity::class.java
                ).putExtra("userId", item.userId)
            )
        }
        helper.getView<View>(R.id.look).setOnClickListener {
            if (isInvate) {
                // In invite mode presenter must be set before any tap, because the !! throws while
                // it is still null. groupId stays 0 if setId was never called.
                presenter!!.inviteJoinGroup(groupId, item.userId)
            } else {
                // The chat screen gets the current user's header and name from Utils, the peer's
                // nickname and header under the chat extension keys, and chatType 1.
                val intent = Intent(mContext, ChatActivity::class.java)
                intent.putExtra(Constant.from_headportrait, Utils.getUserHeader())
                intent.putExtra(Constant.from_username, Utils.getUserName())
                intent.putExtra("chatType", 1)
                intent.putExtra(Constans.HuanXinExtAttribute_NickName, item.nickname)
                intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, item.header)
                // Unlike the home-page intent, this intent passes userId as a String.
                intent.putExtra("userId", "" + item.userId)
                mContext.startActivity(intent)
            }
        }
    }

    fun setFlag(mIsflag: Boolean) {
        isInvate = mIsflag;
    }

    fun setId(mgroupId: Long) {
        groupId = mgroupId;
    }

    fun setP(mPresenter: InvateUserToGroupPresenter) {
        presenter = mPresenter;
    }

}
