/*
 * Models a response envelope of advertising entries with a status code and message. Each entry can
 * also hold native express ads, and its item type tells a multi-type list adapter which layout to
 * use.
 */
package com.cyrotor.kdd.model

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity

data class AdversitingBySpaceBean(
    val data: List<Data>,
    val code: Int,
    val message: String
) {
    data class Data(
        val administrativeRegionId: Int = 0,
        val advertisingId: Int = 0,
        val agentUserId: Int = 0,
        val content: String = "",
        val contentUrl: String = "",
        val coverUrl: String = "",
        val createAt: Long = 0,
        val createBy: String = "",
        val endDate: String = "",
        val fromType: Int = 0,
        val price: Int = 0,
        val regionName: String = "",
        val space: Int = 0,
        val spaceName: String = "",
        val startDate: String = "",
        val status: Int = 0,
        val title: String = "",
        val type: Int = 0,
        val updateAt: Long = 0,
        val updateBy: String = "",
        val defaultFlag: Int = 0,
        val adList: ArrayList<TTNativeExpressAd> = arrayListOf()
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            // Gives type 0 when adList is empty and 1 once it holds any ad. A default-built entry,
            // whose adList starts as a new empty list, reports 0.
            return if (adList.size == 0) 0 else 1
        }
    }
}
