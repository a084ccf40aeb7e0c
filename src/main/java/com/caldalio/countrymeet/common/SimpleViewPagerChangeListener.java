/*
 * A ViewPager.OnPageChangeListener with empty bodies, so a subclass overrides only the callbacks
 * it needs, such as onPageSelected.
 */
package com.caldalio.countrymeet.common;

import androidx.viewpager.widget.ViewPager;

/**
 * 说明：只需重写用到的方法的 OnPageChangeListener
 */
public class SimpleViewPagerChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
