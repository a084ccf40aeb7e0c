package com.dralenix.township.api;

import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.AdvertBean;

import java.util.List;

/**
 * Desc 启动页面的逻辑和UIs
 * 登录环信,加载首页的广告
 */
public interface LuancherApp {
    /**
     * Presenter for the launch screen: chat login, ads and user refresh.
     */
    interface Presenter<T>{
        /**
         * 登录环信
         */
        void loginHuanXin();

        /**
         * 查询指定位置的广告
         * @param type
         * @param areaId
         * @param position
         */
        void queryAdvertByTypeAndArea(int type,int areaId,int position);

        /**
         * 进行用户信息的更新
         * @param mToken
         */
        void updataUserInfo(String mToken);


    }

    /**
     * Launch screen view. It takes the raw Presenter type through BaseView.
     */
    interface View extends  BaseView<Presenter> {

        /**
         * 发生了错误
         * @param error
         */
        void onError(ErrorResponse error,int type);

        /**
         * 环信登录结果
         * @param loginSuccess
         * @param message
         */
        void loginHuanXin(boolean loginSuccess,String message);

        /**
         * 查询的广告
         * @param mList
         */
        void queryAdvertByTypeAndArea(List<AdvertBean> mList);

        /**
         * 更新用户信息
         * @param mMainBaseResponse
         */
        void updataUserInfo(UserInfo mMainBaseResponse);
    }


}
