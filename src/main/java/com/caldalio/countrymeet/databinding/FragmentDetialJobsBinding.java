/*
 * Declares the view references and bean variable for the jobs detail layout, plus the static entry
 * points that create a binding for it. inflate and bind go through ViewDataBinding, which builds
 * the binding registered for R.layout.fragment_detial_jobs; the result is then cast to this type.
 * A concrete subclass supplies setDataBean and the binding pass. Callers reach views through the
 * public final fields and read the current bean through getDataBean.
 */
package com.caldalio.countrymeet.databinding;

import com.caldalio.countrymeet.R;

/**
 * Abstract: the field values come from a subclass constructor, which must pass every view in the
 * declared parameter order.
 */
public abstract class FragmentDetialJobsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clJobsHeader;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clJobsWantHeader;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout clTitle;
    @androidx.annotation.NonNull
    public final android.view.View divOne;
    @androidx.annotation.NonNull
    public final android.view.View divTwo;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCompanyCover;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivPhoneCall;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivSendMessage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivUserHeader;
    @androidx.annotation.NonNull
    public final android.widget.TextView ivUserJob;
    /**
     * The subclass's binding pass ties this row's visibility to the bean's showPhoneCall().
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llContact;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llFindJob;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llWantJob;
    /**
     * A SuperButton used for text: the subclass writes the recruit count string into it.
     */
    @androidx.annotation.NonNull
    public final com.allen.library.SuperButton sbJobsCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtConpanyAddress;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtConpanyName;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtGoodsDesc;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtGoodsDescLable;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtJobsName;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtJobsSalary;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtJobsSearchSalary;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtSelfEvaluation;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtUserInfo;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtUserName;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtWorkExperience;
    // variables
    @androidx.databinding.Bindable
    protected com.caldalio.countrymeet.common.SameCityDetialBean mDataBean;

    /**
     * Receives views the subclass has already located. localFieldCount goes to ViewDataBinding and
     * sets how many observable fields it can track. The arguments are positional, so two
     * same-typed views swapped in a call would still compile but bind the wrong view.
     */
    protected FragmentDetialJobsBinding(Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clJobsHeader
        , androidx.constraintlayout.widget.ConstraintLayout clJobsWantHeader
        , android.widget.LinearLayout clTitle
        , android.view.View divOne
        , android.view.View divTwo
        , android.widget.ImageView ivCompanyCover
        , android.widget.ImageView ivPhoneCall
        , android.widget.ImageView ivSendMessage
        , android.widget.ImageView ivUserHeader
        , android.widget.TextView ivUserJob
        , android.widget.LinearLayout llContact
        , android.widget.LinearLayout llFindJob
        , android.widget.LinearLayout llWantJob
        , com.allen.library.SuperButton sbJobsCount
        , android.widget.TextView txtConpanyAddress
        , android.widget.TextView txtConpanyName
        , android.widget.TextView txtGoodsDesc
        , android.widget.TextView txtGoodsDescLable
        , android.widget.TextView txtJobsName
        , android.widget.TextView txtJobsSalary
        , android.widget.TextView txtJobsSearchSalary
        , android.widget.TextView txtSelfEvaluation
        , android.widget.TextView txtUserInfo
        , android.widget.TextView txtUserName
        , android.widget.TextView txtWorkExperience
    ) {
        // Java requires the super call first. Each final field is then set exactly once, here.
        super(bindingComponent, root, localFieldCount);
        this.clJobsHeader = clJobsHeader;
        this.clJobsWantHeader = clJobsWantHeader;
        this.clTitle = clTitle;
        this.divOne = divOne;
        this.divTwo = divTwo;
        this.ivCompanyCover = ivCompanyCover;
        this.ivPhoneCall = ivPhoneCall;
        this.ivSendMessage = ivSendMessage;
        this.ivUserHeader = ivUserHeader;
        this.ivUserJob = ivUserJob;
        this.llContact = llContact;
        this.llFindJob = llFindJob;
        this.llWantJob = llWantJob;
        this.sbJobsCount = sbJobsCount;
        this.txtConpanyAddress = txtConpanyAddress;
        this.txtConpanyName = txtConpanyName;
        this.txtGoodsDesc = txtGoodsDesc;
        this.txtGoodsDescLable = txtGoodsDescLable;
        this.txtJobsName = txtJobsName;
        this.txtJobsSalary = txtJobsSalary;
        this.txtJobsSearchSalary = txtJobsSearchSalary;
        this.txtSelfEvaluation = txtSelfEvaluation;
        this.txtUserInfo = txtUserInfo;
        this.txtUserName = txtUserName;
        this.txtWorkExperience = txtWorkExperience;
    }
    /**
     * The subclass implements this: it stores the bean and schedules a rebind. Null is accepted.
     */
    public abstract void setDataBean(@androidx.annotation.Nullable com.caldalio.countrymeet.common.SameCityDetialBean DataBean);
    /**
     * Returns the last bean passed to setDataBean, or null before any call.
     */
    @androidx.annotation.Nullable
    public com.caldalio.countrymeet.common.SameCityDetialBean getDataBean() {
        return mDataBean;
    }
    @androidx.annotation.NonNull
    public static FragmentDetialJobsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentDetialJobsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters. The cast fails if the layout's binding is not of this type.
        return (FragmentDetialJobsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detial_jobs, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static FragmentDetialJobsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentDetialJobsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Behaves like the three-argument form with root null and attachToRoot false.
        return (FragmentDetialJobsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detial_jobs, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static FragmentDetialJobsBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps a view tree that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetialJobsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view is expected to be the root of a tree inflated from fragment_detial_jobs; the
        // result is cast to this type.
        return (FragmentDetialJobsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_detial_jobs);
    }
}
