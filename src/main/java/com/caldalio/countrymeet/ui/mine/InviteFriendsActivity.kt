/*
 * Offers three ways to invite friends: sharing a download invitation to WeChat or QQ, or opening
 * the phone contact list. init sets up the toolbar and wires the three buttons to onClick. It also
 * places a SearchFriendGroupFragment, given a "type" argument of 5, into fl_content. Sharing goes
 * through the UMShareUtils field built with this activity. The contacts path asks for permissions
 * first and opens MailListActivity only after they are granted.
 */
package com.caldalio.countrymeet.ui.mine

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.base.core.base.BaseActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.message.SearchFriendGroupFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dralenix.township.utils.UMShareUtils

/**
 * 通讯录，邀请好友
 */
class InviteFriendsActivity :  BaseActivity() , View.OnClickListener , UMShareUtils.IOnShareListener {


    var mContentFragment: SearchFriendGroupFragment? = null
    val umShareUtils : UMShareUtils = UMShareUtils(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_friends
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        showToolBarDiv(false)
        mBaseToolbarTitle.text = "邀请好友"
        findViewById<TextView>(R.id.txt_wechat).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_qq).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_tongxunlu).setOnClickListener(this)

        // replace rather than add leaves a single fragment in fl_content even if init runs again.
        mContentFragment = SearchFriendGroupFragment()
        val bundle = Bundle()
        bundle.putInt("type", 5)
        mContentFragment?.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, mContentFragment!!)
        transaction.commit()


    }
    override fun onClick(view: View) {

        when(view.id){
            R.id.txt_wechat ->{
                // WeChat and QQ get the same title and text, which carries the download address;
                // only the SHARE_MEDIA target differs.
                umShareUtils.share(this,"来自好友邀请","请在浏览器中打开链接下载https://download.sample-app.example,快来和他互动吧！","http://download.sample-app.example","",SHARE_MEDIA.WEIXIN)
            }
            R.id.txt_qq ->{
                umShareUtils.share(this,"来自好友邀请","请在浏览器中打开链接下载https://download.sample-app.example,快来和他互动吧！","http://download.sample-app.example","",SHARE_MEDIA.QQ)

            }
            R.id.txt_tongxunlu ->{
                // RxPermissions emits true only when both the contacts and phone-state permissions
                // are granted. A single refusal emits false, which shows a toast instead of
                // opening the list. The subscription goes to mRxManager rather than being kept
                // here.
                mRxManager.add(RxPermissions(this).request(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_PHONE_STATE
                )
                    .subscribe { isContact ->
                        if (isContact) {
                            startActivity(Intent(this, MailListActivity::class.java))
                        }else{
                            showToast("请给与通讯录权限")
                        }
                    })
            }
        }
    }

    override fun onShareSuccess(isSuccess: Boolean) {
    }

    override fun onShareStar() {
    }

}
