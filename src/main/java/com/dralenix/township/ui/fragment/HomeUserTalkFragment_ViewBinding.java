/*
 * Binds the user talk fragment's list view and its surrounding layout from an inflated view, and
 * clears them again through ButterKnife's Unbinder contract. The constructor looks up both views
 * as required views and assigns them to the target, and unbind nulls them.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class HomeUserTalkFragment_ViewBinding implements Unbinder {
    private HomeUserTalkFragment target;

    public HomeUserTalkFragment_ViewBinding(HomeUserTalkFragment target, View source) {
        this.target = target;

        target.mCircleRecylerView = Utils.findRequiredViewAsType(source, R.id.circle_recyler_view, "field 'mCircleRecylerView'", RecyclerView.class);
        target.mCircleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_swipe_refresh_layout, "field 'mCircleSwipeRefreshLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeUserTalkFragment target = this.target;
        // A second unbind fails here instead of passing quietly, because the first call already
        // nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircleRecylerView = null;
        target.mCircleSwipeRefreshLayout = null;
    }
}
