/*
 * Declares a download that takes a network URL; its view callback receives the local path where
 * the file was saved.
 */
package com.cyrotor.kdd.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface DownLoadContract {
    interface Presenter extends BasePresenter {
        void downLoad(String networkUrl);
    }

    interface View extends BaseView<Presenter>
    {
        void downLoad(String savePath);
    }
}
