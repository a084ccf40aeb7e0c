/*
 * Holds a single community star RecyclerView inside the layout from getLayoutId. onMyCreateView
 * binds it with ButterKnife and then assigns it again by id. onDestroyView unregisters the
 * fragment from the default EventBus. The click handler and the other lifecycle overrides either
 * do nothing or only call the base class.
 */
package com.cyrotor.kdd.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import org.greenrobot.eventbus.EventBus

class TownShipCircleToolsFragment : BaseFragmentNew(), View.OnClickListener {

    companion object {
        private val TAG = TownShipCircleToolsFragment::class.java.simpleName
    }

    @BindView(R.id.community_star_recyclerview)
    lateinit var community_star_recyclerview: RecyclerView

    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        community_star_recyclerview = view.findViewById(R.id.community_star_recyclerview)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so the base class finishes its own view teardown before
        // the EventBus unregistration.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_town_ship_circle_tools
    }


    @OnClick
    override fun onClick(view: View) {
    }


}
