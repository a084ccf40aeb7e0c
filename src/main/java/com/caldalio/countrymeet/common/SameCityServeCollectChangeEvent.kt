/*
 * Event object carrying one collect flag, which can be reassigned after construction.
 */
package com.caldalio.countrymeet.common

class SameCityServeCollectChangeEvent(var collect:Boolean)
