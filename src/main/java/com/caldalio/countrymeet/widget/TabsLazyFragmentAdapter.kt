/*
 * Serves fragments and titles by position and passes the caller's behavior flag to
 * FragmentPagerAdapter, which uses it to set how far off-screen fragments' lifecycles advance.
 */
package com.caldalio.countrymeet.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsLazyFragmentAdapter(
        fm: FragmentManager,
        behavior:Int,
        var fragments: List<Fragment>,
        var tabs: Array<String>) : FragmentPagerAdapter(fm,behavior) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = tabs[position]
}
