/*
 * Drives the pay sheet from a WebPayModel. executeBindings reads viewModel.getPayMoney(), observes
 * that LiveData as local field 0, and writes its value into mboundView1. It also attaches two
 * click listeners to the radio buttons, and their ids 1 and 2 come back through
 * _internalCallbackOnClick. mDirtyFlags records the reason for each pass: 0x1 when the LiveData
 * changes, 0x2 when the model is replaced, and 0x4 on a full invalidate. All writes to it go
 * through the instance lock.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.generated.callback.OnClickListener;

/**
 * Pay sheet: the amount follows viewModel.payMoney; the two choices call viewModel.select (1 WeChat,
 * 2 Alipay); txtPayMoney is the pay button.
 */
public class DialogWebPayBindingImpl extends DialogWebPayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pay text has an id. The text view and the two radio buttons in slots 1 to 3 are
        // found through their binding tags.
        sViewsWithIds.put(R.id.txt_pay_money, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the pay amount; it is written only in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 are created once and never replaced, so rebinding reattaches the
     * same objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogWebPayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three tagged views and the one id'd view in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWebPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the payMoney LiveData, registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet the 0x7 mask in executeBindings includes it, so a full
                // invalidate refreshes both the text and the listeners.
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
        // 15 is the id routed to setViewModel. Any other id leaves state alone and returns false.
        if (15 == variableId) {
            setViewModel((com.caldalio.countrymeet.web.WebPayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.caldalio.countrymeet.web.WebPayModel ViewModel) {
        // The field is stored before the flag and the rebind request, so the scheduled pass reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only 0x2. The next pass rereads the amount but skips the listener step, which
            // needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Lets callbacks on this binding hear property 15, the id setVariable maps to the model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the payMoney LiveData that executeBindings registers; other
                // indices fall through to false.
                return onChangePayMoney((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayMoney(androidx.lifecycle.MutableLiveData<java.lang.String> payMoney, int fieldId) {
        // Only a BR._all notification marks 0x1 and asks for a rebind. Any other field id returns
        // false.
        if (fieldId == com.caldalio.countrymeet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock ensures a change arriving mid-pass sets fresh
            // bits for the next pass instead of being erased.
            mDirtyFlags = 0;
        }
        com.caldalio.countrymeet.web.WebPayModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayMoney = null;
        java.lang.String viewModelPayMoneyGetValue = null;
        // 0x7 covers all three flags. For example, after setViewModel on a bound instance the word
        // is 0x2, 0x2 & 0x7 is nonzero so the text is refreshed, and 0x2 & 0x4 is zero so the
        // listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.payMoney
                viewModelPayMoney = viewModel.getPayMoney();
            }
            // Runs even when viewModelPayMoney is null, so replacing or clearing the model drops
            // the observer on the previous LiveData.
            updateLiveDataRegistration(0, viewModelPayMoney);
            if (viewModelPayMoney != null) {
                viewModelPayMoneyGetValue = viewModelPayMoney.getValue();
            }
            // A null model, a null LiveData or a null value all pass null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPayMoneyGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners do not depend on the model and are attached only on a full invalidate.
            // The callback reads mViewModel when the click happens.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel, null until the fragment sets it
        com.caldalio.countrymeet.web.WebPayModel viewModel = mViewModel;
        // A click before any model is set does nothing.
        if ((viewModel) != (null)) {
            // sourceId 1 (mboundView2) passes true and sourceId 2 (mboundView3) passes false.
            viewModel.select(sourceId == 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payMoney
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
