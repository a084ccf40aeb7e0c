/*
 * Hands the square screen's requests straight to SquareRepo and returns its LiveData unchanged.
 * The two same-city ad calls differ only in the space they fix: 1 for ads and 0 for banners.
 * Neither equals 7, so the modouleId they pass is never put into the query.
 */
package com.caldalio.countrymeet.ui.square

import androidx.lifecycle.MutableLiveData
import com.caldalio.countrymeet.common.AllTypeServerBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean

class SquareViewModel : RepoViewModel<SquareRepo>() {
    fun getSameCityModule(
        prefectureLevel: String,
        countyLevel: String
    ): MutableLiveData<List<SameCityMoudleByRegionBean.Data>> {
        return mRepository.getSameCityModule(prefectureLevel, countyLevel)
    }

    fun getSameCityAd(
        prefectureLevel: String,
        countyLevel: String,
        modouleId: Int
    ): MutableLiveData<List<AdversitingBySpaceBean.Data>> {
        // Space 1 sends {space=1, regionId}; the prefecture and county strings are not added to
        // that map.
        return mRepository.getSameCityAd(1, prefectureLevel, countyLevel, modouleId)
    }
    fun getSameCityBanner(
        prefectureLevel: String,
        countyLevel: String,
        modouleId: Int)
    : MutableLiveData<List<AdversitingBySpaceBean.Data>> {
        // Space 0 selects banners through the same repository method.
        return mRepository.getSameCityAd(0, prefectureLevel, countyLevel, modouleId)
    }

    /**
     * Each call makes a new request and a new LiveData.
     */
    fun getAllTypeData(regionId: Int, page: Int): MutableLiveData<List<AllTypeServerBean>> {
        return mRepository.getAllTypeData(regionId, page)
    }

    /**
     * Ads for space 5 in the selected region.
     */
    fun getSquareAd(): MutableLiveData<List<AdversitingBySpaceBean.Data>> {
        return mRepository.getSquareAd()
    }
}
