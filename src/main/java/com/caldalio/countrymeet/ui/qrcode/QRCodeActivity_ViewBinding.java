/*
 * Connects QRCodeActivity's view fields to the views in its layout by resource id. Taps on the
 * save, scan and back views are sent to target.click through debouncing listeners. unbind clears
 * every field and listener, and may run only once.
 */
package com.caldalio.countrymeet.ui.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class QRCodeActivity_ViewBinding implements Unbinder {
    private QRCodeActivity target;

    /**
     * These hold the three clickable views so that unbind can remove their listeners.
     */
    private View view2131297252;
    private View view2131297738;
    private View view2131297729;

    @UiThread
    public QRCodeActivity_ViewBinding(QRCodeActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.circle_head_img = Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'circle_head_img'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.img_qr_code = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'img_qr_code'", ImageView.class);
        target.tv_qq_num = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tv_qq_num'", TextView.class);
        // findRequiredView and castView run as separate steps, so the raw view can be kept for the
        // listener and for unbind.
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'click'");
        target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        view2131297729 = view;
        // The debouncing listener drops a second tap that arrives before the first one is handled,
        // so click is not run twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sys, "field 'll_sys' and method 'click'");
        target.ll_sys = Utils.castView(view, R.id.ll_sys, "field 'll_sys'", LinearLayout.class);
        view2131297738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.home_page_back, "field 'home_page_back' and method 'click'");
        target.home_page_back = Utils.castView(view, R.id.home_page_back, "field 'home_page_back'", ImageView.class);
        view2131297252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
        target.txt_qr_code_desc = Utils.findRequiredViewAsType(source, R.id.txt_qr_code_desc, "field 'txt_qr_code_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circle_head_img = null;
        target.tv_name = null;
        target.img_qr_code = null;
        target.tv_qq_num = null;
        target.ll_save = null;
        target.ll_sys = null;
        target.rl_item = null;
        target.home_page_back = null;
        target.user_id = null;
        target.txt_qr_code_desc = null;

        // Removing the listeners stops the views from holding a reference back to the activity.
        view2131297729.setOnClickListener(null);
        view2131297729 = null;
        view2131297738.setOnClickListener(null);
        view2131297738 = null;
        view2131297252.setOnClickListener(null);
        view2131297252 = null;
    }
}
