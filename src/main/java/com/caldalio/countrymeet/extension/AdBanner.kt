/*
 * Configures Banner carousels. The ad overloads take each item's coverUrl, pick a rounded or plain
 * image loader, and send a tap to a details screen or a web page depending on the item's type.
 * setBannerSetting takes a comma-separated string of URLs and opens the photo gallery when an
 * image is tapped. setRectIndicator reads Banner's private indicator fields by reflection and sets
 * the left and right margins on each indicator child.
 */
package com.caldalio.countrymeet.extension

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.caldalio.countrymeet.imageloader.BannerFilletImageLoader
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.web.WebActivity
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.youth.banner.Banner
import com.dralenix.township.utils.Constans

/**
 * 特殊banner 空间1
 */
fun Banner.setAdBannerSetting(mBannerData: MutableList<AdversitingBySpaceBean.Data>) {
    // Uses indicator gravity 7 with the default autoplay delay.
    setAdBannerSetting(mBannerData, 7, false)
}


/**
 *  banner 空间
 */
fun Banner.setAdBannerSetting(mBannerData: MutableList<AdversitingBySpaceBean.Data>, time: Int) {
    // Delegates with gravity 7 and the plain loader, passing the caller's value as the autoplay
    // delay.
    setAdBannerSetting(mBannerData, 7, false, time)
}

/**
 * 含有圆角
 */
fun Banner.setAdBannerSetting(
    mBannerData: MutableList<AdversitingBySpaceBean.Data>,
    gravity: Int,
    isfillet: Boolean = false,
    delayTime: Int = 5000
) {
    // The URL list keeps the same order as mBannerData, so the tapped position indexes the
    // matching ad item.
    val mBanners = mutableListOf<String>()
    mBanners.clear()
    mBannerData.forEach {
        mBanners.add(it.coverUrl)
    }

    // When isfillet is true the rounded-corner loader is used, otherwise the Glide loader.
    setImageLoader(if (isfillet) BannerFilletImageLoader() else GlideImageLoader())
    setDelayTime(delayTime)
    setIndicatorGravity(gravity)
    setImages(mBanners)
    // Type 0 opens InfomationDetailsActivity with the advertisingId and defaultFlag, and type 1
    // opens WebActivity with contentUrl. Any other type does nothing.
    setOnBannerListener { position ->

        if (mBannerData[position].type == 0) {//跳往文本详情
            val bundle = Bundle()
            bundle.putInt("dynamicobject", mBannerData[position].advertisingId)
            bundle.putInt("type", 6)
            bundle.putBoolean("ISCOMMENT", false)
            bundle.putInt("isdefault", mBannerData.get(position).defaultFlag)
            context?.let {
                it.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
            }
        } else if (mBannerData[position].type == 1) {//跳往WEB页
            val bundle = Bundle()
            bundle.putString(Constans.KEY_DATA, mBannerData[position].contentUrl)
            context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
        }
    }.start()
}


fun Banner.setBannerSetting(mBannerData: String) {
    // An empty string hides the banner and skips all setup.
    if (TextUtils.isEmpty(mBannerData)) {
        visibility = View.GONE
        return
    }
    // For example, "a.jpg,b.jpg" gives two images. The same list goes to the gallery, so the
    // tapped position opens that image.
    val mBanners = mBannerData.split(",")
    setImageLoader(GlideImageLoader())
    setDelayTime(5000)
    setIndicatorGravity(6)
    setImages(mBanners)
    setOnBannerListener { position ->
        context.photoGalleryLook(position, mBanners)
    }.start()
}




/**
 * 设置指示器左右间距
 */
fun Banner.setRectIndicator() {
    try {
        // The fields are looked up by name. If either is missing or can't be read, the catch block
        // below swallows the exception and nothing changes.
        val cls = this::class.java
        val indicator = cls.getDeclaredField("indicator")
        indicator.isAccessible = true
        val mIndicatorObj = indicator.get(this)
        val mIndicatorMargin = cls.getDeclaredField("mIndicatorMargin")
        mIndicatorMargin.isAccessible = true
        val indicatorMargin = mIndicatorMargin.get(this)
        if (mIndicatorObj != null && mIndicatorObj is LinearLayout && indicatorMargin is Int) {
            for (i in 0..mIndicatorObj.childCount) {
                val imgv = mIndicatorObj.getChildAt(i)
                // Each child gets new WRAP_CONTENT params, which replace its earlier size and
                // margins, with the banner's own margin on both sides.
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                lp.leftMargin = indicatorMargin
                lp.rightMargin = indicatorMargin
                imgv.layoutParams = lp
            }
        }
    } catch (e: Exception) {

    }
}
