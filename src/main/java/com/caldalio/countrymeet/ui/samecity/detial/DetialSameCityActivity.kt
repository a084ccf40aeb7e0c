/*
 * Shows the detail screen for one same-city post: a shared header (avatar, name, time, delete and
 * report icons) plus a module-specific fragment placed into fl_content. The post comes either as a
 * serialized bean in the intent, used at once, or as an id string that loadDetial fetches through
 * the view model. The view model's observer then fills the same header and content. Both paths
 * store the bean in mSameCityDetial before calling loadContentView inside an open
 * FragmentTransaction and committing it. Click handling reads that bean, and deletes and collect
 * toggles are reported to other screens through EventBus events.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.base.core.common.EventBusUtil
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.SameCityServeCollectChangeEvent
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.ActivityDetialSameCityBinding
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.mine.ReportDialog
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils

class DetialSameCityActivity : BaseVmDbRepoActivity<DetialSameCityViewModel, ActivityDetialSameCityBinding>(),
    View.OnClickListener {
    /**
     * Module id from the intent, or 0 when the extra is absent; 0 routes to DetialSimpleFragment
     * and leaves llMore hidden.
     */
    var moudleId = 0
    /**
     * Filled only on the fetch path, where it is parsed to an Int for the request.
     */
    var mSameCityServiceId: String = ""
    /**
     * Set either from the intent extra in init or by the loadDetial observer; onClick checks
     * isInitialized before reading it.
     */
    lateinit var mSameCityDetial: SameCityDetialBean
    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        hideToolBar()
        moudleId = intent.getIntExtra("same_city_server_moduleid",0)
        // A serialized bean lets the screen render without a request; without one, the id-based
        // fetch runs instead.
        if (intent.getSerializableExtra("same_city_server") != null )
        {
            mSameCityDetial = intent.getSerializableExtra("same_city_server") as SameCityDetialBean
            GlideImageLoader.displayHeader(mSameCityDetial.header,mDataBinding.ivUserHeader)
            mDataBinding.txtUserName.setText(mSameCityDetial.displayName())
            // Only the author sees delete and only other users see report: when userId equals
            // Utils.getUserId(), delete becomes VISIBLE and report GONE.
            mDataBinding.ivDelete.visibility =  if (mSameCityDetial.userId == Utils.getUserId()) View.VISIBLE else View.GONE
            mDataBinding.ivReport.visibility =  if (mSameCityDetial.userId == Utils.getUserId()) View.GONE else View.VISIBLE
            mDataBinding.txtTime.setText(TimeUtils.timeStamp2Date(mSameCityDetial.createAt))
            // Recomputes report visibility so module 24 also hides it whoever the author is; this
            // assignment replaces the one two lines above.
            mDataBinding.ivReport.visibility =  if (mSameCityDetial.userId == Utils.getUserId() || moudleId == 24) View.GONE else View.VISIBLE
            // loadContentView only queues a replace, so the transaction is begun here and
            // committed after it returns.
            val ft = supportFragmentManager.beginTransaction()
            loadContentView(ft)
            ft.commit()
        } else {
            loadDetial()
        }
        // Listeners are attached on both paths, before fetched data may exist; onClick guards for
        // that.
        mDataBinding.ivUserHeader.setOnClickListener(this)
        mDataBinding.backIcon.setOnClickListener(this)
        mDataBinding.ivDelete.setOnClickListener(this)
        mDataBinding.txtFollow.setOnClickListener(this)
        mDataBinding.moreIcon.setOnClickListener(this)
        mDataBinding.ivReport.setOnClickListener(this)
        // Module 24 hides delete even for the author, and it is the only module that shows llMore.
        if (moudleId == 24) {
            mDataBinding.ivDelete.visibility = View.GONE
        }
        mDataBinding.llMore.visibility = if (moudleId == 24) View.VISIBLE else View.GONE
    }

    /**
     * Chooses the fragment for moudleId and adjusts header views; mSameCityDetial must already be
     * set, and the caller owns and commits the transaction.
     */
    fun loadContentView(ft: FragmentTransaction) {
        when (moudleId) {
            1-> ft.replace(
                R.id.fl_content,
                DetialTodayDealFragment.newInstans(
                    mSameCityDetial
                )
            )

            2-> ft.replace(
                R.id.fl_content,
            DetialBusinessFragment.newInstans(
                mSameCityDetial
            )
             )
            3-> ft.replace(
                R.id.fl_content, DetialHouseFragment.newInstans(
                    mSameCityDetial
                )
            )
            4-> {
                ft.replace(
                    R.id.fl_content, DetialJobsFragment.newInstans(
                        mSameCityDetial
                    )
                )

                // Within module 4, a post whose type equals this literal hides the author header
                // and shows txtNewsTitle with the same literal as its text.
                if (mSameCityDetial.type.equals("求职")){
                    mDataBinding.txtUserName.visibility = View.INVISIBLE
                    mDataBinding.txtTime.visibility = View.INVISIBLE
                    mDataBinding.ivUserHeader.visibility = View.INVISIBLE
                    mDataBinding.txtNewsTitle.visibility = View.VISIBLE
                    mDataBinding.txtNewsTitle.text = "求职"
                }

            }

            12-> ft.replace(
                R.id.fl_content, DetialCarPoolFragment.newInstans(
                    mSameCityDetial
                )
            )
            // Module 13 always swaps the author header for txtNewsTitle; the title's text is not
            // set here.
            13-> {
                mDataBinding.txtUserName.visibility = View.INVISIBLE
                mDataBinding.txtTime.visibility = View.INVISIBLE
                mDataBinding.ivUserHeader.visibility = View.INVISIBLE
                mDataBinding.txtNewsTitle.visibility = View.VISIBLE
                ft.replace(
                    R.id.fl_content, DetialNewsFragment.newInstans(
                        mSameCityDetial
                    )
                )
            }


            else -> {
                // Any id not listed above, including the default 0 and 24, hides the timestamp and
                // uses the simple fragment.
                mDataBinding.txtTime.visibility = View.GONE
                ft.replace(
                    R.id.fl_content, DetialSimpleFragment.newInstans(
                        mSameCityDetial
                    )
                )
            }
        }

    }

    fun loadDetial() {
        mSameCityServiceId = intent.getStringExtra("same_city_id")
        // The extra must be a decimal integer string for parseInt. Every emission of this LiveData
        // refills the header and replaces the content fragment again.
        mViewModel.getSameCityAdvertisingInfo(Integer.parseInt(mSameCityServiceId)).observe(this, Observer {
            GlideImageLoader.displayHeader(it.header,mDataBinding.ivUserHeader)
            mDataBinding.txtUserName.setText(it.displayName())
            mDataBinding.ivDelete.visibility =  if (it.userId == Utils.getUserId()) View.VISIBLE else View.GONE
            mDataBinding.ivReport.visibility =  if (it.userId == Utils.getUserId()) View.GONE else View.VISIBLE
            mDataBinding.txtTime.setText(TimeUtils.timeStamp2Date(it.createAt))

            mDataBinding.ivReport.visibility =  if (it.userId == Utils.getUserId() || moudleId == 24) View.GONE else View.VISIBLE

            GlideImageLoader.displayHeader(it.header,mDataBinding.ivUserHeader)
            mDataBinding.txtUserName.setText(it.displayName())
            // For status 1 the message dialog is shown, but rendering still continues below it.
            // Its negative button finishes the activity, touching outside does nothing, and the
            // right button is hidden after show.
            if (it.status == 1){
               val alertDialog = BottomAlertDialog.Builder(this)
                    .setMessage("该数据已被删除!")
                    .setNegativeButtonClickListener { dialogInterface, i ->
                        dialogInterface.dismiss()
                        finish()
                    }
                    .setPositiveButtonClickListener { dialogInterface, i ->
                        dialogInterface.dismiss()
                    }.create()
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
                alertDialog.hideRightButton()
            }

            // Assigned before loadContentView so the fragment factories and later clicks see the
            // fetched bean.
            mSameCityDetial =it
            val ft = supportFragmentManager.beginTransaction()
            loadContentView(ft)
            ft.commit()
        })
    }


    /**
     * Runs only from the delete confirmation. A true result posts SameCityServiceChangeEvent so
     * listeners can refresh, then toasts and closes; false leaves the screen unchanged.
     */
    private fun deleteSameCity()
    {

        mViewModel.deleteSameCity(moudleId,mSameCityDetial).observe(this, Observer<Boolean> {
            if (it){
                EventBusUtil.sendEvent(SameCityServiceChangeEvent())
                ToastUtils.showShort("删除成功!")
                this.finish()

            }
        })
    }

    /**
     * Left empty because each request attaches its own observer where its LiveData is created.
     */
    override fun createObserver() {
    }

    override fun createViewModel(): DetialSameCityViewModel {
        return DetialSameCityViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.activity_detial_same_city
    }

    override fun onClick(view: View) {
      // Back is exempt so the user can leave while the fetch is still pending.
      if (view.id != R.id.back_icon && !::mSameCityDetial.isInitialized) return
      when(view.id)
      {
          R.id.iv_user_header ->{

              val intent = Intent(this, UserHomePageActivity::class.java)
              // Clicks that use mSameCityDetial are ignored until loadDetial delivers its
              // data.
              startActivity(intent.putExtra("userId", mSameCityDetial.userId))
          }
          R.id.back_icon -> finish()
          R.id.iv_report -> ReportDialog(this, mSameCityDetial as RecommendVideoBean.Data).show()
          // Deletion takes two steps: the positive button dismisses this dialog, then
          // deleteSameCity sends the request.
          R.id.iv_delete -> {
              var dialog = BottomAlertDialog.Builder(this)
                  .setMessage("是否要删除?")
                  .setNegativeButtonClickListener { dialogInterface, i ->
                      dialogInterface.dismiss()
                  }
                  .setPositiveButtonClickListener { dialogInterface, i ->
                      dialogInterface.dismiss()
                      deleteSameCity()

                  }

              dialog.create().show()
          }
          // On success the follow button is hidden so it cannot be pressed again; a false result
          // changes nothing.
          R.id.txt_follow ->{
              mViewModel.attention(mSameCityDetial.userId,0).observe(this,
                  Observer {
                      if (it){
                          mDataBinding.txtFollow.visibility = View.GONE
                          showToast("关注成功!")
                      }
                  })
          }
          R.id.more_icon -> {
              if (mSameCityDetial != null)
              {
                  var dialog =MomentMoreDialog(this, mSameCityDetial as RecommendVideoBean.Data,
                      0, false)
                  // Only the collect callback does anything; uninterested and delete callbacks are
                  // empty.
                  dialog!!.setOnMoreItemClickListerner(object : MomentMoreDialog.OnMoreItemClickListerner {
                      override fun uninterestedSuccess(itemPosition: Int) {

                      }

                      override fun deleteItemClick(itemPosition: Int) {
                      }

                      // Forwards the new collect state as a SameCityServeCollectChangeEvent and
                      // logs the thread the callback runs on.
                      override fun onCollectClick(collect: Boolean, itemPosition: Int) {
                          Log.d("DetialSameCityActivity","---------->"+Thread.currentThread().getName())
                          EventBusUtil.sendEvent(
                              SameCityServeCollectChangeEvent(
                                  collect
                              )
                          )
                      }
                  })
                  dialog!!.show()
              }
          }
      }
    }
}
