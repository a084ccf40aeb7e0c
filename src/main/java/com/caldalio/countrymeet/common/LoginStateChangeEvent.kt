/*
 * Event holding a single mutable isLogin flag that describes the login state.
 */
package com.caldalio.countrymeet.common

class LoginStateChangeEvent(var isLogin: Boolean)
