/*
 * Holds a typed reference to the single RecyclerView in the activity_life_service_menu layout and
 * offers static inflate and bind methods for it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those give the layout id to
 * ViewDataBinding to build the concrete binding. There are no bindable variables; callers use only
 * rlvLifeServiceMenu.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

public abstract class ActivityLifeServiceMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rlvLifeServiceMenu;

    /**
     * Stores the RecyclerView in a public final field; the other arguments go unchanged to
     * ViewDataBinding.
     */
    protected ActivityLifeServiceMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rlvLifeServiceMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlvLifeServiceMenu = rlvLifeServiceMenu;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityLifeServiceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path with a parent ends here, with R.layout.activity_life_service_menu.
     */
    @NonNull
    @Deprecated
    public static ActivityLifeServiceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLifeServiceMenuBinding>inflateInternal(inflater, R.layout.activity_life_service_menu, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is attached to nothing.
     */
    @NonNull
    public static ActivityLifeServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLifeServiceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLifeServiceMenuBinding>inflateInternal(inflater, R.layout.activity_life_service_menu, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_life_service_menu.
     */
    public static ActivityLifeServiceMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from this layout.
     */
    @Deprecated
    public static ActivityLifeServiceMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLifeServiceMenuBinding)bind(component, view, R.layout.activity_life_service_menu);
    }
}
