package kotlinx.android.synthetic.main.activity_mail_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_mail_list used by the code, as the synthetic plugin made them.
 */
val Activity.rlv_maillist: RecyclerView get() = findViewById(R.id.rlv_maillist)
