/*
 * Displays the phone number from the UserInfoBean in the intent and passes a changed number back
 * to its own caller. createdViewByBase reads the bean and wires the two buttons. The complete
 * button starts ModifyPhonedActivity for a result. onActivityResult copies that screen's
 * Utils.PHONENO extra into its own result under the same key and closes, so the caller gets the
 * new number in one hop.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.utils.Utils

/**
 * Shows the bound phone of the user passed as "dynamicobject" and opens ModifyPhonedActivity to
 * change it; the new number is handed back under "phoneno".
 */
class PhoneBoundActivity : BaseActivity(), View.OnClickListener {
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int = R.layout.activity_phone_bound

    lateinit var userinfo: UserInfoBean
    override fun onClickTitleBack() {
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarLight()
        // The caller must put a UserInfoBean under "dynamicobject". If the extra is absent, the
        // cast of null throws and the screen can't start.
        userinfo = intent.getSerializableExtra("dynamicobject") as UserInfoBean
        findViewById<TextView>(R.id.tv_phone).text = userinfo.data.phoneNo
        findViewById<TextView>(R.id.complete).setOnClickListener(this)
        findViewById<ImageView>(R.id.home_page_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.complete -> {
                startActivityForResult(Intent(this, ModifyPhonedActivity::class.java), REQUEST_MODIFY_PHONE)
            }
            R.id.home_page_back -> {
                this.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the modify screen is cancelled or returns no data, this screen stays open and sets no
        // result.
        if (requestCode == REQUEST_MODIFY_PHONE && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra(Utils.PHONENO, data.getStringExtra(Utils.PHONENO)))
            this.finish()
        }
    }

    companion object {
        const val REQUEST_MODIFY_PHONE = 1
    }
}
