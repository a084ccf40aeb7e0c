/*
 * Hosts the "circle" screen: a fellow-townsman grid fed by the presenter, and an embedded
 * SearchFriendGroupFragment that does the search and list work. init builds everything in one
 * pass. It creates the presenter, asks for recommendations for the current location, mounts the
 * fragment with type 10, and wires the refresh, search, toolbar, create and radio-switch controls.
 * Results come back through the MessageContract.View callbacks, and only getRecommendCountrymens
 * does anything with them. The search box and radio group change the fragment's state and make it
 * reload.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.core.base.BaseActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.chat.CreateGroupActivity
import com.caldalio.countrymeet.ui.message.SearchFriendGroupFragment
import com.caldalio.countrymeet.ui.message.UserChatManagerActivity
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cyrotor.kdd.application.MyApplication
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.AttentionMessageBean
import com.cyrotor.kdd.model.GroupMessageBean
import com.cyrotor.kdd.model.LastMessagesCollectBean
import com.cyrotor.kdd.model.LikeMessageBean
import com.cyrotor.kdd.model.RecommendCountrymensBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.presenter.MessageContract
import com.cyrotor.kdd.presenter.MessagePresenter
import com.cyrotor.kdd.ui.adapter.MessageMineFellowRecyclerViewAdapter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SocialcircleActivity : BaseActivity(), MessageContract.View {
    /**
     * Assigned in init before any request is sent, so the callbacks and click handlers can use it
     * without a null check.
     */
    lateinit var userInfoPresenter: MessagePresenter
    /**
     * Rotation played on the refresh icon. It is loaded near the end of init, and clicks only
     * arrive after init returns, so it is set by the time the refresh handler runs.
     */
    var circle_anim: Animation? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_socialcircle
    }


    /**
     * The order of steps matters. The presenter must exist before the first request, and
     * mContentFragment must be set before the search and radio listeners can forward anything to
     * it.
     */
    override fun init(savedInstanceState: Bundle?) {
        mBaseToolbarTitle.text = "圈子"
        mToolbarDiv.visibility = View.GONE
        setStatusBarColor(Color.WHITE)
        userInfoPresenter = MessagePresenter(this)
        // The recommendation request is skipped when there is no connection or no known location.
        // In that case the grid stays empty and the title keeps its default text.
        if (MyApplication.isConnected) {
            if (Utils.getUserCurrentLoc() != null) {
                userInfoPresenter.getRecommendCountrymens(Utils.getUserCurrentLoc())
            }
        }
        mContentFragment = SearchFriendGroupFragment()
        val bundle1 = Bundle()
        // Starts the fragment in mode 10, the same value the local radio button passes to
        // switchData, so the initial list matches the local tab.
        bundle1.putInt("type", 10)
        mContentFragment?.setArguments(bundle1)
        val fragmentTransaction = getSupportFragmentManager().beginTransaction()
        fragmentTransaction.replace(R.id.fl_content, mContentFragment!!)
        fragmentTransaction.commit()
        var txt_item_title: TextView = findViewById(R.id.txt_item_title)
        txt_item_title.text = "附近老乡"
        // Tapping refresh repeats the guarded request from init and spins the icon. The rotation
        // starts even when the request is skipped.
        findViewById<RelativeLayout>(R.id.ll_update).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (MyApplication.isConnected) {
                    if (Utils.getUserCurrentLoc() != null) {
                        userInfoPresenter.getRecommendCountrymens(Utils.getUserCurrentLoc())
                    }
                }
                val image = findViewById<ImageView>(R.id.ig_update)
                image.startAnimation(circle_anim)
            }
        })
        // skip(1) drops the box's current text, which textChanges emits on subscribe, so no search
        // fires on start. debounce then waits until typing pauses for one second, so typing "abc"
        // quickly sends a single query for "abc".
        RxTextView.textChanges(findViewById<EditText>(R.id.search_edt)).skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CharSequence> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: CharSequence) {
                        if (mContentFragment != null) {
                            // The page is reset to 1 before the new keywords are set, so a fresh
                            // query starts from the first page rather than the page reached by
                            // scrolling.
                            mContentFragment?.page = 1
                            mContentFragment?.keywords = t.toString()
                            // Sets the static request type to 6 on UserChatManagerActivity before
                            // the fragment loads.
                            UserChatManagerActivity.setMCurrentRequestType(6)
                            mContentFragment?.loadData()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.d(TAG, "对Error事件作出响应")
                    }

                    override fun onComplete() {
                        Log.d(TAG, "对Complete事件作出响应")
                    }
                })
        circle_anim = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat)
        // A linear interpolator keeps the repeating rotation at constant speed, so there is no
        // easing at the start or end of each turn.
        var lin = LinearInterpolator()//设置动画匀速运动
        circle_anim?.setInterpolator(lin)
        mBaseToolbarRight.text = "我的圈子"
        mBaseToolbarRight.setTextColor(ContextCompat.getColor(this,R.color.red))
        mBaseToolbarRight.setBackgroundResource(R.drawable.bg_group_labels)
        mBaseToolbarRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@SocialcircleActivity, MySocialCircleActivity::class.java))
            }

        })
        var make_quanzi = findViewById<ImageView>(R.id.iv_make_quanzi)
        make_quanzi.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@SocialcircleActivity, CreateGroupActivity::class.java)
                // Opens CreateGroupActivity with the isCicle flag set to true.
                intent.putExtra("isCicle",true)
                startActivity(intent)

            }

        })
        findViewById<RadioGroup>(R.id.rg_socialcircle_switch).setOnCheckedChangeListener(object:
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Switches the shared fragment between mode 10 for local and mode 4 for country.
                // Any other checked id is ignored.
                when(checkedId){
                    R.id.rb_socialcircle_local->{
                        mContentFragment?.switchData(10)

                    }
                    R.id.rb_socialcircle_country->{
                        mContentFragment?.switchData(4)
                    }

                }

            }

        })
    }

    override fun initView() {
        TODO("not implemented")
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun setDetialBean(detialBean: SameCityAdvertisingInfoBean?) {
    }

    override fun showLoadingDialog(loading: Boolean) {
    }

    override fun isActive(): Boolean {
        TODO("not implemented")
    }


    override fun showLoadingDialog(loading: Boolean, msg: String?) {
    }

    override fun getCommentMessages(bean: LikeMessageBean?) {
    }

    override fun delComment(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun delMessageByIds(bean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun getLikeMessages(bean: LikeMessageBean?) {
    }

    override fun getLastMessagesCollect(bean: LastMessagesCollectBean?) {
    }

    override fun getGroupMessages(bean: GroupMessageBean?) {
    }

    override fun getAttentionMessages(bean: AttentionMessageBean?) {
    }

    /**
     * The bean is force-unwrapped, so a null result throws here. The title is chosen from the data
     * size before code is checked, so a non-zero code with data still shows the "nearby" title.
     */
    override fun getRecommendCountrymens(bean: RecommendCountrymensBean?) {
        var txt_item_title: TextView = findViewById(R.id.txt_item_title)
        txt_item_title.text = if (bean!!.data.size > 0) "附近老乡" else "暂无老乡"
        if (bean.code == 0) {
            // With data, a new adapter replaces the grid's contents, laid out in 5 columns; for
            // example, 12 people fill rows of 5, 5 and 2. With an empty list the previous adapter,
            // if any, stays in place.
            if (bean.data.size > 0) {
                val mMessageMineFellowRecyclerViewAdapter = MessageMineFellowRecyclerViewAdapter(bean.data, this)
                var layoutManager = GridLayoutManager(this, 5)
                findViewById<RecyclerView>(R.id.message_fellow).layoutManager = layoutManager
                findViewById<RecyclerView>(R.id.message_fellow).adapter = mMessageMineFellowRecyclerViewAdapter
            }
        }
    }

    override fun setmPresenter(mPresenter: MessageContract.Presenter?) {

    }

    override fun getAdversitingsBySpaceForAppC0(bean: AdversitingBySpaceBean?) {
        TODO("not implemented")
    }

    override fun getAdversitingsBySpaceForAppC1(bean: AdversitingBySpaceBean?) {
        TODO("not implemented")
    }

    /**
     * The embedded search fragment, created in init. The search and radio handlers reach it
     * through safe calls, so they do nothing while it is null.
     */
    var mContentFragment: SearchFriendGroupFragment? = null


}
