/*
 * Shows the same-city topic home screen. createdViewByBase assigns the lateinit views, registers
 * this activity as their click listener, and fills the circle list with hardcoded sample data. It
 * must run before any tap, since onClick reaches those views only through that registration.
 * onClick then sends the back, publish and check-all taps to finishing the screen or opening
 * another one. The sample data nests one response holding one group holding two circles, and the
 * adapter receives it whole. The topic dynamic list is looked up but gets no adapter here.
 */
package com.cyrotor.kdd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.TopicBoradCircleBean
import com.cyrotor.kdd.ui.adapter.TopicBoradCircleRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseActivity

/**
 * 同城话题板块 -- 首页(话题动态、圈子)
 * */
class TopicBoradActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private val TAG = TopicBoradActivity::class.java.simpleName
    }

    /* 子控件 */
    @BindView(R.id.back_icon)
    lateinit var back_icon: ImageView
    @BindView(R.id.publish)
    lateinit var publish: ImageView
    @BindView(R.id.check_all)
    lateinit var check_all: TextView
    @BindView(R.id.topic_dynamic_recyclerview)      // 话题动态
    lateinit var topic_dynamic_recyclerview: RecyclerView
    @BindView(R.id.topic_circle_recyclerview)   // 圈子
    lateinit var topic_circle_recyclerview: RecyclerView

    @OnClick
    override fun onClick(v: View?) {
        // The non-null assertion throws if a null view is passed; the listeners set up in
        // createdViewByBase pass the view that was tapped.
        when (v!!.id) {
            R.id.back_icon -> finish()
            R.id.publish -> {   // 点击发帖
                // Opens the publish screen on top, so this screen stays on the back stack and is
                // shown again when that one closes.
                startActivity(Intent(this, SameCityPublishActivity::class.java))
            }
            R.id.check_all ->       // 查看全部圈子
                startActivity(Intent(this, TopicBoradCircleCheckAllActivity::class.java))
        }
    }

    override fun onClickTitleBack() {

    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {

        // Each view is assigned from its layout id here, so the fields are set by these lookups;
        // every id must exist in the layout returned by getContentViewByBase.
        publish = findViewById(R.id.publish)
        back_icon = findViewById(R.id.back_icon)
        check_all = findViewById(R.id.check_all)
        topic_dynamic_recyclerview = findViewById(R.id.topic_dynamic_recyclerview)
        topic_circle_recyclerview = findViewById(R.id.topic_circle_recyclerview)

        // These registrations are what route the three taps into onClick.
        publish.setOnClickListener(this)
        back_icon.setOnClickListener(this)
        check_all.setOnClickListener(this)

        /* 模拟数据 */
        val circlesBean = TopicBoradCircleBean.DataBean.CirclesBean("1", "伤心城市", "白羊座", "旅游", "追风筝的人", "深圳市", "")
        // Differs from the first circle only in its third field, so the two list items are not
        // identical.
        val circlesBean2 = TopicBoradCircleBean.DataBean.CirclesBean("1", "伤心城市", "双子座", "旅游", "追风筝的人", "深圳市", "")
        val circlesBeans = ArrayList<TopicBoradCircleBean.DataBean.CirclesBean>()
        // The explicit indices 0 and 1 just append in order, giving a two-item list.
        circlesBeans.add(0, circlesBean)
        circlesBeans.add(1, circlesBean2)
        val dataBean = TopicBoradCircleBean.DataBean("茶几上的补充", circlesBeans)
        val dataBeans = ArrayList<TopicBoradCircleBean.DataBean>()
        dataBeans.add(0, dataBean)
        val circleBean = TopicBoradCircleBean(0, dataBeans, "成功")
        // The adapter takes the whole wrapper object rather than the inner circle list, plus this
        // activity as context.
        val adapter = TopicBoradCircleRecyclerViewAdapter(circleBean, this)
        val layoutManager = LinearLayoutManager(this)// 水平滑动
        // LinearLayoutManager is vertical by default, so horizontal scrolling comes only from this
        // line.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        topic_circle_recyclerview.layoutManager = layoutManager
        topic_circle_recyclerview.adapter = adapter
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        // Layout that must contain every id looked up in createdViewByBase.
        return R.layout.activity_topic_borad
    }
}
