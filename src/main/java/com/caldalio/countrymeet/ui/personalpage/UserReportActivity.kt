/*
 * Lets the user report another user by choosing one of six reasons, or sends them to
 * HelpAndAdviceActivity instead. Taps on the reason views reach onClick, which keeps at most one
 * reason selected and opens showConfirmDialog with that reason's index. Confirming the dialog
 * sends a ReportRequestBean through MessageNoticeSetPresenter, and the presenter's answer comes
 * back through report(). The presenter is created in createdViewByBase, which sets up the views
 * before any tap can need it.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity
import com.cyrotor.kdd.model.AllMessageSetResultBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.BlackUserOfUser
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ReportRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.MessageNoticeSetContract
import com.cyrotor.kdd.presenter.MessageNoticeSetPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_user_report.*

class UserReportActivity : BaseActivity(), View.OnClickListener, MessageNoticeSetContract.View {

    override fun onClickTitleBack() {
    }

    override fun getAll(allMessageSetResultBean: AllMessageSetResultBean?) {
    }

    override fun config(responseBean: ResponseBean?) {
    }

    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {
        TODO("not implemented")
    }

    override fun getBlackUserIdsOfUser(blackUserOfUser: BlackUserOfUser?) {
    }

    override fun getByUser(blackUserBean: BlackUserBean?) {
    }

    override fun defriend(responseBean: ResponseBean?) {
    }

    override fun delBlack(responseBean: ResponseBean?) {
    }

    override fun modifyRemarkNameOfFriend(responseBean: ResponseBean?) {
    }

    // Reached when the presenter answers a report request. Only a code of 0 closes the screen; any
    // other code leaves it open so the user can pick a reason again.
    override fun report(responseBean: ResponseBean?) {
        if (responseBean!!.code == 0) {
            finish()
        }
    }

    // Set at the end of createdViewByBase. The confirm button in showConfirmDialog reads it, so
    // using it before that method has run would throw UninitializedPropertyAccessException.
    lateinit var messageNoticeSetPresenter: MessageNoticeSetPresenter
    // Always reports the view as active, whatever the activity's lifecycle state.
    override fun isActive(): Boolean {
        return true
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_report
    }

    // Registers this activity as the click listener for the six reason views, the other-reason
    // view and the back icon. It then builds the presenter with this activity as its view.
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarLight()
        ad_select.setOnClickListener(this)
        sex_select.setOnClickListener(this)
        ruma_select.setOnClickListener(this)
        qizha_select.setOnClickListener(this)
        rule_select.setOnClickListener(this)
        rules_select.setOnClickListener(this)
        iv_other.setOnClickListener(this)
        back_icon.setOnClickListener(this)
        messageNoticeSetPresenter = MessageNoticeSetPresenter(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back_icon -> finish()
            // Passes type 1 and the reported user's id on to HelpAndAdviceActivity, then finishes
            // this screen so going back does not return here.
            R.id.iv_other -> {
                val intent = Intent(this, HelpAndAdviceActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("userId", mUserId.toInt())
                startActivity(intent)
                finish()
            }
            // The six reason branches act like a radio group. Tapping the selected reason only
            // deselects it and opens no dialog. Tapping any other reason selects it, clears the
            // other five and opens the dialog with its index. For example, tapping sex_select
            // while ad_select is selected clears ad_select, selects sex_select and calls
            // showConfirmDialog(1).
            R.id.ad_select -> {
                if (ad_select.isSelected) {
                    ad_select.isSelected = false
                } else {
                    ad_select.isSelected = true
                    sex_select.isSelected = false
                    ruma_select.isSelected = false
                    qizha_select.isSelected = false
                    rule_select.isSelected = false
                    rules_select.isSelected = false
                    showConfirmDialog(0)
                }
            }
            R.id.sex_select -> {
                if (sex_select.isSelected) {
                    sex_select.isSelected = false
                } else {
                    sex_select.isSelected = true
                    ad_select.isSelected = false
                    ruma_select.isSelected = false
                    qizha_select.isSelected = false
                    rule_select.isSelected = false
                    rules_select.isSelected = false
                    showConfirmDialog(1)

                }
            }
            R.id.ruma_select -> {
                if (ruma_select.isSelected) {
                    ruma_select.isSelected = false
                } else {
                    ruma_select.isSelected = true
                    ad_select.isSelected = false
                    sex_select.isSelected = false
                    qizha_select.isSelected = false
                    rule_select.isSelected = false
                    rules_select.isSelected = false
                    showConfirmDialog(2)
                }
            }
            R.id.qizha_select -> {
                if (qizha_select.isSelected) {
                    qizha_select.isSelected = false
                } else {
                    qizha_select.isSelected = true
                    ad_select.isSelected = false
                    sex_select.isSelected = false
                    ruma_select.isSelected = false
                    rule_select.isSelected = false
                    rules_select.isSelected = false
                    showConfirmDialog(3)
                }
            }
            R.id.rule_select -> {
                if (rule_select.isSelected) {
                    rule_select.isSelected = false
                } else {
                    rule_select.isSelected = true
                    ad_select.isSelected = false
                    sex_select.isSelected = false
                    ruma_select.isSelected = false
                    qizha_select.isSelected = false
                    rules_select.isSelected = false
                    showConfirmDialog(4)
                }
            }
            R.id.rules_select -> {
                if (rules_select.isSelected) {
                    rules_select.isSelected = false
                } else {
                    rules_select.isSelected = true
                    rule_select.isSelected = false
                    ad_select.isSelected = false
                    sex_select.isSelected = false
                    ruma_select.isSelected = false
                    qizha_select.isSelected = false
                    showConfirmDialog(5)
                }
            }
        }
    }

    // Builds a new dialog on each call. Cancel only dismisses it, so the reason stays selected
    // without a report being sent.
    private fun showConfirmDialog(pos: Int) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_report_confirm)
        dialog.findViewById<SuperButton>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<SuperButton>(R.id.sb_sure).setOnClickListener {
            dialog.dismiss()
            // pos follows the index passed by onClick, from 0 for ad_select through 5 for
            // rules_select. Any other value gives an empty type.
            val type = when (pos) {
                0 -> "广告"
                1 -> "色情广告"
                2 -> "辱骂"
                3 -> "欺诈"
                4 -> "违规"
                5 -> "违禁"
                else -> ""
            }
            // The middle argument is always 1, and the user id is mUserId's String turned back
            // into an Int.
            val bean = ReportRequestBean(type, 1, mUserId.toInt())
            messageNoticeSetPresenter.report(bean)
        }
        // Sets the dialog to full width and content height, anchored to the bottom of the screen.
        // The attributes only take effect once they are assigned back to the window.
        val window = dialog.window
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        // A null background removes the window's default background, so only the dialog layout's
        // own drawing shows.
        window.setBackgroundDrawable(null)
        dialog.show()
    }

    override fun setmPresenter(mPresenter: MessageNoticeSetContract.Presenter?) {

    }

    override fun initView() {

    }

    // Read once, on first use, from the "userId" extra, which its callers put as an Int; the report
    // request and the other-reason screen convert it back with toInt().
    val mUserId: String by lazy {
        // If the extra is absent, the id becomes "0", and user id 0 is then sent in reports and
        // passed to HelpAndAdviceActivity.
        intent.getIntExtra("userId", 0).toString()
    }
}
