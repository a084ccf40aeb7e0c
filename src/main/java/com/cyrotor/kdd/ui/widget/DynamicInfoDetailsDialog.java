/*
 * Shows a centred, dimmed pop-up for one information item whose collect button either adds the
 * item to the user's collection or removes it, and whose two cancel ids only close it. The item's
 * collection state picks the button label when the view is built and picks the request when the
 * button is tapped. The item goes into the saved-state bundle under "data" and is read back on
 * recreation. Any tap ends in dismiss.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.presenter.DynamicPresenter;
import com.dralenix.township.utils.ScreenUtils;

import java.util.Collections;

/**
 * The "more" dialog of the information detail screen: collects the information or cancels it.
 * A collectionFlag of 0 means collected (layout dialog_moment_more_light_model).
 */
public class DynamicInfoDetailsDialog extends DialogFragment {

    /**
     * Set only by the two-argument constructor, so it stays null after the system recreates the
     * dialog, and OnClick checks for that.
     */
    DynamicPresenter presenter;
    /**
     * Holds the item shown; it is written by the constructor or by the saved-state read in
     * onCreateView, and it must be non-null by the time onCreateView reads its collection flag.
     */
    InfomationInfoBean.Data data;

    @BindView(R.id.collect)
    TextView collectBtn;

    private Unbinder unbinder;

    public DynamicInfoDetailsDialog(DynamicPresenter presenter, InfomationInfoBean.Data data) {
        this.presenter = presenter;
        this.data = data;
    }

    /**
     * Made again by the system when the screen turns or the process comes back: the information is
     * read back from the saved state, the presenter is not.
     */
    public DynamicInfoDetailsDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.dialog_moment_more_light_model, container, false);
        // Binding has to come before the label change below, because collectBtn is null until
        // ButterKnife fills it.
        unbinder = ButterKnife.bind(this, root);
        // The bundle is null on first creation, so the constructor's item is used; after
        // recreation the saved copy replaces it.
        if (savedInstanceState != null) {
            data = (InfomationInfoBean.Data) savedInstanceState.getSerializable("data");
        }
        // Only a flag of 0 changes the label; any other value keeps the text the layout gives the
        // button.
        if (data.getCollectionFlag() == 0) {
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
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 85% of the screen width, cut to an int: a 1080 px wide screen gives 918 px.
            params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85);
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.6f;
            // OR-ing keeps the window's other flags and adds dimming at the 0.6 amount set above.
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Data must be Serializable, as putSerializable demands; this is the copy onCreateView
        // reads back under the same key.
        outState.putSerializable("data", data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which runs before this for a dialog that showed its
        // view.
        unbinder.unbind();
    }

    /**
     * Type 1 marks an information in the collect request. A dialog made again by the system has no
     * presenter and only closes.
     */
    @OnClick({R.id.cancle, R.id.cancel, R.id.collect})
    public void OnClick(View view) {
        if (view.getId() == R.id.collect && presenter != null) {
            if (data.getCollectionFlag() == 0) {
                // The delete request takes a list of ids, here a list holding just this one.
                presenter.delCollection(new DelCollectBean(Collections.singletonList(data.getInformationId())));
            } else {
                presenter.collect(new CollectRequestBean(data.getInformationId(), 1));
            }
        }
        // Runs for every bound button, so the dialog closes even when no request was sent.
        dismiss();
    }
}
