/*
 * Fills each contact row with a friend's avatar, display name and signature, and makes the avatar
 * open that user's home page. BaseQuickAdapter calls convert once for each row it binds. The
 * right-hand action is set by mType, and its taps go to whatever item-child click listener the
 * owner registers on the adapter. Because mType is a var, a change shows up on rows bound after
 * it.
 */
package com.caldalio.countrymeet.ui.message.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.FriendsOfUserBean

class FriendsListAdapter(
    data: List<FriendsOfUserBean.Data>,
    var mType: Int = 0
) :
    BaseQuickAdapter<FriendsOfUserBean.Data, BaseViewHolder>(R.layout.item_contacts_single, data) {
    override fun convert(helper: BaseViewHolder, item: FriendsOfUserBean.Data) {
        GlideImageLoader.displayHeader(item.header, helper.getView(R.id.img))
        helper.setText(R.id.name, item.displayName())
        helper.setText(
            R.id.content,
            if (TextUtils.isEmpty(item.individualitySignature)) {
                // TextUtils.isEmpty treats null and "" alike, so a missing signature shows the
                // placeholder string resource instead of blank content.
                mContext.getString(R.string.person_no_mood)
            } else {
                item.individualitySignature
            }
        )
        helper.getView<View>(R.id.img).setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext, UserHomePageActivity::class.java
                ).putExtra("userId", item.userId)
            )
        }
        // mType 1 and 2 both show the unfollow label in gray, and 3 shows the follow label. Other
        // values leave right_operation untouched.
        when (mType) {
            1 -> {
                helper.setText(R.id.right_operation, "取消关注")
                helper.setTextColor(
                    R.id.right_operation,
                    ContextCompat.getColor(mContext, R.color.gray848484)
                )
            }
            2 -> {
                helper.setText(R.id.right_operation ,"取消关注")
                helper.setTextColor(
                    R.id.right_operation,
                    ContextCompat.getColor(mContext, R.color.gray848484)
                )
            }
            3 -> {
                helper.setText(R.id.right_operation, if (item.attentionFlag == 0) "" else "+ 关注")
                // setGone shows the view only when attentionFlag is nonzero, so a row with flag 0
                // has its follow label hidden and the empty text is never seen.
                helper.setGone(R.id.right_operation, item.attentionFlag != 0)
            }
        }
        // Registering right_operation routes its taps, with this row's position, to the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.right_operation)
    }
}
