/*
 * Builds its screen from the layout returned by getLayoutId: a banner, three RecyclerViews and a
 * refresh layout. onMyCreateView first binds the views with ButterKnife and then looks each one up
 * again by id. It then gives the banner a Glide-based image loader, starts it, and installs
 * refresh and load-more listeners. Those listeners load nothing and only close their indicators
 * after a delay. When the view is destroyed, the fragment unregisters itself from the default
 * EventBus.
 */
package com.cyrotor.kdd.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus

class TownShipCirclePersonalityFragment : BaseFragmentNew(), View.OnClickListener {

    companion object {
        private val TAG = TownShipCirclePersonalityFragment::class.java.simpleName
    }

    @BindView(R.id.banner)
    lateinit var banner: Banner


    @BindView(R.id.personality_start_recyclerview)
    lateinit var personality_start_recyclerview: RecyclerView

    @BindView(R.id.community_star_recyclerview)
    lateinit var community_star_recyclerview: RecyclerView

    @BindView(R.id.personality_dynamic_recyclerview)
    lateinit var personality_dynamic_recyclerview: RecyclerView


    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        // Each field is looked up again by id, overwriting what ButterKnife.bind set for it.
        community_star_recyclerview = view.findViewById(R.id.community_star_recyclerview)
        personality_dynamic_recyclerview = view.findViewById(R.id.personality_dynamic_recyclerview)
        personality_start_recyclerview = view.findViewById(R.id.personality_start_recyclerview)
        banner = view.findViewById(R.id.banner)

        //设置图片加载器，通过glide加载图片
        banner.setImageLoader(GlideImageLoader())
        // The image loader is set before start, so the banner already has a loader when it begins
        // showing images.
        banner.start()
        var refreshLayout = view.findViewById<View>(R.id.refreshLayout) as RefreshLayout
        refreshLayout.setOnRefreshListener { refreshlayout ->
            //刷新数据
            refreshlayout.finishRefresh(2000)
        }
        refreshLayout.setOnLoadMoreListener { refreshlayout ->
            //加载更多数据
            refreshlayout.finishLoadMore(2000)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_town_ship_circle_personality
    }


    @OnClick
    override fun onClick(view: View) {
    }


}
