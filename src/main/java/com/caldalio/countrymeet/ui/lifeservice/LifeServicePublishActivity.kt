/*
 * Builds a life-service listing from a data-bound form, picked images, a city and a service
 * region, then publishes it. Picked images are compressed off the main thread and their local
 * paths are kept in publishGoodStatusList. That list is shared by the image grid, the back-exit
 * check, validation, the picker limit, the upload and the cleanup. On publish, each image is
 * uploaded on an IO thread, the URLs are joined into the bean's picture field and the view model
 * call is observed. A city must be picked before a region, and changing the prefecture clears the
 * region already chosen.
 */
package com.caldalio.countrymeet.ui.lifeservice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.common.EventBusUtil
import com.base.core.tools.DisplayUtils
import com.base.core.tools.FileUtils
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.common.LifeServiceChangeEvent
import com.caldalio.countrymeet.common.LifeServiceeMenuBean
import com.caldalio.countrymeet.common.PublishLifeServiceBean
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.ActivityLifeServicePublishBinding
import com.caldalio.countrymeet.extension.isPhoneNum
import com.caldalio.countrymeet.ui.release.NewGlideEngine
import com.caldalio.countrymeet.ui.samecity.publish.adapter.NewGridImageAdapter
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.caldalio.countrymeet.widget.PickerView
import com.caldalio.countrymeet.widget.RegionPopu
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.XPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban

class LifeServicePublishActivity :
    BaseVmDbRepoActivity<LifServiceViewModel, ActivityLifeServicePublishBinding>(),
    View.OnClickListener {


    /**
     * Read lazily from the intent extra "data". Its first access in init sets the toolbar title
     * and module id. A missing extra makes the non-null cast throw.
     */
    val mMenuData: LifeServiceeMenuBean by lazy {
        intent.getSerializableExtra("data") as LifeServiceeMenuBean
    }
    /**
     * Holds whichever Rx chain started last, either compression or upload; each new chain
     * overwrites the previous reference.
     */
    var mDisposable: Disposable? = null
    lateinit var newGridImageAdapter: NewGridImageAdapter
    val REQUEST_CODE_CHOOSE = 1
    /**
     * Local paths of compressed images. The same instance is given to the grid adapter, so adding
     * a path and calling notifyDataSetChanged updates the grid.
     */
    private var publishGoodStatusList: MutableList<String> = ArrayList()
    var mPublishData = PublishLifeServiceBean()
    /**
     * Prefecture name from the last city pick. It stays empty until the first pick, which blocks
     * region selection. The next pick compares against it to decide whether to clear the region.
     */
    var mPrefectureLevel = ""
    /**
     * Province, prefecture and county joined with no separator, for example "P"+"C"+"D" gives
     * "PCD". The on-screen label shows "P-C-D" instead. This value is prefixed to the typed
     * address when publishing.
     */
    var mPublisAddressCity = ""


    override fun createViewModel(): LifServiceViewModel = LifServiceViewModel()

    val cityPicker by lazy {
        PickerView(this, Config.administrativeRegionTreeBean, object : IPickerViewSelected {
            @SuppressLint("SetTextI18n")
            override fun onSelected(bean: CityCountryRequestBean?) {
                bean?.apply {
                    // Regions are looked up per prefecture, so moving to another prefecture clears
                    // the region text, name and ids. Choosing another county in the same
                    // prefecture keeps them.
                    if (mPrefectureLevel != this.prefectureLevel) {
                        mDataBinding.txtLifePublishRegion.text = ""
                        mDataBinding.dataBean?.serviceRegion = ""
                        mDataBinding.dataBean?.serviceRegionIds = ""
                    }
                    mPublisAddressCity = "${this.province + this.prefectureLevel + this.countyLevel}"
                    mPrefectureLevel = this.prefectureLevel
                    mDataBinding.txtLifePublishCity.text =
                        "${bean.province}-${bean.prefectureLevel}-${bean.countyLevel}"
                }

            }
        })

    }

    /**
     * Returns true when nothing has been entered and no image added, so back can finish without
     * asking. A null bound bean also counts as empty.
     */
    fun checkoutBack(): Boolean {
        return mDataBinding.dataBean == null ||
                (TextUtils.isEmpty(mDataBinding.dataBean?.title) &&
                        TextUtils.isEmpty(mDataBinding.dataBean?.costDesc) &&
                        TextUtils.isEmpty(mDataBinding.dataBean?.detailedAddress) &&
                        TextUtils.isEmpty(mDataBinding.dataBean?.phone) &&
                        TextUtils.isEmpty(mDataBinding.dataBean?.serviceDesc) &&
                        TextUtils.isEmpty(mDataBinding.dataBean?.serviceRegion) &&
                        publishGoodStatusList.size == 0)
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast. The phone format
     * is tested only once the phone is non-empty. The address check reads the text view rather
     * than the bean. Returns false when the bean is null.
     */
    fun checkoutParam(): Boolean {
        mDataBinding.dataBean?.apply {
            if (TextUtils.isEmpty(this.title)) {
                ToastUtils.showShort("请填写服务标题!")
                return false
            }
            if (TextUtils.isEmpty(this.costDesc)) {
                ToastUtils.showShort("请填写费用描述!")
                return false
            }
            if (TextUtils.isEmpty(mDataBinding.txtLifePublishAddress.text)) {
                ToastUtils.showShort("请填写详细地址!")
                return false
            }
            if (TextUtils.isEmpty(this.phone)) {
                ToastUtils.showShort("请填写电话号码!")
                return false
            }
            if (!this.phone.isPhoneNum()) {
                ToastUtils.showShort("请输入正确的电话号码!")
                return false
            }
            if (TextUtils.isEmpty(this.serviceDesc)) {
                ToastUtils.showShort("请填写服务描述!")
                return false
            }


            if (TextUtils.isEmpty(this.serviceRegion)) {
                ToastUtils.showShort("请填写服务区域名!")
                return false
            }
            if (publishGoodStatusList.size == 0) {
                ToastUtils.showShort("请添加图片!")
                return false
            }

            return true
        }
        return false

    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        // Exits at once if the form is empty; otherwise it asks for confirmation through a bottom
        // dialog.
        mBaseToolbar?.setNavigationOnClickListener { v: View? ->
            if (this.checkoutBack()) {
                finish()
            } else {
                val builder = BottomAlertDialog.Builder(this)
                builder.setMessage("是否退出此次编辑?")
                builder.setNegativeButtonClickListener { dialog, _ ->
                    dialog.dismiss()
                }
                builder.setPositiveButtonClickListener { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    finish()
                }
                builder.create().show()
            }
        }
        mBaseToolbarTitle?.text = mMenuData.name

        mBaseToolbarRight?.apply {
            background =
                ContextCompat.getDrawable(this@LifeServicePublishActivity, R.drawable.ic_publish_top_right)
            setPadding(
                DisplayUtils.dip2px(this@LifeServicePublishActivity, 20f),
                DisplayUtils.dip2px(this@LifeServicePublishActivity, 4f),
                DisplayUtils.dip2px(this@LifeServicePublishActivity, 20f),
                DisplayUtils.dip2px(this@LifeServicePublishActivity, 4f)
            )
            setOnClickListener {
                if (checkoutParam()) {
                    // Overwrites detailedAddress with the city prefix plus the typed text before
                    // uploading. A failed publish and a second tap therefore add the prefix to the
                    // typed text again, not to the stored value.
                    mDataBinding.dataBean!!.detailedAddress =
                        "${mPublisAddressCity + mDataBinding.txtLifePublishAddress.text}"
                    this@LifeServicePublishActivity.showLoadingDialog()

                    // Upload each picture to OSS and collect the resulting URLs
                    mDisposable = Flowable.just(publishGoodStatusList)
                        .observeOn(Schedulers.io())
                        .map {
                            // Files upload one after another on the IO thread with blocking
                            // putObject calls. An exception on any file skips the publish and goes
                            // to the error handler. The URLs keep the order of the list.
                            val arrayList: MutableList<String> =
                                ArrayList()
                            for (s in it) {
                                // Name pattern is "lg-<millis>-<random>.png", so every attempt
                                // uploads under fresh names.
                                var tmpFileName =
                                    "lg-" + System.currentTimeMillis() + "-" + Utils.createImageNameRandom() + ".png"
                                AliOssUtils.oss.putObject(AliOssUtils.getPutObjectRequest(tmpFileName, s))
                                arrayList.add("https://oss-bucket.example/$tmpFileName")
                            }
                            return@map arrayList
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            closeLoaingDialog()
                            // Joins the URLs with commas and trims the last one, for example
                            // ["u1","u2"] gives "u1,u2," and then "u1,u2".
                            var picString = ""
                            for (s in it) {
                                picString += "$s,"
                            }
                            if (picString.endsWith(",")) {
                                picString = picString.substring(0, picString.length - 1)
                            }
                            mDataBinding.dataBean!!.picture = picString
                            // The publish result is a Boolean LiveData, observed against this
                            // activity's lifecycle.
                            mViewModel.publishLifeService(mDataBinding.dataBean!!)
                                .observe(this@LifeServicePublishActivity, Observer {
                                    if (it) {
                                        // Only on success are the compressed local files deleted,
                                        // a LifeServiceChangeEvent posted and the screen closed.
                                        // On failure the images stay, so the user can tap publish
                                        // again.
                                        for (s in publishGoodStatusList) {
                                            FileUtils.deleteFile(File(s))
                                        }
                                        ToastUtils.showShort("发布成功!")
                                        EventBusUtil.sendEvent(LifeServiceChangeEvent())
                                        finish()
                                    } else {
                                        ToastUtils.showShort("发布失败!")
                                    }
                                })
                        }, {
                            closeLoaingDialog()
                            ToastUtils.showShort("上传失败,请重新上传!")
                        })

                }
            }
        }

        mPublishData.lifeModuleId = mMenuData.lifeModuleId
        // Binding this instance means form edits through the binding land in mPublishData, which
        // already carries the module id.
        mDataBinding.dataBean = mPublishData




        mDataBinding.rlvPublishPhoto.apply {
            // Three-column grid.
            layoutManager = GridLayoutManager(this@LifeServicePublishActivity, 3)
            newGridImageAdapter = NewGridImageAdapter(object : NewGridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    Matisse.from(this@LifeServicePublishActivity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(9 - publishGoodStatusList.size)
                        .capture(true)
                        .showSingleMediaType(true)
                        .captureStrategy(CaptureStrategy(true, "com.caldalio.countrymeet.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(NewGlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE)
                }

                override fun onDeletePicClick() {
                }

            })
            newGridImageAdapter.setList(publishGoodStatusList)
            adapter = newGridImageAdapter
        }



        mDataBinding.txtLifePublishCity.setOnClickListener(this)
        mDataBinding.txtLifePublishRegion.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_life_publish_city -> {
                cityPicker.showPickerView()
            }

            R.id.txt_life_publish_region -> {


                // A region needs the prefecture from a prior city pick.
                if (mPrefectureLevel.isEmpty()) {
                    ToastUtils.showShort("请先填写地址!")
                    return
                }

                // Scans provinces and their cities for the first city whose name equals the
                // prefecture and opens its region popup. return@apply ends the scan, and no match
                // shows nothing.
                Config.administrativeRegionTreeBean.data?.apply {
                    for (dataBeen in this) {
                        for (city in dataBeen.cityList) {
                            if (city.name == mPrefectureLevel) {

                                val regionPopu = RegionPopu(
                                    this@LifeServicePublishActivity,
                                    city
                                )
                                // The popup reports the readable region text and its ids; both go
                                // into the bean, and the text also goes to the label.
                                regionPopu.setOnItemClickListener { address, serviceRegionIds ->
                                    mDataBinding.txtLifePublishRegion.text = address
                                    mDataBinding.dataBean?.serviceRegion = address
                                    mDataBinding.dataBean?.serviceRegionIds = serviceRegionIds
                                }
                                XPopup.Builder(this@LifeServicePublishActivity)
                                    .asCustom(regionPopu)
                                    .show()

                                return@apply
                            }
                        }
                    }
                }


            }
        }

    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful return from the image picker; a cancelled pick changes
        // nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val localMedia = Matisse.obtainPathResult(data!!) as MutableList<String>
            showLoadingDialog()

            mDisposable = Flowable.just(localMedia)
                .observeOn(Schedulers.io())
                .map {
                    // Luban compresses the picked files synchronously on the IO thread and returns
                    // the compressed files, which are appended in order.
                    Luban.with(this)
                        .load(it)
                        .get()

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    it?.apply {
                        for (mFile in it) {
                            publishGoodStatusList.add(mFile.path)
                        }
                        newGridImageAdapter.notifyDataSetChanged()
                        closeLoaingDialog()
                    }
                }, {
                    // On a compression error no path is added, so the grid stays as it was.
                    closeLoaingDialog()
                    ToastUtils.showShort("压缩错误")
                })
        }
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.activity_life_service_publish
}
