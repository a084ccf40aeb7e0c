/*
 * Shows a bottom comment box with a live "n/100" counter and a send button that is enabled only
 * when the trimmed text is not empty. Send passes the text to
 * ICommentDialogListen.commentDialogSendMsg. dismiss always clears the box and reports
 * onDialogDismiss. The record button asks for RECORD_AUDIO through PermissionUtil and then shows a
 * RecordDialog using the fragment manager from the first constructor; recognized text returns
 * through recordTxtListen and is appended. noEmojiTextLength applies the watcher's counter and
 * button rule to a length reported from outside. Open the box with showDilog rather than show, so
 * the keyboard and hint are set as well.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.ICommentDialogListen;
import com.dralenix.township.api.NoEmojiEditTextListen;
import com.dralenix.township.api.PermissionResultCallBack;
import com.dralenix.township.api.RecordDialogClickListen;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.utils.PermissionUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.TxtSpannableUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CommentDialog extends Dialog implements View.OnClickListener,RecordDialogClickListen,NoEmojiEditTextListen{

    private EditText input;
    private Button sendMsg;
    private ImageView emoji;
    private ImageView record;
    private LinearLayout emojiLay;
    private TextView mTvRemind;

    /**
     * Only the first constructor sets this listener.
     */
    ICommentDialogListen iCommentDialogListen;
    /**
     * Only this constructor supplies the listener and the fragment manager that the record button
     * needs. It applies the DialogStyle theme.
     */
    public CommentDialog(@NonNull Context context, FragmentManager fragmentManager, @NonNull ICommentDialogListen iCommentDialogListen) {
        this(context, R.style.DialogStyle);
        this.iCommentDialogListen = iCommentDialogListen;
        this.fragmentManager=fragmentManager;
    }

    public CommentDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CommentDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The window spans Screen_Width and sits at the bottom of the screen.
        lp.width = MyApplication.Screen_Width;
        dialogWindow.setAttributes(lp);
        // initView runs after setContentView, because the lookups need the inflated layout.
        initView();
    }

    private void initView() {
        emoji=(ImageView)findViewById(R.id.comment_dialog_emoji);
        sendMsg= (Button) findViewById(R.id.comment_dialog_send_msg);
        input= (EditText) findViewById(R.id.comment_dialog_input_ed);
        emojiLay= (LinearLayout) findViewById(R.id.comment_dialog_emoji_lay);
        mTvRemind = (TextView) findViewById(R.id.tv_remind_comment_length);
        record=(ImageView)findViewById(R.id.comment_dialog_record);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count uses trimmed text. "  ab " counts 2, and spaces alone count 0, which
                // disables send.
                String trim=input.getText().toString().trim();
                int length = trim.length();
                if (length<1){
                    // The isEnabled checks restyle only on a change of state. On empty text the
                    // counter resets to "0/100" only when the button was enabled, then returns
                    // early.
                    if (sendMsg.isEnabled()){
                        mTvRemind.setText("0/100");
                        sendMsg.setEnabled(false);
                        sendMsg.setBackgroundResource(R.drawable.bg_grayee_color_radius_5);
                        sendMsg.setTextColor(MyApplication.getColorByResId(R.color.gray_CC));
                    }
                    return;
                }else{
                    if (!sendMsg.isEnabled()){
                        sendMsg.setEnabled(true);
                        sendMsg.setBackgroundResource(R.drawable.bg_main_color_radius_5);
                        sendMsg.setTextColor(MyApplication.getColorByResId(R.color.white));
                    }
                    String remind=length+"/100";
                    // At exactly 100, "100" (index 0 up to the slash) is drawn red. Otherwise the
                    // whole string is gray, including lengths above 100.
                    if (length==100){
                        mTvRemind.setText(TxtSpannableUtil.highlight(remind, R.color.red,0,remind.indexOf("/"),0));
                    }else {
                        mTvRemind.setText(TxtSpannableUtil.highlight(remind, R.color.gray_CC,0,remind.length(),0));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sendMsg.setOnClickListener(this);
        record.setOnClickListener(this);
        emoji.setOnClickListener(this);
        // When the emoji panel gains focus it hides itself.
        emojiLay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    emojiLay.setVisibility(View.GONE);
                }
            }
        });
        // Send starts disabled until the watcher sees non-blank text.
        sendMsg.setEnabled(false);
    }

    /**
     * Focus is requested at once, and the keyboard toggle runs 500 ms later on a Timer thread.
     */
    private void showSoftInput(){
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS asks for the keyboard to be hidden on the next toggle.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }


    /**
     * show runs first, so onCreate has created the views before focus and hint are set. A null or
     * empty hint falls back to leave_your_comment.
     */
    public void showDilog(String hintString){
        show();
        showSoftInput();
        if (TextUtils.isEmpty(hintString)){
            input.setHint(MyApplication.getContext().getString(R.string.leave_your_comment));
        }else {
            input.setHint(hintString);
        }
    }

    public void hideEmojiLay(){
        emojiLay.setVisibility(View.GONE);
    }

    /**
     * setText("") fires the text watcher, which disables send and resets the counter.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        emojiLay.setVisibility(View.GONE);
        input.setText("");
        if (iCommentDialogListen!=null)
        iCommentDialogListen.onDialogDismiss();
        // The fragment manager is kept across dismiss, so a record request made after the dialog is
        // shown again still has a manager.
    }

    /**
     * Created on the first record tap and reused afterwards, with its listener set once.
     */
    private RecordDialog recordDialog;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.comment_dialog_emoji:
                // The keyboard is hidden first. After 500 ms the panel is shown, and the change is
                // posted back through the view because the Timer runs on its own thread.
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        emojiLay.post(new Runnable() {
                            @Override
                            public void run() {
                                emojiLay.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }, 500);
                break;
            case R.id.comment_dialog_send_msg:
                // This check uses untrimmed text. Input made only of spaces is normally blocked
                // earlier by the disabled button.
                if (TextUtils.isEmpty(input.getText().toString())){
                    ToastUtil.showToastShort("输入内容不能为空");
                    break;
                }
                // dismiss after sending clears the input and notifies onDialogDismiss.
                iCommentDialogListen.commentDialogSendMsg(input.getText().toString());
                dismiss();
                break;
            case R.id.comment_dialog_record:
                if (recordDialog==null){
                    recordDialog=new RecordDialog();
                    recordDialog.setRecordDialogClickListen(this);
                }
                // Request code 100. If granted, the record dialog opens with the stored fragment
                // manager. If denied, a toast is shown. The rationale case toasts the first
                // permission string it receives.
                PermissionUtil.getInstance().request(getContext(), new String[]{android.Manifest.permission.RECORD_AUDIO}, 100, new PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        recordDialog.show(fragmentManager, "serviceGuideDialog");
                    }

                    @Override
                    public void onPermissionDenied(String... permissions) {
                        ToastUtil.showToastShort("语音识别需要录音权限哦");
                    }

                    @Override
                    public void onRationalShow(String... permissions) {
                        ToastUtil.showToastShort(permissions[0]);
                    }
                });
                break;

    }
}

    /**
     * This follows the same rule as the text watcher, but the length comes from the caller instead
     * of the input.
     */
    @Override
    public void noEmojiTextLength(int length) {
        if (length<1){
            if (sendMsg.isEnabled()){
                mTvRemind.setText("0/100");
                sendMsg.setEnabled(false);
                sendMsg.setBackgroundResource(R.drawable.bg_grayee_color_radius_5);
                sendMsg.setTextColor(MyApplication.getColorByResId(R.color.gray_CC));
            }
            return;
        }else{
            if (!sendMsg.isEnabled()){
                sendMsg.setEnabled(true);
                sendMsg.setBackgroundResource(R.drawable.bg_main_color_radius_5);
                sendMsg.setTextColor(MyApplication.getColorByResId(R.color.white));
            }
            String remind=length+"/100";
            if (length==100){
                mTvRemind.setText(TxtSpannableUtil.highlight(remind, R.color.red,0,remind.indexOf("/"),0));
            }else {
                mTvRemind.setText(TxtSpannableUtil.highlight(remind, R.color.gray_CC,0,remind.length(),0));
            }
        }
    }

    private FragmentManager fragmentManager;
    @Override
    public void recordTxtListen(String record) {
        // Null or empty results are ignored. Other text is appended to the current input, and the
        // cursor moves to the end.
        if (!TextUtils.isEmpty(record)){
            StringBuilder stringBuilder=new StringBuilder(input.getText().toString()).append(record);
            input.setText(stringBuilder.toString());
            input.setSelection(input.getText().toString().length());
        }
    }
}
