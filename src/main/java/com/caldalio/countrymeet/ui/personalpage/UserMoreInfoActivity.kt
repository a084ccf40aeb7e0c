/*
 * Shows settings for another user: their display name, a blacklist toggle, and entries for editing
 * a remark name or reporting them. The UserInfoBean arrives as the "dynamicobject" extra in
 * createdViewByBase, which also creates the MessageNoticeSetPresenter and calls getAll. Of the
 * presenter's view callbacks, only getBlackUserIdsOfUser updates the screen; the rest are empty.
 * The selected state of the notice_black ImageView holds the toggle and decides whether a click
 * calls delBlack or defriend. An edited remark name comes back through onActivityResult under
 * request code 1.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.AllMessageSetResultBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.BlackUserOfUser
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.MessageNoticeSetContract
import com.cyrotor.kdd.presenter.MessageNoticeSetPresenter
import com.cyrotor.kdd.ui.base.BaseActivity

import java.io.Serializable

class UserMoreInfoActivity : BaseActivity(), View.OnClickListener, MessageNoticeSetContract.View {
    override fun setmPresenter(mPresenter: MessageNoticeSetContract.Presenter?) {}
    override fun isActive(): Boolean {
        return true
    }

    override fun getAll(allMessageSetResultBean: AllMessageSetResultBean?) {
    }

    override fun config(responseBean: ResponseBean?) {
    }


    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {
    }



    /**
     * Created in createdViewByBase and used by the toggle in onClick.
     */
    lateinit var messageNoticeSetPresenter: MessageNoticeSetPresenter
    override fun delBlack(responseBean: ResponseBean?) {

    }

    override fun getByUser(blackUserBean: BlackUserBean?) {

    }

    override fun report(responseBean: ResponseBean?) {

    }

    override fun defriend(responseBean: ResponseBean?) {

    }


    override fun modifyRemarkNameOfFriend(responseBean: ResponseBean?) {

    }

    /**
     * Assigned only when the extra is present; every later read expects it to be set.
     */
    lateinit var userBean: UserInfoBean
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarLight()
        if (intent.getSerializableExtra("dynamicobject") != null)
            userBean =
                intent.getSerializableExtra("dynamicobject") as UserInfoBean

        findViewById<RelativeLayout>(R.id.ll_chat).setOnClickListener(this)
        findViewById<ImageView>(R.id.notice_black).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_report).setOnClickListener(this)
        findViewById<ImageView>(R.id.back_icon).setOnClickListener(this)

        // The presenter is built before getAll runs, so its callbacks can arrive while the labels
        // below are being filled.
        messageNoticeSetPresenter = MessageNoticeSetPresenter(this)
        messageNoticeSetPresenter.getAll()
        findViewById<TextView>(R.id.user_name).text= userBean.data.displayName()
        // The toggle starts selected when blackFlag equals 0; getBlackUserIdsOfUser may select it
        // later.
        findViewById<ImageView>(R.id.notice_black).isSelected= userBean.data.blackFlag==0
    }


    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_more_info
    }

    override fun initView() {
    }


    override fun onClickTitleBack() {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_chat -> {
                // Request code 1 must match the check in onActivityResult for the new remark name
                // to be applied.
                startActivityForResult(
                    Intent(this, ModifyRemakeNameActivity::class.java).putExtra(
                        "dynamicobject",
                        userBean as Serializable
                    ), 1
                )
            }
            R.id.ll_report -> {
                startActivity(
                    Intent(
                        this,
                        UserReportActivity::class.java
                    ).putExtra("userId", userBean.data.userId)
                )
            }
            R.id.back_icon -> {
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
            R.id.notice_black -> {
                // The toggle flips at once, before the presenter answers: selected calls delBlack
                // and clears it, unselected calls defriend and sets it.
                if (findViewById<ImageView>(R.id.notice_black).isSelected) {
                    findViewById<ImageView>(R.id.notice_black).isSelected=false
                    messageNoticeSetPresenter.delBlack(userBean.data.userId)
                    // 解除黑名单
                } else {
                    findViewById<ImageView>(R.id.notice_black).isSelected=true
                    messageNoticeSetPresenter.defriend(userBean.data!!.userId)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1 that carries data updates the name.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            var remarkName = data.getStringExtra("remarkName")
            findViewById<TextView>(R.id.user_name).text=remarkName
            // Storing the name in the bean means a later tap on ll_chat passes the new remark name
            // to the editor.
            userBean.data!!.remarkName = remarkName
        }
    }

    override fun getBlackUserIdsOfUser(blackUserOfUser: BlackUserOfUser?) {
        // Only code 0 is handled. Each id is compared as a Number converted to Int. The first
        // match selects the toggle and returns; with no match, the state from blackFlag stays.
        if (blackUserOfUser!!.code == 0)
            for (id in blackUserOfUser.data!!) {
                if (userBean.data.userId == (id as Number).toInt()) {
                    findViewById<ImageView>(R.id.notice_black).isSelected=true
                    return
                }
            }
    }
}
