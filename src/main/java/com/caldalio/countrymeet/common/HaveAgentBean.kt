/*
 * Holds one integer isHave value, compared by value as a data class.
 */
package com.caldalio.countrymeet.common

data class HaveAgentBean(
    val isHave: Int
)
