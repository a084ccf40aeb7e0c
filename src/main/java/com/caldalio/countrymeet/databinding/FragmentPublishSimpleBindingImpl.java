/*
 * Concrete binding for the simple publish layout that tracks one variable, the AddSameCityBean.
 * The constructor maps the tree into an eight-slot array, assigns the views by slot and marks all
 * state dirty. setVariable routes by id to setDataBean, which stores the bean, sets its dirty bit,
 * notifies listeners and asks for a rebind. executeBindings then takes and clears the bits, and
 * mDirtyFlags, locked on this, is the state all of these share.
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
 * Simple publish form; the fragment copies title and content into dataBean itself.
 */
public class FragmentPublishSimpleBindingImpl extends FragmentPublishSimpleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ScrollView, so the ids fill slots 1 to 7; for example,
        // R.id.rg_address maps to 6 and is passed as rgAddress.
        sViewsWithIds.put(R.id.et_simple_desc, 1);
        sViewsWithIds.put(R.id.et_simple_title, 2);
        sViewsWithIds.put(R.id.ll_header_content, 3);
        sViewsWithIds.put(R.id.rb_choice_hometown, 4);
        sViewsWithIds.put(R.id.rb_choice_location, 5);
        sViewsWithIds.put(R.id.rg_address, 6);
        sViewsWithIds.put(R.id.rlv_publish_photo, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPublishSimpleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPublishSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the null flag, instead of the bean's bit 0; after a later
                // setDataBean the flags read 0x3.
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
        // Only id 1 is accepted and forwarded; any other id leaves state untouched and returns
        // false.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.AddSameCityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.AddSameCityBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // OR keeps any pending bits: starting from 0x2 after construction, this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear property id 1, the same id setVariable accepts, before the rebind is
        // scheduled.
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
        // The bean is read after the flags are cleared, but no view is assigned from it here.
        com.caldalio.countrymeet.common.AddSameCityBean dataBean = mDataBean;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): null
    flag mapping end*/
}
