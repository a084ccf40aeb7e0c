/*
 * Shows the posts for one tag in a tabbed pager under a shared pull-to-refresh layout, which hands
 * refresh and load-more to the fragment of the selected tab. The tag object comes in as a
 * serializable intent extra. It sets the title, supplies the id given to each child fragment, and
 * is passed on when the publish button opens the posting screen. The tab listener writes the
 * selected index into position, and the refresh callbacks read it to pick a fragment. A local
 * broadcast receiver, registered at creation, dropped in onStop and added back in onRestart, makes
 * the pager keep touch gestures from its parents.
 */
package com.cyrotor.kdd.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.widget.TabsAdapter
import com.google.android.material.tabs.TabLayout
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.presenter.SquareDynamicPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.fragment.LabelDetailsChildFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class LabelDetailsActivity : BaseActivity() , View.OnClickListener {



    @BindView(R.id.publish)
    lateinit var publish: ImageView
    @BindView(R.id.label_back)
    lateinit var label_back: ImageButton
    @BindView(R.id.hot_new_tab)
    lateinit var hot_new_tab: TabLayout

    @BindView(R.id.hot_new_viewpager)
    lateinit var hot_new_viewpager: ViewPager

    /**
     * Tab labels from the label_details_tab array; getTabView indexes into it, so it must be
     * loaded before setupTabIcons runs.
     */
    lateinit var tabs: Array<String>
    lateinit var presenter: SquareDynamicPresenter
    @BindView(R.id.label_tiltle)
    lateinit var label_tiltle:TextView
    /**
     * Tag read from the "dynamicobject" extra; its name becomes the title, and its
     * informationTagId goes to every child fragment.
     */
    lateinit var tagsForUserBean:TagsForUserBean.Data
    override fun onClickTitleBack() {
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        // These views are assigned directly here as well as being marked with BindView.
        publish = findViewById(R.id.publish)
        label_back = findViewById(R.id.label_back)
        hot_new_tab = findViewById(R.id.hot_new_tab)
        hot_new_viewpager = findViewById(R.id.hot_new_viewpager)
        label_tiltle = findViewById(R.id.label_tiltle)
        tabs = resources.getStringArray(R.array.label_details_tab)
        publish.setOnClickListener(this)
        label_back.setOnClickListener(this)
        // A non-null cast, so a missing extra or one of another type throws here and the screen
        // does not open.
        tagsForUserBean = intent.getSerializableExtra("dynamicobject")as TagsForUserBean.Data
        label_tiltle.text = tagsForUserBean.name
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        // The header closes after a one-second delay, and the fragment of the current tab reloads.
        // The list is filled further down, but this only runs once the user pulls, when the list
        // is already filled.
        mSwipeRefreshLayout.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                Log.e("TAG", "onRefresh")
                mSwipeRefreshLayout.finishRefresh(1000)
                val fragment = list[position] as LabelDetailsChildFragment
                fragment.onRefresh(position)
            }

        })
        mSwipeRefreshLayout.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                Log.e("TAG", "onLoadMore")
                mSwipeRefreshLayout.finishLoadMore(1000)
                val fragment = list[position] as LabelDetailsChildFragment
                fragment.onLoadMore(position)
            }

        })
        val supportFragmentManager = supportFragmentManager
        val titles = resources.getStringArray(R.array.label_details_tab)
        // Builds one fragment per title, in tab order. With two titles, the fragments get type 0
        // and 1, and both get the same moudle_id.
        for (i in titles.indices) {
            val fragment = LabelDetailsChildFragment()
            val bundle = Bundle()
            bundle.putInt("type", i)
            bundle.putInt("moudle_id", tagsForUserBean.informationTagId)
            fragment.arguments = bundle
            list.add(fragment)
        }
        val tabsAdapter = TabsAdapter(supportFragmentManager, list, titles)
        hot_new_viewpager.adapter = tabsAdapter
        // The limit equals the page count, so every page stays alive off screen and keeps its
        // loaded data while swiping.
        hot_new_viewpager.offscreenPageLimit = tabsAdapter.getCount()
        hot_new_tab.setupWithViewPager(hot_new_viewpager)
        // Must follow setupWithViewPager, which creates the tabs. The listeners below and the
        // first-tab styling read tab_name from these custom views and would hit a null customView
        // without them.
        setupTabIcons()
        hot_new_tab.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                // Deselected tabs hide pic and use the selected colour with a leading alpha byte.
                var tabName =
                    tab!!.customView!!.findViewById<TextView>(R.id.tab_name)
                tab.customView!!.findViewById<View>(R.id.pic).visibility=View.GONE
                tabName.setTextColor(Color.parseColor("#662B2B2B"))
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Stored so the refresh and load-more callbacks address the fragment the user is
                // looking at.
                position = tab!!.position
                var tabName =
                    tab.customView!!.findViewById<TextView>(R.id.tab_name)
                tab.customView!!.findViewById<View>(R.id.pic).visibility=View.GONE
                tabName.setTextColor(Color.parseColor("#2B2B2B"))
                tabName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

        })
        // Gives the first tab the selected style at startup, with the same colour and bold face
        // that onTabSelected applies.
        var tabName = hot_new_tab.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tab_name)
        tabName.setTextColor(Color.parseColor("#2B2B2B"))
        tabName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        broadcastManager = LocalBroadcastManager.getInstance(this)
        //            广播接收动作
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.yihuangxing")
        // The registration made here is paired with the unregister in onStop. After a stop,
        // onRestart registers the receiver again.
        broadcastManager!!.registerReceiver(br, intentFilter)
    }

    /**
     * Pages in tab order. It is indexed by position, so its order must match the titles.
     */
    var list=  mutableListOf<Fragment>()
    @SuppressLint("WrongConstant")
    @OnClick(R.id.label_back,R.id.publish)
    override fun onClick(v: View?) {
        // A null view throws rather than being ignored.
        when (v!!.id) {
            R.id.label_back ->{
                finish()
            }
            R.id.publish ->{
                  var intent = Intent(this, CustomLabelPostPublishActivity::class.java)
                // Passes the same tag on under the same key this screen reads.
                startActivity(intent.putExtra("dynamicobject", tagsForUserBean))
            }
        }
    }

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SmartRefreshLayout

    /**
     * Assumes at least two tabs. getTabAt returns null for a missing index, and the !! then
     * throws.
     */
    fun setupTabIcons() {

        hot_new_tab.getTabAt(0)!!.customView = getTabView(0)
        hot_new_tab.getTabAt(1)!!.customView = getTabView(1)
    }

    fun getTabView(position: Int): View? {

        val v = LayoutInflater.from(this).inflate(R.layout.item_child_post_tab, null)
        val tab = v.findViewById<TextView>(R.id.tab_name)
        tab.text = tabs[position]
        tab.gravity = Gravity.CENTER
        return v
    }
    var broadcastManager: LocalBroadcastManager? = null
    /**
     * Starts at 0 to match the first tab, which is styled as selected at startup.
     */
    var position: Int = 0

    private val br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("action", "onReceive: " + intent!!.action)
            when (intent.action) {
                "android.intent.action.yihuangxing" -> {
                    // Sets the disallow-intercept flag on the pager, which passes it up to its
                    // ancestors. For the current gesture, the pager and its parents then do not
                    // take over touches from its children.
                    hot_new_viewpager.requestDisallowInterceptTouchEvent(true)

                }
            }
        }
    }
    override fun onStop() {
        super.onStop()
        // Uses !!, which relies on createdViewByBase having set broadcastManager before the first
        // stop.
        broadcastManager!!.unregisterReceiver(br)
    }

    override fun onRestart() {
        super.onRestart()
        broadcastManager!!.registerReceiver(br, IntentFilter("android.intent.action.yihuangxing"))
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        const val ACTION_LAYOUT_PARAMS = "label_viewpager"
         val TAG = LabelDetailsActivity::class.java.simpleName
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_label_details

    }
}
