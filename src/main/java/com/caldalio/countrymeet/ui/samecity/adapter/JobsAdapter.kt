/*
 * Binds a job post to an item_jobs row whose layout holds two blocks. mType 0 shows the
 * recruitment block: position, salary, place, headcount, company and post time. Any other mType
 * shows the job-seeker block: a shortened name, the wanted profession, salary and a row of tags.
 * Only the visible block's views are written, and mType is read on every bind, so changing it
 * affects only rows bound afterwards.
 */
package com.caldalio.countrymeet.ui.samecity.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.zhy.view.flowlayout.TagFlowLayout

class JobsAdapter(var mType:Int=0) : BaseQuickAdapter<SameCityDetialBean, BaseViewHolder>(R.layout.item_jobs) {


    override fun convert(helper: BaseViewHolder, item: SameCityDetialBean) {
        if(mType==0){
            // setGone with true shows a view, so these two calls show the recruitment block and
            // hide the job-seeker one.
            helper.setGone(R.id.cl_recruit,true)
            helper.setGone(R.id.cl_job_wanted,false)
            helper.setText(R.id.txt_jobs_name,item.position)
            helper.setText(R.id.txt_jobs_salary,"${item.monthlySalary}元/月")
            helper.setText(R.id.txt_address_year_other,item.workingPlace)
            helper.setText(R.id.sb_jobs_count,"招聘人数: ${item.recruitNum} 人")
            helper.setText(R.id.txt_publish_time,TimeUtils.getTimeAgo(item.createAt))
            helper.setText(R.id.txt_company_name,item.company)
            helper.setText(R.id.txt_company_address,item.workingPlace)
            GlideImageLoader.displayImageFillet(item.header,helper.getView(R.id.iv_company_cover),3)
            helper.getView<View>(R.id.sb_company_call).setOnClickListener {
                CallDialog(mContext).MakePhoneCall(item.phone)
            }
        }else{
            helper.setGone(R.id.cl_recruit,false)
            helper.setGone(R.id.cl_job_wanted,true)
            GlideImageLoader.displayImageFillet(item.header,helper.getView(R.id.iv_job_search_header),3)
            // Only the first character of name is kept, followed by 先生 when sex is 0 and by 女士
            // otherwise. For example, a name starting with 张 and sex 1 reads "张女士".
            if(item.sex==0){
                helper.setText(R.id.iv_job_search_name,"${item.name.take(1)}先生")
            }else{
                helper.setText(R.id.iv_job_search_name,"${item.name.take(1)}女士")
            }
            helper.setText(R.id.iv_job_search_jobs,"期望职位：${item.profession}")
            helper.setText(R.id.iv_job_search_salary,"${item.salary} 元/月")
            helper.getView<View>(R.id.sb_company_call).setOnClickListener {
                CallDialog(mContext).MakePhoneCall(item.phone)
            }
            // Three chips are built in a fixed order: age with 岁, education as given, and years of
            // experience. For example, age 25 and experience 3 give "25岁", the education text, and
            // "3年工作经验".
            var tags= mutableListOf<String>()
            tags.add("${item.age}岁")
            tags.add(item.education)
            tags.add("${item.experience}年工作经验")

            val flowlayout = helper.getView<View>(R.id.tfl_house_tag) as TagFlowLayout
            flowlayout.adapter = EvaluateTagAdapter(tags)
        }

    }


}
