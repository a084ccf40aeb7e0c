/*
 * Gives an Activity typed getters for the create-info layout's views; each read repeats
 * findViewById, and a missing id or a view of another class makes the read throw.
 */
package kotlinx.android.synthetic.main.activity_input_create_info

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_input_create_info used by the code, as the synthetic plugin made them.
 */
val Activity.back_icon: View get() = findViewById(R.id.back_icon)
/**
 * Same name and type as the content getter for activity_help_advice; which one applies depends on
 * the package the caller imports.
 */
val Activity.content: EditText get() = findViewById(R.id.content)
val Activity.create_group: View get() = findViewById(R.id.create_group)
val Activity.et_name: EditText get() = findViewById(R.id.et_name)
val Activity.group_head_icon: ImageView get() = findViewById(R.id.group_head_icon)
val Activity.home_select_tv: TextView get() = findViewById(R.id.home_select_tv)
val Activity.loc_tv: TextView get() = findViewById(R.id.loc_tv)
val Activity.txt_num: TextView get() = findViewById(R.id.txt_num)
val Activity.txt_title: TextView get() = findViewById(R.id.txt_title)
