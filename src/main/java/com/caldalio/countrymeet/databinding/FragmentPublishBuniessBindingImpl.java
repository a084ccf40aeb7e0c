/*
 * Binds the second-hand publish form in both directions. On each pass executeBindings copies the
 * bean's name, price, phone, describe and address strings into five edit texts and sets the
 * address row's visibility from showAddress. On a full pass it also attaches a text watcher to
 * each edit text, whose listener copies the typed text back into whichever bean is current.
 * Setters and invalidateAll record what changed in mDirtyFlags under the binding's lock and
 * request a rebind, so several changes are applied together by the pass that reads and clears the
 * flags. The bean itself is not observed, so changes made to it elsewhere show only after
 * setDataBean or invalidateAll.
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
 * Second-hand publish form: the edit fields are written back into dataBean; the address row shows when showAddress is set.
 */
public class FragmentPublishBuniessBindingImpl extends FragmentPublishBuniessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the photo list and the count label are reached by id; the views with expressions
        // are found through their layout tags and fill slots 0 to 6.
        sViewsWithIds.put(R.id.rlv_publish_photo, 7);
        sViewsWithIds.put(R.id.txt_goods_name_count, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener etGoodsNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each change to the name field's text: reads it as a string and stores it in
        // the current bean; if no bean is set the text is dropped, not kept for later.
        @Override
        public void onChange() {
            // Inverse of dataBean.commodityName
            //         is dataBean.setCommodityName((String) callbackArg_0)
            String dataBeanCommodityName = TextViewBindingAdapter.getTextString(etGoodsName);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddBusinessBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setCommodityName(((java.lang.String) (dataBeanCommodityName)));
            }
        }
    };
    /**
     * Same pattern for the price field; the value stays a string, with no parsing or range check
     * here.
     */
    private InverseBindingListener etGoodsPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.price
            //         is dataBean.setPrice((String) callbackArg_0)
            String dataBeanPrice = TextViewBindingAdapter.getTextString(etGoodsPrice);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddBusinessBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setPrice(((java.lang.String) (dataBeanPrice)));
            }
        }
    };
    /**
     * mboundView3 feeds the bean's phone through the same read-then-store steps.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.phone
            //         is dataBean.setPhone((String) callbackArg_0)
            String dataBeanPhone = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddBusinessBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setPhone(((java.lang.String) (dataBeanPhone)));
            }
        }
    };
    /**
     * mboundView4 feeds the bean's describe text.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.describe
            //         is dataBean.setDescribe((String) callbackArg_0)
            String dataBeanDescribe = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddBusinessBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setDescribe(((java.lang.String) (dataBeanDescribe)));
            }
        }
    };
    /**
     * mboundView5 feeds the bean's address, independent of whether the row tied to showAddress is
     * visible.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.address
            //         is dataBean.setAddress((String) callbackArg_0)
            String dataBeanAddress = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddBusinessBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setAddress(((java.lang.String) (dataBeanAddress)));
            }
        }
    };

    public FragmentPublishBuniessBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 to 6 hold views with expressions, and 7 and 8 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPublishBuniessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags the layout left on bound views once they have been collected; the same
        // is done for every bound view below.
        this.etGoodsName.setTag(null);
        this.etGoodsPrice.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first pass fills all fields, sets the row
        // visibility and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for the whole layout: every mask in executeBindings contains it (0x5
                // and 0x6 both include 0x4), so this one bit refreshes text, visibility and
                // watchers together.
                mDirtyFlags = 0x4L;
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
        // 1 and 6 are the variable ids for dataBean and showAddress, the same ones sent to
        // notifyPropertyChanged in the setters; any other id returns false so the caller learns
        // the variable is not part of this layout.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.AddBusinessBean) variable);
        }
        else if (6 == variableId) {
            setShowAddress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.AddBusinessBean DataBean) {
        // The field is set before the flag, so the pass that sees 0x1 reads the new bean;
        // notifyPropertyChanged(1) tells observers of this binding, and requestRebind schedules
        // the pass instead of running it now.
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShowAddress(@Nullable java.lang.Boolean ShowAddress) {
        // Sets flag 0x2, which only the visibility step (mask 0x6) tests, so changing showAddress
        // leaves the text fields untouched.
        this.mShowAddress = ShowAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the bean's own changes never
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits that remain for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once into locals so every step of this pass uses the same bean and flag even if a
        // setter runs meanwhile.
        com.caldalio.countrymeet.common.AddBusinessBean dataBean = mDataBean;
        java.lang.Boolean showAddress = mShowAddress;
        java.lang.String dataBeanCommodityName1 = null;
        // Example: after setDataBean the flags are 0x1, and 0x1 & 0x5 is nonzero, so this block
        // and the next four rewrite their fields; a null bean leaves the string null, which
        // empties the field.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.commodityName
                dataBeanCommodityName1 = dataBean.getCommodityName();
            }
            // Once the watchers are attached, changing the text here fires the name listener,
            // which writes the same string back into the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsName, dataBeanCommodityName1);
        }
        java.lang.String dataBeanPrice2 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.price
                dataBeanPrice2 = dataBean.getPrice();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsPrice, dataBeanPrice2);
        }
        java.lang.String dataBeanPhone3 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.phone
                dataBeanPhone3 = dataBean.getPhone();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanPhone3);
        }
        java.lang.String dataBeanDescribe4 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.describe
                dataBeanDescribe4 = dataBean.getDescribe();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBeanDescribe4);
        }
        java.lang.String dataBeanAddress5 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.address
                dataBeanAddress5 = dataBean.getAddress();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBeanAddress5);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null showAddress into false, so the row stays GONE, taking no
            // space, until the variable is set to true.
            this.mboundView6.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(showAddress)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation sets 0x4, so the watchers are attached on the first pass and
        // after invalidateAll, never on a plain variable change; each listener is a field, so one
        // instance serves whatever bean is current.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): showAddress
        flag 2 (0x4L): null
    flag mapping end*/
}
