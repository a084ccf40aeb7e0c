/*
 * Fills an item_free_ride row for one ride-sharing post from a nullable SameCityDetialBean. Text
 * fields, date labels and the avatar come straight from the item. Each bind also wires click
 * handlers for calling, for deleting, and for opening the poster's home page through mContext.
 */
package com.caldalio.countrymeet.ui.samecity.adapter

import android.content.Intent
import android.view.View
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.utils.Utils

class CarPoolAdapter:BaseQuickAdapter<SameCityDetialBean,BaseViewHolder>(R.layout.item_free_ride){
    override fun convert(helper: BaseViewHolder, item: SameCityDetialBean?) {

        helper.setText(R.id.txt_nickname,item?.nickname)
        helper.setText(R.id.txt_type,"${item?.type}")
        helper.getView<SuperButton>(R.id.txt_type).setUseShape()
        helper.setText(R.id.txt_from_address,item?.departName)
        helper.setText(R.id.txt_to_address,item?.destinationName)
        // Both date labels come from the same createAt value, formatted by two different TimeUtils
        // calls.
        helper.setText(R.id.txt_time_year,TimeUtils.timeStamp2Birth(item?.createAt))
        helper.setText(R.id.txt_time_detial,TimeUtils.timeStamp2DateHour(item?.createAt))
        helper.setText(R.id.sb_person_count,"乘坐人数:${item?.personNum}")
        GlideImageLoader.displayHeader(item?.header,helper.getView(R.id.civ_head))
        // Handlers are set again on each bind, so a recycled row acts on the item it now shows
        // rather than an earlier one.
        helper.getView<View>(R.id.sb_contact).setOnClickListener {
            CallDialog(mContext).MakePhoneCall(item?.phone)
        }
        // The delete icon is visible only when the item's userId equals the current user's id.
        // addOnClickListener hands its click to the child-click listener registered on this
        // adapter, not to code here.
        helper.setGone(R.id.iv_delete_same_city,item?.userId==Utils.getUserId())
        helper.addOnClickListener(R.id.iv_delete_same_city)

        // Avatar and nickname both open UserHomePageActivity with the poster's userId under the
        // "userId" extra.
        helper.getView<View>(R.id.civ_head).setOnClickListener { view: View? ->
            val intent = Intent(mContext, UserHomePageActivity::class.java)
            intent.putExtra("userId",item?.userId)
            mContext.startActivity(intent)
        }
        helper.getView<View>(R.id.txt_nickname).setOnClickListener { view: View? ->
            val intent = Intent(mContext, UserHomePageActivity::class.java)
            intent.putExtra("userId",item?.userId)
            mContext.startActivity(intent)
        }
    }

}
