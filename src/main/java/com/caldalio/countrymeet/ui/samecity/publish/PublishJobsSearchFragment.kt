/*
 * Collects a job-seeker form and publishes it. The view model's data bean is bound to the layout,
 * and wheel pickers fill the education and sex fields. One image is chosen with Matisse and
 * compressed with Luban off the main thread, and its path goes into publishGoodStatusList. That
 * list is shared by the image grid adapter, validation, upload and the back check. publishSamecity
 * validates the form, uploads each image to object storage, and writes the joined URLs and salary
 * range into the bean before submitting it; mDisposable holds the latest Rx chain until onDestroy.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.common.EventBusUtil
import com.base.core.tools.EditTextUtils
import com.base.core.tools.FileUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.extension.isPhoneNum
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.databinding.FragmentPublishJobsSearchBinding
import com.caldalio.countrymeet.ui.release.NewGlideEngine
import com.caldalio.countrymeet.ui.samecity.publish.adapter.NewGridImageAdapter
import com.cyrotor.kdd.utils.Utils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban

class PublishJobsSearchFragment : BaseVmDbRepoFragment<PublishSameCityViewModel, FragmentPublishJobsSearchBinding>(),
    IPublishFragment, View.OnClickListener {
    /**
     * Only the most recent subscription is kept; each new chain overwrites this reference, so
     * onDestroy disposes just the last one started.
     */
    var mDisposable: Disposable? = null

    /**
     * Built on first access; the chosen index options1 looks up the label in the same list, and
     * only the text field is written, unlike the sex picker which also writes the bean.
     */
    private val mEducationPicker: OptionsPickerView<String> by lazy {
        val education = mutableListOf("初中", "中专", "高中", "大专", "本科", "硕士", "博士")
        val option =
            OptionsPickerBuilder(mActivity, OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                mDataBinding.etJobsEducation.setText(education.get(options1))
                //由于没有多级别，所以只有一个1，
            })
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .build<String>()
        // Only the first level is supplied, so options1 is the only index that carries a
        // selection.
        option.setPicker(education as List<String>?, null, null)
        option
    }
    private val sexPicker: OptionsPickerView<String> by lazy {
        val sex = mutableListOf("男", "女")
        val option =
            OptionsPickerBuilder(mActivity, OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                mDataBinding.etJobsUserSex!!.setText(sex.get(options1))
                // Stores the index, not the label: picking the second entry saves "1", which is
                // enough for checkoutParam's emptiness check on sex.
                mViewModel.mPublishJobsSearchData.value!!.sex = options1.toString()
                //由于没有多级别，所以只有一个1，
            })
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .build<String>()
        option.setPicker(sex as List<String>?, null, null)
        option
    }

    /**
     * Matched in onActivityResult to recognise the image picker's result.
     */
    val REQUEST_CODE_CHOOSE = 1
    /**
     * Paths of the compressed images; the adapter is given this same list instance, so adding to
     * it and calling notifyDataSetChanged refreshes the grid.
     */
    var publishGoodStatusList = ArrayList<String>()
    lateinit var newGridImageAdapter: NewGridImageAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_publish_jobs_search
    }


    override fun createViewModel(): PublishSameCityViewModel {
        return PublishSameCityViewModel()
    }

    override fun createObserver() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // The binding and mViewModel share this object as long as the LiveData value is not
        // replaced, so checkoutParam reading dataBean and publishSamecity writing the view model's
        // value see the same fields.
        mDataBinding.dataBean = mViewModel.mPublishJobsSearchData.value
        val rlvPublishPhoto = mDataBinding.rlvPublishPhoto
        rlvPublishPhoto!!.layoutManager = GridLayoutManager(mActivity, 3)
        newGridImageAdapter = NewGridImageAdapter(object : NewGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                // Once one image is in the list, further adds are refused; with maxSelectable(1)
                // the list never grows past one entry.
                if (publishGoodStatusList.size == 1) {
                    ToastUtils.showShort("只能添加一张头像!")
                    return
                }
                Matisse.from(this@PublishJobsSearchFragment)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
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
        // Passes the shared list reference rather than a copy, which is why later additions show
        // up after notifyDataSetChanged.
        newGridImageAdapter.setList(publishGoodStatusList)
        rlvPublishPhoto.adapter = newGridImageAdapter
        mDataBinding.etJobsUserSex.setOnClickListener(this)
        mDataBinding.etJobsEducation.setOnClickListener(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Assumes a successful result always carries an Intent; a null data would throw here.
            val pics = Matisse.obtainPathResult(data!!)
            showLoadingDialog()
            // Compression runs on the io scheduler, and the result is delivered on the main
            // thread, where the list and adapter may be touched. The loading dialog is closed on
            // both success and error.
            mDisposable = Flowable.just(pics)
                .observeOn(Schedulers.io())
                .map { input -> Luban.with(mActivity).load(input).get() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { files ->
                    for (file in files) {
                        // The compressed file's path is stored, not the original picture's, so the
                        // later delete removes only these copies.
                        publishGoodStatusList.add(file.path)
                    }
                    newGridImageAdapter.notifyDataSetChanged()
                    closeLoaingDialog()
                }, Consumer {
                    closeLoaingDialog()
                    ToastUtils.showShort("压缩错误")
                })

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.et_jobs_education -> {
                // The field opens a picker instead of accepting typing, so the soft keyboard is
                // hidden after showing it.
                mEducationPicker!!.show()
                EditTextUtils.hideKeyWord(mActivity)
            }
            R.id.et_jobs_user_sex -> {
                sexPicker!!.show()
                EditTextUtils.hideKeyWord(mActivity)
            }
        }
    }

    override fun publishSamecity() {
        if (checkoutParam()) {
            showLoadingDialog()
            showLoadingDialog()
            // Each path is uploaded synchronously inside map on the io thread; an exception from
            // putObject ends the chain in the error consumer, and nothing is submitted.
            mDisposable = Flowable.just(publishGoodStatusList)
                .observeOn(Schedulers.io())
                .map { input ->
                    val paths = ArrayList<String>()
                    for (path in input) {
                        // Timestamp plus a random part keeps names distinct, e.g.
                        // "lg-<millis>-<random>.png".
                        val fileName = "lg-" + System.currentTimeMillis().toString() + "-" + Utils.createImageNameRandom() + ".png"
                        // The endpoint comes from a system property, with a fixed default when it
                        // is unset.
                        val oss = AliOssUtils.getOss(mActivity, System.getProperty("countrymeet.oss.url", "http://oss-cn-shanghai.aliyuncs.com"))
                        oss.putObject(AliOssUtils.getPutObjectRequest("demo-bucket", fileName, path))
                        // The public URL is built from the bucket and file name, not read from the
                        // upload response.
                        paths.add("https://demo-bucket.storage.example/$fileName")
                    }
                    return@map paths
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { input ->
                    closeLoaingDialog()
                    // Joins URLs with commas: ["a","b"] gives "a,b," and then the trailing comma
                    // is cut to "a,b"; an empty list stays "".
                    var start = ""
                    for (path in input) {
                        start += "$path,"
                    }
                    if (start.endsWith(",")) {
                        start = start.substring(0, start.length - 1)
                    }
                    if (mViewModel.mPublishJobsSearchData.value != null) {
                        mViewModel.mPublishJobsSearchData.value!!.header = start
                    }
                    if (mViewModel.mPublishJobsSearchData.value != null) {
                        // Combines the two salary fields, e.g. 3000 and 5000 become "3000-5000";
                        // checkoutParam has already required both to be non-empty.
                        mViewModel.mPublishJobsSearchData.value!!.salary = "${mDataBinding.etJobsSalaryFrom.text.toString()}-${mDataBinding.etJobsSalaryTo.text}"
                    }

                    // Observed with the fragment as lifecycle owner, so the result is handled only
                    // while the fragment is active.
                    mViewModel.publishJobSearch(mViewModel.mPublishJobsSearchData.value!!).observe(this) { t ->
                        if (t) {
                            // Compressed local copies are deleted only after a successful publish;
                            // on failure they stay so the user can retry.
                            for (good in publishGoodStatusList) {
                                val it = File(good)
                                FileUtils.deleteFile(it)
                            }
                            ToastUtils.showShort("发布成功!")
                            EventBusUtil.sendEvent(SameCityServiceChangeEvent())
                            // Closes the hosting activity after the change event is posted, so
                            // listeners are notified before the screen goes away.
                            activity?.finish()
                        } else {
                            ToastUtils.showShort("发布失败!")
                        }
                    }
                }, Consumer {
                    closeLoaingDialog()
                    ToastUtils.showShort("上传失败,请重新上传!")
                })
        }
    }

    /**
     * Returns true only when every form field, both salary inputs and the image list are empty,
     * meaning leaving loses nothing; any single filled value returns false.
     */
    override fun checkoutBack(): Boolean {
        val goodUser = mDataBinding.dataBean
        if (goodUser != null) {
            if (TextUtils.isEmpty(goodUser.name) && TextUtils.isEmpty(goodUser.sex) && TextUtils.isEmpty(goodUser.age) && TextUtils.isEmpty(goodUser.profession)
                && mDataBinding.etJobsSalaryFrom.text.isEmpty() && mDataBinding.etJobsSalaryTo.text.isEmpty() && TextUtils.isEmpty(goodUser.experience)
                && TextUtils.isEmpty(goodUser.education) && TextUtils.isEmpty(goodUser.phone) && TextUtils.isEmpty(goodUser.workExperience)
                && TextUtils.isEmpty(goodUser.selfEvaluation) && publishGoodStatusList.size == 0
            ) {
                return true
            }
            return false
        }
        // Nothing bound yet, so there is nothing to lose on leaving
        return true
    }

    /**
     * Checks fields in a fixed order and toasts only the first missing one; returns true only when
     * all pass. A null bean returns false with no message.
     */
    private fun checkoutParam(): Boolean {
        val goodUser = mDataBinding.dataBean
        if (goodUser != null) {
            if (TextUtils.isEmpty(goodUser.name)) {
                ToastUtils.showShort("请填写姓名!")
            } else if (TextUtils.isEmpty(goodUser.sex)) {
                ToastUtils.showShort("请填写性别!")
            } else if (TextUtils.isEmpty(goodUser.age)) {
                ToastUtils.showShort("请填写年龄!")
            } else if (TextUtils.isEmpty(goodUser.profession)) {
                ToastUtils.showShort("请填写期望职业!")
            } else if (mDataBinding.etJobsSalaryFrom.text.isEmpty() || mDataBinding.etJobsSalaryTo.text.isEmpty()) {
                ToastUtils.showShort("请填写希望薪水!")
            } else if (TextUtils.isEmpty(goodUser.experience)) {
                ToastUtils.showShort("请填写工作经验!")
            } else if (TextUtils.isEmpty(goodUser.education)) {
                ToastUtils.showShort("请填写学历!")
            } else if (TextUtils.isEmpty(goodUser.phone)) {
                ToastUtils.showShort("请填写电话号码!")
            } else if (!goodUser.phone!!.isPhoneNum()) {
                ToastUtils.showShort("请填写正确的电话号码!")
            } else if (TextUtils.isEmpty(goodUser.workExperience)) {
                ToastUtils.showShort("请填写工作经历!")
            } else if (TextUtils.isEmpty(goodUser.selfEvaluation)) {
                ToastUtils.showShort("请填写自我评价!")
            } else if (publishGoodStatusList.size == 0) {
                ToastUtils.showShort("请添加图片!")
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Stops a pending compression or upload chain so its callbacks do not touch views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
    }

    companion object {
        /**
         * Stores the int under "same_city_server_module_name"; nothing in this fragment reads that
         * argument back.
         */
        fun newInstans(name: Int): PublishJobsSearchFragment {
            val publishJobsSearchFragment = PublishJobsSearchFragment()
            val bundle = Bundle()
            bundle.putInt("same_city_server_module_name", name)
            publishJobsSearchFragment.arguments = bundle
            return publishJobsSearchFragment
        }
    }

}
