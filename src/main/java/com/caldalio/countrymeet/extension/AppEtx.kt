/*
 * Shows a toast (short by default) from any Context, or starts an activity by class from an
 * Activity.
 */
package com.caldalio.countrymeet.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

fun Context.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) = Toast.makeText(this, msg, duration).show()

fun Activity.openActivity(cls: Class<*>) {
    this.startActivity(Intent(this, cls))
}
