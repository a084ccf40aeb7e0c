/*
 * A class with no fields, so its instances carry no data beyond the type.
 */
package com.caldalio.countrymeet.common

class HomeTownChangeEvent(){
}
