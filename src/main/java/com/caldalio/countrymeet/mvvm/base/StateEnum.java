package com.caldalio.countrymeet.mvvm.base;

/**
 * Values posted through AbsRepository.loadState. The dialog states drive only the loading dialog,
 * not the page state.
 */
public enum StateEnum {
    Idle,
    Loading,
    Success,
    Error,
    NoData,   //没数据
    ShowLoadingDialog,  //只是调用Loadingdialog 不去修改页面的状态
    HideLoadingDialog;  //只是调用Loadingdialog 不去修改页面的状态
}
