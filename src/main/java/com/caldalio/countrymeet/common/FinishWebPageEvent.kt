/*
 * A class with no properties; its type is its only information.
 */
package com.caldalio.countrymeet.common

class FinishWebPageEvent() {
}
