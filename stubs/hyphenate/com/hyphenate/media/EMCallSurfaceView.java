// Stand-in for Hyphenate IM SDK: the view a video call shows one side in
package com.hyphenate.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Adds nothing to SurfaceView in this stub, while the SDK's view renders a call's video.
 */
public class EMCallSurfaceView extends SurfaceView {

    public EMCallSurfaceView(Context context) {
        super(context);
    }

    public EMCallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
