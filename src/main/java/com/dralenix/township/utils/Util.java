/*
 * Static helpers for the editing screens. One hides the soft keyboard for a view's window, one
 * builds the list of runtime permissions to request, and one shows a tip dialog that only its own
 * button can close.
 */
package com.dralenix.township.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dralenix.township.api.TipsButtonClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Small screen helpers of the video editing screens: the keyboard, the permissions they need and
 * a one-button tip dialog.
 */
public class Util {

    public static void hideSoftInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both checks matter: the service can be absent, and a null view has no window token, so
        // either case does nothing and raises no error.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static List<String> getAllPermissionsList() {
        // A new list on each call, so a caller may add to it or remove granted permissions without
        // changing the list another caller gets.
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        list.add(Manifest.permission.RECORD_AUDIO);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        return list;
    }

    /** A tip with one confirming button; the listener is told when it is pressed. */
    public static void showDialog(Context context, String title, String message, final TipsButtonClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // The button exists only once the dialog is shown, so its click handler is replaced here
        // rather than passed to the builder. This handler dismisses the dialog and then tells the
        // listener. With setCancelable(false), this button is the only way to close the dialog.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onTipsButtoClick(v);
            }
        }));
        dialog.show();
    }
}
