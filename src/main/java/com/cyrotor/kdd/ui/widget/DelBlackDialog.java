/*
 * Bottom dialog that offers to remove one user from the block list. It reuses the more-options
 * sheet layout, hides one cancel row and relabels the collect row. Tapping that row asks the
 * presenter to delete the entry by its black id and then closes the dialog; the cancel rows only
 * close it. ButterKnife wires the clicks through DelBlackDialog_ViewBinding in onCreateView and
 * removes them in onDestroyView.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.model.BlackUserBean;
import com.cyrotor.kdd.presenter.MessageNoticeSetPresenter;

public class DelBlackDialog extends DialogFragment {

    MessageNoticeSetPresenter dynamicPresenter;
    BlackUserBean.Data recommendVideoBean;
    private OnClickDialogItem onClickDialogItem;

    private Unbinder unbinder;

    /**
     * The presenter and item passed here are not saved. When the fragment system recreates the
     * dialog it uses the no-argument constructor, and both fields stay null.
     */
    public DelBlackDialog(MessageNoticeSetPresenter dynamicPresenter, BlackUserBean.Data recommendVideoBean){
       this.dynamicPresenter = dynamicPresenter;
       this.recommendVideoBean = recommendVideoBean;
    }

    public DelBlackDialog() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // The layout root must be a LinearLayout for this cast. It must also contain views with
        // ids cancle, cancel and collect, because the binding looks up all three as required.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_moment_more_light_model, container, false);
        unbinder = ButterKnife.bind(this, root);
        View cancel = root.findViewById(R.id.cancel);
        // Only the view with id cancel is hidden. The view with id cancle stays visible and still
        // closes the dialog.
        cancel.setVisibility(View.GONE);
        TextView collectBtn =  root.findViewById(R.id.collect);
        collectBtn.setText("移除黑名单");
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
            window.setDimAmount(0f);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width with bottom gravity lays the dialog out as a sheet along the bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            // This replaces the 0 set by setDimAmount above: setAttributes writes these params
            // last, so the screen behind ends up dimmed at 0.6.
            params.dimAmount=0.6f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cancle,R.id.cancel, R.id.collect})
    public void OnClick(View view) {
         switch (view.getId()){
            case R.id.cancle:
                dismiss();
                break;
            case R.id.collect:
                  // On a recreated dialog both fields are null, so the button only closes the
                  // dialog and makes no presenter call.
                  if (dynamicPresenter != null && recommendVideoBean != null) {
                      dynamicPresenter.delBlack(recommendVideoBean.getBlackId());
                  }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }

    }

    public void setOnClickDialogItem(OnClickDialogItem onClickDialogItem) {
        this.onClickDialogItem = onClickDialogItem;
    }

    public interface OnClickDialogItem {
        void onClickDialogItemPosition(int position

        );
    }
}
