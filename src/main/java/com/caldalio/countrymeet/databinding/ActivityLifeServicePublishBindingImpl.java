/*
 * Keeps a PublishLifeServiceBean and four EditText fields in step both ways. executeBindings
 * copies the bean's title, cost description, phone and service description into the fields, and
 * four InverseBindingListener objects copy the user's text back through the bean's setters.
 * setDataBean stores the bean in mDataBean, marks bit 0x1 and requests a rebind; invalidateAll
 * marks bit 0x2, which also attaches the text watchers. mDirtyFlags under synchronized(this)
 * carries these bits from the setters to executeBindings, which swaps them to zero before it reads
 * the bean.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldalio.countrymeet.R;

/**
 * Life service publish form: title, cost, phone and description are written back into dataBean.
 */
public class ActivityLifeServicePublishBindingImpl extends ActivityLifeServicePublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 5 to 9 belong to views with ids, which are handed to the superclass. Indexes 1
        // to 4 are the four bound EditText fields, not listed here, and 0 is the ScrollView root,
        // for 10 in all.
        sViewsWithIds.put(R.id.et_jobs_user_name, 5);
        sViewsWithIds.put(R.id.rlv_publish_photo, 6);
        sViewsWithIds.put(R.id.txt_life_publish_address, 7);
        sViewsWithIds.put(R.id.txt_life_publish_city, 8);
        sViewsWithIds.put(R.id.txt_life_publish_region, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of mboundView1 as a String and stores it with setTitle; while no
        // bean is set it does nothing.
        @Override
        public void onChange() {
            // Inverse of dataBean.title
            //         is dataBean.setTitle((String) callbackArg_0)
            String dataBeanTitle = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.PublishLifeServiceBean dataBean = mDataBean;
            // mDataBean is copied to a local first, so the null check and the setter call see the
            // same bean even if setDataBean runs in between.
            if ((dataBean) != (null)) {
                dataBean.setTitle(((java.lang.String) (dataBeanTitle)));
            }
        }
    };
    /**
     * Same pattern for the cost field: text from mboundView2 goes to setCostDesc.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.costDesc
            //         is dataBean.setCostDesc((String) callbackArg_0)
            String dataBeanCostDesc = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.PublishLifeServiceBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setCostDesc(((java.lang.String) (dataBeanCostDesc)));
            }
        }
    };
    /**
     * Phone text from mboundView3 goes to setPhone as a plain String; no format check is done
     * here.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.phone
            //         is dataBean.setPhone((String) callbackArg_0)
            String dataBeanPhone = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.PublishLifeServiceBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setPhone(((java.lang.String) (dataBeanPhone)));
            }
        }
    };
    /**
     * Service description text from mboundView4 goes to setServiceDesc.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.serviceDesc
            //         is dataBean.setServiceDesc((String) callbackArg_0)
            String dataBeanServiceDesc = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.PublishLifeServiceBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setServiceDesc(((java.lang.String) (dataBeanServiceDesc)));
            }
        }
    };

    public ActivityLifeServicePublishBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLifeServicePublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The four listener fields are instance initializers, so they already exist when
        // invalidateAll requests the first rebind that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it. On its own it still passes the 0x3
                // tests, so the first pass writes the bean's texts and also attaches the watchers.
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
        // Only id 1 is accepted, the same id setDataBean passes to notifyPropertyChanged. Any
        // other id returns false, and a variable of another type fails the cast.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.PublishLifeServiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass rewrites the four texts and leaves the watchers as they
     * are. Null is allowed and empties the fields on that pass.
     */
    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.PublishLifeServiceBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, and mDataBean is read after that. A
        // setDataBean arriving later sets 0x1 again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldalio.countrymeet.common.PublishLifeServiceBean dataBean = mDataBean;
        java.lang.String dataBeanTitle1 = null;
        // 0x3 covers bit 0x1 from setDataBean and bit 0x2 from invalidateAll. Example: after
        // setDataBean alone the flags are 0x1, and 0x1 & 0x3 is 1, so this runs. A null bean
        // leaves dataBeanTitle1 null and the field gets no text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.title
                dataBeanTitle1 = dataBean.getTitle();
            }
            // Writing the text here can fire mboundView1androidTextAttrChanged, which stores the
            // same string back through setTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataBeanTitle1);
        }
        java.lang.String dataBeanCostDesc2 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.costDesc
                dataBeanCostDesc2 = dataBean.getCostDesc();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBeanCostDesc2);
        }
        java.lang.String dataBeanPhone3 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.phone
                dataBeanPhone3 = dataBean.getPhone();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanPhone3);
        }
        java.lang.String dataBeanServiceDesc4 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.serviceDesc
                dataBeanServiceDesc4 = dataBean.getServiceDesc();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBeanServiceDesc4);
        }
        // Runs only after invalidateAll. With flags 0x1 from setDataBean, 0x1 & 0x2 is 0, so the
        // watchers are not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-change slot gets a listener; the before-change and on-change
            // callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): null
    flag mapping end*/
}
