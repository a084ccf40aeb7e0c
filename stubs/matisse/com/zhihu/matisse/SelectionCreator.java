// Stand-in for Matisse: collects the picker options and starts the picker screen for a result
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private final ArrayList<String> mSuffixes = new ArrayList<>();
    private boolean mCountable;
    private int mMaxSelectable = 1;
    private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private float mThumbnailScale = 1f;
    private ImageEngine mEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        for (MimeType type : mimeTypes) {
            Collections.addAll(mSuffixes, type.mSuffixes);
        }
    }

    public SelectionCreator countable(boolean countable) {
        mCountable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // There is no check here, while real Matisse throws for values below 1. The picker screen
        // later raises such values to 1.
        mMaxSelectable = maxSelectable;
        return this;
    }

    /** Taking a photo needs a camera, which the stand-in picker doesn't offer. */
    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        // This is ignored, while real Matisse then lists only one media kind when the chosen types
        // are all images or all videos.
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        mThumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        if (mMatisse.mActivity == null) {
            return;
        }
        MatisseActivity.sEngine = mEngine;
        Intent intent = new Intent(mMatisse.mActivity, MatisseActivity.class)
                .putStringArrayListExtra(MatisseActivity.EXTRA_SUFFIXES, mSuffixes)
                .putExtra(MatisseActivity.EXTRA_MAX, mMaxSelectable)
                .putExtra(MatisseActivity.EXTRA_COUNTABLE, mCountable)
                .putExtra(MatisseActivity.EXTRA_ORIENTATION, mOrientation)
                .putExtra(MatisseActivity.EXTRA_SCALE, mThumbnailScale);
        if (mMatisse.mFragment != null) {
            mMatisse.mFragment.startActivityForResult(intent, requestCode);
        } else {
            mMatisse.mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
