/*
 * Page transformer for a ViewPager that cancels each page's horizontal movement and fades it by
 * its distance from the centre, so pages cross-fade instead of sliding. setCurrentItem records an
 * index and an optional Context.
 */
package com.caldalio.countrymeet.common;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.0f;//默认透明0.0f
    Context context;
    int nowPostion = 0;

    public void transformPage(View viewParent, float position) {
        int pageWidth = viewParent.getWidth();

        // position is the page's offset in page widths: 0 is centred and ±1 is fully off to one
        // side; pages beyond that are hidden.
        if (position < -1) {
            viewParent.setAlpha(0);
        } else if (position <= 1) {
            float alpha;
            if (position < 0) {
                alpha = 1;
                // Translating by -pageWidth*position cancels the scroll. For example, position
                // 0.25 on a 400 px page gives translationX -100.
                viewParent.setTranslationX(-pageWidth * position);
            } else {
                alpha = 1;
                viewParent.setTranslationX(pageWidth);
                viewParent.setTranslationX(-pageWidth * position);
            }
            // Alpha falls linearly to 0 at |position| 1; position -0.25 gives alpha 0.75.
            viewParent.setAlpha(Math.max(alpha - Math.abs(position), MIN_ALPHA));
        } else {
            viewParent.setAlpha(0);
        }

    }

    public void setCurrentItem(Context context, int index) {
        this.nowPostion = index;
        this.context = context;
    }

    public void setCurrentItem(int index) {
        this.nowPostion = index;
    }
}
