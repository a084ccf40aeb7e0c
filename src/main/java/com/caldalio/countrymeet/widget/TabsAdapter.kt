/*
 * Hands a pager its fixed fragments and tab titles by page position, so tabs needs at least as
 * many entries as fragments.
 */
package com.caldalio.countrymeet.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsAdapter(
        fm: FragmentManager?,
        var fragments: List<Fragment>,
        var tabs: Array<String>) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = tabs[position]

    companion object {
        private val TAG = TabsAdapter::class.java.simpleName
    }
}
