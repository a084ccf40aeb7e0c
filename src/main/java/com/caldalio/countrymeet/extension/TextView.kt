/*
 * Underlines and recolors the characters from start to end of the view's current text, using a
 * color resource. It does nothing when the text is empty or shorter than end.
 */
package com.caldalio.countrymeet.extension

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 设置字体下划线及颜色
 */
fun TextView.setUnderLineAndColor(start: Int, end: Int, textColor:Int) {
    if (TextUtils.isEmpty(text) || text.length < end) return
    val textSpan = SpannableString(text)
    textSpan.setSpan(UnderlineSpan(), start, end, 0)
    textSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,textColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = textSpan
}
