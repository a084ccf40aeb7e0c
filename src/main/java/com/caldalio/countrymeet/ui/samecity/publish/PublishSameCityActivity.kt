/*
 * Hosts one publish form, chosen by a module id and a module type read from the launching intent,
 * in the fl_content container under a titled toolbar. The id and type pick both the toolbar title
 * and which fragment is created. The fragment is kept as an IPublishFragment so the toolbar can
 * drive it. The right toolbar button forwards to the fragment's publish action, and the navigation
 * button asks the fragment whether the page may close before finishing directly or after a
 * confirmation dialog.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.base.core.tools.DisplayUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.databinding.ActivityPublishSameCityBinding
import com.caldalio.countrymeet.mvvm.base.BaseDbActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog

class PublishSameCityActivity : BaseDbActivity<ActivityPublishSameCityBinding>(){
    /**
     * Module id from the intent extra; 0 when absent, which falls through to the generic title and
     * PublishSimpleFragment.
     */
    var moudleId = 0    //栏目id
    /**
     * Module type; 0 picks the first variant of a two-way module (for id 4, job seeking rather
     * than recruiting) and any other value picks the second.
     */
    var moudleType = 0
    var moudleName=""
    /**
     * The form being shown; the toolbar listeners call through this reference, so it must be set
     * before they fire.
     */
    var mIPublishFragment: IPublishFragment? = null
    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        showToolBarDiv(false)
        mBaseToolbarRight?.apply {
            setBackground(ContextCompat.getDrawable(this@PublishSameCityActivity,R.drawable.ic_publish_top_right))
            // Padding of 20dp horizontally and 4dp vertically around the background drawable,
            // converted to pixels for the screen density.
            setPadding(DisplayUtils.dip2px(this@PublishSameCityActivity,20f),DisplayUtils.dip2px(this@PublishSameCityActivity,4f),
                DisplayUtils.dip2px(this@PublishSameCityActivity,20f),DisplayUtils.dip2px(this@PublishSameCityActivity,4f))
        }
        val intent = intent
        //栏目id
        moudleId = intent.getIntExtra("same_city_server_moduleid",0)
        moudleType = intent.getIntExtra("same_city_server_module_type",0)
        // Title only. Modules 2, 3, 4 and 12 choose between two labels by moudleType, so id 3 with
        // type 1 gets the second label.
        when(moudleId){
            1->{
                moudleName="发布商品"
            }
            2->{
                moudleName= if(moudleType== 0)"出售" else "求购"
            }
            3->{
                moudleName= if(moudleType== 0)"我要售房" else "我要出租"
            }
            4->{
                moudleName= if(moudleType== 0)"求职"  else "招聘"
            }
            12->{
                moudleName= if(moudleType== 0)"车找人"  else "人找车"
            }
            else->{
                moudleName= "发布"
            }
        }
        mBaseToolbarTitle?.text=moudleName
        // After recreation the fragment manager has already restored the form into fl_content.
        // Reusing it avoids stacking a second fragment on top and keeps the entered data.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        if (savedInstanceState != null && restoredFragment is IPublishFragment) {
            mIPublishFragment = restoredFragment
        } else supportFragmentManager.beginTransaction().also {
            // Unlike the title, id 13 has its own fragment here, and any other id, including 0,
            // gets PublishSimpleFragment. Only id 4 splits into two fragment classes by type; the
            // other modules pass the type into a single fragment.
            when(moudleId){
                1->{
                    mIPublishFragment=PublishTodayDealFragment.newInstans(moudleId)

                    it.replace(R.id.fl_content ,mIPublishFragment as PublishTodayDealFragment)
                }
                2->{
                    mIPublishFragment=PublishBusinessFragment.newInstans(moudleId,moudleType)
                    it.replace(R.id.fl_content,mIPublishFragment as PublishBusinessFragment)
                }
                3->{
                    mIPublishFragment= PublishHouseFragment.newInstans(moudleId,moudleType)
                    it.replace(R.id.fl_content ,mIPublishFragment as PublishHouseFragment)
                }
                4->{
                    if(moudleType== 0){//求职
                        mIPublishFragment= PublishJobsSearchFragment.newInstans(moudleId)
                        it.replace(R.id.fl_content ,mIPublishFragment as PublishJobsSearchFragment)
                    }else{//招聘
                        mIPublishFragment= PublishJobsFragment.newInstans(moudleId)
                        it.replace(R.id.fl_content ,mIPublishFragment as PublishJobsFragment)
                    }

                }
                12->{
                    mIPublishFragment=PublishPoolCarFragment.newInstans(moudleId,moudleType)
                    it.replace(R.id.fl_content ,mIPublishFragment as PublishPoolCarFragment)
                }
                13->{
                    mIPublishFragment=PublishNewsFragment.newInstans(moudleId,moudleType)
                    it.replace(R.id.fl_content ,mIPublishFragment as PublishNewsFragment)
                }else->{  mIPublishFragment=PublishSimpleFragment.newInstans(moudleId,moudleType)
                it.replace(R.id.fl_content ,mIPublishFragment as PublishSimpleFragment)
                }
            }
        }.commit()

        // Validation and sending the request are left to the fragment.
        mBaseToolbarRight?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                mIPublishFragment?.publishSamecity()
            }
        })
        mBaseToolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A checkoutBack result of true closes the page at once. A result of false asks
                // the user to confirm, and only the positive button finishes the activity.
                mIPublishFragment?.checkoutBack()?.let { isBack ->
                    if (isBack){
                        finish()
                        return
                    }
                    BottomAlertDialog.Builder(this@PublishSameCityActivity).apply {
                        setMessage("是否退出此次编辑?")
                        setNegativeButtonClickListener{ dialog, _ ->
                            dialog.dismiss()
                        }
                        setPositiveButtonClickListener{ dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }
                    }.create().show()
                }?:throw   NullPointerException()
            }
        })
        
    }

    override fun layoutId(): Int {
        return R.layout.activity_publish_same_city
    }

}
