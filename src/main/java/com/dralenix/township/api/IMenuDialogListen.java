package com.dralenix.township.api;

import com.dralenix.township.http.bean.MenuBean;

/**
 * 菜单dialog的接口
 */
public interface IMenuDialogListen {
    /**
     * 点击菜单
     * @param mMenuBean 点击的菜单项
     *
     */

    void menuDialogClick(MenuBean mMenuBean);
}
