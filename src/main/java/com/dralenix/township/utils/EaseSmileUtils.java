/*
 * Wraps message text in a Spannable and covers each occurrence of an emoji text that has an icon
 * with an image of that icon. With the default set every icon is 0, so the text comes back with no
 * spans. Null text gives an empty Spannable.
 */
package com.dralenix.township.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.hyphenate.easeui.domain.EaseEmojicon;

/**
 * Turns the emoji texts of a message into their icons. Emojis without an icon are characters the
 * font draws itself, so they stay as text.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = new SpannableString(text == null ? "" : text);
        String str = spannable.toString();
        for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
            String key = emojicon.getEmojiText();
            if (emojicon.getIcon() == 0 || key == null || key.isEmpty()) {
                continue;
            }
            // The next search starts after the match's end, so matches never overlap: key "ab" in
            // "abab" matches at 0 and 2.
            for (int i = str.indexOf(key); i >= 0; i = str.indexOf(key, i + key.length())) {
                spannable.setSpan(new ImageSpan(context, emojicon.getIcon()), i, i + key.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
