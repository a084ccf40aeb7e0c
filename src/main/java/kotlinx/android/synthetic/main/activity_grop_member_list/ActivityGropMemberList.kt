/*
 * Lets an activity reach the member list layout's two RecyclerViews and its SmartRefreshLayout by
 * id; every read calls findViewById anew, and a missing id throws because no property here is
 * nullable.
 */
package kotlinx.android.synthetic.main.activity_grop_member_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Accessors for the views of activity_grop_member_list used by the code, as the synthetic plugin made them.
 */
val Activity.dynamic_recyclerview: RecyclerView get() = findViewById(R.id.dynamic_recyclerview)
val Activity.rlv_grop_warden: RecyclerView get() = findViewById(R.id.rlv_grop_warden)
val Activity.swipe_refresh_layout: SmartRefreshLayout get() = findViewById(R.id.swipe_refresh_layout)
