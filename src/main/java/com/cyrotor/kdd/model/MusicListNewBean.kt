/*
 * Holds a music list response like the older list type, but its entries carry a dynamic id and no
 * playing flag.
 */
package com.cyrotor.kdd.model

data class MusicListNewBean(
    var data: List<Data>,
    var code: Int,
    var message: String
) {
    override fun toString(): String {
        // The printed label reads MusicListBean, so log output does not tell the two list types
        // apart.
        return "MusicListBean(data=$data, code=$code, message='$message')"
    }

    data class Data(
        var createAt: Long,
        var musicUrl: String,
        var title: String,
        var url: String,
        var dynamicId: Int,
        var collctionFlag: Int
    ) {
        /**
         * dynamicId and collctionFlag are left out of the printed text but still count in
         * equality.
         */
        override fun toString(): String {
            return "Data(createAt='$createAt', musicUrl='$musicUrl', title='$title', url='$url')"
        }
    }
}
