/*
 * Copies RecMoreDialog's three annotated view fields from a view tree, and nulls them again in
 * unbind. findRequiredViewAsType fails if an id is missing or the view has another type, so the
 * dialog's layout must contain all three.
 */
package com.dralenix.township.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class RecMoreDialog_ViewBinding implements Unbinder {
    private RecMoreDialog target;

    public RecMoreDialog_ViewBinding(RecMoreDialog target) {
        // Searches the dialog window's decor view, so it finds the views only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public RecMoreDialog_ViewBinding(RecMoreDialog target, View source) {
        this.target = target;

        target.collectdImageView = Utils.findRequiredViewAsType(source, R.id.home_item_rec_collect, "field 'collectdImageView'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.icon_report = Utils.findRequiredViewAsType(source, R.id.icon_report, "field 'icon_report'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecMoreDialog target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collectdImageView = null;
        target.tvCollect = null;
        target.icon_report = null;
    }
}
