/*
 * Shows a centered menu dialog for one same-city ad item, with cancel, collect and help entries
 * inflated from dialog_moment_more_light_model. The item comes from the constructor and is written
 * to and read back from the instance state, so it survives the system re-creating the fragment.
 * onCreateView binds the click handlers through ButterKnife and hides collect; onStart styles the
 * window once it exists. Help opens HelpAndAdviceActivity with a type of 0 and the item's user id
 * and then dismisses; cancel only dismisses.
 */
package com.cyrotor.kdd.ui.widget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity;
import com.cyrotor.kdd.model.SameCityAdvertisingListBean;
import com.dralenix.township.utils.ScreenUtils;

public class SameCityAdListDialog extends DialogFragment {

    private Unbinder unbinder;
    /**
     * Must be non-null when help is tapped, since OnClick reads its user id; it is stored with
     * putSerializable, so the Data type implements Serializable.
     */
    SameCityAdvertisingListBean.Data recommendVideoBean;

    /**
     * Empty constructor, so the fragment can be re-created by the system; recommendVideoBean is
     * then read back from the saved state.
     */
    public SameCityAdListDialog() {
    }


    /**
     * A fragment built this way keeps the argument across re-creation only through
     * onSaveInstanceState.
     */
    public SameCityAdListDialog(SameCityAdvertisingListBean.Data recommendVideoBean) {
        this.recommendVideoBean = recommendVideoBean;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the title bar; this must happen before the dialog's content is set, which is
            // why it runs here in onCreateView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // attachToRoot is false because the dialog attaches the returned view itself; the cast
        // requires the layout's root to be a LinearLayout.
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.dialog_moment_more_light_model, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Only a re-created fragment has saved state, and its value replaces whatever the
        // constructor set.
        if (savedInstanceState != null) {
            recommendVideoBean = (SameCityAdvertisingListBean.Data) savedInstanceState.getSerializable("recommendVideoBean");
        }

        TextView tv_collect = rootView.findViewById(R.id.collect);
        // Collect is hidden for ad items; its click case does nothing.
        tv_collect.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(com.cy.cyrvadapter.R.color.transparent); // 去掉系统默认的背景色
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            // This zero is overridden: the attributes applied below carry dimAmount 0.6 with
            // FLAG_DIM_BEHIND, and setAttributes runs last.
            window.setDimAmount(0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080-pixel-wide screen gives 1080 × 0.85 = 918 pixels after the int cast.
            lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85);
            lp.gravity = Gravity.CENTER;            // 居中
            lp.dimAmount = 0.6f;                      // 屏幕的暗度
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreateView.
        outState.putSerializable("recommendVideoBean", recommendVideoBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the three click listeners; unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Reached through the generated binder, which wraps each of these ids in a debouncing
     * listener.
     */
    @OnClick({R.id.cancle,R.id.collect,R.id.help})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.collect:
                break;
            case R.id.help:
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                // Example: an item whose getUserId returns 42 sends type 0 and userId 42.
                bundle.putInt("userId",recommendVideoBean.getUserId());
                startActivity(new Intent(getContext(),HelpAndAdviceActivity.class).putExtras(bundle));
                // Closes the menu once the help screen has been launched.
                dismiss();
                break;
            default:
                break;
        }
    }

    private OnClickDialogItem onClickDialogItem;

    public void setOnClickDialogItem(OnClickDialogItem onClickDialogItem) {
        this.onClickDialogItem = onClickDialogItem;
    }

    /**
     * Shares its simple name with the top-level OnClickDialogItem and shadows it inside this
     * class, so the field above has this single-method type.
     */
    public interface OnClickDialogItem {

        void onClickDialogItemPosition(int position);
    }

}
