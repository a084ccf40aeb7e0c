/*
 * Carries a circle's id, name, picture and introduction, all required strings with no defaults.
 */
package com.caldalio.countrymeet.common

data class AddCircleDataBean (var introduce: String,
                              var circleId: String,
                              var picture: String,
                              var name: String) {



}
