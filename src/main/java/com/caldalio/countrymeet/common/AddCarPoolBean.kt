/*
 * Holds a carpool entry being added: departure and destination ids, names, provinces and
 * addresses, plus phone, person count and type.
 */
package com.caldalio.countrymeet.common

/**
 * Every field has a default, so a blank instance can be built and filled in later; departure time
 * is kept both as a Long and as split strings.
 */
data class AddCarPoolBean (
        var departId:Int=0,
        var departName:String="",
        var departTime:Long=0L,
        var destinationId:Int=0,
        var destinationName:String="",
        var personNum:String="",
        var phone:String="",
        var regionId:Int=0,
        var type:String="",
        var fromProvince:String="",
        var toProvince:String="",
        var fromAddress:String="",
        var toAddress:String="",
        //出发时间年
        var startYear:String="",
        //出发时间月
        var startMonth:String="",
        //出发时间天
        var startDay:String="",
        //出发时间小时
        var startHour:String="",
        //出发时间分钟
        var startMin:String=""
    ){

    }
