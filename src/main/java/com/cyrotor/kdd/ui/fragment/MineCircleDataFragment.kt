/*
 * Fragment whose layout comes from getLayoutId and whose views ButterKnife binds in
 * onMyCreateView; its click handler and lifecycle overrides add nothing beyond the base class
 * calls.
 */
package com.cyrotor.kdd.ui.fragment

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.ui.base.BaseFragmentNew

class MineCircleDataFragment : BaseFragmentNew(), View.OnClickListener {
    @OnClick
    override fun onClick(view: View) {
        val action = {}
    }

    companion object {
        private val TAG = MineCircleDataFragment::class.java.simpleName
    }

    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        // Binding runs against the created view, so annotated views are usable only after this
        // call.
        ButterKnife.bind(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_mine_circle_data
    }

}
