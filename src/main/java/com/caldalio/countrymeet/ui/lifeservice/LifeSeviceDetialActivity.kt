/*
 * Shows one life-service entry, received as a LifeServiceListBean under the "data" intent extra,
 * and binds it to the layout and a picture banner. The toolbar title comes from lifeModuleId. The
 * toolbar's right button depends on ownership. If the entry's userId matches the current user, the
 * contact row is hidden and the button offers deletion after a confirmation dialog. Otherwise the
 * button opens UserReportActivity for that user. Deletion goes through the view model, and on
 * success a LifeServiceChangeEvent is posted on the event bus before the screen closes.
 */
package com.caldalio.countrymeet.ui.lifeservice

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.core.common.EventBusUtil
import com.base.core.tools.TextViewUtil
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.LifeServiceChangeEvent
import com.caldalio.countrymeet.common.LifeServiceListBean
import com.caldalio.countrymeet.databinding.ActivityLifeSeviceDetialBinding
import com.caldalio.countrymeet.extension.setBannerSetting
import com.caldalio.countrymeet.extension.setRectIndicator
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.personalpage.UserReportActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constant

/**
 * 生活服务 详情
 */
class LifeSeviceDetialActivity : BaseVmDbRepoActivity<LifServiceViewModel, ActivityLifeSeviceDetialBinding>(),
    View.OnClickListener {
    /**
     * Read lazily from the intent. The cast throws if the extra is missing or of another type, so
     * this screen must be started with a LifeServiceListBean under "data".
     */
    val mDetialData by lazy {
        intent.getSerializableExtra("data") as LifeServiceListBean
    }

    override fun createViewModel(): LifServiceViewModel {
        return LifServiceViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.activity_life_sevice_detial
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()

        mDataBinding.ivPhoneCall.setOnClickListener(this)
        mDataBinding.ivSendMessage.setOnClickListener(this)
        mDataBinding.dataBean = mDetialData
        // Ids 1 to 12 map to fixed module names, and any other id leaves the title empty.
        mBaseToolbarTitle?.text =
            when (mDetialData.lifeModuleId) {
                1 -> "天气预报"
                2 -> "快递查询"
                3 -> "送水服务"
                4 -> "开锁换锁"
                5 -> "管道疏通"
                6 -> "家政保洁"
                7 -> "家电维修"
                8 -> "房屋装修"
                9 -> "搬家"
                10 -> "求医"
                11 -> "外卖"
                12 -> "婚庆"
                else -> ""
            }
        mBaseToolbarRight?.apply {
            // For example, an entry whose userId equals Utils.getUserId() gets the delete icon and
            // no contact row, while anyone else's entry gets the report text.
            if (mDetialData.userId == Utils.getUserId()) {
                mDataBinding.llContact.visibility = View.GONE
                TextViewUtil.setPictureLeft(this, R.drawable.ic_comment_delete_gray)
                setOnClickListener {
                    BottomAlertDialog.Builder(this@LifeSeviceDetialActivity)
                        .setMessage("是否要删除?")
                        .setNegativeButtonClickListener { dialog, _ -> dialog.dismiss() }
                        .setPositiveButtonClickListener { dialog, _ ->
                            dialog.dismiss()
                            deleteSameCity()
                        }.create().show()
                }
            } else {
                text = "举报"
                setOnClickListener {
                    startActivity(
                        Intent(this@LifeSeviceDetialActivity, UserReportActivity::class.java)
                            .putExtra("userId", mDetialData.userId)
                    )
                }
            }

        }
        mDataBinding.bannerDetial.setBannerSetting(mDetialData.picture)
        mDataBinding.bannerDetial.setRectIndicator()

    }

    /**
     * 删除
     */
    fun deleteSameCity() {
        // The id is sent as a string. A false result does nothing, so the screen stays open and no
        // refresh event is sent.
        mViewModel.delLifeService(mDetialData.lifeServiceId.toString()).observe(this) {
            if (it) {
                //刷新列表
                EventBusUtil.sendEvent(LifeServiceChangeEvent())
                finish()
            }
        }
    }

    override fun createObserver() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //聊天
            R.id.iv_send_message -> startActivity(Intent(this, ChatActivity::class.java).apply {
                // The chat screen receives the current user's avatar and name, chatType 1, and the
                // entry owner's userId as a string.
                putExtra(Constant.from_headportrait, Utils.getUserHeader())
                putExtra(Constant.from_username, Utils.getUserName())
                putExtra("chatType", 1)
                putExtra("userId", "${mDetialData.userId}")
            })
            //打电话
            R.id.iv_phone_call -> {
                // Dialing is handed to CallDialog with the entry's phone number.
                CallDialog(this).MakePhoneCall(mDetialData.phone)
            }
        }
    }
}
