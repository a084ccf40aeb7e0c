/*
 * Marker event with no data; its type alone is the signal.
 */
package com.caldalio.countrymeet.common

class SameCityServiceChangeEvent
