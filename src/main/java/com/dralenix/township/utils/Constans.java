/*
 * Static fields hold session, screen and cross-screen values for the whole process. The getters
 * and setters only read and write them and nothing is saved, so every value is lost when the
 * process ends. Login state comes from the user and the token together.
 */
package com.dralenix.township.utils;

import android.text.TextUtils;

import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.response.FileServerReponse;

import java.util.List;

/**
 * App-global state of the township screens: the signed-in user and token, screen metrics, bundle
 * keys and the IM message extension keys.
 */
public class Constans {
    /**
     * Keys for the extras that screens pass to each other in intents and bundles.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_DATA_2 = "key_data_2";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_FLAG = "key_flag";
    public static final String KEY_LIST_DATA = "key_list_data";
    public static final String Key_Id = "key_id";
    public static final String Key_Title_Name = "key_title_name";
    public static final String Key_AppId = "key_app_id";

    /**
     * Names of the extension attributes carried on IM messages for the sender's avatar and
     * nickname and for the group's.
     */
    public static final String HuanXinExtAttribute_HeardImage = "HuanXinExtAttribute_HeardImage";
    public static final String HuanXinExtAttribute_NickName = "HuanXinExtAttribute_NickName";
    public static final String HuanXinExtAttribute_GroupHeardImage = "HuanXinExtAttribute_GroupHeardImage";
    public static final String HuanXinExtAttribute_GroupNickName = "HuanXinExtAttribute_GroupNickName";

    /** 1 while the IM account is logged in, else 0. */
    public static int HuanXinLoginStatus = 0;
    public static boolean FirstTokenGoLogin = true;
    public static boolean OtherDeviceLogin = true;

    public static UserInfo userInfo;
    public static String appToken;
    public static String version;
    public static FileServerReponse.Protocol sProtocol;
    public static List<ChinaCityResponse> China_Provice;

    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;
    public static int navigationBarHeight;
    /**
     * Starts at 1 so that sizes scaled by it stay unchanged until a real value is set.
     */
    public static float DENSITY = 1f;
    public static float FELLOW_ITEM;

    /** Changes made on other screens, added to the counts shown on the profile page. */
    public static int FANS_UPDATE;
    public static int MY_VIDEO_NUMBER;
    public static int TALK_NUMBER;

    public static String MATER_MARK_IMAGE_PATH;
    public static String my_bg_path;

    private static long currentUserId;
    private static String avPath;

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static String getAppToken() {
        return appToken;
    }

    public static void setAppToken(String token) {
        appToken = token;
    }

    /**
     * Both parts are needed: a user whose token is null or empty counts as logged out.
     */
    public static boolean isLogin() {
        return userInfo != null && !TextUtils.isEmpty(appToken);
    }

    /** Logged in and the profile names a home area. */
    public static boolean isBinded() {
        // isLogin runs first, so userInfo is known to be non-null; a home area code of null or 0
        // counts as unbound.
        return isLogin() && userInfo.getHomeAreaCode() != null && userInfo.getHomeAreaCode().longValue() != 0;
    }

    public static List<ChinaCityResponse> getChina_Provice() {
        return China_Provice;
    }

    public static void setChina_Provice(List<ChinaCityResponse> list) {
        China_Provice = list;
    }

    public static long getCurrentUserId() {
        return currentUserId;
    }

    public static void setCurrentUserId(long userId) {
        currentUserId = userId;
    }

    public static String getAvPath() {
        return avPath;
    }
}
