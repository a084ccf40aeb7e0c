/*
 * Connects FocusMoreDialog's layout to the dialog with ButterKnife. It looks up six views by id,
 * stores three of them in the dialog's TextView fields and routes clicks on all six to the
 * dialog's onClick. It keeps its own reference to each view so unbind can detach the listeners and
 * clear the dialog's fields, and a binder can be unbound only once.
 */
package com.dralenix.township.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class FocusMoreDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the already-unbound flag.
     */
    private FocusMoreDialog target;

    /**
     * A reference is held for every clickable view, including report, QR code and cancel, which
     * have no dialog fields, so their listeners can be removed later.
     */
    private View collectView;

    private View sameVideoView;

    private View saveView;

    private View reportView;

    private View qrcodeView;

    private View cancelView;

    public FocusMoreDialog_ViewBinding(final FocusMoreDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error. castView then throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.dialog_long_click_take_same_video, "field 'sameVideoView' and method 'onClick'");
        target.sameVideoView = Utils.castView(view, R.id.dialog_long_click_take_same_video, "field 'sameVideoView'", TextView.class);
        sameVideoView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. It passes the view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_long_click_save_to_sdcard, "field 'saveTextView' and method 'onClick'");
        target.saveTextView = Utils.castView(view, R.id.dialog_long_click_save_to_sdcard, "field 'saveTextView'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_long_click_collect, "field 'collectView' and method 'onClick'");
        target.collectView = Utils.castView(view, R.id.dialog_long_click_collect, "field 'collectView'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Method-only bindings: the view is looked up and wired, but no dialog field is set.
        view = Utils.findRequiredView(source, R.id.dialog_long_click_report, "method 'onClick'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_long_click_qrcode, "method 'onClick'");
        qrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_long_click_cancle, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FocusMoreDialog target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dialog's fields are cleared first, then every listener is detached so the views no
        // longer refer back to the dialog.
        target.sameVideoView = null;
        target.saveTextView = null;
        target.collectView = null;

        sameVideoView.setOnClickListener(null);
        sameVideoView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
