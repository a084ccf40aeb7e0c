/*
 * Lists a user's tags, and each row shows an icon decoded from the tag's icon string by
 * Utils.stringToBitmap, the tag's name, and add and decrease buttons. The type set through
 * setUserType chooses which button is hidden, but it is only read during a bind, so rows already
 * on screen change only once they are bound again. Button taps report the bound row position to
 * the ICallLabelAddOrDrcrease listener. Tapping the row itself opens LabelDetailsActivity with the
 * tag passed as a Serializable extra.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.ui.activity.LabelDetailsActivity
import com.cyrotor.kdd.ui.widget.ICallLabelAddOrDrcrease
import com.cyrotor.kdd.utils.Utils
import java.io.Serializable

class CustomizedChannelRecyclerViewAdapter(
    var bean: List<TagsForUserBean.Data>,
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Read on every bind: 0 hides label_add, 1 hides label_decrease, and any other value hides
     * neither. The default of 0 hides the add button.
     */
    var type = 0


    /**
     * Set through setICallBack. Both button handlers use !!, so it must be non-null before either
     * button is tapped.
     */
    var listener: ICallLabelAddOrDrcrease? = null

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_town_ship_channel, parent, false)
        return Holder(view)
    }


    override fun getItemCount(): Int {
        return bean.size
    }

    fun setICallBack(mListener: ICallLabelAddOrDrcrease) {
        listener = mListener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<ImageView>(R.id.channel_uicon)
            .setImageBitmap(Utils.stringToBitmap(bean[position].icon))

        viewHolder.itemView.findViewById<TextView>(R.id.channel_uname).text = bean[position].name

        // Only 0 and 1 hide a button; both are made visible first, so a recycled view
        // does not keep whatever was hidden before. Any other type shows both buttons.
        viewHolder.itemView.findViewById<ImageView>(R.id.label_add).visibility = View.VISIBLE
        viewHolder.itemView.findViewById<ImageView>(R.id.label_decrease).visibility = View.VISIBLE
        when (type) {
            0 -> {
                viewHolder.itemView.findViewById<ImageView>(R.id.label_add)
                    .visibility = View.GONE
            }
            1 -> {
                viewHolder.itemView.findViewById<ImageView>(R.id.label_decrease).visibility = View.GONE
            }
        }

        viewHolder.itemView.findViewById<ImageView>(R.id.label_add).setOnClickListener {
            listener!!.onAdd(position)
        }


        viewHolder.itemView.findViewById<ImageView>(R.id.label_decrease).setOnClickListener {
            listener!!.onDerease(position)
        }


        viewHolder.itemView.setOnClickListener {
            // The cast requires each TagsForUserBean.Data to implement Serializable, or the tap
            // throws ClassCastException. LabelDetailsActivity receives the tag under the key
            // dynamicobject.
            context.startActivity(
                Intent(context, LabelDetailsActivity::class.java)
                    .putExtra(
                        "dynamicobject",
                        bean[position] as Serializable
                    )
            )

        }


        viewHolder.itemView.tag = position
    }


    fun setUserType(mType: Int) {
        type = mType
    }
}
