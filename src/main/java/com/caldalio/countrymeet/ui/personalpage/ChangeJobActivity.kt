/*
 * Edits the user's job title. The screen opens with the "job" extra prefilled and the keyboard
 * shown on the field. On completion it returns the edited text under the same "job" key with
 * RESULT_OK. Leaving through the back view finishes without setting a result, so the caller gets
 * the platform's cancelled result.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.base.core.tools.EditTextUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.extension.setTextString
import com.cyrotor.kdd.ui.base.BaseActivity

class ChangeJobActivity : BaseActivity(), View.OnClickListener {
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int = R.layout.activity_change_job

    lateinit var job_edt: EditText
    lateinit var complete: TextView
    override fun onClickTitleBack() {

    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarDark()
        job_edt = findViewById(R.id.job_edt)
        complete = findViewById(R.id.complete)
        val jobName = intent.getStringExtra("job")
        // A missing or empty extra leaves the field blank.
        if (!TextUtils.isEmpty(jobName)) {
            job_edt.setTextString(jobName)
        }
        // The keyboard is opened on the field so that typing can start at once.
        EditTextUtils.showKeyWord(job_edt,this)
        complete.setOnClickListener(this)
        findViewById<ImageView>(R.id.home_page_back).setOnClickListener(this)

    }

    override fun onClick(v: View?){
        when(v!!.id){

            2131296447 -> {
                this.finish()
            }
            R.id.complete -> {
                val intent: Intent = Intent()
                // The text is returned as typed, with no trimming, length or empty check.
                intent.putExtra("job",job_edt.text.toString())
                Log.e("TAG","===nickname_edt.text===="+job_edt.text.toString())
                setResult(Activity.RESULT_OK,intent)
                this.finish()
            }
            R.id.home_page_back -> {
                this.finish()
            }

        }
    }
}
