/*
 * Bottom dialog for typing a new label name, with a live "n/5" character counter under the field.
 * The cancel button dismisses the dialog. The confirm button trims the input and, when it is
 * non-empty, passes it to the registered AddSuccessClickListener and dismisses. If no listener has
 * been set, confirm does nothing at all: no toast is shown and the dialog stays open.
 */
package com.caldalio.countrymeet.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.SimpleTextWatcher;
import com.dralenix.township.utils.ToastUtil;

public class BottomAddLableDialog extends Dialog {

    private SuperButton mRightButton;
    private AddSuccessClickListener mAddSuccessClickListener;


    public BottomAddLableDialog(Context context) {
        super(context);
    }

    /**
     * Can be set before or after show(), because the confirm handler reads the field at click
     * time.
     */
    public void setAddSuccessClickListener(AddSuccessClickListener addSuccessClickListener) {
        mAddSuccessClickListener = addSuccessClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_lable_add);
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        // The later dimAmount of 0.6 written through setAttributes replaces this 0f, so the
        // content behind the dialog is dimmed.
        window.setDimAmount(0f);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

        TextView txt_goods_name_count = (TextView) findViewById(R.id.txt_goods_name_count);
        EditText et_lable_name = (EditText) findViewById(R.id.et_lable_name);

        SuperButton sb_left = (SuperButton) findViewById(R.id.sb_left);
        mRightButton = (SuperButton) findViewById(R.id.sb_right);
        sb_left.setOnClickListener(v -> {
            dismiss();
        });

        et_lable_name.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, including spaces; for example "ab c" shows "4/5".
                txt_goods_name_count.setText(s.length() + "/5");
            }
        });


        mRightButton.setOnClickListener(v -> {

            // Trimming makes input that is only whitespace count as empty, so it is rejected with
            // the short toast below.
            String s = et_lable_name.getText().toString().trim();
            if (mAddSuccessClickListener != null) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToastShort("请输入标签");
                } else {
                    // The listener is called before dismiss(), so it still runs while the dialog
                    // is showing.
                    mAddSuccessClickListener.addSuccess(s);
                    dismiss();
                }


            }
        });
    }

    /**
     * Receives the trimmed, non-empty label name when the user confirms.
     */
    public interface AddSuccessClickListener {
        void addSuccess(String lableName);
    }

}
