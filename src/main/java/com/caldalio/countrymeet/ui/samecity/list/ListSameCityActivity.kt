/*
 * Shows the list for one module and lets the user follow or unfollow that module. init reads the
 * module id and name from the intent, sets the title, and places ListSameCityFragment in
 * fl_content. createObserver asks for the current follow state. The follow button passes mFlag to
 * change that state. Both results update the binding and mFlag, and a change through the button
 * also posts ModuleFollowChangeEvent.
 */
package com.caldalio.countrymeet.ui.samecity.list

import android.os.Bundle
import com.base.core.common.EventBusUtil
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.ModuleFollowChangeEvent
import com.caldalio.countrymeet.databinding.ActivityListSameCityBinding

class ListSameCityActivity : BaseVmDbRepoActivity<ListSameCityViewModel, ActivityListSameCityBinding>(){

    //模块id和名字
    var moudle_id =0
    var moudle_name = ""
    /**
     * This holds the last follow state that was received, and it is what the follow button passes
     * to addOrDelBeInterested.
     */
    var mFlag = 0 // 0 未关注， 1已经关注
    override fun layoutId(): Int {
        return R.layout.activity_list_same_city
    }

    override fun createViewModel(): ListSameCityViewModel {
        return ListSameCityViewModel()
    }

    override fun createObserver() {
        //设置是否显示关注
        mViewModel.checkIsBeInterested(moudle_id).observe(this) {
            mDataBinding.showFollow = true
            mDataBinding.openFollow = it
            //用于传递数据
            mFlag = if (it) 1 else 0
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        hideToolBar()
        //设置状态栏文字为深色
        setStatusBarTextDark()
        //获取传过来的id 和名字
        moudle_id = intent.getIntExtra("moudle_id", 0)
        // A missing extra gives an empty name here.
        moudle_name = intent.getStringExtra("moudle_name") ?: ""
        mDataBinding.labelTiltle.text = moudle_name
        //关闭按钮
        mDataBinding.backIcon.setOnClickListener {
            finish()
        }
        //显示列表
        showContent()
        mDataBinding.txtFollow.setOnClickListener{
            //区分用户是否点击了follow
            mViewModel.addOrDelBeInterested(moudle_id,mFlag).observe(this) {
                mDataBinding.showFollow = true
                mDataBinding.openFollow = it
                //用于传递数据
                mFlag = if (it) 1 else 0
                //通知关注状态变化
                EventBusUtil.sendEvent(ModuleFollowChangeEvent())
            }
        }

    }
    //显示列表数据， 采用Fragment嵌套
    private fun showContent() {
        val ft = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in fl_content, so only one list fragment is shown
        // there.
        ft.replace(R.id.fl_content, ListSameCityFragment.newInstans(moudle_id))
        ft.commit()
    }


}
