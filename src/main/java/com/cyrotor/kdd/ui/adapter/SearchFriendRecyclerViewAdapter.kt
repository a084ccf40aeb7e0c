/*
 * Lists friend-search results from bean.data as rows with avatar, nickname and signature, and also
 * acts as the AttentionContract view so it can receive the result of an add request. A row whose
 * attentionFlag is 0 shows the message label, and tapping it opens ChatActivity for that user. Any
 * other flag shows the add-friend label, and tapping it builds a new AttentionPresenter bound to
 * this adapter and calls attention with the row's userId and 0. The presenter's reply comes back
 * through attention(), which shows a toast on code 0. The other view callbacks do nothing, and
 * isActive always reports true.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SearchFriendsBean
import com.cyrotor.kdd.presenter.AttentionContract
import com.cyrotor.kdd.presenter.AttentionPresenter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.ui.widget.CircleImageView
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil

class SearchFriendRecyclerViewAdapter(var bean: SearchFriendsBean, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),AttentionContract.View {
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(
            R.layout.item_message_manager, parent, false
        )
        return Holder(v)
    }

    override fun getItemCount(): Int {
        return bean.data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        GlideImageLoader().displayImageNormal(context,bean.data[position].header,viewHolder.itemView.findViewById<CircleImageView>(R.id.friend_icon))
        viewHolder.itemView.findViewById<TextView>(R.id.friend_name).text=bean.data[position].nickname
        viewHolder.itemView.findViewById<TextView>(R.id.content).text=bean.data[position].individualitySignature
        // The button label is set in both branches on every bind because a recycled row still
        // carries the label of the entry it showed before.
        if(bean.data[position].attentionFlag==0){
            viewHolder.itemView.findViewById<SuperButton>(R.id.add_btn).setText("发消息")
        }else{
            viewHolder.itemView.findViewById<SuperButton>(R.id.add_btn).setText("加好友")
        }
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flag is read again when the row is tapped, using the position captured at
                // bind time, so the bean's value at that moment decides between opening the chat
                // and adding the friend.
                if(bean.data[position].attentionFlag==0){
                    viewHolder.itemView.findViewById<SuperButton>(R.id.add_btn).setText("发消息")
                    Log.e("TAG","===chat===")
                    // The extras describe both sides of the chat: the current user comes from
                    // Utils, and the tapped friend's nickname, header and userId come from the
                    // row, with userId turned into a string.
                    val intent = Intent(context, ChatActivity::class.java)
                    intent.putExtra("from_headportrait", Utils.getUserHeader())
                    intent.putExtra("from_username", Utils.getUserName())
                    intent.putExtra("chatType", 1)
                    intent.putExtra(Constans.HuanXinExtAttribute_NickName, bean.data[position].nickname)
                    intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, bean.data[position].header)
                    intent.putExtra("userId",bean.data[position].userId.toString())
                    context.startActivity(intent)
                }else{
                    // This adapter is passed in as the presenter's view, so the reply is handled
                    // by attention() below rather than by the row.
                    AttentionPresenter(this@SearchFriendRecyclerViewAdapter).attention(bean.data[position].userId,0)
                }
            }
        })
        viewHolder.itemView.tag=position
    }

    override fun showLoadingDialog(showLoad: Boolean) {//显示加载
    }

    override fun showLoadingDialog(show: Boolean, msg: String?) {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {//错误
    }

    override fun initView() {

    }

    /**
     * Reports the view as active whether or not the list is on screen.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun setmPresenter(mPresenter: AttentionContract.Presenter?) {

    }

    /**
     * Only code 0 produces a toast, and any other code shows nothing; a null bean throws at the !!
     * check.
     */
    override fun attention(bean: ResponseBean?) {
        if (bean!!.code==0){
            ToastUtil.showToastShort("添加好友成功")
        }
    }
}
