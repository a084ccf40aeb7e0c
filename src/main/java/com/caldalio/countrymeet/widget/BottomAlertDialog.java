/*
 * Shows a full-width confirmation dialog at the bottom of the screen, with a message and two
 * buttons whose texts and callbacks are gathered by the nested Builder. create() passes the
 * builder to the dialog. onCreate applies the message and texts once, and each click looks up its
 * callback from the builder at that moment. The buttons never dismiss the dialog themselves; the
 * callback gets the dialog and must close it. After show(), getRightButton and hideRightButton let
 * callers change the right button.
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

public class BottomAlertDialog extends Dialog {
    /**
     * Shared with the builder, not copied, so listener changes made on the builder after create()
     * are seen by later clicks.
     */
    Builder mBuilder;
    private SuperButton mRightButton;


    public BottomAlertDialog(Context context, Builder builder) {
        super(context);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_alert);
        Window window = this.getWindow();
        // The transparent background lets the shape of the layout show through.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setDimAmount(0f);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // Written back by setAttributes, this dimAmount replaces the 0f set above, so the content
        // behind is dimmed while the dialog shows.
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

        TextView txt_message = (TextView) findViewById(R.id.txt_message);
        SuperButton sb_left = (SuperButton) findViewById(R.id.sb_left);
        mRightButton = (SuperButton) findViewById(R.id.sb_right);
        txt_message.setText(mBuilder.message);
        // With a null text the button keeps the label from the layout.
        if (mBuilder.negativeButtonText != null) {
            sb_left.setText(mBuilder.negativeButtonText);
        }
        if (mBuilder.positiveButtonText != null) {
            mRightButton.setText(mBuilder.positiveButtonText);
        }
        sb_left.setOnClickListener(v -> {
            // The "which" value is 0 for both buttons, so one listener used for both cannot tell
            // which was pressed.
            if (mBuilder.negativeButtonClickListener != null) {
                mBuilder.negativeButtonClickListener.onClick(BottomAlertDialog.this, 0);
            }
        });
        mRightButton.setOnClickListener(v -> {

            if (mBuilder.positiveButtonClickListener != null) {
                mBuilder.positiveButtonClickListener.onClick(BottomAlertDialog.this, 0);
            }
        });
    }

    /**
     * Returns null until the dialog has been shown, because onCreate assigns the button.
     */
    public SuperButton getRightButton() {
        return mRightButton;
    }

    /**
     * Needs onCreate to have run first; otherwise mRightButton is null and this throws a
     * NullPointerException.
     */
    public void hideRightButton() {
        mRightButton.setVisibility(View.GONE);
    }

    /**
     * The setters chain by returning this; values are only stored, and they are read when the
     * dialog is created and clicked.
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
         * Sets the text and the listener in one call, like the two separate setters.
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
         * Does not show the dialog; call show() to run onCreate.
         */
        public BottomAlertDialog create() {
            BottomAlertDialog dialog = new BottomAlertDialog(context, this);
            return dialog;
        }
    }

}
