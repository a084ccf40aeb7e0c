/*
 * Edits the user's nickname in two stages. The typed text is first checked locally, then sent for
 * a server check through LoginPresenter, whose answer arrives in checkNickname. The name is
 * returned to the caller only when the server reports that it does not exist yet; it goes under
 * the "nickname" key with RESULT_OK, while the starting value is read from "nickName". The
 * activity implements LoginContract.LoginView to receive that callback. Its other view callbacks
 * are empty, and isActive always returns true.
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
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.model.BoundPhoneResponseBean
import com.cyrotor.kdd.model.CheckNickNameBean
import com.cyrotor.kdd.model.PhoneCodeLoginResponseBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.ThirdLoginResponseBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.LoginContract
import com.cyrotor.kdd.presenter.LoginPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.dralenix.township.http.bean.UMengInfo
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

class ChangeNickNameActivity : BaseActivity(), View.OnClickListener,
    LoginContract.LoginView {
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int=
        R.layout.activity_change_nick_name

    lateinit var nickname_edt:EditText
    lateinit var complete:TextView
    override fun onClickTitleBack() {
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        nickname_edt = findViewById(R.id.nickname_edt)
        complete = findViewById(R.id.complete)
        val nickName = intent.getStringExtra("nickName")
        if (!TextUtils.isEmpty(nickName)) {
            nickname_edt.setTextString(nickName)
        }
        EditTextUtils.showKeyWord(nickname_edt,this)
        complete.setOnClickListener(this)
        // This is assigned in the same call that sets the complete listener, so it exists before
        // any click reaches onClick.
        presenter = LoginPresenter(this, this)
        findViewById<ImageView>(R.id.home_page_back).setOnClickListener(this)

    }

    override fun onClick(v: View?){
        when(v!!.id){

            R.id.complete -> {
                // An empty name is rejected before any request is sent.
                if (StringUtil.isEmpty(nickname_edt.text.toString())){
                    ToastUtil.showToastShort("昵称不能为空！")
                    return
                }
                // length counts UTF-16 units. Eight Chinese characters pass, while a nine-letter
                // name such as "abcdefghi" is rejected here and never sent.
                if (nickname_edt.text.toString().length>8){
                    ToastUtil.showToastShort("昵称过长！")
                    return
                }
                // The answer arrives later in checkNickname, and the screen stays open until then.
                presenter.checkNickname(nickname_edt.text.toString())

            }
            R.id.home_page_back -> {
                this.finish()
            }
        }
    }

    /**
     * Login-related callbacks that this screen never triggers are left empty.
     */
    override fun quicklyPhoneLogin(phoneCodeLoginResponseBean: PhoneCodeLoginResponseBean?) {

    }

    override fun sendLoginCode(bean: ResponseBean?) {

    }

    override fun phoneCodeLogin(response: PhoneCodeLoginResponseBean?) {

    }

    override fun boudPhoneNo(request: BoundPhoneResponseBean?) {

    }

    override fun thirdPartyLogin(request: ThirdLoginResponseBean?) {

    }

    override fun loginByThird(uMengInfo: UMengInfo?) {

    }

    override fun checkNickname(bean: CheckNickNameBean?) {
        // A code other than 0 gives no toast and no result, so the screen stays open for another
        // try.
        if (bean!!.code==0){
            // An existsFlag of 1 means the name is taken. Any other value accepts it.
            if (bean.data.existsFlag==1){
                ToastUtil.showToastShort("昵称已存在！")

            }else{

                val intent: Intent = Intent()
                // This key differs in case from the "nickName" extra read at start, so callers
                // must read "nickname".
                intent.putExtra("nickname",nickname_edt.text.toString())
                Log.e("TAG","===nickname_edt.text===="+nickname_edt.text.toString())
                setResult(Activity.RESULT_OK,intent)
                this.finish()
            }

        }

    }

    override fun getInfoOfUser(bean: UserInfoBean?) {

    }

    override fun updateInfoOfUser(bean: ResponseBean?) {

    }

    override fun sendPhoneVerificationCode(bean: ResponseBean?) {

    }

    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {

    }

    override fun isActive(): Boolean {
        return true
    }

    override fun logout(bean: ResponseBean?) {

    }

    override fun setmPresenter(mPresenter: LoginContract.Presenter<*>?) {

    }

    override fun initView() {

    }

    /**
     * The presenter is lateinit and set in createdViewByBase. Reading it before that throws.
     */
    lateinit var presenter:LoginPresenter

    override fun onDestroy() {
        super.onDestroy()
    }

}
