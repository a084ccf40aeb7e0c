/*
 * Pairs the presenter and view for the follow-by-phone-number screen. The presenter fetches the
 * already-followed numbers and follows one number. The view receives that list, or the row
 * position whose follow succeeded.
 */
package com.caldalio.countrymeet.ui.mine.contract

import com.base.tmvp.tmvp.BasePresenter
import com.base.tmvp.tmvp.BaseView

interface MailListContract {


    abstract class Presenter : BasePresenter<View>() {
        abstract fun getPhoneNumberOfAttention()
        abstract fun attentionByPhoneNumber(phoneNumber: String, position: Int)
    }

    interface View : BaseView {
        fun setPhoneNumberOfAttention(data: List<String>)
        fun attentionByPhoneNumberSuccess(position: Int)
    }

}
