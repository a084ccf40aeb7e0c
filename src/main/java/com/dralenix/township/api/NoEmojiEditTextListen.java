/*
 * Reports the number of characters entered into the input field.
 */
package com.dralenix.township.api;

/**
 * Class description:输入的文字的个数
 */
public interface NoEmojiEditTextListen {
    void noEmojiTextLength(int count);

}
