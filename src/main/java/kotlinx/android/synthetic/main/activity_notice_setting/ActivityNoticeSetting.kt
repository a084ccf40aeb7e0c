/*
 * Reaches the notice-setting layout's views by id on each read; all are plain View, so any view
 * class under these ids is accepted, but a missing id still throws on read.
 */
package kotlinx.android.synthetic.main.activity_notice_setting

import android.app.Activity
import android.view.View
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_notice_setting used by the code, as the synthetic plugin made them.
 */
val Activity.back_icon: View get() = findViewById(R.id.back_icon)
val Activity.logout: View get() = findViewById(R.id.logout)
val Activity.notice_attention: View get() = findViewById(R.id.notice_attention)
val Activity.notice_chat: View get() = findViewById(R.id.notice_chat)
val Activity.notice_comment: View get() = findViewById(R.id.notice_comment)
val Activity.notice_details: View get() = findViewById(R.id.notice_details)
val Activity.notice_like: View get() = findViewById(R.id.notice_like)
