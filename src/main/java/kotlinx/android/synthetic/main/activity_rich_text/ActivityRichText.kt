/*
 * Reaches the rich-text layout's views by id each time they are read, throwing when an id is
 * absent or bound to a different class.
 */
package kotlinx.android.synthetic.main.activity_rich_text

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_rich_text used by the code, as the synthetic plugin made them.
 */
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.rich_text_iv_back: ImageView get() = findViewById(R.id.rich_text_iv_back)
val Activity.rich_text_title: TextView get() = findViewById(R.id.rich_text_title)
val Activity.view_more: View get() = findViewById(R.id.view_more)
/**
 * Names as broad as view and textView are hidden by any local or member of the same name in the
 * calling scope.
 */
val Activity.textView: TextView get() = findViewById(R.id.textView)
val Activity.view: View get() = findViewById(R.id.view)
