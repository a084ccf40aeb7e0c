/*
 * Copies the dialog's three list views and location text from the inflated layout into the
 * dialog's fields, and sends location taps to onViewClicked. The constructor does every lookup.
 * unbind undoes them by clearing the fields, removing the click listener and dropping the target,
 * so a second unbind throws IllegalStateException.
 */
package com.dralenix.township.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ChinaCityDialog_ViewBinding<T extends ChinaCityDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the location view.
     */
    private View view2131296583;

    @UiThread
    public ChinaCityDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.dialogChinaCityProvice = Utils.findRequiredViewAsType(source, R.id.dialog_china_city_provice, "field 'dialogChinaCityProvice'", RecyclerView.class);
        target.dialogChinaCityCity = Utils.findRequiredViewAsType(source, R.id.dialog_china_city_city, "field 'dialogChinaCityCity'", RecyclerView.class);
        target.dialogChinaCityArea = Utils.findRequiredViewAsType(source, R.id.dialog_china_city_area, "field 'dialogChinaCityArea'", RecyclerView.class);
        // One lookup serves as both the TextView field and the click source.
        View view = Utils.findRequiredView(source, R.id.dialog_china_city_location, "field 'dialogChinaCityLocation' and method 'onViewClicked'");
        target.dialogChinaCityLocation = Utils.castView(view, R.id.dialog_china_city_location, "field 'dialogChinaCityLocation'", TextView.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogChinaCityProvice = null;
        target.dialogChinaCityCity = null;
        target.dialogChinaCityArea = null;
        target.dialogChinaCityLocation = null;

        view2131296583.setOnClickListener(null);
        view2131296583 = null;

        this.target = null;
    }
}
