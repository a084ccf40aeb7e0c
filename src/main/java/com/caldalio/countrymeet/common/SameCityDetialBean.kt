/*
 * A single data holder carrying the fields of several listing kinds (second-hand goods, rentals,
 * recruitment, job wanted, shared rides) on top of the inherited RecommendVideoBean.Data fields.
 * It is Serializable and a MultiItemEntity: getItemType picks a row type from adListChild and the
 * inherited url, and showPhoneCall compares the inherited userId with Utils.getUserId().
 */
package com.caldalio.countrymeet.common

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils
import java.io.Serializable

/**
 * Every parameter has a default, so a caller sets only the fields its listing kind uses; the rest
 * stay empty strings, zero ids or an empty ad list.
 */
data class SameCityDetialBean(
    val position: String = "", val address: String = "", val describe: String = "",
    val endDate: String = "", val name: String = "", val nickName: String = "", val phone: String = "", val price: String = "", val regionId: Int = 0,
    val specialOfferId: Int = 0,
    val buySellId: Int = 0,
    //二手写的
    val commodityName: String = "",

    val apartmentLayout: String = "",
    val area: String = "",
    //收租方式
    val collectingRentWay: String = "",
    //小区名
    val communityName: String = "",
    val floor: Int = 0,
    val rentSaleId: Int = 0,
    val rentalMode: String = "",
    val company: String = "",
    //月薪
    val monthlySalary: Int = 0,
    val recruitId: Int = 0,
    val recruitNum: Int = 0,
    //工作地点
    val workingPlace: String = "",
    val departName: String = "",
    val destinationName: String = "",
    val personNum: String = "",
    val labels: String = "",
    val freeRideId: Int =0,
    val adListChild: ArrayList<TTNativeExpressAd> = ArrayList(),
    val age: String = "",
    val education: String = "",
    val experience: String = "",
    val profession: String = "",
    val salary: String = "",
    val selfEvaluation: String = "",
    val workExperience: String = "",
    val jobWantedId: Int = 0

) : RecommendVideoBean.Data(), Serializable,MultiItemEntity{
    fun showPhoneCall(): Boolean {
        // Returns true only when the listing's userId differs from the current user's id, so a
        // user's own listing yields false.
        if (userId != Utils.getUserId()) {
            return true
        }
        return false
    }

    /**
     * The ad check comes first, so any non-empty adListChild gives 10003 whatever url holds.
     */
    override fun getItemType(): Int {
        /**
         * 10003 when ads are attached, 10002 for three or more
         * comma-separated urls, otherwise 10001.
         */
        if(adListChild.size>0){
            return 10003
        }
        // For example, url "a,b,c" splits into three parts and gives 10002, while "a,b" or a url
        // with no comma gives 10001.
        return if (url.contains(",") && url.split(",").size >= 3) {
            10002
        } else {
            10001
        }
    }
}
