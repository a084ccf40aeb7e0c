/*
 * Hands the chosen share option an image path and a UMShareUtils share listener.
 */
package com.dralenix.township.api;

import com.dralenix.township.utils.UMShareUtils;

public interface SharePagerDialogClickListen {

    /**
     * Desc 点击分享的选项
     * Param [imagePath, shareListener]
     */
    void  sharePageDialogClick(String imagePath, UMShareUtils.IOnShareListener shareListener);


}
