/*
 * Shows the message layout from a root view that is inflated once and then reused. It stops every
 * Jzvd video player whenever the fragment is paused, hidden or marked visible to the user.
 */
package com.dralenix.township.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.caldalio.countrymeet.R;

public class MessageFragment extends Fragment {
    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached root is returned after it is removed from its previous parent,
        // because a view can have only one parent at a time.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_message, container, false);
            ButterKnife.bind(this, mRootView);
        } else {
            ViewGroup mViewGroup = ((ViewGroup) mRootView.getParent());
            if (mViewGroup != null)
                mViewGroup.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * 视图的隐藏和显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }
}
