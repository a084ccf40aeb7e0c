/*
 * Exposes native calls to JavaScript running in a WebView, so the page can read the login token,
 * close itself, force a fresh login, start a share or request a payment. Closing and logout are
 * broadcast as EventBus events. Share results and payment requests go to the JsCallAndroidListener
 * supplied by the hosting screen. The Context must really be an Activity, because the logout and
 * share paths cast it.
 */
package com.caldalio.countrymeet.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.base.core.common.EventBusUtil
import com.caldalio.countrymeet.common.AppFrontBackChangeEvent
import com.caldalio.countrymeet.common.FinishWebPageEvent
import com.caldalio.countrymeet.common.RemarkNameChangeEvent
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.cyrotor.kdd.utils.Utils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dralenix.township.utils.LogUtils
import com.dralenix.township.utils.UMShareUtils

class JsCallAndroid constructor(private val mContext: Context, val clickLstener: JsCallAndroidListener) {

    /**
     * 获取用户token
     */
    @JavascriptInterface
    fun getUserToken(): String {
        // When logged out, the page receives an empty string and the login screen opens as a side
        // effect, so callers should treat an empty token as not logged in.
        if (Utils.isLogin()) {
            return Utils.getUserToken()
        } else {
            startLoginPage()
            return ""
        }
    }


    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun funishPage() {
        EventBusUtil.sendEvent(FinishWebPageEvent())
    }

    @JavascriptInterface
    fun jsCallAndroid(json: String) {
    }

    /**
     * 打开登录界面
     */
    @JavascriptInterface
    fun startLoginPage() {
        // An existing session is torn down first: the token is cleared, listeners are told to
        // refresh, and the background flag is sent, all before the login screen starts.
        if (Utils.isLogin()) {
            Utils.clearUserToken()
            // Casts mContext, so this path only works when the bridge was built with an Activity.
            Utils.exitHuanXin(mContext as Activity)
            //发送消息通知所有的fragment和Activity
            EventBusUtil.sendEvent(RemarkNameChangeEvent())
            //App处于后台
            EventBusUtil.sendEvent(AppFrontBackChangeEvent(true))
        }
        // Starts the login screen in every case, whether or not a session existed.
        mContext.startActivity(Intent(mContext, LoginActivity::class.java))
    }

    /**
     * 分享功能
     *
     * @param title     标题
     * @param message   描述
     * @param wenUrl    网页
     * @param imagePath 图片
     * @param type      //0好友 、1、朋友圈
     */
    @JavascriptInterface
    fun shareWechat(title: String, message: String, wenUrl: String, imagePath: String, type: Int) {
        val utils = UMShareUtils(object : UMShareUtils.IOnShareListener {

            override fun onShareStar() {

            }

            override fun onShareSuccess(success: Boolean) {
                // Forwarded to the listener without checking the success flag, so a false value is
                // reported the same way.
                clickLstener.shareSuccess()
            }
        })

        // A type of 0 maps to WEIXIN, and any other value, not only 1, maps to WEIXIN_CIRCLE.
        utils.share(mContext as Activity, title, message, wenUrl, imagePath, if (type == 0) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    /**
     * 支付方法
     *
     * @param scene         支付场景
     * @param memberPriceId vip对应的id
     * @param money         金额
     */
    @JavascriptInterface
    fun payOrder(scene: Int, memberPriceId: Int, money: String) {
        LogUtils.d("JsCallAndroid", "scene-->$scene   memberPriceId-->$memberPriceId   money-->+$money")
        // Only logs and forwards the request; the host listener decides what payment flow to run.
        clickLstener.payOrder(scene, memberPriceId, money)
    }
}
