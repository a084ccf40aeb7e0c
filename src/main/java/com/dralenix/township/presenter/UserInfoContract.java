/*
 * Declares the user-profile contract. The presenter reads and edits profile fields, compresses and
 * uploads an image, and loads fan, follow, like and user lists. The view receives each result.
 * CompressorImgListen delivers a file path back to its caller.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.UserInfo;

import java.util.List;

public interface UserInfoContract {
    interface Presenter extends BasePresenter {
        void getUserInfo(long id);

        void editAge(String age);

        void editResidence(String province, String city, String district);

        void editSex(String sex);

        /**
         * Takes a listener whose single callback receives a file path, and also returns a String.
         */
        String CompressorImg(String path, CompressorImgListen compressorImgListen);

        void upImageToService(String path);

        void completerUserInfo(String nickName);

        void getFansList(long userId, int current, String nickName);

        /**
         * The position argument comes back in the matching View callbacks, cancelFocuse(position)
         * and postFollow(isfollow, position), so a result can be tied to the item that started it.
         */
        void cancelFocuse(int position, long userId);

        void postFollow(long userId, int position);

        void getZanUserList();

        void getuser(int curretn, String key);
    }

    interface View extends BaseView<Presenter> {
        void getUserInfo(UserBean userBeans);

        void upImageToServiceSuccess(String FileUrl);

        void completeUserInfoSuccess(UserInfo userInfo);

        void editUserInfoSuccess();

        /**
         * Gives back the page number and a fresh flag with the list, so the view can tell a first
         * page from a later one.
         */
        void getFansList(List<UserFocuseReponse> userFocuseReponse, int current, boolean isFresh);

        void cancelFocuse(int position);

        void postFollow(boolean isfollow, int position);

        void getZanUserList();

        void setuser(List<UserFocuseReponse> userFocuseReponse);
    }

    interface CompressorImgListen {
        void compressorImgListen(String filePath);
    }
}
