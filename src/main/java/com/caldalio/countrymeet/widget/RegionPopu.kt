/*
 * Bottom popup that lists data.countryList for multiple selection. A tap on a row flips that
 * item's isSelected flag. The confirm button joins the selected names and ids into comma-separated
 * strings, passes them to the listener, and closes the popup.
 */
package com.caldalio.countrymeet.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.lifeservice.adapter.RegionSelectAdapter
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean.CityList
import com.lxj.xpopup.core.BottomPopupView

class RegionPopu(context: Context,var data:CityList)  : BottomPopupView(context) {


    /**
     * Receives the joined names and ids on confirm. It stays null until setOnItemClickListener is
     * called.
     */
    var mListener:((name:String,id:String)->Unit)? = null

    fun setOnItemClickListener(listener:(name:String,id:String)->Unit) {
        this.mListener = listener
    }

    val regionSelectAdapter: RegionSelectAdapter by lazy { RegionSelectAdapter() }

    override fun getImplLayoutId(): Int = R.layout.popu_region

    override fun onCreate() {
        super.onCreate()

        val recyclerView : RecyclerView= findViewById(R.id.rlv_region)

        regionSelectAdapter.setNewData(data.countryList)
        recyclerView.adapter = regionSelectAdapter
        // The flag is flipped on the shared data item itself, so the selection is still there when
        // confirm filters the list.
        regionSelectAdapter.setOnItemClickListener { adapter, view, position ->
            regionSelectAdapter.data[position].isSelected =
                !regionSelectAdapter.data[position].isSelected
            adapter.notifyItemChanged(position)
        }
        findViewById<View>(R.id.sb_sure).setOnClickListener {
            if (mListener != null) {
                // Selected items keep the list order, so names and ids line up by position.
                var filter = regionSelectAdapter.data.filter {
                    it.isSelected
                }
                var names = ""
                var ids = ""
                filter.forEach {
                    names += it.name+","
                    ids += it.administrativeRegionId.toString()+","
                }
                // The trailing comma is removed: selecting A (id 3) and B (id 7) gives "A,B" and
                // "3,7". With nothing selected, both strings are empty and are still passed on.
                if (names.endsWith(",")) names = names.substring(0, names.length - 1)
                if (ids.endsWith(",")) ids = ids.substring(0, ids.length - 1)

                mListener?.invoke(names,ids)
            }
            // The popup closes on confirm even when no listener is set.
            dismiss()
        }
    }
}
