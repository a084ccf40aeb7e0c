package com.dralenix.township.api;

/**
 * 群组详情菜单dialog的接口
 */
public interface IGroupDetailMenuDialogListen {
    /**
     * 点击退出群组
     */

    void menuClickExitGroup();
}
