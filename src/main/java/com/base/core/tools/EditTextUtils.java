/*
 * Helpers for EditText: show or hide the soft keyboard, cap length, and trim a money entry to a
 * set number of integer digits and two decimals.
 */
package com.base.core.tools;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * PS: 输入框工具类
 */
public class EditTextUtils {

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showKeyWord(final EditText editText, final Context context) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The 200 ms delay gives the focus change time to settle before the keyboard is requested.
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyWord(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view the decor view supplies a window token, so hiding still works.
        if (view == null) view = activity.getWindow().getDecorView();
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 限制输入长度
     */
    public static InputFilter getLengthLimit(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    /**
     * 金额输入：最多保留两位小数，整数部分最多 integerLength 位
     */
    public static void keepTwoDecimals(EditText editText, int integerLength) {
        // Meant to run after each edit, such as from a TextWatcher.
        String text = editText.getText().toString();
        String result = text;
        if (result.startsWith(".")) {
            // A leading dot gets a zero, so ".5" becomes "0.5".
            result = "0" + result;
        }
        int dot = result.indexOf('.');
        if (dot >= 0) {
            // Keeps at most two digits after the dot; "1.234" becomes "1.23".
            if (result.length() - dot - 1 > 2) {
                result = result.substring(0, dot + 3);
            }
            if (dot > integerLength) {
                // Cuts the integer part and keeps the decimals; with integerLength 2, "123.456" is
                // first cut to "123.45" and then becomes "12.45".
                result = result.substring(0, integerLength) + result.substring(dot);
            }
        } else if (result.length() > integerLength) {
            // With no dot and integerLength 3, "12345" becomes "123".
            result = result.substring(0, integerLength);
        }
        // Text is rewritten only when it changed, so a TextWatcher that calls this settles after
        // one extra pass instead of looping.
        if (!result.equals(text)) {
            editText.setText(result);
            // The cursor goes to the end because setText would otherwise reset it.
            editText.setSelection(result.length());
        }
    }
}
