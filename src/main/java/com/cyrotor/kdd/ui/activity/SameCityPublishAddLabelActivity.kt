/*
 * Shows a two-column grid of labels for a same-city post. createdViewByBase builds a
 * SameCityLabelBean that holds three label entries made from fixed values and hands it to
 * SameCityPublishAddlabelRecyclerViewAdapter. onClick closes the screen when it is given the back
 * icon.
 */
package com.cyrotor.kdd.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.SameCityLabelBean
import com.cyrotor.kdd.ui.adapter.SameCityPublishAddlabelRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseActivity

class SameCityPublishAddLabelActivity : BaseActivity(){
    override fun onClick(v: View?) {
        // Only back_icon is handled; any other id is ignored, and v!! throws on a null view.
        when (v!!.id) {
            R.id.back_icon -> {
                finish()
            }
        }
    }

    override fun onClickTitleBack() {
    }
    @BindView(R.id.label_recyclerview)
    lateinit var label_recyclerview: RecyclerView
    companion object {
        private val TAG = SameCityPublishAddLabelActivity::class.java.simpleName
    }

    /**
     * The three entries differ only in their second argument; the other values are the same in
     * each.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        label_recyclerview = findViewById(R.id.label_recyclerview)
        var sameCityLabelBeanDataBean1:SameCityLabelBean.DataBean? = SameCityLabelBean.DataBean("1","美食","1","旅游")
        var sameCityLabelBeanDataBean2:SameCityLabelBean.DataBean? = SameCityLabelBean.DataBean("1","美妆","1","旅游")
        var sameCityLabelBeanDataBean3:SameCityLabelBean.DataBean? = SameCityLabelBean.DataBean("1","汽车","1","旅游")
        var sameCityLabelBeanDataList : MutableList<SameCityLabelBean.DataBean> = ArrayList<SameCityLabelBean.DataBean>()
        // Indices 0, 1 and 2 match the list size at each call, so these inserts append in order;
        // skipping an index would throw IndexOutOfBoundsException.
        sameCityLabelBeanDataList!!.add(0,sameCityLabelBeanDataBean1!!)
        sameCityLabelBeanDataList!!.add(1,sameCityLabelBeanDataBean2!!)
        sameCityLabelBeanDataList!!.add(2,sameCityLabelBeanDataBean3!!)
        var sameCityLabelBean:SameCityLabelBean? = SameCityLabelBean(0,sameCityLabelBeanDataList,"成功")

        var samePublishAddlabelRecyclerViewAdapter:SameCityPublishAddlabelRecyclerViewAdapter? = SameCityPublishAddlabelRecyclerViewAdapter(sameCityLabelBean!!,this)
        // A span count of 2 lays the three labels out as one full row of two, then a second row
        // with a single cell.
        var manager : GridLayoutManager? = GridLayoutManager(this,2)
        label_recyclerview.setLayoutManager(manager)
        label_recyclerview.adapter = samePublishAddlabelRecyclerViewAdapter
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_same_city_publish_add_label
    }

}
