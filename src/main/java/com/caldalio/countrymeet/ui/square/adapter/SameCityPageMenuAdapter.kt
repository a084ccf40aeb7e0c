/*
 * Supplies PageMenuLayout with the cell layout and a holder that, on each bind, fills the cell's
 * icon and name from a SameCityMoudleByRegionBean.Data and sets its tap handler. Every screen a
 * tap opens is started from the activity passed in.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.agent.ContactAgentActivity
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.samecity.list.ListSameCityActivity
import com.caldalio.countrymeet.ui.socialcircle.SocialcircleActivity
import com.caldalio.countrymeet.ui.video.HotVideoActivity
import com.caldalio.countrymeet.widget.pagemenulibrary.PageMenuLayout
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.utils.Utils

/**
 * Same-city module cells for the paged menu; a tap opens the module as SameCityServiceAdapter does
 * (moduleType 1 agent, 2 circles, 3 hot videos), else this square's module list, ListSameCityActivity,
 * whose follow switch sends the ModuleFollowChangeEvent the square reloads on.
 */
class SameCityPageMenuAdapter(val activity: Activity) : PageMenuLayout.PageMenuViewHolderCreator {

    override fun getLayoutId(): Int = R.layout.item_same_city_service_moudle

    override fun createHolder(itemView: View): PageMenuLayout.AbstractHolder {
        return object : PageMenuLayout.AbstractHolder(itemView) {
            override fun bindView(holder: RecyclerView.ViewHolder, data: Any, position: Int) {
                // The menu passes items untyped; anything other than
                // SameCityMoudleByRegionBean.Data throws ClassCastException here.
                val bean = data as SameCityMoudleByRegionBean.Data
                itemView.findViewById<ImageView>(R.id.same_city_channel_icon)
                    .setImageBitmap(Utils.stringToBitmap(bean.icon))
                itemView.findViewById<TextView>(R.id.channel_name).text = bean.name
                // Set again on each bind, replacing the previous listener, so a reused cell opens
                // the module it shows now.
                itemView.setOnClickListener {
                    when (bean.moduleType) {
                        // Module types 1 and 2 need a signed-in user: Utils.isLogin() is checked
                        // at tap time, and a signed-out user gets LoginActivity instead; type 3
                        // opens without that check.
                        1 -> activity.startActivity(Intent(activity,
                            if (Utils.isLogin()) ContactAgentActivity::class.java else LoginActivity::class.java))
                        2 -> activity.startActivity(Intent(activity,
                            if (Utils.isLogin()) SocialcircleActivity::class.java else LoginActivity::class.java))
                        3 -> activity.startActivity(Intent(activity, HotVideoActivity::class.java))
                        else -> {
                            val bundle = Bundle()
                            // The extra keys are spelled moudle_id and moudle_name, and the
                            // receiving screen must read those same keys; for example, module 7
                            // arrives as moudle_id = 7.
                            bundle.putInt("moudle_id", bean.sameCityModuleId)
                            bundle.putString("moudle_name", bean.name)
                            activity.startActivity(Intent(activity, ListSameCityActivity::class.java).putExtras(bundle))
                        }
                    }
                }
            }
        }
    }
}
