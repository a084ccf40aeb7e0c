/*
 * Holds typed references to the views of the activity_life_service_publish layout, namely two edit
 * texts, two text views and a photo RecyclerView, plus one bindable PublishLifeServiceBean. It
 * also offers static ways to inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which give the layout id to
 * ViewDataBinding. Setting the bean is abstract, so an implementation can record the change and
 * schedule a rebind, while getDataBean just returns the stored field.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.PublishLifeServiceBean;

public abstract class ActivityLifeServicePublishBinding extends ViewDataBinding {
    @NonNull
    public final EditText etJobsUserName;
    @NonNull
    public final RecyclerView rlvPublishPhoto;
    @NonNull
    public final EditText txtLifePublishAddress;
    @NonNull
    public final TextView txtLifePublishCity;
    @NonNull
    public final TextView txtLifePublishRegion;
    /**
     * Last bean passed to setDataBean; null until one is set.
     */
    @Bindable
    protected PublishLifeServiceBean mDataBean;

    /**
     * Each view argument is stored in a public final field, so callers reach the views without
     * looking them up; the first three arguments go unchanged to ViewDataBinding.
     */
    protected ActivityLifeServicePublishBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etJobsUserName,
            RecyclerView rlvPublishPhoto, EditText txtLifePublishAddress, TextView txtLifePublishCity, TextView txtLifePublishRegion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etJobsUserName = etJobsUserName;
        this.rlvPublishPhoto = rlvPublishPhoto;
        this.txtLifePublishAddress = txtLifePublishAddress;
        this.txtLifePublishCity = txtLifePublishCity;
        this.txtLifePublishRegion = txtLifePublishRegion;
    }

    /**
     * The abstract setter lets an implementation mark the bean dirty and rebind rather than only
     * storing it.
     */
    public abstract void setDataBean(@Nullable PublishLifeServiceBean dataBean);

    @Nullable
    public PublishLifeServiceBean getDataBean() {
        return mDataBean;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityLifeServicePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path with a parent ends here, with R.layout.activity_life_service_publish.
     */
    @NonNull
    @Deprecated
    public static ActivityLifeServicePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLifeServicePublishBinding>inflateInternal(inflater, R.layout.activity_life_service_publish, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is attached to nothing.
     */
    @NonNull
    public static ActivityLifeServicePublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLifeServicePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLifeServicePublishBinding>inflateInternal(inflater, R.layout.activity_life_service_publish, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_life_service_publish.
     */
    public static ActivityLifeServicePublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from this layout.
     */
    @Deprecated
    public static ActivityLifeServicePublishBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLifeServicePublishBinding)bind(component, view, R.layout.activity_life_service_publish);
    }
}
