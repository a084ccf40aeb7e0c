/*
 * Lets the user write a post with text plus either one video or a set of compressed images, an
 * optional city-district address and a region, then uploads the media and submits the post. init
 * reads the intent extras and shows either a video preview or an image grid; picker results are
 * compressed off the main thread and appended to publishGoodStatusList. The publish button
 * validates the input and builds an AddSameCityBean, optionally waiting for a label choice.
 * releaseData then uploads the media, fills in type and url, and hands the bean to addSameCity,
 * which submits it through the view model and closes the screen on success. The compression
 * subscription and the location client are kept in fields so onDestroy can dispose and stop them.
 */
package com.caldalio.countrymeet.ui.release

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.base.core.common.EventBusUtil
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssManager
import com.caldalio.countrymeet.alioss.AliOssMultipleUploadListener
import com.caldalio.countrymeet.alioss.AliOssUploadListener
import com.caldalio.countrymeet.common.AddSameCityBean
import com.caldalio.countrymeet.common.KeyboardUtil
import com.caldalio.countrymeet.common.ReleaseMomentEvent
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.ActivityPostNewBinding
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityViewModel
import com.caldalio.countrymeet.ui.samecity.publish.adapter.NewGridImageAdapter
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.cyrotor.kdd.application.MyApplication
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.dralenix.township.api.GetBaiduLocationInfo
import com.dralenix.township.api.MyLocationListener
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

import top.zibin.luban.Luban

/**
 * Acts as the click listener for the location text, the location delete icon and the video
 * preview, all dispatched in onClick.
 */
class NewPostActivity : BaseVmDbRepoActivity<PublishSameCityViewModel, ActivityPostNewBinding>(),View.OnClickListener {

    /**
     * Holds the image compression subscription started in onActivityResult; it is disposed in
     * onDestroy.
     */
    var mDisposable: Disposable? = null
    /**
     * Keeps the most recent location client so onDestroy can stop it even if no callback ever
     * arrived.
     */
    private var mLocationClient: LocationClient? = null
    /**
     * Read from the extras; its value decides whether empty text is allowed, whether labels are
     * fetched and asked for, whether a circle id is attached and whether region choice is shown.
     */
    private var mMoudleId = 0
    lateinit var newGridImageAdapter: NewGridImageAdapter
    /**
     * Used in video mode; a non-empty value also counts as unsaved content in backUpPage.
     */
    private var videoPath = ""
    private  var musicPath = ""
    /**
     * Starts at 1, but whenever extras are present it is read with default 0, so extras without
     * "type" select video mode.
     */
    private var mType = 1 //0视频1图片
    val REQUEST_CODE_CHOOSE=1
    /**
     * Local paths of compressed images. They are uploaded in releaseData, and an empty list in
     * image mode means a text-only post.
     */
    private var publishGoodStatusList:MutableList<String> = ArrayList()
    /**
     * Holds "city-district" after a successful locate; empty means no address, and tapping the
     * location text locates only while it is empty.
     */
    private var mCurrentAddress: String = ""
    private var mCircleId=""

    /**
     * 标签list
     */
    var mLables: ArrayList<String> = ArrayList()

    override fun createViewModel(): PublishSameCityViewModel {
        return PublishSameCityViewModel()
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        mBaseToolbarTitle?.text = "发布"
        setStatusBarTextDark()
        mIvRight?.setImageResource(R.drawable.ic_publish_top_right)
        val extras = intent.extras
        if (null != extras) {
            mType = extras.getInt("type", 0)
            mMoudleId = extras.getInt("same_city_server_moduleid",0)
            mCircleId=extras.getString("dynamicobject","")
            if (mType == 0) {
                videoPath = extras.getString("videoPath", "")
                musicPath = extras.getString("musicPath", "")
                mDataBinding.postVideoLay.visibility= View.VISIBLE
                mDataBinding.postImageList.visibility= View.GONE
                GlideImageLoader.displayImage("file://$videoPath", mDataBinding.postVideoImg)
            } else {
                mDataBinding.postVideoLay.visibility= View.GONE
                mDataBinding.postImageList.visibility= View.VISIBLE
                mDataBinding.postImageList.layoutManager=GridLayoutManager(this,3)
                // The adapter is only created on this path, that is, when extras exist and the
                // type is not 0.
                newGridImageAdapter= NewGridImageAdapter(object : NewGridImageAdapter.onAddPicClickListener {

                    override fun onAddPicClick() {
                        Matisse.from(this@NewPostActivity)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(9-newGridImageAdapter.list.size)
                            .capture(true)//显示拍摄按钮
                            .showSingleMediaType(true)//只显示一种媒体类型
                            .captureStrategy(CaptureStrategy(true, "com.caldalio.countrymeet.fileprovider"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//横屏或竖屏
                            .thumbnailScale(0.85f)// 缩略图比例
                            .imageEngine(NewGlideEngine())// 使用的图片加载引擎
                            .forResult(REQUEST_CODE_CHOOSE)// 设置作为标记的请求码
                    }

                    override fun onDeletePicClick() {

                    }
                })
                newGridImageAdapter.setList(publishGoodStatusList)
                mDataBinding.postImageList.adapter=newGridImageAdapter
            }
        }

        if (mMoudleId == 24) {
            mViewModel.getLableList().observe(this, Observer {
                mLables.clear()
                mLables.addAll(it)
            })
        }

        // Whole-country modules hide the hometown/current radio choice and show the
        // current-location area instead; other modules do the opposite.
        mDataBinding.rlSendLocation.visibility = if (wholeCountry()) View.GONE else View.VISIBLE
        mDataBinding.flCurrentLocation.visibility = if (wholeCountry()) View.VISIBLE else View.GONE
        if (!wholeCountry()) {
            // Each radio label joins the prefecture and county of the stored hometown or current
            // location.
            mDataBinding.rbChoiceHometown.text =
                "家乡: ${Utils.getUserHomeTownLoc()!!.prefectureLevel}${Utils.getUserHomeTownLoc()!!.countyLevel}"
            mDataBinding.rbChoiceLocation.text =
                "当前: ${Utils.getUserCurrentLoc().prefectureLevel}${Utils.getUserCurrentLoc().countyLevel}"
        }


        initEvent()

    }

    override fun onBackPressed() {
        backUpPage()
    }

    private fun backUpPage() {
        // Leaves without asking only when text, video path and image list are all empty; otherwise
        // a confirm dialog must be accepted first.
        if (TextUtils.isEmpty(mDataBinding.postContentEd.text.toString()) &&
            TextUtils.isEmpty(videoPath) && publishGoodStatusList.size <= 0
        ) {
            finish()
        } else {
            val dialogBuilder = BottomAlertDialog.Builder(this)
            dialogBuilder.setMessage("是否退出此次编辑?")
            dialogBuilder.setNegativeButtonClickListener(DialogInterface.OnClickListener { dialog, _ ->  dialog.dismiss() })
            dialogBuilder.setPositiveButtonClickListener(DialogInterface.OnClickListener { dialog, _ ->  dialog.dismiss()
                finish()
            })
            dialogBuilder.create().show()
        }
    }

    override fun createObserver() {

    }

    private fun initEvent() {
        mBaseToolbar?.setNavigationOnClickListener { backUpPage() }
        mIvRight?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                KeyboardUtil.hideKeyboard(this@NewPostActivity)
                // Module 11 may publish with empty text; every other module needs some text.
                if (mMoudleId != 11) {
                    if (TextUtils.isEmpty(mDataBinding.postContentEd.text.toString())) {
                        ToastUtil.showToastShort("内容为空,清输入!")
                        return
                    }
                }

                // The address and region id are captured at tap time; type and url are set later
                // in releaseData.
                val upLoadData = AddSameCityBean(
                        mMoudleId, mDataBinding.postContentEd.text.toString(),0,"",
                        0,"", "",
                        mCurrentAddress, getRegionId(),
                        "", "",""
                )
                if (mMoudleId == 21) {
                    upLoadData.circleId = mCircleId
                }

                if (mMoudleId == 24) {
                    // Module 24 image posts need at least one image, while video mode skips this
                    // check.
                    if (publishGoodStatusList.size == 0 && mType != 0) {
                        ToastUtils.showShort("请先添加图片!")
                        return
                    }

                    val popup = StrategyLablePopup(this@NewPostActivity, mLables)
                    // For module 24, publishing happens only from the label choice callback, with
                    // the chosen label stored on the bean first.
                    popup.setChoiceListener { label ->
                        upLoadData.label = label
                        releaseData(upLoadData)
                    }
                    XPopup.Builder(this@NewPostActivity)
                        .asCustom(popup)
                        .show()

                } else {
                    releaseData(upLoadData)
                }

            }
        })



        mDataBinding.tvPosition.setOnClickListener(this)
        mDataBinding.imgDeletePosition.setOnClickListener(this)
        mDataBinding.postVideoLay.setOnClickListener(this)

        mDataBinding.postContentEd.addTextChangedListener(object :SimpleTextWatcher(){
            override fun afterTextChanged(editable: Editable) {
                // The counter shows the current length over a limit picked from
                // Config.SAME_CITY_MOUDLE_ID: 15 characters read "15/2000" when it is 13 and
                // "15/200" otherwise.
                mDataBinding.number.setText("${editable.length}/${if (Config.SAME_CITY_MOUDLE_ID==13) "2000" else "200"}")
            }
        })



    }

    @SuppressLint("SetTextI18n")
    private fun releaseData(upLoadData: AddSameCityBean) {
        // Type 0 uploads the video and type 1 uploads images or sends text; any other type
        // publishes nothing.
        if (mType==0){//发布视频
            // The object key is a random UUID, then "_", then the file name after the last "/". For
            // example, "/sdcard/a/clip.mp4" is uploaded as "<uuid>_clip.mp4" and published under that name.
            var video=UUID.randomUUID().toString() + "_" + videoPath.substring(videoPath.lastIndexOf("/")+1)
            mDataBinding.rlProgress.visibility= View.VISIBLE
            // The upload runs on a new thread, so every callback goes through runOnUiThread before
            // touching views.
            Thread{
                AliOssManager.uploadFile(video, videoPath,object : AliOssUploadListener{
                    override fun onUploadSucces() {
                        runOnUiThread {
                            upLoadData.type = Utils.PUBLISH_VIDEO
                            mDataBinding.rlProgress.visibility = View.GONE
                            // The published url is the fixed host followed by the same key that
                            // was uploaded.
                            upLoadData.url = "https://media-storage.example/${video}"
                            addSameCity(upLoadData)
                        }
                    }

                    // On failure only the progress overlay is hidden; the form stays filled so the
                    // user can tap publish again.
                    override fun onUploadfailed(messgae: String) {
                        runOnUiThread {
                            mDataBinding.rlProgress.visibility = View.GONE
                        }
                    }

                    override fun onProgress(currentSize: Long, totalSize: Long, percent: Int) {
                        runOnUiThread {
                            mDataBinding.lineProgress.progress = percent
                        }
                    }
                })
            }.start()
        }else if (mType==1){//发布图片
            if (publishGoodStatusList.size>0){//判断是否需要上传图片
                AliOssManager.uploadImages(publishGoodStatusList,object : AliOssMultipleUploadListener{
                    override fun onUploadFinish(
                        successName: MutableList<String>?,
                        failed: MutableList<String>?
                    ) {

                        // The post is submitted only when the number of uploaded names equals the
                        // number of local paths.
                        if (successName!!.size == publishGoodStatusList.size) {
                            runOnUiThread {

                                var result = ""
                                for (i in successName.indices) {
                                    var fileName = successName[i]
                                    result += if (i == successName.size - 1)
                                        "https://media-storage.example/" + fileName
                                    else
                                        "https://media-storage.example/" + fileName + ","
                                }
                                upLoadData.type = Utils.PUBLISH_IMAGE
                                upLoadData.url = result
                                addSameCity(upLoadData)
                            }
                        }
                    }
                })

            }else if (publishGoodStatusList.size==0){//文字发布

                // With no images this becomes a text post, and nothing is uploaded.
                upLoadData.type = Utils.PUBLISH_TEXT
                addSameCity(upLoadData)

            }
        }
    }

    /**
     * 是否是全国范围
     */
    private fun wholeCountry(): Boolean {
        // True for module ids 21, 11 and 24; those posts skip the hometown/current region choice.
        return (mMoudleId == 21) or
                (mMoudleId == 11) or
                (mMoudleId == 11) or
                (mMoudleId == 24)

    }

    /**
     * 得到发布的regionId
     */
    private fun getRegionId(): String {
        // Starts from the selected region. Outside whole-country modules, a checked hometown
        // button switches to the hometown region and a checked current button keeps the selected
        // one; with neither checked the default stays.
        var regionId: String = Utils.getSelectRegionId()
        if (!wholeCountry()) {
            if (mDataBinding.rbChoiceHometown.isChecked) {
                regionId = Utils.getHometownRegionId()
            }
            if (mDataBinding.rbChoiceLocation.isChecked) {
                regionId = Utils.getSelectRegionId()
            }
        }
        return regionId
    }

    private fun addSameCity(data: AddSameCityBean) {
        // The loading dialog opened here is closed in the observer when the result arrives,
        // whether it succeeded or not.
        showLoadingDialog()
        // false is a failed request and keeps the form. On success the screen sends
        // ReleaseMomentEvent so other screens can refresh, and then closes.
        mViewModel.addSameCity(data).observe(this, Observer {
            closeLoaingDialog()
            if (!it) {
                ToastUtil.showToastShort("发布失败")
                return@Observer
            }
            EventBusUtil.sendEvent(ReleaseMomentEvent(true))
            ToastUtil.showToastShort("发布成功")
            finish()
        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.post_video_lay ->{
                val intent= Intent(this, HttpVideoPalyActivity::class.java)
                intent.putExtra(Constans.KEY_DATA,videoPath)
                startActivity(intent)
            }
            R.id.tv_position -> {
                // Coarse location is requested on every tap. If it is granted, locating starts
                // only when no address is held yet; if it is denied, a toast asks for the
                // permission.
                RxPermissions(this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(Consumer {
                            if (it) {
                                if (TextUtils.isEmpty(mCurrentAddress)) getLocation()

                            } else {
                                showToast("请添加定位权限!")

                            }
                        })
            }
            R.id.img_delete_position -> {
                // Clearing the address resets the label, colour and icon, so the next tap on the
                // location text locates again.
                mCurrentAddress=""
                mDataBinding.tvPosition.text = "点击公开位置"
                mDataBinding.tvPosition.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.gray_99))
                mDataBinding.imgPosition.setImageResource(R.drawable.ic_gray_location)
                mDataBinding.imgDeletePosition.visibility=View.GONE

            }
        }
    }
    /**
     * 获取当前定位
     */
    private fun getLocation() {
        showLoadingDialog()
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        val locationClient = LocationClient(this)
        mLocationClient = locationClient

        //定位结果回调
        val myLocationListener = MyLocationListener(object : GetBaiduLocationInfo {
            override fun getLoaction(bdLocation: BDLocation?) {
                closeLoaingDialog()
                // The client is stopped on the first result; otherwise the 1000 ms scan span would
                // keep sending results.
                locationClient.stop()
                if (null != bdLocation) {
                    // The address is stored as city and district joined by "-", so city "A" and
                    // district "B" give "A-B". A null location still switches to the black style
                    // and delete icon, and the previous address stays.
                    mCurrentAddress=bdLocation.city + "-" + bdLocation.district

                    mDataBinding.tvPosition.text = bdLocation.city + "-" + bdLocation.district
                }
                mDataBinding.tvPosition.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.black_33))
                mDataBinding.imgPosition.setImageResource(R.drawable.ic_location_black)
                mDataBinding.imgDeletePosition.visibility=View.VISIBLE
            }

            // On error the client is stopped as well, so periodic locating does not keep calling back.
            override fun getLoactionError(msg: String?) {
                locationClient.stop()
                mCurrentAddress=""
                ToastUtils.showShort("定位失败" + msg)
                closeLoaingDialog()
            }
        })
        locationClient.registerLocationListener(myLocationListener)
        val option = LocationClientOption()
        option.isOpenGps = true // 打开gps
        option.setIsNeedAddress(true) // 返回的定位结果包含地址信息
        // gcj02 selects the coordinate system of the result, and address type "all" asks for full
        // address details.
        option.setCoorType("gcj02")
        option.scanSpan = 1000
        option.setAddrType("all")
        //设置定位参数并启动定位
        locationClient.locOption = option
        locationClient.start()

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result with data is handled; a cancelled pick changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            val pathList = Matisse.obtainPathResult(data)
            //压缩
            showLoadingDialog()
            // Luban compresses the files on the io scheduler. The compressed file paths are
            // appended on the main thread and the grid is refreshed; on error only a toast is
            // shown and the list is unchanged.
            mDisposable = Flowable.just(pathList)
                .observeOn(Schedulers.io())
                .map(Function<List<String>, List<File>> { paths -> Luban.with(this@NewPostActivity).load(paths).get() })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<File>> { files ->
                    for (file in files) {
                        var fileName = file.path
                        publishGoodStatusList.add(fileName)
                    }
                    newGridImageAdapter.notifyDataSetChanged()
                    closeLoaingDialog()
                }, Consumer<Throwable> {
                    closeLoaingDialog()
                    ToastUtils.showShort("压缩错误")
                })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the compression callback from touching views after destruction, and
        // stopping the client ends any pending locate.
        if (null != mDisposable) mDisposable!!.dispose()
        mLocationClient?.stop()
    }

    override fun layoutId(): Int {
        return R.layout.activity_post_new
    }
}
