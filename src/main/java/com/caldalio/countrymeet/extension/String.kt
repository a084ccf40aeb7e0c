/*
 * String helpers for display and checking: count formatting, non-empty, URL, JSON, phone-number
 * and integer checks, and truncation with an ellipsis.
 */
package com.caldalio.countrymeet.extension

import android.text.TextUtils
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.util.regex.Pattern

//点赞阅读
fun String.getLickAndTalk(num: Int): String = if (num > 10000) "1w+" else num.toString()

/**
 * 字符串非空
 */
fun String.notEmpty(): Boolean {
    return !TextUtils.isEmpty(this)
}

/**
 * 是否是网址
 */
fun String.isHttpUrl(): Boolean {
    val regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)" //设置正则表达式
    return Pattern.compile(regex.trim()).matcher(trim()).matches()
}

//截取字符
fun String.subString(endIndex: Int): String {
    if (this.length > endIndex) {
        // Keeps endIndex - 1 characters and adds "...". For example, "abcdefg" with 5 gives
        // "abcd...", while strings no longer than endIndex come back unchanged.
        return this.substring(0, endIndex - 1) + "..."
    }
    return this
}

/**
 * 判断一个字符串是否是json
 */
fun String.isJson(): Boolean {
    if (this.isEmpty()) return false
    return try {
        val element = JsonParser().parse(this)
        // Only objects and arrays count, so text that parses as a bare number or string returns
        // false.
        element.isJsonObject || element.isJsonArray
    } catch (e: JsonParseException) {
        false
    }
}

/**判断手机号码*/
fun String.isPhoneNum(): Boolean {
    if (this.isEmpty()) return false
    // Matches 11 digits: one of the listed three-digit prefixes followed by exactly eight more
    // digits.
    val regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$"
    return Pattern.compile(regex).matcher(this).matches()
}

/**是否为整数*/
fun String.isInt(): Boolean {
    if (this.isEmpty()) return false
    return try {
        // Values outside the Int range, such as "3000000000", also throw here and return false.
        Integer.parseInt(this)
        true
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        false
    }
}
