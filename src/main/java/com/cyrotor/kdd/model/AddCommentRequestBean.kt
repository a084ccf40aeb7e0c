/*
 * Bundles comment text, target id and type; all three are required.
 */
package com.cyrotor.kdd.model

data class AddCommentRequestBean(
    var content: String,
    var targetId: Int,
    var type: Int
)
