/*
 * Shows a bottom sheet of actions for one square item: cancel, help, and collect or uncollect. The
 * item's collection flag decides both the collect button's label when the view is built and which
 * presenter request a click sends. Views are bound through ButterKnife in onCreateView and unbound
 * in onDestroyView, and the item is written to the state bundle so it survives re-creation. Either
 * a presenter or a click callback comes in through the constructors, and the callback can also be
 * set later.
 */
package com.caldalio.countrymeet.widget;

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

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.CommonString;
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity;
import com.caldalio.countrymeet.ui.square.presenter.SquareItemPresenter;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.dralenix.township.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情更多按钮
 **/

public class SquareItemMoreDialog extends DialogFragment {
    /**
     * Sends collect and uncollect requests; it stays null with the callback constructor or after
     * re-creation, and then the collect button only notifies the callback and dismisses.
     */
    SquareItemPresenter dynamicPresenter;
    /**
     * The item the dialog acts on; its collection flag and ids drive the collect button.
     */
    RecommendVideoBean.Data recommendVideoBean;
    private Unbinder unbinder;
    private OnClickDialogItem onClickDialogItem;

    public SquareItemMoreDialog(SquareItemPresenter dynamicPresenter, RecommendVideoBean.Data recommendVideoBean) {
        this.dynamicPresenter = dynamicPresenter;
        this.recommendVideoBean = recommendVideoBean;
    }

    public SquareItemMoreDialog(OnClickDialogItem onClickDialogItem,RecommendVideoBean.Data recommendVideoBean) {
        this.onClickDialogItem = onClickDialogItem;
        this.recommendVideoBean = recommendVideoBean;
    }

    /**
     * Made again by the system when the screen turns or the process comes back: the item is read
     * back from the saved state, the presenter and the callback are not.
     */
    public SquareItemMoreDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title bar is removed before the layout is inflated and shown, since a window feature
        // has to be requested before the dialog's content is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout linearLayout =
                (LinearLayout) inflater.inflate(R.layout.dialog_moment_more_light_model, container, false);
        unbinder = ButterKnife.bind(this, linearLayout);
        // After re-creation the no-arg constructor leaves the item unset, so it is read back from
        // the key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            recommendVideoBean = (RecommendVideoBean.Data) savedInstanceState.getSerializable("recommendVideoBean");
        }

        // A flag of 0 labels the button as uncollect; any other value, such as 1, labels it as
        // collect.
        if (recommendVideoBean.getCollectionFlag() == 0) {
            ((TextView) linearLayout.findViewById(R.id.collect)).setText("取消收藏");
        } else {
            ((TextView) linearLayout.findViewById(R.id.collect)).setText("收藏");
        }

        return linearLayout;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            // The dim set here is overwritten below: layoutParams comes from the same window, so
            // with FLAG_DIM_BEHIND the final dim behind the sheet is 0.6.
            window.setDimAmount(0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full screen width plus bottom gravity makes the dialog sit as a sheet along the
            // bottom edge.
            layoutParams.width = ScreenUtils.getScreenWidth(getContext());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.6f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("recommendVideoBean", recommendVideoBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the click listeners set at bind time; a second call throws, so this must pair
        // with the single bind in onCreateView.
        unbinder.unbind();
    }


    @OnClick({R.id.cancle, R.id.help, R.id.collect})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.help:
                Intent intent = new Intent(getActivity(), HelpAndAdviceActivity.class).putExtra("type", 0);
                startActivity(intent);
                dismiss();
                break;
            case R.id.collect:
                //收藏
                if (dynamicPresenter != null) {
                    // The request id and type are both chosen by CommonString from the dynamic id
                    // and the advertising id together.
                    CollectRequestBean collectRequestBean = new CollectRequestBean(CommonString.getID(recommendVideoBean.getDynamicId(), recommendVideoBean.getSameCityAdvertisingId()), CommonString.getType(recommendVideoBean.getDynamicId(), recommendVideoBean.getSameCityAdvertisingId()));
                    // Only a flag of 1 sends a collect request; every other flag sends an
                    // uncollect request.
                    if (recommendVideoBean.getCollectionFlag() == 1) {
                        //收藏
                        dynamicPresenter.collect(collectRequestBean);
                    } else {
                        //取消收藏
                        List<Integer> list = new ArrayList<>();
                        // The uncollect request carries a one-element list holding only the
                        // dynamic id, unlike the collect request above.
                        list.add(Integer.valueOf(recommendVideoBean.getDynamicId()));
                        DelCollectBean collectRequestBean1 = new DelCollectBean(list);
                        dynamicPresenter.delCollection(collectRequestBean1);
                    }
                }
                // The callback always gets position 0 here, whether or not a presenter request was
                // sent.
                if (onClickDialogItem != null) {
                    onClickDialogItem.onClickDialogItemPosition(0);
                }
                dismiss();
                break;
        }
    }
    /**
     * Lets a caller that used the presenter constructor also be told when collect is pressed.
     */
    public void setOnClickDialogItem(OnClickDialogItem onClickDialogItem) {
        this.onClickDialogItem = onClickDialogItem;
    }

    public interface OnClickDialogItem {
        void onClickDialogItemPosition(int position);
    }
}
