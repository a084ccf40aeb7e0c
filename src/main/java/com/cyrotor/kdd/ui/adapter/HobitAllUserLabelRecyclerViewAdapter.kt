/*
 * Shows each tag in bean.data as a row with an icon decoded from a string by Utils.stringToBitmap,
 * a name and a checkbox, and keeps each row's checked state in booleanlist, keyed by adapter
 * position. Call setTag before binding to preselect ids; onBindViewHolder then checks matching
 * rows and records them in booleanlist, just as user clicks do. Afterwards, initlisttagid turns
 * the recorded state into parallel id and name lists.
 */
package com.cyrotor.kdd.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.StringUtil

class HobitAllUserLabelRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    lateinit var bean: TagsForUserBean
    lateinit var context: Context
    var isSelected: Boolean = false
    /**
     * Filled only by initlisttagid, index-aligned with listtagdesc, so listtagid[i] and
     * listtagdesc[i] describe the same tag.
     */
    var listtagid: MutableList<String> = ArrayList()
    var listtagdesc: MutableList<String> = ArrayList()
    /**
     * An empty value means nothing is preselected, since both branches in onBindViewHolder then
     * match no row.
     */
    var tagsid: String = ""
    /**
     * Insertion order is kept, so initlisttagid emits tags in the order rows were first recorded,
     * not by position: checking row 3 then row 1 yields 3's id before 1's.
     */
    var booleanlist: MutableMap<Int, Boolean> = LinkedHashMap()
    var tags: List<String> = ArrayList()

    constructor(bean: TagsForUserBean, context: Context) {
        this.bean = bean
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.item_hobit_label, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return bean.data.size
    }

    fun setTag(tags: String) {
        tagsid = tags
        Log.e("TAG", "====tagsid====" + tagsid)
    }

    /**
     * Appends without clearing first, so each further call adds the checked tags again.
     */
    fun initlisttagid() {
        for ((key, value) in booleanlist) {
            if (value) {
                listtagid.add("${bean.data[key].informationTagId}")
                listtagdesc.add("${bean.data[key].name}")
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        viewHolder.itemView.findViewById<ImageView>(R.id.user_header_image).setImageBitmap(Utils.stringToBitmap(bean.data[position].icon!!))
        viewHolder.itemView.findViewById<TextView>(R.id.message_type_txt).text = bean.data[position].name
        // Detaching the listener before setting isChecked stops a recycled view's old listener
        // from writing this row's state into the previous row's position.
        viewHolder.itemView.findViewById<CheckBox>(R.id.label_select).setOnCheckedChangeListener(null)
        // A position with no entry yet counts as unchecked.
        viewHolder.itemView.findViewById<CheckBox>(R.id.label_select).isChecked = booleanlist[position] == true
        // tagsid is either a single tag id or a comma-separated list of ids
        if (tagsid != null && tagsid.contains(",")) {
            // For "3,7" this gives ["3","7"], and each part is parsed with toInt, so a blank or
            // non-numeric part throws NumberFormatException.
            tags = tagsid.split(",")
            for (i in 0..(tags.size - 1)) {
                if (tags[i].toInt() == bean.data[position].informationTagId) {
                    Log.e("TAG", "====contains====" + bean.data[position])
                    booleanlist?.put(position, true)
                    viewHolder.itemView.findViewById<CheckBox>(R.id.label_select).isChecked = true
                }
            }
        } else {
            // The single-id path parses the whole string, so a value like "5" matches only the row
            // whose informationTagId is 5.
            if (!StringUtil.isEmpty(tagsid) && (tagsid.length > 0) && tagsid.toInt() == bean.data[position].informationTagId) {
                Log.e("TAG", "====contains====" + bean.data[position])
                booleanlist?.put(position, true)
                viewHolder.itemView.findViewById<CheckBox>(R.id.label_select).isChecked = true
            }
        }

        viewHolder.itemView.findViewById<CheckBox>(R.id.label_select).tag = position
        // The listener captures this bind's position, and re-binding replaces it, so it always
        // records under the row currently shown.
        viewHolder.itemView.findViewById<CheckBox>(R.id.label_select).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                booleanlist?.put(position, isChecked)
                viewHolder.itemView.findViewById<CheckBox>(R.id.label_select).setChecked(booleanlist[position]!!)
            }
        })
        viewHolder.itemView.tag = position
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
