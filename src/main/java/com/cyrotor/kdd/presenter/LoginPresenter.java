/*
 * Drives the login and account screens. Each request method that uses getApiService shows the
 * view's loading dialog (except getInfoOfUser), runs the call with RxJava, then hides the dialog
 * and passes the response bean to the matching view method. Every onError in those methods hides
 * the dialog, two also log, and none calls the view. Third-party login goes through the UMeng
 * share API instead, and its listener turns the granted platform fields into a UMengInfo for the
 * view. getFileServer fills global file-server and share settings and saves the user info, and
 * loginHuanXin signs the stored user into the Hyphenate chat client and records the outcome in
 * Constans.HuanXinLoginStatus.
 */
package com.cyrotor.kdd.presenter;

import android.app.Activity;
import android.util.Log;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.BoundPhoneRequestBean;
import com.cyrotor.kdd.model.BoundPhoneResponseBean;
import com.cyrotor.kdd.model.CheckNickNameBean;
import com.cyrotor.kdd.model.InputUserRequestBean;
import com.cyrotor.kdd.model.PhoneCodeLoginRequestBean;
import com.cyrotor.kdd.model.PhoneCodeLoginResponseBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.ThirdLoginRequestBean;
import com.cyrotor.kdd.model.ThirdLoginResponseBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.HuanXinLoginStatusListen;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.UMengInfo;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.FileServerReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * The view that receives every result and every loading-dialog toggle. Callbacks use it
     * directly with no null check, and the constructor already dereferences it, so it must be
     * non-null for the presenter's whole lifetime.
     */
    LoginContract.LoginView mView;
    /**
     * Used only for runOnUiThread inside the chat-login success callback; loginByThird uses its
     * own activity argument instead.
     */
    private Activity mActivity;



    /**
     * Stores the view and activity, then registers this presenter with the view through
     * setmPresenter, so the two are linked as soon as construction ends; a null view fails here
     * with a NullPointerException.
     */
    public LoginPresenter(LoginContract.LoginView view, Activity activity){
        this.mActivity=activity;
        this.mView = view;
        mView.setmPresenter(this);
    }

    /**
     * Requests a login code for the number. The dialog is shown before the call and hidden in
     * onNext or onError, and the response bean goes unchanged to the view's sendLoginCode.
     */
    @Override
    public void sendLoginCode(String phoneNumber) {
        mView.showLoadingDialog(true);

        // subscribeOn puts the network call on the io pool, and observeOn delivers every callback
        // on the Android main thread, which is why the observers can touch the view directly; each
        // getApiService request below uses the same chain.
        ApiImp.getInstance()
                .getApiService()
                .sendLoginCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        mView.showLoadingDialog(false);
                        mView.sendLoginCode(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the dialog is cleared; the throwable is dropped and the view's
                        // sendLoginCode is not called, so the screen gets no response object on
                        // failure.
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the phone-and-code request bean and passes the PhoneCodeLoginResponseBean straight to
     * the view; the presenter does not inspect it, so reading success or failure from the bean is
     * up to the view.
     */
    @Override
    public void phoneCodeLogin(PhoneCodeLoginRequestBean phoneCodeLoginRequestBean) {
        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .phoneCodeLogin(phoneCodeLoginRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneCodeLoginResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PhoneCodeLoginResponseBean phoneCodeLoginResponseBean) {
                        mView.showLoadingDialog(false);
                        mView.phoneCodeLogin(phoneCodeLoginResponseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to end the session, with no arguments, and forwards the plain ResponseBean
     * to the view's logout; nothing local, such as the chat client or the saved user info, is
     * cleared in this method.
     */
    @Override
    public void logout() {

        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        mView.showLoadingDialog(false);
                        mView.logout(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks a nickname with the server and returns the CheckNickNameBean to the view; unlike the
     * three requests above, onComplete here also hides the dialog after onNext has done so.
     */
    @Override
    public void checkNickname(String nickname) {
        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .checkNickname(nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckNickNameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckNickNameBean checkNickNameBean) {
                        mView.showLoadingDialog(false);
                        mView.checkNickname(checkNickNameBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }
    /**
     * Starts third-party authorization on the given platform through the app-wide UMeng API.
     * Nothing is returned here; the outcome arrives later in umAuthListener.
     */
    @Override
    public void loginByThird(Activity activity,SHARE_MEDIA platform) {
        MyApplication.umShareAPI.getPlatformInfo(activity, platform, umAuthListener);
    }

    /**
     * Sends the edited profile fields and hands the resulting ResponseBean to the view's
     * updateInfoOfUser.
     */
    @Override
    public void updateInfoOfUser(InputUserRequestBean inputUserRequestBean) {
        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .updateInfoOfUser(inputUserRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        mView.showLoadingDialog(false);
                        mView.updateInfoOfUser(responseBean);
                    }

                    // On error the dialog is hidden here, because onComplete does not run after an
                    // error.
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    /**
     * Posts the platform login bean to the server and passes the ThirdLoginResponseBean to the
     * view's thirdPartyLogin.
     */
    @Override
    public void thirdPartyLogin(ThirdLoginRequestBean thirdLoginRequestBean) {
        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .thirdPartyLogin(thirdLoginRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThirdLoginResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThirdLoginResponseBean thirdLoginResponseBean) {
                        mView.showLoadingDialog(false);
                        mView.thirdPartyLogin(thirdLoginResponseBean);
                    }

                    // The error is logged and the dialog hidden. The view is not told.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG","==thirdPartyLoginonError=="+e.getMessage());
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    /**
     * Binds a phone number using the request bean and hands the BoundPhoneResponseBean to the
     * view's boudPhoneNo.
     */
    @Override
    public void boudPhoneNo(BoundPhoneRequestBean boundPhoneRequestBean) {
        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .boudPhoneNo(boundPhoneRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BoundPhoneResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BoundPhoneResponseBean boundPhoneResponseBean) {
                        mView.showLoadingDialog(false);
                        mView.boudPhoneNo(boundPhoneResponseBean);
                    }

                    // On error the dialog is hidden but the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    /**
     * Requests a verification code; subjectId is passed through unchanged next to the number, and
     * neither argument is checked here.
     */
    @Override
    public void sendPhoneVerificationCode(String phoneNumber,int subjectId) {
        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .sendPhoneVerificationCode(phoneNumber,subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        mView.showLoadingDialog(false);
                        mView.sendPhoneVerificationCode(responseBean);
                    }

                    // On error the dialog is hidden but the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }


    /**
     * UMeng authorization callbacks. onStart shows the dialog, and each of onComplete, onError and
     * onCancel hides it, so an attempt ends with the dialog closed however it finishes.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mView.showLoadingDialog(true);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            mView.showLoadingDialog(false);
            // The platform's key-value map is wrapped in a JSONObject, turned into a JSON string
            // and parsed into UMengInfo through GsonUtil.
            UMengInfo userInfo= (UMengInfo) GsonUtil.toClass(new JSONObject(map).toString(),UMengInfo.class);
            // For Sina the uid value is copied into openid; for example, a map with uid "123"
            // yields a UMengInfo whose openid is "123".
            if (share_media==SHARE_MEDIA.SINA){
                userInfo.setOpenid(userInfo.getUid());
            }
            // The view receives the parsed UMengInfo and decides what follows; this listener does
            // not call thirdPartyLogin itself.
            mView.loginByThird(userInfo);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // A short toast reports the failure; the platform code and throwable are ignored, and
            // the view gets no loginByThird call.
            ToastUtil.showToastShort("授权失败");
            mView.showLoadingDialog(false);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancellation is handled like onError: a short toast, then the dialog is closed.
            ToastUtil.showToastShort("取消授权");
            mView.showLoadingDialog(false);
        }
    };

    /**
     * 获取文件服务器地址
     */
    public void getFileServer(){
        // Fetches file and share settings through ApiImp's own helper with the view attached. The
        // loading dialog is not toggled in this method.
        ApiImp.getInstance().getServerFilePath(mView, new IApiSubscriberCallBack<BaseApiResultData<FileServerReponse>>() {
            @Override
            public void onError( ErrorResponse e) {

                Log.e("saadasdaa",e.getMessage());

                // On failure the app-wide path falls back to the file-server path kept in the
                // current user info, which an earlier successful onNext writes there.
                MyApplication.appFileServerPath= Constans.getUserInfo().getFileServerPath();
            }

            @Override
            public void onNext(BaseApiResultData<FileServerReponse> fileServerReponseBaseApiResultData) {

                Log.e("saadasdaa",""+fileServerReponseBaseApiResultData.getData());

                // The image server's access URL with a slash appended becomes the app-wide path;
                // for example, an access URL ending in "files" becomes one ending in "files/".
                MyApplication.appFileServerPath=fileServerReponseBaseApiResultData.getData().getImageServer().getAccessUrl()+"/";
                // The same path is written back into the user info so that a later onError can
                // fall back to it.
                Constans.getUserInfo().setFileServerPath(MyApplication.appFileServerPath);
                // The five share settings are copied into static ApiImp fields; note that
                // getPoliyShare goes to shar_Attr and getWorkMatterShare goes to shar_Service.
                ApiImp.shar_News=fileServerReponseBaseApiResultData.getData().getShare().getNewShare();
                ApiImp.shar_Post=fileServerReponseBaseApiResultData.getData().getShare().getPostShare();
                ApiImp.shar_Attr=fileServerReponseBaseApiResultData.getData().getShare().getPoliyShare();
                ApiImp.shar_Gover=fileServerReponseBaseApiResultData.getData().getShare().getGovermentShare();
                ApiImp.shar_Service=fileServerReponseBaseApiResultData.getData().getShare().getWorkMatterShare();
                // The updated user info is saved in shared preferences under "userInfo" as the
                // string from its toString, so the stored form depends on that method.
                SharedPreferencesUtil.getInstance().putString("userInfo", Constans.getUserInfo().toString());
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * 登陆环信
     */
    private void loginHuanXin(UserInfo userInfo) {
        // Registers a connection listener on the Hyphenate client before logging in; each call
        // adds a new listener instance.
        EMClient.getInstance().addConnectionListener(new HuanXinLoginStatusListen());
        // Logs in with the id and login password from the stored Constans user info, turning the
        // id into a string by concatenating it with an empty string.
        EMClient.getInstance().login(Constans.getUserInfo().getId() + "", Constans.getUserInfo().getLoginPassword(), new EMCallBack() {

            // Hides the dialog, then loads groups and conversations from the client before setting
            // the shared status flag.
            @Override
            public void onSuccess() {
                mView.showLoadingDialog(false);

                EMClient.getInstance().groupManager().loadAllGroups(); //把服务器的群组同步到本地数据库
                EMClient.getInstance().chatManager().loadAllConversations(); //加载所有会话到内存
                // Status 1 marks a chat login in the shared Constans flag, which onError sets as
                // well.
                Constans.HuanXinLoginStatus = 1;
                Log.e("TAG", "---------------------登录环信聊天服务器成功！");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            @Override
            public void onError(int code, final String message) {
                mView.showLoadingDialog(false);
                Log.e("TAG","----------------环信登录------------------"+message);
                // Error code 200 also counts as logged in and sets status 1; every other code sets
                // 0.
                if (code == 200) {
                    Constans.HuanXinLoginStatus = 1;
                } else {
                    //登录环信聊天服务器失败！
                    LogUtil.e("TAG", "登录环信聊天服务器失败！");
                    Constans.HuanXinLoginStatus = 0;
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Loads the administrative region tree with no arguments and passes it to the view; onComplete
     * does nothing here because onNext has already hidden the dialog.
     */
    @Override
    public void getAdministrativeRegionTree() {
        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .getAdministrativeRegionTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdministrativeRegionTreeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdministrativeRegionTreeBean administrativeRegionTreeBean) {
                        mView.showLoadingDialog(false);
                        mView.getAdministrativeRegionTree(administrativeRegionTreeBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the current user's info. Unlike the other requests it does not show the loading
     * dialog first, although onNext and onError still hide it.
     */
    @Override
    public void getInfoOfUser() {

        ApiImp.getInstance()
                .getApiService()
                .getInfoOfUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mView.showLoadingDialog(false);
                        mView.getInfoOfUser(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks the phone number and code for quick login. The service takes the code first, then the
     * number, then a fixed 0, and the result goes to the view's quicklyPhoneLogin rather than
     * phoneCodeLogin.
     */
    @Override
    public void verifyPhoneNumberLogin(String phoneNumber, String code) {
        mView.showLoadingDialog(true);

        ApiImp.getInstance()
                .getApiService()
                .verifyPhoneNumberLogin(code,phoneNumber,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneCodeLoginResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PhoneCodeLoginResponseBean phoneCodeLoginResponseBean) {
                        mView.showLoadingDialog(false);
                        mView.quicklyPhoneLogin(phoneCodeLoginResponseBean);
                    }

                    // Logged, and the dialog is hidden here because onComplete does not run after
                    // an error.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG","==thirdPartyLoginonError=="+e.getMessage());
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

}
