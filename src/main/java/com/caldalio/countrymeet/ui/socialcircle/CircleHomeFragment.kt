/*
 * Hosts the circle home screen: a horizontal strip of the circles the current user belongs to,
 * above a RecommendCircleFragment placed in fl_cicle_list. init registers the fragment with
 * EventBus, builds the strip, adds the child fragment and loads the user's circles. A
 * CircleStatusChangeEvent, which CircleDataActivity posts after a successful save, triggers the
 * same load so the strip stays current. onDestroy unregisters from EventBus.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.core.common.EventBusUtil
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleStatusChangeEvent
import com.caldalio.countrymeet.databinding.FragmentCircleHomeBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.ui.socialcircle.adapter.MyCircleHeadAdapter
import com.cyrotor.kdd.utils.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleHomeFragment : BaseVmDbRepoFragment<CircleViewModel, FragmentCircleHomeBinding>() {
    override fun createViewModel(): CircleViewModel {
        return CircleViewModel()
    }

    /**
     * Runs on the main thread, so reloading and updating the adapter from here is done on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun circleStateChange(event: CircleStatusChangeEvent) {
        loadMyCicleData()
    }


    var mContentFragment: RecommendCircleFragment? = null
    override fun createObserver() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // Registration has to happen before any save elsewhere so the event is received; onDestroy
        // undoes it.
        EventBusUtil.register(this)
        val mSupportFragmentManager = childFragmentManager
        mDataBinding.rlvMyCircle.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mMyCircleHeadAdapter = MyCircleHeadAdapter()
        mDataBinding.rlvMyCircle.adapter = mMyCircleHeadAdapter
        val trans = mSupportFragmentManager.beginTransaction()
        mMyCircleHeadAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mActivity, CircleDetialActivity::class.java)
            // The detail screen receives only the circleId, under the "dynamicobject" key.
            intent.putExtra("dynamicobject", (adapter.data[position] as CircleDataBean).circleId)
            startActivity(intent)
        }

        mContentFragment = RecommendCircleFragment.newInstans(0)
        trans.replace(R.id.fl_cicle_list, mContentFragment!!)
        trans.commit()
        loadMyCicleData()
        initEvent()
    }
    var mMyCircleHeadAdapter: MyCircleHeadAdapter? = null
    private fun initEvent() {
        mDataBinding.flHead.setOnClickListener {
            startActivity(Intent(mActivity, CircleSearchActivity::class.java))
        }

        mDataBinding.txtAllCicle.setOnClickListener {
            startActivity(Intent(mActivity, MySocialCircleActivity::class.java))
        }
    }

    /**
     * Each call observes a new LiveData; an empty result hides the whole my-circle section instead
     * of showing an empty strip.
     */
    private fun loadMyCicleData() {
        (mViewModel as CircleViewModel).getGroupsOfUser(1, "", Utils.getUserId()).observe(this,
            Observer<List<CircleDataBean>> {
                mMyCircleHeadAdapter?.setNewData(it)
                mDataBinding.clMyCircle.visibility =
                    if (it.isEmpty()) View.GONE else View.VISIBLE
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_circle_home
    }
}
