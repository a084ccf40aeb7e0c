/*
 * Shows the detail of a carpool listing passed in as a serialized bean. newInstans puts the bean
 * in the arguments under "same_city_server", and init reads it back, binds it to the layout and
 * wires the call and message icons. onClick then uses the stored bean to dial the poster or open a
 * chat with them. The flow matches the business detail screen, except that there is no banner and
 * the limit text is marked selected.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.databinding.FragmentDetialCarPoolBinding
import com.caldalio.countrymeet.mvvm.base.BaseDbFragment
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant

class DetialCarPoolFragment : BaseDbFragment<FragmentDetialCarPoolBinding>(), View.OnClickListener {

    /**
     * Assigned only in init, so it must not be read before init runs or when the fragment has no
     * arguments.
     */
    lateinit var mSameCityDetial: SameCityDetialBean
    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            mSameCityDetial = it.getSerializable("same_city_server") as SameCityDetialBean
        }
        mDataBinding.dataBean = mSameCityDetial
        // The limit view starts in its selected state, so any selected styling in the layout
        // applies on first display.
        mDataBinding.txtLimit.isSelected = true
        mDataBinding.ivPhoneCall.setOnClickListener(this)
        mDataBinding.ivSendMessage.setOnClickListener(this)
    }

    companion object {
        /**
         * The bean travels as a Serializable in the arguments, so it is restored with the fragment
         * instead of being held in a constructor.
         */
        fun newInstans(data: SameCityDetialBean): DetialCarPoolFragment {
            val detialBusinessFragment = DetialCarPoolFragment();
            val bundle = Bundle()
            bundle.putSerializable("same_city_server", data)
            detialBusinessFragment.arguments = bundle
            return detialBusinessFragment
        }
    }

    /**
     * No observers are registered, because the screen only shows the bean it was created with.
     */
    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_detial_car_pool
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_phone_call) {
            val mCallDialog = CallDialog(mActivity)
            // The dialog receives the poster's phone taken from the bound bean.
            mCallDialog.MakePhoneCall(mSameCityDetial.phone)
        } else if (v?.id == R.id.iv_send_message) {  //发送消息
            val intent = Intent(context, ChatActivity::class.java)
            // The current user's header and name go first, then the poster's nickname, header and
            // id as a String.
            intent.putExtra(Constant.from_headportrait, Utils.getUserHeader())
            intent.putExtra(Constant.from_username, Utils.getUserName())
            intent.putExtra("chatType", 1)
            intent.putExtra(Constans.HuanXinExtAttribute_NickName, mSameCityDetial.nickname)
            intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, mSameCityDetial.header)
            intent.putExtra("userId", "${mSameCityDetial.userId}")
            startActivity(intent)
        }

    }
}
