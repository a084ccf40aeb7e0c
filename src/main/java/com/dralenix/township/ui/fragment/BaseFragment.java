/*
 * Base class for the township fragments. onCreateView inflates getLayoutId() once and keeps the
 * root, and onMyCreateView sets it up. Later calls return that same view after taking it out of
 * its old parent. setUserVisibleHint turns visibility changes into onVisible, which calls
 * lazyLoad, or onInvisible, which subclasses override. The redirect helpers start activities with
 * a push transition and all funnel into startActivity or startActivityForResult. The loading
 * dialog is created along with the root view, and the BaseActivityView methods show it, hide it
 * or, for errors, do nothing.
 */
package com.dralenix.township.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.activity.VideoListPlayerActivity;
import com.dralenix.township.ui.widget.LoadingDialog;
import com.dralenix.township.utils.Constans;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the township fragments: inflates getLayoutId() once and hands it to onMyCreateView,
 * reports visibility changes (onVisible/lazyLoad, onInvisible) and starts screens with a push
 * transition.
 */
public abstract class BaseFragment extends Fragment implements BaseActivityView {

    /**
     * Set in onAttach, so the redirect helpers that build an Intent from it need the fragment to
     * be attached.
     */
    protected Context context;
    /**
     * Holds the latest value passed to setUserVisibleHint.
     */
    protected boolean isVisible = false;
    protected boolean isPrepared = false;
    private LoadingDialog loadingDialog;
    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the view and runs onMyCreateView. Later calls reuse the kept
        // view, so onMyCreateView runs once per fragment instance.
        if (mRootView == null) {
            loadingDialog = new LoadingDialog(getContext());
            mRootView = inflater.inflate(getLayoutId(), container, false);
            onMyCreateView(mRootView, savedInstanceState);
        } else {
            // A view can have only one parent, so the kept root is removed from its old container
            // before it is returned for a new one.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    protected abstract void onMyCreateView(View view, Bundle savedInstanceState);

    protected abstract int getLayoutId();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // setUserVisibleHint can be called before onCreateView, so lazyLoad may run before the
        // root view exists.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
    }

    protected void onInvisible() {
    }

    protected void redirectActivity(Class<? extends Activity> activity) {
        redirectActivity(activity, null, -1);
    }

    protected void redirectActivity(Class<? extends Activity> activity, Bundle bundle) {
        redirectActivity(activity, bundle, -1);
    }

    protected void redirectActivity(Class<? extends Activity> activity, int flag) {
        redirectActivity(activity, null, flag);
    }

    /** A flag of -1 or below sets no intent flags; a null bundle adds no extras. */
    protected void redirectActivity(Class<? extends Activity> activity, Bundle bundle, int flag) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A flag of -1 or less leaves the intent's flags alone. Any value of 0 or more replaces
        // them, e.g. 0 clears them.
        if (flag > -1) {
            intent.setFlags(flag);
        }
        redirectActivity(intent);
    }

    protected void redirectActivity(Intent intent) {
        startActivity(intent);
        if (getActivity() != null) {
            // The new screen slides in with push_left_in while this one plays push_center.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
        }
    }

    /**
     * The caller's animation replaces push_left_in as the enter animation. No intent flags are
     * set.
     */
    protected void redirectActivityForAnima(Class<? extends Activity> activity, Bundle bundle, int anima) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(anima, R.anim.push_center);
        }
    }

    protected void redirectActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
        }
    }

    /**
     * Opens the video player on a grid's posts at post, whose one file is video, for a result under
     * requestCode.
     */
    protected void redirectVideoListForResult(List<?> posts, PostsResponse post, String video, int requestCode) {
        Bundle bundle = new Bundle();
        // The cast needs posts to be Serializable, e.g. an ArrayList. Another List type throws
        // ClassCastException here.
        bundle.putSerializable("reponses", (Serializable) posts);
        // indexOf gives the post's position in the list, or -1 when the list does not contain it.
        bundle.putInt("video_index", posts.indexOf(post));
        bundle.putString(Constans.KEY_DATA, video);
        bundle.putSerializable("reponse", post);
        bundle.putString("TYPE", "1");
        redirectActivityForResult(new Intent(context, VideoListPlayerActivity.class).putExtras(bundle), requestCode);
    }

    @Override
    public void showLoadingDialog(boolean show) {
        showLoadingDialog(show, null);
    }

    @Override
    public void showLoadingDialog(boolean show, String showText) {
        // loadingDialog is created in the first onCreateView. Before that, show and hide calls do
        // nothing.
        if (loadingDialog == null) {
            return;
        }
        if (show) {
            loadingDialog.showDailog(showText);
        } else {
            loadingDialog.closeDialog();
        }
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse error) {
    }
}
