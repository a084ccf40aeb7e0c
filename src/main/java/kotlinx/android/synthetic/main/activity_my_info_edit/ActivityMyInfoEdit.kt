/*
 * Gives an Activity getters for the views of activity_my_info_edit that callers use, looked up
 * again on each read. TextView and ImageView entries are cast where they are read, so a layout
 * change that alters a view's class shows up as a ClassCastException then; the rest are plain View
 * and accept any class. A read before setContentView, or on another screen, throws because the
 * lookup gives null.
 */
package kotlinx.android.synthetic.main.activity_my_info_edit

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_my_info_edit used by the code, as the synthetic plugin made them.
 */
val Activity.back: View get() = findViewById(R.id.back)
val Activity.background: ImageView get() = findViewById(R.id.background)
val Activity.channel: TextView get() = findViewById(R.id.channel)
val Activity.complete_save: View get() = findViewById(R.id.complete_save)
val Activity.job: TextView get() = findViewById(R.id.job)
/**
 * The ll_ entries are typed View only, so LinearLayout methods on them need an explicit cast.
 */
val Activity.ll_birth: View get() = findViewById(R.id.ll_birth)
val Activity.ll_channel: View get() = findViewById(R.id.ll_channel)
val Activity.ll_hometown: View get() = findViewById(R.id.ll_hometown)
val Activity.ll_job: View get() = findViewById(R.id.ll_job)
val Activity.ll_name: View get() = findViewById(R.id.ll_name)
val Activity.ll_phone: View get() = findViewById(R.id.ll_phone)
val Activity.ll_sex: View get() = findViewById(R.id.ll_sex)
val Activity.ll_sign: View get() = findViewById(R.id.ll_sign)
val Activity.personal_sign: TextView get() = findViewById(R.id.personal_sign)
val Activity.phone: TextView get() = findViewById(R.id.phone)
val Activity.user_birthday: TextView get() = findViewById(R.id.user_birthday)
val Activity.user_edit_icon: ImageView get() = findViewById(R.id.user_edit_icon)
val Activity.user_edit_icon_fl: View get() = findViewById(R.id.user_edit_icon_fl)
val Activity.user_home: TextView get() = findViewById(R.id.user_home)
val Activity.user_name: TextView get() = findViewById(R.id.user_name)
val Activity.user_sex: TextView get() = findViewById(R.id.user_sex)
