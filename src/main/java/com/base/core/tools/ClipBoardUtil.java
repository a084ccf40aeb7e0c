/*
 * Reads and clears the system clipboard as plain text, returning "" whenever no text can be had.
 */
package com.base.core.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * PS: 剪贴板工具类
 */
public class ClipBoardUtil {

    /**
     * 读取剪贴板文字，没有时返回空字符串
     */
    public static String paste(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) return "";
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // Only the first item is read, and coerceToText also turns URI or intent clips into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * 清空剪贴板
     */
    public static void clear(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clipboard is replaced with an empty plain-text clip with no label.
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
