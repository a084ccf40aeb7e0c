/*
 * Inflates dialog_group_detail_menu and binds its button with ButterKnife. On a tap it closes
 * itself, then calls menuClickExitGroup on the listener set through setiMenuDialogListen. The
 * binding is released when the view is destroyed.
 */
package com.dralenix.township.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.IGroupDetailMenuDialogListen;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * The group page's menu for a member: one button to leave the group.
 */
public class GroupDetailMenuDialog extends DialogFragment {
    @BindView(R.id.dialog_menu_exit_group_btn)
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
        View inflate = inflater.inflate(R.layout.dialog_group_detail_menu, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick(R.id.dialog_menu_exit_group_btn)
    void onViewClicked() {
        // Dismisses first, so the dialog closes even when no listener is set.
        dismiss();
        if (iMenuDialogListen != null) {
            iMenuDialogListen.menuClickExitGroup();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
