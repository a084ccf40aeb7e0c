// Stand-in for Banner 1.4: a page transformer whose subclasses only implement onTransform
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // Banner 1.4 first resets page alpha and translation.
        onTransform(page, position);
    }
}
