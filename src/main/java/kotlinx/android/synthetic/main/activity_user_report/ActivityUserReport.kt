/*
 * Reaches back_icon, iv_other and the six _select views of activity_user_report by id, anew on
 * each read; all are typed View, so any view class fits and only an absent id makes a read throw.
 */
package kotlinx.android.synthetic.main.activity_user_report

import android.app.Activity
import android.view.View
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_user_report used by the code, as the synthetic plugin made them.
 */
val Activity.ad_select: View get() = findViewById(R.id.ad_select)
val Activity.back_icon: View get() = findViewById(R.id.back_icon)
val Activity.iv_other: View get() = findViewById(R.id.iv_other)
val Activity.qizha_select: View get() = findViewById(R.id.qizha_select)
val Activity.rule_select: View get() = findViewById(R.id.rule_select)
val Activity.rules_select: View get() = findViewById(R.id.rules_select)
val Activity.ruma_select: View get() = findViewById(R.id.ruma_select)
val Activity.sex_select: View get() = findViewById(R.id.sex_select)
