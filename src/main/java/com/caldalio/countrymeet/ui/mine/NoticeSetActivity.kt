/*
 * Shows switches for five notification categories and keeps them in step with the server through
 * MessageNoticeSetPresenter. On creation it registers click handlers and asks the presenter for
 * all settings. The getAll callback turns each returned type 0–4 into a switch's selected state.
 * It also writes the chat and detail flags to local storage through Utils.putBoolean. A click
 * flips a switch at once, records its type in actiontype and sends config(type, 0 or 1); most of
 * the other contract callbacks have empty bodies.
 */
package com.caldalio.countrymeet.ui.mine

import android.os.Bundle
import android.view.View

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.AllMessageSetResultBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.BlackUserOfUser
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.MessageNoticeSetContract
import com.cyrotor.kdd.presenter.MessageNoticeSetPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.utils.Utils
import kotlinx.android.synthetic.main.activity_notice_setting.*

class NoticeSetActivity : BaseActivity(), MessageNoticeSetContract.View {

    // Holds the last getAll response and is assigned even when its code is nonzero; reading it
    // before getAll has run throws UninitializedPropertyAccessException.
    lateinit var mAllMessageSetResultBean: AllMessageSetResultBean
    override fun setmPresenter(mPresenter: MessageNoticeSetContract.Presenter?) {

    }
    // Reports the view as active unconditionally, even after finish() has been called.
    override fun isActive(): Boolean {
        return true
    }
    override fun modifyRemarkNameOfFriend(responseBean: ResponseBean?) {
    }
    override fun getBlackUserIdsOfUser(blackUserOfUser: BlackUserOfUser?) {
    }
    override fun getByUser(blackUserBean: BlackUserBean?) {
    }
    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {
        TODO("not implemented")
    }
    override fun report(responseBean: ResponseBean?) {
    }
    override fun getAll(allMessageSetResultBean: AllMessageSetResultBean?) {
        // The !! throws a NullPointerException if the presenter delivers null.
        mAllMessageSetResultBean = allMessageSetResultBean!!
        // Only a zero code applies the settings; any other code leaves every switch untouched.
        if (allMessageSetResultBean.code == 0) {
            for (messageSetBean in allMessageSetResultBean.data) {
                // Types outside 0–4 are ignored. Example: {type: 4, flag: 1} selects
                // notice_details and stores true under NOTICE_SHOW_DETAIL, while flag 0 or any
                // value other than 1 deselects it and stores false.
                when (messageSetBean.type){
                    0 -> {
                        notice_chat.isSelected = messageSetBean.flag == 1
                        // Keeps the local CHAT_MESSAGE_NOTICE copy equal to the server value;
                        // onClick updates the same key.
                        Utils.putBoolean(this, "CHAT_MESSAGE_NOTICE", messageSetBean.flag == 1)
                    }
                    1 -> {
                        notice_comment.isSelected = messageSetBean.flag == 1
                    }
                    2-> {
                        notice_like.isSelected = messageSetBean.flag == 1
                    }
                    3 -> {
                        notice_attention.isSelected = messageSetBean.flag == 1
                    }
                    4 -> {
                        notice_details.isSelected = messageSetBean.flag == 1
                        Utils.putBoolean(this, "NOTICE_SHOW_DETAIL", messageSetBean.flag == 1)
                    }

                }
            }
        }
    }

    override fun defriend(responseBean: ResponseBean?) {
    }
    override fun delBlack(responseBean: ResponseBean?) {
    }
    override fun config(responseBean: ResponseBean?) {
        // A null response throws here, and only a zero code reaches the branch on actiontype.
        if (responseBean!!.code == 0) {
            when (actiontype){
                0 ->{

                }
            }
        }
    }

    // Type of the most recently clicked switch, -1 until the first click; onClick sets it before
    // sending config so that config can see which switch the reply belongs to.
    var actiontype = -1
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        // The activity itself serves as the click listener for every registered view, and onClick
        // dispatches by view id.
        back_icon.setOnClickListener(this)

        logout.setOnClickListener(this)
        notice_chat.setOnClickListener(this)
        notice_comment.setOnClickListener(this)
        notice_like.setOnClickListener(this)
        notice_attention.setOnClickListener(this)
        notice_details.setOnClickListener(this)

        // Must be assigned before any click reaches onClick, which dereferences this lateinit
        // presenter.
        messageNoticeSetPresenter = MessageNoticeSetPresenter(this)
        // The result arrives later through the getAll callback, which sets the initial switch
        // states.
        messageNoticeSetPresenter.getAll()
    }
    lateinit var messageNoticeSetPresenter: MessageNoticeSetPresenter
    // The !! throws if a null view is passed.
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back_icon -> {
                finish()
            }
            // The switch changes before the server replies. Example: when chat is selected, a
            // click deselects it, calls config(0, 0) and stores false under CHAT_MESSAGE_NOTICE.
            R.id.notice_chat -> {
                actiontype = 0
                if (notice_chat.isSelected) {
                    notice_chat.isSelected = false
                    messageNoticeSetPresenter.config(0,0)
                    Utils.putBoolean(this, "CHAT_MESSAGE_NOTICE", false)
                } else {
                    notice_chat.isSelected = true
                    messageNoticeSetPresenter.config(0,1)
                    Utils.putBoolean(this, "CHAT_MESSAGE_NOTICE", true)
                }
            }
            // The comment, like and attention branches follow the same pattern with types 1, 2 and
            // 3 but store nothing locally.
            R.id.notice_comment -> {
                actiontype = 1
                if (notice_comment.isSelected) {
                    notice_comment.isSelected = false
                    messageNoticeSetPresenter.config(1,0)
                } else {
                    notice_comment.isSelected = true
                    messageNoticeSetPresenter.config(1,1)
                }
            }
            R.id.notice_like -> {
                actiontype = 2
                if (notice_like.isSelected) {
                    notice_like.isSelected = false
                    messageNoticeSetPresenter.config(2,0)
                } else {
                    notice_like.isSelected = true
                    messageNoticeSetPresenter.config(2,1)
                }
            }
            R.id.notice_attention -> {
                actiontype = 3
                if (notice_attention.isSelected) {
                    notice_attention.isSelected = false
                    messageNoticeSetPresenter.config(3,0)
                } else {
                    notice_attention.isSelected = true
                    messageNoticeSetPresenter.config(3,1)
                }
            }
            // Like the chat branch, details also mirrors its new state into NOTICE_SHOW_DETAIL.
            R.id.notice_details -> {
                actiontype = 4
                if (notice_details.isSelected) {
                    notice_details.isSelected = false
                    messageNoticeSetPresenter.config(4,0)
                    Utils.putBoolean(this, "NOTICE_SHOW_DETAIL", false)
                } else {
                    notice_details.isSelected = true
                    messageNoticeSetPresenter.config(4,1)
                    Utils.putBoolean(this, "NOTICE_SHOW_DETAIL", true)
                }
            }
        }
    }
    // This layout supplies the synthetic view references such as notice_chat used throughout the
    // class.
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notice_setting
    }
    override fun onClickTitleBack() {

    }
    override fun initView() {

    }

}
