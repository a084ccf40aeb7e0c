package com.dralenix.township.api;

public interface SexDialogClickListen {

    /**
     * Desc 点击选择的性别
     * Param [sex]
     */
    void  sexDialogClick(String sex);

}
