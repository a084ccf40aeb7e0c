package com.dralenix.township.api;

/**
 * Class description:键盘弹起的输入框和输入表情的切换
 */
public interface InputComponentListen {
    /**
     * @param i 切换的类型
     */
    void inputComponentListen(int i);
}
