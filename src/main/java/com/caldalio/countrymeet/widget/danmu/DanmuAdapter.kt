/*
 * Builds danmu item views for an XAdapter from DanmuEntity data and picks one of two layouts by
 * the entity's type. Type 0 gets an avatar, user name, sex icon and randomly coloured text, and
 * type 1 gets content plus a time. A fresh view has its holder stored in its tag, and a recycled
 * view has that holder read back before its fields are filled. getSingleLineHeight reports the
 * normal layout's natural height.
 */
package com.caldalio.countrymeet.widget.danmu

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.orzangleli.xdanmuku.XAdapter

import java.util.Random

class DanmuAdapter(private val context: Context) : XAdapter<DanmuEntity>() {
    internal var random = Random()
    override fun getViewTypeArray(): IntArray {
        return intArrayOf(0, 1)
    }

    override fun getView(danmuEntity: DanmuEntity, convertView:View?): View? {
        var convertView = convertView
        var holder1: ViewHolder1? = null
        var holder2: ViewHolder2? = null
        // Only a missing view inflates a layout. A type other than 0 or 1 leaves convertView null,
        // and that null is returned.
        if (convertView == null) {
            when (danmuEntity.type) {
                0 -> {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null)
                    holder1 = ViewHolder1()
                    holder1.content = convertView!!.findViewById<View>(com.lihang.R.id.content) as TextView
                    holder1.image = convertView.findViewById<View>(com.lihang.R.id.image) as ImageView
                    holder1.txt_user_name = convertView.findViewById<View>(R.id.txt_user_name) as TextView
                    holder1.iv_user_sex = convertView.findViewById<View>(R.id.iv_user_sex) as ImageView
                    convertView.setTag(holder1)
                }
                1 -> {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_super_danmu, null)
                    holder2 = ViewHolder2()
                    holder2.content = convertView!!.findViewById<View>(com.lihang.R.id.content) as TextView
                    holder2.time = convertView.findViewById<View>(R.id.time) as TextView
                    convertView.setTag(holder2)
                }
            }
        } else {
            // A supplied view must have been built for the same type, since its tag is cast to
            // that type's holder class.
            when (danmuEntity.type) {
                0 -> holder1 = convertView.tag as ViewHolder1
                1 -> holder2 = convertView.tag as ViewHolder2
            }
        }
        when (danmuEntity.type) {
            0 -> {
                GlideImageLoader.displayImage(danmuEntity.headImage, holder1!!.image!!)
                holder1.content!!.text = danmuEntity.content
                // Sex 0 selects the nan icon, and any other value selects the nv icon.
                holder1.iv_user_sex?.setImageResource(if (danmuEntity.sex == 0) R.drawable.ic_sex_mini_nan else R.drawable.ic_sex_mini_nv)
                holder1.txt_user_name?.text = danmuEntity.userName
                // Each bind draws a new colour with every channel from 0 to 255, so a recycled
                // view changes colour each time it is bound.
                holder1.content!!.setTextColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)))
            }
            1 -> {
                holder2!!.content!!.text = danmuEntity.content
                holder2.time!!.text = danmuEntity.time
            }
        }
        return convertView
    }

    override fun getSingleLineHeight(): Int {
        val normalView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null)
        // measure(0, 0) passes unspecified specs, since 0 is MeasureSpec.UNSPECIFIED with size 0,
        // so the view reports its natural wrapped height.
        normalView.measure(0, 0)

        val superView = LayoutInflater.from(context).inflate(R.layout.item_super_danmu, null)
        superView.measure(0, 0)
        return normalView.measuredHeight
    }

    /**
     * Holds the type 0 row's views, and each field stays null until getView fills it.
     */
    internal inner class ViewHolder1 {
        var image: ImageView? = null
        var content: TextView? = null
        var txt_user_name: TextView? = null
        var iv_user_sex: ImageView? = null
    }

    internal inner class ViewHolder2 {
        var content: TextView? = null
        var time: TextView? = null
    }
}
