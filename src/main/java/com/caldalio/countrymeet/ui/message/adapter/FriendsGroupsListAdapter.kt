/*
 * Binds a read-only list of groups: icon, name, remark and a strip of red tag labels. The labels
 * are built at bind time from the member count and the comma-separated tag names. Tapping the icon
 * or the name opens GroupDetailsActivity for that group, with the group id under "dynamicobject";
 * no other view in the row gets a listener here.
 */
package com.caldalio.countrymeet.ui.message.adapter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.core.tools.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.GroupDetailsActivity
import com.cyrotor.kdd.model.GroupsOfUserBean
import com.dralenix.township.utils.StringUtil

class FriendsGroupsListAdapter (data: List<GroupsOfUserBean.Data>,isCircle:Boolean=false) : BaseQuickAdapter<GroupsOfUserBean.Data, BaseViewHolder>(R.layout.item_contacts_group, data){
    var isCircle:Boolean=false
    init {
        this.isCircle=isCircle
    }

    override fun convert(helper: BaseViewHolder, bean: GroupsOfUserBean.Data) {
        GlideImageLoader().displayImageNormal(
            mContext,
            bean.header,
            helper.getView<ImageView>(R.id.iconImageView)
        )
        helper.setText(R.id.nameTextView,bean.name)
        helper.setText(R.id.desTextView,bean.remark)
        val labelsTab = helper.getView<LinearLayout>(R.id.labelsTab)
        // Rows are recycled, so labels added for an earlier bean must be removed before new ones
        // are appended.
        labelsTab!!.removeAllViews()
        // The member-count label comes first; e.g. total "12" becomes "12人". An empty total adds
        // no count label.
        if(!TextUtils.isEmpty(bean.total)){
            var total=bean.total+"人"
            addLables(
                total,labelsTab!!)
        }

        // Each comma-separated piece becomes a label, in order; e.g. "music,travel" gives two
        // labels. An empty string splits into one empty piece, and "a,,b" yields an empty middle
        // piece; addLables skips both.
        val split = bean.groupTagNames.split(",")
        for ( value in split){
            addLables(value,labelsTab!!)
        }

        helper.getView<View>(R.id.iconImageView).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("dynamicobject", bean.groupId)
            mContext.startActivity(
                Intent(
                    mContext,
                    GroupDetailsActivity::class.java
                ).putExtras(bundle)
            )
        }

        helper.getView<View>(R.id.nameTextView).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("dynamicobject", bean.groupId)
            mContext.startActivity(
                Intent(
                    mContext,
                    GroupDetailsActivity::class.java
                ).putExtras(bundle)
            )
        }
    }
    /**
     * Appends one wrap-content label to viewRoot, with a 3dp right margin and 5dp horizontal and
     * 3dp vertical padding, all converted to pixels. The label shows red 10sp text on the
     * bg_group_labels drawable. Empty text and the literal string "null" are skipped, so missing
     * server values create no label.
     */
    private fun addLables(
        item: String,
        viewRoot: LinearLayout
    ) {
        if (!StringUtil.isEmpty(item) && item != "null") {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            params.rightMargin = DisplayUtils.dip2px(mContext, 3f)
            val tv1 = TextView(mContext)
            tv1.layoutParams = params
            tv1.text = item
            tv1.setTextColor(Color.RED)
            tv1.textSize = 10f
            tv1.setPadding(
                DisplayUtils.dip2px(mContext, 5f),
                DisplayUtils.dip2px(
                    mContext, 3f
                ),
                DisplayUtils.dip2px(
                    mContext, 5f),
                DisplayUtils.dip2px(
                    mContext, 3f
                )
            )
            tv1.background = mContext.resources.getDrawable(R.drawable.bg_group_labels)
            viewRoot.addView(tv1)
        }
    }
}
