/*
 * Runs the login screen. It checks the input and logs in either by phone (password or SMS code) or
 * through a UMeng third-party platform. The returned user and token go into the static Constans
 * fields, and the file-server and share settings are then fetched. getUserInfoById loads the full
 * profile and ends with a Hyphenate chat login. A third-party login flows from loginByThird to
 * umAuthListener.onComplete to the view's loginByThird, and loginBingThird takes a UMengInfo of
 * that kind. Constans.userInfo is the shared state: getFileServer and getUserInfoById dereference
 * it, so a login must have set it first.
 */
package com.dralenix.township.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.speech.utils.LogUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.HuanXinLoginStatusListen;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.LoginContract;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.UMengInfo;
import com.dralenix.township.http.request.LoginByThirdRequest;
import com.dralenix.township.http.request.LoginRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.FileServerReponse;
import com.dralenix.township.http.response.LoginResponse;
import com.dralenix.township.http.response.VersionReponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.MD5Util;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter {
    LoginContract.LoginView mView;
    /**
     * Used only to post the chat-login results back onto the UI thread.
     */
    private Activity mActivity;
    public LoginPresenter(LoginContract.LoginView view, Activity activity) {
        mActivity = activity;
        mView = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    /**
     * 校验输入
     */
    @Override
    public String verificationLoginInput(String mAccountNum, String mPassword, String smsCode, int loginType) {
        // Returns the message of the first rule that fails, or null when every rule passes. The
        // account must be non-empty and pass StringUtil.isMobile. Login type 1 also needs a
        // password of at least 6 characters, and type 2 needs a non-empty SMS code. Any other type
        // checks only the account.
        if (TextUtils.isEmpty(mAccountNum)) {
            return "用户名/手机号不能为空";
        }else {
            if (!StringUtil.isMobile(mAccountNum)){
                return "请输入正确的中国大陆手机号";
            }
        }
        if (loginType == 1) {
            if (TextUtils.isEmpty(mPassword)) {
                return "请输入密码";
            }
            if (mPassword.length() < 6) {
                return "密码不能少于6位数";
            }
        }  else if (loginType == 2) {
            if (TextUtils.isEmpty(smsCode)) {
                return "请输入验证码";
            }
        }
        return null;
    }

    @Override
    public void login(String loginType, String mAccountNum, String mPassword,  String code) {
        // On success the dialog stays open here. Only this method's error path, or the later chat
        // login, closes it.
        mView.showLoadingDialog(true);
        // The password is hashed with MD5Util.encryptPassword before sending, and the SMS code is
        // sent as well, whatever the login type.
        ApiImp.getInstance().loginNew(loginType, new LoginRequest(mAccountNum, code, MD5Util.encryptPassword(mPassword)), mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
                // The third Login argument is true only when the server message contains the word
                // for password. This lets the view tell a password error apart from other
                // failures.
                if (response.getMessage().contains("密码"))
                    mView.Login(false,null,true);
                else
                    mView.Login(false,null,false);
                mView.showLoadingDialog(false);
            }


            @Override
            public void onNext(BaseApiResultData<UserInfo> data) {

                // The user must be stored before getFileServer runs, because that method's
                // callbacks read and write Constans.userInfo. The numeric id is parsed from the
                // string userId.
                Constans.userInfo = data.getData();
                Constans.userInfo.setId(StringUtil.stringToLong(Constans.userInfo.getUserId()));
                Constans.appToken = Constans.userInfo.getToken();
                // The request is asynchronous, so the view's getUserInfo usually runs before the
                // file-server reply arrives.
                getFileServer();
                mView.getUserInfo(data.getData());
            }
        });
    }

    @Override
    public void getSmsCode(String mAccountNum) {
        // Only emptiness is checked here, not the mobile format that verificationLoginInput
        // applies.
        if (TextUtils.isEmpty(mAccountNum)){
            ToastUtil.showToastShort("手机号不能为空");
            return;
        }
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getSMSCodeNew(mAccountNum, 1, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                mView.getSmsCode(data.getData());
                mView.showLoadingDialog(false);
            }
        });
    }

    /**
     * 第三方登录
     */
    @Override
    public void loginByThird(Activity context, SHARE_MEDIA share_media) {
        // The result arrives later in umAuthListener, which shows the dialog on start and closes
        // it on error or cancel.
        MyApplication.umShareAPI.getPlatformInfo(context, share_media, umAuthListener);
    }

    @Override
    public void loginBingThird(final UMengInfo umengInfo) {
        mView.showLoadingDialog(true);
        // Copies each field needed for the server-side login from the UMengInfo. The result field
        // is always set to the fixed success text.
        LoginByThirdRequest third = new LoginByThirdRequest();
        third.setOpenId(umengInfo.getOpenid());
        third.setThirdpartyNick(umengInfo.getScreen_name());
        third.setThirdpartyHeadImage(umengInfo.getIconurl());
        third.setExpiresIn(umengInfo.getExpires_in());
        third.setThirdpartyToken(umengInfo.getAccessToken());
        third.setThirdpartyType(umengInfo.getPlatformType());
        third.setThirdpartyResult("成功");
        Log.e("thirdRequest", "" + third);
        ApiImp.getInstance().loginByThird(third, mView, new IApiSubscriberCallBack<BaseApiResultData<LoginResponse>>() {
            @Override

            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("ErrorResponse", response.getMessage());
                ToastUtil.showToastShort(response.getMessage());
                mView.showLoadingDialog(false);
            }

            @Override
            public void onNext(BaseApiResultData<LoginResponse> data) {
                // The assignment compiles only if LoginResponse can be assigned to UserInfo, so
                // this path shares the same global user and token handling as the phone login.
                Constans.userInfo = data.getData();
                Log.e("LoginResponse", "" + data.getData());
                Constans.userInfo.setId(StringUtil.stringToLong(Constans.userInfo.getUserId()));
                Constans.appToken = Constans.userInfo.getToken();
                mView.getUserInfo(data.getData());
                getFileServer();
            }
        });
    }


    @Override
    public void getUserInfoById(long userId) {
        // The id is sent as a decimal string.
        ApiImp.getInstance().getUserInfoById(userId + "", mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> userInfoBaseApiResultData) {
                Constans.userInfo = userInfoBaseApiResultData.getData();
                Log.e("UserInfo", "" + userInfoBaseApiResultData.getData());
                // The profile reply replaces the global user, so the token saved at login is
                // copied back onto it for later reads through Constans.userInfo.
                Constans.userInfo.setToken(Constans.appToken);
                // Scans every file of every file group. Style 2 sets image30 and style 3 sets
                // image10, each built as filePath plus fileName: path "a/" with name "h.jpg" gives
                // "a/h.jpg". A later match overwrites an earlier one, and other styles are
                // skipped.
                for (UserInfo.FileManages fileManages : Constans.userInfo.getFileManageList()) {
                    for (UserInfo.FileManages.FileInfo fileInfo1 : fileManages.getFileList()) {
                        if (fileInfo1.getFileStyle() == 2) {
                            Constans.userInfo.setUserHeardImage30(fileManages.getFilePath() + fileInfo1.getFileName());
                        } else if (fileInfo1.getFileStyle() == 3) {
                            Constans.userInfo.setUserHeardImage10(fileManages.getFilePath() + fileInfo1.getFileName());
                        }
                    }
                }
                // The chat login closes the loading dialog and reports the final Login result to
                // the view.
                loginHuanXin(userInfoBaseApiResultData.getData());
            }
        });
    }

    @Override
    public void getVersion(String type) {
        ApiImp.getInstance().getVersion(type, mView, new IApiSubscriberCallBack<BaseApiResultData<VersionReponse>>() {
            @Override
            public void onCompleted() {

            }

            // A failed version check is only logged, and the view is not told.
            @Override
            public void onError(ErrorResponse response) {
                Log.e("BaseApiResultData", response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<VersionReponse> versionReponseBaseApiResultData) {
                Log.e("BaseApiResultData", "" + versionReponseBaseApiResultData.getData().getServerVersion());
                mView.getVersion(versionReponseBaseApiResultData.getData());
            }
        });
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            mView.showLoadingDialog(true);
            Log.e("TAG", "-----------onStart--------------");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Turns the platform's string map into JSON and then into UMengInfo through Gson, so
            // the map keys must match the UMengInfo field names.
            JSONObject jsonObject = new JSONObject(data);
            UMengInfo umengInfo = GsonUtil.toClass(jsonObject.toString(), UMengInfo.class);
            if (platform == SHARE_MEDIA.SINA){
                // For SINA the uid is copied into openid, so loginBingThird's getOpenid reads the
                // uid on that platform.
                umengInfo.setOpenid(umengInfo.getUid());
            }
            mView.loginByThird(umengInfo);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToastShort("授权失败");
            mView.showLoadingDialog(false);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToastShort("取消授权");
            mView.showLoadingDialog(false);
        }
    };

    /**
     * Fetches the file-server base path and share settings into static fields. It must run after
     * Constans.userInfo is set, because both callbacks use it.
     */
    public void getFileServer() {
        ApiImp.getInstance().getServerFilePath(mView, new IApiSubscriberCallBack<BaseApiResultData<FileServerReponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("saadasdaa", response.getMessage());
                // On failure the path falls back to whatever file-server path the stored user
                // already carries.
                MyApplication.appFileServerPath = Constans.userInfo.getFileServerPath();
            }

            @Override
            public void onNext(BaseApiResultData<FileServerReponse> imageServerBaseApiResultData) {
                Log.e("saadasdaa", "" + imageServerBaseApiResultData.getData());
                // A slash is appended, so an access URL "u" becomes "u/" and file names can be
                // joined straight on.
                MyApplication.appFileServerPath = imageServerBaseApiResultData.getData().getImageServer().getAccessUrl()+"/";
                Constans.userInfo.setFileServerPath(MyApplication.appFileServerPath);
                ApiImp.shar_News = imageServerBaseApiResultData.getData().getShare().getNewShare();
                ApiImp.shar_Post = imageServerBaseApiResultData.getData().getShare().getPostShare();
                ApiImp.shar_Attr = imageServerBaseApiResultData.getData().getShare().getPoliyShare();
                ApiImp.shar_Gover = imageServerBaseApiResultData.getData().getShare().getGovermentShare();
                ApiImp.shar_Service = imageServerBaseApiResultData.getData().getShare().getWorkMatterShare();
                // Saved last, so the stored text includes the file-server path set just above.
                SharedPreferencesUtil.getInstance().putString("userInfo", Constans.userInfo.toString());
            }
        });
    }

    private void loginHuanXin(final UserInfo userInfo) {
        EMClient.getInstance().addConnectionListener(new HuanXinLoginStatusListen());
        // Logs into chat with the numeric user id as the account name and the password held on
        // Constans.userInfo. The userInfo parameter is used only for the view callback.
        EMClient.getInstance().login(Constans.userInfo.getId() + "",
                Constans.userInfo.getLoginPassword(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        mView.showLoadingDialog(false);
                        // Groups and conversations are loaded before the status is set and the
                        // view is told of success.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        Constans.HuanXinLoginStatus = 1;
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.Login(true,userInfo,false);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Like onSuccess, the view is updated on the UI thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The view still gets a successful Login on a chat failure, so the
                                // app login goes ahead even without chat.
                                mView.Login(true,userInfo,false);
                                mView.showLoadingDialog(false);
                            }
                        });
                        Log.e("TAG", "----------------环信登录------------------" + message);
                        // An error code of 200 still sets the chat status to 1, and any other code
                        // sets it to 0.
                        if( code== 200){
                            Constans.HuanXinLoginStatus = 1;
                            return;
                        }
                        LogUtil.e("TAG","登录环信聊天服务器失败！");
                        Constans.HuanXinLoginStatus = 0;
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
    }
}
