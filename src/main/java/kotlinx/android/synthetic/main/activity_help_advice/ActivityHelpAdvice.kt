package kotlinx.android.synthetic.main.activity_help_advice

import android.app.Activity
import android.widget.EditText
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_help_advice used by the code, as the synthetic plugin made them.
 */
val Activity.content: EditText get() = findViewById(R.id.content)
