/*
 * Event class with no fields or members, so only its type carries meaning.
 */
package com.caldalio.countrymeet.common

class ModuleFollowChangeEvent
