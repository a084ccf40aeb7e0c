/*
 * Event object carrying a single success flag that can be reassigned.
 */
package com.caldalio.countrymeet.common

class ReleaseMomentEvent (var success:Boolean)
