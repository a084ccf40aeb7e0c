/*
 * Centered dialog that toggles whether one dynamic item is collected. The item comes from the
 * constructor or, after the fragment is recreated, from the saved bundle under
 * "recommendVideoBean". Its collection flag chooses the button label in onCreateView and the
 * request sent on click. Tapping the collect row sends either an add or a remove through the
 * presenter and closes the dialog; the two cancel rows only close it. ButterKnife wires the clicks
 * through DynamicAttenMoreDialog_ViewBinding.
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
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.presenter.HomeAttentionPresenter;
import com.dralenix.township.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicAttenMoreDialog extends DialogFragment {

    HomeAttentionPresenter HomeAttentionPresenter;
    RecommendVideoBean.Data recommendVideoBean;
    private OnClickDialogItem onClickDialogItem;

    private Unbinder unbinder;

    /**
     * The presenter and the item are set here for a dialog that is shown.
     */
    public DynamicAttenMoreDialog(HomeAttentionPresenter HomeAttentionPresenter, RecommendVideoBean.Data recommendVideoBean){
         this.HomeAttentionPresenter = HomeAttentionPresenter;
         this.recommendVideoBean = recommendVideoBean;
    }

    /**
     * Made again by the system when the screen turns or the process comes back: the item is read
     * back from the saved state, the presenter is not.
     */
    public DynamicAttenMoreDialog() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_moment_more_light_model, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The saved bundle exists only when the fragment is being recreated. In that case it
        // replaces the null item with the one written by onSaveInstanceState.
        if (savedInstanceState != null) {
            recommendVideoBean = (RecommendVideoBean.Data) savedInstanceState.getSerializable("recommendVideoBean");
        }
       // The item must be non-null here, from one source or the other, or this line throws. A flag
       // of 0 sets the label to the cancel-collection text; any other flag keeps the layout's own
       // text.
       if (recommendVideoBean.getCollectionFlag()==0){
           TextView collectBtn =  root.findViewById(R.id.collect);
           collectBtn.setText("取消收藏");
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
            window.setDimAmount(0f);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 85 percent of the screen width, truncated: a screen 1080 pixels wide gives
            // 918. Because setAttributes writes these params last, the 0.6 dim below replaces the
            // 0 set above.
            params.width = (int) (ScreenUtils.getScreenWidth(getContext())*0.85);
            params.gravity = Gravity.CENTER;
            params.dimAmount=0.6f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the item here is what lets onCreateView restore it under the same key. The
        // presenter has no such entry and stays null after recreation.
        outState.putSerializable("recommendVideoBean", recommendVideoBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is the one set in onCreateView. Its unbind throws if it is called a second
        // time.
        unbinder.unbind();
    }

    @OnClick({R.id.cancle, R.id.cancel, R.id.collect})
    public void OnClick(View view) {
         switch (view.getId()){
            case R.id.cancle:
                dismiss();
                break;
                case R.id.collect:
                // A dialog made again by the system has no presenter and only closes.
                if (HomeAttentionPresenter == null) {
                    dismiss();
                    break;
                }
                // A flag of 1 sends a collect request for the item's dynamic id, with 0 as the
                // second argument. Any other flag sends a delete for a one-element list: a flag of
                // 0 with id 42 sends DelCollectBean([42]). The dialog closes right after either
                // request, without waiting for its result.
                if (recommendVideoBean.getCollectionFlag() == 1) {
                    CollectRequestBean collectRequestBean = new CollectRequestBean(recommendVideoBean.getDynamicId(), 0);
                    HomeAttentionPresenter.collect(collectRequestBean);
                } else {
                    List<Integer> listCollect = new ArrayList<>();
                    listCollect.add(recommendVideoBean.getDynamicId());
                    DelCollectBean delCollectBeanCollect = new DelCollectBean(listCollect);
                    HomeAttentionPresenter.delCollection(delCollectBeanCollect);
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
