/*
 * Page state and feedback calls that BaseActivity and BaseFragment each implement.
 */
package com.base.core.base;

/**
 * PS: 页面状态和提示
 */
public interface IBaseView {

    void showLoading();

    void showError();

    void showEmpty();

    void hideStateLayout();

    void showLoadingDialog();

    void closeLoaingDialog();

    void showToast(String info);
}
