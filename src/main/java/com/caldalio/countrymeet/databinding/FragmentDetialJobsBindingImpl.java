/*
 * Binds a job detail layout to a SameCityDetialBean. The constructor maps the tree into 27 slots,
 * passes the views to the base class, clears binding tags and queues a first pass through
 * invalidateAll. setDataBean stores the bean and raises dirty bit 0x1. executeBindings swaps
 * mDirtyFlags to zero under the instance lock and reads the bean's getters once. It then builds
 * the salary and recruit count strings from resources and writes the text, the cover image and the
 * contact row's visibility. The flag field is the state shared between the setters and the pass.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public class FragmentDetialJobsBindingImpl extends FragmentDetialJobsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.div_one, 11);
        sViewsWithIds.put(R.id.div_two, 12);
        sViewsWithIds.put(R.id.iv_phone_call, 13);
        sViewsWithIds.put(R.id.iv_send_message, 14);
        sViewsWithIds.put(R.id.cl_title, 15);
        sViewsWithIds.put(R.id.cl_jobs_want_header, 16);
        sViewsWithIds.put(R.id.iv_user_header, 17);
        sViewsWithIds.put(R.id.txtusername, 18);
        sViewsWithIds.put(R.id.txt_jobs_search_salary, 19);
        sViewsWithIds.put(R.id.iv_user_job, 20);
        sViewsWithIds.put(R.id.ll_find_job, 21);
        sViewsWithIds.put(R.id.txt_goods_desc_lable, 22);
        sViewsWithIds.put(R.id.ll_want_job, 23);
        sViewsWithIds.put(R.id.txt_user_info, 24);
        sViewsWithIds.put(R.id.txt_work_experience, 25);
        sViewsWithIds.put(R.id.txt_self_evaluation, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; the pass runs when either is set.
     * The constructor's invalidateAll overwrites the all-bits starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentDetialJobsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: eleven tagged views plus the sixteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentDetialJobsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class by slot, and the order must match the base constructor's
        // parameter list. Several arguments are TextViews, so a wrong slot would compile and show
        // text in the wrong place.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (com.allen.library.SuperButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            );
        // Drops the markers mapBindings used to find each tagged view.
        this.clJobsHeader.setTag(null);
        this.ivCompanyCover.setTag(null);
        this.llContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.sbJobsCount.setTag(null);
        this.txtConpanyAddress.setTag(null);
        this.txtConpanyName.setTag(null);
        this.txtGoodsDesc.setTag(null);
        this.txtJobsName.setTag(null);
        this.txtJobsSalary.setTag(null);
        setRootTag(root);
        // Queues the first pass even without a bean, so the views start from the null-bean
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing into them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the bean, exists in this layout; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.SameCityDetialBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.SameCityDetialBean DataBean) {
        // The bean is stored before the bit is raised, so the pass the bit triggers reads this
        // bean. Null is allowed.
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules a pass rather
        // than binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setDataBean bit raised during the pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mDataBeanPhoneCall = false;
        com.caldalio.countrymeet.common.SameCityDetialBean dataBean = mDataBean;
        java.lang.String mDataBeanHeader = null;
        java.lang.String androidStringNumberOfRecruitsJavaLangStringMDataBeanRecruitNum = null;
        java.lang.String androidStringRmbJavaLangStringMDataBeanMonthlySalary = null;
        java.lang.String mDataBeanCompany = null;
        int mDataBeanRecruitNum = 0;
        int mDataBeanMonthlySalary = 0;
        java.lang.String mDataBeanDescribe = null;
        java.lang.String mDataBeanPosition = null;
        int mDataBeanPhoneCallViewVISIBLEViewGONE = 0;
        java.lang.String mDataBeanWorkingPlace = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the phone flag stays false, the strings stay null and both
                // counts stay 0. The salary text then becomes the rmb string, "0" and the
                // money_month string. The recruit text becomes the number_of_recruits string, "0"
                // and the person string.
                if (dataBean != null) {
                    // read dataBean.showPhoneCall()
                    mDataBeanPhoneCall = dataBean.showPhoneCall();
                    // read dataBean.header
                    mDataBeanHeader = dataBean.getHeader();
                    // read dataBean.company
                    mDataBeanCompany = dataBean.getCompany();
                    // read dataBean.monthlySalary
                    mDataBeanMonthlySalary = dataBean.getMonthlySalary();
                    // read dataBean.recruitNum
                    mDataBeanRecruitNum = dataBean.getRecruitNum();
                    // read dataBean.describe
                    mDataBeanDescribe = dataBean.getDescribe();
                    // read dataBean.position
                    mDataBeanPosition = dataBean.getPosition();
                    // read dataBean.workingPlace
                    mDataBeanWorkingPlace = dataBean.getWorkingPlace();
                }
            // Records in the local flags which visibility branch applies: 0x8 when the row is
            // shown and 0x4 when it is hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(mDataBeanPhoneCall) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dataBean.showPhoneCall() ? android.view.View.VISIBLE : android.view.View.GONE
                mDataBeanPhoneCallViewVISIBLEViewGONE = ((mDataBeanPhoneCall) ? (android.view.View   .VISIBLE) : (android.view.View   .GONE));
                // read @string/number_of_recruits
                androidStringNumberOfRecruitsJavaLangStringMDataBeanRecruitNum = sbJobsCount.getResources().getString(R.string.number_of_recruits);
                // read @string/rmb
                androidStringRmbJavaLangStringMDataBeanMonthlySalary = txtJobsSalary.getResources().getString(R.string.rmb);


                // read @string/number_of_recruits + dataBean.recruitNum
                androidStringNumberOfRecruitsJavaLangStringMDataBeanRecruitNum = androidStringNumberOfRecruitsJavaLangStringMDataBeanRecruitNum+mDataBeanRecruitNum;
                // read @string/rmb + dataBean.monthlySalary
                androidStringRmbJavaLangStringMDataBeanMonthlySalary = androidStringRmbJavaLangStringMDataBeanMonthlySalary+mDataBeanMonthlySalary;
                // append @string/person
                androidStringNumberOfRecruitsJavaLangStringMDataBeanRecruitNum = androidStringNumberOfRecruitsJavaLangStringMDataBeanRecruitNum+sbJobsCount.getResources().getString(R.string.person);
                // append @string/money_month
                androidStringRmbJavaLangStringMDataBeanMonthlySalary = androidStringRmbJavaLangStringMDataBeanMonthlySalary+txtJobsSalary.getResources().getString(R.string.money_month);
        }
        // Example: recruitNum 3 and monthlySalary 5000 give sbJobsCount the number_of_recruits
        // string, "3", then the person string. txtJobsSalary gets the rmb string, "5000", then the
        // money_month string.
        if ((dirtyFlags & 0x3L) != 0) {

            // The header value goes to the project's BaseBindingAdapter.setFilletImageView for the
            // cover image; it is null when no bean is set.
            com.caldalio.countrymeet.mvvm.base.BaseBindingAdapter.setFilletImageView(this.ivCompanyCover, mDataBeanHeader);
            // VISIBLE when showPhoneCall() is true, GONE otherwise, so the hidden row takes no
            // space.
            this.llContact.setVisibility(mDataBeanPhoneCallViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sbJobsCount, androidStringNumberOfRecruitsJavaLangStringMDataBeanRecruitNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConpanyAddress, mDataBeanWorkingPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConpanyName, mDataBeanCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodsDesc, mDataBeanDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtJobsName, mDataBeanPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtJobsSalary, androidStringRmbJavaLangStringMDataBeanMonthlySalary);
        }
    }
}
