/*
 * Looks up the item's views within the receiving View; content here is a TextView on View, unlike
 * the EditText content getters declared on Activity.
 */
package kotlinx.android.synthetic.main.item_message_manager.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of item_message_manager used by the code, as the synthetic plugin made them.
 */
val View.content: TextView get() = findViewById(R.id.content)
val View.friend_icon: ImageView get() = findViewById(R.id.friend_icon)
val View.friend_name: TextView get() = findViewById(R.id.friend_name)
