/*
 * Lists all circles vertically, using the same hardcoded sample response as the topic home screen.
 * createdViewByBase assigns the list view, builds one wrapper with one group of two circles, and
 * then attaches a layout manager and a list adapter to the view. The data goes to a different
 * adapter from the home screen's horizontal strip. onClick reacts only to the back id.
 */
package com.cyrotor.kdd.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.TopicBoradCircleBean
import com.cyrotor.kdd.ui.adapter.TopicBoradCircleListRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseActivity

/**
 * 查看全部圈子板块
 * */
class TopicBoradCircleCheckAllActivity : BaseActivity() {

    companion object {
        private val TAG = TopicBoradCircleCheckAllActivity::class.java.simpleName
    }

    /* 子控件 */
    @BindView(R.id.label_recyclerview)   // 圈子
    lateinit var label_recyclerview: RecyclerView

    override fun onClick(v: View?) {
        // Any id other than back falls through the when with no effect; a null view throws at the
        // assertion.
        when (v!!.id) {
            R.id.back_icon -> finish()
        }
    }

    override fun onClickTitleBack() {

    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        // The lookup must find this id in the layout from getContentViewByBase, or the assignment
        // to the non-null field fails.
        this.label_recyclerview = findViewById(R.id.label_recyclerview)

        /* 模拟数据 */
        val circlesBean = TopicBoradCircleBean.DataBean.CirclesBean("1", "伤心城市", "白羊座", "旅游", "追风筝的人", "深圳市", "")
        val circlesBean2 = TopicBoradCircleBean.DataBean.CirclesBean("1", "伤心城市", "双子座", "旅游", "追风筝的人", "深圳市", "")
        val circlesBeans = ArrayList<TopicBoradCircleBean.DataBean.CirclesBean>()
        circlesBeans.add(0, circlesBean)
        circlesBeans.add(1, circlesBean2)
        val dataBean = TopicBoradCircleBean.DataBean("茶几上的补充", circlesBeans)
        val dataBeans = ArrayList<TopicBoradCircleBean.DataBean>()
        dataBeans.add(0, dataBean)
        // Status 0 and the message string form the outer wrapper; the adapter receives this whole
        // object, not just the circle list.
        val circleBean = TopicBoradCircleBean(0, dataBeans, "成功")

        /* 圈子列表 */
        val adapter = TopicBoradCircleListRecyclerViewAdapter(circleBean, this)
        val layoutManager = LinearLayoutManager(this)// 垂直滑动
        // Vertical is already the LinearLayoutManager default, so this line only states it
        // explicitly.
        layoutManager.orientation = RecyclerView.VERTICAL
        label_recyclerview.layoutManager = layoutManager
        label_recyclerview.adapter = adapter
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_topic_borad_circle_check_all
    }
}
