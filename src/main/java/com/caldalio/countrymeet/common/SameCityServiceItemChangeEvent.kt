/*
 * Event object wrapping one SameCityDetialBean, which can be replaced after creation.
 */
package com.caldalio.countrymeet.common

class SameCityServiceItemChangeEvent(var itemData :SameCityDetialBean)
