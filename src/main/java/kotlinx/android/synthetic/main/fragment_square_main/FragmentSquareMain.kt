/*
 * Gives a Fragment getters for the square screen's views, each searching inside the fragment's
 * root view on every read. view!! makes any read throw NullPointerException while the fragment has
 * no view, before onCreateView returns one or after onDestroyView, so callbacks that can outlive
 * the view cannot use them. Types are cast where read, and a mismatch throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_square_main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.widget.pagemenulibrary.PageMenuLayout
import com.caldalio.countrymeet.widget.pageview.PageIndicatorView
import com.cyrotor.kdd.ui.widget.CustomViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

/**
 * Accessors for the views of fragment_square_main used by the code, as the synthetic plugin made them.
 */
val Fragment.animation_view: View get() = view!!.findViewById(R.id.animation_view)
val Fragment.banner: Banner get() = view!!.findViewById(R.id.banner)
val Fragment.appbar: AppBarLayout get() = view!!.findViewById(R.id.appbar)
val Fragment.city_ad_tab: TabLayout get() = view!!.findViewById(R.id.city_ad_tab)
val Fragment.city_ad_viewpager: CustomViewPager get() = view!!.findViewById(R.id.city_ad_viewpager)
val Fragment.indicator: PageIndicatorView get() = view!!.findViewById(R.id.indicator)
val Fragment.pagemenu: PageMenuLayout get() = view!!.findViewById(R.id.pagemenu)
val Fragment.rlv_hot_recommend: RecyclerView get() = view!!.findViewById(R.id.rlv_hot_recommend)
/**
 * Same name as the Activity getter for activity_same_city_service, but on a Fragment receiver, so
 * the receiver's type picks which one applies.
 */
val Fragment.swipe_refresh_layout: SmartRefreshLayout get() = view!!.findViewById(R.id.swipe_refresh_layout)
