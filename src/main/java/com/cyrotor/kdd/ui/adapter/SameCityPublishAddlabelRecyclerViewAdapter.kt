/*
 * Shows each label in bean.data as one row of item_same_city_publish_label, putting the label's
 * name into its label_name text view. The row count is read from bean.data.size each time
 * RecyclerView asks, so the list follows the bean's current contents.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.SameCityLabelBean

class SameCityPublishAddlabelRecyclerViewAdapter(var bean:SameCityLabelBean, var context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    class Holder(itemView: View):RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(context)
                .inflate(R.layout.item_same_city_publish_label, parent, false)
        return Holder(v)
    }

    override fun getItemCount(): Int {
        return bean.data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.label_name).text=bean.data[position].name
        // Stores the row's adapter position as the view's tag, so code holding only the view can
        // tell which entry of bean.data it shows.
        viewHolder.itemView.tag=position
    }
}
