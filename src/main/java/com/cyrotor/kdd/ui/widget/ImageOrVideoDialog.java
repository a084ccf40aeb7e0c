/*
 * Bottom sheet that offers pictures or a video and reports the choice to the listener given at
 * construction. onCreateView inflates the layout and makes the dialog itself the click listener of
 * its three rows. onStart stretches the window across the bottom of the screen with the bottom
 * animation. onClick always dismisses first and only then calls back for the picture or video row,
 * so cancel does nothing beyond closing.
 */
package com.cyrotor.kdd.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.caldalio.countrymeet.R;

/**
 * Asks whether to add pictures or a video (layout dialog_selection: ll_pic pictures, ll_shot a
 * video, cancel).
 */
public class ImageOrVideoDialog extends DialogFragment implements View.OnClickListener {

    private IImageOrVideoSelected listener;

    /**
     * The context parameter is not kept; only the listener is stored.
     */
    public ImageOrVideoDialog(Context context, IImageOrVideoSelected listener) {
        this.listener = listener;
    }

    public ImageOrVideoDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.dialog_selection, container, false);
        // Rows missing from the layout are skipped instead of failing.
        for (int id : new int[]{R.id.ll_pic, R.id.ll_shot, R.id.cancel}) {
            View v = root.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both the dialog and its window are checked before styling, since either may be null.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the sheet closes even when there is no listener; any id other
        // than the two rows, such as cancel, only dismisses.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.ll_pic) {
            listener.onSelectImage();
        } else if (v.getId() == R.id.ll_shot) {
            listener.onSelectVideo();
        }
    }
}
