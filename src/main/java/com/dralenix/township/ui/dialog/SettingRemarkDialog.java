/*
 * A remark-editing dialog with a title, an editable text field and one or two buttons; most
 * constructors chain down to one of two base constructors that fill the fields, and onCreate then
 * builds the views from those fields. Setters such as setBtn_ok_tx, setTitleColor and setTitleSize
 * only change fields, so they take effect only if called before the dialog is first shown. Every
 * edit to the text is copied into the message field and saved to shared preferences under
 * "message". Button clicks go to a MyDialogOnClick callback, and the back key can be blocked
 * through isPay.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.utils.SharedPreferencesUtil;

public class SettingRemarkDialog extends Dialog implements View.OnClickListener {
    private LinearLayout layout;
    private TextView title_tx, btn_ok_tx, btn_no_tx;
    private EditText et_remark;
    private String title, message;
    private String btn_ok = "";
    private String btn_no = "";
    private MyDialogOnClick myDialogOnClick;
    private int title_color, message_color;
    private float title_size, message_size;
    private boolean no_ok = false, yesHtml = false;
    /**
     * When true, onKeyDown consumes the back key so the dialog cannot be closed that way.
     */
    private boolean isPay = false;  //返回键是否被拦截
    /**
     * 确定和取消二个按钮的自定义 dialog
     *
     * @param context
     * @param title           标题
     * @param no_ok           是否是单个按钮
     * @param myDialogOnClick 按钮点击回调
     * @param style           dialog 样式
     * @param yesHtml         内容是否按 html 显示
     */

    public SettingRemarkDialog(Context context, String title, Boolean no_ok, MyDialogOnClick myDialogOnClick, int style, boolean yesHtml) {
        super(context, style);
        this.title = title;
        this.message = message;
        this.myDialogOnClick = myDialogOnClick;
        this.no_ok = no_ok;
        this.yesHtml = yesHtml;
    }

    /**
     * Full base constructor; the other constructors that take button labels chain here with
     * yesHtml false.
     */
    public SettingRemarkDialog(Context context, String title, String message, String btn_ok, String btn_no, Boolean no_ok, MyDialogOnClick myDialogOnClick, int style, boolean yesHtml) {
        super(context, style);
        this.title = title;
        this.message = message;
        this.btn_ok = btn_ok;
        this.btn_no = btn_no;
        this.no_ok = no_ok;
        this.myDialogOnClick = myDialogOnClick;
        this.yesHtml = yesHtml;
    }

    /**
     * Chains through the five-argument constructor and the style R.style.message_button_dialog,
     * then stores isPay after the chain has returned.
     */
    public SettingRemarkDialog(Context context, String title, boolean isPay, MyDialogOnClick dialogOnClick) {
        // Uses the default style with an empty message and both buttons shown.
        this(context, title, "", Boolean.valueOf(false), dialogOnClick);
        this.isPay = isPay;

    }

    /**
     * The callback is null here, so onClick neither calls back nor dismisses until a callback
     * exists, which this class gives no setter for.
     */
    public SettingRemarkDialog(Context context, int style) {
        this(context,"","",Boolean.valueOf(false),null, style);
    }

    public SettingRemarkDialog(Context context, String title, String message, Boolean no_ok, MyDialogOnClick myDialogOnClick) {
        // The four assignments below repeat what the chained constructor already set; the
        // resulting state is the same.
        this(context, title, message, no_ok, myDialogOnClick, R.style.message_button_dialog);
        this.title = title;
        this.message = message;
        this.myDialogOnClick = myDialogOnClick;
        this.no_ok = no_ok;
    }

    public SettingRemarkDialog(Context context, String title, String message, Boolean no_ok, MyDialogOnClick myDialogOnClick, int style) {
        // The delegate leaves message unset, so it is assigned here after the chain returns.
        this(context, title, no_ok, myDialogOnClick, style, false);
        this.message = message;
    }

    public SettingRemarkDialog(Context context, String title, String message, String btn_ok, String btn_no, Boolean no_ok, MyDialogOnClick myDialogOnClick) {
        this(context, title, message, btn_ok, btn_no, no_ok, myDialogOnClick, R.style.message_button_dialog);
    }

    public SettingRemarkDialog(Context context, String title, String message, String btn_ok, String btn_no, Boolean no_ok, MyDialogOnClick myDialogOnClick, int style) {
        this(context, title, message, btn_ok, btn_no, no_ok, myDialogOnClick, style, false);
    }

    public void setBtn_ok_tx(String btn_ok) {
        this.btn_ok = btn_ok;
    }

    public void setBtn_no_tx(String btn_no) {
        this.btn_no = btn_no;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold views with the ids read in initView, or the casts and calls there
        // fail.
        setContentView(R.layout.dialog_setting_remark);
        initView();
    }
    private void initView() {
        layout = (LinearLayout) findViewById(R.id.mydialog_lay);
        title_tx =(TextView) findViewById(R.id.mydialog_title);
        et_remark =(EditText) findViewById(R.id.et_remark);
        btn_no_tx =(TextView) findViewById(R.id.mydialog_no);
        btn_ok_tx =(TextView) findViewById(R.id.mydialog_ok);
        // The panel width is 80% of the stored screen width; for example, 1080 px gives 864 px,
        // with the height wrapping its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (MyApplication.Screen_Width*0.8),LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        et_remark.setText(message);
        // Places the cursor after the initial text.
        et_remark.setSelection(message.length());
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.requestFocus();
        // The watcher is added before the text is set again further down, so that later setText
        // also fires afterTextChanged and saves the initial text to preferences when the dialog
        // opens.
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field rather than the Editable passed in; both refer to the same
                // text.
                message=et_remark.getText().toString();
                SharedPreferencesUtil.put(getContext(),"message",message);
            }
        });
        //只有确定按钮
        if (no_ok) {
            btn_no_tx.setVisibility(View.GONE);
            ((ViewGroup) btn_no_tx.getParent()).getChildAt(1).setVisibility(View.GONE);
            btn_ok_tx.setBackgroundResource(R.drawable.message_dialog_one_btn_bg_color);
            btn_ok_tx.setTextColor(ContextCompat.getColorStateList(MyApplication.getContext(), R.color.message_dialog_btn_txt_color));
        }
        // title_color is used as a colour resource id, so 0 (the default) means no custom colour.
        if (title_color > 0)
            title_tx.setTextColor(ContextCompat.getColor(MyApplication.getContext(), title_color));
        if (title_size > 0)
            title_tx.setTextSize(title_size);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Copies the panel's size into the window, so the window is 80% of the screen width and
        // wraps its height.
        lp.width = (int) layout.getLayoutParams().width; // 宽度
        lp.height = (int) layout.getLayoutParams().height; // 高度
        dialogWindow.setAttributes(lp);
        // Without a title the header is hidden and the field gets 20 px side and 44 px top and
        // bottom margins in its place.
        if (TextUtils.isEmpty(title)) {
            title_tx.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) et_remark.getLayoutParams();
            lp1.setMargins(20,44,20,44);
            et_remark.requestLayout();
        } else {
            title_tx.setText(title);
        }
        // With yesHtml the message is parsed as HTML, so the watcher then saves the rendered plain
        // text, not the markup.
        if (yesHtml)
            et_remark.setText(Html.fromHtml(message));
        else
            et_remark.setText(message);
        // An empty label keeps the text from the layout.
        if (!"".equals(btn_ok))
            btn_ok_tx.setText(btn_ok);
        if (!"".equals(btn_no))
            btn_no_tx.setText(btn_no);
        btn_ok_tx.setOnClickListener(this);
        btn_no_tx.setOnClickListener(this);
    }

    public void setAlpha(float num) {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = num;
        dialogWindow.setAttributes(lp);
    }



    public void setTitleSize(float title_size) {
        this.title_size = title_size;
    }

    public void setTitleColor(int color) {
        title_color = color;
    }


    public void setMessageSize(float message_size) {
        this.message_size = message_size;
    }

    public void setMessageColor(int color) {
        message_color = color;
    }

    @Override
    public void onClick(View v) {
        // For either button the callback runs before dismiss, so the listener still sees an open
        // dialog with its current text.
        switch (v.getId()) {
            case R.id.mydialog_no:
                if (myDialogOnClick != null) {
                    myDialogOnClick.btnNo(SettingRemarkDialog.this);
                    dismiss();
                }
                break;
            case R.id.mydialog_ok:
                if (myDialogOnClick != null) {
                    myDialogOnClick.btnOk(SettingRemarkDialog.this);
                    dismiss();
                }
                break;
        }
    }

    public void setCanceledOnBack(boolean isPay) {
        this.isPay = isPay;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is checked; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isPay){
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callback for the two buttons; each method receives this dialog.
     */
    public interface MyDialogOnClick {
        void btnOk(Dialog dialog);

        void btnNo(Dialog dialog);
    }
    boolean setImageB = false ;
    public void setImage() {
        setImageB = true ;
    }
}
