/*
 * Bottom-sheet dialog fragment: onCreateView inflates the menu and binds it with Butter Knife,
 * onStart stretches the window to full width at the bottom with a slide animation, and
 * onDestroyView releases the binding. Every tapped row dismisses the dialog, and the two entries
 * then open their screens through the context given to the constructor.
 */
package com.cyrotor.kdd.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.message.AllHobitLabelActivity;
import com.caldalio.countrymeet.ui.message.MessageAddFriendsActivity;
import com.cyrotor.kdd.config.Config;

/**
 * The message tab's "+" menu: find friends, or create a group starting from its labels.
 */
public class AddFriendOrGroupDialog extends DialogFragment {

    private Context context;
    private Unbinder unbinder;

    /**
     * OnClick starts screens with this context; the no-argument constructor leaves it null, and
     * taps then only dismiss.
     */
    public AddFriendOrGroupDialog(Context context) {
        this.context = context;
    }

    public AddFriendOrGroupDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Must happen before the content is shown, otherwise the dialog's own title bar would
            // sit above the menu.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.dialog_add_friend_or_group, container, false);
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
            // Changed attributes take effect only once passed back through setAttributes.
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

    @OnClick({R.id.add_friend, R.id.create_group, R.id.cancle})
    public void OnClick(View view) {
        // Dismissed first, so the cancel row, which matches neither branch below, just closes the
        // menu.
        dismiss();
        if (context == null) {
            return;
        }
        if (view.getId() == R.id.add_friend) {
            context.startActivity(new Intent(context, MessageAddFriendsActivity.class));
        } else if (view.getId() == R.id.create_group) {
            context.startActivity(new Intent(context, AllHobitLabelActivity.class)
                    .putExtra("type", Config.LABEL_TYPE_CREATE_GROUP));
        }
    }
}
