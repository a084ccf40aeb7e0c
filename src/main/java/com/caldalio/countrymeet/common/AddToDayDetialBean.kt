package com.caldalio.countrymeet.common

//数据类
data class AddToDayDetialBean(var address:String="",
                              var describe:String="",
                              var endDate:Long=0,
                              var name:String="",
                              var phone:String="",
                              var price:String="",
                              var regionId:Int=0,
                              var url:String="")
