/*
 * A subclass of NoEmojiEditText that adds nothing; its three constructors only forward, so layouts
 * can name this class in place of NoEmojiEditText.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text field that refuses emoji (the NoEmojiEditText of the township screens).
 */
public class NoEmojiEdit extends NoEmojiEditText {

    public NoEmojiEdit(Context context) {
        super(context);
    }

    public NoEmojiEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoEmojiEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
