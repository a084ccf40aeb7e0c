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

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.dralenix.township.utils.ScreenUtils;

import java.util.Collections;

/**
 * The "more" dialog of a feed item (layout dialog_moment_more_light_model): collects the item, or
 * cancels its collection when its flag is 0, through the screen's presenter.
 */
public abstract class CollectMoreDialog extends DialogFragment implements View.OnClickListener {

    private int collectionFlag;
    private int targetId;
    private int type;

    protected CollectMoreDialog() {
    }

    /** type: 0 a dynamic, 1 an information. */
    protected CollectMoreDialog(int collectionFlag, int targetId, int type) {
        this.collectionFlag = collectionFlag;
        this.targetId = targetId;
        this.type = type;
    }

    protected abstract void collect(CollectRequestBean bean);

    protected abstract void delCollection(DelCollectBean bean);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.dialog_moment_more_light_model, container, false);
        for (int id : new int[]{R.id.cancle, R.id.cancel, R.id.collect}) {
            View v = root.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        TextView collectBtn = root.findViewById(R.id.collect);
        if (collectBtn != null && collectionFlag == 0) {
            collectBtn.setText("取消收藏");
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85);
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.6f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.collect) {
            if (collectionFlag == 0) {
                delCollection(new DelCollectBean(Collections.singletonList(targetId)));
            } else {
                collect(new CollectRequestBean(targetId, type));
            }
        }
        dismiss();
    }
}
