/*
 * Turns the repository's load state into the activity's loading, empty, error and dialog displays,
 * and builds empty-state views. Subclasses supply a view model whose repository exposes loadState,
 * and initObserver reacts to each state it emits.
 */
package com.base.example.mvvm.base

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.mvvm.base.BaseVmDbActivity
import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.caldalio.countrymeet.mvvm.base.StateEnum
import androidx.databinding.ViewDataBinding

abstract class BaseVmDbRepoActivity<VM : RepoViewModel<*>, DB : ViewDataBinding>
    : BaseVmDbActivity<VM, DB>() {

    override fun initObserver() {
        // Observing with the activity as lifecycle owner delivers states only while it is started,
        // and the observer is removed when it is destroyed.
        mViewModel.mRepository.loadState.observe(this, Observer {
            when (it) {
                StateEnum.Loading -> showLoading()
                StateEnum.Success -> hideStateLayout()
                StateEnum.NoData -> showEmpty()
                StateEnum.Error -> showError()
                StateEnum.ShowLoadingDialog -> showLoadingDialog()
                StateEnum.HideLoadingDialog -> closeLoaingDialog()
                // Idle leaves the current display unchanged.
                StateEnum.Idle -> {}
            }
        })
    }

    /**
     * The view is inflated with no parent, so the caller must attach it. The icon and message are
     * written into iv_empty and txt_empty_info.
     */
    fun getEmptyView(info: String, res: Int): View {
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.view_list_empty, null)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val txtEmptyInfo = emptyView.findViewById<TextView>(R.id.txt_empty_info)
        ivEmpty.setImageResource(res)
        txtEmptyInfo.text = info
        return emptyView
    }

    /**
     * Returns the layout as declared, with no icon or text set.
     */
    fun getEmptyView(): View {
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.view_list_empty, null)
        return emptyView
    }

    /**
     * The given layout must contain an ImageView iv_empty and a TextView txt_empty_info. Otherwise
     * the lookups return null and setting them throws.
     */
    fun getEmptyView(info: String, res: Int, layout: Int): View {
        val emptyView =
            LayoutInflater.from(this).inflate(layout, null)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val txtEmptyInfo = emptyView.findViewById<TextView>(R.id.txt_empty_info)
        ivEmpty.setImageResource(res)
        txtEmptyInfo.text = info
        return emptyView
    }
}
