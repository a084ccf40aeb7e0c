/*
 * Collects a phone number and forwards it to ModifyPhonedActivity. createdViewByBase looks up the
 * back icon, the confirm button and the input field, and attaches this activity as the click
 * listener of the icon and the button, so onClick only receives their clicks after it has run.
 */
package com.cyrotor.kdd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import butterknife.BindView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.personalpage.ModifyPhonedActivity
import com.cyrotor.kdd.ui.base.BaseActivity
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

class PhoneSetBoundActivity : BaseActivity(){
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.back_icon -> {//左上角返回按钮
                finish()
            }
            R.id.button3 ->{
                // An empty entry shows a toast and keeps the user on this screen; otherwise the
                // raw text is passed on under the "phoneno" extra without any format check.
                if(StringUtil.isEmpty(login_phone_ed.text.toString())){
                    ToastUtil.showToastShort("请输入手机号")
                }else{
                    var intent : Intent?  = Intent(this,ModifyPhonedActivity::class.java)
                    startActivity(intent!!.putExtra("phoneno",login_phone_ed!!.text.toString()))
                }
            }
        }
    }

    /**
     * Left empty; going back is handled through back_icon in onClick.
     */
    override fun onClickTitleBack() {
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_phone_bound
    }
    @BindView(R.id.back_icon)
    lateinit var back_icon: ImageView
    @BindView(R.id.button3)
    lateinit var button3:Button
    @BindView(R.id.login_phone_ed)
    lateinit var login_phone_ed: EditText
    /**
     * Each field is filled by findViewById, and the !! turns a view missing from the layout into
     * an immediate exception.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        back_icon = findViewById(R.id.back_icon)!!
        back_icon.setOnClickListener(this)
        button3 = findViewById(R.id.button3)!!
        login_phone_ed = findViewById(R.id.login_phone_ed)!!
        button3.setOnClickListener(this)
    }
}
