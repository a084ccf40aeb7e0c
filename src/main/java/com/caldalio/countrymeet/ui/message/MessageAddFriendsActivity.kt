/*
 * Runs a two-tab screen for searching people (tab 0) and groups (tab 1). Each tab is a
 * SearchFriendGroupFragment built with a "type" argument, paged by a ViewPager and labelled
 * through a TabLayout with custom tab views. The isFriend flag comes from the "isFriend" extra and
 * is then updated by the tab and page listeners; it picks which fragment receives search work.
 * Typed keywords reach that fragment after a one-second pause in typing. The all_people filter
 * opens SearchAllOrCountryDialog, and the index the user picks is kept in the shared position and
 * drives a presenter search.
 */
package com.caldalio.countrymeet.ui.message

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.base.core.tools.EditTextUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.widget.TabsAdapter
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.OnClickDialogItem
import com.cyrotor.kdd.ui.widget.SearchAllOrCountryDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener and as the dialog's callback target, so SearchAllOrCountryDialog
 * reports the picked index back through onClickDialogItemPosition.
 */
class MessageAddFriendsActivity : BaseActivity(),View.OnClickListener,OnClickDialogItem{
    lateinit var recommend_type:TextView
    lateinit var title1:TextView
    /**
     * True means the friends tab (list index 0) is active, and false means the groups tab (index
     * 1). It is read by the search observer, the dialog callback and onClick.
     */
    var isFriend=true
    lateinit var tabs: Array<String>
    /**
     * Filled in createdViewByBase in tab order. The casts to SearchFriendGroupFragment and the
     * fixed indexes 0 and 1 used elsewhere rely on at least two tab titles existing.
     */
    var list: MutableList<Fragment> = ArrayList()
    companion object{
        // Kept in the companion, so it is shared by every instance of this activity. It holds the
        // filter index last chosen in the dialog, or a value derived from the all_people label.
        var position=0
        // Request type codes. Only SEARCH_FRIEND and SEARCH_GROUP are used in this file, where
        // they are written to UserChatManagerActivity.mCurrentRequestType.
        const val RECOMMEND_FRIEND=5//\u5019\u9009\u7684\u597d\u53cb
        const val SEARCH_FRIEND=1//\u641c\u7d22\u597d\u53cb
        const val SEARCH_GROUP=2//\u641c\u7d22\u7fa4\u804a
        const val SEARCH_CICLE=4//\u641c\u7d22\u5708\u5b50
        const val RECOMMEND_GROUP=6//\u5019\u9009\u7684\u7fa4
        const val RECOMMEND_CICLE=3//\u5019\u9009\u7684\u5708\u5b50
        const val RECOMMEND_ALL=7//\u5f88\u591a\u7684\u5019\u9009\u4eba\u7fa4\u5708
        const val RECOMMEND_OID=8//\u5730\u533a\u5934\u4eba\u7684id
        const val SEARCH_CICLE_LOCAl=10
    }
    /**
     * Overrides the base title-back callback with no action.
     */
    override fun onClickTitleBack() {

    }

    override fun onClickDialogItemPosition(item: Int, view: View?) {
        TODO("not implemented")
    }

    /**
     * Receives the dialog's chosen index and stores it in position. It shows the matching entry of
     * search_friends or search_groups on all_people, then asks the active tab's presenter to
     * search page 1 with the current search box text. The !! on chatManagerPresenter throws if
     * that fragment has not set it yet.
     */
    override fun onClickDialogItemPosition(item: Int) {
        position=item
        if(isFriend){
            this.findViewById<TextView>(R.id.all_people).setText(resources.getStringArray(R.array.search_friends)[item])
            (list[0] as SearchFriendGroupFragment).chatManagerPresenter!!.searchUsers(1, this.findViewById<EditText>(R.id.search_edt).text.toString(),position)
        }else{
            this.findViewById<TextView>(R.id.all_people).setText(resources.getStringArray(R.array.search_groups)[item])
            (list[1] as SearchFriendGroupFragment).chatManagerPresenter!!.searchGroup(1, this.findViewById<EditText>(R.id.search_edt).text.toString(),position)

        }
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int =R.layout.activity_message_add_friends

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        isFriend=    intent.getBooleanExtra("isFriend", true)
        recommend_type=this.findViewById(R.id.recommend_type)
        title1=this.findViewById(R.id.title)
        this.findViewById<TextView>(R.id.add).setOnClickListener(this)
        this.findViewById<TextView>(R.id.all_people).setOnClickListener(this)
        this.findViewById<ImageView>(R.id.back_icon).setOnClickListener(this)
        EditTextUtils.showKeyWord(this.findViewById(R.id.search_edt), this)
        // skip(1) drops the current text that textChanges emits on subscribe, so no search runs
        // when the screen opens. debounce waits for a one-second pause in typing: typing "ab"
        // quickly triggers a single search for "ab". debounce emits off the main thread, so
        // observeOn moves onNext back to the main thread before it touches the fragments.
        RxTextView.textChanges(this.findViewById<EditText>(R.id.search_edt))
                .skip(1)
                .debounce(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CharSequence> {
                    // Resets the active fragment to page 1 and sets the new keywords before
                    // loadData, so a new query starts from the first page. When a tab switch
                    // clears a non-empty box, that change also lands here one second later, by
                    // which point isFriend already names the new tab.
                    override fun onNext(charSequence: CharSequence) {
                        // list[0] is the friends tab, list[1] the groups tab
                        (list[if(isFriend)0 else 1] as SearchFriendGroupFragment).page = 1
                        (list[if(isFriend)0 else 1] as SearchFriendGroupFragment).keywords = charSequence.toString()
                        UserChatManagerActivity.mCurrentRequestType=if(isFriend)SEARCH_FRIEND else SEARCH_GROUP
                        (list[if(isFriend)0 else 1] as SearchFriendGroupFragment).loadData()
                    }

                    // Errors and completion are only logged.
                    override fun onError(e: Throwable) {
                        Log.d(TAG, "\u5bf9Error\u4e8b\u4ef6\u4f5c\u51fa\u54cd\u5e94")
                    }

                    override fun onComplete() {
                        Log.d(TAG, "\u5bf9Complete\u4e8b\u4ef6\u4f5c\u51fa\u54cd\u5e94")
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
        val fm=supportFragmentManager
        tabs= resources.getStringArray(R.array.find_friend_group_tab)
        for (index in 0 until tabs.size) {
            val fragment = SearchFriendGroupFragment()
            val bundle = Bundle()
            // The first title gets type 1 and the second type 2, the same values as SEARCH_FRIEND
            // and SEARCH_GROUP. Any further title would get an empty bundle.
            when (index) {
                0 -> {
                    bundle.putInt("type", 1)

                }
                1 -> {
                    bundle.putInt("type", 2)
                }

            }
            fragment.arguments = bundle
            list.add(fragment)
        }

        // TabsAdapter pairs each fragment with its title by index.
        val adapter=TabsAdapter(fm,list,tabs)
        findViewById<ViewPager>(R.id.friend_group_viewpager).adapter=adapter
        // setupWithViewPager rebuilds the tabs from the adapter. setupTabIcons must therefore run
        // after it, or the custom views would be replaced.
        findViewById<TabLayout>(R.id.find_friend_group_tab).setupWithViewPager(findViewById<ViewPager>(R.id.friend_group_viewpager))
        setupTabIcons()
        findViewById<TabLayout>(R.id.find_friend_group_tab).addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Returns a deselected tab's label to gray at 16sp. The !! throws if the tab has no
            // custom view holding tab_name.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tab_name)!!.setTextColor(Color.GRAY)
                tab?.customView?.findViewById<TextView>(R.id.tab_name)!!.textSize=16f
            }

            // Clears the search box, flips isFriend, retitles the screen and sets the request type
            // for the chosen tab. It then styles that tab's label black, 22sp and bold. The add
            // view is hidden on both branches here.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                findViewById<EditText>(R.id.search_edt).text.clear()
                if(tab!!.position==0){
                    isFriend=true
                    title1.text="\u6dfb\u52a0\u597d\u53cb"
                    recommend_type.text="\u63a8\u8350\u4eba"
                    findViewById<TextView>(R.id.add).visibility=View.GONE
                    UserChatManagerActivity.mCurrentRequestType=SEARCH_FRIEND
                }else{
                    isFriend=false
                    title1.text="\u6dfb\u52a0\u7fa4\u804a"
                    recommend_type.text="\u63a8\u8350\u7fa4"
                    findViewById<TextView>(R.id.add).visibility=View.GONE//\u6dfb\u52a0\u7fa4\u804a\u65f6\u4e0d\u663e\u793a\u3002
                    UserChatManagerActivity.mCurrentRequestType=SEARCH_GROUP
                }
                tab?.customView?.findViewById<TextView>(R.id.tab_name)!!.setTextColor(Color.BLACK)
                tab?.customView?.findViewById<TextView>(R.id.tab_name)!!.textSize=22f
                tab?.customView?.findViewById<TextView>(R.id.tab_name)!!.typeface= Typeface.defaultFromStyle(Typeface.BOLD);
            }
        })
        findViewById<ViewPager>(R.id.friend_group_viewpager).addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Also sets isFriend from the page and resets all_people to that tab's default label.
            // Because the label has just been set to the same literal it is compared with, the
            // check holds and position becomes 0. On page 1 the add view's text is set as well.
            override fun onPageSelected(page: Int) {
                when(page){
                    0->{
                        isFriend=true
                        findViewById<TextView>(R.id.all_people).setText("\u6240\u6709\u4eba")
                        if("\u6240\u6709\u4eba".equals(findViewById<TextView>(R.id.all_people).text.toString()))
                            position=0
                        else
                            position=1
                    }
                    1->{
                        isFriend=false
                        findViewById<TextView>(R.id.add).setText("\u521b\u5efa\u7fa4\u804a")
                        findViewById<TextView>(R.id.all_people).setText("\u5168\u90e8\u7fa4")
                        if("\u5168\u90e8\u7fa4".equals(findViewById<TextView>(R.id.all_people).text.toString()))
                            position=0
                        else
                            position=1
                    }
                }
            }

        })
     //   \u6dfb\u52a0\u597d\u53cb\u6216\u8005\u6dfb\u52a0\u7fa4\u804a
        if(isFriend){
            // Applies the starting tab's labels and selected styling directly, matching what the
            // listeners set when the user switches tabs.
            findViewById<ViewPager>(R.id.friend_group_viewpager).setCurrentItem(0)
            findViewById<TextView>(R.id.all_people).setText("\u6240\u6709\u4eba")
            findViewById<TextView>(R.id.add).visibility=View.GONE
            findViewById<TabLayout>(R.id.find_friend_group_tab).getTabAt(0)!!.customView?.findViewById<TextView>(R.id.tab_name)!!.setTextColor(Color.BLACK)
            findViewById<TabLayout>(R.id.find_friend_group_tab).getTabAt(0)!!.customView?.findViewById<TextView>(R.id.tab_name)!!.textSize=22f
        }else{
            // When the screen starts on groups, the add view gets its text, but its visibility is
            // left as the layout defines it.
            findViewById<ViewPager>(R.id.friend_group_viewpager).setCurrentItem(1)
            findViewById<TextView>(R.id.add).setText("\u521b\u5efa\u7fa4\u804a")
            findViewById<TextView>(R.id.all_people).setText("\u5168\u90e8\u7fa4")
            findViewById<TabLayout>(R.id.find_friend_group_tab).getTabAt(1)!!.customView?.findViewById<TextView>(R.id.tab_name)!!.setTextColor(Color.BLACK)
            findViewById<TabLayout>(R.id.find_friend_group_tab).getTabAt(1)!!.customView?.findViewById<TextView>(R.id.tab_name)!!.textSize=22f
            findViewById<TabLayout>(R.id.find_friend_group_tab).getTabAt(1)!!.customView?.findViewById<TextView>(R.id.tab_name)!!.typeface= Typeface.defaultFromStyle(Typeface.BOLD);

        }
        // Derives position from the label just set above, which gives 0 for either starting mode.
        if(isFriend){
            if("\u6240\u6709\u4eba".equals(findViewById<TextView>(R.id.all_people).text.toString()))
                position=0
            else
                position=1

        }else{
            if("\u5168\u90e8\u7fa4".equals(findViewById<TextView>(R.id.all_people).text.toString()))
                position=0
            else
                position=1

        }

    }
    /**
     * Needs at least two tabs. Each of the first two tabs gets a view inflated from item_child_tab
     * that shows its title.
     */
    fun setupTabIcons(){
        findViewById<TabLayout>(R.id.find_friend_group_tab).getTabAt(0)!!.customView = getTabView(0)
        findViewById<TabLayout>(R.id.find_friend_group_tab).getTabAt(1)!!.customView=getTabView(1)
    }
    /**
     * Inflated with a null parent, so the layout params of item_child_tab's root are not applied.
     * tabs must already be assigned, since it is lateinit.
     */
    fun getTabView(position: Int): View {
        val v = LayoutInflater.from(this).inflate(R.layout.item_child_tab, null)
        val tv =  v.findViewById<TextView>(R.id.tab_name)
        tv.text = tabs[position]
        return v
    }
    /**
     * Dispatches on view id. back_icon finishes the activity, and add opens AllHobitLabelActivity
     * with Config.LABEL_TYPE_CREATE_GROUP as the "type" extra. all_people opens the filter dialog
     * with the friend or group options, isFriend and the current position.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            Log.i(TAG, "onclick"+v.id)

            when (v.id) {
                R.id.back_icon -> {
                   finish()
                }
                R.id.add -> {//\u521b\u5efa\u7fa4
                    startActivity(Intent(this,AllHobitLabelActivity::class.java).putExtra("type",Config.LABEL_TYPE_CREATE_GROUP))

                }
                R.id.all_people->{

                    Log.e("all_people","======${position}")
                    //0\u6240\u6709\u4eba 1\u540c\u4e00\u56fd\u5bb6
                    if(isFriend)
                        SearchAllOrCountryDialog(this,this,resources.getStringArray(R.array.search_friends),isFriend,position).show(supportFragmentManager,"dialog")
                    else{
                        SearchAllOrCountryDialog(this,this,resources.getStringArray(R.array.search_groups),isFriend,position).show(supportFragmentManager,"dialog")
                    }
                }
            }
        }
    }

}
