/*
 * Models a response listing a user's groups with a code and message; the outer bean and its group
 * records both implement Serializable, and all fields are mutable vars.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

data class GroupsOfUserBean(
    var data: List<Data>,
    var code: Int,
    var message: String
) : Serializable
{
    // Same layout as the generated toString, except string fields appear in single quotes.
    override fun toString(): String {
        return "GroupsOfUserBean(data=$data, code=$code, message='$message')"
    }

    data class Data(
        var remark: String,
        var groupId: String,
        var groupTagNames: String,
        var name: String,
        var header: String,
        var hometown: String,
        var total: String,
        var joinFlag: Int
    ) : Serializable {
        override fun toString(): String {
            return "Data(remark='$remark', groupId='$groupId', groupTagNames='$groupTagNames', name='$name', header='$header', hometown='$hometown', total='$total', joinFlag=$joinFlag)"
        }
    }
}
