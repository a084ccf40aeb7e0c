/*
 * Bottom-sheet dialog fragment with two choice rows and a cancel row: onCreateView inflates and
 * binds the layout, onStart pins the window full width to the bottom with a slide animation, and
 * onDestroyView releases the binding. A tapped choice reaches the IChangeSex listener given to the
 * constructor.
 */
package com.cyrotor.kdd.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;

/**
 * Lets the user pick a sex; the choice goes to the screen as "男" or "女".
 */
public class ChangeSexDialog extends DialogFragment {

    private IChangeSex listener;
    private Unbinder unbinder;

    /**
     * With the no-argument constructor the listener stays null; the dialog then still closes on
     * every tap but reports nothing.
     */
    public ChangeSexDialog(IChangeSex listener) {
        this.listener = listener;
    }

    public ChangeSexDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.dialog_change_sex, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.cancle})
    public void OnClick(View view) {
        dismiss();
        if (view.getId() != R.id.cancle && listener != null) {
            // The tapped row's own text is the value passed on, so the choice depends on the
            // labels in dialog_change_sex, and the cast expects both choice rows to be TextViews.
            listener.onChangeSex(((TextView) view).getText().toString());
        }
    }
}
