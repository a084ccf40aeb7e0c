/*
 * Builds the chat input's default emoji list once, when the class loads, from Unicode code points.
 * Each entry's text is its code point as a string and its icon is 0, so EaseSmileUtils leaves
 * these characters as text. getData hands every caller the same array.
 */
package com.dralenix.township.utils;

import com.hyphenate.easeui.domain.EaseEmojicon;

/**
 * The default emoji set of the chat input: plain Unicode faces, so they need no icons and read
 * the same on every client.
 */
public class EaseDefaultEmojiconDatas {

    private static final int[] CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606,
            0x1F609, 0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F60F, 0x1F612,
            0x1F613, 0x1F614, 0x1F616, 0x1F618, 0x1F61A, 0x1F61C, 0x1F61D,
            0x1F61E, 0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F625, 0x1F628,
            0x1F62A, 0x1F62D, 0x1F630, 0x1F631, 0x1F632, 0x1F633, 0x1F637};

    private static final EaseEmojicon[] DATA = createData();

    private static EaseEmojicon[] createData() {
        EaseEmojicon[] datas = new EaseEmojicon[CODES.length];
        for (int i = 0; i < CODES.length; i++) {
            // Character.toChars gives a surrogate pair for code points above U+FFFF, so each of
            // these texts is two chars long.
            datas[i] = new EaseEmojicon(0, new String(Character.toChars(CODES[i])), EaseEmojicon.Type.NORMAL);
        }
        return datas;
    }

    public static EaseEmojicon[] getData() {
        return DATA;
    }
}
