/*
 * Shows a small popup with two labelled rows and reports which row was tapped through an
 * OnClickDialogItem callback, then closes. The caller passes two labels, a flag choosing one of
 * two icon pairs and the index of the row to mark. onCreateView draws these, first reading the
 * saved Bundle if the system rebuilt the fragment, and onSaveInstanceState writes the same three
 * values back. onStart then sizes and places the window, and the ButterKnife binding made in
 * onCreateView sends taps on both rows to OnClick.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.ScreenUtils;

public class SearchAllOrCountryDialog extends DialogFragment {

    private TextView addFriends, addGroups;
    String[] items;
    Context mContext;
    private OnClickDialogItem onClickDialogItem;
    private Unbinder unbinder;

    ImageView icon_friend;
    ImageView icon_group;
    ImageView friend_select;
    ImageView group_select;
    boolean mIsfriend;
    int mPos;

    /**
     * items must hold at least two strings, since onCreateView reads indexes 0 and 1 without a
     * length check.
     */
    public SearchAllOrCountryDialog(Context context, OnClickDialogItem onClickDialogItems, String[] items, boolean isfriend, int pos) {
        this.items = items;
        this.mContext = context;
        this.onClickDialogItem = onClickDialogItems;
        this.mIsfriend = isfriend;
        this.mPos = pos;
    }

    /**
     * Made again by the system when the screen turns or the process comes back: the labels, the
     * flag and the position are read back from the saved state, the callback is not.
     */
    public SearchAllOrCountryDialog() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as an ordinary view, so the title feature
        // is only requested when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        LinearLayout root = (LinearLayout) inflater
                .inflate(R.layout.dialog_search_all_country, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Saved values replace the constructor values, so a rebuilt fragment shows the same
        // labels, icons and selection; the keys must match those in onSaveInstanceState.
        if (savedInstanceState != null) {
            items = savedInstanceState.getStringArray("items");
            mIsfriend = savedInstanceState.getBoolean("isfriend");
            mPos = savedInstanceState.getInt("pos");
        }
        addFriends = (TextView) root.findViewById(R.id.add_friend);
        addGroups = (TextView) root.findViewById(R.id.add_group);
        icon_friend = (ImageView) root.findViewById(R.id.icon_friend);
        icon_group = (ImageView) root.findViewById(R.id.icon_group);
        addFriends.setText(items[0]);
        addGroups.setText(items[1]);
        // true gives the all-people and fellow icons; false gives the group and friend icons.
        if (mIsfriend) {
            icon_friend.setImageResource(R.mipmap.screen_all_people);
            icon_group.setImageResource(R.mipmap.screen_fellow);
        } else {
            icon_friend.setImageResource(R.mipmap.icon_group);
            icon_group.setImageResource(R.mipmap.icon_friend);
        }
        friend_select = (ImageView) root.findViewById(R.id.friend_select);
        group_select = (ImageView) root.findViewById(R.id.group_select);
        // Only 0 marks the first row; any other value, such as 1 or -1, marks the second.
        if (mPos == 0) {
            friend_select.setSelected(true);
        } else {
            group_select.setSelected(true);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(com.cy.cyrvadapter.R.color.transparent);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            // This zero dim does not last, because params.dimAmount is set to 0.6 below and
            // applied by setAttributes afterwards.
            window.setDimAmount(0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 30% of the screen, truncated: on a 1080-pixel-wide screen the popup is 324
            // pixels wide.
            params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.3);
            params.gravity = Gravity.RIGHT | Gravity.TOP;
            // With RIGHT and TOP gravity, x counts in from the right edge and y down from the top,
            // so the popup sits 20 pixels from the right and 200 from the top.
            params.x = 20;
            params.y = 200;
            params.dimAmount = 0.6f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("items", items);
        outState.putBoolean("isfriend", mIsfriend);
        outState.putInt("pos", mPos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_friend, R.id.rl_group})
    public void OnClick(View view) {
        // A dialog made again by the system has no callback and only closes.
        if (onClickDialogItem == null) {
            dismiss();
            return;
        }
        // rl_friend reports 0 and rl_group reports 1; mPos is not changed, so a tap does not move
        // the selection mark.
        switch (view.getId()) {
            case R.id.rl_friend:
                onClickDialogItem.onClickDialogItemPosition(0);
                dismiss();
                break;
            case R.id.rl_group:
                onClickDialogItem.onClickDialogItemPosition(1);
                dismiss();
                break;
            default:
                break;
        }
    }
}
