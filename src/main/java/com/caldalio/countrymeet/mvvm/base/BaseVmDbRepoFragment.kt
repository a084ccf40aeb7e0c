/*
 * Base fragment for view models that hold a repository. It observes the repository's loadState and
 * maps each StateEnum value to a state-layout or loading-dialog call. It also offers helpers that
 * inflate an empty-state view.
 */
package com.caldalio.countrymeet.mvvm.base

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.caldalio.countrymeet.R

/**
 * Repository继承了这里
 */
abstract class BaseVmDbRepoFragment<VM : RepoViewModel<*>, DB : ViewDataBinding> :
        BaseVmDbFragment<VM, DB>() {

    /**
     * observe LiveData
     */
    override fun initObserver() {
        // The fragment itself is the observer's owner, and any loadState value that matches none
        // of the branches is ignored.
        mViewModel.mRepository.loadState
                .observe(this, Observer {
                    // Identity comparison (===) relies on each StateEnum value being a single
                    // shared instance.
                    if (it === StateEnum.Loading) {
                        showLoading()
                    } else if (it === StateEnum.Success) {
                        hideStateLayout()
                    } else if (it === StateEnum.NoData) {
                        showEmpty()
                    } else if (it === StateEnum.Error) {
                        showError()
                    } else if (it === StateEnum.ShowLoadingDialog) {
                        showLoadingDialog()
                    } else if (it === StateEnum.HideLoadingDialog) {
                        closeLoaingDialog()
                    }
                })
    }

    /**
     * Inflates view_list_empty without a parent and sets its image and text; mActivity must
     * already be set, so call this after onAttach.
     */
    fun getEmptyView(info: String, res: Int): View {
        val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_list_empty, null)
        val imageView = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val tv_empty = emptyView.findViewById<TextView>(R.id.txt_empty_info)
        imageView.setImageResource(res)
        tv_empty.setText(info)
        return emptyView
    }

    /**
     * Returns view_list_empty with the image and text its layout defines.
     */
    fun getEmptyView(): View {
        val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_list_empty, null)
        return emptyView
    }

    /**
     * The given layout must contain iv_empty and txt_empty_info; otherwise findViewById returns
     * null and the calls below throw.
     */
    fun getEmptyView(info: String, res: Int, layout: Int): View {
        val emptyView = LayoutInflater.from(mActivity).inflate(layout, null)
        val imageView = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val tv_empty = emptyView.findViewById<TextView>(R.id.txt_empty_info)
        imageView.setImageResource(res)
        tv_empty.setText(info)
        return emptyView
    }
}
