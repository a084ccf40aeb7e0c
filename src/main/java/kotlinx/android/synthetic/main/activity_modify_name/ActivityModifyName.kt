/*
 * Reaches btn_sure, the edit_name field and toolbar_left_tv by id on every read; reading edit_name
 * throws when the view under that id is not an EditText.
 */
package kotlinx.android.synthetic.main.activity_modify_name

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_modify_name used by the code, as the synthetic plugin made them.
 */
val Activity.btn_sure: View get() = findViewById(R.id.btn_sure)
val Activity.edit_name: EditText get() = findViewById(R.id.edit_name)
val Activity.toolbar_left_tv: View get() = findViewById(R.id.toolbar_left_tv)
