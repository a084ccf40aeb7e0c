/*
 * Runs the screen for sending a red packet into a one-to-one or group chat, taking the target and
 * mode from the launching intent. The send button calls sendRedPackage, which checks the inputs
 * and requests an order through the view model. A code 0 reply stores the order id and opens an
 * Alipay payment that reports back through mHandler. mHandler sends the chat message once payment
 * succeeds. A code 2 reply starts an account-binding flow; its result also comes back through
 * mHandler, which binds the account and then calls sendRedPackage again.
 */
package com.caldalio.countrymeet.ui.redpackage

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.alipay.sdk.app.AuthTask
import com.base.core.tools.TextViewUtil
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alipay.PayResult
import com.caldalio.countrymeet.common.AuthResult
import com.caldalio.countrymeet.common.MoneyValueFilter
import com.caldalio.countrymeet.common.OrderRequestBean
import com.caldalio.countrymeet.common.OrderResponseBean
import com.caldalio.countrymeet.common.PayUtils
import com.caldalio.countrymeet.common.RedPackageBean
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.ActivitySendRpBinding
import com.caldalio.countrymeet.extension.isInt
import com.caldalio.countrymeet.extension.setTextString
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.cyrotor.kdd.db.DemoHelper
import com.cyrotor.kdd.model.GroupInfoBean
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.XPopup
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant
import com.dralenix.township.utils.ToastUtil

class SendRPActivity :BaseVmDbRepoActivity<RedPackageViewModel,ActivitySendRpBinding>(){
       /**
        * Mode flag: 0 is a one-to-one chat (one packet, Chat type, count row hidden). 1 and 2 are
        * the two group modes that txtRpType switches between, and 2 is the only mode that shows
        * sbPin and sends the flag value 1.
        */
       var mType=0
       /**
        * Chat or group id from the intent; it must be set in init before loadGroupData or
        * sendMesssage use it.
        */
       lateinit var toChatUsername: String
       /**
        * Filled only when an order request returns code 0, and read later by sendMesssage, so the
        * message carries the id of the most recent order.
        */
       var mCashBonusOrderId= ""
       /**
        * The message `what` value for authorization results; the other branch handles `what` 1,
        * which carries a payment result map.
        */
       private val SDK_AUTH_FLAG=2
       /**
        * A Handler built without a Looper uses the looper of the thread that creates the activity,
        * so results posted from the auth thread are handled on that thread, where views and
        * LiveData observers can be used.
        */
       private val mHandler = object : Handler() {
       override fun handleMessage(msg: Message) {
           when (msg.what) {
               SDK_AUTH_FLAG -> {
                   @Suppress("UNCHECKED_CAST")
                   val result = AuthResult(msg.obj as Map<String, String>, true)
                   val resultStatus = result.resultStatus
                   // 判断resultStatus 为“9000”且result_code
                   // 为“200”则代表授权成功
                   if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                           result.resultCode,
                           "200"
                       )
                   ) {
                       // On success the user id is bound, then sendRedPackage runs again so that a
                       // new order is requested with the current field values.
                       mViewModel.bindZhifubao(result.user_id).observe(
                           this@SendRPActivity,
                           Observer {
                               ToastUtil.showToastShort("绑定成功!")
                               sendRedPackage()
                           })
                   } else {
                       ToastUtil.showToastShort("${resultStatus}绑定失败!")
                   }
               }
               1 ->{
                   @Suppress("UNCHECKED_CAST")
                   val result=PayResult(msg.obj as Map<String,String>)
                   // Only status 9000 sends the chat message; 8000 just reports that the result is
                   // being confirmed, and any other status reports failure.
                   val resultStatus = result.getResultStatus()
                   if (TextUtils.equals(resultStatus, "9000")) {
                       ToastUtil.showToastShort("支付成功")
                       sendMesssage()
                   } else if (TextUtils.equals(resultStatus, "8000")) {
                       ToastUtil.showToastShort("支付结果确认中")
                   } else {
                       ToastUtil.showToastShort("支付失败")
                   }
               }
               else -> {

               }
           }
       }
   }
    override fun createViewModel(): RedPackageViewModel {
        return RedPackageViewModel()
    }

    /**
     * Sends the packet as a plain text message whose attributes carry the sender's avatar and
     * name, the target's nickname and avatar, share type 3, and the RedPackageBean as JSON.
     */
    fun sendMesssage(){
        val txtmeesage="[红包]"
        val message = EMMessage.createTxtSendMessage(txtmeesage, toChatUsername)
        message.chatType = if (mType == 0) EMMessage.ChatType.Chat else EMMessage.ChatType.GroupChat
        //添加头像
        message.setAttribute(Constant.from_headportrait, Utils.getUserHeader())
        message.setAttribute(Constant.from_username, Utils.getUserName())
        // Looks up the profile of toChatUsername; its nickname and avatar are attached even in
        // group mode.
        val userInfo=DemoHelper.getInstance().getUserInfo(toChatUsername)
        message.setAttribute(Constans.HuanXinExtAttribute_NickName, userInfo.nickname)
        message.setAttribute(Constans.HuanXinExtAttribute_HeardImage, userInfo.avatar)
        message.setAttribute("HuanXinExt_ShareMessageTypeKey",3)
        val desc=mDataBinding.clRpDesc.text.toString()
        // Mirrors the ristcontrol value used for the order: "0" for modes 0 and 1, "1" for mode 2.
        var redisGroup= "0"
        if(mType==0||mType==1){
            redisGroup="0"
        }else{
            redisGroup="1"
        }
        // Uses the same default greeting as sendRedPackage, so the message and the order show the
        // same text when the field is empty.
        val mdesc=if(desc.isNullOrEmpty()) "恭喜发财，大吉大利" else desc
        val redPackageBean= RedPackageBean(mCashBonusOrderId,"0",mdesc,redisGroup,
            Utils.getUserId().toString() ,Utils.getUserName(),Utils.getUserHeader())
        message.setAttribute("HuanXinExt_ShareMessageData",Gson().toJson(redPackageBean))

        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message)
        // The toast appears as soon as the message is handed to the chat manager; no delivery
        // result is awaited.
        ToastUtil.showToastShort("消息发送成功!")
    }
    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        showToolBarDiv(false)
        mBaseToolbarTitle?.text="发红包"
        // The `!!` throws if the intent has no "toChatUsername" extra.
        toChatUsername = intent.getStringExtra("toChatUsername")!!
        mType=intent.getIntExtra("type",0)
        if(mType!=0){
            loadGroupData()
        }
        // Limits the amount to two decimal places, so multiplying by 100 later gives whole cents.
        mDataBinding.etTotalMoney.filters= arrayOf( MoneyValueFilter().setDigits(2))
        initView()
        initEvent()
    }
    private fun loadGroupData(){
        mViewModel.getGroupInfo(toChatUsername).observe(
            this,
            Observer<GroupInfoBean.Data> { groupInfo->
               mDataBinding.txtQunCount.text="本群共"+groupInfo.total+"人"
            })
    }
  private  fun initEvent(){
      // Caps the count at 100: typing "150" is rewritten to "100". The rewrite fires this watcher
      // again, but 100 is not above 100, so it stops there.
      mDataBinding.etCountNum.addTextChangedListener(object: SimpleTextWatcher() {
          override fun afterTextChanged(s: Editable?) {
              if (s != null) {
                  if(s.isNotEmpty()&&s.toString().toFloat()>100){
                      mDataBinding.etCountNum.setTextString("100")
                      ToastUtils.showShort("最多可以发100个红包!")
                  }
              }
          }
      })
      // Same capping for the amount: "450" becomes "400".
      mDataBinding.etTotalMoney.addTextChangedListener(object: SimpleTextWatcher() {
          override fun afterTextChanged(s: Editable?) {
              if (s != null) {
                  if(s.isNotEmpty()&&s.toString().toFloat()>400){
                      mDataBinding.etTotalMoney.setTextString("400")
                      ToastUtils.showShort("红包最多可以发400元!")
                  }
              }
          }
      })
      // Switches only between modes 1 and 2 and redraws the view; in mode 0 the control is hidden
      // and a click changes nothing.
      mDataBinding.txtRpType.setOnClickListener(object: View.OnClickListener{
          override fun onClick(v: View?) {
                if(mType==2){
                    mType=1
                    initView()
                }else if(mType==1){
                    mType=2
                    initView()
                }
          }
      })
      mDataBinding.sbSendPr.setOnClickListener(object: View.OnClickListener{
          override fun onClick(v: View?) {
             sendRedPackage()
          }
      })

  }
    /**
     * Validates the inputs and builds the order. Its reply code chooses between paying (0),
     * hitting the daily limit (1) and binding the account (2).
     */
    fun sendRedPackage() {
        val totalCount=mDataBinding.etTotalMoney.text.toString()
        var countNum=mDataBinding.etCountNum.text.toString()
        var desc=mDataBinding.clRpDesc.text.toString()
        if(totalCount.isNullOrEmpty()){
            ToastUtils.showShort("请填写红包金额!")
            return
        }
        if(desc.isNullOrEmpty()){
            desc="恭喜发财，大吉大利"
        }
        // In one-to-one chat the count field is hidden, so the count is always 1.
        if(mType==0){
            countNum="1"
        }else if(countNum.isNullOrEmpty()){
            ToastUtils.showShort("请输入红包的个数!")
            return
        }
        val ristcontrol=if(mType==0||mType==1) 0 else 1
        // If the count is not an integer, nothing happens and no message is shown.
        if (countNum.isInt()) {
            // Converts yuan to cents with rounding: "12.34" becomes 1234, so a float product such
            // as 1233.9999 is not cut down to 1233.
            val money = Math.round(totalCount.toFloat()*100)
            val count = countNum.toInt()
            val bean= OrderRequestBean(money,desc,count,ristcontrol)
            mViewModel.cashBonusOrder(bean).observe(this, Observer<OrderResponseBean?> {
                // null: the order request failed (network or server error).
                when(it?.code){
                    null->{
                        ToastUtils.showShort("红包发送失败,请稍后再试!")
                    }
                    0->{
                        mCashBonusOrderId=it!!.cashBonusOrderId
                        PayUtils.openAlipay(this,it.sign,mHandler)
                    }
                    1->{
                        // Code 1 means the daily amount limit has been reached; no order id is
                        // stored.
                        ToastUtils.showShort("您已超过当日红包额度上限（20000元）,请改天再试!")
                    }
                    2->{
                        // Code 2 means no Alipay account is bound; the confirm dialog starts the
                        // binding only if the user accepts.
                        XPopup.Builder(this@SendRPActivity)
                            .asConfirm("提示", "您暂未绑定支付支付宝,现在是否绑定?"
                            ) {
                                mViewModel.getUserAuthSign().observe(this, Observer<OrderResponseBean> {
                                    // 支付宝授权在子线程中进行，结果交给mHandler处理
                                    val runnable = Runnable {
                                        val authTask = AuthTask(this)
                                        // authV2 blocks until the authorization finishes and
                                        // returns a result map, which is wrapped for the
                                        // SDK_AUTH_FLAG branch.
                                        val authInfo: Map<String,String> =authTask.authV2(it.sign,true)
                                        val msg = Message()
                                        msg.what = SDK_AUTH_FLAG
                                        msg.obj = authInfo
                                        mHandler.sendMessage(msg)
                                    }
                                    val authThread = Thread(runnable)
                                    authThread.start()
                                })
                            }.show()

                    }
                }
            })

        }

  }
    /**
     * Sets which parts of the view are visible, and the wording of the switch text, for the
     * current mType; it is called again after each switch.
     */
    private  fun initView(){
      if(mType==0){
          mDataBinding.sbPin.visibility=View.GONE
          mDataBinding.txtRpType.visibility=View.GONE
          mDataBinding.clRpCount.visibility=View.GONE
          mDataBinding.txtQunCount.visibility=View.GONE
      }else when(mType){
          1->{
              mDataBinding.sbPin.visibility=View.GONE
              mDataBinding.txtRpType.text="当前为普通红包，改为拼手气红包"
              // Colours the last five characters, which name the packet type the user can switch
              // to.
              TextViewUtil.setPartialColor(mDataBinding.txtRpType,mDataBinding.txtRpType.length()-5,mDataBinding.txtRpType.length(),R.color.redF74545)
          }
          2->{
              mDataBinding.sbPin.visibility=View.VISIBLE
              mDataBinding.txtRpType.text="当前为拼手气红包，改为普通红包"
              // Colours the last four characters, which name the type the user can switch back to.
              TextViewUtil.setPartialColor(mDataBinding.txtRpType,mDataBinding.txtRpType.length()-4,mDataBinding.txtRpType.length(),R.color.redF74545)
          }
      }
  }

    /**
     * Left empty because each request registers its own observer where it is made.
     */
    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_send_rp
    }
}
