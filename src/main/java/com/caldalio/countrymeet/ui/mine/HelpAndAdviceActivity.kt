/*
 * Collects free text for a complaint or feedback report and submits it through ReportPresenter,
 * closing itself on success. The report targets arrive as intent extras that createdViewByBase
 * reads once. That method also creates the lateinit presenter, so it must run before any click. A
 * submit click checks the content field and builds a ReportRequestBean from the text and the
 * stored targets, and the presenter answers through report().
 */
package com.caldalio.countrymeet.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.ReportRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.ReportContract
import com.cyrotor.kdd.presenter.ReportPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_help_advice.*

class HelpAndAdviceActivity : BaseActivity(), ReportContract.View {

    override fun setmPresenter(mPresenter: ReportContract.Presenter?) {}
    // The three Int targets default to 0 when their extra is absent and are sent on as they are.
    var type: Int = 0
    var userid : Int = 0
    var sameCityAdvertisingId : Int = 0
    var circleId :String? = ""

    lateinit var presenter: ReportPresenter
    override fun report(bean: ResponseBean?) {
        // A code of 0 counts as success; any other code shows the server's message and keeps the
        // screen open so the text can be edited and sent again.
        if(bean!!.code == 0){
            ToastUtil.showToastShort("提交成功")
            finish()
        }else{
            ToastUtil.showToastShort(bean.message)
        }
    }
    override fun initView() {}

    override fun isActive(): Boolean {
        return true
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        presenter = ReportPresenter(this);
        findViewById<SuperButton>(R.id.connect_agent).setOnClickListener(this)
        findViewById<ImageView>(R.id.back_icon).setOnClickListener(this)
        type = intent.getIntExtra("type",0)
        userid = intent.getIntExtra("userId",0)
        sameCityAdvertisingId = intent.getIntExtra("sameCityAdvertisingId",0)
        // "dynamicobject" names the circle reported; absent (feedback, a user, a post), the "" default stays.
        circleId = intent.getStringExtra("dynamicobject") ?: ""

    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_help_advice
    }

    override fun onClickTitleBack() {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back_icon->{
                finish()
            }
            R.id.connect_agent->{
                // Content that StringUtil.isEmpty rejects stops here with a toast, so no request
                // is sent.
                if(StringUtil.isEmpty(content!!.text.toString())){
                    ToastUtil.showToastShort("投诉内容不能为空！")
                }else{
                    presenter.report(ReportRequestBean(content.text.toString(),type,userid,sameCityAdvertisingId,circleId!!))
                }
            }
        }

    }
}
