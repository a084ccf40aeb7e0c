/*
 * Collects a job posting through a data-bound form, checks it, and submits it through the shared
 * view model. init binds the view model's mPublishJobsData value to the layout, so edits in the
 * form land in the same object that publishSamecity later sends. This means init must run before
 * publishSamecity or checkoutBack. checkoutParam stops at the first missing or malformed field. A
 * successful publish sends a SameCityServiceChangeEvent and finishes the host activity.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.base.core.common.EventBusUtil
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AddJobsBean
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.FragmentPublishJobsBinding
import com.caldalio.countrymeet.extension.isPhoneNum
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment

/**
 * 发布招聘信息
 */
class PublishJobsFragment : BaseVmDbRepoFragment<PublishSameCityViewModel, FragmentPublishJobsBinding>(),
        IPublishFragment {

    override fun createViewModel(): PublishSameCityViewModel {
        return PublishSameCityViewModel()
    }

    override fun layoutId(): Int = R.layout.fragment_publish_jobs

    companion object {
        /**
         * Stores moduleId in the arguments under "same_city_server_module_name". Nothing in this
         * class reads it back.
         */
        fun newInstans(moduleId:Int): PublishJobsFragment =
                PublishJobsFragment().apply {
                    arguments = Bundle().apply {
                        putInt("same_city_server_module_name",moduleId)
                    }
                }
    }

    override fun init(savedInstanceState: Bundle?) {
        // If the LiveData value is null here, dataBean stays null, checkoutParam returns false and
        // nothing is sent.
        mDataBinding.dataBean=mViewModel.mPublishJobsData.value
    }

    override fun createObserver() {
    }

    override fun publishSamecity() {
        if (checkoutParam()) {
            showLoadingDialog()
            // Each tap that passes validation observes a fresh LiveData, with this fragment as
            // lifecycle owner. The loading dialog is closed in both result branches.
            mViewModel.publishJobsData(mViewModel.mPublishJobsData.value!!).observe(this, Observer {
                if(it){
                    closeLoaingDialog()
                    ToastUtils.showShort("发布成功!")
                    EventBusUtil.sendEvent(SameCityServiceChangeEvent())
                    // The change event is posted before the activity finishes.
                    activity?.finish()
                }else{
                    closeLoaingDialog()
                    ToastUtils.showShort("发布失败!")
                }
            })
        }
    }


    /**
     * Returns true when no bean is bound or every listed field is empty. For example, a form with
     * only phone filled in returns false.
     */
    override fun checkoutBack(): Boolean  =  null==mDataBinding.dataBean||
        TextUtils.isEmpty(mDataBinding.dataBean!!.company)&&
            TextUtils.isEmpty(mDataBinding.dataBean!!.describe)&&
            TextUtils.isEmpty(mDataBinding.dataBean!!.describe)&&
            TextUtils.isEmpty(mDataBinding.dataBean!!.phone)&&
            TextUtils.isEmpty(mDataBinding.dataBean!!.monthlySalary)&&
            TextUtils.isEmpty(mDataBinding.dataBean!!.position)&&
            TextUtils.isEmpty(mDataBinding.dataBean!!.recruitNum)&&
            TextUtils.isEmpty(mDataBinding.dataBean!!.workingPlace)


    /**
     * Checks run in a fixed order and return at the first failure with a single toast. For
     * example, with company filled and describe empty, only the describe message appears.
     */
    private fun checkoutParam(): Boolean {

            return when {
                // A null bean fails without any toast.
                mDataBinding.dataBean != null -> when {
                    TextUtils.isEmpty(mDataBinding.dataBean!!.company) -> {
                        ToastUtils.showShort("请填写公司名称!")
                        false
                    }
                    TextUtils.isEmpty(mDataBinding.dataBean!!.describe) -> {
                        ToastUtils.showShort("请填写职位描述!")
                        false
                    }
                    TextUtils.isEmpty(mDataBinding.dataBean!!.phone) -> {
                        ToastUtils.showShort("请填写电话号码!")
                        false
                    }
                    // This check is reached only after the emptiness check above, so phone is
                    // non-null and non-empty when isPhoneNum runs.
                    !(mDataBinding.dataBean!!.phone!!.isPhoneNum()) -> {
                        ToastUtils.showShort("请填写正确的电话号码!")
                        false
                    }
                    TextUtils.isEmpty(mDataBinding.dataBean!!.monthlySalary) -> {
                        ToastUtils.showShort("请填写工资!")
                        false
                    }
                    TextUtils.isEmpty(mDataBinding.dataBean!!.position) -> {
                        ToastUtils.showShort("请填写职位!")
                        false
                    }
                    TextUtils.isEmpty(mDataBinding.dataBean!!.recruitNum) -> {
                        ToastUtils.showShort("请填写招聘人数!")
                        false
                    }
                    TextUtils.isEmpty(mDataBinding.dataBean!!.workingPlace) -> {
                        ToastUtils.showShort("请填写工作地点!")
                        false
                    }
                    else -> true
                }
                else -> false
            }

    }

}
