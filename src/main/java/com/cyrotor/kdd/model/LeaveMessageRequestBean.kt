package com.cyrotor.kdd.model

/**
 * name: 姓名
 * phoneNo: 手机号
 * prefectureLevel：地级市
 * county_level：县级
 */
data class LeaveMessageRequestBean(
    val content: String,
    val county_level: String,
    val name: String,
    val phoneNo: String,
    val prefectureLevel: String
)
