/*
 * Declares the binding for the fragment_publish_jobs_search layout. It holds an AddJobSearchBean
 * plus year, month and day variables, and final references to eleven views: eight EditTexts, two
 * TextViews and a RecyclerView. The inflate and bind factories go through ViewDataBinding and cast
 * the result to this type. The variable setters are abstract, so a subclass decides how a change
 * reaches the views.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.AddJobSearchBean;

public abstract class FragmentPublishJobsSearchBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.caldalio.countrymeet.common.AddJobSearchBean mDataBean;
    @Bindable
    protected java.lang.String mYear;
    @Bindable
    protected java.lang.String mMonth;
    @Bindable
    protected java.lang.String mDay;

    @NonNull
    public final EditText etJobsAddress;
    @NonNull
    public final EditText etJobsCount;
    @NonNull
    public final EditText etJobsDesc;
    /**
     * Declared as TextView rather than EditText despite the etJobs prefix, so it offers no
     * EditText methods.
     */
    @NonNull
    public final TextView etJobsEducation;
    @NonNull
    public final EditText etJobsName;
    @NonNull
    public final EditText etJobsSalaryFrom;
    @NonNull
    public final EditText etJobsSalaryTo;
    @NonNull
    public final EditText etJobsUserAge;
    @NonNull
    public final EditText etJobsUserName;
    /**
     * Also a TextView rather than an EditText.
     */
    @NonNull
    public final TextView etJobsUserSex;
    /**
     * Holds the photo list; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rlvPublishPhoto;

    protected FragmentPublishJobsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText etJobsAddress
            , android.widget.EditText etJobsCount
            , android.widget.EditText etJobsDesc
            , android.widget.TextView etJobsEducation
            , android.widget.EditText etJobsName
            , android.widget.EditText etJobsSalaryFrom
            , android.widget.EditText etJobsSalaryTo
            , android.widget.EditText etJobsUserAge
            , android.widget.EditText etJobsUserName
            , android.widget.TextView etJobsUserSex
            , androidx.recyclerview.widget.RecyclerView rlvPublishPhoto
            ) {
        // _localFieldCount sizes the base class's table of tracked observable fields.
        super(_bindingComponent, _root, _localFieldCount);

        // Each view reference is set once here and stays final for the life of the binding.
        this.etJobsAddress = etJobsAddress;
        this.etJobsCount = etJobsCount;
        this.etJobsDesc = etJobsDesc;
        this.etJobsEducation = etJobsEducation;
        this.etJobsName = etJobsName;
        this.etJobsSalaryFrom = etJobsSalaryFrom;
        this.etJobsSalaryTo = etJobsSalaryTo;
        this.etJobsUserAge = etJobsUserAge;
        this.etJobsUserName = etJobsUserName;
        this.etJobsUserSex = etJobsUserSex;
        this.rlvPublishPhoto = rlvPublishPhoto;

    }

    //getters
    public com.caldalio.countrymeet.common.AddJobSearchBean getDataBean() {
        return mDataBean;
    }

    public java.lang.String getYear() {
        return mYear;
    }

    public java.lang.String getMonth() {
        return mMonth;
    }

    public java.lang.String getDay() {
        return mDay;
    }

    //setters
    public abstract void setDataBean(@Nullable com.caldalio.countrymeet.common.AddJobSearchBean DataBean);

    public abstract void setYear(@Nullable java.lang.String Year);

    public abstract void setMonth(@Nullable java.lang.String Month);

    public abstract void setDay(@Nullable java.lang.String Day);

    @NonNull
    public static FragmentPublishJobsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPublishJobsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates this layout and returns its binding; root and attachToRoot
        // follow LayoutInflater's usual rules.
        return (FragmentPublishJobsSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish_jobs_search, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentPublishJobsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPublishJobsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned view is unattached and the
        // caller must add it to a hierarchy.
        return (FragmentPublishJobsSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish_jobs_search, null, false, _bindingComponent);
    }

    public static FragmentPublishJobsSearchBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPublishJobsSearchBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Passes this layout's id so the binding is built for fragment_publish_jobs_search.
        return (FragmentPublishJobsSearchBinding) bind(_bindingComponent, view, R.layout.fragment_publish_jobs_search);
    }

}
