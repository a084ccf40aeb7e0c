/*
 * Loads the county feed page by page into an AllTypeSameCtyAdapter. init wires the list, its
 * load-more callback and row clicks, then fetches the first page. mPage holds the next page to ask
 * for. refreshData resets it to 1, and loadData moves it on only when a page arrives.
 */
package com.caldalio.countrymeet.ui.square

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AllTypeServerBean
import com.caldalio.countrymeet.databinding.FragmentNewSquareListBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.samecity.detial.DetialSameCityActivity
import com.caldalio.countrymeet.ui.square.adapter.AllTypeSameCtyAdapter
import com.cyrotor.kdd.utils.Utils

/**
 * The square's feed under the header: the newest items of every module in the selected county,
 * a page at a time; a page shorter than PAGE_SIZE ends the list. A row opens its listing's detail.
 */
class NewSquareListFragment : BaseVmDbRepoFragment<SquareViewModel, FragmentNewSquareListBinding>() {
    private var mPage = 1
    private val mAdapter = AllTypeSameCtyAdapter(mutableListOf())

    override fun layoutId(): Int = R.layout.fragment_new_square_list

    override fun createViewModel(): SquareViewModel = SquareViewModel()

    override fun createObserver() {
    }

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.rvNewSquareList.layoutManager = LinearLayoutManager(mActivity)
        mDataBinding.rvNewSquareList.adapter = mAdapter
        mAdapter.setOnLoadMoreListener({ loadData() }, mDataBinding.rvNewSquareList)
        // A row opens its listing's detail, as a module's list does: the module and the listing itself.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as AllTypeServerBean
            startActivity(Intent(mActivity, DetialSameCityActivity::class.java)
                .putExtra("same_city_server_moduleid", item.moduleId).putExtra("same_city_server", item.entity))
        }
        loadData()
    }

    /** Reloads from the first page, e.g. after pull-to-refresh or a new county. */
    fun refreshData() {
        mPage = 1
        loadData()
    }

    private fun loadData() {
        // The page is captured so that the reply is handled as the page that was asked for, even
        // if mPage changes in the meantime.
        val page = mPage
        // A region id that is empty or not a number is sent as 0.
        mViewModel.getAllTypeData(Utils.getSelectRegionId().toIntOrNull() ?: 0, page).observe(this, Observer {
            if (page == 1) mAdapter.setNewData(it) else mAdapter.addData(it)
            // A page shorter than PAGE_SIZE ends the list. On page 1, loadMoreEnd gets true, which
            // in BaseQuickAdapter hides the end footer; later short pages show it.
            if (it.size < RetrofitService.PAGE_SIZE) mAdapter.loadMoreEnd(page == 1) else mAdapter.loadMoreComplete()
            mPage = page + 1
        })
    }
}
