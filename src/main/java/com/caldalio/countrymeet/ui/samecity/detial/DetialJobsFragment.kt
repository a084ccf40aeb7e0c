/*
 * Shows the details of a jobs listing, with one layout for a job seeker's post ("求职") and another
 * for every other type. newInstans stores the bean in the arguments, and init reads it back into
 * mSameCityDetial and binds it. For a seeker, init also sets the avatar, salary and profile texts
 * by hand. For other types it only switches visibility. Both layouts then register the same call
 * and chat handler, and that handler reads the field set in init.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.databinding.FragmentDetialJobsBinding
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.mvvm.base.BaseDbFragment
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant

class DetialJobsFragment : BaseDbFragment<FragmentDetialJobsBinding>(), View.OnClickListener {

    /**
     * Set only in init from the arguments, so the fragment must be created through newInstans
     * before any click can read it.
     */
    lateinit var mSameCityDetial: SameCityDetialBean
    override fun layoutId(): Int {
        return R.layout.fragment_detial_jobs
    }

    companion object {
        /**
         * Uses the same "same_city_server" key as the house fragment, and init reads it back with
         * that key.
         */
        fun newInstans(data: SameCityDetialBean): DetialJobsFragment {
            val fragment = DetialJobsFragment()
            val args = Bundle()
            args.putSerializable("same_city_server", data);
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_phone_call -> {
                var dialog = CallDialog(mActivity)
                dialog.MakePhoneCall(mSameCityDetial.phone)
            }
            R.id.iv_send_message -> {
                // Sends the current user's avatar and name and the poster's nickname, avatar and
                // id to ChatActivity. The id is passed as a String.
                var intent = Intent(context, ChatActivity::class.java)
                intent.putExtra(Constant.from_headportrait, Utils.getUserHeader())//我的头像
                intent.putExtra(Constant.from_username, Utils.getUserName())//我的昵称
                intent.putExtra("chatType", 1)
                intent.putExtra(Constans.HuanXinExtAttribute_NickName, mSameCityDetial.nickname)
                intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, mSameCityDetial.header)
                intent.putExtra("userId", "" + mSameCityDetial.userId)
                startActivity(intent)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            mSameCityDetial = it.getSerializable("same_city_server") as SameCityDetialBean
        }
        mDataBinding.dataBean = mSameCityDetial
        // A seeker post hides the employer block and header and shows the seeker block, name and
        // expected-salary views.
        if (mSameCityDetial.type == "求职") {
            mDataBinding.llFindJob.visibility = View.GONE
            mDataBinding.llWantJob.visibility = View.VISIBLE
            mDataBinding.txtJobsName.visibility = View.VISIBLE
            mDataBinding.clJobsHeader.visibility = View.GONE
            mDataBinding.txtJobsSearchSalary.visibility = View.VISIBLE
            GlideImageLoader.displayImageFillet(mSameCityDetial.header, mDataBinding.ivUserHeader, 3)
            mDataBinding.txtUserName.text = mSameCityDetial.name
            mDataBinding.ivUserJob.text = "期望职位: " + mSameCityDetial.profession
            // Salary is shown as yuan per month, so a salary of 5000 shows "5000元/月".
            mDataBinding.txtJobsSearchSalary.text = "" + mSameCityDetial.salary + "元/月"
            // Only 0 maps to "男" (male), and any other value shows "女".
            var sex = if (mSameCityDetial.sex == 0) "男" else "女"
            // Builds four lines separated by "\n": gender, age, highest education and years of
            // experience. For example, age 25 and experience 3 give "年纪: 25岁" and "工作经验: 3年".
            mDataBinding.txtUserInfo.text = "性别: " + sex + " \n年纪: " + mSameCityDetial.age + "岁 \n最高学历: " + mSameCityDetial.education + " \n工作经验: " +
                    mSameCityDetial.experience + "年"
            mDataBinding.txtWorkExperience.text = mSameCityDetial.workExperience
            mDataBinding.txtSelfEvaluation.text = mSameCityDetial.selfEvaluation
        } else {
            // For non-seeker types, only the employer block and its header stay visible. The
            // seeker texts above are not set on this path.
            mDataBinding.llFindJob.visibility = View.VISIBLE
            mDataBinding.llWantJob.visibility = View.GONE
            mDataBinding.clJobsWantHeader.visibility = View.GONE
        }
        // Registered after either branch, so both layouts share one onClick.
        mDataBinding.ivPhoneCall.setOnClickListener(this)
        mDataBinding.ivSendMessage.setOnClickListener(this)
    }

    override fun createObserver() {
    }
}
