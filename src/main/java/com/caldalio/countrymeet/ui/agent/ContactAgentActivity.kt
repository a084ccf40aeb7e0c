/*
 * Lets a user leave a message with name, phone and content for the region's contact. On creation
 * it wires the submit button and back icon to onClick, creates a UserInfoPresenter and asks it
 * whether the user's selected region has an agent. The presenter answers through the
 * UserInfoContract.View callbacks implemented here. When isHaveAgent reports status 1, a dialog
 * offers to close or to open a web page instead. Submitting validates the three fields and sends a
 * LeaveMessageRequestBean through the presenter, and leaveMessage closes the screen when the
 * presenter reports back.
 */
package com.caldalio.countrymeet.ui.agent

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.ServiceCompanyBean
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.cyrotor.kdd.model.LeaveMessageRequestBean
import com.cyrotor.kdd.model.ModifyPhoneNoBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.UserInfoContract
import com.cyrotor.kdd.presenter.UserInfoPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

class ContactAgentActivity : BaseActivity(), UserInfoContract.View {

    /**
     * The response is not inspected, so reaching this callback always shows the success toast and
     * closes the screen.
     */
    override fun leaveMessage(response: ResponseBean?) {
        ToastUtil.showToastShort("留言成功")
        finish()
    }

    /**
     * Assigned in createdViewByBase, so a click arriving before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: UserInfoPresenter
    /**
     * Handles the back icon and the submit button, the two views registered in createdViewByBase.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        when (id) {
            R.id.back_icon -> finish()
            R.id.connect_agent -> {
                // Submission needs a phone number accepted by Utils.isChinaPhoneLegal, plus
                // non-empty content and name. Each field is read fresh from its view every time.
                if (Utils.isChinaPhoneLegal(findViewById<EditText>(R.id.phone_num).text.toString()) && !StringUtil.isEmpty(
                        findViewById<EditText>(R.id.content).text.toString()
                    ) && !StringUtil.isEmpty(findViewById<EditText>(R.id.name).text.toString())
                ) {
                    // The region fields come from Utils.getCurrentLocation, a different source
                    // from the Utils.getUserSelectedLoc values used for the agent check.
                    val leaveMessageRequestBean = LeaveMessageRequestBean(
                        findViewById<EditText>(R.id.content).text.toString(),
                        Utils.getCurrentLocation().countyLevel,
                        findViewById<EditText>(R.id.name).text.toString(),
                        findViewById<EditText>(R.id.phone_num).text.toString(),
                        Utils.getCurrentLocation().prefectureLevel
                    )
                    presenter.leaveMessage(leaveMessageRequestBean)
                } else {
                    // Each failing check shows its own toast, so an empty form with a bad number
                    // raises three toasts in a row.
                    if (!Utils.isChinaPhoneLegal(findViewById<EditText>(R.id.phone_num).text.toString())) {
                        ToastUtil.showToastShort("手机号异常")
                    }
                    if (StringUtil.isEmpty(findViewById<EditText>(R.id.content).text.toString())) {
                        ToastUtil.showToastShort("内容不能为空")
                    }
                    if (StringUtil.isEmpty(findViewById<EditText>(R.id.name).text.toString())) {
                        ToastUtil.showToastShort("名字不能为空")
                    }
                }
            }
        }
    }

    override fun initView() {
    }

    override fun onClickTitleBack() {
    }

    override fun isActive(): Boolean {
        return true
    }


    /**
     * This screen does nothing with the remaining contract callbacks. Only leaveMessage and
     * isHaveAgent have bodies.
     */
    override fun addDynamicOfUser(bean: ResponseBean?) {
    }

    override fun modifyPhoneNo(bean: ModifyPhoneNoBean?) {
    }

    override fun getTagsForUser(bean: TagsForUserBean?) {
    }

    override fun updateTagsoOfUser(bean: ResponseBean?) {
    }

    override fun addAdvertisingsOfSameCityUser(responseBean: ResponseBean?) {
    }

    override fun attention(bean: ResponseBean?) {
    }

    override fun getGiveLikes(bean: RecommendVideoBean?) {
    }

    override fun getCollections(bean: RecommendVideoBean?) {
    }

    override fun getBrowsingHistorys(bean: RecommendVideoBean?) {
    }

    override fun setmPresenter(mPresenter: UserInfoContract.Presenter?) {
    }

    override fun getInfoOfUser(bean: UserInfoBean?) {
    }

    override fun setServiceData(serviceData: ServiceCompanyBean?) {
    }

    override fun getUserInfoByUserId(bean: UserInfoBean?) {
    }

    override fun getTagsOfUser(bean: TagsForUserBean?) {
    }

    /**
     * Called by the presenter with the result of checkIsHaveAgent. Any status other than 1 leaves
     * the form usable and shows no dialog.
     */
    override fun isHaveAgent(agentStatus: Int) {
        if (agentStatus == 1) {
            val build = BottomAlertDialog.Builder(this)
                .setMessage("该地区尚未有站长,有意成为站长请联系: 电话12345678900")
                .setNegativeButtonClickListener(
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {
                            di?.dismiss()
                            // The negative choice closes the dialog and leaves this screen as
                            // well.
                            finish()
                        }
                    }
                )
                .setPositiveButtonClickListener(
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {
                            di?.dismiss()
                            // The positive choice passes a fixed page address and title to
                            // WebActivity under the Constans keys. It then finishes, so going back
                            // from the web page skips this form.
                            var bundle = Bundle()
                            bundle.putString(
                                Constans.KEY_DATA,
                                "http://share.example/#/bannerDetail?imgUrl=http://media.example/lg-1594808026534-5929.png"
                            )
                            bundle.putString(Constans.Key_Title_Name, "站长")
                            redirectActivity(
                                WebActivity::class.java, bundle
                            )
                            finish()
                        }
                    }
                ).create()
            // Touches outside the dialog do not cancel it.
            build.setCanceledOnTouchOutside(false)
            build.show()
            build.rightButton.setText("了解站长")
        }
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_connect_agent
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        findViewById<SuperButton>(R.id.connect_agent).setOnClickListener(this)
        findViewById<ImageView>(R.id.back_icon).setOnClickListener(this)
        // The presenter must exist before checkIsHaveAgent runs and before onClick uses it. The
        // region id sent is built from the user's selected prefecture and county levels.
        presenter = UserInfoPresenter(this)
        presenter.checkIsHaveAgent(
            Utils.getSelectRegionId(
                Utils.getUserSelectedLoc().prefectureLevel,
                Utils.getUserSelectedLoc().countyLevel
            )
        )
        findViewById<EditText>(R.id.content).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Refreshes the counter after every edit. For example, 12 typed characters
                    // show "12/100".
                    findViewById<TextView>(R.id.txt_count).setText(s?.length.toString() + "/100")
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            }
        )
    }

}
