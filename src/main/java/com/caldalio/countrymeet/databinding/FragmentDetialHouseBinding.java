/*
 * Declares the house detail binding for fragment_detial_house: public final fields hold the
 * layout's views, including a Banner and a TagFlowLayout, and mDataBean holds the
 * SameCityDetialBean that a subclass's setDataBean stores before requesting a rebind. The static
 * inflate overloads inflate that layout with or without a parent, and bind attaches to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component.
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
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views are assigned once in the constructor and never reassigned, so each field refers to the
 * same view for the binding's lifetime.
 */
public abstract class FragmentDetialHouseBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerDetial;
    @NonNull
    public final View div;
    @NonNull
    public final LinearLayout floor;
    @NonNull
    public final ImageView ivPhoneCall;
    @NonNull
    public final ImageView ivSendMessage;
    @NonNull
    public final LinearLayout llContact;
    @NonNull
    public final LinearLayout llHousePattern;
    @NonNull
    public final LinearLayout llHouseType;
    @NonNull
    public final TagFlowLayout tflHouseTag;
    @NonNull
    public final TextView txtDeposit;
    @NonNull
    public final TextView txtGoodsDesc;
    @NonNull
    public final TextView txtGoodsDescLable;
    @NonNull
    public final TextView txtGoodsName;
    @NonNull
    public final TextView txtGoodsPrice;
    @NonNull
    public final TextView txtGoodsPriceUnit;
    @NonNull
    public final TextView txtShopAddress;
    /**
     * Bindable so changes to it can be reported by property id; null until setDataBean is called.
     */
    @Bindable
    protected SameCityDetialBean mDataBean;

    /**
     * Argument order must match this parameter order exactly; many parameters share a view type,
     * so a swapped pair would still compile and bind the wrong view.
     */
    protected FragmentDetialHouseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Banner bannerDetial
            , View div
            , LinearLayout floor
            , ImageView ivPhoneCall
            , ImageView ivSendMessage
            , LinearLayout llContact
            , LinearLayout llHousePattern
            , LinearLayout llHouseType
            , TagFlowLayout tflHouseTag
            , TextView txtDeposit
            , TextView txtGoodsDesc
            , TextView txtGoodsDescLable
            , TextView txtGoodsName
            , TextView txtGoodsPrice
            , TextView txtGoodsPriceUnit
            , TextView txtShopAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerDetial = bannerDetial;
        this.div = div;
        this.floor = floor;
        this.ivPhoneCall = ivPhoneCall;
        this.ivSendMessage = ivSendMessage;
        this.llContact = llContact;
        this.llHousePattern = llHousePattern;
        this.llHouseType = llHouseType;
        this.tflHouseTag = tflHouseTag;
        this.txtDeposit = txtDeposit;
        this.txtGoodsDesc = txtGoodsDesc;
        this.txtGoodsDescLable = txtGoodsDescLable;
        this.txtGoodsName = txtGoodsName;
        this.txtGoodsPrice = txtGoodsPrice;
        this.txtGoodsPriceUnit = txtGoodsPriceUnit;
        this.txtShopAddress = txtShopAddress;
    }

    /**
     * Implementations store the bean and schedule a rebind; a null bean is accepted.
     */
    public abstract void setDataBean(@Nullable SameCityDetialBean dataBean);

    @Nullable
    public SameCityDetialBean getDataBean() {
        // Returns the bean last passed to setDataBean, or null before any call.
        return mDataBean;
    }

    @NonNull
    public static FragmentDetialHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetialHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_detial_house and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detial_house, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetialHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetialHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetialHouseBinding>inflateInternal(inflater, R.layout.fragment_detial_house, null, false, component);
    }

    /**
     * Wraps an existing view that was inflated from fragment_detial_house.
     */
    public static FragmentDetialHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetialHouseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding for this layout id to be a FragmentDetialHouseBinding.
        return (FragmentDetialHouseBinding) bind(component, view, R.layout.fragment_detial_house);
    }
}
