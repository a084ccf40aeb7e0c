/*
 * Supplies the concrete binding for the today-deal detail layout. The static table gives each of
 * the nine id-carrying views a slot from 1 to 9 in the array that mapBindings fills, and slot 0
 * holds the root ConstraintLayout. The private constructor casts those slots and hands them to the
 * abstract parent. The layout has no variables and no observed fields, so the dirty flag only
 * records that a rebind was requested, and executeBindings does nothing except clear it.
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
 * Today deal detail, texts set by the fragment; no variables.
 */
public class FragmentDetialTodayDealBindingImpl extends FragmentDetialTodayDealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot index in the bindings array, and the casts in the private
        // constructor read these same indices. Changing a number here without changing the
        // matching cast hands the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_detial, 1);
        sViewsWithIds.put(R.id.iv_phone_call, 2);
        sViewsWithIds.put(R.id.iv_send_message, 3);
        sViewsWithIds.put(R.id.ll_contact, 4);
        sViewsWithIds.put(R.id.txt_end_time, 5);
        sViewsWithIds.put(R.id.txt_goods_desc, 6);
        sViewsWithIds.put(R.id.txt_goods_name, 7);
        sViewsWithIds.put(R.id.txt_goods_price, 8);
        sViewsWithIds.put(R.id.txt_shop_address, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetialTodayDealBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slot 0 for the root plus the nine mapped ids. sIncludes is null
        // because the layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDetialTodayDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag then links this binding to the root view, which is what lets a later
        // bind(view) on the same root find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag bit 0x1 exists. The field initializer starts with all bits set, and
                // any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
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
            // Every variableId is reported as handled, and nothing is stored, because the layout
            // declares no variables.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no field change can
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the same lock that invalidateAll uses. A
            // concurrent invalidate is therefore either consumed here or left pending for the next
            // pass. No view is written afterwards, since no expression depends on any flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
