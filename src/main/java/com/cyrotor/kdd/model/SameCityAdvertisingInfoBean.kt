/*
 * Wraps a RecommendVideoBean.Data payload with a numeric code and a message, all reassignable.
 */
package com.cyrotor.kdd.model

data class SameCityAdvertisingInfoBean(
    var data: RecommendVideoBean.Data,
    var code: Int,
    var message: String
)
