/*
 * Binds LaunchActivity's view fields for ButterKnife. The constructor looks up each id in the
 * source view and assigns the result to the matching field, and unbind sets those fields back to
 * null.
 */
package com.caldalio.countrymeet.ui.start;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    /**
     * Uses the window's decor view as the source, so the activity's content view must already be
     * set.
     */
    public LaunchActivity_ViewBinding(LaunchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // missing or the view has a different type.
        target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.ijk_video, "field 'mIjkVideoView'", SurfaceView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'relativeLayout'", RelativeLayout.class);
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", RelativeLayout.class);
        target.overView = Utils.findRequiredViewAsType(source, R.id.over_view, "field 'overView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        // unbind can run only once: target is cleared before the fields, so a second call finds it
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIjkVideoView = null;
        target.tvTime = null;
        target.relativeLayout = null;
        target.videoContainer = null;
        target.overView = null;
        target.progressBar = null;
        target.re_layout = null;
    }
}
