/*
 * A centred "more" menu for a user's page that offers cancel, show QR code and report. The caller
 * must supply the UserBean through setResponse, and the Context through setContext for the QR code
 * action, before any option is chosen. onCreateView inflates and binds the layout, onStart styles
 * the window each time the dialog starts, and onDestroyView releases the bindings. The QR option
 * copies the user's fields into a PostsResponse for QRCodeDialog2, and the report option opens
 * FeedBackListActivity with the user id.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.activity.FeedBackListActivity;
import com.dralenix.township.utils.ScreenUtils;

/**
 * 个人空间页面的更多弹出提示框
 */

public class UserpageMoreDialog extends DialogFragment {
    private UserBean userBean;
    private Unbinder unbinder;
    private Context context;

    public void setResponse(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removing the title has to happen before the dialog's content is created, which is
            // why it is done in onCreateView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        }
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.user_page_more_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);//去背景
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            // setDimAmount(0f) is overwritten by the 0.6 written into the same attributes below,
            // so the final dim is 0.6 behind the dialog.
            window.setDimAmount(0f);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // The width is 85% of the screen, for example 918 px on a 1080 px wide screen.
            wlp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85);
            wlp.gravity = Gravity.CENTER;
            wlp.dimAmount = 0.6f;
            wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_long_click_report, R.id.dialog_long_click_cancle, R.id.dialog_long_click_qrcode})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_long_click_cancle: //取消
                dismiss();
                break;
            case R.id.dialog_long_click_qrcode: //二维码
                PostsResponse modeles = new PostsResponse();
                modeles.setUserId(userBean.getUserId());
                modeles.setUserNickName(userBean.getUserNickName());
                // The user's synopsis is stored in the remarks-name field of the PostsResponse.
                modeles.setRemarksName(userBean.getUserSynopsis());
                modeles.setUserheadPortrait(userBean.getUserHeadImage());
                modeles.setTinkleId(userBean.getTinkleId());
                // Uses the context from setContext, not the fragment's own, so setContext must
                // have been called.
                QRCodeDialog2 qrCodeDialog = new QRCodeDialog2(context, modeles);
                qrCodeDialog.show();
                dismiss();
                break;
            case R.id.dialog_long_click_report: //举报
                Intent intent1 = new Intent(getActivity(), FeedBackListActivity.class);
                // The user id is sent under the extra key "postId".
                intent1.putExtra("postId", userBean.getUserId());
                startActivity(intent1);
                dismiss();
                break;
        }
    }
}
