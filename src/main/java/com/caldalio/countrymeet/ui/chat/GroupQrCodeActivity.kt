/*
 * Screen that reads a group record and a mode number from its launching intent and titles its
 * toolbar by that mode. It inflates the group-modify layout with a fresh ChatViewModel and
 * registers no observers.
 */
package com.caldalio.countrymeet.ui.chat

import android.os.Bundle

import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.databinding.ActivityGroupModifyBinding
import com.cyrotor.kdd.model.GroupInfoBean

class GroupQrCodeActivity : BaseVmDbRepoActivity<ChatViewModel, ActivityGroupModifyBinding>() {

    var mGroupData: GroupInfoBean.Data? = null
    var mType: Int = 0
    override fun layoutId(): Int {
        return R.layout.activity_group_modify
    }

    override fun createViewModel(): ChatViewModel {
        return ChatViewModel()
    }

    override fun init(savedInstanceState: Bundle?) {
        this.setStatusBarTextDark()
        (intent.getSerializableExtra("groupData"))?.let {
            // The extra is stored only when it really is a GroupInfoBean.Data; a missing or
            // differently typed extra leaves mGroupData null.
            if (it is GroupInfoBean.Data) {
                mGroupData = it
            }
        }

        mType = intent.getIntExtra("type", 0)
        // Mode 0, 1 or 2 titles the screen for group avatar, name or introduction; a missing extra
        // defaults to 0, and any other value leaves the toolbar title as it was.
        when (mType) {
            0 -> mBaseToolbarTitle?.text = "群聊头像"
            1 -> mBaseToolbarTitle?.text = "群聊名称"
            2 -> mBaseToolbarTitle?.text = "群聊简介"
        }
    }

    override fun createObserver() {
    }


}
