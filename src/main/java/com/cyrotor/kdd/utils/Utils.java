/*
 * Static helpers that keep the app's session and location state, most of it in the private
 * SharedPreferences file named by CACHE, plus small UI, bitmap, QR code and file utilities. A
 * login response goes through saveUserData or one of its variants: the token and chat credentials
 * are committed first, loginHuanXin reads them back to sign in to EMClient, and then the profile
 * request copies user fields into preferences, the chat profile manager and a push alias.
 * Locations are stored as "province-city-county" strings, parsed back into CityCountryRequestBean,
 * and replaced by one fixed default triple when missing. getSelectRegionId and getBusinessLevel
 * walk the administrative region tree to turn those names into an id or a display name.
 * clearUserToken and startLogin use the static activity field, so it must be assigned before
 * either is called.
 */
package com.cyrotor.kdd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.base.core.common.EventBusUtil;
import com.base.core.tools.SpUtils;
import com.caldalio.countrymeet.common.FriendRemarkBean;
import com.caldalio.countrymeet.common.LoginStateChangeEvent;
import com.caldalio.countrymeet.common.RemarkNameChangeEvent;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.db.DemoHelper;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.BoundPhoneResponseBean;
import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.model.PhoneCodeLoginResponseBean;
import com.cyrotor.kdd.model.ThirdLoginResponseBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.cyrotor.kdd.ui.adapter.FeedPhotoAdapter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.content.Context.MODE_PRIVATE;

public class Utils {


    public static int titleBarHeight;//首页返回顶部悬浮控件最小滚动距离

    /**
     * Read by clearUserToken and startLogin with no null check, so either call throws
     * NullPointerException if this was never assigned.
     */
    public static Activity activity;//主activity

    /**
     * 好友备注名缓存，key 为好友 ID
     */
    public static HashMap<Integer, String> friendRemark;

    /**
     * Fills the cache lazily from the JSON list stored under "FriendRemarkData" on the first call
     * only; later calls return the same map without rereading, so a later setFriendRemarkData is
     * not seen here unless friendRemark is set back to null. If two beans share a friend id, the
     * later one in the list wins.
     */
    public static HashMap<Integer, String> getFriendRemark() {
        if (friendRemark == null) {
            friendRemark = new HashMap<Integer, String>();
            //从文件中取出保存的备注信息，转化存储为<Integer, String>方式存储
            String friendRemarksData = SpUtils.getString(MyApplication.getContext(), "FriendRemarkData");
            if (!TextUtils.isEmpty(friendRemarksData)) {

                // A JSON array of FriendRemarkBean is expected; malformed text makes Gson throw
                // JsonSyntaxException, which is not caught here.
                List<FriendRemarkBean> list = new Gson().fromJson(friendRemarksData, new TypeToken<List<FriendRemarkBean>>() {
                }.getType());
                for (FriendRemarkBean friendRemarkBean : list) {
                    friendRemark.put(friendRemarkBean.getFriendsId(), friendRemarkBean.getRemarkName());
                }
            }

        }
        return friendRemark;
    }

    /**
     * Stores the raw JSON string as given and leaves the in-memory friendRemark map unchanged.
     */
    public static void setFriendRemarkData(String friendRemarkData) {
        SpUtils.setString(MyApplication.getContext(), "FriendRemarkData", friendRemarkData);
    }

    /**
     * 查询备注名称
     */
    public static String findFriendRemark(Context context, String friendId) {
        // Stays "" only when nothing is stored; when data exists but has no entry for friendId,
        // map.get returns null, so callers can receive either "" or null.
        String remarkName = "";
        //从文件中取出FriendRemarkBean，转化存储为<String, String>方式存储.
        String friendRemarksData = SpUtils.getString(MyApplication.getContext(), "FriendRemarkData");
        if (!TextUtils.isEmpty(friendRemarksData)) {
            List<FriendRemarkBean> list = new Gson().fromJson(friendRemarksData, new TypeToken<List<FriendRemarkBean>>() {
            }.getType());
            // Keys are the String form of each numeric friend id, so the String parameter can be
            // looked up directly, e.g. id 42 is stored under "42". The list is re-parsed on every
            // call and does not use the friendRemark cache.
            Map<String, String> map = new HashMap<>();
            for (FriendRemarkBean friendRemarkBean : list) {
                map.put(String.valueOf(friendRemarkBean.getFriendsId()), friendRemarkBean.getRemarkName());
            }
            remarkName = map.get(friendId);
        }
        return remarkName;
    }


    //获取当前城市对应的id
    public static String selectRegionId = "440305";

    /**
     * A stored token alone is not enough: the first-login flag must also equal 1. For example,
     * token "abc" with flag 0 gives false. getUserToken defaults to "", so an absent token fails
     * the empty check.
     */
    public static boolean isLogin() {
        Log.e("isLogin", "===getUserFirstLogin====" + getUserFirstLogin());
        return !(getUserToken() == null || "".equalsIgnoreCase(getUserToken())) && getUserFirstLogin() == 1;
    }

    /**
     * Applies the same token-and-flag test as isLogin, including the log line.
     */
    public static boolean isLoginToLogin() {
        Log.e("isLogin", "===getUserFirstLogin====" + getUserFirstLogin());
        return !(getUserToken() == null || "".equalsIgnoreCase(getUserToken())) && getUserFirstLogin() == 1;
    }

    public static boolean isNotLogin() {
        return !isLogin();
    }


    //存储登录后的用户手机号
    public static void setUserPhone(String phone) {
        // Written through SpUtils rather than directly into the CACHE preferences file that most
        // setters here use.
        SpUtils.setString(MyApplication.getContext(), "userPhone", phone);
    }

    public static String getUserPhone() {
        return SpUtils.getString(MyApplication.getContext(), "userPhone", "");
    }

    public static void setUserHeadImage(String userHead) {
        SpUtils.setString(MyApplication.getContext(), "userHead", userHead);
    }

    public static String getUserHeadImage() {
        return SpUtils.getString(MyApplication.getContext(), "userHead", "");
    }

    /**
     * Credentials are written with commit, which is synchronous, before loginHuanXin runs, because
     * loginHuanXin reads easemobId and easemobPass back from preferences. The profile request
     * starts only after that chat login has been requested.
     */
    public static void saveUserData(PhoneCodeLoginResponseBean responseBean) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(TOKEN, responseBean.getData().getToken());
        sp.putString(EASEMODID, responseBean.getData().getEasemobId());
        sp.putString(EASEMODPASS, responseBean.getData().getEasemobPass());
        sp.commit();

        loginHuanXin();
        //获取个人信息
        ApiImp.getInstance().getApiService().getInfoOfUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // The header URL is stored twice: under "userHead" through SpUtils, which
                // getUserHeadImage reads, and under the Constans key in CACHE, which getUserHeader
                // reads.
                Utils.setUserHeadImage(userInfoBean.getData().getHeader());
                Utils.setUserPhone(userInfoBean.getData().getPhoneNo());
                Utils.setUserHomeTownLoc(userInfoBean.getData().getHometown());
                Utils.setUserName(userInfoBean.getData().getNickname());
                Utils.setUserHeadr(userInfoBean.getData().getHeader());

                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userInfoBean.getData().getNickname());
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfoBean.getData().getHeader());
                // The chat helper's current user name is the easemob id, not the nickname stored
                // just above.
                DemoHelper.getInstance().setCurrentUserName(getEasemodId());
                // The alias is the numeric user id turned into a String by the + "" concatenation;
                // a failed bind is only logged and not retried.
                PushServiceFactory.getCloudPushService().addAlias(userInfoBean.getData().getUserId() + "", new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "阿里推送绑定组织ID成功" + response + "  ID为: " + userInfoBean.getData().getUserId());
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Log.d(TAG, "阿里推送绑定组织ID失败" + "   " + errorCode + "     " + errorMessage);
                    }
                });
                // Posted after every preference write above, so subscribers that read the Utils
                // getters see the new profile.
                EventBusUtil.sendEvent(new LoginStateChangeEvent(true));
                EventBusUtil.sendEvent(new RemarkNameChangeEvent());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * Stores the same three credentials and copies the same profile fields as saveUserData, but
     * posts no LoginStateChangeEvent or RemarkNameChangeEvent once the profile arrives.
     */
    public static void saveThirdLoginUserData(ThirdLoginResponseBean responseBean) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(TOKEN, responseBean.getData().getToken());
        sp.putString(EASEMODID, responseBean.getData().getEasemobId());
        sp.putString(EASEMODPASS, responseBean.getData().getEasemobPass());
        sp.commit();

        loginHuanXin();
        //获取个人信息
        ApiImp.getInstance().getApiService().getInfoOfUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                Utils.setUserHeadImage(userInfoBean.getData().getHeader());
                Utils.setUserPhone(userInfoBean.getData().getPhoneNo());
                Utils.setUserHomeTownLoc(userInfoBean.getData().getHometown());
                Utils.setUserName(userInfoBean.getData().getNickname());
                Utils.setUserHeadr(userInfoBean.getData().getHeader());

                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userInfoBean.getData().getNickname());
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfoBean.getData().getHeader());
                DemoHelper.getInstance().setCurrentUserName(getEasemodId());
                PushServiceFactory.getCloudPushService().addAlias(userInfoBean.getData().getUserId() + "", new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "阿里推送绑定组织ID成功" + response + "  ID为: " + userInfoBean.getData().getUserId());
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Log.d(TAG, "阿里推送绑定组织ID失败" + "   " + errorCode + "     " + errorMessage);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * Only saves the credentials and starts the chat login; no profile request follows, so stored
     * name, phone, header and hometown keep their earlier values.
     */
    public static void saveBoundPhoneUserData(BoundPhoneResponseBean responseBean) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(TOKEN, responseBean.getData().getToken());
        sp.putString(EASEMODID, responseBean.getData().getEasemobId());
        sp.putString(EASEMODPASS, responseBean.getData().getEasemobPass());
        sp.commit();

        loginHuanXin();
    }

    /**
     * Opens LoginActivity through the static activity first, then stages a clear of every key in
     * the CACHE file: token, chat id and password, first-login flag, locations, sex, name and the
     * putBoolean flags. The clear takes effect only at commit; the returned value is that commit's
     * result.
     */
    public static Boolean clearUserToken() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.clear();
        // Runs before commit, so getEasemodId here still returns the stored id; the success log
        // can run after commit and then reads the default "-1".
        PushServiceFactory.getCloudPushService().removeAlias(getEasemodId(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "阿里推送解绑组织ID成功" + response + "  ID为: " + getEasemodId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "阿里推送解绑组织ID失败" + "   " + errorCode + "     " + errorMessage);
            }
        });
        return sp.commit();
    }


    /**
     * Only launches the screen; stored credentials are left as they are.
     */
    public static void startLogin() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Returns "" when no token has been saved, which isLogin treats as logged out.
     */
    public static String getUserToken() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        return sp.getString(TOKEN, "");
    }

    public static void setUserToken(String sign) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(TOKEN, sign);
        sp.commit();
    }


    public static String getUserHomeBigCity() {
        // Adds the "大" prefix and removes every "市" from the hometown city name, e.g. "深圳市" gives
        // "大深圳". With no hometown stored, the default triple gives the same result.
        return "大" + getUserHomeTownLoc().getPrefectureLevel().replace("市", "");
    }

    /**
     * 当前城市是否是用户家乡城市
     */
    public static boolean isInHomeTown() {
        // Compares the hometown with getCurrentLocation, which prefers the user-selected city. The
        // match is decided by comparing toString output, not equals.
        CityCountryRequestBean userHomeTownLoc = getUserHomeTownLoc();
        CityCountryRequestBean currentLoc = getCurrentLocation();
        if (userHomeTownLoc.toString().equals(currentLoc.toString())) {
            return true;
        }
        return false;
    }


    /**
     * <p>
     * 用户是否是第一次登陆
     */
    public static void setUserFirstLogin(int firstLogin) {
        // isLogin accepts only the value 1 here; any other value counts as not logged in even when
        // a token exists.
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putInt(USER_ISFIRSTLOGIN, firstLogin);
        sp.commit();
    }

    public static int getUserFirstLogin() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        // Defaults to 0 when the flag was never written or after clearUserToken.
        return sp.getInt(USER_ISFIRSTLOGIN, 0);
    }


    //保存用户故乡
    public static void setUserHomeTownLoc(String loc) {
        // Expects the "province-city-county" form that getUserHomeTownLoc splits on "-", e.g.
        // "广东省-深圳市-南山区".
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(USER_LOC, loc);
        sp.commit();
    }


    //获取用户故乡
    public static CityCountryRequestBean getUserHomeTownLoc() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        String userLoc = sp.getString(USER_LOC, "");
        // Only the first three dash-separated parts are used; a value with a dash but fewer than
        // three parts, such as "a-b", throws ArrayIndexOutOfBoundsException.
        if (userLoc.contains("-")) {
            return new CityCountryRequestBean(userLoc.split("-")[0], userLoc.split("-")[1], userLoc.split("-")[2]);
        } else {
            // Any value without a dash, including the "" returned when nothing is stored, gives
            // the fixed default triple instead of null.
            if (userLoc == null || StringUtil.isEmpty(userLoc) || !userLoc.contains("-")) {
                return new CityCountryRequestBean("广东省", "深圳市", "南山区");
            } else {
                return null;
            }
        }

    }


    /**
     * 获取用户当前位置
     */
    public static CityCountryRequestBean getUserCurrentLoc() {
        // Parses the string written by setUserCurrentLoc. A value containing "null", such as
        // "null-null-null" produced when the saved bean had null fields, is rejected.
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        String userLoc = sp.getString(USER_CURRENT_LOC, "");
        CityCountryRequestBean bean;
        if (userLoc.contains("-") && !userLoc.contains("null")) {
            bean = new CityCountryRequestBean(userLoc.split("-")[0], userLoc.split("-")[1], userLoc.split("-")[2]);
        } else {
            bean = null;
        }
        // Any rejected or incomplete value is replaced by the default triple, so this method never
        // returns null.
        if (bean == null || bean.getProvince() == null || bean.getPrefectureLevel() == null || bean.getCountyLevel() == null) {
            bean = new CityCountryRequestBean("广东省", "深圳市", "南山区");
        }
        return bean;
    }


    /**
     * Joins the three names with "-"; a null field becomes the text "null", which the getters
     * reject. The ad code goes to SpUtils under CURRENTADCODE, and a null loc throws
     * NullPointerException.
     */
    public static void setUserCurrentLoc(CityCountryRequestBean loc) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(USER_CURRENT_LOC, loc.getProvince() + "-" + loc.getPrefectureLevel() + "-" + loc.getCountyLevel());
        sp.commit();
        SpUtils.setString(MyApplication.getContext(), CURRENTADCODE, loc.getAdCode());
    }

    public static String getUserCurrentLocAdCode() {
        return SpUtils.getString(MyApplication.getContext(), CURRENTADCODE);
    }

    public static String getUserSelectdLocCode() {
        return SpUtils.getString(MyApplication.getContext(), SELECTEDADCODE);
    }


    /**
     * Same storage pattern as setUserCurrentLoc, but under USER_SELECTED_LOC, with the ad code
     * under SELECTEDADCODE.
     */
    public static void setUserSelectdLoc(CityCountryRequestBean loc) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(USER_SELECTED_LOC, loc.getProvince() + "-" + loc.getPrefectureLevel() + "-" + loc.getCountyLevel());
        sp.commit();
        SpUtils.setString(MyApplication.getContext(), SELECTEDADCODE, loc.getAdCode());
    }

    /**
     * <p>
     * 获取用户切换的城市
     */
    public static CityCountryRequestBean getUserSelectedLoc() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        String userLoc = sp.getString(USER_SELECTED_LOC, "");
        CityCountryRequestBean bean;
        // When no valid selection is stored, falls back to getUserCurrentLoc, which itself falls
        // back to the default triple, so the result is never null.
        if (userLoc.contains("-") && !userLoc.contains("null")) {
            bean = new CityCountryRequestBean(userLoc.split("-")[0], userLoc.split("-")[1], userLoc.split("-")[2]);
            return bean;
        } else {
            return Utils.getUserCurrentLoc();
        }
    }

    /**
     * 获取正在定位的城市
     */
    public static CityCountryRequestBean getCurrentLocation() {
        // Prefers the city the user picked; getUserSelectedLoc already falls back to the stored
        // current location and then to the default triple.
        CityCountryRequestBean currentLocation = getUserSelectedLoc();
        if (currentLocation == null) {
            currentLocation = getUserCurrentLoc();
        }
        return currentLocation;
    }


    /**
     * Returns "" only when both names are empty. Otherwise it searches
     * Config.administrativeRegionTreeBean for a city with the given name and, inside it, a county
     * with the given name, then stores that county's id in the static selectRegionId and returns
     * it. When nothing matches, the value left by an earlier call, or the field's initial value,
     * comes back, so results depend on earlier calls.
     */
    public static String getSelectRegionId(String prefectureLevel, String countyLevel) {
        if (TextUtils.isEmpty(prefectureLevel) && TextUtils.isEmpty(countyLevel)) {
            return "";
        }
        // A null or empty tree skips the search entirely, and the previous selectRegionId is
        // returned.
        if (Config.administrativeRegionTreeBean != null && Config.administrativeRegionTreeBean.getData().size() > 0) {
            for (AdministrativeRegionTreeBean.Data data : Config.administrativeRegionTreeBean.getData()) {
                for (AdministrativeRegionTreeBean.CityList cityList : data.getCityList()) {
                    // Provinces are not compared, so same-named cities in different provinces all
                    // match; because break exits only the county loop, the last match found wins.
                    if (cityList.getName() != null && cityList.getName().equals(prefectureLevel)) {
                        for (AdministrativeRegionTreeBean.CountryList countryList : cityList.getCountryList()) {
                            if (countryList.getName().equals(countyLevel)) {
                                selectRegionId = countryList.getAdministrativeRegionId();
                                break;
                            }
                        }

                    }

                }
            }
        }
        return selectRegionId;
    }

    /**
     * 判断取外层 businessLevel，为 3 时取市名，否则取区名
     */
    public static String getBusinessLevel(CityCountryRequestBean bean) {
        // Matches province, city and county by name in the tree from MyApplication and returns ""
        // when any level fails to match or the tree is empty. A null bean throws
        // NullPointerException.
        String cityName = "";
        if (MyApplication.getAdministrativeRegionTreeBean() != null && MyApplication.getAdministrativeRegionTreeBean().getData().size() > 0) {
            for (AdministrativeRegionTreeBean.Data data : MyApplication.getAdministrativeRegionTreeBean().getData()) {
                if (bean.getProvince().equals(data.getName())) {
                    for (AdministrativeRegionTreeBean.CityList cityList : data.getCityList()) {
                        if (cityList.getName() != null && cityList.getName().equals(bean.getPrefectureLevel())) {
                            for (AdministrativeRegionTreeBean.CountryList countryList : cityList.getCountryList()) {
                                if (countryList.getName().equals(bean.getCountyLevel())) {

                                    // For a county with businessLevel 3 the city name is used; for
                                    // any other level the county name is used.
                                    if (countryList.getBusinessLevel() == 3) {
                                        cityName = cityList.getName();
                                    } else {
                                        cityName = countryList.getName();
                                    }

                                    // Drops the last character of names longer than two
                                    // characters, e.g. "深圳市" becomes "深圳" and "南山区" becomes "南山",
                                    // while a two-character name is kept whole.
                                    if (cityName.length() > 2) {
                                        cityName = cityName.substring(0, cityName.length() - 1);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        }
        return cityName;
    }


    /**
     * Reads the selected location from preferences twice and, like the other region-id helpers,
     * overwrites the static selectRegionId whenever a match is found.
     */
    public static String getSelectRegionId() {
        return getSelectRegionId(getUserSelectedLoc().getPrefectureLevel(), getUserSelectedLoc().getCountyLevel());
    }

    /**
     * Uses the stored current location, or the default triple when none is valid.
     */
    public static String getLocationRegionId() {
        return getSelectRegionId(getUserCurrentLoc().getPrefectureLevel(), getUserCurrentLoc().getCountyLevel());
    }

    /**
     * Uses the hometown, or the default triple when no hometown with a dash is stored.
     */
    public static String getHometownRegionId() {
        return getSelectRegionId(getUserHomeTownLoc().getPrefectureLevel(), getUserHomeTownLoc().getCountyLevel());
    }


    public static void setUserSex(int sex) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putInt("sex", sex);
        sp.commit();
    }

    public static int getUserSex() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        // Returns 0 when sex was never set or after clearUserToken.
        return sp.getInt("sex", 0);
    }

    public static void setUserName(String name) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(Constans.HuanXinExtAttribute_NickName, name);
        sp.commit();
    }

    public static void setUserHeadr(String header) {
        SharedPreferences.Editor sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE).edit();
        sp.putString(Constans.HuanXinExtAttribute_HeardImage, header);
        sp.commit();
    }

    public static String getUserHeader() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        return sp.getString(Constans.HuanXinExtAttribute_HeardImage, "");
    }


    public static String getUserName() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        return sp.getString(Constans.HuanXinExtAttribute_NickName, "");
    }

    public static String getEasemodId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        // Returns "-1" when no chat id is stored, e.g. before login or after clearUserToken.
        return sp.getString(EASEMODID, "-1");
    }

    public static int getUserId() {
        // Parses the stored chat id, so with nothing stored the result is -1; a non-numeric id
        // throws NumberFormatException.
        return Integer.parseInt(getEasemodId());
    }

    public static String getEasemodPass() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(CACHE, MODE_PRIVATE);
        return sp.getString(EASEMODPASS, "-1");
    }

    /**
     * 按比例缩小图片像素（宽高各缩小一半）
     */
    public static Bitmap compressMatrix(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Halves width and height, so the pixel count drops to a quarter, e.g. 1080x1920 becomes
        // 540x960; the final true argument turns on filtering while scaling, and a new Bitmap is
        // returned.
        matrix.setScale(0.5f, 0.5f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap compressIconMatrix(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Applies the same half scale as compressMatrix.
        matrix.setScale(0.5f, 0.5f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 获取通知栏高度
     */
    public static int getStatusBarHeight(Activity activity) {

        int statusBarHeight = 0;

        try {
            // Looks up the dimension resource id by reflection on the platform's internal R$dimen
            // class. Any failure, such as a missing class or field, is caught, and the method
            // returns 0.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenObject = dimenClass.newInstance();
            // The static field holds a resource id, which is read as an Object and converted to an
            // int through its String form.
            int statusBarHeightId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenObject).toString());

            statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            Log.e("StatusBarHeight", "get status bar height fail");
            e.printStackTrace();
        }
        Log.i("StatusBarHeight", "" + statusBarHeight);
        return statusBarHeight;
    }

    /**
     * 设置view边距
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Only views whose layout params support margins are changed; for other views the call
        // does nothing and no layout pass is requested.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


    public static int createImageNameRandom() {
        // Math.random() lies in [0,1), so the value times 9 plus 1 lies in [1,10) and times 1000
        // lies in [1000,10000); the cast truncates it to a four-digit number from 1000 to 9999,
        // and repeated results are possible.
        return (int) ((Math.random() * 9 + 1) * 1000);
    }

    /* 验证是否是正确的手机号 */
    public static boolean isChinaPhoneLegal(String str) {
        // Requires exactly 11 characters: a listed three-digit prefix, or 147, followed by eight
        // digits. For example, "13812345678" matches, while "15412345678" fails because 15[^4]
        // excludes 154. A null str throws NullPointerException.
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    public static String getUid(Context context) {
        // Returns "" for a null context; otherwise the context is not used, and the result is the
        // device value in Build.SERIAL.
        if (context == null) {
            return "";
        }
        return Build.SERIAL;

    }


    public static final String TAG = "Utils";

    public static void loginHuanXin() {
        // Credentials come from preferences, so calling this before any save* method signs in with
        // the default "-1" id and "-1" password.
        Log.d(TAG, "login:  getEasemodId" + getEasemodId());
        EMClient.getInstance().login(getEasemodId() + "", getEasemodPass(), new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                // Groups and conversations are loaded into the SDK only after a successful login;
                // progress and errors are only logged, with no retry.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "login: onError: " + code + "=message" + message);
            }
        });
    }

    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {

            // Expects a data-URL style string and decodes only the text between the first and
            // second comma. With no comma, the index throws and is caught, and the method returns
            // null; invalid Base64 is also caught and gives null.
            byte[] data = Base64.decode(string.split(",")[1], Base64.DEFAULT);

            // decodeByteArray returns null when the bytes are not a decodable image, so callers
            // must handle a null result.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    public static String getLocByCityBean(CityCountryRequestBean loc) {
        // Produces the same "province-city-county" form that the location getters split on "-",
        // and returns "" for null.
        if (loc == null) return "";
        return loc.getProvince() + "-" + loc.getPrefectureLevel() + "-" + loc.getCountyLevel();
    }

    public static final String CHAT_MESSAGE_NOTICE = "CHAT_MESSAGE_NOTICE";
    public static final String NOTICE_SHOW_DETAIL = "NOTICE_SHOW_DETAIL";
    public static final String DYNAMICOBJECT = "dynamicobject";
    public static final String ACTION_TYPE = "action_type";//首页动态显示的类型
    public static final String MOUDLE_NAME = "moudle_name";
    public static final String MOUDLE_ID = "moudle_id";
    /**
     * Name of the private preferences file used by most getters and setters here; clearUserToken
     * empties all of it at once.
     */
    public static final String CACHE = "cache";
    public static final String HISTORY = "history";
    public static final String USERID = "userId";
    public static final String TOKEN = "token";
    public static final String EASEMODID = "easemobId";
    public static final String EASEMODPASS = "easemobPass";
    public static final String FROM_USER_NAME = "From_HuanXinExtAttribute_NickName";
    public static final String FROM_USER_HEADER = "From_HuanXinExtAttribute_HeardImage";
    public static final String USER_NAME = "HuanXinExtAttribute_NickName";
    public static final String USER_HEADER = "HuanXinExtAttribute_HeardImage";
    public static final String JOB = "job";
    public static final String PHONENO = "phoneno";
    public static final String NICKNAME = "nickname";
    public static final String TAGSDESC = "tagsdesc";
    public static final String TAGSID = "tagsid";
    public static final String ISDEFAULT = "isdefault";
    public static final String USER_ISFIRSTLOGIN = "user_isfirstlogin";//保存用户是否是第一次登陆app
    public static final String TYPE = "type";
    public static final String USERINFODATA = "userinfodata";

    public static final String TABPOSITION = "tabposition";//首页tab下标


    public static final String USER_LOC = "user_loc";//保存用户老家所在的地位置
    public static final String USER_CURRENT_LOC = "user_current_loc";//保存用户当前所在位置
    public static final String CURRENTADCODE = "current_ad_code";//当前地址
    public static final String SELECTEDADCODE = "selected_ad_code";//选择的地址

    public static final String USER_SELECTED_LOC = "user_selected_loc";//保存用户所在的选择位置
    public static final String LIKE = "like";
    public static final String COLLECT = "collect";
    public static final String FOLLOW = "follow";
    public static final String SIGN = "sign";
    public static final String ISCOMMENT = "ISCOMMENT";//是否是评论类型


    //评论模块
    public static int COMMENT_INFO = 1;//信息模块
    public static int COMMENT_POST = 2;//帖子模块
    public static int COMMENT_AD = 3;//广告模块
    public static int COMMENT_DYNAMIC = 0 + 0;//动态模块

    //一级标题
    public static int INFOMATION_CHILD = 1 + 3;//信息模块二级广告成效


    //支付数据
    public static String PayOrderNum = "";//订单编号
    public static String OPENID = "";//微信openid

    //发布类型
    public static int PUBLISH_TEXT = 0 + 2;//文字/带图文字
    public static int PUBLISH_VIDEO = 0 + 1;//视频
    public static int PUBLISH_IMAGE = 0 + 0;//图片
    public static String VIDEO_PIC = "?x-oss-process=video/snapshot,t_0,m_fast";//视频截取图片加上这个命令，就可以截取第一帧作为图片
    /**
     * Remembers that deviceHasNavigationBar has already measured the screen; both flags are
     * volatile so values written on one thread are visible on others.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;


    /**
     * Lines are appended without separators, so line breaks are lost, which does not change parsed
     * JSON. If reading fails, the text read so far, or "", is returned.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static int dip2px(Context context, float dpValue) {
        // The product is truncated rather than rounded, e.g. 10 dp at density 2.75 gives 27.5,
        // which becomes 27 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * 九格图
     */
    public static void setFeedPhotoAdapter(RecyclerView picture, List<String> picture1) {
        // A new adapter wraps the given list on every call and replaces any adapter the
        // RecyclerView already had.
        FeedPhotoAdapter adapter = new FeedPhotoAdapter(picture1);
        adapter.setOnItemClickListener(new FeedPhotoAdapter.OnItemClickListener() {
            @Override
            public void onPhotoClick(int position) {

            }
        });
        picture.setAdapter(adapter);
    }

    /**
     * Android读取文件转化为byte[]
     */
    public static byte[] readFileToByteArray(final String file) {
        File f = new File(file);
        // Returns null for a missing file, an empty file or any read failure, so callers must
        // check for null.
        if (!f.exists()) {
            Log.e(TAG, "File doesn't exist!");
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            if (fis.getChannel().size() == 0) {
                Log.d(TAG, "The FileInputStream has no content!");
                return null;
            }

            // The buffer size comes from available(), and the bytes are filled by a single read
            // call.
            byte[] buff = new byte[fis.available()];
            fis.read(buff);
            return buff;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                // A return inside finally replaces any earlier result, so if close throws, bytes
                // that were already read are discarded and null is returned.
                return null;
            }
        }
    }

    public static void exitHuanXin(final Activity activity) {
        // The callbacks switch to the UI thread before showing a Toast or posting the event.
        // Preferences in CACHE are not cleared here; clearUserToken does that.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(activity, "您已退出登录！", Toast.LENGTH_SHORT).show();
                        EventBusUtil.sendEvent(new LoginStateChangeEvent(true));
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(activity, "退出失败，" + message, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }


    /**
     * Whether the device has an all-screen display (aspect ratio of at least 1.97).
     */
    public static boolean deviceHasNavigationBar(Activity activity) {
        // The first call's answer is cached for the life of the process, so later calls return it
        // even with a different activity. Below API 21 the method returns false.
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            // The shorter side is taken as width, so the ratio does not depend on orientation. For
            // example, 1080x2340 gives about 2.17, which is at least 1.97, so true; 1080x1920
            // gives about 1.78, so false.
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

    public static String getTags(List<String> tags) {
        // Joins the tags with commas and drops the trailing one, e.g. ["a","b"] gives "a,b"; a
        // null or empty list gives "", and a null element appears as "null".
        StringBuilder builder = new StringBuilder();
        //得到兴趣标签的id
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                builder.append(tags.get(i) + ",");
            }
        }
        String str = builder.toString();
        if (!StringUtil.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        } else {
            str = "";
        }
        return str;
    }


    public static void vibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 100 ms; the app needs the VIBRATE permission for this call.
        vibrator.vibrate(100);
    }

    /**
     * 显示键盘
     */
    public static void showSoftInput(final Context context, final EditText et) {
        // Waits 200 ms on a Timer thread and then runs the focus and keyboard calls on the UI
        // thread, because view methods must run there. The context must be an Activity, or the
        // cast throws ClassCastException.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager inputManager =
                                (InputMethodManager) et.getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(et, 0);
                    }
                });
            }
        }, 200);
    }

    public static void closeKeybord(Activity context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            // Uses the decor view's window token, so the keyboard is hidden for the whole window
            // whatever view holds focus.
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    /*
    * 生成二维码
    * */
    public static Bitmap createQRImage(String content, int width, int height) {
        try {//判断内容合法性
            // Returns null for null or empty content before any encoding is done.
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    width, height, hints);
            // Pixels are stored row by row, so module (x, y) goes to index y * width + x; for
            // width 200, point (5, 2) is at index 405. Set modules become opaque black and the
            // others opaque white.
            int[] pixels = new int[width * height];//按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)){
                        pixels[y * width + x] = 0xff000000;
                    }else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }//生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the package lookup fails.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVerName(Context context) {
        // Returns "" when the package lookup fails.
        String verName = "";
        try {
            //获取软件版本名称，对应AndroidManifest.xml下android:versionName
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 验证Base64编码格式
     */
    public static boolean isBase64(String base64) {
        // Accepts groups of four Base64 characters, with at most "=" or "==" padding in the final
        // group. "QUJD" and "QUI=" match, "QUI" fails because its length is not a multiple of
        // four, and "" fails because a final group is required. Whitespace and the URL-safe
        // characters - and _ are rejected.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        //  Pattern.matches()方法其实就是先编译出一个Pattern的对象
        //  然后再去调用他的 matches方法。
        return Pattern.matches(base64Pattern, base64);
    }


    public static boolean isNumeric(String str) {
        // Scans from the last character backward and returns false at the first non-digit, e.g.
        // "-1" and "1.5" give false. An empty string gives true, Character.isDigit also accepts
        // non-ASCII digits, and null throws NullPointerException.
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes into the CACHE file, so clearUserToken also erases these flags.
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(Utils.CACHE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        boolean res = editor.commit();
        return res;
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written, or was erased by clearUserToken, reads as true.
        return getBoolean(context, key, true);
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(Utils.CACHE,
                Context.MODE_PRIVATE);
        boolean res = sp.getBoolean(key, defValue);
        return res;
    }

    private static void writeToFile(String fileName, String data) throws IOException {

        String filePath = "D:\\" + fileName + ".txt";
        boolean fileExists = false;

        File file = new File(filePath);

        if (file.isFile()) {
            fileExists = true;
        }

        if (!fileExists) {
            file.createNewFile();
            DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
            //保存数据
            dos.writeBytes(data);
        }
    }

    public static ArrayList getSpecialModuleIds() {
        // Builds a new raw list of Integer values 1, 2, 3, 4 and 12 on every call, so callers can
        // change their copy without affecting later calls.
        ArrayList list = new ArrayList();
        list.add(1);
        list.add(2);
        list.add(3);
        list.add(4);
        list.add(12);
        return list;
    }


}
