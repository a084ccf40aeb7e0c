/*
 * Holds references to the views of the news detail layout and offers static ways to inflate or
 * bind it. It declares no layout variable and no setter, so no bean fills these views: callers set
 * titles, counts and list adapters through the public final fields after inflation. inflate and
 * bind go through ViewDataBinding with R.layout.fragment_detial_news and cast the result to this
 * type.
 */
package com.caldalio.countrymeet.databinding;

import com.caldalio.countrymeet.R;

/**
 * Abstract: a subclass constructor finds the views and passes them in the order of the parameter
 * list below.
 */
public abstract class FragmentDetialNewsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCollect;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivUserFace;
    @androidx.annotation.NonNull
    public final android.widget.ImageView liked;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llComment;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSendComment;
    @androidx.annotation.NonNull
    public final android.widget.TextView postDetailReplayPost;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rlTalk;
    /**
     * Each of the three RecyclerViews needs an adapter and a layout manager set by the caller
     * before it shows any items.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvDetialTalk;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvNewsContent;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvNewsRecomend;
    @androidx.annotation.NonNull
    public final com.allen.library.SuperButton sbTalksNum;
    @androidx.annotation.NonNull
    public final com.allen.library.SuperButton sbUserFollow;
    @androidx.annotation.NonNull
    public final android.widget.TextView send;
    @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout sflDetialTalk;
    @androidx.annotation.NonNull
    public final android.widget.ImageView share;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtLikeAndTalk;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtNewsTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtUserName;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtUserTime;

    /**
     * The arguments are positional, and several ImageView, TextView and RecyclerView parameters
     * share a type, so a swap would compile and bind the wrong view.
     */
    protected FragmentDetialNewsBinding(Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.ImageView ivCollect
        , android.widget.ImageView ivUserFace
        , android.widget.ImageView liked
        , android.widget.LinearLayout llComment
        , android.widget.LinearLayout llSendComment
        , android.widget.TextView postDetailReplayPost
        , android.widget.RelativeLayout rlTalk
        , androidx.recyclerview.widget.RecyclerView rlvDetialTalk
        , androidx.recyclerview.widget.RecyclerView rlvNewsContent
        , androidx.recyclerview.widget.RecyclerView rlvNewsRecomend
        , com.allen.library.SuperButton sbTalksNum
        , com.allen.library.SuperButton sbUserFollow
        , android.widget.TextView send
        , com.scwang.smartrefresh.layout.SmartRefreshLayout sflDetialTalk
        , android.widget.ImageView share
        , android.widget.TextView txtLikeAndTalk
        , android.widget.TextView txtNewsTitle
        , android.widget.TextView txtUserName
        , android.widget.TextView txtUserTime
    ) {
        // localFieldCount goes to ViewDataBinding before each final field is assigned once.
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.ivCollect = ivCollect;
        this.ivUserFace = ivUserFace;
        this.liked = liked;
        this.llComment = llComment;
        this.llSendComment = llSendComment;
        this.postDetailReplayPost = postDetailReplayPost;
        this.rlTalk = rlTalk;
        this.rlvDetialTalk = rlvDetialTalk;
        this.rlvNewsContent = rlvNewsContent;
        this.rlvNewsRecomend = rlvNewsRecomend;
        this.sbTalksNum = sbTalksNum;
        this.sbUserFollow = sbUserFollow;
        this.send = send;
        this.sflDetialTalk = sflDetialTalk;
        this.share = share;
        this.txtLikeAndTalk = txtLikeAndTalk;
        this.txtNewsTitle = txtNewsTitle;
        this.txtUserName = txtUserName;
        this.txtUserTime = txtUserTime;
    }
    @androidx.annotation.NonNull
    public static FragmentDetialNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentDetialNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters. The
        // cast fails if the layout's binding is of another type.
        return (FragmentDetialNewsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detial_news, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static FragmentDetialNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentDetialNewsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return (FragmentDetialNewsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detial_news, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static FragmentDetialNewsBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps an existing tree rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetialNewsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view is expected to be the root of a tree inflated from fragment_detial_news.
        return (FragmentDetialNewsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_detial_news);
    }
}
