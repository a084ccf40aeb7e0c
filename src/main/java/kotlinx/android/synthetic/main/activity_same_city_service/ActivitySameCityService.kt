/*
 * Reaches the same-city service layout's views, including its Banner, search field and
 * SmartRefreshLayout, by a fresh findViewById on each read. An id missing from the activity's
 * content view, or bound to another view class, makes the read throw rather than return null.
 */
package kotlinx.android.synthetic.main.activity_same_city_service

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

/**
 * Accessors for the views of activity_same_city_service used by the code, as the synthetic plugin made them.
 */
val Activity.back_icon: View get() = findViewById(R.id.back_icon)
val Activity.banner_same_city: Banner get() = findViewById(R.id.banner_same_city)
/**
 * Declared with the same name, type and id for activity_grop_member_list, so either import
 * performs the same lookup.
 */
val Activity.dynamic_recyclerview: RecyclerView get() = findViewById(R.id.dynamic_recyclerview)
val Activity.et_search: EditText get() = findViewById(R.id.et_search)
/**
 * The only LinearLayout-typed entry; if the layout gives fl_publish_icon another class, reading it
 * fails.
 */
val Activity.fl_publish_icon: LinearLayout get() = findViewById(R.id.fl_publish_icon)
val Activity.iv_publich_text: View get() = findViewById(R.id.iv_publich_text)
val Activity.iv_publich_video: View get() = findViewById(R.id.iv_publich_video)
val Activity.label_container: View get() = findViewById(R.id.label_container)
val Activity.loading_view: View get() = findViewById(R.id.loading_view)
val Activity.publish: View get() = findViewById(R.id.publish)
val Activity.swipe_refresh_layout: SmartRefreshLayout get() = findViewById(R.id.swipe_refresh_layout)
val Activity.txt_follow: TextView get() = findViewById(R.id.txt_follow)
