/*
 * Holds a response with a status code, a message and a list of label entries.
 */
package com.cyrotor.kdd.model

/**
 * 标签实体
 * */
data class SameCityLabelBean(val code: Int, val data: List<DataBean>, val message: String) {
    data class DataBean(
            val sameCityModuleId: String,
            val name: String,
            val icon: String,
            val public: String
    )
}
