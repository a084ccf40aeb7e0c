/*
 * A mutable record of one download that the install code fills in as it runs. Only downloadUrl is
 * set at construction; every other field starts at 0 or null.
 */
package com.dralenix.township.install

/**
 * One download: the address, where it is kept, its size and how far it got. downloadStatus is
 * 1 while running, 2 when done and 3 when it failed (set by DownloadObserver).
 */
class DownloadInfo(var downloadUrl: String?) {
    var total: Long = 0
    var progress: Long = 0
    var fileName: String? = null
    var cacheUrl: String? = null
    var downloadStatus: Int = 0

    /**
     * For example, progress 512 of a total of 2048 prints as progress=512/2048.
     */
    override fun toString(): String =
        "DownloadInfo(downloadUrl=$downloadUrl, fileName=$fileName, progress=$progress/$total, status=$downloadStatus)"
}
