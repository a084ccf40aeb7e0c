/*
 * Drives a form for publishing a carpool post: a region picker fills the departure and
 * destination, a time picker fills the departure time, and text fields bound through data binding
 * hold the rest. Every picker callback writes into the bean held in mViewModel.mPublishCarPoolData
 * and then assigns that bean to mDataBinding.dataBean again, so the view redraws from the view
 * model's state. init must run before any click, because it builds pvTime and reads the fragment
 * arguments. publishSamecity checks the agreement flag and then checkoutParam. It then prefixes
 * the region names onto the typed addresses and observes the view model's publish result.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.base.core.common.EventBusUtil
import com.base.core.tools.FileUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AddCarPoolBean
import com.caldalio.countrymeet.common.KeyboardUtil
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.FragmentPublishCarPoolBinding
import com.caldalio.countrymeet.extension.isPhoneNum
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.PickerView
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.Calendar

class PublishPoolCarFragment : BaseVmDbRepoFragment<PublishSameCityViewModel, FragmentPublishCarPoolBinding>(),View.OnClickListener,
    IPublishFragment{
    /**
     * Disposed in onDestroy when it holds a value.
     */
    var mDisposable : Disposable? = null
    /**
     * Filled in init from the "same_city_server_moduleid" argument, with 0 when that argument is
     * missing.
     */
    var mMoudleId : Int = 0
    /**
     * File paths that are deleted from disk once a publish succeeds.
     */
    private var publishGoodStatusList : MutableList<String> = mutableListOf()
    /**
     * Built in init; calling showTimePicker before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pvTime : TimePickerView

    override fun createViewModel(): PublishSameCityViewModel {
        return PublishSameCityViewModel()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The picker's selectable range runs from this moment to the same moment one year later.
        var selectedDate : Calendar = Calendar.getInstance()//系统当前时间
        var endDate : Calendar = Calendar.getInstance()
        endDate.add(Calendar.YEAR,1)//结束时间
        //时间选择器
        pvTime = TimePickerBuilder(mActivity, OnTimeSelectListener { date, v ->
            mViewModel.mPublishData.value?.apply {
                // Also copies the picked instant, in milliseconds, into mPublishData's endDate
                // when that LiveData holds a value.
                this.endDate = date?.time!!
            }
            //设置选了的时间
            var selectDate = Calendar.getInstance()
            selectDate.setTime(date)
            mViewModel.mPublishCarPoolData.value?.startYear = selectDate.get(Calendar.YEAR).toString()
            // Calendar.MONTH counts from zero, so March comes back as 2 and is stored as "3".
            mViewModel.mPublishCarPoolData.value?.startMonth = (selectDate.get(Calendar.MONTH) + 1).toString()
            mViewModel.mPublishCarPoolData.value?.startDay = selectDate.get(Calendar.DAY_OF_MONTH).toString()
            mViewModel.mPublishCarPoolData.value?.startHour = selectDate.get(Calendar.HOUR_OF_DAY).toString()
            mViewModel.mPublishCarPoolData.value?.startMin = selectDate.get(Calendar.MINUTE).toString()
            // Epoch milliseconds; checkoutParam and checkoutBack treat 0L as no time chosen.
            mViewModel.mPublishCarPoolData.value?.departTime = date.time
            // Assigning the bean again makes the binding redraw the time fields.
            mDataBinding.dataBean = mViewModel.mPublishCarPoolData.value
        }).setType(booleanArrayOf(true,true,true,true,true,false))// 显示年月日时分，不显示秒
            .setRangDate(selectedDate,endDate)
            .setOutSideCancelable(true)
            .build()

        mDataBinding.dataBean = mViewModel.mPublishCarPoolData.value
        // The agreement starts as accepted, so publishing goes ahead unless this flag is set to
        // false.
        mDataBinding.agrement = true

        arguments?.apply {
            mMoudleId = getInt("same_city_server_moduleid",0)
            val moduleType = getInt("same_city_server_module_type",0)
            // Module type 0 maps to "车找人" and any other value maps to "人找车"; for example, 2 gives
            // "人找车".
            var type = when(moduleType){
                0->"车找人"
                else -> "人找车"
            }
            // dataBean was just set to the view model's bean, so this writes type into the same
            // object that is later published.
            mDataBinding.dataBean?.apply {
                this.type = type
            }
        }
        mDataBinding.llChoiceFromAddress.setOnClickListener(this)
        mDataBinding.llChoiceToAddress.setOnClickListener(this)
        mDataBinding.llChoiceTime.setOnClickListener(this)
        mDataBinding.txtAgrement.setOnClickListener (this)
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_publish_car_pool
    }

    override fun onClick(v: View) {
        when(v.getId()){
            R.id.ll_choice_from_address->{
                KeyboardUtil.hideKeyboard(mActivity)
                PickerView(mActivity,Config.administrativeRegionTreeBean, object : IPickerViewSelected{
                    override fun onSelected(pickString: CityCountryRequestBean?) {
                        if(pickString!=null){
                            mViewModel.mPublishCarPoolData.value?.apply {
                                // Joins the prefecture and county names with no separator, and
                                // derives departId from the province and prefecture only.
                                fromAddress = pickString.prefectureLevel + pickString.countyLevel
                                fromProvince = pickString.province
                                departId = Utils.getSelectRegionId(
                                    pickString.province,
                                    pickString.prefectureLevel
                                ).toInt()
                            }
                            // Assigns the bean again so the departure text on screen refreshes.
                            mDataBinding.dataBean = mViewModel.mPublishCarPoolData.value
                        }
                    }

                }).showPickerView()
            }
            R.id.ll_choice_to_address->{
                KeyboardUtil.hideKeyboard(mActivity)
                PickerView(mActivity,Config.administrativeRegionTreeBean, object : IPickerViewSelected{
                    override fun onSelected(pickString: CityCountryRequestBean?) {
                        if(pickString!=null) {
                            mViewModel.mPublishCarPoolData.value?.apply {
                                toAddress = pickString.prefectureLevel + pickString.countyLevel
                                toProvince = pickString.province
                                // Mirrors the departure branch: the destination id comes from the
                                // province and prefecture, not the county.
                                destinationId = Utils.getSelectRegionId(pickString.province,pickString.prefectureLevel).toInt()
                            }
                            mDataBinding.dataBean = mViewModel.mPublishCarPoolData.value
                        }
                    }

                }).showPickerView()
            }

            R.id.ll_choice_time->{
                KeyboardUtil.hideKeyboard(mActivity)
                showTimePicker()
            }

            // Opens WebActivity on the carpool rules page, passing its title as an extra.
            R.id.txt_agrement->{
                val intent = Intent(mActivity, WebActivity::class.java)
                intent.putExtra(Constans.KEY_DATA, "https://rules.example/#/hitchHikeRule")
                intent.putExtra(Constans.Key_Title_Name, "顺风车功能守则")
                startActivity(intent)
            }
        }
    }

    /**
     * Returns true only when every user-editable field is still empty or zero, so nothing is lost
     * by leaving; picking a region alone sets departId or destinationId and makes this false. A
     * null bean also counts as empty.
     */
    override fun checkoutBack(): Boolean {
        mDataBinding.dataBean?.apply {
            return (TextUtils.isEmpty(departName) && departId==0 && departTime == 0L && destinationId == 0 && TextUtils.isEmpty(destinationName) && TextUtils.isEmpty(personNum)
            && TextUtils.isEmpty(phone))
        }
        return true
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first one that fails. For
     * example, with every field filled but a phone value that fails isPhoneNum, the result is the
     * "请填写正确的电话号码!" toast and false. A null bean returns false.
     */
    private fun checkoutParam(): Boolean{
        mDataBinding.dataBean?.apply {
            if(TextUtils.isEmpty(departName)){
                ToastUtils.showShort("请填写出发地具体地址!")
                return false
            }else if(departId == 0){
                ToastUtils.showShort("请选择出发地!")
                return false
            }else if(departTime==0L){
                ToastUtils.showShort("请选择出发时间!")
                return false
            }else if(destinationId == 0){
                ToastUtils.showShort("请选择目的地!")
                return false
            }else if(TextUtils.isEmpty(destinationName)){
                ToastUtils.showShort("请填写目的地具体地址!")
                return false
            }else if(TextUtils.isEmpty(personNum)){
                ToastUtils.showShort("请填写乘坐人数!")
                return false
            }else if(TextUtils.isEmpty(phone)){
                ToastUtils.showShort("请填写电话号码!")
                return false
            }else{
                if(!phone.isPhoneNum()){
                    ToastUtils.showShort("请填写正确的电话号码!")
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun publishSamecity() {
        // The !! throws if agrement is null; init sets it to true.
        if(mDataBinding.agrement!!){
            if(checkoutParam()) {
                // bean is the same object that the apply block below changes, so the typed
                // addresses are saved first and can be put back on failure.
                val bean = mViewModel.mPublishCarPoolData.value!!
                val oldDepartName = bean.departName
                val oldDestinationName = bean.destinationName
                mViewModel.mPublishCarPoolData.value?.apply {
                    // Prepends the picker's region text to the typed detail address just before
                    // sending. A failed publish puts the typed addresses back, so a retry
                    // prefixes the region only once.
                    departName = fromAddress + departName
                    destinationName = toAddress + destinationName
                }
                // Observes the result with this fragment as lifecycle owner, so the callback stops
                // once the fragment is destroyed.
                mViewModel.publishCarPool(mViewModel.mPublishCarPoolData.value!!)
                    .observe(this, Observer {
                        if(it){
                            //清空所有草稿图片
                            for (t in publishGoodStatusList){
                                FileUtils.deleteFile(File(t))
                            }
                            ToastUtils.showShort("发布成功!")
                            EventBusUtil.sendEvent(SameCityServiceChangeEvent())
                            activity?.finish()
                        }else{
                            bean.departName = oldDepartName
                            bean.destinationName = oldDestinationName
                            ToastUtils.showShort("发布失败!")
                        }
                    })
            }

        }else{
            ToastUtils.showShort("请勾选《顺风车功能守则》!")
        }
    }

    private fun showTimePicker(){
        pvTime.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the held subscription, if there is one, when the fragment is destroyed.
        mDisposable?.dispose()
    }

    companion object {
        /**
         * Packs moduleId and moduleType under the argument keys that init reads back.
         */
        fun newInstans(moduleId : Int,moduleType : Int): PublishPoolCarFragment{
            var fragment = PublishPoolCarFragment()
            var bundle = Bundle()
            bundle.putInt("same_city_server_moduleid",moduleId)
            bundle.putInt("same_city_server_module_type",moduleType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
