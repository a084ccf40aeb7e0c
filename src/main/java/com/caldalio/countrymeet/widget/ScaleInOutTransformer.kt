/*
 * Scales and shifts banner pages by their offset from the centre, so the centred page stays full
 * size while its neighbours shrink and slide.
 */
package com.caldalio.countrymeet.widget

import android.view.View

import com.youth.banner.transformer.ABaseTransformer

class ScaleInOutTransformer(private val viewScale: Float = 0.8f, private val marginScale: Float = 0.1f) : ABaseTransformer() {

    override fun onTransform(page: View, position: Float) {
        page.scaleX = calValScale(position)
        page.scaleY = calValScale(position)
        page.pivotY = page.height / 2.0f
        page.pivotX = page.width / 2.0f
        page.translationX = page.width * position * marginScale
    }

    //计算view应该缩放的系数
    private fun calValScale(position: Float): Float {
        // At position 0 the scale is 1; at ±1 with the default 0.8 it is 1 - 1 × 0.2 = 0.8,
        // changing linearly in between.
        return 1 - Math.abs(position) * (1 - viewScale)
    }
}
