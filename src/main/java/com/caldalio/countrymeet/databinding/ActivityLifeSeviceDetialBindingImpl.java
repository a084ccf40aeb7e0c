/*
 * Shows a LifeServiceListBean one way. setDataBean stores it in mDataBean, marks bit 0x1 and
 * requests a rebind; executeBindings then copies its title, service region, detailed address and
 * service description into four TextView fields. invalidateAll marks bit 0x2 instead, and the
 * constructor uses it for the first pass. mDirtyFlags, guarded by synchronized(this), carries
 * these bits to executeBindings, which swaps them to zero before reading the bean; nothing flows
 * from the views back to the bean.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * Life service detail: banner, contact row and the service texts shown from dataBean.
 */
public class ActivityLifeSeviceDetialBindingImpl extends ActivityLifeSeviceDetialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 5 to 8 are the id views passed to the superclass. Indexes 1 to 4 are the four
        // bound TextViews and 0 is the ConstraintLayout root, giving 9 entries for mapBindings.
        sViewsWithIds.put(R.id.banner_detial, 5);
        sViewsWithIds.put(R.id.iv_phone_call, 6);
        sViewsWithIds.put(R.id.iv_send_message, 7);
        sViewsWithIds.put(R.id.ll_contact, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityLifeSeviceDetialBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLifeSeviceDetialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first pass runs with only 0x2 set. That still matches the 0x3 tests, so the
                // texts are written once even before setDataBean, as null while no bean is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 1, the id setDataBean also gives to notifyPropertyChanged. Other ids
        // return false, and a variable that is not a LifeServiceListBean fails the cast.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.LifeServiceListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.LifeServiceListBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is announced to any callbacks registered on this binding, then requestRebind
        // schedules the pass that reads the bean.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read after the flags are cleared. A setDataBean that lands after the swap
        // sets 0x1 again and causes one more pass.
        com.caldalio.countrymeet.common.LifeServiceListBean dataBean = mDataBean;
        java.lang.String dataBeanTitle1 = null;
        // Example: after setDataBean the flags are 0x1, and 0x1 & 0x3 is 1; after invalidateAll
        // they are 0x2, and 0x2 & 0x3 is 2. Either way all four blocks run, and with flags at 0
        // none does.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.title
                dataBeanTitle1 = dataBean.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataBeanTitle1);
        }
        java.lang.String dataBeanServiceRegion2 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.serviceRegion
                dataBeanServiceRegion2 = dataBean.getServiceRegion();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBeanServiceRegion2);
        }
        java.lang.String dataBeanDetailedAddress3 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.detailedAddress
                dataBeanDetailedAddress3 = dataBean.getDetailedAddress();
            }
            // detailedAddress goes to mboundView3; a null bean or a null address leaves that view
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanDetailedAddress3);
        }
        java.lang.String dataBeanServiceDesc4 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.serviceDesc
                dataBeanServiceDesc4 = dataBean.getServiceDesc();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBeanServiceDesc4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): null
    flag mapping end*/
}
