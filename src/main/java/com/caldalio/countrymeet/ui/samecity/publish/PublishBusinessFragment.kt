/*
 * Drives a listing form bound to the view model's business bean, where the module type decides
 * whether the bean is labelled 出售 or 求购 and whether an address is required. Picked images are
 * compressed with Luban on an IO thread, and their local paths are appended to
 * publishGoodStatusList, the same list the grid adapter shows. On publish, the fields are
 * validated and each image is uploaded to OSS. The URLs are joined with commas into the bean, and
 * the view model's publish LiveData is observed. Success deletes the local files, posts a change
 * event and finishes the activity. init must run first, because it binds the bean and creates the
 * adapter.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.common.EventBusUtil
import com.base.core.tools.EditTextUtils
import com.base.core.tools.FileUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.common.AddBusinessBean
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.FragmentPublishBuniessBinding
import com.caldalio.countrymeet.extension.isPhoneNum
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.ui.release.NewGlideEngine
import com.caldalio.countrymeet.ui.samecity.publish.adapter.NewGridImageAdapter
import com.cyrotor.kdd.utils.Utils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.io.File

class PublishBusinessFragment :
    BaseVmDbRepoFragment<PublishSameCityViewModel, FragmentPublishBuniessBinding>(),
    View.OnClickListener, IPublishFragment {

    //0-出售 1-求购
    var mouduleType: Int = 0
    /**
     * Matched in onActivityResult to recognise the result of the Matisse picker started from the
     * grid's add button.
     */
    val REQUEST_CODE_CHOOSE = 1
    /**
     * Local paths of the compressed images. This same instance is handed to the adapter in init,
     * so appends show up after notifyDataSetChanged. It also decides checkoutBack and
     * checkoutParam, and supplies the files uploaded and then deleted by publishSamecity.
     */
    private var publishGoodStatusList = mutableListOf<String>()
    /**
     * Holds only the most recent compression or upload subscription, because each new one
     * overwrites it; onDestroy disposes whatever is held then.
     */
    var mDisposable: Disposable? = null

    /**
     * Assigned in init; the picker callback reads its list size to work out how many images may
     * still be chosen.
     */
    lateinit var newGridImageAdapter: NewGridImageAdapter

    companion object {
        /**
         * Stores the module id and type in the arguments bundle; init reads the type back,
         * defaulting to 0.
         */
        fun newInstans(moduleId: Int, moduleType: Int): PublishBusinessFragment {
            val fragment = PublishBusinessFragment()
            val bundle = Bundle()
            bundle.putInt("same_city_server_moduleid", moduleId)
            bundle.putInt("same_city_server_module_type", moduleType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * True only when nothing has been entered: the bean is null, or all five text fields are empty
     * and no image was added. For example, typing just a price makes it false.
     */
    override fun checkoutBack(): Boolean {
        return (mDataBinding.dataBean == null ||
                (TextUtils.isEmpty(mDataBinding.dataBean!!.commodityName) &&
                        TextUtils.isEmpty(mDataBinding.dataBean!!.address) &&
                        TextUtils.isEmpty(mDataBinding.dataBean!!.phone) &&
                        TextUtils.isEmpty(mDataBinding.dataBean!!.price) &&
                        TextUtils.isEmpty(mDataBinding.dataBean!!.describe) &&
                        publishGoodStatusList.size == 0))
    }

    /**
     * Checks run in a fixed order, and the first failing one shows its toast and returns false. A
     * null bean returns false with no toast.
     */
    private fun checkoutParam(): Boolean {
        if (mDataBinding.dataBean != null) {
            if (TextUtils.isEmpty(mDataBinding.dataBean!!.commodityName)) {
                ToastUtils.showShort("请填写商品名称!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.phone)) {
                ToastUtils.showShort("请填写电话号码!")
                return false
            } else if (!mDataBinding.dataBean!!.phone!!.isPhoneNum()) {
                ToastUtils.showShort("请填写正确的电话号码!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.price)) {
                ToastUtils.showShort("请填写价格!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.describe)) {
                ToastUtils.showShort("请填写商品描述!")
                return false
            } else if (publishGoodStatusList.size == 0) {
                ToastUtils.showShort("请添加图片!")
                return false
            } else if (mouduleType == 0) {
                if (TextUtils.isEmpty(mDataBinding.dataBean!!.address)) {
                    ToastUtils.showShort("请添加购买地址!")
                    return false
                }
            }
        } else {
            return false
        }

        return true
    }

    override fun createObserver() {
    }

    override fun createViewModel(): PublishSameCityViewModel {
        return PublishSameCityViewModel()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The binding gets the view model's current bean object, so validation and publishing read
        // the same instance the layout is bound to.
        mDataBinding.dataBean =
            mViewModel.mPublishBusinessBean.value
        if (arguments != null) {
            // Without arguments, mouduleType stays 0 and the bean's type is left unset.
            mouduleType = arguments!!.getInt("same_city_server_module_type", 0)
            mViewModel.mPublishBusinessBean.value?.type = if (mouduleType == 0) {
                "出售"
            } else {
                "求购"
            }
            mDataBinding.showAddress = mouduleType == 0
        }
        initEvent()
        mDataBinding.rlvPublishPhoto.layoutManager = GridLayoutManager(mActivity, 3)
        newGridImageAdapter = NewGridImageAdapter(object : NewGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                Matisse.from(this@PublishBusinessFragment)
                    .choose(MimeType.ofImage())
                    .countable(true)//设置数量否还是个数
                    .maxSelectable(9 - newGridImageAdapter.list.size)//设置大小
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
        // This shares the list rather than copying it, so changes made to publishGoodStatusList
        // elsewhere appear in the grid.
        newGridImageAdapter.list = publishGoodStatusList
        mDataBinding.rlvPublishPhoto.adapter = newGridImageAdapter
    }

    private fun initEvent() {
        mDataBinding.etGoodsPrice.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                EditTextUtils.keepTwoDecimals(mDataBinding.etGoodsPrice, 10)
            }
        })
        mDataBinding.etGoodsName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Recomputed after every edit from the string length, for example "12/30字" after
                // twelve characters.
                mDataBinding.txtGoodsNameCount.text = mDataBinding.etGoodsName.text.toString().length.toString() + "/30字"
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val list = Matisse.obtainPathResult(data)
                showLoadingDialog()
                // Luban's get() compresses synchronously, so the map runs on the IO scheduler, and
                // the results are delivered back on the main thread.
                mDisposable = Flowable.just(list)
                    .observeOn(Schedulers.io())
                    .map {
                        return@map Luban.with(mActivity).load(it).get()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        for (file in it) {
                            // Appends rather than replaces, so earlier picks stay; the picker
                            // limit keeps the total at nine.
                            publishGoodStatusList.add(file.path)
                        }
                        newGridImageAdapter.notifyDataSetChanged()
                        // On a compression error the list is left unchanged, and only the dialog
                        // is closed and a toast shown.
                        closeLoaingDialog()
                    }, {
                        closeLoaingDialog()
                        ToastUtils.showShort("压缩错误")
                    })
            } else {
                throw NullPointerException()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_publish_buniess
    }

    override fun publishSamecity() {
        if (checkoutParam()) {
            showLoadingDialog()
            mDisposable = Flowable.just(publishGoodStatusList)
                .observeOn(Schedulers.io())
                .map { strList ->
                    val resultList = mutableListOf<String>()
                    for (item in strList) {
                        // The timestamp plus a random part keeps object keys distinct between
                        // images uploaded in the same loop.
                        val fileName = "lg-${System.currentTimeMillis()}-${Utils.createImageNameRandom()}" + ".png"
                        val putObjectRequest =
                            AliOssUtils.getPutObjectRequest(fileName, item)
                        AliOssUtils.oss.putObject(putObjectRequest)
                        // The stored URL is the fixed bucket prefix plus the same file name used
                        // as the object key.
                        resultList.add("https://image-bucket.example/" + fileName)
                    }
                    return@map resultList
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    closeLoaingDialog()
                    //组装url，用逗号拼接
                    var url: String = ""
                    for (item in it) {
                        url += "$item,"
                    }
                    if (url.endsWith(","))
                        url = url.substring(0, url.length - 1)
                    mViewModel.mPublishBusinessBean.value?.url = url
                    mViewModel.publishBuniessData(mViewModel.mPublishBusinessBean.value!!)
                        .observe(this,
                            Observer<Boolean> {
                                if (it) {
                                    // Local compressed files are removed only after a successful
                                    // publish, so a failed attempt can be retried with the same
                                    // images.
                                    for (image in publishGoodStatusList) {
                                        FileUtils.deleteFile(File(image))
                                    }
                                    ToastUtils.showShort("发布成功!")
                                    // Posted through EventBusUtil so that subscribers to
                                    // SameCityServiceChangeEvent can refresh before this activity
                                    // closes.
                                    EventBusUtil.sendEvent(SameCityServiceChangeEvent())
                                    activity?.finish()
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

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending compression or upload from calling back into the fragment
        // after it is destroyed.
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
    }

}
