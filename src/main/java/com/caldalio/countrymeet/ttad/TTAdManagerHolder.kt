/*
 * Keeps one process-wide setup of the TTAdSdk advertising library and hands out its ad manager.
 * init must run before get. init builds the configuration from Constant values and the app's debug
 * flag, and starts the SDK only once, guarded by sInit. get throws a RuntimeException until that
 * has happened.
 */
package com.caldalio.countrymeet.ttad

import android.content.Context
import com.base.core.tools.AppUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dralenix.township.utils.Constant

/**
 * 初始化sdk
 */
object TTAdManagerHolder {
    /**
     * Set once after the first init succeeds, so later init calls do nothing.
     */
    private var sInit = false

    fun get(): TTAdManager {
        if (!sInit) {
            throw RuntimeException("TTAdSdk is not init, please check.")
        }
        return TTAdSdk.getAdManager()
    }

    fun init(context: Context) {
        doInit(context)
    }

    private fun doInit(context: Context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context))
            sInit = true
        }
    }

    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(Constant.getAdID())
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName(Constant.getAdName())
            .titleBarTheme(1)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
            .debug(AppUtils.isAppInDebug(context)) //调试包中打开，可以通过日志排查问题
            .directDownloadNetworkType(1) //允许直接下载的网络状态
            .supportMultiProcess(false) //是否支持多进程，true支持
            .build()
    }
}
