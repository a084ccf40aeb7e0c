/*
 * Shows the detail of a business listing passed in as a serialized bean, with a banner, a call
 * button and a chat button. newInstans stores the bean in the arguments, and init reads it back
 * before binding, so the bean is always set before any click arrives. A click on the phone icon
 * opens a call dialog for the listing's phone. A click on the message icon starts ChatActivity
 * with the current user's and the poster's details.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.databinding.FragmentDetialBusinessBinding
import com.caldalio.countrymeet.extension.setBannerSetting
import com.caldalio.countrymeet.extension.setRectIndicator
import com.caldalio.countrymeet.mvvm.base.BaseDbFragment
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant

class DetialBusinessFragment : BaseDbFragment<FragmentDetialBusinessBinding>(), View.OnClickListener {
    /**
     * Set only in init from the arguments, so reading it in a fragment built without newInstans
     * throws.
     */
    lateinit var mSameCityDetial: SameCityDetialBean
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_phone_call) {
            // A new dialog is created on each tap and is given the listing's phone number.
            val mCallDialog = CallDialog(mActivity)
            mCallDialog.MakePhoneCall(mSameCityDetial.phone)
        } else if (v?.id == R.id.iv_send_message) {  //发送消息
            val intent = Intent(context, ChatActivity::class.java)
            // The extras carry the local user's header and name first, then the poster's nickname,
            // header and id for the chat screen.
            intent.putExtra(Constant.from_headportrait, Utils.getUserHeader())
            intent.putExtra(Constant.from_username, Utils.getUserName())
            intent.putExtra("chatType", 1)
            intent.putExtra(Constans.HuanXinExtAttribute_NickName, mSameCityDetial.nickname)
            intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, mSameCityDetial.header)
            // The string template makes the extra a String whatever type userId has.
            intent.putExtra("userId", "${mSameCityDetial.userId}")
            startActivity(intent)
        }
    }

    companion object {
        fun newInstans(data: SameCityDetialBean): DetialBusinessFragment {
            val detialBusinessFragment = DetialBusinessFragment();
            val bundle = Bundle()
            // This key must match the one read in init.
            bundle.putSerializable("same_city_server", data)
            detialBusinessFragment.arguments = bundle
            return detialBusinessFragment
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            // When arguments are null this is skipped, and the next line fails on the
            // uninitialized property.
            mSameCityDetial = it.getSerializable("same_city_server") as SameCityDetialBean
        }
        mDataBinding.dataBean = mSameCityDetial
        // The banner takes the bean's url value as its image source.
        mDataBinding.bannerDetial.setBannerSetting(mSameCityDetial.url)
        mDataBinding.bannerDetial.setRectIndicator()
        // Both icons share this fragment as listener, and onClick tells them apart by view id.
        mDataBinding.ivPhoneCall.setOnClickListener(this)
        mDataBinding.ivSendMessage.setOnClickListener(this)
    }

    /**
     * Nothing is observed here, and all binding happens once in init.
     */
    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_detial_business
    }
}
