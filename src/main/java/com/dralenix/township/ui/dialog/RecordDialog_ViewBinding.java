/*
 * Fills RecordDialog's three bound views from the inflated layout in the constructor, and clears
 * them in unbind, which RecordDialog calls from onDestroyView. Each lookup fails if its id is
 * missing or the view has another type.
 */
package com.dralenix.township.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class RecordDialog_ViewBinding implements Unbinder {
    private RecordDialog target;

    /**
     * source must be the view inflated from dialog_record, since all three ids are looked up
     * inside it.
     */
    public RecordDialog_ViewBinding(RecordDialog target, View source) {
        this.target = target;

        target.recordeDialogTitle = Utils.findRequiredViewAsType(source, R.id.recorde_dialog_title, "field 'recordeDialogTitle'", TextView.class);
        target.recordeDialogTxt = Utils.findRequiredViewAsType(source, R.id.recorde_dialog_txt, "field 'recordeDialogTxt'", TextView.class);
        target.recordeDialogBtn = Utils.findRequiredViewAsType(source, R.id.recorde_dialog_btn, "field 'recordeDialogBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecordDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordeDialogTitle = null;
        target.recordeDialogTxt = null;
        target.recordeDialogBtn = null;
    }
}
