/*
 * Declares the car-pool detail binding: it holds final references to the views of the
 * fragment_detial_car_pool layout, keeps the bound SameCityDetialBean, and offers static entry
 * points that inflate that layout or attach to an existing view. Subclasses receive every view
 * through the constructor and must implement setDataBean, which stores the bean and requests a
 * rebind. The inflate overloads without a component delegate to the ones taking DataBindingUtil's
 * default component, and bind does the same.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.SameCityDetialBean;

/**
 * Views are public final fields fixed at construction, so callers reach them directly without
 * looking them up.
 */
public abstract class FragmentDetialCarPoolBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEndCicle;
    @NonNull
    public final ImageView ivPhoneCall;
    @NonNull
    public final ImageView ivSendMessage;
    @NonNull
    public final ImageView ivStartCicle;
    @NonNull
    public final LinearLayout llContact;
    @NonNull
    public final TextView sbPersonCount;
    @NonNull
    public final TextView txtCountLable;
    @NonNull
    public final TextView txtEndLable;
    @NonNull
    public final TextView txtFromAddress;
    @NonNull
    public final TextView txtLimit;
    @NonNull
    public final TextView txtStartLable;
    @NonNull
    public final TextView txtTimeDetial;
    @NonNull
    public final TextView txtTimeLable;
    @NonNull
    public final TextView txtTimeYear;
    @NonNull
    public final TextView txtToAddress;
    @NonNull
    public final TextView txtType;
    @NonNull
    public final TextView txtTypeLable;
    @NonNull
    public final View viewMiddle;
    @Bindable
    protected SameCityDetialBean mDataBean;

    /**
     * Callers must pass the views in exactly this order, since many neighbouring parameters share
     * the TextView type and a swapped pair would still compile and bind the wrong view.
     */
    protected FragmentDetialCarPoolBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivEndCicle
            , ImageView ivPhoneCall
            , ImageView ivSendMessage
            , ImageView ivStartCicle
            , LinearLayout llContact
            , TextView sbPersonCount
            , TextView txtCountLable
            , TextView txtEndLable
            , TextView txtFromAddress
            , TextView txtLimit
            , TextView txtStartLable
            , TextView txtTimeDetial
            , TextView txtTimeLable
            , TextView txtTimeYear
            , TextView txtToAddress
            , TextView txtType
            , TextView txtTypeLable
            , View viewMiddle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEndCicle = ivEndCicle;
        this.ivPhoneCall = ivPhoneCall;
        this.ivSendMessage = ivSendMessage;
        this.ivStartCicle = ivStartCicle;
        this.llContact = llContact;
        this.sbPersonCount = sbPersonCount;
        this.txtCountLable = txtCountLable;
        this.txtEndLable = txtEndLable;
        this.txtFromAddress = txtFromAddress;
        this.txtLimit = txtLimit;
        this.txtStartLable = txtStartLable;
        this.txtTimeDetial = txtTimeDetial;
        this.txtTimeLable = txtTimeLable;
        this.txtTimeYear = txtTimeYear;
        this.txtToAddress = txtToAddress;
        this.txtType = txtType;
        this.txtTypeLable = txtTypeLable;
        this.viewMiddle = viewMiddle;
    }

    /**
     * Implementations store the bean in mDataBean and request a rebind; null is accepted.
     */
    public abstract void setDataBean(@Nullable SameCityDetialBean dataBean);

    @Nullable
    public SameCityDetialBean getDataBean() {
        // Returns whatever setDataBean last stored, or null before the first call.
        return mDataBean;
    }

    @NonNull
    public static FragmentDetialCarPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetialCarPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_detial_car_pool and returns the binding created for
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detial_car_pool, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetialCarPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetialCarPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetialCarPoolBinding>inflateInternal(inflater, R.layout.fragment_detial_car_pool, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_detial_car_pool rather than inflating a new one.
     */
    public static FragmentDetialCarPoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetialCarPoolBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is a FragmentDetialCarPoolBinding.
        return (FragmentDetialCarPoolBinding) bind(component, view, R.layout.fragment_detial_car_pool);
    }
}
