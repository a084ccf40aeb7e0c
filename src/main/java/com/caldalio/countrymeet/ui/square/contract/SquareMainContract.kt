/*
 * Pairs the square main screen with its presenter: the presenter requests same-city modules and
 * banners and reports the location, and the View receives the module and banner lists.
 */
package com.caldalio.countrymeet.ui.square.contract

import com.base.tmvp.tmvp.BasePresenter
import com.base.tmvp.tmvp.BaseView
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean

interface SquareMainContract {

    interface View : BaseView{
        fun setSameCityData(data:List<SameCityMoudleByRegionBean.Data>)
        /**
         * The space argument tells the view which banner slot the list belongs to.
         */
        fun setBannerData(space:Int,data:List<AdversitingBySpaceBean.Data>)

    }
    abstract class Presenter:BasePresenter<View>(){
        abstract fun getSameCityModuleByRegionForApp(prefectureLevel:String, countyLevel:String)
        abstract fun getAdversitingsBySpaceForApp(space:Int,prefectureLevel:String,countyLevel:String)
        abstract fun sendLocation(provinceName:String, cityName:String, countyName:String)
    }

}
