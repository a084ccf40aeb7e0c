/*
 * Loads a friend's UserInfoBean from the "dynamicobject" extra, fills the remark box from it and
 * opens the keyboard. complete sends the friend's userId and the typed text through
 * MessageNoticeSetPresenter. The answer arrives in modifyRemarkNameOfFriend, which either posts a
 * RemarkNameChangeEvent and returns the text with RESULT_OK, or shows the server's message and
 * stays open. The other callbacks of MessageNoticeSetContract.View are empty because this screen
 * makes only this one request.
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
import com.base.core.common.EventBusUtil
import com.base.core.tools.EditTextUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.RemarkNameChangeEvent
import com.caldalio.countrymeet.extension.setTextString
import com.cyrotor.kdd.model.AllMessageSetResultBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.BlackUserOfUser
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.MessageNoticeSetContract
import com.cyrotor.kdd.presenter.MessageNoticeSetPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.dralenix.township.utils.ToastUtil

/**
 * Edits the remark name of a friend; the new name goes back under "remarkName" once the server took it.
 */
class ModifyRemakeNameActivity : BaseActivity(), View.OnClickListener, MessageNoticeSetContract.View {
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int = R.layout.activity_modify_remark_name

    lateinit var remark_edt: EditText
    lateinit var userBean: UserInfoBean
    lateinit var presenter: MessageNoticeSetPresenter
    override fun onClickTitleBack() {
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarLight()
        // The cast is to a non-null type, so a missing or differently typed extra throws here,
        // before any view is set up.
        userBean = intent.getSerializableExtra("dynamicobject") as UserInfoBean
        remark_edt = findViewById(R.id.et_remark)
        // A null or empty remark leaves the box blank.
        if (!TextUtils.isEmpty(userBean.data.remarkName)) {
            remark_edt.setTextString(userBean.data.remarkName)
        }
        EditTextUtils.showKeyWord(remark_edt, this)
        findViewById<TextView>(R.id.complete).setOnClickListener(this)
        findViewById<ImageView>(R.id.home_page_back).setOnClickListener(this)
        presenter = MessageNoticeSetPresenter(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.complete -> {
                // The text is sent as typed, with no empty check and no trimming.
                presenter.modifyRemarkNameOfFriend(userBean.data.userId, remark_edt.text.toString())
            }
            R.id.home_page_back -> {
                this.finish()
            }
        }
    }

    override fun modifyRemarkNameOfFriend(responseBean: ResponseBean?) {
        if (responseBean!!.code == 0) {
            // The cached remark names are fetched again so every list shows the new one.
            EventBusUtil.sendEvent(RemarkNameChangeEvent())
            val intent = Intent()
            // The returned name is read from the box when the reply arrives, not when complete was
            // tapped.
            intent.putExtra("remarkName", remark_edt.text.toString())
            setResult(Activity.RESULT_OK, intent)
            this.finish()
        } else {
            // On failure the screen stays open with the typed text, so the user can try again.
            ToastUtil.showToastShort(responseBean.message)
        }
    }

    /**
     * The presenter passed in is ignored; the one built in createdViewByBase is the one used.
     */
    override fun setmPresenter(mPresenter: MessageNoticeSetContract.Presenter?) {}
    override fun isActive(): Boolean {
        return true
    }

    override fun initView() {}
    /**
     * This screen issues none of these requests, so their callbacks have empty bodies.
     */
    override fun getAll(allMessageSetResultBean: AllMessageSetResultBean?) {}
    override fun config(responseBean: ResponseBean?) {}
    override fun defriend(responseBean: ResponseBean?) {}
    override fun delBlack(responseBean: ResponseBean?) {}
    override fun getByUser(blackUserBean: BlackUserBean?) {}
    override fun report(responseBean: ResponseBean?) {}
    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {}
    override fun getBlackUserIdsOfUser(blackUserOfUser: BlackUserOfUser?) {}
}
