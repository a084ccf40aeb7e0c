/*
 * Shows the details of one same-city deal record passed in through the fragment arguments.
 * newInstans puts the bean into a Bundle, and init reads it back into mSameCityDetial, fills the
 * banner and text fields, and shows or hides the contact row. onClick handles two icons: one opens
 * a call dialog with the record's phone number, and the other starts ChatActivity with the current
 * user's header and name plus the other party's nickname, header and id. Clicks depend on init
 * having run first, because mSameCityDetial is lateinit and is only set there.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.databinding.FragmentDetialTodayDealBinding
import com.caldalio.countrymeet.extension.setBannerSetting
import com.caldalio.countrymeet.extension.setRectIndicator
import com.caldalio.countrymeet.mvvm.base.BaseDbFragment
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant

//今日成交详情
class DetialTodayDealFragment : BaseDbFragment<FragmentDetialTodayDealBinding>() ,
    View.OnClickListener {
    companion object{
        fun newInstans(data: SameCityDetialBean): DetialTodayDealFragment {
            val f = DetialTodayDealFragment()
            val b = Bundle()
            // This key has to match the one init reads with getSerializable, or the bean will not
            // be found.
            b.putSerializable("same_city_server",data)
            f.arguments = b
            return f
        }
    }
    /**
     * This is assigned only in init from the arguments, so if the arguments are null it stays
     * unset and the first read in init throws.
     */
    lateinit var mSameCityDetial: SameCityDetialBean
    override fun layoutId(): Int {
        return R.layout.fragment_detial_today_deal
    }

    override fun createObserver() {
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_phone_call->{
                // The call dialog is built on the host activity and is given the record's phone
                // number to dial.
                val callDialog = CallDialog(mActivity as Context)
                callDialog.MakePhoneCall(mSameCityDetial.phone)
            }
            R.id.iv_send_message->{
                val chatIntent = Intent(context, ChatActivity::class.java)
                chatIntent.putExtra(Constant.from_headportrait,Utils.getUserHeader())// 自己的头像
                chatIntent.putExtra(Constant.from_username,Utils.getUserName())// 自己的昵称
                chatIntent.putExtra("chatType",1)  //聊天类型
                chatIntent.putExtra(Constans.HuanXinExtAttribute_NickName,mSameCityDetial.nickname) //用户名字
                chatIntent.putExtra(Constans.HuanXinExtAttribute_HeardImage,mSameCityDetial.header) //用户头像
                // Concatenating with an empty string makes this a String extra whatever the type
                // of userId, so userId 42 is sent as "42".
                chatIntent.putExtra("userId",""+mSameCityDetial.userId) // 用户id
                startActivity(chatIntent)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        arguments?.let{
            mSameCityDetial = it.getSerializable("same_city_server") as SameCityDetialBean
        }
        val b = mDataBinding.bannerDetial
        b.setBannerSetting(mSameCityDetial.url)
        mDataBinding.bannerDetial.setRectIndicator()
        mDataBinding.bannerDetial.setIndicatorGravity(Gravity.CENTER)
        mDataBinding.txtGoodsName.text = mSameCityDetial.name
        mDataBinding.txtGoodsDesc.text = mSameCityDetial.describe
        mDataBinding.txtShopAddress.text = mSameCityDetial.address
        // The price is shown with a yuan sign in front, so a price of 25 is displayed as "¥25".
        mDataBinding.txtGoodsPrice.text= "¥"+mSameCityDetial.price
        mDataBinding.txtEndTime.text = mSameCityDetial.endDate
        //判断是否显示拨打电话
        mDataBinding.llContact.run {  visibility = if(mSameCityDetial.showPhoneCall()) View.VISIBLE else View.GONE }
        // Both icons share this fragment's onClick, which picks the action by view id.
        mDataBinding.ivPhoneCall.setOnClickListener (this)
        mDataBinding.ivSendMessage.setOnClickListener (this)
    }

}
