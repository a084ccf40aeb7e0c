/*
 * Shows a centered popup with a three-column grid of the given labels. Tapping a grid item marks
 * it as selected in the adapter. The confirm button passes the selected label to the choice
 * listener and closes the popup. With no selection, it shows a toast and the popup stays open.
 */
package com.caldalio.countrymeet.ui.release

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.ui.release.adapter.StrategyLableAdapter
import com.caldalio.countrymeet.widget.MaxHeightRecyclerView
import com.lxj.xpopup.core.CenterPopupView

class StrategyLablePopup(context: Context, var lables: MutableList<String>) :
    CenterPopupView(context) {

    /**
     * This is optional; when unset, confirming only dismisses the popup.
     */
    private var listener: ((label: String) -> Unit)? = null
    fun setChoiceListener(listener: (label: String) -> Unit) {
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<SuperButton>(R.id.sb_sure).setOnClickListener {
            // The value -1 means no item has been tapped yet.
            if (strategyLableAdapter.selectIndex == -1) {
                ToastUtils.showShort("请选择标签!")
            } else {
                // The label is read from the adapter's data rather than from lables, which here is
                // the same list handed over by setNewData.
                listener?.invoke(strategyLableAdapter.data.get(strategyLableAdapter.selectIndex))
                dismiss()
            }
        }
        findViewById<MaxHeightRecyclerView>(R.id.rlv_lable).apply {
            layoutManager = GridLayoutManager(context, 3)
            // The adapter is assigned here, before any click can read it.
            strategyLableAdapter = StrategyLableAdapter()
            adapter = strategyLableAdapter
            strategyLableAdapter.setNewData(lables)
            strategyLableAdapter.setOnItemClickListener { adapter, view, position ->
                strategyLableAdapter.selectIndex = position
                // A full refresh is needed so the previously selected row repaints as unselected,
                // not only the newly tapped one.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_strategy_lable
    /**
     * This is initialised in onCreate, and reading it earlier throws.
     */
    lateinit var strategyLableAdapter: StrategyLableAdapter
}
