/*
 * Drives a two-step phone change through ModifyPhonePresenter. get code checks the number's format
 * and asks for a code while a countdown runs on the button; complete checks that both fields are
 * filled and submits them. The presenter answers through sendPhoneVerificationCode and
 * modifyPhoneNo. A success stores the number with Utils.setUserPhone and returns it to the caller,
 * and onDestroy stops the countdown so it does not outlive the screen.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.extension.setTextString
import com.cyrotor.kdd.model.ModifyPhoneNoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.ModifyPhoneContract
import com.cyrotor.kdd.presenter.ModifyPhonePresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.GetSMSCodeUtil
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

/**
 * Binds a new phone number: a code is sent to it, and the number with that code goes to the server.
 * A number typed on the previous screen arrives under "phoneno"; the bound one goes back under the
 * same key.
 */
class ModifyPhonedActivity : BaseActivity(), View.OnClickListener, ModifyPhoneContract.View {
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int = R.layout.activity_modify_phoned

    lateinit var phone_edt: EditText
    lateinit var code_edt: EditText
    lateinit var get_code: TextView
    /**
     * Kept in its own field because setmPresenter ignores the presenter it is given.
     */
    lateinit var presenter: ModifyPhonePresenter
    override fun onClickTitleBack() {
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarLight()
        phone_edt = findViewById(R.id.login_phone_ed)
        code_edt = findViewById(R.id.login_sms_code_ed)
        get_code = findViewById(R.id.login_get_code)
        // let runs only for a non-null extra, so an absent number leaves the box empty.
        intent.getStringExtra(Utils.PHONENO)?.let { phone_edt.setTextString(it) }
        get_code.setOnClickListener(this)
        findViewById<TextView>(R.id.complete).setOnClickListener(this)
        findViewById<ImageView>(R.id.home_page_back).setOnClickListener(this)
        presenter = ModifyPhonePresenter(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.login_get_code -> {
                // The format check guards only the code request; complete tests the fields for
                // emptiness alone.
                if (!Utils.isChinaPhoneLegal(phone_edt.text.toString())) {
                    ToastUtil.showToastShort("请输入正确的手机号")
                    return
                }
                presenter.sendPhoneVerificationCode(phone_edt.text.toString(), CODE_TYPE_MODIFY_PHONE)
                // The countdown starts right after the request is sent, whatever the server later
                // answers.
                GetSMSCodeUtil.countDownTimer(get_code)
            }
            R.id.complete -> {
                if (StringUtil.isEmpty(phone_edt.text.toString())) {
                    ToastUtil.showToastShort("请输入手机号")
                    return
                }
                if (StringUtil.isEmpty(code_edt.text.toString())) {
                    ToastUtil.showToastShort("请输入验证码")
                    return
                }
                presenter.modifyPhoneNo(phone_edt.text.toString(), code_edt.text.toString())
            }
            R.id.home_page_back -> {
                this.finish()
            }
        }
    }

    override fun sendPhoneVerificationCode(bean: ResponseBean?) {
        // Only a failure is reported, with the server's message; a code of 0 shows nothing.
        if (bean!!.code != 0) {
            ToastUtil.showToastShort(bean.message)
        }
    }

    override fun modifyPhoneNo(bean: ModifyPhoneNoBean?) {
        // On success the number is read from the box again, so the stored and returned values are
        // whatever the box holds at that moment.
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("修改成功")
            Utils.setUserPhone(phone_edt.text.toString())
            val intent = Intent()
            intent.putExtra(Utils.PHONENO, phone_edt.text.toString())
            setResult(Activity.RESULT_OK, intent)
            this.finish()
        } else {
            ToastUtil.showToastShort(bean.message)
        }
    }

    override fun setmPresenter(presenter: ModifyPhoneContract.Presenter?) {}
    /**
     * Reports true unconditionally, whatever state the activity is in.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun initView() {}

    override fun onDestroy() {
        // Stopped before super so the shared countdown no longer updates get_code after the screen
        // is gone.
        GetSMSCodeUtil.stopcountDown()
        super.onDestroy()
    }

    companion object {
        /** The code's purpose for the server: a change of the bound phone (the legacy API's type 3). */
        const val CODE_TYPE_MODIFY_PHONE = 3
    }
}
