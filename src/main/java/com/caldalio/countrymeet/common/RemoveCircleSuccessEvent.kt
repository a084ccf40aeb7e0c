package com.caldalio.countrymeet.common

/**
 * 移除圈子
 */
class RemoveCircleSuccessEvent
