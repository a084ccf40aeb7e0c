/*
 * A class with no fields, so its instances carry no data; only the type matters.
 */
package com.caldalio.countrymeet.common

class CircleStatusChangeEvent(){
}
