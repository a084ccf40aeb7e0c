/*
 * Looks up acreate_at, afriend_icon and afriend_name within the receiving View's subtree each time
 * they are read; a missing id throws rather than giving null.
 */
package kotlinx.android.synthetic.main.item_message_attention.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of item_message_attention used by the code, as the synthetic plugin made them.
 */
val View.acreate_at: TextView get() = findViewById(R.id.acreate_at)
val View.afriend_icon: ImageView get() = findViewById(R.id.afriend_icon)
val View.afriend_name: TextView get() = findViewById(R.id.afriend_name)
