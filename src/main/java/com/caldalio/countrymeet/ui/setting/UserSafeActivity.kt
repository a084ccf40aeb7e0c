/*
 * A settings screen with two tappable views: the back icon finishes the activity and the safety
 * row opens ModifyPhonedActivity. Both views use this activity as their click listener, so onClick
 * routes each tap by its view id.
 */
package com.caldalio.countrymeet.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.personalpage.ModifyPhonedActivity
import com.cyrotor.kdd.ui.base.BaseActivity

class UserSafeActivity : BaseActivity() {
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back_icon -> {
                finish()
            }
            R.id.ll_safe -> {
              startActivity(Intent(this, ModifyPhonedActivity::class.java))
            }
        }
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarLight()
        findViewById<ImageView>(R.id.back_icon).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_safe).setOnClickListener(this)
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_set_safe
    }

    /**
     * Left empty; the back icon's tap is handled in onClick instead.
     */
    override fun onClickTitleBack() {

    }

}
