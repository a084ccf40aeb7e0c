/*
 * A class with no fields; an instance tells nothing beyond its type.
 */
package com.caldalio.countrymeet.common

class LifeServiceChangeEvent() {
}
