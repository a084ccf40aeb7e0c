package com.caldalio.countrymeet.common

/**
 * 修改备注名
 */
class RemarkNameChangeEvent
