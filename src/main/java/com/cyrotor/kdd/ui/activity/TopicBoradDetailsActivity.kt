/*
 * Shows the topic detail screen's header. createdViewByBase finds the back and publish buttons and
 * the topic list, then registers this activity as the buttons' click listener. onClick then either
 * closes the screen or opens the publish screen on top of it. The list is assigned but not
 * configured in this code.
 */
package com.cyrotor.kdd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.ui.base.BaseActivity

/**
 * 同城话题板块 - 详情页
 * */
class TopicBoradDetailsActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private val TAG = TopicBoradDetailsActivity::class.java.simpleName
    }

    /* 子控件 */
    @BindView(R.id.back_icon)
    lateinit var back_icon: ImageView
    @BindView(R.id.publish)
    lateinit var publish: ImageView
    /**
     * The field name differs from its view id; lookups use the topic_dynamic_recyclerview id,
     * which this screen's layout must contain.
     */
    @BindView(R.id.topic_dynamic_recyclerview)    // 话题
    lateinit var topic_recyclerview: RecyclerView

    @OnClick
    override fun onClick(v: View?) {
        // A null view throws here; ids other than back and publish fall through with no effect.
        when (v!!.id) {
            R.id.back_icon -> finish()
            R.id.publish -> // 点击发帖
                startActivity(Intent(this, SameCityPublishActivity::class.java))
        }
    }

    override fun onClickTitleBack() {

    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        publish = findViewById(R.id.publish)
        back_icon = findViewById(R.id.back_icon)
        topic_recyclerview = findViewById(R.id.topic_dynamic_recyclerview)

        // Without these calls, taps on the two buttons would never reach onClick.
        publish.setOnClickListener(this)
        back_icon.setOnClickListener(this)
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_topic_borad_details
    }
}
