/*
 * Holds typed references to the views of the activity_input_circle_data layout and two bindable
 * variables, a circle data bean and a click presenter, and offers static ways to inflate or bind
 * that layout. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart. That counterpart hands the layout id to
 * ViewDataBinding, which returns the concrete binding. The variable setters are abstract so the
 * subclass can mark its state dirty and schedule a rebind, while the getters here only return the
 * stored fields.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.AddCircleDataBean;
import com.caldalio.countrymeet.mvvm.base.ClickPresenter;

public abstract class ActivityInputCircleDataBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardHeadIcon;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText content;
    @NonNull
    public final Button createGroup;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView groupHeadIcon;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView setHeadIcon;
    @NonNull
    public final TextView txtCircleDescLable;
    @NonNull
    public final TextView txtCircleNameLable;
    @NonNull
    public final TextView txtNum;
    /**
     * Last bean passed to setCircleData; null until one is set. The subclass reads its name and
     * introduce to fill the two edit texts and writes user edits back into it.
     */
    @Bindable
    protected AddCircleDataBean mCircleData;
    /**
     * Last presenter passed to setClickPresenter; the subclass reads it at click time, not at bind
     * time.
     */
    @Bindable
    protected ClickPresenter mClickPresenter;

    /**
     * Each view argument is stored in a public final field, so callers can reach the views without
     * findViewById; the first three arguments go unchanged to ViewDataBinding.
     */
    protected ActivityInputCircleDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardHeadIcon,
            ConstraintLayout constraintLayout, EditText content, Button createGroup, EditText etName, ImageView groupHeadIcon,
            LinearLayout llContent, TextView setHeadIcon, TextView txtCircleDescLable, TextView txtCircleNameLable, TextView txtNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHeadIcon = cardHeadIcon;
        this.constraintLayout = constraintLayout;
        this.content = content;
        this.createGroup = createGroup;
        this.etName = etName;
        this.groupHeadIcon = groupHeadIcon;
        this.llContent = llContent;
        this.setHeadIcon = setHeadIcon;
        this.txtCircleDescLable = txtCircleDescLable;
        this.txtCircleNameLable = txtCircleNameLable;
        this.txtNum = txtNum;
    }

    /**
     * Implementations store the bean, flag it dirty and request a rebind, so the edit texts update
     * on the next binding pass rather than at once.
     */
    public abstract void setCircleData(@Nullable AddCircleDataBean circleData);

    @Nullable
    public AddCircleDataBean getCircleData() {
        return mCircleData;
    }

    public abstract void setClickPresenter(@Nullable ClickPresenter clickPresenter);

    @Nullable
    public ClickPresenter getClickPresenter() {
        return mClickPresenter;
    }

    /**
     * Typical entry point; attachToRoot decides whether the inflated tree is added to root or only
     * uses root for layout parameters.
     */
    @NonNull
    public static ActivityInputCircleDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInputCircleDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInputCircleDataBinding>inflateInternal(inflater, R.layout.activity_input_circle_data, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached to anything.
     */
    @NonNull
    public static ActivityInputCircleDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInputCircleDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInputCircleDataBinding>inflateInternal(inflater, R.layout.activity_input_circle_data, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_input_circle_data; the cast in the component
     * overload assumes the view came from that layout.
     */
    public static ActivityInputCircleDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInputCircleDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInputCircleDataBinding)bind(component, view, R.layout.activity_input_circle_data);
    }
}
