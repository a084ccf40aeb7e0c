/*
 * Bottom popup with two links, each opening a fixed food-delivery web page in UsuallyWebActivity
 * and then closing the popup. The cancel entry only closes it.
 */
package com.caldalio.countrymeet.widget

import android.content.Context
import android.view.View
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.web.UsuallyWebActivity
import com.lxj.xpopup.core.BottomPopupView

class FoodPopu(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popu_food
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.txt_elema).setOnClickListener {
            UsuallyWebActivity.openActivity(context,"https://h5.ele.me/")
            dismiss()
        }
        findViewById<View>(R.id.txt_meituan).setOnClickListener {
            UsuallyWebActivity.openActivity(context," https://h5.waimai.meituan.com/waimai/mindex/home")
            dismiss()
        }
        findViewById<View>(R.id.txt_cancle).setOnClickListener {
            dismiss()
        }
    }

}
