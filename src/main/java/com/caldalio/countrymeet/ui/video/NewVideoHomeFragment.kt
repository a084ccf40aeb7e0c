/*
 * Declares an empty class with no members, constructor or supertype.
 */
package com.caldalio.countrymeet.ui.video

class NewVideoHomeFragment
