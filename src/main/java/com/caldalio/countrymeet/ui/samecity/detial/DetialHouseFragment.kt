/*
 * Shows the details of one same-city listing in a data-bound fragment, using the bean passed in
 * through its arguments. newInstans stores the bean in a Bundle, and init reads it back into
 * mSameCityDetial. init then binds it to the layout, fills the banner, tag list and price unit,
 * and hooks the two action icons up to onClick. onClick reads the same field to start a call or
 * open ChatActivity, so it depends on init having already set it.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.databinding.FragmentDetialHouseBinding
import com.caldalio.countrymeet.extension.setBannerSetting
import com.caldalio.countrymeet.extension.setRectIndicator
import com.caldalio.countrymeet.mvvm.base.BaseDbFragment
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.samecity.adapter.EvaluateTagAdapter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant

class DetialHouseFragment : BaseDbFragment<FragmentDetialHouseBinding>(), View.OnClickListener {

    /**
     * Set only in init from the arguments Bundle and read everywhere else, so the fragment must be
     * created through newInstans.
     */
    lateinit var mSameCityDetial: SameCityDetialBean
    override fun layoutId(): Int {
        return R.layout.fragment_detial_house
    }

    companion object {
        /**
         * The bean is stored as Serializable under "same_city_server", and init must read it back
         * with that exact key.
         */
        fun newInstans(data: SameCityDetialBean): DetialHouseFragment {
            val fragment = DetialHouseFragment()
            val args = Bundle()
            args.putSerializable("same_city_server", data);
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_phone_call -> {
                var dialog = CallDialog(mActivity)
                dialog.MakePhoneCall(mSameCityDetial.phone)
            }
            R.id.iv_send_message -> {
                // Sends ChatActivity the current user's avatar and name along with the listing
                // owner's nickname, avatar and id. Prefixing an empty string turns the id into a
                // String extra.
                var intent = Intent(context, ChatActivity::class.java)
                intent.putExtra(Constant.from_headportrait, Utils.getUserHeader())//我的头像
                intent.putExtra(Constant.from_username, Utils.getUserName())//我的昵称
                intent.putExtra("chatType", 1)
                intent.putExtra(Constans.HuanXinExtAttribute_NickName, mSameCityDetial.nickname)
                intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, mSameCityDetial.header)
                intent.putExtra("userId", "" + mSameCityDetial.userId)
                startActivity(intent)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            mSameCityDetial = it.getSerializable("same_city_server") as SameCityDetialBean
        }
        mDataBinding.dataBean = mSameCityDetial
        mDataBinding.bannerDetial.setBannerSetting(mSameCityDetial.url)
        mDataBinding.bannerDetial.setRectIndicator()
        // Labels form one comma-separated string, so "a,b" becomes two tags. An empty or null
        // value leaves the tag adapter unset.
        if (!TextUtils.isEmpty(mSameCityDetial.labels)) {
            var info = mSameCityDetial.labels
            var tag = info?.split(",")
            mDataBinding.tflHouseTag.adapter = EvaluateTagAdapter(tag)
        }
        // Only the type "售房" (house for sale) gets the "/万" unit, and every other type shows "/月"
        // (per month).
        mDataBinding.txtGoodsPriceUnit.text = if (mSameCityDetial.type.equals("售房")) "/万" else "/月"
        mDataBinding.ivPhoneCall.setOnClickListener(this)
        mDataBinding.ivSendMessage.setOnClickListener(this)
    }

    override fun createObserver() {
    }
}
