/*
 * Lists every same-city service module for the user's region in a four-column grid. The init
 * method asks the presenter for modules by prefecture and county. The presenter later delivers
 * them through setSameCityData, which builds the grid.
 */
package com.caldalio.countrymeet.ui.samecity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.tmvp.tmvp.BaseTActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.square.adapter.SameCityServiceAdapter
import com.caldalio.countrymeet.ui.square.contract.SquareMainContract
import com.caldalio.countrymeet.ui.square.presenter.SquareMainPresenter
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.utils.Utils

class AllSameCityActivity : BaseTActivity<SquareMainPresenter>(), SquareMainContract.View {
    /**
     * Each call creates a new adapter and replaces the previous one.
     */
    override fun setSameCityData(data: List<SameCityMoudleByRegionBean.Data>) {
        //同城服务
        val sameCityServiceAdapter = SameCityServiceAdapter(data, this)
        val rvSameCity = findViewById<RecyclerView>(R.id.rlv_same_city)
        // With 4 columns, 10 modules fill rows of 4, 4 and 2.
        rvSameCity.layoutManager =
            GridLayoutManager(this, 4)
        rvSameCity.adapter = sameCityServiceAdapter
    }

    override fun init(savedInstanceState: Bundle?) {
        mBaseToolbarTitle.text = "全部"
        //根据所在区县级获取模块
        val cityCountryRequestBean = Utils.getUserSelectedLoc() ?: Utils.getUserCurrentLoc()

        //显示所有同城模块
        mPresenter.getSameCityModuleByRegionForApp(cityCountryRequestBean.prefectureLevel, cityCountryRequestBean.countyLevel)
    }

    override fun getLayoutId(): Int =R.layout.activity_all_same_city

    /**
     * This is required by the view contract and does nothing on this screen.
     */
    override fun setBannerData(space: Int, data: List<AdversitingBySpaceBean.Data>) {
    }

}
