/*
 * Looks up agree and the g-prefixed views within the receiving View's subtree on every read,
 * casting where read, so a missing id or a view of another class makes the read throw.
 */
package kotlinx.android.synthetic.main.item_message_group.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of item_message_group used by the code, as the synthetic plugin made them.
 */
val View.agree: View get() = findViewById(R.id.agree)
val View.gcomment_content: TextView get() = findViewById(R.id.gcomment_content)
val View.gcreate_at: TextView get() = findViewById(R.id.gcreate_at)
val View.gfriend_icon: ImageView get() = findViewById(R.id.gfriend_icon)
val View.gfriend_name: TextView get() = findViewById(R.id.gfriend_name)
