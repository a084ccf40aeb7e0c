/*
 * Builds the screen for publishing a house for sale or rent, collecting the listing's fields,
 * rental mode, tags and up to nine photos. init reads the module type, sets up two tag layouts and
 * the photo grid, and binds the ViewModel's house bean to the layout. Picked photos come back
 * through onActivityResult, are compressed off the main thread and appended to
 * publishGoodStatusList. publishSamecity writes tags and rental mode into the bean, validates it
 * with checkoutParam, uploads each photo to OSS, then sends the bean through the ViewModel.
 * mDisposable holds whichever background job started last, and onDestroy disposes it.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.tools.DisplayUtils
import com.base.core.tools.EditTextUtils
import com.base.core.common.EventBusUtil
import com.base.core.tools.FileUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.FragmentPublishHouseBinding
import com.caldalio.countrymeet.extension.isPhoneNum
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.ui.release.NewGlideEngine
import com.caldalio.countrymeet.ui.samecity.publish.adapter.NewGridImageAdapter
import com.caldalio.countrymeet.widget.BottomAddLableDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.cyrotor.kdd.utils.Utils
import top.zibin.luban.Luban

class PublishHouseFragment : BaseVmDbRepoFragment<PublishSameCityViewModel, FragmentPublishHouseBinding>(), View.OnClickListener, IPublishFragment {

    companion object {
        /**
         * Packs the module id and module type into the arguments; only the module type key is read
         * back in this class, in init.
         */
        fun newInstans(moduleId: Int, moduleType: Int): PublishHouseFragment {
            val fragment = PublishHouseFragment()
            val bundle = Bundle()
            bundle.putInt("same_city_server_moduleid", moduleId)
            bundle.putInt("same_city_server_module_type", moduleType)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun createViewModel(): PublishSameCityViewModel = PublishSameCityViewModel()

    /**
     * Holds only the latest subscription: starting a compression or upload replaces the previous
     * reference, and onDestroy disposes whatever is held then.
     */
    var mDisposable: Disposable? = null
    /**
     * 0 means a sale listing; 1 turns on the rental-only handling in publishSamecity and
     * checkoutParam.
     */
    var mMoudleType: Int = 0
    lateinit var newGridImageAdapter: NewGridImageAdapter

    /**
     * Paths of the compressed photos that will be uploaded; it is also what the photo adapter is
     * given in init.
     */
    private var publishGoodStatusList: MutableList<String> = arrayListOf()
    val REQUEST_CODE_CHOOSE = 1
    var mRentalMode = mutableListOf("合租",  "整租")
    /**
     * The last entry is never a real tag: the adapter draws it as an add icon, and clicking it
     * opens the add-tag dialog.
     */
    var mAddLabel= mutableListOf("近地铁", "电梯房", "绿化好", "+ 标签")
    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            mMoudleType = it.getInt("same_city_server_module_type", 0)
            // Passes the type to the layout binding so it can switch its own views between the
            // sale and rent forms.
            mDataBinding.mType = mMoudleType
        }

        mDataBinding.tflRentalMode.adapter = object : TagAdapter<String>(mRentalMode) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view = LayoutInflater.from(mActivity).inflate(R.layout.item_lable_select, mDataBinding.tflRentalMode, false) as TextView
                view.setPadding(DisplayUtils.dip2px(mActivity, 20f),
                        DisplayUtils.dip2px(mActivity, 7f), DisplayUtils.dip2px(mActivity, 20f),
                        DisplayUtils.dip2px(mActivity, 7f))
                view.text = mRentalMode[position]
                return view
            }
        }
        // Preselects the entry at index 1 of mRentalMode.
        mDataBinding.tflRentalMode.adapter.setSelectedList(1)

        mDataBinding.tflAddLable.adapter = object : TagAdapter<String>(mAddLabel) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                // The last position is the add button, so it is drawn as an icon instead of an
                // inflated tag text.
                if (mAddLabel.size - 1 == position) {
                    val imageView = ImageView(mActivity)
                    imageView.setImageResource(R.drawable.ic_add_lable)
                    return imageView
                }

                val view = LayoutInflater.from(mActivity).inflate(R.layout.item_lable_select, mDataBinding.tflRentalMode, false) as TextView
                view.setPadding(DisplayUtils.dip2px(mActivity, 20f),
                        DisplayUtils.dip2px(mActivity, 7f), DisplayUtils.dip2px(mActivity, 20f),
                        DisplayUtils.dip2px(mActivity, 7f))
                view.text = mAddLabel[position]
                return view
            }
        }
        // Preselects index 1, the second tag, so a fresh form already has one tag chosen.
        mDataBinding.tflAddLable.adapter.setSelectedList(1)

        // The type text is chosen only from mMoudleType: 0 gives the sale value, any other value
        // gives the rent value.
        mViewModel.mPublishHouseBean.value?.type = if (mMoudleType == 0) "售房" else "租房"
        // dataBean and mPublishHouseBean.value are the same object, so values typed into the form
        // and values set later in publishSamecity are both seen by checkoutParam and checkoutBack.
        mDataBinding.dataBean = mViewModel.mPublishHouseBean.value
        initEvent()
        mDataBinding.rlvPublishPhoto.layoutManager = GridLayoutManager(mActivity, 3)
        newGridImageAdapter = NewGridImageAdapter(object : NewGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                Matisse.from(this@PublishHouseFragment)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(9 - newGridImageAdapter.list.size)
                        .capture(true)
                        .showSingleMediaType(true)
                        .captureStrategy(CaptureStrategy(true, "com.caldalio.countrymeet.fileprovider"))
                        .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)// 缩略图的比例
                        .imageEngine(NewGlideEngine())// 使用的图片加载引擎
                        .forResult(REQUEST_CODE_CHOOSE)
            }

            override fun onDeletePicClick() {
            }
        })
        newGridImageAdapter.list = publishGoodStatusList
        mDataBinding.rlvPublishPhoto.adapter = newGridImageAdapter
    }

    private fun initEvent() {
        // Returning true marks the click as handled for every tag, while only a click on the last
        // index opens the dialog.
        mDataBinding.tflAddLable.setOnTagClickListener { view, i, layout ->
            if (mAddLabel.size - 1 == i) {
                val addLableDialog = BottomAddLableDialog(mActivity!!)
                addLableDialog.setAddSuccessClickListener(object : BottomAddLableDialog.AddSuccessClickListener {
                    override fun addSuccess(lableName: String) {
                        // Inserts the new tag just before the trailing add entry: with four
                        // entries it goes in at index 3, the list grows to five, and the new tag
                        // sits at size minus 2, which is 3.
                        mAddLabel.add(mAddLabel.size - 1, lableName)
                        // Copies the current selection into an ordered set and adds the new tag's
                        // index, so existing choices survive the refresh and the new tag is shown
                        // as selected.
                        val set = LinkedHashSet<Int>()
                        set.addAll(mDataBinding.tflAddLable.selectedList)
                        set.add(mAddLabel.size - 2)

                        mDataBinding.tflAddLable.adapter.notifyDataChanged()
                        mDataBinding.tflAddLable.adapter.setSelectedList(set)
                    }
                })
                addLableDialog.show()
            }
            true
        }
        mDataBinding.etSellPrice.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                EditTextUtils.keepTwoDecimals(mDataBinding.etSellPrice, 10)
            }
        })

        mDataBinding.etRentPrice.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                EditTextUtils.keepTwoDecimals(mDataBinding.etRentPrice, 10)
            }
        })

        mDataBinding.etGoodsName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Shows the current length against a 30-character limit, for example 12/30 after
                // twelve characters.
                mDataBinding.txtGoodsNameCount.text = "${mDataBinding.etGoodsName.text.toString().length}/30字"
            }
        })
    }


    override fun layoutId(): Int = R.layout.fragment_publish_house

    override fun createObserver() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // data is force-unwrapped, so this branch expects the picker to return an Intent
            // whenever it reports RESULT_OK.
            var list = Matisse.obtainPathResult(data!!)
            showLoadingDialog();
            // Compression runs on the IO scheduler and the list is updated back on the main
            // thread; any error only closes the loading dialog and shows a toast, and nothing is
            // added to the list.
            mDisposable = Flowable.just(list)
                    .observeOn(Schedulers.io())//在IO线程进行压缩
                    .map { paths -> Luban.with(mActivity).load(paths).get() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ files: List<File> ->
                        for (file in files) {
                            publishGoodStatusList.add(file.path);
                        }
                        newGridImageAdapter.notifyDataSetChanged();
                        closeLoaingDialog()
                    }) { throwable: Throwable? ->
                        closeLoaingDialog()
                        ToastUtils.showShort("压缩错误")
                    };
        }
    }

    override fun publishSamecity() {
        var labels = ""
        // Joins the selected tag texts with commas, skipping the add entry; selecting indices 0
        // and 2 gives the first and third tags joined by one comma once the trailing comma is cut.
        for (integer in mDataBinding.tflAddLable.selectedList) {
            if (integer == mAddLabel.size - 1) continue
            labels += mAddLabel.get(integer) + ","
        }
        if (labels.trim().endsWith(",")) {
            labels = labels.substring(0, labels.length - 1)
        }
        // Tags and rental mode are written into the bean before checkoutParam runs, because that
        // check reads both fields.
        mViewModel.mPublishHouseBean.value?.labels = labels

        if (mMoudleType == 1) {
            // Each selected index is written in turn, so the last one iterated is what stays in
            // the bean; with nothing selected the previous value is kept.
            for (integer in mDataBinding.tflRentalMode.selectedList) {
                mViewModel.mPublishHouseBean.value?.rentalMode = mRentalMode.get(integer)
            }
        }

        if (checkoutParam()) {
            showLoadingDialog()
            // Uploads run one after another on the IO thread; putObject blocks until each photo is
            // stored, and any failure ends the chain in the error handler with no publish call.
            mDisposable = Flowable.just(publishGoodStatusList).observeOn(Schedulers.io())
                    .map {
                        var list = arrayListOf<String>()
                        it.forEach {
                            // The object key joins a fixed prefix, the current time in
                            // milliseconds and a random image name, with a .png suffix whatever
                            // the source format.
                            var objectKey = "lg-${System.currentTimeMillis()}-${Utils.createImageNameRandom()}.png"
                            AliOssUtils.oss.putObject(AliOssUtils.getPutObjectRequest(objectKey, it))
                            // The public URLs keep the same order as publishGoodStatusList.
                            list.add("https://upload-bucket.example/" + objectKey)
                        }
                        list
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        closeLoaingDialog()
                        // The URLs are joined into one comma-separated string, dropping the final
                        // comma, which is what the bean's url field stores.
                        var urls = ""
                        for (i in it) {
                            urls += "$i,"
                        }
                        if (urls.endsWith(",")) {
                            urls = urls.substring(0, urls.length - 1)
                        }
                        mViewModel.mPublishHouseBean.value?.url = urls
                        // The result arrives as observed data tied to this fragment; true deletes
                        // the local compressed files, posts a change event for other screens and
                        // closes the activity, and false only shows a toast.
                        mViewModel.publishHouseData(mViewModel.mPublishHouseBean.value!!).observe(this@PublishHouseFragment, Observer {
                            if (it) {
                                for (o in publishGoodStatusList) {
                                    FileUtils.deleteFile(File(o))
                                }
                                ToastUtils.showShort("发布成功!")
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
        // Disposing stops the pending compression or upload so its callbacks do not touch the
        // destroyed view.
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with its own toast, so the
     * user sees one message at a time; a null bean fails silently.
     */
    private fun checkoutParam(): Boolean {
        if (mDataBinding.dataBean != null) {
            if (TextUtils.isEmpty(mDataBinding.dataBean!!.communityName)) {
                ToastUtils.showShort("请填写小区名称!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.apartmentLayout)) {
                ToastUtils.showShort("请填写户型!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.area)) {
                ToastUtils.showShort("请填写面积!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.floor)) {
                ToastUtils.showShort("请填写楼层!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.price)) {
                ToastUtils.showShort("请填写价格!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.address)) {
                ToastUtils.showShort("请填写地址!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.labels)) {
                ToastUtils.showShort("请填写标签!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.phone)) {
                ToastUtils.showShort("请填写电话号码!")
                return false
            } else if (!mDataBinding.dataBean!!.phone!!.isPhoneNum()) {
                ToastUtils.showShort("请填写正确的电话号码!")
                return false
            } else if (TextUtils.isEmpty(mDataBinding.dataBean!!.describe)) {
                ToastUtils.showShort("请填写房源描述!")
                return false
            } else if (publishGoodStatusList.size == 0) {
                ToastUtils.showShort("请添加图片!")
                return false
            } else if (mMoudleType == 1 && TextUtils.isEmpty(mDataBinding.dataBean!!.rentalMode)) {
                ToastUtils.showShort("请选择出租方式!")
                return false
            } else if (mMoudleType == 1 && TextUtils.isEmpty(mDataBinding.dataBean!!.collectingRentWay)) {
                ToastUtils.showShort("请选择收租方式!")
                return false
            }
            return true
        }
        return false
    }

    /**
     * Returns true only when there is no bean, or every listed field is empty and no photo has
     * been added; any single filled field or photo makes it false.
     */
    override fun checkoutBack(): Boolean = if (mDataBinding.dataBean == null) {
        true
    } else TextUtils.isEmpty(mDataBinding.dataBean!!.communityName)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.apartmentLayout)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.area)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.floor)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.price)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.address)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.labels)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.phone)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.describe)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.url)
            && TextUtils.isEmpty(mDataBinding.dataBean!!.rentalMode)
            && publishGoodStatusList.size == 0

    override fun onClick(view: View) {

    }
}
