package com.dralenix.township.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.IGroupDetailMenuDialogListen;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The group page's menu for a member: one button to leave the group.
 */
public class GroupDetailMenuDialog extends DialogFragment {
    Button dialogMenuCancle;
    private IGroupDetailMenuDialogListen iMenuDialogListen;
    private Unbinder unbinder;

    public GroupDetailMenuDialog() {
    }

    public void setiMenuDialogListen(IGroupDetailMenuDialogListen listen) {
        this.iMenuDialogListen = listen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setGravity(Gravity.CENTER);
        Button exit = new Button(inflater.getContext());
        exit.setId(R.id.dialog_menu_exit_group_btn);
        exit.setText("退出群组");
        root.addView(exit);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    void onViewClicked() {
        dismiss();
        if (iMenuDialogListen != null) {
            iMenuDialogListen.menuClickExitGroup();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
