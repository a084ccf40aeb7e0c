/*
 * Wraps one advertising record in Data alongside a response code and message, with equality and
 * copying generated by the data classes.
 */
package com.cyrotor.kdd.model

data class AdversingInfoBean(
    val data: Data,
    val code: Int,
    val message: String
) {
    /**
     * Start and end dates are kept as Strings while createAt and updateAt are Long values; status,
     * type, space and fromType are plain Ints with no checks on their range.
     */
    data class Data(
        val administrativeRegionId: Int,
        val advertisingId: Int,
        val agentUserId: Int,
        val content: String,
        val contentUrl: String,
        val coverUrl: String,
        val createAt: Long,
        val createBy: String,
        val endDate: String,
        val fromType: Int,
        val price: Int,
        val regionName: String,
        val space: Int,
        val spaceName: String,
        val startDate: String,
        val status: Int,
        val title: String,
        val type: Int,
        val updateAt: Long,
        val updateBy: String
    )
}
