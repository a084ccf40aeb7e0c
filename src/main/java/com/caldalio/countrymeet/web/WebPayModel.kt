/*
 * Holds the amount and the channel as LiveData for the pay sheet to observe. The channel starts on
 * WeChat, and select sets value directly, so it must be called on the main thread.
 */
package com.caldalio.countrymeet.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the pay sheet: the amount shown (yuan) and the chosen channel, true for WeChat and
 * false for Alipay.
 */
class WebPayModel : ViewModel() {
    val payMoney = MutableLiveData<String>()
    val mSelected = MutableLiveData<Boolean>(true)

    fun select(wechat: Boolean) {
        mSelected.value = wechat
    }
}
