package com.caldalio.countrymeet.common

/**
 * 发布服务入参bean
 */
data class PublishLifeServiceBean(
    var costDesc: String = "",
    var detailedAddress: String = "",
    var lifeModuleId: Int = 0,
    var phone: String = "",
    var picture: String = "",
    var serviceDesc: String = "",
    var serviceRegion: String = "",
    var serviceRegionIds: String = "",
    var title: String = ""
)
