/*
 * Keeps seven EditText fields of a job form and an AddJobsBean in sync in both directions.
 * setDataBean stores the bean, sets a dirty bit and requests a rebind. executeBindings then copies
 * the bean's seven strings into the fields. On a full invalidation it also attaches text watchers
 * whose listeners write each edit back through the matching bean setter. The shared state is
 * mDirtyFlags, read and written under a lock on this; executeBindings snapshots and clears it
 * before touching any view.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldalio.countrymeet.common.AddJobsBean;

public class FragmentPublishJobsBindingImpl extends FragmentPublishJobsBinding  {

    /**
     * No included layouts and no extra id-only views are declared, so mapBindings fills the
     * bindings array only from the views the layout marks for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etJobsAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Called when the etJobsAddress text changes; reads the current text as a String and
        // writes it into the bean's workingPlace, so the bean always holds the field's latest text
        // without a separate save step.
        @Override
        public void onChange() {
            // Inverse of dataBean.workingPlace
            //         is dataBean.setWorkingPlace((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJobsAddress);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddJobsBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            // With no bean set, the edit stays only in the view and never reaches a model; a later
            // setDataBean overwrites the field with the new bean's value.
            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setWorkingPlace(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as above, writing etJobsCompanyName text into company.
     */
    private InverseBindingListener etJobsCompanyNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.company
            //         is dataBean.setCompany((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJobsCompanyName);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddJobsBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setCompany(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etJobsCount text into recruitNum as typed; no number parsing happens here, so
     * non-numeric input reaches the bean unchanged.
     */
    private InverseBindingListener etJobsCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.recruitNum
            //         is dataBean.setRecruitNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJobsCount);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddJobsBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setRecruitNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etJobsDesc text into describe.
     */
    private InverseBindingListener etJobsDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.describe
            //         is dataBean.setDescribe((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJobsDesc);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddJobsBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setDescribe(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etJobsName text into position.
     */
    private InverseBindingListener etJobsNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.position
            //         is dataBean.setPosition((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJobsName);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddJobsBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setPosition(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etJobsNum text into phone.
     */
    private InverseBindingListener etJobsNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.phone
            //         is dataBean.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJobsNum);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddJobsBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etJobsPrice text into monthlySalary, as raw text like the count field.
     */
    private InverseBindingListener etJobsPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.monthlySalary
            //         is dataBean.setMonthlySalary((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJobsPrice);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddJobsBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setMonthlySalary(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit 0x4 marks a new dataBean and bit 0x10 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentPublishJobsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root into an array of 8 slots: slot 0 is the root
        // ScrollView and slots 1 to 7 are the EditTexts handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPublishJobsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. The EditTexts are
        // passed in the superclass constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            );
        // Clears the tags mapBindings used to find each view, now that every view is held in a
        // field.
        this.etJobsAddress.setTag(null);
        this.etJobsCompanyName.setTag(null);
        this.etJobsCount.setTag(null);
        this.etJobsDesc.setTag(null);
        this.etJobsName.setTag(null);
        this.etJobsNum.setTag(null);
        this.etJobsPrice.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Must come after every view field is assigned, because it schedules the first
        // executeBindings, which reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, since 0x10 alone covers both branches: 0x10 & 0x14
                // is nonzero, so the text copy runs, and 0x10 & 0x10 is nonzero, so the watchers
                // are attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; there are no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id against the four variables this layout declares; any other id returns
        // false so the caller can tell the variable is not part of this layout. A value of the
        // wrong type fails with ClassCastException at the cast.
        if (3 == variableId) {
            setYear((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setDay((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.AddJobsBean) variable);
        }
        else if (10 == variableId) {
            setMonth((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; unlike setDataBean it sets no dirty bit and requests no rebind, so no
     * view changes.
     */
    public void setYear(@Nullable java.lang.String Year) {
        this.mYear = Year;
    }
    /**
     * Stores only, like setYear.
     */
    public void setDay(@Nullable java.lang.String Day) {
        this.mDay = Day;
    }
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.AddJobsBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x4 lies inside the 0x14 mask in executeBindings, so the next pass copies the
            // new bean's strings into all seven fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners of this binding that the variable with id 1 changed, the same
        // id setVariable routes to setDataBean.
        notifyPropertyChanged(1);
        // Only schedules executeBindings; the fields update on the next binding pass, not during
        // this call.
        super.requestRebind();
    }
    /**
     * Stores only, like setYear.
     */
    public void setMonth(@Nullable java.lang.String Month) {
        this.mMonth = Month;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is never a change to handle, so this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under one lock, so a setDataBean racing with this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dataBean
        com.caldalio.countrymeet.common.AddJobsBean dataBean = mDataBean;
        // dataBean.company
        java.lang.String dataBeanCompany = null;
        // dataBean.workingPlace
        java.lang.String dataBeanWorkingPlace = null;
        // dataBean.recruitNum
        java.lang.String dataBeanRecruitNum = null;
        // dataBean.describe
        java.lang.String dataBeanDescribe = null;
        // dataBean.position
        java.lang.String dataBeanPosition = null;
        // dataBean.monthlySalary
        java.lang.String dataBeanMonthlySalary = null;
        // dataBean.phone
        java.lang.String dataBeanPhone = null;

        // Runs when the bean changed (0x4) or on full invalidation (0x10). With a null bean every
        // local stays null, so all seven fields are set from null, which clears them.
        if ((dirtyFlags & 0x14L) != 0) {



                if (dataBean != null) {
                    // read dataBean.company
                    dataBeanCompany = dataBean.getCompany();
                    // read dataBean.monthlySalary
                    dataBeanMonthlySalary = dataBean.getMonthlySalary();
                    // read dataBean.recruitNum
                    dataBeanRecruitNum = dataBean.getRecruitNum();
                    // read dataBean.describe
                    dataBeanDescribe = dataBean.getDescribe();
                    // read dataBean.position
                    dataBeanPosition = dataBean.getPosition();
                    // read dataBean.phone
                    dataBeanPhone = dataBean.getPhone();
                    // read dataBean.workingPlace
                    dataBeanWorkingPlace = dataBean.getWorkingPlace();
                }
        }
        // TextViewBindingAdapter.setText leaves a field alone when its content already matches,
        // keeping the cursor in place and stopping the watcher from echoing an unchanged value
        // back into the bean.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsAddress, dataBeanWorkingPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsCompanyName, dataBeanCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsCount, dataBeanRecruitNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsDesc, dataBeanDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsName, dataBeanPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsNum, dataBeanPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsPrice, dataBeanMonthlySalary);
        }
        // Runs only on full invalidation, so setDataBean alone does not re-add watchers. On the
        // first pass the text is filled before any watcher exists, so the initial copy calls no
        // bean setter; on later passes a changed value fires the listener, which writes the same
        // text back.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsCompanyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsCompanyNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsPriceandroidTextAttrChanged);
        }
    }
}
