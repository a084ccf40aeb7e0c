/*
 * Implements the mine-home binding: it locates all 31 views once, hands them to the parent, and
 * keeps the username text in step with the bound user data. setMineBean stores the bean, sets bit
 * 0x1 and requests a rebind. executeBindings then takes the flags under the lock. If that bit or
 * the full-invalidate bit 0x2 is set, it copies the bean's nickname into usernameTv. No other view
 * is written by a binding expression, and no observable fields are tracked.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public class FragmentMineHomeBindingImpl extends FragmentMineHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 30 are found by layout id. Slots 0 to 2 are found by their binding tags: the
        // root scroll view, usernameTv and an unnamed linear layout. Each slot here must match the
        // cast at the same index in the private constructor.
        sViewsWithIds.put(R.id.txt_text_lable, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.fl_mengban, 6);
        sViewsWithIds.put(R.id.user_header_image, 7);
        sViewsWithIds.put(R.id.personalPage, 8);
        sViewsWithIds.put(R.id.iv_sex, 9);
        sViewsWithIds.put(R.id.intoHomeIcon, 10);
        sViewsWithIds.put(R.id.ll2, 11);
        sViewsWithIds.put(R.id.mineFollowNumber, 12);
        sViewsWithIds.put(R.id.ll4, 13);
        sViewsWithIds.put(R.id.mineFansNumber, 14);
        sViewsWithIds.put(R.id.ll5, 15);
        sViewsWithIds.put(R.id.mine_group_number, 16);
        sViewsWithIds.put(2131297683, 17);
        sViewsWithIds.put(R.id.mineCircleNumber, 18);
        sViewsWithIds.put(R.id.ll_commont, 19);
        sViewsWithIds.put(R.id.ivCollect, 20);
        sViewsWithIds.put(R.id.ivMailList, 21);
        sViewsWithIds.put(R.id.iv_like, 22);
        sViewsWithIds.put(R.id.reCollect, 23);
        sViewsWithIds.put(R.id.reErCode, 24);
        sViewsWithIds.put(R.id.reSaoSao, 25);
        sViewsWithIds.put(R.id.right_iv3, 26);
        sViewsWithIds.put(R.id.reZan, 27);
        sViewsWithIds.put(R.id.reSet, 28);
        sViewsWithIds.put(R.id.reHelp, 29);
        sViewsWithIds.put(R.id.reService, 30);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentMineHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indices 0 through 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMineHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // bindings[0], the root, is passed as llMessageRootView and bindings[1] as usernameTv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (com.dralenix.township.ui.widget.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags of the three tag-located views now that they are held in fields,
        // then records this binding on the root.
        this.llMessageRootView.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.usernameTv.setTag(null);
        setRootTag(root);
        // If no bean is set before the first pass, usernameTv receives a null nickname.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; the 0x3 mask in executeBindings covers it
                // together with the bean bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The only recognised variable id; a value of another type fails the cast, and any other
        // id returns false and changes nothing.
        if (9 == variableId) {
            setMineBean((com.cyrotor.kdd.model.UserInfoBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineBean(@Nullable com.cyrotor.kdd.model.UserInfoBean.Data MineBean) {
        // The bean is stored before the bit is set, and notifyPropertyChanged uses the same id as
        // setVariable.
        this.mMineBean = MineBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to rebind from.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setMineBean made during this pass
            // schedule a fresh rebind instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mineBeanNickname = null;
        com.cyrotor.kdd.model.UserInfoBean.Data mineBean = mMineBean;

        // Example: after setMineBean the flags are 0x1, and 0x1 & 0x3 is nonzero, so the nickname
        // is read; a null bean leaves mineBeanNickname null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mineBean != null) {
                    // read mineBean.nickname
                    mineBeanNickname = mineBean.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The call is made even when the nickname is null, so the null is passed to the
            // adapter rather than the update being skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTv, mineBeanNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineBean
        flag 1 (0x2L): null
    flag mapping end*/
}
