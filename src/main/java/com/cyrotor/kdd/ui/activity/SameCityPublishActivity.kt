/*
 * Lets a user write a text post, attach images (up to nine per gallery pick) and an optional place
 * name, and submit it through UserInfoPresenter, either as a personal dynamic (type 0) or as a
 * same-city ad for a module (type 3). The confirm button accepts one tap every 5 s. Text-only
 * posts go straight to the presenter. When bitmaps or videos are present, it first asks
 * AliOssUtils for bucket access, uploads each bitmap in onGetAccessSucces, and sends the post from
 * onUploadSucces with the built URLs. Location flows from the position row through a permission
 * request and a Baidu LocationClient into the getLoaction(BDLocation) callback; isGetLoc and the
 * delete icon's visibility decide which location data the request carries. Presenter results
 * return through addDynamicOfUser and addAdvertisingsOfSameCityUser, which close the screen on
 * success.
 */
package com.cyrotor.kdd.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack
import cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil
import cn.finalteam.galleryfinal.model.PhotoInfo
import cn.finalteam.galleryfinal.permission.EasyPermissions

import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.GetBucketACLResult
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.alioss.IGetAccessPermission
import com.caldalio.countrymeet.alioss.IUpload
import com.caldalio.countrymeet.common.ServiceCompanyBean
import com.jakewharton.rxbinding2.view.RxView
import com.cyrotor.kdd.application.MyApplication
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean
import com.cyrotor.kdd.model.DynamicRequestBean
import com.cyrotor.kdd.model.ModifyPhoneNoBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.UserInfoContract
import com.cyrotor.kdd.presenter.UserInfoPresenter
import com.cyrotor.kdd.ui.adapter.GridViewBitmapAdapter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.IImageOrVideoSelected
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.api.GetBaiduLocationInfo
import com.dralenix.township.api.MyLocationListener
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface
import com.dralenix.township.ui.dialog.MessageButtonDialog
import com.dralenix.township.utils.PermissionPageUtils
import com.dralenix.township.utils.ToastUtil

import io.reactivex.functions.Consumer

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 同城发布
 */
class SameCityPublishActivity : BaseActivity(), UserInfoContract.View, EasyPermissions.PermissionCallbacks,
    IImageOrVideoSelected, UpImageDialogItemClickForImagesInterface, GetBaiduLocationInfo, IGetAccessPermission,
    IUpload {

    @BindView(R.id.back_icon)
    lateinit var back_icon: ImageView

    @BindView(R.id.dynamic_text)
    lateinit var dynamic_text: EditText

    @BindView(R.id.confirm_publish)
    lateinit var confirm_publish: ImageView

    @BindView(R.id.item_grid)
    lateinit var recycler: GridView

    /**
     * Chooses the request kind: 0 sends a DynamicRequestBean and 3 sends an
     * AddAdvertisingOfSameCityUserRequestBean. Any other value makes both the text-only path and
     * onUploadSucces send nothing.
     */
    var type: Int = 0
    /**
     * Module id from the "moudle_id" extra, sent only in the type 3 request; it is 0 when the
     * extra is absent.
     */
    var moudleid: Int = 0
    var moudleName: String = ""
    lateinit var bitmap: Bitmap
    lateinit var gvAdapter: GridViewBitmapAdapter
    /**
     * Compressed bitmaps in pick order. The same list instance is handed to gvAdapter, so
     * appending here and calling notifyDataSetChanged refreshes the grid; onGetAccessSucces
     * uploads every entry.
     */
    lateinit var lists_infos: MutableList<Bitmap>
    /**
     * Paths of picked videos, filled by onActivityResult; the confirm handler only checks its
     * size.
     */
    lateinit var list_videos: MutableList<String>
    /**
     * Full URLs of the uploaded images, rebuilt on every access success and joined by
     * getImagesPaths for the request.
     */
    lateinit var list_imagenames: MutableList<String>

    lateinit var presenter: UserInfoPresenter

    private var addrStr: String? = null
    private var longitude: String? = null
    private var latitude: String? = null
    private var adress: String? = null
    private var position: String? = null//当前位置
    /**
     * The position-row views are nullable fields looked up in createdViewByBase; the click and
     * location handlers use !! and depend on that lookup having run first.
     */
    internal var ll_get_position:LinearLayout?=null
    internal var img_position:ImageView?=null
    internal var img_delete_position:ImageView?=null
    internal var tv_position:TextView?=null
    /**
     * Always reports this view as active to the presenter contract.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun initView() {
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_same_city_publish
    }

    /**
     * Creates and starts the presenter first, then reads the extras and routes the click listeners
     * to this activity's onClick. It hands lists_infos to the grid adapter before any picker can
     * append to it.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        presenter = UserInfoPresenter(this)
        presenter.start()
        back_icon = findViewById(R.id.back_icon)
        dynamic_text = findViewById(R.id.dynamic_text)
        confirm_publish = findViewById(R.id.confirm_publish)
        recycler = findViewById(R.id.item_grid)
        // A missing extra gives type 0, so a caller that sets no type gets the personal dynamic
        // path.
        type = intent.getIntExtra("type", 0)
        moudleid = intent.getIntExtra("moudle_id", 0)
        // most callers pass no module name: the title then shows none
        moudleName = intent.getStringExtra("moudle_name") ?: ""

        ll_get_position = findViewById<LinearLayout>(R.id.ll_get_position)
        tv_position = findViewById<TextView>(R.id.tv_position)
        img_position=findViewById<ImageView>(R.id.img_position)
        img_delete_position=findViewById<ImageView>(R.id.img_delete_position)

        ll_get_position!!.setOnClickListener(this)
        img_delete_position!!.setOnClickListener(this)
        back_icon.setOnClickListener(this)
        dynamic_text.setOnClickListener(this)
        confirm_publish.setOnClickListener(this)

        lists_infos = ArrayList()
        list_videos = ArrayList<String>()
        list_imagenames = ArrayList<String>()
        gvAdapter = GridViewBitmapAdapter(this, lists_infos)
        recycler.setAdapter(gvAdapter)

        val txt_same_city_moudle = findViewById<TextView>(R.id.txt_same_city_moudle)
        // With an empty module name the label shows only the "#" sign.
        txt_same_city_moudle.setText("#" + moudleName)

        // Only one cell opens the gallery: position 0 while the adapter reports a single item,
        // otherwise the last position. Taps on any other cell do nothing.
        recycler.setOnItemClickListener { parent, view, position, id ->
            if (gvAdapter.getCount() == 1) {
                if (position == 0) {
                    // Videos are switched off before the gallery opens. The callback ignores the
                    // request code 1000, and each pick is capped at getImgMax() items, whose paths
                    // go to getImgPathFromDialog.
                    GalleryFinal.setGetVideos(false)
                    GalleryFinal.openGalleryMuti(1000, getImgMax(), object : GalleryFinal.OnHanlderResultCallback {
                        override fun onHanlderSuccess(reqeustCode: Int, resultList: List<PhotoInfo>) {
                            val list = ArrayList<String>()

                            for (photoInfo in resultList) {
                                list.add(photoInfo.photoPath)
                            }
                            this@SameCityPublishActivity.getImgPathFromDialog(list)
                        }

                        override fun onHanlderFailure(requestCode: Int, errorMsg: String) {
                            ToastUtil.showToastShort(errorMsg)
                        }
                    })
                }
            } else {
                if (position == gvAdapter.getCount() - 1) {
                    GalleryFinal.setGetVideos(false)
                    GalleryFinal.openGalleryMuti(1000, getImgMax(), object : GalleryFinal.OnHanlderResultCallback {
                        override fun onHanlderSuccess(reqeustCode: Int, resultList: List<PhotoInfo>) {
                            val list = ArrayList<String>()

                            for (photoInfo in resultList) {
                                list.add(photoInfo.photoPath)
                            }
                            this@SameCityPublishActivity.getImgPathFromDialog(list)
                        }

                        override fun onHanlderFailure(requestCode: Int, errorMsg: String) {
                            ToastUtil.showToastShort(errorMsg)
                        }
                    })
                }
            }
        }
        // throttleFirst lets the first tap through and drops further taps for 5 seconds, so a
        // quick double tap cannot start two uploads or send two posts.
        RxView.clicks(confirm_publish)
            .throttleFirst(5, TimeUnit.SECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    Log.e("accept", "========")
                    if (lists_infos.size > 0 || list_videos.size > 0)//有图片或视频时先上传到OSS
                    {
                        showLoadingDialog(true)
                        // The upload starts with an access check whose answer arrives in
                        // onGetAccessSucces or onGetAccessFailed. The loading dialog shown here is
                        // hidden in onGetAccessFailed, onUploadfailed or onUploadSucces.
                        AliOssUtils().getAccessPermission(this@SameCityPublishActivity)
                    } else {
                        // Text-only path. Type 0 sends the county and prefecture from
                        // Utils.getUserCurrentLoc(), an empty media string and 0 where the media
                        // path sends isGetLocValue. Type 3 sends an ad request for moudleid.
                        if (type == 0) {
                            val bean = DynamicRequestBean(
                                Utils.getUserCurrentLoc().countyLevel,
                                "",
                                "",
                                Utils.getUserCurrentLoc().prefectureLevel,
                                dynamic_text.text.toString(),
                                Utils.PUBLISH_TEXT,
                                "",
                                0
                            )
                            presenter.addDynamicOfUser(bean)
                        } else if (type == 3) {
                            val bean = AddAdvertisingOfSameCityUserRequestBean(
                                moudleid,
                                "" + dynamic_text.text.toString(),
                                Utils.PUBLISH_TEXT,
                                "",
                                0
                            )
                            presenter.addAdvertisingsOfSameCityUser(bean)
                        }
                    }
                }

            })

        dynamic_text!!.addTextChangedListener(object : TextWatcher {
            // Rewrites the counter after each edit as the current length over 200; for example, 12
            // characters show "12/200".
            override fun afterTextChanged(s: Editable?) {
                val editext_number = findViewById<TextView>(R.id.editext_number)
                editext_number.setText("" + s?.length + "/200")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * 选择的照片 返回路径
     */
    override fun getImgPathFromDialog(path: MutableList<String>?) {
        // path must be non-null. Each file is decoded, shrunk with Utils.compressMatrix, and the
        // full-size bitmap recycled once the small copy exists. The copy is appended and the grid
        // refreshed after every file, so earlier picks stay in the list.
        for (i in 0..path!!.size - 1) {
            try {
                val photo = BitmapFactory.decodeFile(path!!.get(i))
                Log.e("TAG", "photo" + photo.getByteCount().toString())
                val smallBitmap = Utils.compressMatrix(photo)
                Log.e("TAG", "smallBitmap" + smallBitmap.getByteCount().toString())
                photo.recycle()
                val fileName = System.currentTimeMillis().toString()
                Log.e("TAG", "fileName" + fileName)
                lists_infos.add(smallBitmap)
                gvAdapter.notifyDataSetChanged()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs the same gallery flow as the grid tap, reached through IImageOrVideoSelected, so images
     * chosen here land in the same lists_infos.
     */
    override fun onSelectImage() {
        GalleryFinal.setGetVideos(false)
        GalleryFinal.openGalleryMuti(1000, getImgMax(), object : GalleryFinal.OnHanlderResultCallback {
            override fun onHanlderSuccess(reqeustCode: Int, resultList: List<PhotoInfo>) {
                val list = ArrayList<String>()

                for (photoInfo in resultList) {
                    list.add(photoInfo.photoPath)
                }
                this@SameCityPublishActivity.getImgPathFromDialog(list)
            }

            override fun onHanlderFailure(requestCode: Int, errorMsg: String) {
                ToastUtil.showToastShort(errorMsg)
            }
        })
    }

    /**
     * Opens the system picker filtered to videos; the choice returns to onActivityResult under
     * RC_CHOOSE_VIDEO, which is 3.
     */
    override fun onSelectVideo() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        startActivityForResult(intent, RC_CHOOSE_VIDEO)
    }

    /**
     * Nine is the per-pick cap that each gallery call in this activity passes.
     */
    override fun getImgMax(): Int {
        return 9
    }

    /**
     * Turns isGetLoc into the flag sent with the post: 0 when a location was obtained, 1
     * otherwise. It then hides the loading dialog and sends the request that matches type, with
     * the image URLs.
     */
    override fun onUploadSucces() {
        Log.e("TAG", "====onUploadSucces====" + getImagesPaths() + "\n")
        Log.e("TAG", "====onUploadSucces getUserCurrentLoc====" + Utils.getUserCurrentLoc().toString())
        if (isGetLoc) {
            isGetLocValue = 0
        } else {
            isGetLocValue = 1
        }
        showLoadingDialog(false)

        if (type == 0) {
            runOnUiThread {
                // getImagesPaths ends with a comma that substring removes; for example, names "a"
                // and "b" give "a,b," and then "a,b".
                val bean = DynamicRequestBean(
                    Utils.getUserCurrentLoc().countyLevel,
                    "",
                    "",
                    Utils.getUserCurrentLoc().prefectureLevel,
                    dynamic_text.text.toString(),
                    Utils.PUBLISH_IMAGE,
                    getImagesPaths().substring(0, getImagesPaths().length - 1),
                    isGetLocValue
                )
                presenter.addDynamicOfUser(bean)
            }

        } else if (type == 3) {

            // Only the ad request also carries getCreateAddress(), so the place text is sent for
            // type 3 alone.
            val bean = AddAdvertisingOfSameCityUserRequestBean(
                moudleid,
                "" + dynamic_text.text.toString(),
                Utils.PUBLISH_IMAGE,
                getImagesPaths().substring(0, getImagesPaths().length - 1),
                isGetLocValue, getCreateAddress()
            )
            presenter.addAdvertisingsOfSameCityUser(bean)
        }
    }

    /**
     * Returns the shown place text only while the delete icon is visible; the position row shows
     * that icon and the delete icon hides it. Otherwise it returns an empty string.
     */
    private fun getCreateAddress(): String {
        var address = ""
        if (img_delete_position?.visibility == View.VISIBLE) {
            address=tv_position?.text.toString()
        }
        return address
    }

    /**
     * Appends a comma after every entry; an empty list gives an empty string.
     */
    fun getImagesPaths(): String {
        var imagesPaths = ""
        for (i in 0..list_imagenames.size - 1) {
            imagesPaths += list_imagenames.get(i) + ","
        }
        return imagesPaths
    }

    /**
     * runOnUiThread posts the dialog and toast work to the main thread, so this callback may
     * arrive on any thread. No post is sent.
     */
    override fun onUploadfailed() {
        runOnUiThread {
            showLoadingDialog(false)
            ToastUtil.showToastShort("上传失败，请重试")
        }
    }

    /**
     * list_imagenames is cleared first, so a retry does not keep names from an earlier attempt.
     * Each bitmap is JPEG-encoded at quality 100 and named "lg-", the current millis, a random
     * part and ".png". Its URL under a fixed bucket prefix is recorded before the upload call, so
     * the URLs follow the order of lists_infos. Each uploads call receives the total count.
     */
    override fun onGetAccessSucces(result: GetBucketACLResult?) {
        Log.e("onGetAccessSucces", "===========" + result)
        list_imagenames.clear()
        if (lists_infos.size > 0) {
            for (i in 0..lists_infos.size - 1) {
                val fileName = "lg-" + System.currentTimeMillis().toString() + "-" + Utils.createImageNameRandom() + ".png"
                val output = ByteArrayOutputStream()
                lists_infos.get(i).compress(Bitmap.CompressFormat.JPEG, 100, output)
                val bytes = output.toByteArray()
                list_imagenames.add("https://media-bucket.example/" + fileName)
                Log.e("onGetAccessSucces", "======list_imagenames=====" + "https://media-bucket.example/" + fileName)
                AliOssUtils.uploads(fileName, bytes, this, lists_infos.size)
            }
        }
    }

    /**
     * Handled like onUploadfailed: the dialog is hidden, the user is asked to retry, and no
     * request is sent.
     */
    override fun onGetAccessFailed(exception: ServiceException?) {
        runOnUiThread {
            showLoadingDialog(false)
            ToastUtil.showToastShort("上传失败，请重试")
        }
    }

    /**
     * 点击发布成功的回调
     */
    override fun addDynamicOfUser(bean: ResponseBean?) {
        // bean must be non-null. Code 0 shows success and closes the screen, code 1 shows the
        // server message, and any other code leaves the screen unchanged.
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("发布成功！")
            finish()
        } else if (bean!!.code == 1) {
            ToastUtil.showToastShort(bean.message)
        }
    }

    override fun updateTagsoOfUser(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun addAdvertisingsOfSameCityUser(responseBean: ResponseBean?) {
        // The type 3 result follows the same rules as addDynamicOfUser: 0 closes the screen, 1
        // shows the message, anything else is ignored.
        if (responseBean!!.code == 0) {
            ToastUtil.showToastShort("发布成功！")
            finish()
        } else if (responseBean!!.code == 1) {
            ToastUtil.showToastShort(responseBean.message)
        }
    }

    override fun attention(bean: ResponseBean?) {

    }

    override fun getCollections(bean: RecommendVideoBean?) {
    }

    override fun getGiveLikes(bean: RecommendVideoBean?) {
    }

    override fun getBrowsingHistorys(bean: RecommendVideoBean?) {
    }

    override fun getInfoOfUser(bean: UserInfoBean?) {
    }

    override fun getUserInfoByUserId(bean: UserInfoBean?) {
    }

    override fun modifyPhoneNo(bean: ModifyPhoneNoBean?) {
    }

    override fun getTagsForUser(bean: TagsForUserBean?) {
    }

    override fun getTagsOfUser(bean: TagsForUserBean?) {
    }

    override fun leaveMessage(response: ResponseBean?) {
    }

    override fun setServiceData(serviceData: ServiceCompanyBean?) {
    }

    override fun isHaveAgent(isHaveAgent: Int) {
    }

    override fun setmPresenter(mPresenter: UserInfoContract.Presenter?) {
    }

    override fun onClickTitleBack() {
    }

    companion object {
        const val IMAGE_SELECT = 2 // 相册
        const val IMAGE_CAPTURE = 1
        const val PRC_PHOTO_PICKER = 1
        const val RC_PHOTO_PREVIEW = 2
    }

    override fun onPermissionsGranted(perms: MutableList<String>?) {
    }

    override fun onPermissionsDenied(perms: MutableList<String>?) {
    }

    /**
     * Request codes for startActivityForResult; onSelectVideo uses RC_CHOOSE_VIDEO.
     */
    var RC_CHOOSE_PHOTO = 2
    var RC_CHOOSE_VIDEO = 3

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; a cancelled or failed pick changes nothing.
        if (resultCode == Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == RC_CHOOSE_VIDEO) {
                Log.i("TAG", "IMAGE_CAPTURE")
                val medis = arrayOf(MediaStore.Images.Media.DATA)
                // The chosen video's path is read from the first row of the returned cursor and
                // appended to list_videos. A non-empty list makes the confirm button take the
                // upload path.
                val cursor =
                    contentResolver.query(if (data != null) data.getData() else null, medis, null, null, null)
                cursor.moveToFirst()
                val videoPath = cursor.getString(cursor.getColumnIndex(medis[0]))
                cursor.close()
                list_videos.add(videoPath)
            } else if (requestCode == RC_CHOOSE_PHOTO) {
                Log.i("TAG", "IMAGE_SELECT")

                try {
                    val photo =
                        MediaStore.Images.Media.getBitmap(contentResolver, if (data != null) data.getData() else null)
                    Log.e("TAG", "photo" + photo.getByteCount().toString())
                    val smallBitmap = Utils.compressMatrix(photo)
                    Log.e("TAG", "smallBitmap" + smallBitmap.getByteCount().toString())

                    photo.recycle()
                    val fileName = System.currentTimeMillis().toString()
                    Log.e("TAG", "fileName" + fileName)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Handles the back icon, the delete icon and the position row; clicks from views that
        // match no branch are ignored.
        when (v!!.id) {
            R.id.back_icon ->{
                // The exit prompt appears when the text is not empty or lists_infos holds more
                // than one bitmap; otherwise the screen closes at once. Confirming calls
                // goBackBySlowly, and cancelling keeps the screen open.
                if (!TextUtils.isEmpty(dynamic_text.text.toString()) || lists_infos != null && lists_infos.size > 1) {
                    MessageButtonDialog(
                        this@SameCityPublishActivity,
                        "温馨提示",
                        "是否退出此次编辑",
                        false,
                        object : MessageButtonDialog.MyDialogOnClick {
                            override fun btnOk(dialog: Dialog) {
                                goBackBySlowly()
                            }

                            override fun btnNo(dialog: Dialog) {
                            }
                        }).show()
                } else {
                    goBackBySlowly()
                }
            }
            R.id.img_delete_position -> {
                // Clearing the place sets isGetLoc to false, so the next upload sends flag 1.
                // Hiding the delete icon makes getCreateAddress return an empty string.
                isGetLoc=false
                img_delete_position!!.setFocusableInTouchMode(true)
                ll_get_position!!.setFocusableInTouchMode(false)
                img_delete_position!!.setVisibility(View.GONE)
                tv_position!!.setText("是否公开位置？")
                tv_position!!.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.gray_99))
                img_position!!.setImageResource(R.mipmap.ic_position)
            }
            R.id.ll_get_position -> {
                ll_get_position!!.setFocusableInTouchMode(true)
                img_delete_position!!.setFocusableInTouchMode(false)
                img_position!!.setImageResource(R.mipmap.icon_location_marka)
                // This call only starts the permission and location request; tv_position is filled
                // later by the getLoaction(BDLocation) callback.
                getLoaction()
                img_delete_position!!.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Asks for fine location and external-storage write under request code 10000. If granted, the
     * location client starts. If denied, the app settings page opens and this screen closes. In
     * the rationale case, the position row is disabled and a hint is shown.
     */
    private fun getLoaction() {
        PermissionUtil.getInstance().request(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 10000, object : PermissionResultCallBack {
                override fun onPermissionGranted() {
                    showMapWithLocationClient()
                }

                override fun onPermissionDenied(vararg permissions: String) {
                    ToastUtil.showToastShort("为了更好的为您服务，请开启app定位权限")
                    ToastUtil.showToastShort("发语音需要录音权限哦")
                    val mPermissionUtils = PermissionPageUtils(this@SameCityPublishActivity)
                    mPermissionUtils.goIntentSetting()
                    finish()
                }

                override fun onRationalShow(vararg permissions: String) {
                    ll_get_position!!.setEnabled(false)
                    ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限")

                }

            }
        )
    }

    /**
     * True after a location callback and false after the delete icon is tapped; onUploadSucces
     * maps it to isGetLocValue.
     */
    var isGetLoc: Boolean = false
    var isGetLocValue: Int = 0
    private var mLocationClient: LocationClient? = null
    /**
     * Shows a waiting dialog and stops any earlier client before creating a new one, so repeated
     * taps leave one running client, kept in the field for onDestroy. Fixes are requested in gcj02
     * coordinates with a full address.
     */
    private fun showMapWithLocationClient() {
        showLoadingDialog(true, "正在确定你的位置……")
        this.mLocationClient?.stop()
        val mLocationClient =
            LocationClient(this)
        this.mLocationClient = mLocationClient
        val myListener = MyLocationListener(this)
        mLocationClient.registerLocationListener(myListener)
        val option = LocationClientOption()
        option.setOpenGps(true)
        option.setIsNeedAddress(true)
        option.setCoorType("gcj02")
        // The client is set to refresh every 30 s and runs until the row is tapped again or the
        // screen is destroyed, so getLoaction(BDLocation) can fire again and overwrite the position.
        option.setScanSpan(30000)
        option.setAddrType("all")
        mLocationClient.setLocOption(option)
        mLocationClient.start()
    }

    /**
     * The latest fix from getLoaction(BDLocation), replaced on every callback.
     */
    internal var lastLocation: BDLocation? = null

    /**
     * bdLocation must be non-null. Every fix hides the loading dialog, sets isGetLoc, and updates
     * the shown place text and the stored coordinates.
     */
    override fun getLoaction(bdLocation: BDLocation?) {
        showLoadingDialog(false)
        isGetLoc = true

        this.lastLocation = bdLocation
        val sourceLatLng = LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
        // The converted point is only logged; the stored latitude and longitude come from the raw
        // fix.
        val converter = CoordinateConverter()
        converter.coord(sourceLatLng)
        converter.from(CoordinateConverter.CoordType.COMMON)
        val desLatLng = converter.convert()
        Log.e("convertLatLng", "" + desLatLng.toString())
        // The first 5 characters of the address string are dropped. A string shorter than 5
        // characters is kept whole.
        var commit = lastLocation!!.getAddrStr()?.let { if (it.length >= 5) it.substring(5) else it } ?: ""

        position = commit
        tv_position!!.text = position
        tv_position!!.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.gray_99))
        latitude = lastLocation!!.getLatitude().toString()
        longitude = lastLocation!!.getLongitude().toString()
        addrStr = commit
        // The display form splits after the third character and joins the parts with "·", for
        // example "ABCDEF" becomes "ABC·DEF". A shorter string gets an empty second part.
        val s = addrStr!!.take(3)
        val e = addrStr!!.drop(3)
        Log.e("TAG", "====area====$s=====$e")
        adress = "$s·$e"
    }

    override fun getLoactionError(msg: String?) {
        TODO("not implemented")
    }

    override fun onDestroy() {
        // Stops the client before super.onDestroy(), so the periodic scans set in
        // showMapWithLocationClient do not keep delivering fixes after the screen is gone.
        mLocationClient?.stop()
        super.onDestroy()
    }

}
