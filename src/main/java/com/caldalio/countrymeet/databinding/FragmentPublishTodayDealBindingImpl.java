/*
 * Implements the publish form binding with a dirty-bit scheme. Each of the four setters stores its
 * variable, sets one bit in mDirtyFlags under the object lock, notifies listeners and requests a
 * rebind; executeBindings later takes and clears the bits and pushes only the affected values into
 * the views. Text flows both ways: the bean's price, address, name, describe and phone fill five
 * EditTexts, and five InverseBindingListeners copy user edits back into the same bean. Bit 0x10
 * stands for a full refresh and is the only one that installs the text watchers.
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

public class FragmentPublishTodayDealBindingImpl extends FragmentPublishTodayDealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds lists the two views with no binding
        // expression; they are found by resource id and land in slots 9 and 10 of the bindings
        // array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_goods_name_count, 9);
        sViewsWithIds.put(R.id.rlv_publish_photo, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etGoodsDescandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever etGoodsDesc's text changes, reading the current text and storing it
        // through setDescribe.
        @Override
        public void onChange() {
            // Inverse of dataBean.describe
            //         is dataBean.setDescribe((String) callbackArg_0)
            String dataBeanDescribe = TextViewBindingAdapter.getTextString(etGoodsDesc);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddToDayDetialBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            // mDataBean is copied to a local first so the null check and the setter see the same
            // object. When no bean is set, the user's edit is simply not stored.
            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setDescribe(((java.lang.String) (dataBeanDescribe)));
            }
        }
    };
    /**
     * Same pattern for etGoodsName, writing the text into setName.
     */
    private InverseBindingListener etGoodsNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.name
            //         is dataBean.setName((String) callbackArg_0)
            String dataBeanName = TextViewBindingAdapter.getTextString(etGoodsName);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddToDayDetialBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setName(((java.lang.String) (dataBeanName)));
            }
        }
    };
    /**
     * Same pattern for etGoodsPrice; the price is kept as the raw String typed, with no number
     * parsing.
     */
    private InverseBindingListener etGoodsPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.price
            //         is dataBean.setPrice((String) callbackArg_0)
            String dataBeanPrice = TextViewBindingAdapter.getTextString(etGoodsPrice);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddToDayDetialBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setPrice(((java.lang.String) (dataBeanPrice)));
            }
        }
    };
    /**
     * Same pattern for etPhoneNum, writing the text into setPhone.
     */
    private InverseBindingListener etPhoneNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.phone
            //         is dataBean.setPhone((String) callbackArg_0)
            String dataBeanPhone = TextViewBindingAdapter.getTextString(etPhoneNum);
            // localize variables for thread safety
            // dataBean
            com.caldalio.countrymeet.common.AddToDayDetialBean dataBean = mDataBean;
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setPhone(((java.lang.String) (dataBeanPhone)));
            }
        }
    };
    /**
     * Same pattern for etSellAddress, writing the text into setAddress.
     */
    private InverseBindingListener etSellAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.address
            //         is dataBean.setAddress((String) callbackArg_0)
            String dataBeanAddress = TextViewBindingAdapter.getTextString(etSellAddress);
            // localize variables for thread safety
            // dataBean != null
            boolean dataBeanJavaLangObjectNull = false;
            // dataBean
            com.caldalio.countrymeet.common.AddToDayDetialBean dataBean = mDataBean;



            dataBeanJavaLangObjectNull = (dataBean) != (null);
            if (dataBeanJavaLangObjectNull) {




                dataBean.setAddress(((java.lang.String) (dataBeanAddress)));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into an 11-slot array. Slots 0 to 8 come from the
     * layout's binding tags, and slots 9 and 10 come from sViewsWithIds.
     */
    public FragmentPublishTodayDealBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPublishTodayDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the base constructor's order. That
        // order does not follow slot numbers: etGoodsName is slot 1 while etGoodsDesc is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Resets the tag on each view taken from slots 0 to 8; the id-mapped views in slots 9 and
        // 10 are left as they are.
        this.endTimeDay.setTag(null);
        this.etGoodsDesc.setTag(null);
        this.etGoodsName.setTag(null);
        this.etGoodsPrice.setTag(null);
        this.etPhoneNum.setTag(null);
        this.etSellAddress.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEndTimeMonth.setTag(null);
        this.txtEndTimeYear.setTag(null);
        // Marks root with this binding so DataBindingUtil can later find this instance from the
        // view.
        setRootTag(root);
        // Schedules the first full pass, which sets every text and installs the five watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone matches every mask tested in executeBindings
                // (0x11, 0x12, 0x14, 0x18 and 0x10), so the next pass refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 17, 1 and 10 are the same ids each setter passes to notifyPropertyChanged. Any
        // other id returns false. A value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setYear((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setDay((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.AddToDayDetialBean) variable);
        }
        else if (10 == variableId) {
            setMonth((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYear(@Nullable java.lang.String Year) {
        this.mYear = Year;
        synchronized(this) {
            // Bit 0x1 selects only the txtEndTimeYear update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDay(@Nullable java.lang.String Day) {
        this.mDay = Day;
        synchronized(this) {
            // Bit 0x2 selects only the endTimeDay update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.AddToDayDetialBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x4 selects the block that reads the bean and fills all five EditTexts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMonth(@Nullable java.lang.String Month) {
        this.mMonth = Month;
        synchronized(this) {
            // Bit 0x8 selects only the txtEndTimeMonth update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the bean never trigger a
        // rebind. Only calling setDataBean again refreshes the edit fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local. A null bean leaves all five strings null, which
        // clears the five EditTexts.
        java.lang.String year = mYear;
        java.lang.String day = mDay;
        com.caldalio.countrymeet.common.AddToDayDetialBean dataBean = mDataBean;
        java.lang.String month = mMonth;

            // read dataBean.price
            java.lang.String dataBeanPrice = null;
            // read dataBean.address
            java.lang.String dataBeanAddress = null;
            // read dataBean.name
            java.lang.String dataBeanName = null;
            // read dataBean.describe
            java.lang.String dataBeanDescribe = null;
            // read dataBean.phone
            java.lang.String dataBeanPhone = null;

        // Example: after only setDataBean, the flags are 0x4. 0x4 & 0x14 is nonzero, so the
        // getters run, while 0x4 masked with 0x12, 0x18 and 0x11 gives zero, so the date texts are
        // not touched.
        if ((dirtyFlags & 0x14L) != 0) {


            if (dataBean != null) {
                // read dataBean.price
                dataBeanPrice = dataBean.getPrice();
                // read dataBean.address
                dataBeanAddress = dataBean.getAddress();
                // read dataBean.name
                dataBeanName = dataBean.getName();
                // read dataBean.describe
                dataBeanDescribe = dataBean.getDescribe();
                // read dataBean.phone
                dataBeanPhone = dataBean.getPhone();
            }
        }
        // 0x12 covers the day bit plus the full-refresh bit.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeDay, day);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the view already shows the same
            // text. Because of this, a value that the user's own edit just stored is not pushed
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsDesc, dataBeanDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsName, dataBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsPrice, dataBeanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNum, dataBeanPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSellAddress, dataBeanAddress);
        }
        // Watchers are installed only on a full refresh. The listeners read mDataBean at each
        // change, so they follow a newly set bean without being reinstalled.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSellAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSellAddressandroidTextAttrChanged);
        }
        // 0x18 covers the month bit plus the full-refresh bit.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEndTimeMonth, month);
        }
        // 0x11 covers the year bit plus the full-refresh bit.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEndTimeYear, year);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): year
        flag 1 (0x2L): day
        flag 2 (0x4L): dataBean
        flag 3 (0x8L): month
        flag 4 (0x10L): null
    flag mapping end*/
}
