/*
 * Declares typed view handles and one bound user-data value for the mine-home layout, plus static
 * factories that inflate that layout or attach to an already inflated one. Every view field is
 * final and is set once by the constructor, which a subclass calls with the views it has looked
 * up. The data setter is abstract, so the subclass decides how a new value reaches the views. The
 * inflate overloads funnel into inflateInternal with fragment_mine_home and the bind overloads
 * into ViewDataBinding.bind with the same id, using the default component when none is given.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.model.UserInfoBean;

public abstract class FragmentMineHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.FrameLayout flMengban;
    @NonNull
    public final android.widget.ImageView intoHomeIcon;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivMailList;
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    public final android.widget.LinearLayout ll2;
    @NonNull
    public final android.widget.LinearLayout ll4;
    @NonNull
    public final android.widget.LinearLayout ll5;
    @NonNull
    public final android.widget.LinearLayout llCircle;
    @NonNull
    public final android.widget.LinearLayout llCommont;
    @NonNull
    public final android.widget.ScrollView llMessageRootView;
    @NonNull
    public final android.widget.TextView mineCircleNumber;
    @NonNull
    public final android.widget.TextView mineFansNumber;
    @NonNull
    public final android.widget.TextView mineFollowNumber;
    @NonNull
    public final android.widget.TextView mineGroupNumber;
    @NonNull
    public final android.widget.TextView personalPage;
    @NonNull
    public final android.widget.RelativeLayout reCollect;
    @NonNull
    public final android.widget.RelativeLayout reErCode;
    @NonNull
    public final android.widget.RelativeLayout reHelp;
    @NonNull
    public final android.widget.RelativeLayout reSaoSao;
    @NonNull
    public final android.widget.RelativeLayout reService;
    @NonNull
    public final android.widget.RelativeLayout reSet;
    @NonNull
    public final android.widget.RelativeLayout reZan;
    @NonNull
    public final android.widget.ImageView rightIv3;
    @NonNull
    public final android.widget.TextView txtTextLable;
    @NonNull
    public final com.dralenix.township.ui.widget.CircleImageView userHeaderImage;
    @NonNull
    public final android.widget.TextView usernameTv;
    /**
     * Holds the last value given to setMineBean; getMineBean returns it as is, including null.
     */
    @Bindable
    protected UserInfoBean.Data mMineBean;

    /**
     * The views arrive in alphabetical field order, and a subclass must pass them in exactly this
     * order, because many share a type and a swap would still compile but wire the wrong view.
     */
    protected FragmentMineHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView background
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.FrameLayout flMengban
        , android.widget.ImageView intoHomeIcon
        , android.widget.ImageView ivCollect
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivMailList
        , android.widget.ImageView ivSex
        , android.widget.LinearLayout ll2
        , android.widget.LinearLayout ll4
        , android.widget.LinearLayout ll5
        , android.widget.LinearLayout llCircle
        , android.widget.LinearLayout llCommont
        , android.widget.ScrollView llMessageRootView
        , android.widget.TextView mineCircleNumber
        , android.widget.TextView mineFansNumber
        , android.widget.TextView mineFollowNumber
        , android.widget.TextView mineGroupNumber
        , android.widget.TextView personalPage
        , android.widget.RelativeLayout reCollect
        , android.widget.RelativeLayout reErCode
        , android.widget.RelativeLayout reHelp
        , android.widget.RelativeLayout reSaoSao
        , android.widget.RelativeLayout reService
        , android.widget.RelativeLayout reSet
        , android.widget.RelativeLayout reZan
        , android.widget.ImageView rightIv3
        , android.widget.TextView txtTextLable
        , com.dralenix.township.ui.widget.CircleImageView userHeaderImage
        , android.widget.TextView usernameTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.constraintLayout = constraintLayout;
        this.flMengban = flMengban;
        this.intoHomeIcon = intoHomeIcon;
        this.ivCollect = ivCollect;
        this.ivLike = ivLike;
        this.ivMailList = ivMailList;
        this.ivSex = ivSex;
        this.ll2 = ll2;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.llCircle = llCircle;
        this.llCommont = llCommont;
        this.llMessageRootView = llMessageRootView;
        this.mineCircleNumber = mineCircleNumber;
        this.mineFansNumber = mineFansNumber;
        this.mineFollowNumber = mineFollowNumber;
        this.mineGroupNumber = mineGroupNumber;
        this.personalPage = personalPage;
        this.reCollect = reCollect;
        this.reErCode = reErCode;
        this.reHelp = reHelp;
        this.reSaoSao = reSaoSao;
        this.reService = reService;
        this.reSet = reSet;
        this.reZan = reZan;
        this.rightIv3 = rightIv3;
        this.txtTextLable = txtTextLable;
        this.userHeaderImage = userHeaderImage;
        this.usernameTv = usernameTv;
    }
    /**
     * Abstract, so the subclass can store the value, mark it dirty and schedule a rebind; null is
     * accepted.
     */
    public abstract void setMineBean(@Nullable UserInfoBean.Data MineBean);
    @Nullable
    public UserInfoBean.Data getMineBean() {
        return mMineBean;
    }
    @NonNull
    public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineHomeBinding>inflateInternal(inflater, R.layout.fragment_mine_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineHomeBinding>inflateInternal(inflater, R.layout.fragment_mine_home, null, false, component);
    }
    /**
     * Attaches to a view already inflated from fragment_mine_home, passing that layout id so the
     * matching binding is created.
     */
    public static FragmentMineHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout maps to this class; a binding of another type makes
        // it fail with ClassCastException.
        return (FragmentMineHomeBinding)bind(component, view, R.layout.fragment_mine_home);
    }
}
