/*
 * Holds typed references to the views of the activity_life_service_list layout: a publish image, a
 * RecyclerView and a SmartRefreshLayout. It also offers static inflate and bind methods for that
 * layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. Those hand R.layout.activity_life_service_list to ViewDataBinding, which builds
 * the concrete binding. The layout has no bindable variables, so callers only use the view fields.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLifeServiceListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPublish;
    @NonNull
    public final RecyclerView rlvLifeList;
    @NonNull
    public final SmartRefreshLayout srlLifeList;

    /**
     * Stores each view argument in a public final field; the first three arguments go unchanged to
     * ViewDataBinding.
     */
    protected ActivityLifeServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPublish,
            RecyclerView rlvLifeList, SmartRefreshLayout srlLifeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPublish = ivPublish;
        this.rlvLifeList = rlvLifeList;
        this.srlLifeList = srlLifeList;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityLifeServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate and bind paths end here or in the bind overload below, using the same layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityLifeServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLifeServiceListBinding>inflateInternal(inflater, R.layout.activity_life_service_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is attached to nothing.
     */
    @NonNull
    public static ActivityLifeServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLifeServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLifeServiceListBinding>inflateInternal(inflater, R.layout.activity_life_service_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_life_service_list.
     */
    public static ActivityLifeServiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from this layout.
     */
    @Deprecated
    public static ActivityLifeServiceListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLifeServiceListBinding)bind(component, view, R.layout.activity_life_service_list);
    }
}
