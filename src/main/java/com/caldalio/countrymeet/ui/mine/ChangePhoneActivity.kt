/*
 * Lets the user type a new phone number and hands it back to the calling screen as an activity
 * result. createdViewByBase wires three views to onClick. The back arrow closes the screen without
 * setting a result, so the caller gets the default cancelled result. The complete button returns
 * the entered text under the "phoneno" extra with RESULT_OK.
 */
package com.caldalio.countrymeet.ui.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.ui.base.BaseActivity

class ChangePhoneActivity : BaseActivity(), View.OnClickListener {



    override fun createdViewByBase(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.login_get_code).setOnClickListener(this)
        findViewById<SuperButton>(R.id.complete)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.home_page_back).setOnClickListener(this)
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_change_phone
    }

    override fun onClickTitleBack() {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.home_page_back -> finish()
            R.id.complete -> {
                val intent = Intent()
                // Any text, empty included, is returned exactly as typed.
                intent.putExtra("phoneno", findViewById<EditText>(R.id.login_phone_ed)!!.text.toString())
                Log.e("TAG", "===nickname_edt.text====" + findViewById<EditText>(R.id.login_phone_ed)!!.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

}
