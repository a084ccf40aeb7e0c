/*
 * Bottom sheet shown on long press, with reply, report, delete and cancel buttons. onCreateView
 * inflates the layout and binds its views through ButterKnife, onStart styles the window, and
 * onDestroyView releases the binding. A tap on any of the four buttons reaches onViewClicked. That
 * method waits half a second, then passes the button's view id to the listener set through
 * setItemClickInterface and dismisses the dialog.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.LongClickDialogItemClickInterface;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LongClickDialog extends DialogFragment {
    @BindView(R.id.dialog_long_click_reply)
    TextView dialogLongClickReply;
    @BindView(R.id.dialog_long_click_report)
    TextView dialogLongClickReport;
    @BindView(R.id.dialog_long_click_delete)
    Button dialogLongClickDelete;
    @BindView(R.id.dialog_long_click_cancle)
    Button dialogLongClickCancle;
    @BindView(R.id.dialog_long_click_lay)
    LinearLayout dialogLongClickLay;
    private boolean hiddenDelete;
    private Unbinder unbinder;
    /**
     * Should be set before a button is tapped. While it is null, taps are swallowed and the dialog
     * stays open.
     */
    private LongClickDialogItemClickInterface itemClickInterface;

    public void setItemClickInterface(LongClickDialogItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature has to be requested here, before the dialog's content view is
            // attached, because requestWindowFeature has no effect after that.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View inflate = inflater.inflate(R.layout.dialog_long_click, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields and click
        // listeners. bind throws if a bound id is missing from the layout.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            // Window styling is done in onStart because the dialog window exists by then.
            dialogWindow.setBackgroundDrawableResource(com.allen.library.R.color.white);
            //设置窗口进入和退出动画
            dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
            //去除半透明
            dialogWindow.setDimAmount(0);
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            // These attributes are applied last, so their 0.6 dim amount and FLAG_DIM_BEHIND
            // decide how the screen behind the full-width, bottom-pinned sheet looks.
            attributes.dimAmount = 0.6f;
            attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialogWindow.setAttributes(attributes);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so this must run once for each view
        // created in onCreateView.
        unbinder.unbind();
    }


    @OnClick({R.id.dialog_long_click_reply, R.id.dialog_long_click_report, R.id.dialog_long_click_delete, R.id.dialog_long_click_cancle})
    public void onViewClicked(View view) {
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        // Observable.timer emits one value after 500 ms and then completes. Only onComplete acts,
        // on the main thread, so the listener call and dismiss happen half a second after the tap.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The listener is read when the timer fires, not at tap time. A listener
                        // set during the delay is therefore still used.
                        if (itemClickInterface == null) {
                            return;
                        }
                        // The listener tells the buttons apart by id, for example
                        // R.id.dialog_long_click_delete for the delete button.
                        itemClickInterface.clickItemId(view.getId());
                        dismiss();

                    }
                });


    }
}
