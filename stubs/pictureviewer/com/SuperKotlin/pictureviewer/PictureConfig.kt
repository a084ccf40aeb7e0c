// Stand-in for PictureViewer: what the image pager shows and whether a long press saves the picture
package com.SuperKotlin.pictureviewer

class PictureConfig private constructor(builder: Builder) {
    val list: ArrayList<String> = ArrayList(builder.list)
    val position: Int = builder.position
    val downloadPath: String = builder.downloadPath
    val isShowNumber: Boolean = builder.isShowNumber
    val needDownload: Boolean = builder.needDownload
    val placeHolder: Int = builder.placeHolder

    class Builder {
        internal var list: List<String> = emptyList()
        internal var position = 0
        internal var downloadPath = "pictureviewer"
        internal var isShowNumber = false
        internal var needDownload = false
        internal var placeHolder = 0

        fun setListData(list: List<String>) = apply { this.list = list }
        fun setPosition(position: Int) = apply { this.position = position }
        fun setDownloadPath(downloadPath: String) = apply { this.downloadPath = downloadPath }
        fun setIsShowNumber(isShowNumber: Boolean) = apply { this.isShowNumber = isShowNumber }
        fun needDownload(needDownload: Boolean) = apply { this.needDownload = needDownload }
        fun setPlacrHolder(placeHolder: Int) = apply { this.placeHolder = placeHolder }
        fun build() = PictureConfig(this)
    }

    companion object {
        /** Path of the picture the pager saved last. */
        @JvmField
        var path: String = ""
    }
}
