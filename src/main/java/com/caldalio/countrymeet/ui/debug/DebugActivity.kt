/*
 * Debug screen with three parts: a button that opens a comment dialog, a text view listing display
 * and device facts, and a sample video player. init builds the dialog, writes the facts one line
 * at a time through setInfoText, then sets up the player and loads its poster with Glide. The
 * dialog field must be assigned in init before onClick can use it.
 */
package com.caldalio.countrymeet.ui.debug

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import cn.jzvd.JzvdStd

import com.base.core.base.BaseActivity
import com.base.core.tools.DeviceUtils
import com.base.core.tools.DisplayUtils
import com.bumptech.glide.Glide
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog

class DebugActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in init; onClick calls show on it, so a click delivered before init runs would
     * throw because the property is uninitialized.
     */
    lateinit var editCommentDialog: CommentDialog

    override fun getLayoutId() = R.layout.activity_debug

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_base -> editCommentDialog.show()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.btn_base).setOnClickListener(this)
        editCommentDialog = CommentDialog(this)
        //显示设备信息
        setInfoText("statusBarHeight:-> " + DisplayUtils.getStatusBarHeight(this))
        setInfoText("screenWidth:-> " + DisplayUtils.getScreenWidth(this))
        setInfoText("screenHeight:-> " + DisplayUtils.getScreenHeight(this))
        setInfoText("ScreenDensity:-> " + DisplayUtils.getScreenDensity(this))
        setInfoText("ScreenDensityDPI:-> " + DisplayUtils.getScreenDensityDPI(this))

        setInfoText("BuildVersionSDK:-> " + DeviceUtils.getBuildVersionSDK())
        setInfoText("VersionRelease:-> Android " + DeviceUtils.getVersionRelease())
        setInfoText("DevicesBrand:-> " + DeviceUtils.getBrand())
        setInfoText("DevicesModel:-> " + DeviceUtils.getModel())
        setInfoText("devices语言:-> " + DeviceUtils.getLanguage())
        // The root check is joined into the text as true or false through string concatenation.
        setInfoText("devicesRoot:-> " + DeviceUtils.isAppRoot())


        //播放视频
        val videoplayer = findViewById<View>(R.id.videoplayer) as JzvdStd
        // The player gets a remote mp4 and a title, but its poster is not set here; Glide loads it
        // separately into posterImageView.
        videoplayer.setUp(
            "http://jzvd.nathen.cn/c6e3dc12a1154626b3476d9bf3bd7266/6b56c5f0dc31428083757a45764763b0-5287d2089db37e62345123a1be272f8b.mp4",
            "饺子闭眼睛"
        )
        Glide.with(this)
            .load("http://jzvd-pic.nathen.cn/jzvd-pic/1bb2ebbe-140d-4e2e-abd2-9e7e564f71ac.png")
            .into(videoplayer.posterImageView)
    }

    /**
     * Appends by reading the current text and writing it back with the new line and a newline, so
     * the call order in init is the display order.
     */
    private fun setInfoText(text: String) {
        findViewById<TextView>(R.id.devicesinfo).text =
            findViewById<TextView>(R.id.devicesinfo).text.toString() + text + "\n"
    }
}
