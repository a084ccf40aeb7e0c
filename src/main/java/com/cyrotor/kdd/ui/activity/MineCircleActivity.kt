/*
 * Sets up a circle screen with two lists: a vertical list of the user's circles and a horizontal
 * list of recommended circles. Each list is filled from its own MineCircleRequestBean, built in
 * createdViewByBase from fixed values and wrapped in its own adapter. onClick closes the screen
 * for the back icon id and opens SameCityPublishActivity for the select-city button id.
 * createdViewByBase must run before onClick or any use of the view fields, because it assigns
 * those fields and attaches the back icon's listener.
 */
package com.cyrotor.kdd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.MineCircleRequestBean
import com.cyrotor.kdd.ui.adapter.MineCircleRecyclerViewAdapter
import com.cyrotor.kdd.ui.adapter.RecommendCircleRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseActivity

class MineCircleActivity : BaseActivity(), View.OnClickListener{
    @OnClick
    override fun onClick(v: View?) {
       // v!! throws if a null view is passed in, and any id not listed falls through with no
       // action.
       when(v!!.id){
           R.id.sure_select_city_button_one -> {
               startActivity(Intent(this, SameCityPublishActivity::class.java))
           }
           R.id.back_icon -> finish()
       }
    }
    @BindView(R.id.mine_circle_recyclerview)
    lateinit var mine_circle_recyclerview: RecyclerView
    @BindView(R.id.recommend_circle_recyclerview)
    lateinit var recommend_circle_recyclerview: RecyclerView
    companion object {
        private val TAG = MineCircleActivity::class.java.simpleName
    }
    @BindView(R.id.back_icon)
    lateinit var back_icon: ImageView
    override fun onClickTitleBack() {
    }
    /**
     * Looks up the three view fields first, then builds the data for each list in turn before
     * attaching its layout manager and adapter.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        back_icon = findViewById(R.id.back_icon)!!
        mine_circle_recyclerview = findViewById(R.id.mine_circle_recyclerview)
        recommend_circle_recyclerview = findViewById(R.id.recommend_circle_recyclerview)
        back_icon.setOnClickListener(this)
        var mineCircleRequestBean:MineCircleRequestBean?
        var mineCircleRequestBeanDataBean:MineCircleRequestBean.DataBean? = MineCircleRequestBean.DataBean("1","","","伤心城市","旅游","追风筝的人","233")
        var mineCircleRequestBeanDataList : MutableList<MineCircleRequestBean.DataBean> = ArrayList<MineCircleRequestBean.DataBean>()
        // Inserting at index 0 into the empty list is the same as appending; an index above the
        // current size would throw IndexOutOfBoundsException.
        mineCircleRequestBeanDataList!!.add(0, mineCircleRequestBeanDataBean!!)
        // The list holds one entry, so the user's-circle list shows a single row.
        mineCircleRequestBean = MineCircleRequestBean(0, mineCircleRequestBeanDataList, "成功")
        var mineCircleRecyclerViewAdapter:MineCircleRecyclerViewAdapter? = MineCircleRecyclerViewAdapter(mineCircleRequestBean, this)
        mine_circle_recyclerview.setLayoutManager(LinearLayoutManager(this))
        mine_circle_recyclerview.adapter = mineCircleRecyclerViewAdapter

        var mineCircleRequestBeanDataBean1:MineCircleRequestBean.DataBean? = MineCircleRequestBean.DataBean("1","","","伤心城市","旅游","追风筝的人","233")
        var mineCircleRequestBeanDataBean2:MineCircleRequestBean.DataBean? = MineCircleRequestBean.DataBean("1","","","伤心城市","旅游","追风筝的人","233")
        // The two entries have identical values and are added at 0 then 1, so the recommended list
        // shows two equal items in that order.
        var mineCircleRequestBeanDataList1 : MutableList<MineCircleRequestBean.DataBean> = ArrayList<MineCircleRequestBean.DataBean>()
        mineCircleRequestBeanDataList1!!.add(0, mineCircleRequestBeanDataBean1!!)
        mineCircleRequestBeanDataList1!!.add(1, mineCircleRequestBeanDataBean2!!)
        var mineCircleRequestBean1:MineCircleRequestBean? = MineCircleRequestBean(0, mineCircleRequestBeanDataList1, "成功")
        var recommendCircleRecyclerViewAdapter:RecommendCircleRecyclerViewAdapter? = RecommendCircleRecyclerViewAdapter(mineCircleRequestBean1!!, this)
        var managerR : LinearLayoutManager? = LinearLayoutManager(this)
        // Horizontal orientation makes the recommended circles scroll sideways, unlike the default
        // vertical manager used for the first list.
        managerR!!.orientation = LinearLayoutManager.HORIZONTAL
        recommend_circle_recyclerview.setLayoutManager(managerR)
        recommend_circle_recyclerview.adapter = recommendCircleRecyclerViewAdapter
    }
    /**
     * Supplies the layout resource for this screen to the base class.
     */
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine_circle
    }

}
