package com.caldalio.countrymeet.common

/**
 * 动态 模块 保存选择的 模块id
 */
object StaticFun{
    @JvmStatic
    var mModuleIds= mutableListOf(1,2,3,4,12)
}
