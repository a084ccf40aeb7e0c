/*
 * Feeds a plain RecyclerView with like or comment notifications, one item_message_like row per
 * LikeMessageBean.Data. On every bind, onBindViewHolder looks up each child view with findViewById
 * and first resets visibility. It then picks a preview image by urlType, and fills in the sender's
 * name, avatar and time. The content line shows a fixed liked text when isLike is true, and the
 * item's content otherwise. Paging appends through addData, and row taps go to the callback set by
 * setItemListen along with the bound position.
 */
package com.caldalio.countrymeet.ui.message.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.LikeMessageBean
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.ui.widget.CircleImageView
import com.dralenix.township.utils.StringUtil

class MessageLikeRecyclerViewAdapter(
    var bean: ArrayList<LikeMessageBean.Data>,
    var context: Context,
    var isLike : Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var type = "动态";

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            LayoutInflater.from(context).inflate(
                R.layout.item_message_like, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return bean.size
    }
    /**
     * Returns the backing list itself, not a copy, so a caller that changes it must notify the
     * adapter.
     */
    fun getData(): ArrayList<LikeMessageBean.Data> {
        return bean
    }
    /**
     * Optional callback for taps on a whole row. While it is unset, such taps do nothing.
     */
    private var itemListener: ((position: Int) -> Unit)? = null

    fun setItemListen(listen: ((position: Int) -> Unit)) {
        itemListener = listen
    }

    fun addData(data: LikeMessageBean) {
        bean.addAll(data.data)
        // notifyDataSetChanged rebinds every row, not just the appended range.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // 复用的条目先恢复显示
        viewHolder.itemView.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
        viewHolder.itemView.findViewById<TextView>(R.id.text).visibility = View.VISIBLE
        // urlType 0 is treated as images. A comma-separated url such as "a.jpg,b.jpg" shows only
        // "a.jpg", and a single non-empty url is shown as it is. An empty url hides the image with
        // INVISIBLE, so the space it takes stays in the layout.
        if (bean[position].urlType == 0) {
            if (bean[position].url.contains(",")) {
                GlideImageLoader().displayImageNormal(
                    context,
                    bean[position].url.split(",")[0],
                    viewHolder.itemView.findViewById(R.id.image)
                )
            } else if (!bean[position].url.contains(",") && !StringUtil.isEmpty(bean[position].url)) {
                GlideImageLoader().displayImageNormal(
                    context,
                    bean[position].url,
                    viewHolder.itemView.findViewById(R.id.image)
                )
            } else {
                viewHolder.itemView.findViewById<ImageView>(R.id.image).visibility =
                    View.INVISIBLE
            }
        } else if (bean[position].urlType == 1) {
            // urlType 1 loads a preview whose address is the url with Utils.VIDEO_PIC appended.
            // Any other urlType shows no image and uses the title as the text.
            if (!StringUtil.isEmpty(bean[position].url)) {
                GlideImageLoader().displayImageNormal(
                    context,
                    bean[position].url + Utils.VIDEO_PIC,
                    viewHolder.itemView.findViewById(R.id.image)
                )
            } else {
                viewHolder.itemView.findViewById<ImageView>(R.id.image).visibility =
                    View.INVISIBLE
            }
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.image).visibility = View.INVISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.text).text =bean[position].title
        }

        when {
            bean[position].type == 0 -> {
                type = "动态"
            }
            bean[position].type == 1 -> {
                type = "资讯"
            }
            bean[position].type == 4 -> {
                type = "评论"
            }
            bean[position].type == 5 -> {
                type = "评论的回复"
            }
            bean[position].type == 3 -> {
                type = "同城服务广告"
            }
        }

        // With isLike true, every row shows the same fixed liked text in place of the item's
        // content.
        if (isLike) {
            viewHolder.itemView.findViewById<TextView>(R.id.comment_content).text = "点赞" + "了你".toString()
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.comment_content).text =bean[position].content
        }
        viewHolder.itemView.findViewById<TextView>(R.id.net_friend_name).text =bean[position].displayName()
        viewHolder.itemView.findViewById<TextView>(R.id.text).text = bean[position].title
        viewHolder.itemView.findViewById<TextView>(R.id.create_at).text = TimeUtils.timeStamp2Date(
            bean[position].createAt
        )
        GlideImageLoader().displayImageNormal(
            context,
            bean[position].header,
            viewHolder.itemView.findViewById(R.id.net_friend_icon)
        )
     // Both listeners capture the position given to this bind, and both are replaced each time the
     // row is bound again.
     viewHolder.itemView.findViewById<CircleImageView>(R.id.net_friend_icon).setOnClickListener {
         context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId",bean[position].userId))
     }
        viewHolder.itemView.setOnClickListener {
            itemListener?.invoke(position)
        }
        // This overrides the title set above. A title longer than four characters is cut, so
        // "abcdef" shows as "abcd...". An empty title hides the text view with GONE, and the reset
        // at the top of the bind makes it visible again for the next item.
        if(!StringUtil.isEmpty(bean[position].title)){
            viewHolder.itemView.findViewById<TextView>(R.id.text).text =if(bean[position].title.length>4) (bean[position].title.subSequence(0,4).toString()+"...") else bean[position].title
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.text).visibility = View.GONE
        }
    }

    class Holder(itemview: View) : RecyclerView.ViewHolder(itemview) {}
}
