/*
 * Binds the car-pool publishing form: it copies fields of an AddCarPoolBean and a Boolean into the
 * form's views and writes user edits back. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. On the first pass it also installs four text listeners and
 * one checkbox listener, which push edits back into dataBean or through setAgrement. The
 * constructor ends with invalidateAll so that this first pass fills every view and installs the
 * listeners.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public class FragmentPublishCarPoolBindingImpl extends FragmentPublishCarPoolBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; each id maps to its slot in the bindings
     * array, 13 to 16, after the tagged views in slots 0 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_choice_from_address, 13);
        sViewsWithIds.put(R.id.ll_choice_to_address, 14);
        sViewsWithIds.put(R.id.ll_choice_time, 15);
        sViewsWithIds.put(R.id.txt_agrement, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Bound views with no public field; each is filled in the constructor from its matching slot,
     * for example mboundView12 from bindings[12].
     */
    @NonNull
    private final android.widget.CheckBox mboundView12;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener etJobsCountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the text of etJobsCount changes and stores that text through setPersonNum,
        // doing nothing while mDataBean is null. It sets no dirty bit, so the edit does not by
        // itself schedule a rebind of the views.
        @Override
        public void onChange() {
            // Inverse of dataBean.personNum
            //         is dataBean.setPersonNum((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJobsCount);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddCarPoolBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setPersonNum(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for etPhoneNum, written through setPhone.
     */
    private InverseBindingListener etPhoneNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.phone
            //         is dataBean.setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNum);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddCarPoolBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Unlike the text listeners, this goes through setAgrement, so a toggle sets dirty bit 0x2 and
     * schedules a rebind that passes the new state back to the same checkbox.
     */
    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of agrement
            //         is setAgrement((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView12.isChecked();
            // localize variables for thread safety
            // agrement
            java.lang.Boolean agrement = mAgrement;

            FragmentPublishCarPoolBindingImpl.this.setAgrement(((java.lang.Boolean) callbackArg_0));
        }
    };
    /**
     * Stores the text of mboundView2 through setDepartName, only when a bean is set.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.departName
            //         is dataBean.setDepartName((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddCarPoolBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setDepartName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Stores the text of mboundView4 through setDestinationName, only when a bean is set.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.destinationName
            //         is dataBean.setDestinationName((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddCarPoolBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setDestinationName(((java.lang.String) callbackArg_0));
            }
        }
    };

    public FragmentPublishCarPoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills a 17-slot array: tagged views by their
        // tag index, and the views in sViewsWithIds by their id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPublishCarPoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding observes no fields. The slot
        // order must match the parameter order of the superclass constructor: slots 10 and 11 hold
        // the two EditTexts, and slots 13 to 16 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, which
        // leaves the tag property free for other use.
        this.etJobsCount.setTag(null);
        this.etPhoneNum.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtEndTimeYear.setTag(null);
        // Stores this binding on the root so that DataBindingUtil lookups on that view find it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it falls inside both masks used in executeBindings: 0x4
                // & 0x5 = 0x4 and 0x4 & 0x6 = 0x4. A single pass therefore refreshes every view
                // and reinstalls the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not yet used up a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setDataBean and id 4 to setAgrement, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller that this layout
        // has no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.AddCarPoolBean) variable);
        }
        else if (4 == variableId) {
            setAgrement((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataBean(@Nullable com.caldalio.countrymeet.common.AddCarPoolBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the bean-driven text views: 0x1 & 0x5 is nonzero,
            // while 0x1 & 0x6 and 0x1 & 0x4 are zero, so the checkbox and the listeners are left
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAgrement(@Nullable java.lang.Boolean Agrement) {
        this.mAgrement = Agrement;
        synchronized(this) {
            // Bit 0x2 selects only the checkbox update: 0x2 & 0x6 is nonzero and 0x2 & 0x5 is
            // zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one synchronized step means that a setter running
        // during this pass sets a fresh bit and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dataBean
        com.caldalio.countrymeet.common.AddCarPoolBean dataBean = mDataBean;
        // agrement
        java.lang.Boolean agrement = mAgrement;
        // dataBean.destinationName
        java.lang.String dataBeanDestinationName = null;
        // dataBean.startMonth
        java.lang.String dataBeanStartMonth = null;
        // dataBean.startMin
        java.lang.String dataBeanStartMin = null;
        // dataBean.startDay
        java.lang.String dataBeanStartDay = null;
        // dataBean.fromProvince
        java.lang.String dataBeanFromProvince = null;
        // dataBean.personNum
        java.lang.String dataBeanPersonNum = null;
        // dataBean != null
        boolean dataBeanJavaLangObjectNull = false;
        // dataBean.toProvince
        java.lang.String dataBeanToProvince = null;
        // dataBean.fromAddress
        java.lang.String dataBeanFromAddress = null;
        // agrement.booleanValue()
        boolean agrementBoolean = false;
        // dataBean.toAddress
        java.lang.String dataBeanToAddress = null;
        // dataBean.phone
        java.lang.String dataBeanPhone = null;
        // dataBean.startYear
        java.lang.String dataBeanStartYear = null;
        // dataBean.departName
        java.lang.String dataBeanDepartName = null;
        // dataBean.startHour
        java.lang.String dataBeanStartHour = null;
        // agrement != null
        boolean agrementJavaLangObjectNull = false;
        // dataBean.fromProvince + dataBean.fromAddress
        java.lang.String dataBeanFromProvinceDataBeanFromAddress = null;
        // dataBean.toProvince + dataBean.toAddress
        java.lang.String dataBeanToProvinceDataBeanToAddress = null;

        // Runs when the bean changed or on a full refresh. With a null bean every read is skipped,
        // so the plain text views receive null. In the two joined texts a null part adds nothing:
        // fromProvince "A" with a null fromAddress gives "A".
        if ((dirtyFlags & 0x5L) != 0) {



                if (dataBean != null) {
                    // read dataBean.destinationName
                    dataBeanDestinationName = dataBean.getDestinationName();
                    // read dataBean.startMonth
                    dataBeanStartMonth = dataBean.getStartMonth();
                    // read dataBean.startMin
                    dataBeanStartMin = dataBean.getStartMin();
                    // read dataBean.startDay
                    dataBeanStartDay = dataBean.getStartDay();
                    // read dataBean.fromProvince
                    dataBeanFromProvince = dataBean.getFromProvince();
                    // read dataBean.personNum
                    dataBeanPersonNum = dataBean.getPersonNum();
                    // read dataBean.toProvince
                    dataBeanToProvince = dataBean.getToProvince();
                    // read dataBean.fromAddress
                    dataBeanFromAddress = dataBean.getFromAddress();
                    // read dataBean.toAddress
                    dataBeanToAddress = dataBean.getToAddress();
                    // read dataBean.phone
                    dataBeanPhone = dataBean.getPhone();
                    // read dataBean.startYear
                    dataBeanStartYear = dataBean.getStartYear();
                    // read dataBean.departName
                    dataBeanDepartName = dataBean.getDepartName();
                    // read dataBean.startHour
                    dataBeanStartHour = dataBean.getStartHour();
                }


                // read dataBean.fromProvince + dataBean.fromAddress
                dataBeanFromProvinceDataBeanFromAddress = (dataBeanFromProvince == null ? "" : dataBeanFromProvince) + (dataBeanFromAddress == null ? "" : dataBeanFromAddress);
                // read dataBean.toProvince + dataBean.toAddress
                dataBeanToProvinceDataBeanToAddress = (dataBeanToProvince == null ? "" : dataBeanToProvince) + (dataBeanToAddress == null ? "" : dataBeanToAddress);
        }
        // A null agrement leaves agrementBoolean false, so the box shows unchecked and no unboxing
        // of null takes place.
        if ((dirtyFlags & 0x6L) != 0) {



                // read agrement != null
                agrementJavaLangObjectNull = (agrement) != (null);
            if (agrementJavaLangObjectNull) {


                // read agrement.booleanValue()
                agrementBoolean = agrement.booleanValue();
            }
        }
        // mboundView3 shows toProvince followed by toAddress, and txtEndTimeYear shows
        // fromProvince followed by fromAddress.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsCount, dataBeanPersonNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNum, dataBeanPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBeanDepartName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanToProvinceDataBeanToAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBeanDestinationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBeanStartYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataBeanStartMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataBeanStartDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataBeanStartHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataBeanStartMin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEndTimeYear, dataBeanFromProvinceDataBeanFromAddress);
        }
        // Listeners are installed only on passes that carry bit 0x4. Neither setter sets that bit,
        // so this happens after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Null for the three callbacks leaves only the inverse listener, which is called after
            // each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
            // Registers the inverse listener with no extra OnCheckedChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs after the listener step, so on the first pass the checkbox listener is
            // already attached when its state is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, agrementBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): agrement
        flag 2 (0x4L): null
    flag mapping end*/
}
