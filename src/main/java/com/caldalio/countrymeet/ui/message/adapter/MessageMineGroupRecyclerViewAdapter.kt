/*
 * Shows the user's groups as rows with an avatar, a name, a remark and a strip of label chips. A
 * tap on a row either opens a group chat or sends a join request. The adapter is also the
 * ApplyGroupContract view. onCreateViewHolder creates the presenter, and a join tap records mPos
 * and calls presenter.applyJoinGroup. The applyJoinGroup callback then shows a toast on code 0 and
 * rebinds that row. Callers share the backing list through getData, and addData and clearData
 * change it in place and then refresh every row.
 */
package com.caldalio.countrymeet.ui.message.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.base.core.tools.DisplayUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.chat.GroupDetailsActivity
import com.cyrotor.kdd.model.GroupsOfUserBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.ApplyGroupContract
import com.cyrotor.kdd.presenter.ApplyGroupPresenter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

/**
 * 消息中我的群组
 *
 */
class MessageMineGroupRecyclerViewAdapter(var mList: ArrayList<GroupsOfUserBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ApplyGroupContract.View {
    /**
     * Assigned in onCreateViewHolder, so a holder must have been created before any row click uses
     * it. Each new holder replaces it with a fresh ApplyGroupPresenter bound to this adapter.
     */
    lateinit var presenter: ApplyGroupPresenter
    override fun applyJoinGroup(responseBean: ResponseBean?) {
        // A null response throws instead of being ignored, so the callback never treats a missing
        // response as a failure it can skip.
        if (responseBean == null) throw NullPointerException()
        if (responseBean.code == 0) {
            ToastUtil.showToastShort("申请成功,请等待群管理员同意!")
            // Rebinds only the row whose position was saved by the most recent join tap.
            notifyItemChanged(mPos)
        }
    }
    /**
     * Starts at -1 and is set only in the join branch of the row click, so it holds one position
     * at a time.
     */
    var mPos = -1

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    override fun isActive(): Boolean {
        return true
    }

    override fun initView() {
    }

    override fun showLoadingDialog(isShow: Boolean, msg: String?) {
    }

    override fun showLoadingDialog(isShow: Boolean) {
    }

    override fun setmPresenter(mPresenter: ApplyGroupContract.Presenter?) {
    }

    fun getData(): ArrayList<GroupsOfUserBean.Data> {
        return mList
    }

    /**
     * Appends to the same list instance that getData returns, then redraws all rows rather than
     * only the inserted range.
     */
    fun addData(data: ArrayList<GroupsOfUserBean.Data>) {
        mList.addAll(data)
        notifyDataSetChanged()
    }

    fun clearData() {
        mList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        presenter = ApplyGroupPresenter(this)
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_message_mine_group, parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        GlideImageLoader().displayImageNormal(context,mList[position].header,viewHolder.itemView.findViewById<ImageView>(R.id.group_icon))
        viewHolder.itemView.findViewById<ImageView>(R.id.group_icon).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                context.startActivity(Intent(context,GroupDetailsActivity::class.java).putExtra("dynamicobject",mList[position].groupId))
            }

        })
        val tvName = viewHolder.itemView.findViewById<TextView>(R.id.group_name)
        tvName.text = mList[position].name
        val tvRemark = viewHolder.itemView.findViewById<TextView>(R.id.friend_message)
        tvRemark.text = mList[position].remark
        // Recycled holders keep the chips from their previous binding, so the strip is emptied
        // first; without this, labels would pile up across rebinds.
        viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_labels).removeAllViews()
        val data = mList[position]
        // A total of "12" produces the chip "12人", and it is always placed before the tag chips.
        if (!TextUtils.isEmpty(data.total)){
            addLables(data.total+"人",viewHolder)
        }
        // A value of "a,b" yields the chips "a" and "b". An empty string splits to a single empty
        // item, which addLables skips.
        val datas = mList[position].groupTagNames.split(",")
        for (str in datas){
            addLables(str,viewHolder)
        }
        viewHolder.itemView.findViewById<ImageView>(R.id.group_icon).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var bundle = Bundle()
                // Passes the groupId as a Serializable extra under "dynamicobject" inside a
                // Bundle.
                bundle.putSerializable("dynamicobject",mList[position].groupId)
                context.startActivity(Intent(context, GroupDetailsActivity::class.java).putExtras(bundle))
            }
        })

        viewHolder.itemView.findViewById<TextView>(R.id.group_name).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var bundle = Bundle()
                bundle.putSerializable("dynamicobject",mList[position].groupId)
                context.startActivity(Intent(context, GroupDetailsActivity::class.java).putExtras(bundle))
            }
        })
        // A nonzero joinFlag selects the join path in the row click below, and here it changes the
        // button text to "加入".
        if (mList[position].joinFlag!=0){
            viewHolder.itemView.findViewById<SuperButton>(R.id.group_send_btn).text="加入"
        }
        // A joinFlag of 0 opens ChatActivity with chatType 2, the current user's header and name,
        // and the group's name and header. Any other value asks the presenter to apply for
        // membership.
        viewHolder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (mList.get(position).joinFlag == 0){
                    Log.e("TAG","===chat===")
                    val intent = Intent(context,ChatActivity::class.java)
                    intent.putExtra("from_headportrait",  Utils.getUserHeader())
                    intent.putExtra("from_username",  Utils.getUserName())
                    intent.putExtra("chatType",2)
                    intent.putExtra(Constans.HuanXinExtAttribute_GroupNickName, mList.get(position).name)
                    intent.putExtra(Constans.HuanXinExtAttribute_GroupHeardImage, mList.get(position).header)
                    intent.putExtra("HuanXinExtAttribute_NickName", mList.get(position).name)
                    // The groupId is sent as a string under the "userId" key.
                    intent.putExtra("userId", "${mList.get(position).groupId}")
                    context.startActivity(intent)
                }else{
                    // Remember the row so it can be refreshed once the join request succeeds
                    mPos = position
                    presenter.applyJoinGroup(mList[position].groupId)
                }
            }
        })
        // Tags the row view with the position it was last bound to.
        viewHolder.itemView.tag=position
    }
    /**
     * Adds one chip to the label strip, but skips empty text and the literal string "null". Each
     * chip has red 10sp text, 5dp horizontal and 3dp vertical padding, and a 3dp right margin; all
     * dp values are converted to pixels through dip2px.
     */
    private fun addLables(item: String, viewHolder: RecyclerView.ViewHolder){
        if (!StringUtil.isEmpty(item)&&item!="null"){
            val lParams =  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            lParams.rightMargin=DisplayUtils.dip2px(context,3f)

            val tv = TextView(context)
            tv.layoutParams=lParams
            tv.text=item
            tv.setTextColor(Color.RED)
            tv.setTextSize(10f)
            tv.setPadding(DisplayUtils.dip2px(context,5f),DisplayUtils.dip2px(context,3f),DisplayUtils.dip2px(context,5f),DisplayUtils.dip2px(context,3f))
            tv.setBackground(context.resources.getDrawable(R.drawable.bg_group_labels))
            viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_labels).addView(tv)
        }
    }
    /**
     * Has no cached views, so onBindViewHolder calls findViewById on every bind.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
