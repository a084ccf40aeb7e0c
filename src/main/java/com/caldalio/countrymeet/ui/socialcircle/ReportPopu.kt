/*
 * Bottom popup for a circle that offers cancel or report; both dismiss it, and report then opens
 * HelpAndAdviceActivity with type 3 and the circle id under the key dynamicobject.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity
import com.lxj.xpopup.core.BottomPopupView

class ReportPopu(context: Context, var circleId: String) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.txt_cancle).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        findViewById<TextView>(R.id.txt_report).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                var intent = Intent(context, HelpAndAdviceActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("dynamicobject", circleId)
                context.startActivity(intent)
            }
        })
    }

    /**
     * Layout inflated by the popup; it must contain txt_cancle and txt_report, since onCreate
     * looks both up by id.
     */
    override fun getImplLayoutId() = R.layout.report_bottom_popup


}
