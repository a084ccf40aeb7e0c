/*
 * Lets a caller ask a publish form about back navigation and trigger its submission.
 */
package com.caldalio.countrymeet.ui.samecity.publish

interface IPublishFragment {

    fun checkoutBack(): Boolean

    fun publishSamecity()
}
