/*
 * Holds a music list response with a status code, a message and entries, each entry carrying a
 * mutable playing flag.
 */
package com.cyrotor.kdd.model

data class MusicListBean(
    var data: List<Data>,
    var code: Int,
    var message: String
) {
    override fun toString(): String {
        return "MusicListBean(data=$data, code=$code, message='$message')"
    }

    /**
     * Only isPlaying has a default (false), so it may be left out when building an entry.
     */
    data class Data(
        var createAt: Long,
        var musicUrl: String,
        var title: String,
        var url: String,
        var collctionFlag: Int,
        var sameCityAdvertisingId: Int,
        var isPlaying: Boolean = false
    ) {
        /**
         * Prints four fields only; the flags and advertising id are left out, though equality
         * still compares them.
         */
        override fun toString(): String {
            return "Data(createAt='$createAt', musicUrl='$musicUrl', title='$title', url='$url')"
        }
    }
}
