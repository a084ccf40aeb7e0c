/*
 * Sets non-empty text with the cursor placed at its end, or caps the input length by replacing all
 * existing input filters.
 */
package com.caldalio.countrymeet.extension

import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText

fun EditText.setTextString(content: String) {

    if (TextUtils.isEmpty(content)) {
        return
    }
    setText(content)
    setSelection(text.length)
}

/**
 * 最多输入长度
 */
fun EditText.setMaxInputNum(count: Int) {
    filters = arrayOf(InputFilter.LengthFilter(count))
}
