/*
 * Shows a full-width confirmation dialog pinned to the bottom of the screen, with one message and
 * two buttons. The nested Builder only stores the message, the button texts and the click
 * callbacks; create() hands the builder itself to the dialog. onCreate reads the message and texts
 * once. The callbacks are looked up from the builder on every click, so listeners set on the
 * builder after create() still take effect. Neither button closes the dialog by itself, so each
 * callback must call dismiss() on the dialog it receives if it wants it closed.
 */
package com.caldalio.countrymeet.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.caldalio.countrymeet.R;

/**
 * Bottom-anchored confirmation dialog whose message, button texts and button callbacks come from a
 * Builder.
 */
public class BaseBottomAlertDialog extends Dialog {
    /**
     * Holds a reference to the builder, not a copy, so later setter calls on the same builder
     * change what the click handlers find.
     */
    Builder mBuilder;
    /**
     * Stays null until onCreate runs, which happens on the first show().
     */
    private SuperButton mRightButton;

    public BaseBottomAlertDialog(Context context, Builder builder) {
        super(context);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_alert);
        Window window = this.getWindow();
        // A transparent window background lets the rounded or shaped background of the layout show
        // instead of the default dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setDimAmount(0f);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // This 0.6 is written back by setAttributes below, so it replaces the 0f set just above,
        // and the content behind the dialog ends up dimmed.
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

        TextView txt_message = (TextView) findViewById(R.id.txt_message);
        SuperButton sb_left = (SuperButton) findViewById(R.id.sb_left);
        mRightButton = (SuperButton) findViewById(R.id.sb_right);
        txt_message.setText(mBuilder.message);
        // When a text is null the button keeps the label given in the layout.
        if (mBuilder.negativeButtonText != null) {
            sb_left.setText(mBuilder.negativeButtonText);
        }
        if (mBuilder.positiveButtonText != null) {
            mRightButton.setText(mBuilder.positiveButtonText);
        }
        // Both buttons pass 0 as the "which" argument, so a listener shared by the two buttons
        // cannot tell them apart by that value.
        sb_left.setOnClickListener(v -> {
            if (mBuilder.negativeButtonClickListener != null) {
                mBuilder.negativeButtonClickListener.onClick(BaseBottomAlertDialog.this, 0);
            }
        });
        mRightButton.setOnClickListener(v -> {

            if (mBuilder.positiveButtonClickListener != null) {
                mBuilder.positiveButtonClickListener.onClick(BaseBottomAlertDialog.this, 0);
            }
        });
    }

    /**
     * Call only after the dialog has been shown; before onCreate, mRightButton is null and this
     * throws a NullPointerException.
     */
    public void hideRightButton() {
        mRightButton.setVisibility(View.GONE);
    }

    /**
     * Every setter returns the builder so calls can be chained; nothing is checked until the
     * dialog is created.
     */
    public static class Builder {

        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveButtonText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeButtonText = text;
            return this;
        }

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Shortcut that sets the text and the listener together, the same as calling
         * setPositiveButtonText and setPositiveButtonClickListener.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }


        /**
         * Only constructs the dialog; the caller must still call show(), which triggers onCreate
         * and builds the views.
         */
        public BaseBottomAlertDialog create() {
            BaseBottomAlertDialog dialog = new BaseBottomAlertDialog(context, this);
            return dialog;
        }
    }
}
