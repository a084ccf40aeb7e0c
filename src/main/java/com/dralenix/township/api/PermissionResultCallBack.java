package com.dralenix.township.api;

/**
 * Outcomes of a runtime permission request.
 */
public interface PermissionResultCallBack {
    /**
     * Desc ：申请权限成功
     * Param ：[]
     */
    void onPermissionGranted();

    /**
     * Desc ：权限被拒绝 可以进行一些逻辑处理
     * Param ：[permissions]
     */
    void onPermissionDenied(String... permissions);

    /**
     * Desc ：权限已经被拒绝并且点击不再询问
     * Param ：[permissions]
     */
    void onRationalShow(String... permissions);
}
