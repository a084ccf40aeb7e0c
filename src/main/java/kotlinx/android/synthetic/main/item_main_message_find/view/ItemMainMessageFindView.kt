/*
 * Finds add and the friend_ views inside the given View's subtree on each read, so holding the row
 * view is enough to reach them; an absent id throws.
 */
package kotlinx.android.synthetic.main.item_main_message_find.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of item_main_message_find used by the code, as the synthetic plugin made them.
 */
val View.add: View get() = findViewById(R.id.add)
val View.friend_common_num: TextView get() = findViewById(R.id.friend_common_num)
val View.friend_icon: ImageView get() = findViewById(R.id.friend_icon)
val View.friend_name: TextView get() = findViewById(R.id.friend_name)
