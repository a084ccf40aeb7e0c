/*
 * Abstract base for controller overlays: a subclass supplies a layout id, which is inflated into
 * this frame during construction. The hosting video view pushes each play state through
 * setPlayState, which only records it here.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layer a video view shows over its picture: inflates getLayoutId() and is told every change
 * of the play state (IjkVideoView2.STATE_*).
 */
public abstract class BaseVideoController extends FrameLayout {
    protected View mControllerView;
    protected int mCurrentPlayState;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the base constructor, so a subclass's getLayoutId and initView
        // overrides execute before the subclass's own fields are initialised and must not depend
        // on them.
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        // Inflating with this as the root attaches the layout, so mControllerView is this frame
        // itself rather than the inflated child.
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }
}
