/*
 * Shows who has claimed a red packet. It looks up a chat message by the id in the intent and
 * parses that message's shared-data JSON attribute into a RedPackageBean to fill the header. It
 * then asks RedPackageViewModel for the list of claims and hands it to RpAdapter, flagging the
 * largest claim first.
 */
package com.caldalio.countrymeet.ui.redpackage

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.base.core.tools.StatusBarUtil
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.RedPackageBean
import com.caldalio.countrymeet.common.RedPackageListBean
import com.caldalio.countrymeet.databinding.ActivityRpdetialBinding
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.redpackage.adapter.RpAdapter
import com.google.gson.Gson
import com.hyphenate.chat.EMClient

class RPDetialActivity : BaseVmDbRepoActivity<RedPackageViewModel, ActivityRpdetialBinding>() {
    var mType = 2

    var msgId = ""
    var mGson = Gson()
    override fun createViewModel(): RedPackageViewModel {
        return RedPackageViewModel()
    }

    lateinit var mRpAdapter: RpAdapter
    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        showToolBarDiv(false)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.redF55446), 0)
        supportActionBar?.run {
            setHomeAsUpIndicator(R.mipmap.ic_back_white)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        mBaseToolbar?.run {
            setBackgroundColor(ContextCompat.getColor(this@RPDetialActivity, R.color.redF55446))
        }

        mRpAdapter = RpAdapter()
        mDataBinding.rlvDetial.adapter = mRpAdapter
        // The id must name a message already in the local chat store, because the next lines look
        // it up there and build the bean from one of its attributes.
        msgId = intent.getStringExtra("msgId")

        val message = EMClient.getInstance().chatManager().getMessage(msgId)
        val stringAttribute =
            message.getStringAttribute("HuanXinExt_ShareMessageData")
        val bean = mGson.fromJson<RedPackageBean>(
            stringAttribute, RedPackageBean::class.java
        )

        //初始化view
        GlideImageLoader.displayHeader(bean.fromUserHeader, mDataBinding.ivUserIcon)
        mDataBinding.txtUserName.text = "${bean.fromUserName}的红包"
        mDataBinding.txtUserDesc.text = bean.title
        // Type "0" removes any drawable attached to the name view, so only the name text is shown.
        if (bean.type == "0") {
            mDataBinding.txtUserName.setCompoundDrawables(null, null, null, null)
        }
        loadData(bean.redPackageId)
    }


    override fun createObserver() {

    }


    override fun layoutId(): Int {
        return R.layout.activity_rpdetial
    }

    private fun loadData(cashBonusOrderId: String) {
        mViewModel.getCashBonusDetailList(cashBonusOrderId).observe(this, Observer {
            //金额最大的第一条标记为手气最佳
            var maxBean: RedPackageListBean? = null

            var max = 0
            // The first entry always becomes maxBean because maxBean starts null. A later entry
            // replaces it only when its amount is strictly larger, so ties keep the earliest. For
            // amounts 3, 7, 7 the second entry is flagged, and an empty list flags nothing.
            it.forEach { data ->
                if (maxBean == null || data.amount > max) {
                    maxBean = data
                    max = data.amount
                }
            }
            maxBean?.apply { isLuckOne = true }
            // The flag is set on the same objects passed to the adapter, so the marked row reaches
            // the list.
            mRpAdapter.setNewData(it)

        })
    }
}
