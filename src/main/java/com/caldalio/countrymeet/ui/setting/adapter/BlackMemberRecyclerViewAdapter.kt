/*
 * Binds a list of blacklisted users to rows showing a nickname, an avatar and the time of
 * blacklisting. Tapping the more icon opens a `DelBlackDialog` built from the shared presenter and
 * that row's entry. Tapping the avatar opens `UserHomePageActivity` for that user. New pages of
 * data are appended with `addData`, which redraws the whole list.
 */
package com.caldalio.countrymeet.ui.setting.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.core.tools.DateUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.presenter.MessageNoticeSetPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.DelBlackDialog
import com.dralenix.township.ui.widget.CircleImageView

/**
 * Keeps the list it is given as its backing list, so item count and binding always read `mList`
 * directly.
 */
class BlackMemberRecyclerViewAdapter(mList: ArrayList<BlackUserBean.Data>, context: BaseActivity,presenter : MessageNoticeSetPresenter):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var mList: ArrayList<BlackUserBean.Data> = mList
    var context: BaseActivity = context
    var presenter : MessageNoticeSetPresenter = presenter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_blacklist, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Appends `data.data` after the existing entries without removing duplicates, so an entry that
     * arrives twice shows twice. `notifyDataSetChanged` then rebinds every row, not only the new
     * ones.
     */
    fun addData(data: BlackUserBean) {
        mList!!.addAll(data.data);
        notifyDataSetChanged();
    }


    /**
     * Views are looked up on every bind, and both click listeners capture `position` as it was at
     * bind time. They index `mList` with it when tapped, so a row tapped after the list changes
     * reads whatever entry now sits at that index. A new `GlideImageLoader` is created for each
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: View = holder.itemView
        val tv_member_name = itemView.findViewById<TextView>(R.id.member_name)
        tv_member_name.text = mList!![position].blackNickname
        val loader = GlideImageLoader()
        val imgUrl = mList!![position].blackHeader
        val cv_member_icon: CircleImageView = itemView.findViewById(R.id.member_icon)
        loader.displayImageNormal(context, imgUrl, cv_member_icon);
        val tv_more_icon : ImageView = itemView.findViewById(R.id.more_icon)
        tv_more_icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the presenter and the entry together, so the dialog has what it needs to
                // act on this one user.
                val dialog = DelBlackDialog(presenter,mList!![position])
                dialog.show(context.supportFragmentManager, "dialog")
            }
        })
        val txt_time = itemView.findViewById<TextView>(R.id.txt_time)
        // A fixed prefix is followed by `createAt` converted by `DateUtils.timeStampMilliToDate`.
        txt_time.text = "\u88ab\u62c9\u9ed1\uff1a"+DateUtils.timeStampMilliToDate(mList!![position].createAt)
        cv_member_icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var bundle = Bundle()
                // The profile screen receives the target user's `userId` under the key "userId".
                bundle.putInt("userId", mList!![position].userId)
                val it = Intent(context,UserHomePageActivity::class.java)
                it.putExtras(bundle)
                context.startActivity(it)
            }
        })
        // Tags the row with its bind-time position.
        holder.itemView.tag = position
    }

    /**
     * Holds no view references; `onBindViewHolder` finds every child view through `itemView`
     * instead.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


}
