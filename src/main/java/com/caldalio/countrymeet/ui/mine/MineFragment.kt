/*
 * Shows the signed-in user's own profile (name, avatar, cover, follow, fan and circle counts, sex
 * icon) and routes taps on its rows to other screens. onViewCreated fills name and avatar from
 * locally stored values and wires click listeners. onResume asks UserInfoPresenter for fresh data,
 * which comes back in getInfoOfUser and is also kept in Config.userInfoBean for screens opened
 * from here. Taps start activities, the QR scanner or the cover picker. onActivityResult turns
 * scanned text into a profile, group or web page, and compresses, shows and uploads a picked cover
 * before handing its URL to the presenter; mCanLoadData links that cover flow to onResume.
 */
package com.caldalio.countrymeet.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.base.core.common.RxSchedulers
import com.base.core.tools.DisplayUtils
import com.bumptech.glide.Glide
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.common.ServiceCompanyBean
import com.caldalio.countrymeet.extension.isHttpUrl
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.chat.GroupDetailsActivity
import com.caldalio.countrymeet.ui.message.UserChatManagerActivity
import com.caldalio.countrymeet.ui.personalpage.MyHomePageInfoEditActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.qrcode.CaptureActivity
import com.caldalio.countrymeet.ui.qrcode.QRCodeActivity
import com.caldalio.countrymeet.ui.release.NewGlideEngine
import com.caldalio.countrymeet.ui.setting.UserSettingActivity
import com.caldalio.countrymeet.ui.socialcircle.MySocialCircleActivity
import com.caldalio.countrymeet.web.WebActivity
import com.cyrotor.kdd.application.MyApplication
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.ModifyPhoneNoBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.UserInfoContract
import com.cyrotor.kdd.presenter.UserInfoPresenter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.ui.widget.ICallBakBitmap
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.XPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.dralenix.township.ui.widget.CircleImageView
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant
import com.dralenix.township.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.io.File

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MineFragment : BaseFragmentNew(), View.OnClickListener, UserInfoContract.View, ICallBakBitmap {
    companion object {
        private val TAG = MineFragment::class.java.simpleName
        const val SettingCode = 1
    }

    /**
     * Created in onMyCreateView, so it must exist before onResume, onHiddenChanged or onClick use
     * it.
     */
    lateinit var userInfoPresenter: UserInfoPresenter
    /**
     * Cleared while a picked cover is being handled so that onResume skips its profile fetch; set
     * back in the compression success callback.
     */
    var mCanLoadData = true
    /**
     * Stays null until the first non-null getInfoOfUser result; the edit-profile row passes it on
     * as it is, even when it is still null.
     */
    var mUserInfoBean: UserInfoBean? = null
    /**
     * Request code for the scanner started in doOpenCamera and matched in onActivityResult.
     */
    private val REQUEST_QRCODE = 11
    /**
     * Request code for the Matisse cover picker started from the background popup.
     */
    private val REQUEST_COVER = 1

    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        userInfoPresenter = UserInfoPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_mine
    }

    @SuppressLint("SetTextI18n")
    override fun getInfoOfUser(bean: UserInfoBean?) {
        // A null result is ignored, so whatever was shown before stays on screen.
        if (bean != null) {
            // Stored globally as well because the settings and QR-code rows read
            // Config.userInfoBean rather than mUserInfoBean.
            Config.userInfoBean = bean
            mUserInfoBean = bean
            requireView().findViewById<TextView>(R.id.username_tv)?.text = bean.data.nickname
            GlideImageLoader().displayImageNormal(getContext(), bean.data.header, requireView().findViewById(R.id.user_header_image))
            val imageView: ImageView = requireView().findViewById(R.id.background)
            GlideImageLoader.displayImage(bean.data.cover, imageView)
            requireView().findViewById<TextView>(R.id.mine_follow_number).text = bean.data.attentionNum.toString()
            requireView().findViewById<TextView>(R.id.mine_fans_number).text = bean.data.fansNum.toString()
            requireView().findViewById<TextView>(R.id.mine_circle_number).text = bean.data.circleNum.toString()

            // Only 0 picks the first icon; every other value, including unexpected ones, gets the
            // second.
            if (bean.data.sex == 0) {
                requireView().findViewById<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.sex_nan)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.sex_nv_v3)
            }
        }
    }

    override fun getUserInfoByUserId(bean: UserInfoBean?) {

    }

    override fun getTagsOfUser(bean: TagsForUserBean?) {

    }

    override fun updateTagsoOfUser(bean: ResponseBean?) {

    }

    override fun attention(bean: ResponseBean?) {

    }

    override fun leaveMessage(response: ResponseBean?) {

    }

    override fun getTagsForUser(bean: TagsForUserBean?) {

    }

    override fun addDynamicOfUser(bean: ResponseBean?) {

    }

    override fun getCollections(bean: RecommendVideoBean?) {

    }

    override fun getBrowsingHistorys(bean: RecommendVideoBean?) {

    }

    override fun getGiveLikes(bean: RecommendVideoBean?) {

    }

    override fun initView() {

    }

    override fun isHaveAgent(isHaveAgent: Int) {

    }

    override fun modifyPhoneNo(bean: ModifyPhoneNoBean?) {

    }

    override fun setmPresenter(mPresenter: UserInfoContract.Presenter?) {

    }

    override fun isActive(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows cached name and avatar right away, but only when logged in and both values are
        // non-empty; otherwise the layout defaults remain until the presenter answers.
        if (Utils.isLogin() && !TextUtils.isEmpty(Utils.getUserName()) && !TextUtils.isEmpty(Utils.getUserHeader())) {
            requireView().findViewById<TextView>(R.id.username_tv).text = Utils.getUserName()
            GlideImageLoader().displayImageNormal(context, Utils.getUserHeader(), requireView().findViewById(R.id.user_header_image))
        }
        // Top padding equal to the status bar height keeps the scan row's content below the status
        // bar.
        requireView().findViewById<RelativeLayout>(R.id.re_sao_sao).setPadding(0, DisplayUtils.getStatusBarHeight(activity), 0, 0)
        // Every view below routes to onClick; personal_page gets its listener separately in
        // onActivityCreated.
        requireView().findViewById<RelativeLayout>(R.id.re_help).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_er_code).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_sao_sao).setOnClickListener(this)
        requireView().findViewById<CircleImageView>(R.id.user_header_image).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.username_tv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_circle).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll2).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll4).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_groups).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_set).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_collect).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_zan).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.into_home_icon).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_mail_list).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_service).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.background).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_change_data).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_reference).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_my_video).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // When returning from the cover picker, onActivityResult runs before onResume and has
        // already cleared the flag, so this refresh is skipped.
        if (mCanLoadData) {
            onHiddenChanged(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The profile request goes out only when the argument is true, the app reports a
        // connection and the user is logged in; onResume always passes true.
        if (hidden && MyApplication.isConnected && Utils.isLogin()) {
            userInfoPresenter.getInfoOfUser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Scanner result: only OK results with data are read; a cover result never enters here
        // because its request code differs.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_QRCODE && data != null) {
            val resultString = data.getStringExtra(Constant.SCAN_RESULT)
            // Null or empty scan text shows a toast and returns, which also skips the cover check
            // below.
            if (resultString.isNullOrEmpty()) {
                ToastUtil.showToastShort("二维码错误!")
                return
            }
            // Text holding the user-share prefix is stripped of it, leaving the id; for example
            // the prefix followed by 123 leaves "123", which is numeric and is passed as Int 123
            // under "userId". A non-numeric remainder is dropped without a message.
            if (resultString.contains("https://share.qrshare.example/#/download?userId=")) {
                val userID = resultString.replace("https://share.qrshare.example/#/download?userId=", "")
                if (Utils.isNumeric(userID)) {
                    val intent = Intent(context, UserHomePageActivity::class.java).apply {
                        putExtra("userId", userID.toInt())
                    }
                    startActivity(intent)
                }
            } else if (resultString.contains("https://share.qrshare.example/#/download?groupsId=")) {
                val groupId = resultString.replace("https://share.qrshare.example/#/download?groupsId=", "")
                if (Utils.isNumeric(groupId)) {
                    val intent = Intent(context, GroupDetailsActivity::class.java).apply {
                        putExtra("dynamicobject", groupId)
                    }
                    startActivity(intent)
                }
            } else if (resultString.isHttpUrl()) {
                val intent = Intent(context, WebActivity::class.java).apply {
                    putExtra(Constans.KEY_DATA, resultString)
                }
                startActivity(intent)
            } else {
                ToastUtil.showToastShort("非看逗逗二维码")
            }
        }
        // Checked separately from the scan branch above; only the first picked path is used,
        // matching maxSelectable(1).
        if (requestCode == REQUEST_COVER && resultCode == Activity.RESULT_OK) {
            mCanLoadData = false
            val pathList = Matisse.obtainPathResult(data)
            if (pathList.isNotEmpty()) {
                // Luban compresses the image, leaving files below the ignoreBy size of 100
                // untouched, and reports through the listener.
                Luban.with(getContext())
                        .load(pathList[0])
                        .ignoreBy(100)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {

                            }

                            override fun onSuccess(file: File) {
                                // The local file is shown as the cover at once, before the upload
                                // has finished.
                                Glide.with(context).load(file).into(requireView().findViewById<View>(R.id.background) as ImageView)
                                // The upload runs on an io thread (io_main), and only after
                                // putObject returns is the public URL, built from the same
                                // generated object name, emitted; the subscriber on the main
                                // thread then hands it to modifyCover, and any failure is only
                                // logged.
                                Observable.create(ObservableOnSubscribe<String> { emitter ->
                                    val imageNameRandom = "lg-${System.currentTimeMillis()}-" + Utils.createImageNameRandom() + ".png"
                                    AliOssUtils.oss.putObject(AliOssUtils.getPutObjectRequest(imageNameRandom, file.path))
                                    emitter.onNext("https://media-oss.storage.example/$imageNameRandom")
                                }).compose(RxSchedulers.io_main())
                                        .subscribe({ t ->
                                            userInfoPresenter.modifyCover(t)
                                        }, { e ->
                                            Log.e("MineFragment", "cover upload failed", e)
                                        })
                                // Set back as soon as the upload is scheduled, not when it
                                // finishes, so the next onResume may fetch the profile again.
                                mCanLoadData = true
                            }

                            // A compression failure is ignored and leaves mCanLoadData false, so
                            // onResume keeps skipping its refresh afterwards.
                            override fun onError(e: Throwable?) {
                            }
                        }).launch()
            }


        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here rather than in onViewCreated along with the other listeners; it ends up
        // in the same onClick branch as the avatar.
        requireView().findViewById<TextView>(R.id.personal_page).setOnClickListener(this)
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onClick(view: View) {
        Log.i("TAG", "==onClick==${view.id}")
        when (view.id) {
            // Avatar, personal page, home icon and name all open the user's own home page with the
            // id from Utils.getUserId().
            R.id.user_header_image, R.id.personal_page, R.id.into_home_icon, R.id.username_tv -> context.startActivity(Intent(activity, UserHomePageActivity::class.java).putExtra("userId", Utils.getUserId()))
            R.id.ll_circle -> startActivity(Intent(activity, MySocialCircleActivity::class.java))
            // Passes Config.userInfoBean, which is null if no profile has loaded yet.
            R.id.re_set -> context.startActivity(Intent(activity, UserSettingActivity::class.java).putExtras(Bundle().apply {
                putSerializable("dynamicobject", Config.userInfoBean)
            }))
            R.id.re_collect -> context.startActivity(Intent(activity, UserCollectHistoryLikeActivity::class.java).putExtra("type", "collect"))
            R.id.re_er_code -> context.startActivity(Intent(activity, QRCodeActivity::class.java).putExtra("dynamicobject", Config.userInfoBean))
            R.id.re_help -> context.startActivity(Intent(activity, HelpAndAdviceActivity::class.java).putExtra("type", 2))
            R.id.re_my_video -> {
                startActivity(Intent(getContext(), MyVideoActivity::class.java))
            }
            R.id.re_reference -> {
                startActivity(Intent(getContext(), RecommenderActivity::class.java))
            }
            R.id.re_sao_sao -> {
                // Request code 2 must match the check in onRequestPermissionsResult, which opens
                // the scanner once access is granted.
                if (!hasPermission(*Constant.HARDWEAR_CAMERA_PERMISSION)) {
                    requestPermission(2, *Constant.HARDWEAR_CAMERA_PERMISSION)
                } else {
                    doOpenCamera()
                }
            }
            R.id.re_service -> {//联系客服
                // The answer arrives asynchronously in setServiceData, which opens the chat.
                userInfoPresenter.getServiceCompany(Utils.getSelectRegionId())
            }
            // ll2, ll4 and iv_groups open the same screen and differ only in the "type" value: 2,
            // 3 and 4.
            R.id.ll4 -> {
                val bundle = Bundle()
                bundle.putInt("type", 3)
                context.startActivity(Intent(activity, UserChatManagerActivity::class.java).putExtras(bundle))
            }
            R.id.ll2 -> {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                context.startActivity(Intent(activity, UserChatManagerActivity::class.java).putExtras(bundle))
            }
            R.id.iv_groups -> {
                val bundle = Bundle()
                bundle.putInt("type", 4)
                context.startActivity(Intent(activity, UserChatManagerActivity::class.java).putExtras(bundle))
            }
            R.id.background -> {
                // Two-entry bottom list; only position 0 acts, and the second entry just closes
                // the popup.
                XPopup.Builder(getContext()).asBottomList("", arrayOf("更换背景", "取消")) { position, text ->
                    when (position) {
                        0 -> {

                            if (position == 0) {
                                // Single-image picker that can also take a photo, storing it
                                // through the fileprovider authority; the result returns with
                                // REQUEST_COVER.
                                Matisse.from(MineFragment@ this)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .maxSelectable(1)
                                        .capture(true)
                                        .showSingleMediaType(true)
                                        .captureStrategy(
                                                CaptureStrategy(true, "com.caldalio.countrymeet.fileprovider"))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(NewGlideEngine())
                                        .forResult(REQUEST_COVER)
                            }
                        }
                    }
                }.show()
            }
            R.id.re_change_data -> {//编辑资料
                val intent = Intent(getContext(), MyHomePageInfoEditActivity::class.java)
                // mUserInfoBean is passed as is, so it may be null before the first profile load.
                intent.putExtra("userinfodata", mUserInfoBean)
                startActivity(intent)
            }
            R.id.iv_mail_list -> startActivity(Intent(getContext(), InviteFriendsActivity::class.java))
        }
    }

    /**
     * Presenter callback for the customer-service row: opens a chat of type 1 carrying the user's
     * own avatar and name plus the service account's nickname, header and userId as a String.
     */
    override fun setServiceData(serviceData: ServiceCompanyBean) {
        val intent = Intent(getContext(), ChatActivity::class.java)
        intent.putExtra("chatType", 1)
        intent.putExtra(Constant.from_headportrait, Utils.getUserHeader())
        intent.putExtra(Constant.from_username, Utils.getUserName())
        intent.putExtra(Constans.HuanXinExtAttribute_NickName, serviceData.nickname)
        intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, serviceData.header)
        intent.putExtra("userId", serviceData.userId.toString())
        startActivity(intent)
    }

    override fun onImageViewClick(bitmap: Bitmap?) {

    }

    override fun addAdvertisingsOfSameCityUser(responseBean: ResponseBean?) {

    }

    /**
     * Reached from the scan row when the camera permission is held and from
     * onRequestPermissionsResult after it is granted; the scan text comes back to
     * onActivityResult.
     */
    fun doOpenCamera() {
        startActivityForResult(Intent(context, CaptureActivity::class.java), REQUEST_QRCODE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            // Only the first grant result is checked; an empty array counts as refused and shows
            // the toast.
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                doOpenCamera()
            } else {
                ToastUtil.showToastShort("拒绝权限,无法进行扫一扫！")
            }
        }

    }


}
