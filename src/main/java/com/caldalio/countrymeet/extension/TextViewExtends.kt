/*
 * Color and compound-drawable helpers for TextView. The four side helpers pass a code to
 * setTextViewDrawable, which loads the drawable, sizes it to its minimum dimensions and puts it on
 * one side, clearing the other three.
 */
package com.caldalio.countrymeet.extension

import android.widget.TextView
import androidx.core.content.ContextCompat

// 设置文字颜色
fun TextView.setColor(resId: Int) {
    setTextColor(ContextCompat.getColor(this.context, resId))
}

// 给控件左边设置drawable
fun TextView.setDrawableLeft(resId: Int) {
    setTextViewDrawable(resId, this, 0)
}

// 给控件右边设置drawable
fun TextView.setDrawableRight(resId: Int) = setTextViewDrawable(resId, this, 1)

// 给控件上边设置drawable
fun TextView.setDrawableTop(resId: Int) = setTextViewDrawable(resId, this, 2)

// 给控件下边设置drawable
fun TextView.setDrawableBottom(resId: Int) = setTextViewDrawable(resId, this, 3)

fun setTextViewDrawable(resId: Int, textView: TextView, type: Int) {
    ContextCompat.getDrawable(textView.context, resId)?.apply {
        // setCompoundDrawables needs bounds set beforehand. A null drawable skips this whole
        // block.
        setBounds(0, 0, minimumWidth, minimumHeight)
        // Codes outside 0 to 3 leave the view unchanged.
        when (type) {
            0 -> textView.setCompoundDrawables(this, null, null, null)
            1 -> textView.setCompoundDrawables(null, null, this, null)
            2 -> textView.setCompoundDrawables(null, this, null, null)
            3 -> textView.setCompoundDrawables(null, null, null, this)
        }
    }
}
