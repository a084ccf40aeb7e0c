/*
 * Collects a goods deal listing (name, price, address, phone, description, end date and up to nine
 * photos) and publishes it. init builds a date picker limited to the coming year, wires the text
 * watchers and sets up a three-column photo grid whose add button opens an image selector.
 * onActivityResult compresses the picked images on an IO thread and appends their paths to
 * publishGoodStatusList, which backs the grid. publishSamecity validates the bound bean, uploads
 * each photo, joins the URLs with commas, publishes through the view model, and on success deletes
 * the local copies and finishes the activity.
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
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.common.AddToDayDetialBean
import com.caldalio.countrymeet.common.KeyboardUtil
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.FragmentPublishTodayDealBinding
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
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import top.zibin.luban.Luban

class PublishTodayDealFragment :
    BaseVmDbRepoFragment<PublishSameCityViewModel, FragmentPublishTodayDealBinding>(),
    View.OnClickListener,IPublishFragment {
    /**
     * Created in init, so the add-photo callback and onActivityResult rely on init having run
     * first.
     */
    lateinit var newGridImageAdapter: NewGridImageAdapter
    /**
     * Built in init; showTimePicker fails with an uninitialized lateinit error if called before
     * that.
     */
    lateinit var pvTime: TimePickerView

    /**
     * Local paths of compressed images. It is handed to the adapter in init, grown in
     * onActivityResult, uploaded by publishSamecity and counted by both checks.
     */
    private val publishGoodStatusList: MutableList<String> = ArrayList()

    /**
     * Matched in onActivityResult to recognise results from the image selector.
     */
    val REQUEST_CODE_CHOOSE = 1

    companion object {
        /**
         * Bundle key under which newInstans stores the module id; this class never reads it back.
         */
        private const val MODULEID = "type"
        fun newInstans(moduleId: Int): PublishTodayDealFragment {
            val fragment = PublishTodayDealFragment()
            val argument = Bundle()
            argument.putInt(MODULEID, moduleId)
            fragment.arguments = argument
            return fragment
        }
    }

    override fun createViewModel(): PublishSameCityViewModel {
        return PublishSameCityViewModel()
    }

    override fun init(savedInstanceState: Bundle?) {
        val calendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        // The picker range runs from the current moment to the same calendar day one year later.
        endCalendar.add(Calendar.YEAR, 1)

        pvTime = TimePickerBuilder(mActivity, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {//选中事件回调
                // Stores the choice as epoch milliseconds; checkoutParam treats 0 as "not chosen".
                // Calendar months are zero-based, so a March date gives MONTH 2 and is shown as
                // "3".
                mViewModel.mPublishData.value?.endDate = date?.time!!
                val mCalendar = Calendar.getInstance()
                mCalendar.time = date
                val year = mCalendar.get(Calendar.YEAR)//年
                val month = mCalendar.get(Calendar.MONTH) + 1 //月份
                val day = mCalendar.get(Calendar.DAY_OF_MONTH)//日
                mDataBinding.year = (year).toString()
                mDataBinding.month = (month).toString()
                mDataBinding.day = (day).toString()
            }
        })
            //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(calendar, endCalendar)
            .setOutSideCancelable(true)
            .build()
        // Binds the view model's publish data to the layout; both checks later read the fields
        // back through the binding's dataBean.
        mDataBinding.dataBean = mViewModel.mPublishData.value

        // All three date text views lead to the same picker through onClick.
        mDataBinding.txtEndTimeYear.setOnClickListener(this)
        mDataBinding.txtEndTimeMonth.setOnClickListener(this)
        mDataBinding.endTimeDay.setOnClickListener(this)

        mDataBinding.etGoodsPrice.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit and applies EditTextUtils.keepTwoDecimals to the price
                // field, passing 10 as given.
                EditTextUtils.keepTwoDecimals(mDataBinding.etGoodsPrice, 10)
            }
        })

        mDataBinding.etGoodsName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 30, for example 12 typed characters display
                // "12/30字".
                mDataBinding.txtGoodsNameCount.text = "${mDataBinding.etGoodsName.text.toString().length}/30字"
            }
        })

        mDataBinding.rlvPublishPhoto.apply {
            layoutManager = GridLayoutManager(mActivity, 3)
            newGridImageAdapter = NewGridImageAdapter(object : NewGridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    // The selectable count shrinks as photos are added: with 4 already in the
                    // grid, at most 5 more may be chosen, keeping the total at nine. Camera
                    // capture saves through the given file provider authority.
                    Matisse.from(this@PublishTodayDealFragment)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(9-newGridImageAdapter.list.size)
                        .capture(true)
                        .showSingleMediaType(true)
                        .captureStrategy(
                            CaptureStrategy(
                                true,
                                "com.caldalio.countrymeet.fileprovider"
                            )
                        )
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

    }

    //图片选择
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only this fragment's selector request, and only when the user confirmed a
        // selection.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val selectItem = Matisse.obtainPathResult(data!!)

            showLoadingDialog()
            // Luban compression runs on the IO scheduler and the result is delivered on the main
            // thread. The subscription is kept in mDisposable so onDestroy can cancel it.
            mDisposable = Flowable.just(selectItem)
                .observeOn(Schedulers.io())
                .map { filePahList ->
                    Luban.with(mActivity).load(filePahList).get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fileCompressList ->
                    fileCompressList.forEach {
                        // Stores the compressed copy's path, not the original; these copies are
                        // what get deleted after a successful publish.
                        publishGoodStatusList.add(it.path)
                    }
                    newGridImageAdapter.notifyDataSetChanged()
                    closeLoaingDialog()
                }, {
                    // On a compression error, no path is added and the dialog is closed.
                    closeLoaingDialog()
                    ToastUtils.showShort("压缩错误")
                })
        }
    }

    /**
     * Every branch closes the soft keyboard first, then opens the date picker.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.end_time_day -> {
                KeyboardUtil.hideKeyboard(mActivity)
                showTimePicker()
            }
            R.id.txt_end_time_month -> {
                KeyboardUtil.hideKeyboard(mActivity)
                showTimePicker()
            }
            R.id.txt_end_time_year -> {
                KeyboardUtil.hideKeyboard(mActivity)
                showTimePicker()
            }
        }
    }

    /**
     * Does nothing beyond showing a toast when checkoutParam fails.
     */
    override fun publishSamecity() {
        if (checkoutParam()) {
            showLoadingDialog()
            mDisposable =  Flowable.just(publishGoodStatusList)
            .observeOn(Schedulers.io())
                .map { publishGoodStatusList ->
                    val picPathList = ArrayList<String>()
                    // For each local path, builds a key "lg-<millis>-<random>.png", uploads the
                    // file with a blocking putObject on the IO thread, and records a public URL
                    // made from a fixed prefix plus that key. Any exception skips the remaining
                    // files and goes to the error handler.
                    publishGoodStatusList.forEach { it ->
                        val picPath =
                            "lg-" + System.currentTimeMillis() + "-" + Utils.createImageNameRandom() + ".png"
                        AliOssUtils.oss.putObject(
                            AliOssUtils.getPutObjectRequest(
                                picPath,
                                it
                            )
                        )
                        val url =
                            "https://upload-bucket.example/$picPath"
                        picPathList.add(url)
                    }
                    picPathList
                }
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updataUrlList ->
                    closeLoaingDialog()
                    // Builds a comma-separated string, so two URLs u1 and u2 end up as "u1,u2"
                    // once the trailing comma is trimmed below.
                    var picUrl=""
                    updataUrlList.forEach { it ->
                        picUrl += if (updataUrlList.indexOf(it)==updataUrlList.size) it else "$it,"
                    }
                    if (picUrl.trim().endsWith(",")){
                        picUrl=picUrl.substring(0,picUrl.length-1)
                    }
                    // The joined string becomes the bean's url before the whole bean is sent to
                    // publishTodayDeal.
                    mViewModel.mPublishData.value?.url = picUrl
                    // The returned LiveData is observed with this fragment as owner. Only a true
                    // value triggers the cleanup and exit.
                    mViewModel.publishTodayDeal(mViewModel.mPublishData.value!!)
                        .observe(this, Observer {
                            if (it) {
                                // Removes the compressed local copies now that they have been
                                // uploaded.
                                publishGoodStatusList.forEach{ it ->
                                    FileUtils.deleteFile(File(it))
                                }
                                ToastUtils.showShort("发布成功!")
                                // Lets subscribers to SameCityServiceChangeEvent know a new item
                                // was published before the activity closes.
                                EventBusUtil.sendEvent(SameCityServiceChangeEvent())
                                activity?.finish()
                            }
                        })
                }, {
                    closeLoaingDialog()
                    // The dialog is closed and the user is asked to retry; the local files are
                    // kept, so publishing can be triggered again.
                    ToastUtils.showShort("上传失败,请重新上传!")
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the latest compression or upload chain, so its callbacks no longer touch this
        // fragment's views.
        mDisposable?.dispose()
    }

    /**
     * Holds only the most recent chain; starting a new compression or upload replaces the
     * reference.
     */
    var mDisposable : Disposable?= null
    private fun showTimePicker() {
        pvTime.show()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_publish_today_deal
    }

    override fun createObserver() {

    }

    /**
     * Checks the fields in a fixed order (name, price, address, phone present, phone format,
     * description, end date, at least one photo). Only the first failure's toast is shown: a
     * filled name with an empty price shows just "请填写商品价格!". Returns false when dataBean is null.
     */
    private fun checkoutParam(): Boolean {
        var result = false
        mDataBinding.dataBean?.let {
            if (TextUtils.isEmpty(it.name)) {
                ToastUtils.showShort("请填写商品名!")
                return result
            }
            if (TextUtils.isEmpty(it.price)) {
                ToastUtils.showShort("请填写商品价格!")
                return result
            }
            if (TextUtils.isEmpty(it.address)) {
                ToastUtils.showShort("请填写购买地址!")
                return result
            }
            if (TextUtils.isEmpty(it.phone)) {
                ToastUtils.showShort("请填写电话号码!")
                return result
            }
            if (!it.phone.isPhoneNum()) {
                ToastUtils.showShort("请填写正确的电话号码!")
                return result
            }
            if (TextUtils.isEmpty(it.describe)) {
                ToastUtils.showShort("请填写商品描述!")
                return result
            }
            if (it.endDate == 0L) {
                ToastUtils.showShort("请选择结束时间!")
                return result
            }
            if (publishGoodStatusList.size == 0) {
                ToastUtils.showShort("请添加图片!")
                return result
            }
            result = true
        }
        return result
    }

    /**
     * Returns true when there is no bean, or when every text field and url is empty, endDate is 0
     * and no photo has been added. A single filled field or one photo makes it false.
     */
    override fun checkoutBack(): Boolean {
        var result = mDataBinding.dataBean == null
        mDataBinding.dataBean?.let {
            if (TextUtils.isEmpty(it.name)&&
                TextUtils.isEmpty(it.price)&&
                TextUtils.isEmpty(it.address)&&
                TextUtils.isEmpty(it.phone)&&
                TextUtils.isEmpty(it.describe)&&
                TextUtils.isEmpty(it.url)&&
                it.endDate==0L&&
                publishGoodStatusList.size == 0
                ) {
                result=true
            }
        }
        return result
    }
}
