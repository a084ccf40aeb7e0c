/*
 * Lists a region's same-city modules as icon and name tiles and sends a tap to an activity chosen
 * by the module's moduleType. onBindViewHolder draws each tile from bean, while the click handler
 * reads mList, which onCreateViewHolder copies from bean. Types 1 and 2 open their screen only for
 * a logged-in user and LoginActivity otherwise; type 3 opens with no check; any other value opens
 * SameCityServiceActivity with the module's id and name.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.agent.ContactAgentActivity
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.samecity.SameCityServiceActivity
import com.caldalio.countrymeet.ui.socialcircle.SocialcircleActivity
import com.caldalio.countrymeet.ui.video.HotVideoActivity
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.utils.Utils

class SameCityServiceAdapter(var bean:List<SameCityMoudleByRegionBean.Data>, var context: Context):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, which runs before any bind, so a click never finds it
     * uninitialized; it holds whatever list bean held when the latest holder was created.
     */
    lateinit var mList:List<SameCityMoudleByRegionBean.Data>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mList = bean

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_same_city_service_moudle, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
      return    bean.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // The icon arrives as a string and is turned into a Bitmap by Utils.stringToBitmap.
            viewHolder.itemView.findViewById<ImageView>(R.id.same_city_channel_icon)
                .setImageBitmap(Utils.stringToBitmap(bean[position].icon))
            val channelName =    viewHolder.itemView.findViewById<TextView>(R.id.channel_name)
            channelName.text =  bean[position].name

        viewHolder?.itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                val code = mList[position].moduleType  //0-同城通告/同城租售,1-智能客服,2-交友广场,3-热播视频

                when(code){
                    1->{
                        if (Utils.isLogin())
                            context.startActivity(Intent(context,ContactAgentActivity::class.java))
                        else
                            context.startActivity(Intent(context,LoginActivity::class.java))

                    }
                    2->{

                        if (Utils.isLogin())
                            context.startActivity(Intent(context,SocialcircleActivity::class.java))
                        else
                            context.startActivity(Intent(context,LoginActivity::class.java))
                    }
                    3->{
                        context.startActivity(Intent(context,HotVideoActivity::class.java))
                    }
                        else ->{
                            // Covers type 0 and every value not matched above, passing
                            // sameCityModuleId as "moudle_id" and the name as "moudle_name".
                            val bundle = Bundle()
                            bundle.putInt("moudle_id",bean[position].sameCityModuleId)
                            bundle.putString("moudle_name",bean[position].name)
                            context.startActivity(Intent(context,SameCityServiceActivity::class.java).putExtras(bundle))
                        }
                    }

            }

        })
        viewHolder.itemView.tag=position
    }

    override fun getItemId(position: Int): Long {
        // Derives the item id from the entry's hashCode, so equal entries share an id.
        return bean[position].hashCode().toLong()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
