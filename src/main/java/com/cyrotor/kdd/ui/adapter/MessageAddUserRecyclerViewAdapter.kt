/*
 * Lists found or recommended users from a shared ArrayList of SearchFriendsBean.Data, each row
 * with avatar, name, sex icon, age, hometown badge, signature and one action button. The button
 * opens ChatActivity for a followed user; for any other user it sends a follow request through
 * DynamicPresenter. The adapter also acts as the presenter's DynamicContract.View: the click
 * stores the row in attentionPos, and attention() later marks that row followed and refreshes.
 * Only attention does any work among the view callbacks. addData and clearData mutate the shared
 * list and redraw everything.
 */
package com.cyrotor.kdd.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DynamicDetailBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.model.SearchFriendsBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.widget.LoadMoreViewHolder
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.ui.widget.CircleImageView
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil

class MessageAddUserRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, DynamicContract.View {

    lateinit var bean: ArrayList<SearchFriendsBean.Data>
    lateinit var context: Context
    /**
     * getItemViewType returns this for the last row, but onCreateViewHolder ignores viewType, so
     * that row still inflates item_add_user_recommend.
     */
    private val TYPE_FOOTER = -1
    /**
     * updateLoadStatus dereferences this with !!, so it must be assigned before that call.
     */
    var mLoadMoreViewHolder: LoadMoreViewHolder? = null
    /**
     * Written by the button just before a follow request and read by attention() on reply; a
     * second click before the reply overwrites it, and the reply then updates the later row.
     */
    var attentionPos = 0
    /**
     * Replaced on every onCreateViewHolder call, so clicks and replies go through the most
     * recently created presenter.
     */
    lateinit var dynamicPresenter: DynamicPresenter
    /**
     * Only 0 is ever assigned, and attention() reacts only when it is 0.
     */
    var type = 0

    constructor(bean: ArrayList<SearchFriendsBean.Data>, context: Context) {
        this.bean = bean
        this.context = context
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show up in the rows after the
     * next notify.
     */
    fun getData(): ArrayList<SearchFriendsBean.Data> {
        return bean
    }

    fun addData(data: ArrayList<SearchFriendsBean.Data>) {
        bean!!.addAll(data)
        notifyDataSetChanged()
    }

    fun clearData() {
        bean.clear()
        notifyDataSetChanged()
    }

    /**
     * code 0 is taken as success; setting attentionFlag to 0 flips the button to its chat label
     * and behaviour on the redraw. A null reply throws at the !! dereference.
     */
    override fun attention(mybean: ResponseBean?) {
        if (mybean!!.code==0){
            if (type==0){
                ToastUtil.showToastShort("关注成功")
                bean[attentionPos].attentionFlag=0
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With itemCount 5, position 4 yields TYPE_FOOTER while positions 0 to 3 return their own
        // index as the type.
        return if (position + 1 == itemCount)
            TYPE_FOOTER
        else position
    }

    fun updateLoadStatus(status: Int) {
        mLoadMoreViewHolder!!.bindItem(status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The presenter receives this adapter as its view, which is how follow results come back
        // to attention().
        dynamicPresenter = DynamicPresenter(this)
        val view = LayoutInflater.from(context).inflate(R.layout.item_add_user_recommend, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return bean.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        GlideImageLoader().displayImageNormal(context, bean[position].header, viewHolder.itemView.findViewById<CircleImageView>(R.id.rfriend_icon))
        viewHolder.itemView.findViewById<CircleImageView>(R.id.rfriend_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The click captures the bound position, so it opens the profile of whoever
                // occupied that position at bind time.
                context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId", bean[position].userId))
            }
        })
        viewHolder.itemView.findViewById<TextView>(R.id.rfriend_name).text = bean[position].displayName()

        // Only the exact string "0" selects the first icon; any other value selects the second.
        if ("0".contentEquals(bean[position].sex)) {
            viewHolder.itemView.findViewById<ImageView>(R.id.sex).setImageResource(R.mipmap.sex_nan)
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.sex).setImageResource(R.mipmap.sex_nv_v3)
        }

        // An empty age leaves the text blank rather than showing the suffix alone.
        viewHolder.itemView.findViewById<TextView>(R.id.age).text = if(!TextUtils.isEmpty( bean[position].age)) bean[position].age + "岁" else ""

        // The badge is visible only for countrymenFlag "0" and is hidden otherwise, so recycled
        // rows don't keep a stale badge.
        if ("0".contentEquals(bean[position].countrymenFlag)) {
            viewHolder.itemView.findViewById<TextView>(R.id.fellow).text = "老乡"
            viewHolder.itemView.findViewById<TextView>(R.id.fellow).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.fellow).visibility = View.GONE
        }

        // An empty signature falls back to the person_no_mood string resource.
        viewHolder.itemView.findViewById<TextView>(R.id.rcontent).text = if ((TextUtils.isEmpty(bean[position].individualitySignature))) context.getString(R.string.person_no_mood) else bean[position].individualitySignature

        // attentionFlag 0 means already followed, matching the value attention() writes after a
        // successful follow.
        if (bean[position].attentionFlag==0){
            viewHolder.itemView.findViewById<SuperButton>(R.id.radd_btn).setText("发消息")
        }else{
            viewHolder.itemView.findViewById<SuperButton>(R.id.radd_btn).setText("关注")
        }


        // Followed users open a chat; others get followed
        viewHolder.itemView.findViewById<SuperButton>(R.id.radd_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (bean[position].attentionFlag==0){
                    Log.e("TAG","===chat==="+bean[position].userId)
                    val intent = Intent(context, ChatActivity::class.java)
                    intent.putExtra("from_headportrait", Utils.getUserHeader())
                    intent.putExtra("from_username", Utils.getUserName())
                    // The chat target is identified by nickname, header and userId extras, with
                    // the current user's header and name sent as the sender.
                    intent.putExtra("chatType", 1)
                    intent.putExtra(Constans.HuanXinExtAttribute_NickName, bean.get(position).nickname)
                    intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, bean.get(position).header)
                    intent.putExtra("userId", "" + bean.get(position).userId)
                    context.startActivity(intent)
                }else{
                    // type and attentionPos must be set before the request because the reply
                    // arrives later in attention(), which reads both.
                    type=0
                    attentionPos = position
                    dynamicPresenter.attention(bean[position].userId,0)
                }
            }
        })

        viewHolder.itemView.tag = position
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * The remaining DynamicContract.View callbacks do nothing, and isActive returns true
     * unconditionally.
     */
    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {

    }

    override fun initView() {

    }

    override fun isActive(): Boolean {
        return true
    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {

    }

    override fun showLoadingDialog(b: Boolean) {

    }

    override fun add(bean: ResponseBean?) {

    }

    override fun collect(bean: ResponseBean?) {

    }

    override fun delCollection(bean: ResponseBean?) {

    }

    override fun addComment(bean: ResponseBean?) {

    }

    override fun delComment(bean: ResponseBean?) {

    }

    override fun addCommentReply(responseBean: ResponseBean?) {

    }

    override fun likeOrUnlike(bean: ResponseBean?) {

    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {

    }

    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {

    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

}
