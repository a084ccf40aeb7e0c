/*
 * Presents a red packet stored in a chat message and lets the user claim it. init reads the
 * message id and peer user id from the intent, loads the message from the local chat store and
 * parses its shared-data attribute into mRedPackageBean. The bean's status decides which controls
 * appear. Tapping the gold coin plays an animation and asks RedPackageViewModel to claim the
 * packet. After a claim that does not fail, it waits five seconds, marks the message as opened,
 * saves it and sends a text notice to the peer before closing. The details link opens
 * RPDetialActivity for the same message id.
 */
package com.caldalio.countrymeet.ui.redpackage

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.RedPackageBean
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.ActivityRpopenBinding
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constant

class RPOpenActivity : BaseVmDbRepoActivity<RedPackageViewModel, ActivityRpopenBinding>(),
    View.OnClickListener {
    override fun createViewModel(): RedPackageViewModel {
        return RedPackageViewModel()
    }

    var msgId = ""
    var mGson = Gson()
    /**
     * Receives the text notice sent after a claim; it is read from the userId extra in init.
     */
    lateinit var toChatUsername: String

    lateinit var mRedPackageBean: RedPackageBean
    /**
     * Kept so the claim path can write the changed status back into this same message object.
     */
    lateinit var mMessage: EMMessage
    override fun init(savedInstanceState: Bundle?) {
        msgId = intent.getStringExtra("msgId")
        toChatUsername = intent.getStringExtra("userId")

        //去掉背景色
        mRootView?.setBackgroundColor(Color.TRANSPARENT)
        mBaseStatelayout?.setBackgroundColor(Color.TRANSPARENT)
        mBaseContentView?.setBackgroundColor(Color.TRANSPARENT)

        hideToolBar()
        mMessage = EMClient.getInstance().chatManager().getMessage(msgId)

        val stringAttribute =
            mMessage.getStringAttribute("HuanXinExt_ShareMessageData")
        mRedPackageBean = mGson.fromJson<RedPackageBean>(
            stringAttribute, RedPackageBean::class.java
        )

        //初始化view
        GlideImageLoader.displayHeader(mRedPackageBean.fromUserHeader, mDataBinding.ivRpUserHead)
        mDataBinding.txtRpUserName.text = "${mRedPackageBean.fromUserName}的红包"
        mDataBinding.txtRpDesc.text = mRedPackageBean.title
        // Status "0" shows the gold coin for claiming and "1" shows the details link. Any other
        // status leaves both views as the layout set them.
        when (mRedPackageBean.status) {
            "0" -> {
                mDataBinding.ivGold.visibility = View.VISIBLE
            }
            "1" -> {
                mDataBinding.txtRpDetial.visibility = View.VISIBLE
            }
        }
        mDataBinding.ivClose.setOnClickListener(this)
        mDataBinding.txtRpDetial.setOnClickListener(this)
        mDataBinding.ivGold.setOnClickListener(this)

    }

    override fun layoutId(): Int {
        return R.layout.activity_rpopen
    }

    override fun createObserver() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                //关闭
                finish()
            }
            R.id.txt_rp_detial -> {
                //红包详情

                val intent = Intent(this, RPDetialActivity::class.java)
                intent.putExtra("msgId", msgId)
                startActivity(intent)

            }
            R.id.iv_gold -> {
                //开红包
                val drawable = ContextCompat.getDrawable(this, R.drawable.anim_gold)
                // The drawable is set on the view before it is cast and started. The cast throws
                // ClassCastException if anim_gold is not an animation-list.
                mDataBinding.ivGold.setImageDrawable(drawable)
                val animationDrawable =
                    drawable as AnimationDrawable
                animationDrawable.start()

                //抢到后5s执行
                mViewModel.robGetCashBonus(mRedPackageBean.redPackageId).observe(this, Observer {
                // Not grabbed: the packet stays unopened and the screen closes.
                if (it != null && it.code != 0) {
                    ToastUtils.showShort("红包领取失败!")
                    finish()
                    return@Observer
                }
                // A null result, or one with code 0, reaches this point. The Handler posts to the
                // looper of the observing thread, so the block below runs there 5000 ms later.
                Handler().postDelayed(
                    {

                        // Status is set to "1" before serializing, so a later open of this message
                        // shows the details link instead of the coin.
                        mRedPackageBean.status="1"
                        val json=mGson.toJson(mRedPackageBean)

                        //修改自己的消息状态
                        mMessage.setAttribute("HuanXinExt_ShareMessageData", json)
                        // updateMessage saves the rewritten attribute in the local chat store,
                        // which is where both activities read the bean from.
                        EMClient.getInstance().chatManager().updateMessage(mMessage)
                        sendMesssage()
                        finish()
                    }, 5000
                )
                })
            }
        }
    }

    private fun sendMesssage(){
        // The notice has fixed text and carries the type key 4 and the sender header and name
        // attributes. Its chatType is copied from the packet's message, so a packet from a group
        // chat sends its notice as a group message.
        var emMessage = EMMessage.createTxtSendMessage("[红包]", toChatUsername)
        //如果是群聊，设置chattype,默认是单聊
        emMessage.chatType = mMessage.chatType
        emMessage.setAttribute(Constant.from_headportrait, Utils.getUserHeader())
        emMessage.setAttribute(Constant.from_username, Utils.getUserName())
        //自定义数据
        emMessage.setAttribute(
            "HuanXinExt_ShareMessageTypeKey",
            4
        )
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(emMessage)
    }
}
