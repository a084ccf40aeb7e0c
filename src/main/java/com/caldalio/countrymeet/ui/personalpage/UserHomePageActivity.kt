/*
 * Shows a user's profile page. It reads a user id from the launch bundle, asks UserInfoPresenter
 * for that user's info on every resume, and fills the header, counters, gender, signature and
 * hometown when getUserInfoByUserId is called back. Follow taps go through presenter.attention,
 * and the attention callback flips the stored attentionFlag and swaps the follow and chat controls
 * to match. userbean is the shared state: it stays null until the first successful load, and
 * onClick ignores every view except the back button until then. A radio group swaps two fragments
 * into fl_content, and an app bar listener restyles the title bar as it collapses or expands.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import cn.jzvd.Jzvd

import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AppBarStateChangeListener
import com.caldalio.countrymeet.common.ServiceCompanyBean
import com.caldalio.countrymeet.extension.isInt
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.google.android.material.appbar.AppBarLayout
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.db.DemoHelper
import com.cyrotor.kdd.model.ModifyPhoneNoBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.UserInfoContract
import com.cyrotor.kdd.presenter.UserInfoPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.ui.widget.CircleImageView
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

import java.io.Serializable

class UserHomePageActivity : BaseActivity(), View.OnClickListener, UserInfoContract.View {
    /**
     * Created in createdViewByBase; onClick and loadUserData touch it, so they assume that method
     * has already run.
     */
    lateinit var presenter: UserInfoPresenter
    /**
     * Last successful user-info response; null until getUserInfoByUserId sees code 0, and later
     * responses replace it.
     */
    var userbean: UserInfoBean? = null
    /**
     * Request code passed with the UserMoreInfoActivity launch from the more icon.
     */
    private var REQUEST_EDIT = 5
    /**
     * Holds which attention value the last follow request sent (0 or 1), so the attention callback
     * knows which state to apply; -1 means no request has been made yet.
     */
    var attentionType = -1
    /**
     * User id read from the launch bundle in createdViewByBase; it is the id that loadUserData
     * requests and that both tab fragments receive.
     */
    var userid = -1
    override fun initView() {}
    override fun onClickTitleBack() {}
    override fun setmPresenter(mPresenter: UserInfoContract.Presenter) {}
    /**
     * Always reports the view as active.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * Called with the result of a follow request; nothing changes unless the response code is 0.
     */
    override fun attention(bean: ResponseBean) {
        if (bean.code == 0) {
            // The flag is set from attentionType rather than from the response, so the request
            // sent in onClick decides the new state. Example: flag 1 leads to a request with 0,
            // and a success here stores 0 and shows the chat and bottom bar.
            if (attentionType == 0) {
                userbean!!.data.attentionFlag = 0
                (findViewById<View>(R.id.home_focus) as ImageView).setImageResource(R.mipmap.home_has_focus)
                (findViewById<View>(R.id.chat_icon) as ImageView).visibility = View.VISIBLE
                (findViewById<View>(R.id.ll_bottom) as LinearLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.iv_follow) as ImageView).visibility = View.GONE
            } else if (attentionType == 1) {
                // The reverse case: a request sent with 1 stores flag 1, hides chat and the bottom
                // bar, and shows iv_follow again.
                userbean!!.data.attentionFlag = 1
                (findViewById<View>(R.id.home_focus) as ImageView).setImageResource(R.mipmap.home_focus)
                (findViewById<View>(R.id.chat_icon) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.ll_bottom) as LinearLayout).visibility = View.GONE
                (findViewById<View>(R.id.iv_follow) as ImageView).visibility = View.VISIBLE
            }
        }
    }

    override fun addDynamicOfUser(bean: ResponseBean) {}
    override fun getInfoOfUser(bean: UserInfoBean) {}
    override fun getTagsOfUser(bean: TagsForUserBean) {}
    override fun getTagsForUser(bean: TagsForUserBean) {}
    override fun updateTagsoOfUser(bean: ResponseBean) {}
    override fun leaveMessage(response: ResponseBean) {}
    override fun addAdvertisingsOfSameCityUser(responseBean: ResponseBean) {}
    /**
     * Fills the whole header from a user-info response; a non-zero code only shows the response
     * message as a toast and leaves the current views and userbean unchanged.
     */
    override fun getUserInfoByUserId(bean: UserInfoBean) {
        if (bean.code == 0) {
            // Stored before any view update, so onClick works as soon as the first response with
            // code 0 arrives.
            userbean = bean
            if (userbean!!.data != null) {
                GlideImageLoader().displayImageNormal(this, userbean!!.data.header, findViewById<View>(R.id.home_page_user_icon) as CircleImageView)
            }
            (findViewById<View>(R.id.dynamic_user_name) as TextView).text = bean.data.displayName()
            (findViewById<View>(R.id.home_page_userid) as TextView).text = "ID:" + bean.data.userId
            (findViewById<View>(R.id.home_page_age) as SuperButton).text = bean.data.age.toString() + "岁"
            (findViewById<View>(R.id.txt_user_name) as TextView).text = bean.data.displayName()
            // Only sex 0 and 1 pick an icon; any other value leaves the gender image as it was.
            if (bean.data.sex == 0) {
                (findViewById<View>(R.id.gender) as ImageView).setImageResource(R.mipmap.sex_nan)
            } else if (bean.data.sex == 1) {
                (findViewById<View>(R.id.gender) as ImageView).setImageResource(R.mipmap.sex_nv_v3)
            }
            // Compares the loaded user's id, not the bundle id, with the signed-in user; on one's
            // own page every follow and chat control is hidden.
            if (userbean!!.data.userId == Utils.getUserId()) {
                (findViewById<View>(R.id.home_focus) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.iv_follow) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.ll_bottom) as LinearLayout).visibility = View.GONE
            } else {
                // Flag 0 gives the state that attention() sets after a request with 0: chat and
                // bottom bar visible, iv_follow hidden. Any other value gives the opposite layout.
                if (bean.data.attentionFlag == 0) {
                    (findViewById<View>(R.id.chat_icon) as ImageView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.home_focus) as ImageView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.iv_follow) as ImageView).visibility = View.GONE
                    (findViewById<View>(R.id.ll_bottom) as LinearLayout).visibility = View.VISIBLE
                    (findViewById<View>(R.id.home_focus) as ImageView).setImageResource(R.mipmap.home_has_focus)
                } else {
                    (findViewById<View>(R.id.chat_icon) as ImageView).visibility = View.GONE
                    (findViewById<View>(R.id.home_focus) as ImageView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.iv_follow) as ImageView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.ll_bottom) as LinearLayout).visibility = View.GONE
                    (findViewById<View>(R.id.home_focus) as ImageView).setImageResource(R.mipmap.home_focus)
                }
            }
            // An empty signature shows a prompt to write something on one's own page, and
            // R.string.person_no_mood on anyone else's.
            if (StringUtil.isEmpty(userbean!!.data.individualitySignature)) {
                (findViewById<View>(R.id.intro) as TextView).text = if (userid == Utils.getUserId()) "快写些什么吧...✍️" else getString(R.string.person_no_mood)
            } else {
                (findViewById<View>(R.id.intro) as TextView).text = userbean!!.data.individualitySignature
            }
            // When viewing one's own page, the freshly loaded avatar is pushed into DemoHelper's
            // user profile manager.
            if (userid == Utils.getUserId()) {
                DemoHelper.getInstance().userProfileManager.setCurrentUserAvatar(userbean!!.data.header)
            }
            GlideImageLoader.displayImage(userbean!!.data.cover, findViewById<View>(R.id.background) as ImageView)
            if (!TextUtils.isEmpty(bean.data.hometownId)) {
                // Only the hometown text's isInt result picks the branch. A numeric hometown is
                // looked up in the region tree by hometownId, and a non-numeric one is shown as it
                // is.
                bean.data.hometown.isInt().let {
                    if (it) {
                        // If the region tree has not been loaded, the location label is left
                        // untouched.
                        if (Config.administrativeRegionTreeBean.data != null) {
                            // Stop at the first region whose county matches the hometown id
                            regionLoop@ for (administrativeRegionTreeBean in Config.administrativeRegionTreeBean.data) {
                                for (cityList in administrativeRegionTreeBean.cityList) {
                                    for (countryList in cityList.countryList) {
                                        // Walks province, then city, then county. With names A, B
                                        // and C, a matching county id gives the label "A-B-C". If
                                        // no county matches, the label keeps its previous text.
                                        if (countryList.administrativeRegionId == bean.data.hometownId) {
                                            (findViewById<View>(R.id.home_page_location) as SuperButton).text = administrativeRegionTreeBean.name + "-" + cityList.name + "-" + countryList.name
                                            // The labelled break leaves all three loops at once,
                                            // so the first match wins.
                                            break@regionLoop
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        (findViewById<View>(R.id.home_page_location) as SuperButton).text = bean.data.hometown
                    }
                }
            }
            (findViewById<View>(R.id.home_page_like_number) as TextView).text = bean.data.byLikeNum.toString()
            (findViewById<View>(R.id.home_page_focus_num) as TextView).text = bean.data.attentionNum.toString()
            (findViewById<View>(R.id.home_page_fans_num) as TextView).text = bean.data.fansNum.toString()
        } else {
            ToastUtil.showToastShort(bean.message)
        }
    }

    /**
     * Returns the id from the launch bundle, not the id inside the loaded userbean.
     */
    fun getMyUserId(): Int {
        return userid
    }

    override fun getBrowsingHistorys(bean: RecommendVideoBean) {}
    override fun setServiceData(serviceData: ServiceCompanyBean) {}
    override fun isHaveAgent(isHaveAgent: Int) {}
    override fun getGiveLikes(bean: RecommendVideoBean) {}
    override fun modifyPhoneNo(bean: ModifyPhoneNoBean) {}
    override fun onClick(v: View?) {
        // Before the first successful load only the back button responds; this guard is what makes
        // the userbean!! uses below safe from null.
        if (userbean == null && v?.id != R.id.home_page_back) return
        when (v?.id) {
            R.id.home_page_back -> finish()
            // Three views share the same toggle. Flag 1 sends attention with 0, flag 0 sends it
            // with 1, and any other flag sends nothing.
            R.id.iv_follow, R.id.home_focus, R.id.txt_followed -> if (userbean!!.data.attentionFlag == 1) {
                attentionType = 0
                presenter.attention(userbean!!.data.userId, 0)
            } else if (userbean!!.data.attentionFlag == 0) {
                attentionType = 1
                presenter.attention(userbean!!.data.userId, 1)
            }
            R.id.chat_icon, R.id.txt_go_chat -> {
                // The chat screen gets the signed-in user's header and name plus the viewed user's
                // nickname, header and id; the id is passed as a string.
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra(Constant.from_headportrait, Utils.getUserHeader())
                intent.putExtra(Constant.from_username, Utils.getUserName())
                intent.putExtra("chatType", 1)
                intent.putExtra(Constans.HuanXinExtAttribute_NickName, userbean!!.data.nickname)
                intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, userbean!!.data.header)
                intent.putExtra("userId", "" + userbean!!.data.userId)
                startActivity(intent)
            }

            // Opens the photo viewer on a one-item list holding the avatar, starting at index 0.
            R.id.home_page_user_icon -> photoGalleryLook(0, listOf(userbean!!.data.header))
            R.id.background -> photoGalleryLook(0, listOf(userbean!!.data.cover))
            // Passes the whole loaded response as a Serializable extra under "dynamicobject",
            // using REQUEST_EDIT as the request code.
            R.id.more_icon -> startActivityForResult(Intent(this, UserMoreInfoActivity::class.java).putExtra("dynamicobject", userbean as Serializable?), REQUEST_EDIT)
            else -> {
            }
        }
    }

    override fun getCollections(bean: RecommendVideoBean) {}
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_home_page
    }

    /**
     * Runs after the layout from getContentViewByBase is set, so the findViewById calls here can
     * find their views.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        presenter = UserInfoPresenter(this)
        // getInt gives 0 when the key is missing, so a launch without "userId" requests user 0.
        userid = bundle.getInt("userId")
        // The more icon is hidden only when the bundle id is the signed-in user's id.
        if (userid == Utils.getUserId()) {
            (findViewById<View>(R.id.more_icon) as ImageView).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.more_icon) as ImageView).visibility = View.VISIBLE
        }

        // On Lollipop and later, a null outline provider removes the app bar's elevation shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (this.findViewById<View>(R.id.appbar) as AppBarLayout).outlineProvider = null
            (this.findViewById<View>(R.id.coordinator) as CoordinatorLayout).outlineProvider = ViewOutlineProvider.BOUNDS
        }
        initEvent()
    }

    private fun initEvent() {
        (findViewById<View>(R.id.chat_icon) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.home_focus) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.home_page_user_icon) as CircleImageView).setOnClickListener(this)
        (findViewById<View>(R.id.more_icon) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.home_page_back) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.iv_follow) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.txt_followed) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt_go_chat) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.background) as ImageView).setOnClickListener(this)

        (findViewById<View>(R.id.appbar) as AppBarLayout).addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Expanded shows a transparent bar with white icons and hides the name. Collapsed
            // shows a white bar with dark icons and the name. Intermediate states leave the bar as
            // it is.
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                if (null != state)
                    when (state) {
                        State.EXPANDED ->   //展开状态
                        {
                            (findViewById<View>(R.id.rl_title_bar) as RelativeLayout).setBackgroundColor(Color.TRANSPARENT)
                            (findViewById<View>(R.id.home_page_back) as ImageView).setImageResource(R.mipmap.ic_back_white)
                            (findViewById<View>(R.id.more_icon) as ImageView).setImageResource(R.drawable.ic_more_white)
                            (findViewById<View>(R.id.txt_user_name) as TextView).visibility = View.GONE
                        }
                        State.COLLAPSED ->   //折叠状态
                        {
                            (findViewById<View>(R.id.rl_title_bar) as RelativeLayout).setBackgroundColor(Color.WHITE)
                            (findViewById<View>(R.id.home_page_back) as ImageView).setImageResource(R.mipmap.new_back)
                            (findViewById<View>(R.id.more_icon) as ImageView).setImageResource(R.drawable.ic_more_black)
                            (findViewById<View>(R.id.txt_user_name) as TextView).visibility = View.VISIBLE
                        }
                        else ->   //中间状态

                        {
                        }
                    }
            }
        })

        (findViewById<View>(R.id.rg_lable) as RadioGroup)?.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                // Each tab bolds its own label, un-bolds the other, and replaces fl_content with a
                // new fragment built for userid.
                R.id.rb_lable_one -> {

                    (findViewById<View>(R.id.rb_lable_one) as RadioButton).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    (findViewById<View>(R.id.rb_lable_two) as RadioButton).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    supportFragmentManager.beginTransaction().let {
                        it.replace(R.id.fl_content, UserHomePageFragment.newInstans(userid))
                        it.commit()
                    }
                }
                R.id.rb_lable_two -> {
                    (findViewById<View>(R.id.rb_lable_one) as RadioButton).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    (findViewById<View>(R.id.rb_lable_two) as RadioButton).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    supportFragmentManager.beginTransaction().let {
                        it.replace(R.id.fl_content, UserHomePageStrategyFragment.newInstans(userid))
                        it.commit()
                    }
                }
            }
        }
        (findViewById<View>(R.id.rb_lable_one) as RadioButton).isChecked = true
    }



    private fun loadUserData() {
        // Result arrives asynchronously through getUserInfoByUserId.
        presenter.getUserInfoByUserId(userid)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the header and follow state after returning from the
        // chat or more-info screens.
        loadUserData()
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing Jzvd video when the page leaves the foreground.
        Jzvd.releaseAllVideos()
    }
}
