package com.caldalio.countrymeet.common

import com.cyrotor.kdd.model.CityCountryRequestBean

/**
 * 切换地址回调
 */
class SelectAddressChangeEvent(var mselectData:CityCountryRequestBean)
