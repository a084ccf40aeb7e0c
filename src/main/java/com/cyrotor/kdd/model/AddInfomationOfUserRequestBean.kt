/*
 * Carries a request to add information for a user: title, tag id, two region-level strings and a
 * list of child content entries.
 */
package com.cyrotor.kdd.model

data class AddInfomationOfUserRequestBean(
        val content: List<AddInfomationOfUserChildBean>,
        val countyLevel: String,
        val informationTagId: Int,
        val prefectureLevel: String,
        val title: String
) {
        override fun toString(): String {
                // Quotes only the String fields; content is printed through its list's own
                // toString.
                return "AddInfomationOfUserRequestBean(content=$content, countyLevel='$countyLevel', informationTagId=$informationTagId, prefectureLevel='$prefectureLevel', title='$title')"
        }
}
