/*
 * Holds handles to the two views of the simple-list layout, a refresh container and a recycler
 * view. It offers static factories that inflate fragment_mine_user_simple_list or attach to an
 * already inflated one. The class declares no data variable and carries views only. The inflate
 * overloads go through inflateInternal and the bind overloads through ViewDataBinding.bind, using
 * the default component when none is passed.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public abstract class FragmentMineUserSimpleListBinding extends ViewDataBinding {
    /**
     * Both fields are assigned once in the constructor and cannot be reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dynamicRecyclerview;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeRefreshLayout;

    /**
     * A subclass passes the recycler view first and the refresh layout second, matching the field
     * order.
     */
    protected FragmentMineUserSimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView dynamicRecyclerview
        , com.scwang.smartrefresh.layout.SmartRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dynamicRecyclerview = dynamicRecyclerview;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public static FragmentMineUserSimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineUserSimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineUserSimpleListBinding>inflateInternal(inflater, R.layout.fragment_mine_user_simple_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineUserSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineUserSimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineUserSimpleListBinding>inflateInternal(inflater, R.layout.fragment_mine_user_simple_list, null, false, component);
    }
    public static FragmentMineUserSimpleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineUserSimpleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineUserSimpleListBinding)bind(component, view, R.layout.fragment_mine_user_simple_list);
    }
}
