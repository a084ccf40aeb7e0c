/*
 * Gives an Activity typed getters for the group detail layout's views, each running findViewById
 * on every read with nothing cached. The declared type is applied as a cast where the getter is
 * read, so an id bound to another view class throws ClassCastException, and an id absent from the
 * current content view throws instead of returning null. Most entries are plain View; only those
 * needing text, list or SuperTextView methods carry a narrower type.
 */
package kotlinx.android.synthetic.main.activity_group_detail_new

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_group_detail_new used by the code, as the synthetic plugin made them.
 */
val Activity.chat_top: View get() = findViewById(R.id.chat_top)
val Activity.group_info: TextView get() = findViewById(R.id.group_info)
val Activity.group_name: TextView get() = findViewById(R.id.group_name)
val Activity.home_page_back: View get() = findViewById(R.id.home_page_back)
val Activity.iv_shen_pi: View get() = findViewById(R.id.iv_shen_pi)
val Activity.join_exit_btn: TextView get() = findViewById(R.id.join_exit_btn)
/**
 * A member property named message in the activity wins over this extension, so inside such an
 * activity this getter is not used.
 */
val Activity.message: TextView get() = findViewById(R.id.message)
val Activity.message_no_accept: View get() = findViewById(R.id.message_no_accept)
val Activity.report: View get() = findViewById(R.id.report)
val Activity.rl_darao: View get() = findViewById(R.id.rl_darao)
val Activity.rl_group_desc: View get() = findViewById(R.id.rl_group_desc)
val Activity.rl_group_name: View get() = findViewById(R.id.rl_group_name)
val Activity.rl_group_qr_code: View get() = findViewById(R.id.rl_group_qr_code)
val Activity.rl_veri: View get() = findViewById(R.id.rl_veri)
val Activity.rl_zhiding: View get() = findViewById(R.id.rl_zhiding)
val Activity.rlv_group_members: RecyclerView get() = findViewById(R.id.rlv_group_members)
val Activity.sb_groups_header: View get() = findViewById(R.id.sb_groups_header)
val Activity.sb_groups_type: SuperTextView get() = findViewById(R.id.sb_groups_type)
val Activity.txt_all_member: View get() = findViewById(R.id.txt_all_member)
