/*
 * Lists contacts by name, each with a follow button whose colour and label follow the contact's
 * follow flag: grey with "已关注" when followed, red with "加关注" otherwise. Clicks on the button are
 * registered as child clicks, so the hosting screen performs the follow through the adapter's
 * child-click listener.
 */
package com.caldalio.countrymeet.ui.mine.adapter

import androidx.core.content.ContextCompat
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.MyContacts

/**
 *
 *通讯录适配器
 */
class MailListAdapter(data: List<MyContacts>?) : BaseQuickAdapter<MyContacts, BaseViewHolder>(R.layout.item_mail_list, data) {
    override fun convert(helper: BaseViewHolder, item: MyContacts) {
        helper.setText(R.id.txt_name, item.name)


        val sbFollow = helper.getView<SuperButton>(R.id.sb_add_follow)
        sbFollow.setShapeSolidColor(if (item.follow) ContextCompat.getColor(mContext,R.color.gray838383) else ContextCompat.getColor(mContext,R.color.red))
        sbFollow.setText(if (!item.follow) "加关注" else "已关注")
        sbFollow.setUseShape()

        // The listener is registered on every bind so that recycled rows report the current
        // position.
        helper.addOnClickListener(R.id.sb_add_follow)

    }

}
