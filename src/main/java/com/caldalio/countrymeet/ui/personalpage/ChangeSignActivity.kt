/*
 * Lets the user edit a signature text. It fills the box from the incoming extra and opens the
 * keyboard. On complete it returns the box's text, which may be empty, with RESULT_OK. The back
 * icon finishes without setting a result.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.base.core.tools.EditTextUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.extension.setTextString
import com.cyrotor.kdd.ui.base.BaseActivity

class ChangeSignActivity : BaseActivity(), View.OnClickListener {
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int = R.layout.activity_change_sign

    lateinit var sign_edt: EditText
    lateinit var complete: TextView
    /**
     * Overridden with an empty body; this screen's own back icon is handled in onClick instead.
     */
    override fun onClickTitleBack() {
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarLight()
        sign_edt = findViewById(R.id.edit_user_signature)
        complete = findViewById(R.id.complete)
        // The current signature arrives under "sign" and goes back under the same key; the caller
        // saves it with the rest of the profile.
        val sign = intent.getStringExtra("sign")
        // A null or empty extra leaves the box blank instead of showing a placeholder value.
        if (!TextUtils.isEmpty(sign)) {
            sign_edt.setTextString(sign)
        }
        EditTextUtils.showKeyWord(sign_edt, this)
        complete.setOnClickListener(this)
        findViewById<ImageView>(R.id.home_page_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only complete and home_page_back are registered here, so any other id falls through the
        // when and does nothing.
        when (v!!.id) {
            R.id.complete -> {
                val intent = Intent()
                // The text goes back untrimmed and may be empty, exactly as typed.
                intent.putExtra("sign", sign_edt.text.toString())
                setResult(Activity.RESULT_OK, intent)
                this.finish()
            }
            R.id.home_page_back -> {
                this.finish()
            }
        }
    }
}
