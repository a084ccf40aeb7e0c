/*
 * Supplies a load-more footer that takes up no room: createView hands back a bare view as wide as
 * its parent and zero pixels tall, and every layout and state id it reports is 0, so no layout
 * resource is named.
 */
package com.caldalio.countrymeet.widget;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 说明：不显示任何内容的加载更多视图
 */
public class NoLoadViewBaseQuickAdapter extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return 0;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
