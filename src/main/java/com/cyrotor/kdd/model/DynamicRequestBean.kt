package com.cyrotor.kdd.model

import com.cyrotor.kdd.utils.Utils

data class DynamicRequestBean(
    val countyLevel: String,//区县
    val coverUrl: String,//封面
    val musicUrl: String,//音乐地址
    val prefectureLevel: String,//市
    val title: String,//标题
    val type: Int,//0视频,1美图
    val url: String,//图片或視頻的文件路徑
    val displayAddressFlag: Int,//是否公开所在地 0是不公开 1是公开
) {
    /**
     * Computed once at construction from the two region names, so it stays the same even if the
     * region selection changes later; a copy() made with new region names recomputes it.
     */
    val administrativeRegionId: String = Utils.getSelectRegionId(prefectureLevel, countyLevel)
}
