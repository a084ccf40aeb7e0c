/*
 * Shows one SingleVideoFragment over a list of RecommendVideoBean.Data items, acting as the
 * DynamicContract.View of a DynamicPresenter. The list comes either straight from the intent's
 * "dynamicobject" extra or, when the "id" extra is nonzero, from a getSameCityAdvertisingInfo
 * request whose result comes back through the matching callback. Both paths end in displayData,
 * which gives the fragment the list and the "type" position. Only that callback and the loading
 * indicator do any work; the other View callbacks are empty.
 */
package com.caldalio.countrymeet.ui.video

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DynamicDetailBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import java.io.Serializable

class SingleVideoActivity: BaseActivity(), DynamicContract.View {
    lateinit var presenter: DynamicPresenter
    var mPos=0
    var mDynamicList:ArrayList<RecommendVideoBean.Data> = arrayListOf()

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_video_list
    }

    override fun initView() {}

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        setStausBarDark()
        presenter= DynamicPresenter(this)
        // This runs only on first creation, because savedInstanceState is non-null when the
        // activity is recreated, so nothing is loaded or added again then.
        if (savedInstanceState==null&&intent!=null&&intent.extras!=null){
            mPos=intent.extras!!.getInt("type")
            val search_info_id=intent.extras!!.getInt("id",0)
            // An id of 0, which is also what a missing extra gives, selects the list passed in the
            // intent; any other id starts a fetch instead.
            if (search_info_id==0){
                mDynamicList= intent.extras!!.getSerializable("dynamicobject") as ArrayList<RecommendVideoBean.Data>
                displayData()
            }else{
                presenter.getSameCityAdvertisingInfo(search_info_id)
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {
        // The fetch path skips the intent list, so the list is still empty here and ends up
        // holding just this one item; the !! throws if the bean or its data is null.
        mDynamicList.add(sameCityAdvertisingInfoBean?.data!!)
        displayData()
    }

    fun displayData(){
        val singleVideoFragment = SingleVideoFragment()
        val bundle = Bundle()
        bundle.putSerializable("dynamicobject", mDynamicList as Serializable)
        bundle.putInt("type", mPos)
        singleVideoFragment.arguments = bundle
        // Using add rather than replace means each call puts one more fragment into
        // fragment_container.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, singleVideoFragment)
            .commit()
    }


    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {}

    override fun isActive(): Boolean {
        return true
    }

    override fun showLoadingDialog(show: Boolean) {
        findViewById<ProgressBar>(R.id.pb_loading).visibility=if (show) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {}

    override fun onClickTitleBack() {}

    override fun attention(bean: ResponseBean?) {}

    override fun delComment(bean: ResponseBean?) {}

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {}

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {}

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {}

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {}

    override fun collect(bean: ResponseBean?) {}

    override fun delCollection(bean: ResponseBean?) {}

    override fun add(bean: ResponseBean?) {}

    override fun addComment(bean: ResponseBean?) {}

    override fun likeOrUnlike(bean: ResponseBean?) {}

    override fun addCommentReply(responseBean: ResponseBean?) {}
}
