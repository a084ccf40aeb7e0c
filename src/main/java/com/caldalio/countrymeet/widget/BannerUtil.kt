/*
 * Restyles a Banner as a gallery. It narrows and centres the inner pager, gives it a negative page
 * margin so neighbouring pages show at both sides, and applies ScaleInOutTransformer to the pages.
 */
package com.caldalio.countrymeet.widget

import android.widget.RelativeLayout
import com.caldalio.countrymeet.R
import com.youth.banner.Banner
import com.youth.banner.view.BannerViewPager

object BannerUtil {

    /**
     * 重置Banner样式，画廊样式
     */
    fun galleryStyle(
        banner: Banner,
        bannerWidthScale: Float = 0.7.toFloat(),
        bannerItemScale: Float = .8f,
        bannerItemSpaceScale: Float = .1f
    ) {
        val viewPager: BannerViewPager = banner.findViewById(R.id.bannerViewPager)
        viewPager.setPageTransformer(
            false,
            ScaleInOutTransformer(
                bannerItemScale,
                bannerItemSpaceScale
            )
        )
        // Five pages are kept off screen so the neighbouring pages are already built when they
        // peek in.
        banner.setOffscreenPageLimit(5)
        val layoutParams = viewPager.layoutParams
        val bannerWidth = if (layoutParams.width > 0) {
            layoutParams.width
        } else {
            banner.context.resources.displayMetrics.widthPixels
        }
        // A 1080 px wide pager with the default 0.7 scale becomes 756 px, and the margin becomes
        // -(756 × 0.1) = -75 px.
        layoutParams.width = (bannerWidth * bannerWidthScale).toInt()
        (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
        viewPager.pageMargin = -(layoutParams.width * bannerItemSpaceScale).toInt()
        // Touches anywhere on the banner go to the narrower pager, so swipes on the visible side
        // pages still scroll it.
        banner.setOnTouchListener { _, event -> viewPager.dispatchTouchEvent(event) }
    }

}
