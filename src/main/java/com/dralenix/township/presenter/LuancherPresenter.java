/*
 * Prepares the app at launch. It refreshes the logged-in user's profile from a token, signs in to
 * the Hyphenate chat server and loads adverts for an area, reporting each outcome to the view. A
 * fetched profile is enriched and written both to Constans and to SharedPreferences under
 * "userInfo" before the view sees it. Chat login records its result in
 * Constans.HuanXinLoginStatus, which HuanXinIMPresenter.sendMsg reads before sending. RxJava moves
 * the SDK's login result to the main thread.
 */
package com.dralenix.township.presenter;

import android.text.TextUtils;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.dralenix.township.api.HuanXinLoginStatusListen;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.LuancherApp;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LuancherPresenter implements LuancherApp.Presenter {

    private LuancherApp.View mView;

    public LuancherPresenter(LuancherApp.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void updataUserInfo(String appToken) {
        ApiImp.getInstance().getUserInfoById(appToken, mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
            @Override
            public void onError(ErrorResponse response) {
                // Errors are forwarded together with a fixed 1 as the second argument.
                mView.onError(response, 1);
            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> userInfo) {
                // Profile data is stored only when present. The view is still given getData()
                // below, even when it is null.
                if (userInfo.getData() != null && !TextUtils.isEmpty(userInfo.getData().getId() + "")) {
                    Constans.setUserInfo(userInfo.getData());
                    // Every file list is scanned for entries with fileStyle 2, and the head image
                    // is built as the folder path plus the file name. When several entries match,
                    // the last one scanned wins.
                    for (UserInfo.FileManages F : Constans.getUserInfo().getFileManageList()) {
                        for (UserInfo.FileManages.FileInfo s : F.getFileList()) {
                            if (s.getFileStyle() == 2) {
                                Constans.getUserInfo().setUserHeardImage30(F.getFilePath() + s.getFileName());
                            }
                        }
                    }
                    // remarksId is the Base64 form of the user id's decimal text. The token comes
                    // from Constans.getAppToken(), not from the appToken argument.
                    String remarksId = Base64Util.encodeToString(Constans.getUserInfo().getId() + "");
                    Constans.getUserInfo().setRemarksId(remarksId + "");
                    Constans.getUserInfo().setToken(Constans.getAppToken());
                    // The enriched profile is stored as its toString() text, so the saved form is
                    // whatever UserInfo.toString produces.
                    SharedPreferencesUtil.getInstance().putString("userInfo", Constans.getUserInfo().toString());
                }
                mView.updataUserInfo(userInfo.getData());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void loginHuanXin() {

        if (!Constans.isLogin()) {
            mView.loginHuanXin(false, "账号信息失效，请重新登录");
            return;
        }
        // Same flow as HuanXinIMPresenter.loginHuanXin but without the loading dialog. Login runs
        // on an io thread, the callback emits "1" or the error text, and the view is told on the
        // main thread.
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                        EMClient.getInstance().addConnectionListener(new HuanXinLoginStatusListen());
                        EMClient.getInstance().login(Constans.getUserInfo().getId() + "", Constans.getUserInfo().getLoginPassword(), new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // ** manually load all local groups and conversation
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                // Status 1 lets HuanXinIMPresenter.sendMsg send; the failure path
                                // sets 0.
                                Constans.HuanXinLoginStatus = 1;
                                LogUtil.e("登录环信",new String[]{"登录环信聊天服务器成功！"});
                                observableEmitter.onNext("1");
                            }

                            @Override
                            public void onError(int code, String message) {
                                LogUtil.e("登录环信",new String[]{"登录环信聊天服务器失败！"+code+"=="+message});
                                Constans.HuanXinLoginStatus = 0;

                                observableEmitter.onNext(message);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    }
                }).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (s.equals("1")) {
                            mView.loginHuanXin(true, "成功");
                        } else {
                            mView.loginHuanXin(false, s);
                        }
                    }
                });


    }

    @Override
    public void queryAdvertByTypeAndArea(int age, int areaCode, int advertType) {
        ApiImp.getInstance().queryAdvertByTypeAndArea(age, areaCode, advertType, mView, new IApiSubscriberCallBack<BaseApiResultData<List<AdvertBean>>>() {

    @Override
    public void onError(ErrorResponse response) {
        ToastUtil.showToastShort(response.getMessage());
    }

    @Override
    public void onNext(BaseApiResultData<List<AdvertBean>> listBaseApiResultData) {
        // Empty advert lists are dropped, so the view is called only when there is at least one
        // advert. A request error only shows a toast.
        if (listBaseApiResultData.getData().size() > 0) {
            mView.queryAdvertByTypeAndArea(listBaseApiResultData.getData());
        }
    }

    @Override
    public void onCompleted() {

    }
});
    }

}
