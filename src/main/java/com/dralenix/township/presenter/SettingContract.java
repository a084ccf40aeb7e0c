/*
 * Contract for the settings screen: logout, reading the cache size and clearing the cache, each
 * answered by a matching view callback with a flag or a size.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;

public interface SettingContract {
    interface View extends BaseView<SettingContract.Presenter> {


        void loginOut(boolean isLoginOut);

        void getCacheSize(double size);

        void cacheCleared(double freedSize);
    }

    interface Presenter extends BasePresenter {

        void loginOut();

        void getCacheSize();

        void clearCache(double freedSize);
    }


}
