/*
 * Keeps an AddJobSearchBean and eight text fields of the job-wanted form in two-way sync. Each
 * setter stores its variable, marks a dirty bit and requests a rebind. executeBindings later
 * snapshots those bits and, when the bean or everything is dirty, pushes bean values into the
 * fields. On the first full pass it also installs one text watcher per field. Each watcher's
 * InverseBindingListener copies the typed text into whichever bean is current, and drops the edit
 * when no bean is set. Year, month and day are stored and announced but drive no view in this
 * class.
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
 * Job wanted form: the edit fields are written back into dataBean (sex, salary and header are set by the fragment).
 */
public class FragmentPublishJobsSearchBindingImpl extends FragmentPublishJobsSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Four view ids are paired with binding slots 9 to 12,
        // which mapBindings fills by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_jobs_salary_from, 9);
        sViewsWithIds.put(R.id.et_jobs_salary_to, 10);
        sViewsWithIds.put(R.id.et_jobs_user_sex, 11);
        sViewsWithIds.put(R.id.rlv_publish_photo, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Held privately here so the workExperience value and its watcher have a view to target.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener etJobsUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.name
            //         is dataBean.setName((String) callbackArg_0)
            String dataBeanName = TextViewBindingAdapter.getTextString(etJobsUserName);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
            // mDataBean is read once into a local, so a concurrent setDataBean cannot turn it null
            // between the check and the write. When no bean is set, the typed text is discarded
            // and nothing else happens.
            if ((dataBean) != (null)) {
                // Example: typing a letter into etJobsUserName calls setName with the whole
                // current text of the field, not just the added character.
                dataBean.setName(((java.lang.String) (dataBeanName)));
            }
        }
    };
    private InverseBindingListener etJobsUserAgeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.age
            //         is dataBean.setAge((String) callbackArg_0)
            String dataBeanAge = TextViewBindingAdapter.getTextString(etJobsUserAge);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setAge(((java.lang.String) (dataBeanAge)));
            }
        }
    };
    private InverseBindingListener etJobsNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.profession
            //         is dataBean.setProfession((String) callbackArg_0)
            String dataBeanProfession = TextViewBindingAdapter.getTextString(etJobsName);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                // etJobsName feeds the profession property. The pairing of view to bean property
                // is fixed here and in the matching executeBindings block, so both must change
                // together.
                dataBean.setProfession(((java.lang.String) (dataBeanProfession)));
            }
        }
    };
    private InverseBindingListener etJobsCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.experience
            //         is dataBean.setExperience((String) callbackArg_0)
            String dataBeanExperience = TextViewBindingAdapter.getTextString(etJobsCount);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                // etJobsCount feeds the experience property.
                dataBean.setExperience(((java.lang.String) (dataBeanExperience)));
            }
        }
    };
    private InverseBindingListener etJobsEducationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.education
            //         is dataBean.setEducation((String) callbackArg_0)
            String dataBeanEducation = TextViewBindingAdapter.getTextString(etJobsEducation);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setEducation(((java.lang.String) (dataBeanEducation)));
            }
        }
    };
    private InverseBindingListener etJobsAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.phone
            //         is dataBean.setPhone((String) callbackArg_0)
            String dataBeanPhone = TextViewBindingAdapter.getTextString(etJobsAddress);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                // etJobsAddress writes the phone property.
                dataBean.setPhone(((java.lang.String) (dataBeanPhone)));
            }
        }
    };
    private InverseBindingListener etJobsDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.selfEvaluation
            //         is dataBean.setSelfEvaluation((String) callbackArg_0)
            String dataBeanSelfEvaluation = TextViewBindingAdapter.getTextString(etJobsDesc);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                dataBean.setSelfEvaluation(((java.lang.String) (dataBeanSelfEvaluation)));
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataBean.workExperience
            //         is dataBean.setWorkExperience((String) callbackArg_0)
            String dataBeanWorkExperience = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
            if ((dataBean) != (null)) {
                // The unnamed field mboundView8 is the only route by which workExperience reaches
                // the bean.
                dataBean.setWorkExperience(((java.lang.String) (dataBeanWorkExperience)));
            }
        }
    };

    public FragmentPublishJobsSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 13 slots, indices 0 to 12. Slots 9 to 12
        // come from sViewsWithIds, and the rest come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPublishJobsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never reacts. The array indices decide which view each parent field refers
        // to, so reordering them would point fields at the wrong widgets.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // The binding tags have served their purpose once the views are held in fields, so each is
        // cleared.
        this.etJobsAddress.setTag(null);
        this.etJobsCount.setTag(null);
        this.etJobsDesc.setTag(null);
        this.etJobsEducation.setTag(null);
        this.etJobsName.setTag(null);
        this.etJobsUserAge.setTag(null);
        this.etJobsUserName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag records this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        // The field initializers have already run by this point, so invalidateAll replaces the
        // all-ones starting value of mDirtyFlags with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every 0x11 test in executeBindings and also the 0x10 watcher
                // test. One pass after this call therefore fills all eight fields and installs all
                // eight watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the year, month and day bits, which touch
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged: 1 for dataBean, 3
        // for year, 10 for month and 17 for day.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.AddJobSearchBean) variable);
        }
        else if (3 == variableId) {
            setYear((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setMonth((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setDay((java.lang.String) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id. For a
            // known id, a value of the wrong type fails at the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.AddJobSearchBean DataBean) {
        // The field is written before the lock is taken. The dirty bit set under the lock ensures
        // a following pass rebinds from the new value.
        this.mDataBean = DataBean;
        synchronized(this) {
            // Example: setDataBean(bean) sets 0x1, and the next pass sees 0x1 & 0x11 = 0x1. That
            // pass rewrites all eight fields from bean but skips watcher setup, because 0x10 is
            // clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // setter calls in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setYear(@Nullable java.lang.String Year) {
        this.mYear = Year;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, so a year change leads to a pass that
            // updates no view. The same holds for 0x4 (month) and 0x8 (day).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMonth(@Nullable java.lang.String Month) {
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDay(@Nullable java.lang.String Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields there is no observed object whose change
        // could call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter running meanwhile therefore
            // marks a fresh bit for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so one pass works from a single set of values
        // even if a setter runs during it.
        com.caldalio.countrymeet.common.AddJobSearchBean dataBean = mDataBean;
        java.lang.String year = mYear;
        java.lang.String month = mMonth;
        java.lang.String day = mDay;
        java.lang.String dataBeanName1 = null;
        // 0x11 covers both the dataBean bit and the full-invalidate bit. When the bean is null,
        // the value stays null and is still passed to the adapter, so the field is not skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataBean != null) {
                // read dataBean.name
                dataBeanName1 = dataBean.getName();
            }
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. Text that
            // a watcher has just copied into the bean therefore does not bounce back into the view
            // or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsUserName, dataBeanName1);
        }
        java.lang.String dataBeanAge2 = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataBean != null) {
                // read dataBean.age
                dataBeanAge2 = dataBean.getAge();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsUserAge, dataBeanAge2);
        }
        java.lang.String dataBeanProfession3 = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataBean != null) {
                // read dataBean.profession
                dataBeanProfession3 = dataBean.getProfession();
            }
            // Profession is shown in etJobsName, mirroring the inverse listener above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsName, dataBeanProfession3);
        }
        java.lang.String dataBeanExperience4 = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataBean != null) {
                // read dataBean.experience
                dataBeanExperience4 = dataBean.getExperience();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsCount, dataBeanExperience4);
        }
        java.lang.String dataBeanEducation5 = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataBean != null) {
                // read dataBean.education
                dataBeanEducation5 = dataBean.getEducation();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsEducation, dataBeanEducation5);
        }
        java.lang.String dataBeanPhone6 = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataBean != null) {
                // read dataBean.phone
                dataBeanPhone6 = dataBean.getPhone();
            }
            // The phone value is shown in etJobsAddress, matching that field's inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsAddress, dataBeanPhone6);
        }
        java.lang.String dataBeanSelfEvaluation7 = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataBean != null) {
                // read dataBean.selfEvaluation
                dataBeanSelfEvaluation7 = dataBean.getSelfEvaluation();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobsDesc, dataBeanSelfEvaluation7);
        }
        java.lang.String dataBeanWorkExperience8 = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataBean != null) {
                // read dataBean.workExperience
                dataBeanWorkExperience8 = dataBean.getWorkExperience();
            }
            // Every block uses the same 0x11 mask and handles one field on its own. Adding a field
            // means adding a block here, a listener above and a watcher line below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataBeanWorkExperience8);
        }
        // Watchers are attached only on a full invalidate, and setDataBean alone leaves the
        // existing ones in place. Each listener reads mDataBean when it fires, so the watchers
        // follow a newly set bean without being reinstalled.
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the inverse-binding slot is filled. The three null callbacks mean no extra
            // before-change, on-change or after-change handlers run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsUserNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsUserAge, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsUserAgeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsEducation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsEducationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJobsDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etJobsDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): year
        flag 2 (0x4L): month
        flag 3 (0x8L): day
        flag 4 (0x10L): null
    flag mapping end*/
}
