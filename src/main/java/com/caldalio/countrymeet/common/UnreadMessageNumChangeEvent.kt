package com.caldalio.countrymeet.common

/**
 * 未读消息数改变回掉
 */
class UnreadMessageNumChangeEvent
