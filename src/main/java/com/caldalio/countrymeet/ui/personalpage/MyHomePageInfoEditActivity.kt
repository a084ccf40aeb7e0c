/*
 * Shows a profile editing screen filled from a UserInfoBean passed in the launching Intent, and
 * saves the edited fields back through AreaPresenter. Nickname, phone, signature, job and tag
 * changes happen in child activities whose results are written into the matching TextViews.
 * Birthday, sex and hometown are picked in place through a time picker, ChangeSexDialog and
 * PickerView. On save, the request is built from the current view texts. If a new photo was
 * picked, the code first gets OSS access, then uploads the image, and only then sends the update
 * with the uploaded image's address as header.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.GetBucketACLResult
import com.base.core.common.EventBusUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.alioss.IGetAccessPermission
import com.caldalio.countrymeet.alioss.IUpload
import com.caldalio.countrymeet.common.HomeTownChangeEvent
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.isInt
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.message.AllHobitLabelActivity
import com.caldalio.countrymeet.widget.PickerView
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.model.InputUserRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.AreaContract
import com.cyrotor.kdd.presenter.AreaPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.ChangeSexDialog
import com.cyrotor.kdd.ui.widget.IChangeSex
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.ui.dialog.MessageButtonDialog
import com.dralenix.township.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_my_info_edit.*

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as the view for AreaPresenter and as the callback target for the sex dialog, the region
 * picker and both AliOssUtils steps, so most results come back here through the override methods.
 */
class MyHomePageInfoEditActivity : BaseActivity(), View.OnClickListener,
    IPickerViewSelected, AreaContract.View, IChangeSex, IGetAccessPermission, IUpload {
    /**
     * Assigned just before each presenter.updateInfoOfUser call, so the updateInfoOfUser callback
     * can read the values that were sent.
     */
    lateinit var userRequestBean: InputUserRequestBean
    override fun sendLocation(bean: ResponseBean?) {}
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_info_edit
    }
    override fun initView() {}
    lateinit var userinfo: UserInfoBean
    lateinit var presenter: AreaPresenter
    /**
     * Becomes true only in onActivityResult after a child screen or the photo picker returns
     * RESULT_OK; the back button reads it to decide whether to ask before leaving.
     */
    private var isEdit = false

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * RC_CHOOSE_PHOTO is used for the gallery picker.
     */
    companion object {
        const val RESULT_NICKNAME = 1//修改昵称
        const val RESULT_PHONENO = 2//修改手机号
        const val RESULT_SIGN = 3//签名
        const val RESULT_JOB = 4
        const val RC_CHOOSE_PHOTO = 5
        const val RESULT_CHANNEL = 6
    }
    /**
     * Holds the image produced by Utils.compressMatrix after a gallery pick; a non-null value
     * sends the save click down the OSS upload path instead of updating directly.
     */
    var bitmap: Bitmap? = null
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarDark()
        // The launching Intent must carry a UserInfoBean under "userinfodata"; every initial field
        // and the save request read from it.
        userinfo = intent.extras.getSerializable("userinfodata") as UserInfoBean
        presenter = AreaPresenter(this)
        user_name.text = userinfo.data.nickname
        user_edit_icon_fl.setOnClickListener(this)
        user_name.setOnClickListener(this)
        ll_name.setOnClickListener(this)
        ll_sign.setOnClickListener(this)
        back.setOnClickListener(this)

        // When userinfo.data.hometown passes isInt(), the label is rebuilt from the cached region
        // tree by matching hometownId; otherwise the stored hometown text is shown as it is.
        if (!TextUtils.isEmpty(userinfo.data.hometownId)){
            if (userinfo.data.hometown.isInt()){
                //城市支持
                if (Config.administrativeRegionTreeBean.data != null) {
                    // The labelled run lets return@loop leave all three nested forEach calls at
                    // the first county whose administrativeRegionId matches, giving
                    // "province-city-county"; with no match the label stays unchanged.
                    run loop@{
                        Config.administrativeRegionTreeBean.data.forEach { city ->
                            city.cityList.forEach {
                                it.countryList.forEach { country ->
                                    if (country.administrativeRegionId == userinfo.data.hometownId) {
                                        user_home.text = city.name + "-" + it.name + "-" + country.name
                                        return@loop
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                //非城市id
                user_home.text = userinfo.data.hometown
            }
        }

        //时间
        userinfo?.apply {
            data?.apply {
                birthday?.apply {
                    // A birthday containing "-" is taken as already formatted, such as
                    // "1990-03-05"; any other value is parsed as a Long and passed to
                    // TimeUtils.timeStamp2Birth.
                    if (birthday.contains("-")){
                        user_birthday.text = birthday
                    }else{
                        user_birthday.text = TimeUtils.timeStamp2Birth(birthday.toLong())
                    }
                }
            }
        }

        user_birthday.setOnClickListener(this)
        ll_birth.setOnClickListener(this)
        job.text = userinfo.data.profession
        job.setOnClickListener(this)
        ll_job.setOnClickListener(this)
        phone.text = userinfo.data.phoneNo
        phone.setOnClickListener(this)
        ll_phone.setOnClickListener(this)
        user_home.setOnClickListener(this)
        ll_hometown.setOnClickListener(this)
        // Sex code 0 is shown as "男" and every other code as "女"; the save step maps the text
        // back, so only the exact text "男" yields 0.
        if (userinfo.data.sex == 0){
            user_sex.text = "男"
        }else{
            user_sex.text = "女"
        }

        user_sex.setOnClickListener(this)
        ll_sex.setOnClickListener(this)

        GlideImageLoader().displayImageNormal(this, userinfo.data.header, user_edit_icon)
        //填充背景图片
        GlideImageLoader().displayImageNormal(this, userinfo.data.cover, background)

        channel.text = userinfo.data.informationTagsDesc
        channel.setOnClickListener(this)
        ll_channel.setOnClickListener(this)
        complete_save.setOnClickListener(this)
        personal_sign.setOnClickListener(this)
        background.setOnClickListener(this)
        personal_sign.text = userinfo.data.individualitySignature

        // pvTime is lateinit, so the picker must be built here before a birthday click calls
        // pvTime.show().
        initTimePicker()
    }
    lateinit var pvTime: TimePickerView




    /**
     * Builds a year-month-day picker limited to the span from 100 years ago up to the current
     * moment, shown as a bottom dialog with a slide animation and a light dim of 0.1.
     */
    private fun initTimePicker(){//Dialog 模式下，在底部弹出
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -100)
        val endDate = Calendar.getInstance()
        // The chosen date goes straight into the birthday label through getTime; the picker keeps
        // no other state, and this path does not set isEdit.
        pvTime = TimePickerBuilder(this, OnTimeSelectListener{ date, v ->//选中事件回调
            Log.i("pvTime", "onTimeSelect")
            user_birthday.text = getTime(date)
        })
            .setTimeSelectChangeListener {
                Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true) //默认设置false 内部实现将DecorView 作为它的父控件
            .setRangDate(startDate, endDate)
            .addOnCancelClickListener {
                Log.i("pvTime", "onCancelClickListener") }
            .build()

        // The container gets full width and bottom gravity with zero side margins, so the dialog
        // content sits along the bottom edge of the screen.
        pvTime.dialog?.let { dialog ->
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            dialog.window?.apply {
                setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                setDimAmount(0.1f)
            }
        }
    }

    /**
     * Formats with the device's default locale as yyyy-MM-dd; for example, 5 March 1990 becomes
     * "1990-03-05", the same form the birthday check above treats as already formatted.
     */
    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * Any request returning RESULT_OK updates its label from the extra named for that screen and
     * then marks the page edited; cancelled results change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && resultCode != 0) {
            when (requestCode) {
                RESULT_NICKNAME -> {
                    Log.e("TAG", "NICKNAME" + data!!.getStringExtra("nickname"))
                    user_name.text = data.getStringExtra("nickname")
                }
                RESULT_PHONENO -> {
                    phone.text = data!!.getStringExtra("phoneno")
                }
                RESULT_SIGN -> {
                    personal_sign.text = data!!.getStringExtra("sign")
                }
                RESULT_JOB -> {
                    job.text = data!!.getStringExtra("job")
                }
                RESULT_CHANNEL -> {
                    channel.text = data!!.getStringExtra("tagsdesc")
                }
                // The picker's Uri is decoded through the content resolver; an IOException returns
                // early, so neither the image nor isEdit changes.
                RC_CHOOSE_PHOTO -> {
                    Log.e("TAG", "IMAGE_SELECT")
                    val cr = contentResolver
                    // Assumes the picker returned a content Uri. If decoding throws IOException,
                    // the picked image is ignored.
                    val photoUri = data!!.data
                    var photo: Bitmap? = null
                    try {
                        photo = MediaStore.Images.Media.getBitmap(cr, photoUri)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return
                    }
                    Log.e("TAG", "photo" + photo!!.byteCount)
                    // The compressed result is stored and shown as both avatar and background
                    // before the decoded bitmap is recycled; the stored field is what later gets
                    // uploaded.
                    this.bitmap = Utils.compressMatrix(photo)
                    user_edit_icon.setImageBitmap(this.bitmap)
                    background.setImageBitmap(this.bitmap)
                    photo.recycle()

                }
                RESULT_CHANNEL -> {
                    Log.e("TAG", "tags" + data!!.getStringExtra("tagsid"))
                }
            }
            isEdit = true
        }
    }

    /**
     * Dispatches each row and its value view to the same action: child screens use
     * startActivityForResult with the constants above, while sex, birthday and hometown open
     * in-place pickers.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.user_edit_icon_fl -> {
                //选择相册
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, RC_CHOOSE_PHOTO)
            }
            R.id.back->{
                // Unsaved child-screen or photo changes trigger a confirm dialog; confirming calls
                // goBackBySlowly, dismissing keeps the user here, and with no edits the screen
                // finishes at once.
                if (isEdit){

                    MessageButtonDialog(this, "温馨提示", "是否要放弃修改?", false, object : MessageButtonDialog.MyDialogOnClick {
                        override fun btnOk(dialog: Dialog) {
                            goBackBySlowly()
                        }
                        override fun btnNo(dialog: Dialog) {
                        }
                    }).show()
                }else{
                    finish()
                }
            }
            R.id.ll_sex, R.id.user_sex -> {
                //更换性别
                ChangeSexDialog(this).show(supportFragmentManager, "dialog")
            }
            R.id.ll_name, R.id.user_name -> {
                //更换昵称
                startActivityForResult(
                    Intent(this, ChangeNickNameActivity::class.java).putExtra("nickName", userinfo.data.nickname),
                    RESULT_NICKNAME
                )

            }
            R.id.user_birthday, R.id.ll_birth -> {
                pvTime.show()
            }
            R.id.user_home, R.id.ll_hometown -> {
                //选择家乡
                if (Config.administrativeRegionTreeBean != null) {
                    PickerView(
                        this,
                        Config.administrativeRegionTreeBean!!,
                        this
                    ).showPickerView()


                }
            }
            R.id.phone, R.id.ll_phone -> {
                //修改手机号
                startActivityForResult(
                    Intent(this, PhoneBoundActivity::class.java).putExtra("dynamicobject", userinfo as Serializable),
                    RESULT_PHONENO
                )
            }
            R.id.personal_sign, R.id.ll_sign -> {
                //个人签名
                startActivityForResult(
                    Intent(this, ChangeSignActivity::class.java).putExtra("sign", userinfo.data.individualitySignature),
                    RESULT_SIGN
                )
            }
            R.id.job, R.id.ll_job -> {
                //更改职业
                startActivityForResult(
                    Intent(this, ChangeJobActivity::class.java).putExtra("job", userinfo.data.profession),
                    RESULT_JOB
                )
            }
            R.id.channel, R.id.ll_channel -> {
                //选择频道
                val bundle = Bundle()
                bundle.putInt("type", Config.LABEL_TYPE_UPDATE_USER)
                startActivityForResult(
                    Intent(this, AllHobitLabelActivity::class.java).putExtras(bundle),
                    RESULT_CHANNEL
                )
            }
            R.id.complete_save -> {
                //保存
                if (bitmap != null) {
                    AliOssUtils().getAccessPermission(this)
                } else {
                    userRequestBean = InputUserRequestBean(
                        birthday = user_birthday.text.toString(),
                        header = userinfo.data.header,
                        hometown = user_home.text.toString(),
                        nickname = user_name.text.toString(),
                        profession = job.text.toString(),
                        sex = if (user_sex.text.toString() == "男") 0 else 1,
                        individualitySignature = personal_sign.text.toString(),
                        hometownId = userinfo.data.hometownId
                    )
                    presenter.updateInfoOfUser(userRequestBean)
                }
            }
        }
    }

    /**
     * Code 0 means success: the sent request is returned to the caller under "dynamicobject", the
     * hometown, header and nickname are cached through Utils, a HomeTownChangeEvent is posted and
     * the screen closes.
     */
    override fun updateInfoOfUser(bean: ResponseBean?) {
        //修改用户信息
        bean!!.run {
            if (code == 0){
                ToastUtil.showToastShort("保存成功!")
                val intent = Intent()
                val bundle = Bundle()
                // userRequestBean is always assigned before updateInfoOfUser is requested, in both
                // save paths, so it holds the values just sent.
                bundle.putSerializable("dynamicobject", userRequestBean as Serializable)
                intent.putExtras(bundle)
                //缓存用户的位置
                Utils.setUserHomeTownLoc(userRequestBean.hometown)
                setResult(RESULT_OK, intent)
                Utils.setUserHeadr(userRequestBean.header)
                Utils.setUserName(userRequestBean.nickname)
                EventBusUtil.sendEvent(HomeTownChangeEvent())
                finish()

            }else if (bean.code == -2) {
                //-2 不提示
            } else {
                // Every other code leaves the screen open and shows the server's message.
                ToastUtil.showToastShort(bean.message)
            }
        }


    }

    override fun setmPresenter(mPresenter: AreaContract.Presenter?) {
    }
    override fun onClickTitleBack() {}

    /**
     * Stores the dialog's text as given; the sex code is derived from this text only when saving.
     */
    override fun onChangeSex(sex: String?) {
        user_sex.text = sex
    }

    /**
     * Caches the received tree in Config for later clicks and shows the hometown picker right
     * away.
     */
    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {
        Config.administrativeRegionTreeBean = bean

        val country = AdministrativeRegionTreeBean.CountryList()
        country.name = ""
        val countryList = ArrayList<AdministrativeRegionTreeBean.CountryList>()
        countryList.add(0, country)
        val city = AdministrativeRegionTreeBean.CityList()
        city.countryList = countryList
        val cityList = ArrayList<AdministrativeRegionTreeBean.CityList>()
        cityList.add(0, city)
        // The entry at index 34 of data gets one city holding one county with an empty name, in
        // place of its own city list; this assumes data has at least 35 entries.
        Config.administrativeRegionTreeBean.data[34].cityList = cityList
        PickerView(
            this@MyHomePageInfoEditActivity,
            Config.administrativeRegionTreeBean,
            this@MyHomePageInfoEditActivity
        ).showPickerView()

    }

    /**
     * Always reports the view as active.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * The label joins the three selected names, for example "A-B-C"; the three indices then locate
     * the county in the cached tree, and its non-null administrativeRegionId replaces
     * userinfo.data.hometownId for the next save.
     */
    override fun onSelected(cityCountryRequestBean: CityCountryRequestBean?) {
        cityCountryRequestBean?.run {
            user_home.text = province + "-" + prefectureLevel + "-" + countyLevel
            val administrativeRegionTreeBean = Config.administrativeRegionTreeBean

            administrativeRegionTreeBean?.run {
                administrativeRegionTreeBean?.data?.let { city ->

                    city[cityCountryRequestBean.firstIndex].cityList[cityCountryRequestBean.secondIndex].countryList[cityCountryRequestBean.thridIndex].administrativeRegionId?.let {
                        userinfo.data.hometownId = it
                    }

                }
            }

        }
    }

    /**
     * The last step of the photo save: it runs on the UI thread because it reads view texts and
     * starts the presenter call. The header is built from the fixed upload prefix and the
     * imagename chosen in onGetAccessSucces.
     */
    override fun onUploadSucces() {
        Log.i("TAG", "==onUploadSucces==")
        runOnUiThread {
            userRequestBean = InputUserRequestBean(
                birthday = user_birthday.text.toString(),
                header = "https://oss-bucket.example/" + imagename,
                hometown = user_home.text.toString(),
                nickname = user_name.text.toString(),
                profession = job.text.toString(),
                sex = if (user_sex.text.toString() == "男") 0 else 1,
                individualitySignature = personal_sign.text.toString(),
                hometownId = userinfo.data.hometownId
            )
            presenter.updateInfoOfUser(userRequestBean)
        }


    }

    override fun onUploadfailed() {

    }
    /**
     * Set in onGetAccessSucces and read in onUploadSucces, so the access step must finish before
     * the upload callback builds the header.
     */
    var imagename = ""

    /**
     * The name combines "lg-", the current millis and Utils.createImageNameRandom(); it is then
     * handed with the image bytes to AliOssUtils.upload, which reports back through onUploadSucces
     * or onUploadfailed.
     */
    override fun onGetAccessSucces(result: GetBucketACLResult?) {
        Log.i("TAG", "==onGetAccessSucces==")
        //上传到阿里云OSS
        imagename = "lg-" + System.currentTimeMillis() + "-" + Utils.createImageNameRandom() + ".png"
        val bos = ByteArrayOutputStream()
        // Encodes the stored bitmap as JPEG at quality 100 into memory, so the upload gets a byte
        // array rather than a file.
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        AliOssUtils.upload(
            imagename,
            bos.toByteArray(),
            this@MyHomePageInfoEditActivity
        )
    }

    override fun onGetAccessFailed(exception: ServiceException?) {

    }

}
