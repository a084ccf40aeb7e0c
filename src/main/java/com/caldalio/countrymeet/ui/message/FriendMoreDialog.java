/*
 * Shows the dialog_friend_more layout as a full-width sheet pinned to the bottom of the screen,
 * sliding with the bottom animation style over a transparent window background while dimming what
 * lies behind it.
 */
package com.caldalio.countrymeet.ui.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.caldalio.countrymeet.R;

public class FriendMoreDialog extends Dialog {

    public FriendMoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_friend_more);

        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        // getAttributes returns the window's own params, so the 0.6 written into them below
        // replaces this 0 once setAttributes runs.
        window.setDimAmount(0f);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        wl.dimAmount = 0.6f;//能够影响dialog显示时，背景部分的整体暗度。默认值= 0.5f
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wl);
    }
}
