/*
 * Runs the user settings screen: it ties each row of the layout to the activity's own click
 * handler and sends the taps through one `when` on the view id. From there it opens other screens,
 * web pages or confirmation dialogs. Logout runs in two steps: the confirm button asks
 * `LoginPresenter` to log out, and the presenter later calls back into `logout(bean)`, which tears
 * down the session and leaves the screen. The cache size label is filled when the screen opens and
 * filled again after the cache is cleared. `presenter` is created during view setup, so it exists
 * before any click can reach the logout dialog.
 */
package com.caldalio.countrymeet.ui.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.allen.library.SuperButton
import com.base.core.common.EventBusUtil
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AppFrontBackChangeEvent
import com.caldalio.countrymeet.common.RemarkNameChangeEvent
import com.caldalio.countrymeet.ui.main.MainActivity
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity
import com.caldalio.countrymeet.ui.mine.NoticeSetActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.hyphenate.chat.EMClient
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
import com.cyrotor.kdd.utils.DataCleanManager
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.http.bean.UMengInfo
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil
import com.dralenix.township.ui.activity.AboutUsActivity

/**
 * Acts as the `LoginContract.LoginView` for its `LoginPresenter`, but of the view callbacks only
 * `logout` does anything here; the rest are empty bodies.
 */
class UserSettingActivity : BaseActivity(), LoginContract.LoginView{
    override fun sendPhoneVerificationCode(bean: ResponseBean?) {

    }

    override fun quicklyPhoneLogin(phoneCodeLoginResponseBean: PhoneCodeLoginResponseBean?) {

    }

    override fun loginByThird(uMengInfo: UMengInfo?) {

    }

    override fun checkNickname(bean: CheckNickNameBean?) {

    }

    override fun boudPhoneNo(request: BoundPhoneResponseBean?) {

    }

    /**
     * Assigned in `createdViewByBase`; as a `lateinit` it throws
     * `UninitializedPropertyAccessException` if it is read before that assignment.
     */
    lateinit var presenter: LoginPresenter
    override fun sendLoginCode(bean: ResponseBean?) {
    }

    override fun phoneCodeLogin(response: PhoneCodeLoginResponseBean?) {
    }

    /**
     * Presenter callback that runs after the logout request sent from the confirm dialog. It shows
     * a toast, clears the stored token, calls `Utils.exitHuanXin`, posts a
     * `RemarkNameChangeEvent`, starts `MainActivity` with the "FROM" extra, posts
     * `AppFrontBackChangeEvent(true)` and then finishes this screen. The `bean` argument is not
     * read.
     */
    override fun logout(bean: ResponseBean?) {
        ToastUtil.showToastShort("\u9000\u51fa\u767b\u5f55\u6210\u529f")
        Utils.clearUserToken()
        Utils.exitHuanXin(this)
        EventBusUtil.sendEvent(RemarkNameChangeEvent())
        startActivity(Intent(this,MainActivity::class.java).putExtra("FROM"
            ,"mainActivity_from_loginOut"))
        EventBusUtil.sendEvent(AppFrontBackChangeEvent(true))
        this.finish()
    }

    override fun thirdPartyLogin(request: ThirdLoginResponseBean?) {

    }

    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {

    }

    override fun updateInfoOfUser(bean: ResponseBean?) {

    }

    override fun getInfoOfUser(bean: UserInfoBean?) {

    }

    override fun initView() {

    }

    /**
     * Returns true in every lifecycle state, including after `finish()`.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun onClickTitleBack() {

    }

    override fun setmPresenter(mPresenter: LoginContract.Presenter<*>?) {

    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_setting
    }

    /**
     * Every clickable view registers the activity itself as its listener, so all taps end up in
     * `onClick`. The presenter is built with `this` passed for both arguments.
     */
    public override fun createdViewByBase(savedInstanceState: Bundle?) {
        val mBt: SuperButton = findViewById(R.id.logout);
        mBt.setOnClickListener(this);
        val ll_clear : LinearLayout = findViewById(R.id.ll_clear);
        ll_clear.setOnClickListener(this);
        val ll_safe: LinearLayout = findViewById(R.id.ll_safe)
        ll_safe.setOnClickListener(this)
        val ll_notice: LinearLayout = findViewById(R.id.ll_notice)
        ll_notice.setOnClickListener(this)
        val ll_private: LinearLayout = findViewById(R.id.ll_private)
        ll_private.setOnClickListener(this)
        val ll_advice : LinearLayout= findViewById(R.id.ll_advice)
        ll_advice.setOnClickListener(this)
        val ll_communityRule : LinearLayout = findViewById(R.id.ll_socity)
        ll_communityRule.setOnClickListener(this)
        val ll_userProtocol : LinearLayout = findViewById(R.id.ll_user)
        ll_userProtocol.setOnClickListener(this)
        val ll_AboutUs : LinearLayout = findViewById(R.id.ll_about)
        ll_AboutUs.setOnClickListener(this)
        val backBtn : ImageView = findViewById(R.id.back_icon)
        backBtn.setOnClickListener(this)
        val agreementBtn : LinearLayout = findViewById(R.id.ll_agreement)
        agreementBtn.setOnClickListener(this)
        presenter = LoginPresenter(this, this)
        if (intent != null) {
            // The extra is read twice, once for the null check and once for the value. The `as`
            // cast throws `ClassCastException` if the extra is some other `Serializable` type.
            if (intent.getSerializableExtra("dynamicobject") != null) {
                val serializableExtra = intent.getSerializableExtra("dynamicobject")
                userinfo = serializableExtra as UserInfoBean
            }
        }
        // Only an initial value; `showConfirmDialog` rewrites this label after the cache is
        // cleared.
        val txt_cache_num = findViewById<TextView>(R.id.txt_cache_num)
        txt_cache_num.text = DataCleanManager.getTotalCacheSize(this)

    }

    /**
     * Each time the activity is destroyed, it sets `RESULT_OK` with the extra "type" set to 3.
     */
    override fun onDestroy() {
        super.onDestroy()
        val it = Intent()
        it.putExtra("type",3)
        setResult(Activity.RESULT_OK,it)
    }

    /**
     * The `!!` throws if `v` is null. Ids with no branch fall through silently, and each branch
     * either opens a dialog, starts a screen or finishes this one.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.back_icon -> {
                finish()
            }
            R.id.logout -> {
                BottomAlertDialog.Builder(this)
                    .setMessage("\u662f\u5426\u9000\u51fa\u767b\u5f55?")
                    .setNegativeButtonClickListener(object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                        }
                    })
                    .setPositiveButtonClickListener(object : DialogInterface.OnClickListener {
                        // Dismisses the dialog, sends the logout request through the presenter,
                        // logs out of `EMClient` and sets result code 1. The token clearing and
                        // navigation happen later, in the `logout(bean)` callback.
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            presenter.logout()
                            EMClient.getInstance().logout(true)
                            setResult(1)
                        }
                    })

                    .create()
                    .show()
            }
            R.id.ll_clear -> {
                showConfirmDialog()
            }
            R.id.ll_safe -> {
                // The account-safety and blacklist screens both receive the same `bundle` member,
                // which is not declared in this class.
                redirectActivity(UserSafeActivity::class.java,bundle)
            }
            R.id.ll_notice -> {
                startActivity(Intent(this,NoticeSetActivity::class.java))
            }
            //Blacklist
            R.id.ll_private -> {
                startActivity(Intent(this,BlackMemberActivity::class.java).putExtras(bundle))
            }
            R.id.ll_advice -> {
                startActivity(Intent(this,HelpAndAdviceActivity::class.java).putExtra("type",2))
            }
            // The three web rows follow one pattern: a fresh Bundle holds the page URL under
            // `Constans.KEY_DATA` and the page title under `Constans.Key_Title_Name`, and
            // `WebActivity` is opened with it.
            R.id.ll_socity -> {
                val bundle1 = Bundle()
                bundle1.putString(Constans.KEY_DATA, "http://share.example/#/regulation")
                bundle1.putString(Constans.Key_Title_Name, "\u793e\u533a\u81ea\u5f8b\u516c\u7ea6")
                redirectActivity(WebActivity::class.java,bundle1)
            }
            //Privacy policy
            R.id.ll_agreement -> {
                val bundle1 = Bundle()
                bundle1.putString(Constans.KEY_DATA, "http://share.example/#/privacyAgreement")
                bundle1.putString(Constans.Key_Title_Name, "\u9690\u79c1\u653f\u7b56")
                redirectActivity(WebActivity::class.java,bundle1)
            }
            //User agreement
            R.id.ll_user -> {
                val bundle1 = Bundle()
                bundle1.putString(Constans.KEY_DATA, "http://share.example/#/agreement")
                bundle1.putString(Constans.Key_Title_Name, "\u7528\u6237\u534f\u8bae")
                redirectActivity(WebActivity::class.java,bundle1)
            }
            // This branch passes no bundle, unlike the web pages.
            R.id.ll_about -> {
                redirectActivity(AboutUsActivity::class.java)
            }
        }
    }

    /**
     * Asks before clearing the cache
     */
    private fun showConfirmDialog(){
        // Cancelling only closes the dialog; nothing is cleared unless the positive button is
        // pressed.
        BottomAlertDialog.Builder(this)
            .setMessage("\u786e\u8ba4\u8981\u6e05\u9664\u7f13\u5b58?")
            .setNegativeButtonClickListener(object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
            .setPositiveButtonClickListener(object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    // The toast appears before `clearAllCache` runs, so it shows even if clearing
                    // fails to remove anything.
                    ToastUtil.showToastShort("\u6e05\u7406\u6210\u529f")
                    DataCleanManager.clearAllCache(this@UserSettingActivity)
                    // Reads the size again after clearing, so the label shows what is left rather
                    // than a fixed zero.
                    val txt_cache_num = findViewById<TextView>(R.id.txt_cache_num)
                    txt_cache_num.text = DataCleanManager.getTotalCacheSize(this@UserSettingActivity)
                }
            })
            .create()
            .show()
    }


    /**
     * Set in `createdViewByBase` only when the "dynamicobject" extra is present; otherwise it
     * stays null.
     */
    var userinfo: UserInfoBean? = null
}
