/*
 * Shows the life-service modules in a three-column grid and routes each tap by the tapped module's
 * lifeModuleId. Module 1 looks up the city code of the currently selected region and opens a
 * weather web page with it. Modules 2 and 10 open fixed web pages in UsuallyWebActivity, and
 * module 11 shows a FoodPopu popup. Any other id starts LifeServiceListActivity with the tapped
 * bean as the "data" extra. The grid is filled from the view model's effective module list after
 * init has wired up the adapter and the click listener.
 */
package com.caldalio.countrymeet.ui.lifeservice

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.LifeServiceeMenuBean
import com.caldalio.countrymeet.databinding.ActivityLifeServiceMenuBinding
import com.caldalio.countrymeet.ui.lifeservice.adapter.LifeServiceMenuAdapter
import com.caldalio.countrymeet.web.UsuallyWebActivity
import com.caldalio.countrymeet.widget.FoodPopu
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.XPopup
import java.io.Serializable

class LifeServiceMenuActivity : BaseVmDbRepoActivity<LifServiceViewModel, ActivityLifeServiceMenuBinding>() {
    /**
     * A single adapter instance is shared by the RecyclerView, the click listener and loadData,
     * and it is built lazily on first use in init.
     */
    val mAdapter by lazy {
        LifeServiceMenuAdapter()
    }

    override fun createViewModel(): LifServiceViewModel {
        return LifServiceViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.activity_life_service_menu
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark();
        mBaseToolbarTitle?.setText("生活服务");
        setStatusBarTextDark()

        mDataBinding.rlvLifeServiceMenu.layoutManager = GridLayoutManager(this, 3)

        val adapter = LifeServiceMenuAdapter()
        mDataBinding.rlvLifeServiceMenu.adapter = mAdapter


        mAdapter.setOnItemClickListener { _, _, i ->
            when (mAdapter.data[i].lifeModuleId) {
                //快递  求医   外卖  天气
                1 -> {
                    // Stays empty if no county matches the selected region, so the page then opens
                    // with nothing appended after the country prefix.
                    var cityCode = ""
                    // Find the city code of the selected region
                    run breaking@{
                        // Walks the region tree down to county level. The labelled return leaves
                        // all three nested forEach loops at the first county whose id equals the
                        // selected region id.
                        Config.administrativeRegionTreeBean.data?.forEach { list ->
                            list.cityList.forEach { city ->
                                city.countryList.forEach {
                                    if (it.administrativeRegionId == Utils.getSelectRegionId()) {
                                        cityCode = it.cityCode
                                        return@breaking
                                    }
                                }
                            }
                        }
                    }
                    UsuallyWebActivity.openActivity(
                        this,
                        "https://apip.weatherdt.com/v2/h5.html?bg=1&md=0234&key=YOUR_WEATHER_KEY&lc=CN${cityCode}"
                    )
                }
                2 -> {
                    UsuallyWebActivity.openActivity(this, "https://m.kuaidi100.com/")
                }
                10 -> {
                    UsuallyWebActivity.openActivity(this, "https://m.haodf.com/")
                }
                11 -> {
                    XPopup.Builder(this)
                        .asCustom(FoodPopu(this))
                        .show()
                }
                else -> {
                    val intent = Intent(this, LifeServiceListActivity::class.java)
                    // The bean is passed under the "data" key as a Serializable extra.
                    intent.putExtra("data", mAdapter.data[i] as Serializable)
                    startActivity(intent)
                }
            }
        }
        loadData()
    }

    /*
    *   1.天气
2.快递
3.送水
4.开锁换锁
5.管道疏通
6.家政保洁
7.家电维修
8.房屋装修
9.搬家
10.求医
11.外卖
12.婚庆
* */
    private fun loadData() {
        // Each emission replaces the adapter's whole list, so later updates from the view model
        // also refresh the grid.
        mViewModel.getLifeModuleListOfEffective().observe(this, {
            mAdapter.setNewData(it)

        })
    }

    override fun createObserver() {
    }
}
