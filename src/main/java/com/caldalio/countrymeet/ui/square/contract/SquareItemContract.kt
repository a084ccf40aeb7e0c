/*
 * Pairs the square item screen with its presenter: the View declares the callbacks that results
 * are delivered through, and the Presenter declares the requests, several of them keyed by
 * prefecture-level and county-level region strings.
 */
package com.caldalio.countrymeet.ui.square.contract

import com.base.tmvp.tmvp.BasePresenter
import com.base.tmvp.tmvp.BaseView
import com.caldalio.countrymeet.common.CharRoomInfo
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.CollectRequestBean
import com.cyrotor.kdd.model.DelCollectBean
import com.cyrotor.kdd.model.RecommendVideoBean

interface SquareItemContract {

    interface View : BaseView{

        fun setDynamicesOfSameArea(bean: List<RecommendVideoBean.Data>)
        fun setAdversitingsBySpaceForAppC5(bean:List<AdversitingBySpaceBean.Data>)
        fun setCharRoomInfoData(data: CharRoomInfo)
        fun collectSuccess()
        fun delCollectionSuccess()
        /** Answers to the moment "more" menu (MomentMoreDialog); the square list itself ignores them. */
        fun uninterestedSuccess() {}
        /**
         * Like uninterestedSuccess, this has an empty default body, so implementers override it
         * only when they need it.
         */
        fun delAdvertisingOfSameCitySuccess() {}

    }
    /**
     * Subclasses bind to a View through BasePresenter and must implement every request below.
     */
    abstract class Presenter:BasePresenter<View>(){
        abstract fun getDynamicesOfSameArea(prefectureLevel: String, countyLevel: String)
        abstract fun getAdversitingsBySpaceForAppC5(prefectureLevel: String, countyLevel: String)
        abstract fun getAllInfoOfFellowTownsman(prefectureLevel: String, countyLevel: String)
        abstract fun collect(bean: CollectRequestBean)
        abstract fun delCollection(delCollectBean: DelCollectBean)
        abstract fun uninterested(sameCityAdvertisingId: Int)
        abstract fun delAdvertisingOfSameCity(sameCityAdvertisingId: Int)
        abstract fun getCharRoomInfo(cityName: String, countyName: String)
    }
}
