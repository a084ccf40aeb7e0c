/*
 * Holds the data for one danmu item: text, time, avatar, sex code and user name.
 */
package com.caldalio.countrymeet.widget.danmu

import com.orzangleli.xdanmuku.Model

class DanmuEntity : Model() {
    var textColor: Int = 0
    var content: String = ""
    var time: String = ""
    var headImage:String=""
    var sex: Int = 0
    var userName =""
}
