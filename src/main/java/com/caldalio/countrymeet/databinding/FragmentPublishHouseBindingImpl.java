/*
 * Binds the house publish form in both directions. executeBindings fills ten edit texts from the
 * AddHouseBean in mDataBean and shows one of two rows depending on mMType. On a full pass it also
 * attaches a text watcher to each edit text, whose listener writes the typed text back to the
 * current bean. setDataBean, setMType and invalidateAll set bits in mDirtyFlags under the
 * binding's lock and request a rebind. The pass then reads and clears the bits and updates only
 * the views whose masks match. The bean is not observed, so changes made to it by other code show
 * only after setDataBean or invalidateAll.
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
 * House sale/rent form: the edit fields are written back into dataBean; mType 0 shows the sale price row, any other the rent rows.
 */
public class FragmentPublishHouseBindingImpl extends FragmentPublishHouseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id: the photo list, the two TagFlowLayouts and the count label
        // take slots 13 to 16, while slots 0 to 12 are the root and the views with expressions.
        sViewsWithIds.put(R.id.rlv_publish_photo, 13);
        sViewsWithIds.put(R.id.tfl_add_lable, 14);
        sViewsWithIds.put(R.id.tfl_rental_mode, 15);
        sViewsWithIds.put(R.id.txt_goods_name_count, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView6 to mboundView10 are each tied to one bean property by a listener below:
     * apartmentLayout, area, floor, address and collectingRentWay.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * mboundView11 and mboundView12 are the two rows switched by mType; after any pass that
     * updates them, exactly one is visible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    // Inverse Binding Event Handlers
    private InverseBindingListener etGoodsNameandroidTextAttrChanged = new InverseBindingListener() {
        // Called on each change to the community-name field: the text is read as a string and
        // written to the current bean's communityName; with no bean set, the edit is not recorded
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of dataBean.communityName
            //         is dataBean.setCommunityName((String) callbackArg_0)
            String dataBeanCommunityName = TextViewBindingAdapter.getTextString(etGoodsName);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setCommunityName(((java.lang.String) (dataBeanCommunityName)));
            }
        }
    };
    /**
     * Same pattern for the description field, stored as describe.
     */
    private InverseBindingListener etGoodsDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.describe
            //         is dataBean.setDescribe((String) callbackArg_0)
            String dataBeanDescribe = TextViewBindingAdapter.getTextString(etGoodsDesc);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setDescribe(((java.lang.String) (dataBeanDescribe)));
            }
        }
    };
    /**
     * The phone number stays a string; no format is checked here.
     */
    private InverseBindingListener etPhoneNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.phone
            //         is dataBean.setPhone((String) callbackArg_0)
            String dataBeanPhone = TextViewBindingAdapter.getTextString(etPhoneNum);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setPhone(((java.lang.String) (dataBeanPhone)));
            }
        }
    };
    /**
     * etSellPrice and etRentPrice both write dataBean.price, so whichever field was edited last
     * decides the stored price, and a rebind copies that one value into both fields.
     */
    private InverseBindingListener etSellPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.price
            //         is dataBean.setPrice((String) callbackArg_0)
            String dataBeanPrice = TextViewBindingAdapter.getTextString(etSellPrice);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setPrice(((java.lang.String) (dataBeanPrice)));
            }
        }
    };
    /**
     * Same target as the sale price listener above, so the bean holds a single price whichever row
     * is shown.
     */
    private InverseBindingListener etRentPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.price
            //         is dataBean.setPrice((String) callbackArg_0)
            String dataBeanPrice = TextViewBindingAdapter.getTextString(etRentPrice);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setPrice(((java.lang.String) (dataBeanPrice)));
            }
        }
    };
    /**
     * Same read-then-store pattern, for apartmentLayout.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.apartmentLayout
            //         is dataBean.setApartmentLayout((String) callbackArg_0)
            String dataBeanApartmentLayout = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setApartmentLayout(((java.lang.String) (dataBeanApartmentLayout)));
            }
        }
    };
    /**
     * The area arrives as raw text, unparsed.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.area
            //         is dataBean.setArea((String) callbackArg_0)
            String dataBeanArea = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setArea(((java.lang.String) (dataBeanArea)));
            }
        }
    };
    /**
     * Floor is also kept as the typed string.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.floor
            //         is dataBean.setFloor((String) callbackArg_0)
            String dataBeanFloor = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setFloor(((java.lang.String) (dataBeanFloor)));
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.address
            //         is dataBean.setAddress((String) callbackArg_0)
            String dataBeanAddress = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setAddress(((java.lang.String) (dataBeanAddress)));
            }
        }
    };
    /**
     * Whatever is typed here is stored as collectingRentWay, without any conversion.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.collectingRentWay
            //         is dataBean.setCollectingRentWay((String) callbackArg_0)
            String dataBeanCollectingRentWay = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setCollectingRentWay(((java.lang.String) (dataBeanCollectingRentWay)));
            }
        }
    };

    public FragmentPublishHouseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 to 12 for the root and bound views, 13 to 16 for the id-only views; the
        // count must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPublishHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so the indexes follow the superclass constructor's parameter
        // order rather than slot order (2 before 1, 5 before 4); a wrong index would silently wire
        // an EditText to the wrong field or throw ClassCastException for a different type.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[14]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags the layout left on bound views once they are collected; done for every
        // bound view here and below.
        this.etGoodsDesc.setTag(null);
        this.etGoodsName.setTag(null);
        this.etPhoneNum.setTag(null);
        this.etRentPrice.setTag(null);
        this.etSellPrice.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // The first pass therefore fills every field, sets both rows' visibility and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask tested by executeBindings (0x5, 0x6 and 0x4), so setting
                // only this bit refreshes everything; the all-ones start value is overwritten here
                // by the constructor's call.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set by a setter but not yet applied by a
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 7 are the variable ids also passed to notifyPropertyChanged by setDataBean and
        // setMType; a value of the wrong type for a matching id makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.AddHouseBean) variable);
        }
        else if (7 == variableId) {
            setMType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.AddHouseBean DataBean) {
        // The field is stored before 0x1 is set so the pass triggered by that bit reads the new
        // bean; the pass runs later, so several setter calls are applied in one update.
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMType(@Nullable java.lang.Integer MType) {
        // 0x2 is tested only by the visibility masks (0x6), so changing mType leaves every text
        // field untouched; for example setMType(1) shows mboundView12 and hides mboundView11 on
        // the next pass.
        this.mMType = MType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared as one step under the lock; a bit set after this by
            // another thread stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals once so that all steps of a pass see the same bean and type even if a
        // setter runs meanwhile.
        com.caldalio.countrymeet.common.AddHouseBean dataBean = mDataBean;
        java.lang.Integer mType = mMType;
        java.lang.String dataBeanCommunityName1 = null;
        // Example: after setDataBean only 0x1 is set, and 0x1 & 0x5 is nonzero, so this and the
        // other text blocks rewrite all ten fields from the bean; a null bean writes null into
        // each field, leaving it empty.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.communityName
                dataBeanCommunityName1 = dataBean.getCommunityName();
            }
            // Once the watchers exist, changing this text fires the community-name listener, which
            // stores the same string back in the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsName, dataBeanCommunityName1);
        }
        java.lang.String dataBeanDescribe2 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.describe
                dataBeanDescribe2 = dataBean.getDescribe();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsDesc, dataBeanDescribe2);
        }
        java.lang.String dataBeanPhone3 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.phone
                dataBeanPhone3 = dataBean.getPhone();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNum, dataBeanPhone3);
        }
        // The same price value goes into the sale field here and into the rent field below.
        java.lang.String dataBeanPrice4 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.price
                dataBeanPrice4 = dataBean.getPrice();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSellPrice, dataBeanPrice4);
        }
        java.lang.String dataBeanPrice5 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.price
                dataBeanPrice5 = dataBean.getPrice();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRentPrice, dataBeanPrice5);
        }
        java.lang.String dataBeanApartmentLayout6 = null;
        // The remaining text blocks fill mboundView6 to mboundView10 from apartmentLayout, area,
        // floor, address and collectingRentWay in the same way.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.apartmentLayout
                dataBeanApartmentLayout6 = dataBean.getApartmentLayout();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataBeanApartmentLayout6);
        }
        java.lang.String dataBeanArea7 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.area
                dataBeanArea7 = dataBean.getArea();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataBeanArea7);
        }
        java.lang.String dataBeanFloor8 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.floor
                dataBeanFloor8 = dataBean.getFloor();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataBeanFloor8);
        }
        java.lang.String dataBeanAddress9 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.address
                dataBeanAddress9 = dataBean.getAddress();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataBeanAddress9);
        }
        java.lang.String dataBeanCollectingRentWay10 = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                // read dataBean.collectingRentWay
                dataBeanCollectingRentWay10 = dataBean.getCollectingRentWay();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataBeanCollectingRentWay10);
        }
        // safeUnbox turns a null mType into 0, so with no type set mboundView11 shows; for mType 2
        // the test 2 == 0 is false and the row is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(mType) == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The opposite test keeps the two rows exclusive: for mType 2 this row shows, and for 0 or
        // null it is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView12.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(mType) != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x4, so watchers are added on the first pass and after each full
        // invalidation, never when a variable changes; each listener is a field that reads
        // mDataBean on every edit, so it follows the current bean without being replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSellPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSellPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRentPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRentPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): mType
        flag 2 (0x4L): null
    flag mapping end*/
}
