/*
 * Backs ActivityInputCircleDataBinding: it finds the layout's views, keeps a bit set of pending
 * work, and on each binding pass copies the bean's name and introduce into two edit texts. Three
 * click listeners forward clicks to the presenter. Two text watchers push every edit back into the
 * bean, so text flows both ways. Setters and invalidateAll only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object's lock and applies only the
 * parts whose bits are set. Bit 0x1 stands for the bean, 0x2 for the presenter, and 0x4 for a full
 * rebind that also attaches listeners.
 */
package com.caldalio.countrymeet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.AddCircleDataBean;
import com.caldalio.countrymeet.generated.callback.OnClickListener;
import com.caldalio.countrymeet.mvvm.base.ClickPresenter;

public class ActivityInputCircleDataBindingImpl extends ActivityInputCircleDataBinding implements com.caldalio.countrymeet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array, covering slots 6 to 11. Slots 0 to 5 are
        // filled by mapBindings from the layout's bound views, and the constructor casts each slot
        // by its index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.group_head_icon, 7);
        sViewsWithIds.put(R.id.txt_circle_name_lable, 8);
        sViewsWithIds.put(R.id.txt_circle_desc_lable, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.txt_num, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityInputCircleDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must cover the highest slot used, 11, or mapBindings would index past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInputCircleDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags do not linger
        // on them.
        this.cardHeadIcon.setTag(null);
        this.content.setTag(null);
        this.createGroup.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setHeadIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Forces the first pass to do everything: attach listeners and set both texts, even when
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already covers every part executeBindings
                // can run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the one in executeBindings, so a pass that has just taken the
            // flags is seen as done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id setCircleData passes to notifyPropertyChanged, and 5 the one
        // setClickPresenter passes. Any other id leaves the binding unchanged and returns false. A
        // value of the wrong type fails the cast with ClassCastException.
        if (14 == variableId) {
            setCircleData((com.caldalio.countrymeet.common.AddCircleDataBean) variable);
        }
        else if (5 == variableId) {
            setClickPresenter((com.caldalio.countrymeet.mvvm.base.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only reassigning the bean triggers a rebind. Changes made inside the same bean are not
     * observed, since onFieldChange ignores everything.
     */
    public void setCircleData(@Nullable AddCircleDataBean CircleData) {
        this.mCircleData = CircleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is set, but executeBindings tests no mask that includes it. A new presenter takes
     * effect because the click handler reads mClickPresenter on each click.
     */
    public void setClickPresenter(@Nullable ClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // fresh bits that the next pass will handle, and those bits are not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String circleDataName = null;
        java.lang.String circleDataIntroduce = null;
        com.caldalio.countrymeet.common.AddCircleDataBean circleData = mCircleData;
        com.caldalio.countrymeet.mvvm.base.ClickPresenter clickPresenter = mClickPresenter;

        // 0x5 matches either a bean change or a full rebind. For example, after only setCircleData
        // the flags are 0x1: 0x1 & 0x5 is nonzero, so the texts update, but 0x1 & 0x4 is zero, so
        // the listeners are not attached again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean both strings stay null, so setText below clears the two fields.
                if (circleData != null) {
                    // read circleData.name
                    circleDataName = circleData.getName();
                    // read circleData.introduce
                    circleDataIntroduce = circleData.getIntroduce();
                }
        }
        // Runs only on the full-rebind bit, so listeners and watchers are attached once per
        // invalidateAll and not on every bean change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardHeadIcon.setOnClickListener(mCallback1);
            // The watcher passes only an after-change callback. It calls
            // contentandroidTextAttrChanged, which copies what the user types into the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            this.createGroup.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.setHeadIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged. This keeps
            // the cursor in place and stops the watcher from echoing the bean's own value back
            // into it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, circleDataIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, circleDataName);
        }
    }
    /**
     * Reads the field's current text and stores it with setIntroduce. mCircleData is read into a
     * local once, so the null check and the call see the same reference. With no bean set, the
     * edit is dropped.
     */
    private InverseBindingListener contentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddCircleDataBean.introduce
            //         is AddCircleDataBean.setIntroduce((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            // localize variables for thread safety
            // circleData
            com.caldalio.countrymeet.common.AddCircleDataBean circleData = mCircleData;
            // circleData != null
            boolean circleDataJavaLangObjectNull = false;


            circleDataJavaLangObjectNull = (circleData) != (null);
            if (circleDataJavaLangObjectNull) {




                circleData.setIntroduce(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as for content, but from etName into setName.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddCircleDataBean.name
            //         is AddCircleDataBean.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // circleData != null
            boolean circleDataJavaLangObjectNull = false;
            // circleData
            com.caldalio.countrymeet.common.AddCircleDataBean circleData = mCircleData;


            circleDataJavaLangObjectNull = (circleData) != (null);
            if (circleDataJavaLangObjectNull) {




                circleData.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * sourceId 1 is cardHeadIcon, 2 is setHeadIcon and 3 is createGroup. All three pass the
     * clicked view to the same presenter, so the presenter must tell them apart by the view. With
     * no presenter set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickPresenter
                com.caldalio.countrymeet.mvvm.base.ClickPresenter clickPresenter1 = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull1 = false;
                clickPresenterJavaLangObjectNull1 = (clickPresenter1) != (null);
                if (clickPresenterJavaLangObjectNull1) {


                    clickPresenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickPresenter
                com.caldalio.countrymeet.mvvm.base.ClickPresenter clickPresenter2 = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull2 = false;
                clickPresenterJavaLangObjectNull2 = (clickPresenter2) != (null);
                if (clickPresenterJavaLangObjectNull2) {


                    clickPresenter2.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickPresenter
                com.caldalio.countrymeet.mvvm.base.ClickPresenter clickPresenter3 = mClickPresenter;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull3 = false;
                clickPresenterJavaLangObjectNull3 = (clickPresenter3) != (null);
                if (clickPresenterJavaLangObjectNull3) {


                    clickPresenter3.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
