/*
 * Shows one social circle with its cover, name, description and owner, a moment list for that
 * circle, and a status button for joining, quitting or dissolving it. init reads the circle id
 * from the launching intent, asks CircleViewModel for the circle's data and places a
 * CircleMomentFragment for the same id. Each loaded result fills the header and restyles the
 * status button through showStatusButtonStyle. mGroupInfo holds the latest loaded circle, and the
 * click handlers and the confirm dialog decide by its haseJoined and userId. Join, quit and
 * dissolve results are posted over EventBus; this activity is registered from init until
 * onDestroy, reloads on status changes and closes on removal.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.base.core.common.EventBusUtil
import com.base.core.tools.DisplayUtils
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AppBarStateChangeListener
import com.caldalio.countrymeet.common.CharSequenceObserver
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleStatusChangeEvent
import com.caldalio.countrymeet.common.RemoveCircleSuccessEvent
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.ActivityCircleDetialBinding
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.release.AliyunVideoRecorderActivity
import com.caldalio.countrymeet.ui.release.NewPostActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.XPopup

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plugs into the base activity through layoutId, createViewModel and init, and handles every click
 * registered in initEvent in its own onClick.
 */
class CircleDetialActivity : BaseVmDbRepoActivity<CircleViewModel, ActivityCircleDetialBinding>(), View.OnClickListener {
    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_circle_detial
    }

    override fun createViewModel(): CircleViewModel {
        return CircleViewModel()
    }
    /**
     * Created in init and placed in fl_content; the delayed scroll listener and the search both
     * reach the moment list through it, so it must be assigned before either runs.
     */
    lateinit var mCircleMomentFragment: CircleMomentFragment
    /**
     * Null until the first getCircleInfo result arrives. The status and publish checks read it
     * through safe calls, so before then sb_status does nothing and the publish actions show the
     * join toast. Quit and join success change its haseJoined in place.
     */
    var mGroupInfo: CircleDataBean? = null
    /**
     * Circle id from the launching intent's dynamicobject extra; it keys both the detail request
     * and the moment fragment.
     */
    var ciecleId: String = ""
    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        hideToolBar()
        setStatusBarTextDark()
        setTransparentStatusBar()
        // Must be read before loadCircleDetial and the fragment creation, which both use it.
        ciecleId = intent.getStringExtra("dynamicobject")
        loadCircleDetial()

        var transaction = supportFragmentManager.beginTransaction();
        mCircleMomentFragment = CircleMomentFragment.newInstans(0, ciecleId)
        transaction.replace(R.id.fl_content, mCircleMomentFragment)
        transaction.commit()

        // Hide the publish menu while the list scrolls, show it again when idle
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // commit() above only schedules the transaction, so the fragment's view and its
                // RecyclerView may not exist yet when init runs; the listener is attached one
                // second later instead of right away.
                mCircleMomentFragment.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Dragging and settling hide the menu and idle shows it. For example, a
                        // fling passes DRAGGING, SETTLING, IDLE, so the menu stays hidden for the
                        // whole fling and comes back once the list stops.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                if (mDataBinding.actionsMenuPublish.visibility == View.VISIBLE) {
                                    mDataBinding.actionsMenuPublish.visibility = View.GONE
                                }
                            }
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                if (mDataBinding.actionsMenuPublish.visibility == View.GONE)
                                    mDataBinding.actionsMenuPublish.visibility = View.VISIBLE
                            }
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                if (mDataBinding.actionsMenuPublish.visibility == View.VISIBLE) {
                                    mDataBinding.actionsMenuPublish.visibility = View.GONE
                                }
                            }
                        }
                    }
                })
            }
        }, 1000)

        // The status bar is made transparent above, so the title bar is padded down by its height
        // to keep its icons from sitting under it.
        mDataBinding.rlTitleBar.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0);
        initEvent()
    }

    /**
     * This activity posts CircleStatusChangeEvent itself after quit, join or dissolve. Because it
     * is registered, it receives its own event, so each such change also reloads the circle from
     * the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun circleStateChange(event: CircleStatusChangeEvent) {
        loadCircleDetial()
    }

    /**
     * Posted by the dissolve path in showConfirmDialog, including from this activity, so any
     * registered detail screen of a removed circle closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeCircleChangeEvent(event: RemoveCircleSuccessEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the start of init, so a destroyed activity stops
        // receiving the events.
        EventBusUtil.unregister(this)
    }

    /**
     * Each result overwrites mGroupInfo, refreshes the cover, header, names and description, then
     * restyles the status button from the new haseJoined.
     */
    private fun loadCircleDetial() {
        mViewModel.getCircleInfo(ciecleId)
                .observe(this, object : Observer<CircleDataBean> {
                    override fun onChanged(bean: CircleDataBean) {
                        mGroupInfo = bean!!
                        GlideImageLoader.displayImage(bean.picture, mDataBinding.ivCover)
                        GlideImageLoader.displayImageFillet(bean.picture, mDataBinding.ivHeader, 3)
                        mDataBinding.txtCicleName.text = bean.name
                        mDataBinding.txtCircleDesc.text = bean.introduce
                        mDataBinding.txtCircleMasterName.text = bean.nickname
                        // The circle name is shown twice: in the header and in the title bar's
                        // txt_user_name, which the app bar listener shows only when collapsed.
                        mDataBinding.txtUserName.text = bean.name
                        GlideImageLoader.displayHeader(bean.header, mDataBinding.ivCircleMasterHeader)
                        showStatusButtonStyle()
                    }
                })

    }

    /**
     * Maps haseJoined to a showStatus style. A value of 0 with userId equal to Utils.getUserId()
     * gives 2; 0 with another owner gives 1 and a coloured publish icon; 1 gives 0 and a grey
     * icon. Any other value, or no loaded circle, leaves the button as it is.
     */
    fun showStatusButtonStyle() {
        //showStatus: 0未加入,1已加入,2自己创建
        if (mGroupInfo?.haseJoined == 0) {
            if (mGroupInfo != null && mGroupInfo!!.userId == Utils.getUserId()) {
                showStatus(2)
            } else {
                showStatus(1)
                mDataBinding.ivPublish.setImageResource(R.drawable.ic_circle_publish)
            }

        } else if (mGroupInfo?.haseJoined == 1) {
            showStatus(0)
            mDataBinding.ivPublish.setImageResource(R.drawable.ic_circle_publish_gray)
        }
    }

    /**
     * Wires the clicks, the title-bar styling driven by the app bar and the debounced search. It
     * is called once from init, after the fragment has been created.
     */
    private fun initEvent() {
        mDataBinding.ivPublish.setOnClickListener(this)
        mDataBinding.txtPublishOne.setOnClickListener(this)
        mDataBinding.txtPublishTwo.setOnClickListener(this)
        mDataBinding.homePageBack.setOnClickListener(this)
        mDataBinding.ivCircleMasterHeader.setOnClickListener(this)
        mDataBinding.sbStatus.setOnClickListener(this)
        mDataBinding.txtAllMembers.setOnClickListener(this)
        mDataBinding.txtCircleMasterName.setOnClickListener(this)
        mDataBinding.ivHeader.setOnClickListener(this)
        mDataBinding.sbStatus.setOnClickListener(this)
        mDataBinding.moreIcon.setOnClickListener(this)
        mDataBinding.actionPublishTxt.setOnClickListener(this)
        mDataBinding.actionPublishVideo.setOnClickListener(this)
        // When fully expanded, the title bar is transparent with white icons and no title. When
        // collapsed, it turns white with dark icons and shows the circle name. Other states keep
        // whatever was set last.
        mDataBinding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                state?.let {
                    when (it) {
                        State.EXPANDED -> {
                            findViewById<RelativeLayout>(R.id.rl_title_bar).setBackgroundColor(Color.TRANSPARENT)
                            findViewById<ImageView>(R.id.home_page_back).setImageResource(R.mipmap.ic_back_white)
                            findViewById<ImageView>(R.id.more_icon).setImageResource(R.drawable.ic_more_white)
                            findViewById<TextView>(R.id.txt_user_name).visibility = View.GONE
                        }
                        State.COLLAPSED -> {
                            findViewById<RelativeLayout>(R.id.rl_title_bar).setBackgroundColor(Color.WHITE)
                            findViewById<ImageView>(R.id.home_page_back).setImageResource(R.mipmap.new_back)
                            findViewById<ImageView>(R.id.more_icon).setImageResource(R.drawable.ic_more_black)
                            findViewById<TextView>(R.id.txt_user_name).visibility = View.VISIBLE
                        }
                        else -> {

                        }
                    }
                }

            }
        })
        // skip(1) drops the value textChanges emits on subscribe, so no search runs when the
        // screen opens. debounce waits for one quiet second: typing three letters less than a
        // second apart yields a single search one second after the last letter.
        RxTextView.textChanges(mDataBinding.searchEdt).skip(1)
                        .debounce(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CharSequenceObserver() {
                            override fun onNext(charSequence: CharSequence) {
                                // Reads the field's current text rather than the emitted value;
                                // after a quiet second both hold the same text.
                                mCircleMomentFragment.search(mDataBinding.searchEdt.text.toString())
                            }
                        })
    }

    /**
     * Styles sb_status for the three cases chosen in showStatusButtonStyle. Case 0 offers joining
     * on a grey fill, 1 offers quitting as white outlined text on a transparent fill, and 2 offers
     * dissolving on a grey fill. setUseShape runs after whichever branch matched.
     */
    fun showStatus(type: Int) {
        when (type) {
            0 -> {
                mDataBinding.sbStatus.setShapeSolidColor(ContextCompat.getColor(this, R.color.grayF1F1F1))
                mDataBinding.sbStatus.setTextColor(ContextCompat.getColor(this, R.color.gray_66))
                mDataBinding.sbStatus.setShapeStrokeWidth(0)
                mDataBinding.sbStatus.setText("加入")

            }
            1 -> {
                mDataBinding.sbStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
                mDataBinding.sbStatus
                        .setShapeSolidColor(ContextCompat.getColor(this, R.color.transparent))
                        .setShapeStrokeWidth(1)
                        .setShapeStrokeColor(Color.WHITE)
                        .setText("退出")
            }
            2 -> {
                mDataBinding.sbStatus.setShapeSolidColor(ContextCompat.getColor(this, R.color.grayF1F1F1))
                mDataBinding.sbStatus.setTextColor(ContextCompat.getColor(this, R.color.gray_66))
                mDataBinding.sbStatus.setShapeStrokeWidth(0)
                mDataBinding.sbStatus.setText("解散")
            }
        }
        mDataBinding.sbStatus.setUseShape()
    }

    /**
     * Ids not listed here fall through with no action.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_header -> {
                photoGalleryLook(0, listOf(mGroupInfo!!.picture))
            }
            R.id.iv_circle_master_header,
            R.id.txt_circle_master_name -> {
                startActivity(Intent(this, UserHomePageActivity::class.java).putExtra("userId", mGroupInfo?.userId))
            }
            R.id.home_page_back -> {
                finish()
            }
            R.id.more_icon -> {
                XPopup.Builder(this).asCustom(ReportPopu(this, mGroupInfo!!.circleId)).show()
            }
            // Collapses the floating menu first, then allows posting only when haseJoined is 0 and
            // a user is logged in. A logged-out member is sent to LoginActivity; a non-member gets
            // the join toast.
            R.id.action_publish_txt -> {
                mDataBinding.actionsMenuPublish.collapse()
                if (mGroupInfo != null && mGroupInfo!!.haseJoined == 0) {
                    if (Utils.isLogin()) {
                        var intent = Intent(this, NewPostActivity::class.java)
                        intent.putExtra("same_city_server_moduleid", 21)
                        intent.putExtra("dynamicobject", mGroupInfo!!.circleId)
                        // type 1 is passed only to NewPostActivity, not to the video recorder.
                        intent.putExtra("type", 1)
                        startActivity(intent)
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                } else {
                    ToastUtils.showShort("要发布动态,请先加入该圈子!")
                }

            }
            R.id.action_publish_video -> {
                mDataBinding.actionsMenuPublish.collapse()
                if (mGroupInfo != null && mGroupInfo!!.haseJoined == 0) {
                    if (Utils.isLogin()) {
                        var intent = Intent(this, AliyunVideoRecorderActivity::class.java)
                        intent.putExtra("same_city_server_moduleid", 21)
                        intent.putExtra("dynamicobject", mGroupInfo!!.circleId)
                        startActivity(intent)
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                } else {
                    ToastUtils.showShort("要发布动态,请先加入该圈子!")
                }
            }
            // Flips both text shortcuts for members. They are hidden together below, so the two
            // flips keep them in step.
            R.id.iv_publish -> {
                if (mGroupInfo != null && mGroupInfo!!.haseJoined == 0) {
                    mDataBinding.txtPublishOne.visibility = if (mDataBinding.txtPublishOne.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    mDataBinding.txtPublishTwo.visibility = if (mDataBinding.txtPublishTwo.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                } else {
                    ToastUtils.showShort("要发布动态,请先加入该圈子!")
                }
            }
            // These shortcuts do not check login the way the action menu does; they appear only
            // after iv_publish has shown them to a member.
            R.id.txt_publish_one -> {
                mDataBinding.txtPublishOne.visibility = View.GONE
                mDataBinding.txtPublishTwo.visibility = View.GONE
                var intent = Intent(this, AliyunVideoRecorderActivity::class.java)
                intent.putExtra("same_city_server_moduleid", 21)
                intent.putExtra("dynamicobject", mGroupInfo!!.circleId)
                startActivity(intent)
            }
            R.id.txt_publish_two -> {
                mDataBinding.txtPublishOne.visibility = View.GONE
                mDataBinding.txtPublishTwo.visibility = View.GONE
                var intent = Intent(this, NewPostActivity::class.java)
                intent.putExtra("same_city_server_moduleid", 21)
                intent.putExtra("dynamicobject", mGroupInfo!!.circleId)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
            // Only picks the prompt text. The dialog's positive button repeats the same haseJoined
            // and owner checks to choose the request.
            R.id.sb_status -> {
                if (mGroupInfo?.haseJoined == 0) {
                    if (mGroupInfo != null && mGroupInfo!!.userId == Utils.getUserId()) {
                        showConfirmDialog("是否解散该圈子?")
                    } else {
                        showConfirmDialog("是否退出该圈子?")
                    }
                } else if (mGroupInfo?.haseJoined == 1) {//加入
                    showConfirmDialog("是否加入该圈子?")
                }

            }
            R.id.txt_all_members -> {
                // Passes the circle id and the whole loaded bean, so CircleDataBean has to be
                // Parcelable or Serializable for this putExtra overload to accept it.
                startActivity(Intent(this, CircleMemberActivity::class.java).putExtra("dynamicobject", mGroupInfo!!.circleId).putExtra("circle_data", mGroupInfo))
            }

        }
    }

    /**
     * The positive button picks one of three requests. The owner with haseJoined 0 dissolves,
     * another member with 0 quits, and haseJoined 1 applies to join; any other value sends
     * nothing. The dialog is dismissed at once, before any result arrives.
     */
    private fun showConfirmDialog(message: String) {
        BottomAlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButtonClickListener { dialog, button ->
                    dialog.dismiss()
                }.setPositiveButtonClickListener { dialog, button ->
                    if (mGroupInfo!!.haseJoined == 0 && (mGroupInfo != null && mGroupInfo!!.userId == Utils.getUserId())) {
                        mViewModel.removeCircle(mGroupInfo!!.circleId)
                                .observe(this@CircleDetialActivity, object : Observer<Boolean> {
                                    override fun onChanged(b: Boolean) {
                                        // RemoveCircleSuccessEvent reaches removeCircleChangeEvent
                                        // in every registered detail screen, this one included,
                                        // and finish() also closes this screen directly.
                                        if (b!!) {
                                            ToastUtils.showShort("解散成功!")
                                            EventBusUtil.sendEvent(RemoveCircleSuccessEvent())
                                            EventBusUtil.sendEvent(CircleStatusChangeEvent())
                                            finish()

                                        }
                                    }
                                })
                    } else if (mGroupInfo!!.haseJoined == 0 && (mGroupInfo == null || mGroupInfo!!.userId != Utils.getUserId())) {
                        mViewModel.quitCircle(mGroupInfo!!.circleId)
                                .observe(this@CircleDetialActivity, object : Observer<Boolean> {
                                    override fun onChanged(b: Boolean) {
                                        if (b!!) {
                                            // haseJoined is set locally so the button restyles at
                                            // once. The event that follows triggers
                                            // circleStateChange and a fresh load from the view
                                            // model.
                                            mGroupInfo!!.haseJoined = 1;
                                            showStatusButtonStyle()
                                            EventBusUtil.sendEvent(CircleStatusChangeEvent())
                                        }
                                    }
                                })
                    } else {
                        if (mGroupInfo!!.haseJoined == 1) {
                            mViewModel.applyJoinCircle(mGroupInfo!!.circleId)
                                    .observe(this@CircleDetialActivity, object : Observer<Boolean> {
                                        override fun onChanged(b: Boolean) {
                                            if (b!!) {
                                                // After a successful join, 0 marks membership, which
                                                // turns the button to quit and the publish icon to
                                                // its coloured form.
                                                mGroupInfo!!.haseJoined = 0;
                                                showStatusButtonStyle()
                                                EventBusUtil.sendEvent(CircleStatusChangeEvent())
                                            }
                                        }
                                    })
                        }
                    }
                    dialog.dismiss()
                }.create().show()

    }

    override fun onPause() {
        super.onPause()
        // Stops any video player in the moment list whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }
}
