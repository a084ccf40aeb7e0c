/*
 * Circle details screen with a tabbed pager and publish and back buttons. createdViewByBase looks
 * up the views, sends both button clicks to onClick, fills the fragment list and gives it with the
 * titles to TabsAdapter, then creates an AreaPresenter with this activity as its view.
 */
package com.cyrotor.kdd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.widget.TabsAdapter
import com.google.android.material.tabs.TabLayout
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.AreaContract
import com.cyrotor.kdd.presenter.AreaPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.fragment.LabelDetailsChildFragment
import com.cyrotor.kdd.ui.fragment.MineCircleDataFragment

/**
 * 圈子详情界面
 */
class CircleDetailsActivity:BaseActivity(),View.OnClickListener,AreaContract.View{


    @BindView(R.id.publish)
    lateinit var publish: ImageView

    @BindView(R.id.back_icon)
    lateinit var back_icon: ImageView

    @BindView(R.id.hot_new_tab)
    lateinit var hot_new_tab: TabLayout

    @BindView(R.id.hot_new_viewpager)
    lateinit var hot_new_viewpager: ViewPager

    /**
     * Set only at the end of createdViewByBase, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AreaPresenter

    override fun isActive(): Boolean {
        return false
    }

    override fun setmPresenter(mPresenter: AreaContract.Presenter?) {
    }

    override fun sendLocation(bean: ResponseBean?) {
    }

    override fun updateInfoOfUser(bean: ResponseBean?) {
    }

    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {
        Log.i("TAG","==getAdministrativeRegionTree=")
    }

    /**
     * Pages for the ViewPager, in the same order as the tab titles.
     */
    var list: MutableList<Fragment> = ArrayList()

    companion object {
        private val TAG = CircleDetailsActivity::class.java.simpleName
    }

    @OnClick
    override fun onClick(v: View?) {
        // Ids other than publish and back_icon fall through with no action.
        when (v!!.id) {
            R.id.publish -> {
                startActivity(Intent(this, SameCityPublishActivity::class.java))
            }
            R.id.back_icon -> {
                finish()
            }
        }
    }
    override fun onClickTitleBack() {
    }


    override fun createdViewByBase(savedInstanceState: Bundle?) {
        // These lookups overwrite the ButterKnife-bound fields, so the fields are set here either
        // way.
        publish = findViewById(R.id.publish)
        back_icon = findViewById(R.id.back_icon)
        hot_new_tab = findViewById(R.id.hot_new_tab)
        hot_new_viewpager = findViewById(R.id.hot_new_viewpager)
        publish.setOnClickListener(this)
        back_icon.setOnClickListener(this)
        val fragmentManager=supportFragmentManager
        val titles = this.resources.getStringArray(R.array.circle_details_tab)
        // Index 0 gets a LabelDetailsChildFragment and every other title gets a
        // MineCircleDataFragment; with two titles the list is [LabelDetailsChildFragment,
        // MineCircleDataFragment].
        for (i in titles.indices) {

            if (i==0){
                var fragment= LabelDetailsChildFragment()
                // the fragment reads its type and tag id from its arguments: the tag tab (type 0), no tag
                fragment.arguments = Bundle()
                list.add(fragment)
            }else{
                var fragment= MineCircleDataFragment()
                list.add(fragment)
            }
        }
        val adapter = TabsAdapter(fragmentManager, list, titles)
        hot_new_viewpager!!.adapter = adapter
        // Comes after the adapter is set, since TabLayout builds its tabs from the pager's
        // adapter.
        hot_new_tab!!.setupWithViewPager(hot_new_viewpager)

        presenter = AreaPresenter(this)

    }


    /**
     * This layout must contain all four view ids looked up above.
     */
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int = R.layout.activity_circle_details

    override fun initView() {
    }
}
