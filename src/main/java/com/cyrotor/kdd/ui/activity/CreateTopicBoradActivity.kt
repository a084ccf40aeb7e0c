/*
 * Placeholder screen for creating a topic: it supplies only its layout, and view setup, click and
 * title-back handling are empty overrides of BaseActivity.
 */
package com.cyrotor.kdd.ui.activity

import android.os.Bundle
import android.view.View
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.ui.base.BaseActivity

/**
 * 创建话题
 */
class CreateTopicBoradActivity:BaseActivity() {
    override fun createdViewByBase(savedInstanceState: Bundle?) {
    }

    override fun onClick(v: View?) {
    }

    override fun onClickTitleBack() {
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int =R.layout.activity_create_topic_borad
}
