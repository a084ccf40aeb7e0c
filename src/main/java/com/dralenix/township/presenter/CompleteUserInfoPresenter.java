/*
 * Drives the profile-completion screen: it validates and submits profile fields, uploads a
 * portrait image, resolves area names to ids and reports GPS, each through ApiImp, with results
 * returned through View callbacks. The signed-in user held in Constans is the shared state.
 * Requests read its id and area codes, and a successful profile submission overwrites that user
 * and persists it to SharedPreferences. Image compression hands a file path back to the caller,
 * and upImageToService uploads such a path and stores the returned original URL as the user's head
 * portrait. Nearly every method dereferences Constans.getUserInfo(), so a user must be stored
 * before they are called.
 */
package com.dralenix.township.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.presenter.UserInfoContract;
import com.dralenix.township.api.HuanXinLoginStatusListen;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.request.CompleteUserinfoRequest;
import com.dralenix.township.http.request.GetAreaIdByNameRequest;
import com.dralenix.township.http.request.UpImageVideoToServerRequest;
import com.dralenix.township.http.request.UpUserGPSRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompleteUserInfoPresenter implements CompleteUserInfoContract.Presenter {

    @Override
    public void start() {
        mView.initView();
    }


    /**
     * The screen this presenter talks to; it receives loading-dialog toggles and every result
     * callback, and it is also handed to each ApiImp call.
     */
    CompleteUserInfoContract.View mView;

    /**
     * Registers itself as the view's presenter at once, so the view can call back into it before
     * start runs initView.
     */
    public CompleteUserInfoPresenter(CompleteUserInfoContract.View view) {
        mView = view;
        mView.setmPresenter(this);

    }

    /**
     * Submits only the portrait, nickname and phone, with no validation. homePlace is only logged,
     * and both area codes come from the stored user, so that user must already be set or the
     * getUserInfo() calls here throw.
     */
    @Override
    public void completeUserInfo(String portraitImage, String nickName, String homePlace, String loginUsername) {
        Log.e("TAG", "imgPath---------------------" + portraitImage);

        Log.e("TAG", "nickName---------------------" + nickName);
        Log.e("TAG", "homePlace---------------------" + homePlace);
        Log.e("TAG", "phone---------------------" + loginUsername);
        Log.e("TAG", "locationAreaCode---------------------" + Constans.getUserInfo().getHomeAreaCode());
        // Shown here and hidden only in onCompleted, not in onError.
        mView.showLoadingDialog(true);
        CompleteUserinfoRequest completeUserinfoRequest = new CompleteUserinfoRequest();
        completeUserinfoRequest.setId(Constans.getUserInfo().getId());
        completeUserinfoRequest.setHeadPortrait(portraitImage);
        completeUserinfoRequest.setNickName(nickName);
        completeUserinfoRequest.setHomeAreaCode(Constans.getUserInfo().getHomeAreaCode());
        completeUserinfoRequest.setLocationAreaCode(Constans.getUserInfo().getLocationAreaCode());
        completeUserinfoRequest.setLoginUsername(loginUsername);

        ApiImp.getInstance().completeUserinfoNew(completeUserinfoRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {

            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG", "" + response.getMessage());
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> UserInfoBaseApiResultData) {
                Log.e("TAG", "" + String.valueOf(UserInfoBaseApiResultData.getData()));
                if (UserInfoBaseApiResultData.getData() != null) {
                    // The token is copied from the app-level store onto the returned user before
                    // that user replaces the stored one, so the replacement keeps the session
                    // token.
                    UserInfoBaseApiResultData.getData().setToken(Constans.getAppToken());
                    Constans.setUserInfo(UserInfoBaseApiResultData.getData());
                    //保存头像
                    List<UserInfo.FileManages> fileManageList = Constans.getUserInfo().getFileManageList();
                    if (Constans.getUserInfo().getFileManageList() != null) {
                        // Walks every file group and each of its files: style 2 fills
                        // userHeardImage30 and style 3 fills userHeardImage10, each built as
                        // directory path plus file name, e.g. "/img/" + "a.png" gives
                        // "/img/a.png". A later file of the same style overwrites an earlier one,
                        // and each group's file list must be non-null.
                        for (UserInfo.FileManages fileManages : fileManageList) {
                            List<UserInfo.FileManages.FileInfo> fileInfoList = fileManages.getFileList();
                            for (UserInfo.FileManages.FileInfo fileInfo : fileInfoList) {
                                if (fileInfo.getFileStyle() == 2) {
                                    Constans.getUserInfo().setUserHeardImage30(fileManages.getFilePath() + fileInfo.getFileName());
                                } else if (fileInfo.getFileStyle() == 3) {
                                    Constans.getUserInfo().setUserHeardImage10(fileManages.getFilePath() + fileInfo.getFileName());
                                }
                            }
                        }
                    }
                    // Persists the toString() form under the key userInfo, so whatever
                    // UserInfo.toString produces is what a later restore has to read back.
                    SharedPreferencesUtil.getInstance().putString("userInfo", Constans.getUserInfo().toString());
                }
                // Called even when data is null, so the view must cope with a null user.
                mView.completeUserInfoSuccess(UserInfoBaseApiResultData.getData());
            }
        });
    }

    /**
     * Validates first. On a failed check, only the first error message is toasted and no request
     * is sent. userSynopsis and sex are sent unchecked. A stored user is also required; if it is
     * missing while validation passes, errorMsg is null and the else branch runs with a null
     * message.
     */
    @Override
    public void completeUserInfo(String portraitImage, String nickName, String userSynopsis, String homePlace, String sex, String age, String loginUsername) {
        //1.必须上传头像
        //2.必须添加昵称
//        3.必须添加家乡
        String errorMsg = verificationInput(portraitImage, nickName, homePlace, age, loginUsername);
        if (TextUtils.isEmpty(errorMsg) && Constans.getUserInfo() != null) {
            mView.showLoadingDialog(true);
            CompleteUserinfoRequest completeUserinfoRequest = new CompleteUserinfoRequest();
            completeUserinfoRequest.setId(Constans.getUserInfo().getId());
            completeUserinfoRequest.setHeadPortrait(portraitImage);
            completeUserinfoRequest.setNickName(nickName);
            completeUserinfoRequest.setUserSynopsis(userSynopsis);
            completeUserinfoRequest.setHomeAreaCode(Constans.getUserInfo().getHomeAreaCode());
            completeUserinfoRequest.setLocationAreaCode(Constans.getUserInfo().getLocationAreaCode());
            completeUserinfoRequest.setSex(sex);
            // The age argument travels as the birthday field; validation only requires it to be
            // non-empty.
            completeUserinfoRequest.setBirthday(age);
            completeUserinfoRequest.setLoginUsername(loginUsername);

            Log.e("TAg", "request-------------------------" + completeUserinfoRequest);

            ApiImp.getInstance().completeUserinfoNew(completeUserinfoRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {

                @Override
                public void onCompleted() {
                    mView.showLoadingDialog(false);
                }

                @Override
                public void onError(ErrorResponse response) {
                    Log.e("TAG", "" + response.getMessage());
                    ToastUtil.showToastShort(response.getMessage());

                }

                @Override
                public void onNext(BaseApiResultData<UserInfo> UserInfoBaseApiResultData) {
                    Log.e("TAG", "" + String.valueOf(UserInfoBaseApiResultData.getData()));
                    // Same handling as the shorter overload: copy the token, replace the stored
                    // user, derive the two portrait URLs and persist.
                    if (UserInfoBaseApiResultData.getData() != null) {
                        UserInfoBaseApiResultData.getData().setToken(Constans.getAppToken());
                        Constans.setUserInfo(UserInfoBaseApiResultData.getData());
                        //保存头像
                        List<UserInfo.FileManages> fileManageList = Constans.getUserInfo().getFileManageList();
                        if (Constans.getUserInfo().getFileManageList() != null) {
                            for (UserInfo.FileManages fileManages : fileManageList) {
                                List<UserInfo.FileManages.FileInfo> fileInfoList = fileManages.getFileList();
                                for (UserInfo.FileManages.FileInfo fileInfo : fileInfoList) {
                                    if (fileInfo.getFileStyle() == 2) {
                                        Constans.getUserInfo().setUserHeardImage30(fileManages.getFilePath() + fileInfo.getFileName());
                                    } else if (fileInfo.getFileStyle() == 3) {
                                        Constans.getUserInfo().setUserHeardImage10(fileManages.getFilePath() + fileInfo.getFileName());
                                    }
                                }
                            }
                        }
                        SharedPreferencesUtil.getInstance().putString("userInfo", Constans.getUserInfo().toString());
                    }
                    mView.completeUserInfoSuccess(UserInfoBaseApiResultData.getData());
                }
            });
        } else {
            ToastUtil.showToastShort(errorMsg);
        }

    }

    /**
     * 通过乡村名 获取乡村id
     *
     * @param provinceName
     * @param regionName
     * @param type
     */
    @Override
    public void getAreaCodeByName(String provinceName, String regionName, int type) {
        // type is handed back untouched with the result so the view can tell which lookup
        // answered; on error the view receives -1 in place of an id.
        ApiImp.getInstance().getAreaIdByName(new GetAreaIdByNameRequest(provinceName, regionName), mView, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
                mView.getAreaCodeByNameForCircle(-1, type);
            }

            @Override
            public void onNext(BaseApiResultData<Integer> getAreaIdByNameResponseBaseApiResultData) {
                Log.e("getAreaCodeByName", "" + String.valueOf(getAreaIdByNameResponseBaseApiResultData.getData()));
                mView.getAreaCodeByNameForCircle(getAreaIdByNameResponseBaseApiResultData.getData(), type);
                // Only a signed-in user gets its location area code updated; otherwise the id goes
                // to the view alone. This stored code is what both completeUserInfo overloads send
                // as locationAreaCode.
                if (Constans.isLogin()) {
                    Constans.getUserInfo().setLocationAreaCode(getAreaIdByNameResponseBaseApiResultData.getData());
                }
            }

        });

    }

    @Override
    public void upUserGPS(String code, double dLatitude, double dLongitude) {
        // The user id becomes a string by concatenation, e.g. 42 gives "42". Every callback below
        // is empty, so the outcome is never shown to the user or the view.
        UpUserGPSRequest request = new UpUserGPSRequest(Constans.getUserInfo().getId() + "", code, dLatitude, dLongitude);
        ApiImp.getInstance().upUserGPS(request, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse response) {
            }

            @Override
            public void onNext(BaseApiResultData<String> getAreaIdByNameResponseBaseApiResultData) {
            }

        });
    }

    @Override
    public void upImageToService(String lubanFilePath) {
        Log.e("TAG", "userId-------------" + Constans.getUserInfo().getId());
        mView.showLoadingDialog(true);
        Log.e("filepath", lubanFilePath);

        File file = new File(lubanFilePath);
        // Wraps the file as a one-part multipart form under the field name file. Only the built
        // parts list is passed on, together with the user id and the fixed values 1, 1, 0L, 0L.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);

        List<MultipartBody.Part> parts = builder.build().parts();

        UpImageVideoToServerRequest request = new UpImageVideoToServerRequest(Constans.getUserInfo().getId(), 1, 1, 0L, 0L, parts);

        ApiImp.getInstance().upImageVideoToServer(request, mView, new IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>>() {

            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                // Hides the dialog here as well as in onCompleted, so the error path closes it on
                // its own.
                ToastUtil.showToastShort("上传失败,请稍后重试吧^_^");
                mView.showLoadingDialog(false);
                Log.e("TAG", "" + response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UpImageVideoToServerResponse> upImageVideoToServerResponseBaseApiResultData) {
                // Stores the returned original URL as the head portrait in memory only, with
                // nothing persisted here, and passes the same URL to the view.
                Constans.getUserInfo().setHeadPortrait(upImageVideoToServerResponseBaseApiResultData.getData().getOriginal());
                mView.upImageToServiceSuccess(upImageVideoToServerResponseBaseApiResultData.getData().getOriginal());
            }
        });
    }

    /**
     * 判断非空
     *
     * @param portraitImage
     * @param nickName
     * @param area
     * @param age
     * @param loginUsername
     */
    private String verificationInput(String portraitImage, String nickName, String area, String age, String loginUsername) {
        // Checks the fields in a fixed order and returns the message for the first empty one, or
        // null when all pass, which the caller reads as valid through TextUtils.isEmpty.
        if (TextUtils.isEmpty(portraitImage)) {
            return "要上传头像的哦，这样可以让你脱颖而出";
        } else if (TextUtils.isEmpty(nickName)) {
            return "昵称不能为空";
        } else if (TextUtils.isEmpty(area) || area.indexOf("选择") > 0) {
            return "请选择家乡";
        } else if (TextUtils.isEmpty(age)) {
            return "请添加生日";
        } else if (TextUtils.isEmpty(loginUsername)) {
            return "请填写手机号";
        }
        return null;
    }

    // 图片压缩
    public String CompressorImg(String filePath,
                                final UserInfoContract.CompressorImgListen compressorImgListen) {
        // Luban compresses asynchronously, so the method returns null at once, and the compressed
        // file's absolute path arrives only through the listener. The dialog is hidden on success
        // and on error but is never shown here, so callers show it first. On error the listener is
        // not called.
        Luban.with(MyApplication.getContext())
                .load(new File(filePath))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        compressorImgListen.compressorImgListen(file.getAbsolutePath());

                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                        ToastUtil.showToastShort("压缩图片失败，请换一张吧");
                    }

                }).launch();
        return null;
    }
    /**
     * Reads only the image bounds first. When either side exceeds its target, it decodes with a
     * sample size and writes a sibling file; otherwise it returns the original path. Targets must
     * be non-zero, since they divide.
     */
    public String compressPicture(String path, int targetWidth, int targetHeighth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width > targetWidth || height > targetHeighth) {
            int widthScale = width / targetWidth;
            int heightScale = height / targetHeighth;
            // Takes the smaller of the two integer ratios, raised to at least 1. A 4000x3000 image
            // with a 1000x1000 target gives ratios 4 and 3, so scale 3; a 1500x800 image gives 1
            // and 0, raised to 1.
            int scale = widthScale >= heightScale ? heightScale : widthScale;
            scale = scale < 1 ? 1 : scale;
            opts.inSampleSize = scale;
            opts.inJustDecodeBounds = false;

            StringBuilder sb = new StringBuilder(path);
            // Inserts 2 before the last dot, so /img/a.jpg becomes /img/a2.jpg. A path with no dot
            // makes lastIndexOf return -1 and insert throw before the try.
            sb.insert(path.lastIndexOf("."), "2");
            String suffixPath = sb.toString();

            FileOutputStream out = null;
            try {
                Bitmap bitMap = BitmapFactory.decodeFile(path, opts);
                out = new FileOutputStream(new File(suffixPath));
                // Tests the whole path, not just the extension: any path containing jpg or JPG is
                // written as JPEG, and everything else, including .jpeg, as PNG.
                if (suffixPath.contains("jpg") || suffixPath.contains("JPG")) {
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    bitMap.compress(Bitmap.CompressFormat.PNG, 90, out);
                }

            } catch (Exception e) {
                // On any decode or write failure the original path is returned; the finally block
                // still flushes and closes the stream if it was opened.
                LogUtil.e("个人中心上传头像挂了", e.getMessage());
                // 压缩失败时返回原图路径
                return path;
            } finally {
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return suffixPath;

        } else {
            return path;
        }
    }

    /**
     * Adds a new connection listener on every call, then logs in to the chat server with the
     * stored user's id as a string and its login password. It reads Constans rather than the
     * userInfo argument. With id 0 or an empty password, only the listener is added.
     */
    private void loginHuanXin(UserInfo userInfo) {
        EMClient.getInstance().addConnectionListener(new HuanXinLoginStatusListen());

        if (Constans.getUserInfo().getId() != 0 && !StringUtil.isEmpty(Constans.getUserInfo().getLoginPassword())) {
            EMClient.getInstance().login(Constans.getUserInfo().getId() + "", Constans.getUserInfo().getLoginPassword(), new EMCallBack() {//回调

                @Override
                public void onSuccess() {
                    mView.showLoadingDialog(false);
                    // After login, groups and conversations are loaded into the client, and the
                    // shared status flag is set to 1.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Constans.HuanXinLoginStatus = 1;
                    Log.e("TAG", "---------------------登录环信聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, final String message) {
                    mView.showLoadingDialog(false);
                    Log.e("TAG", "----------------环信登录------------------" + message);
                    // Error code 200 is handled like success and sets the flag to 1; any other
                    // code sets it to 0.
                    if (code == 200) {
                        Constans.HuanXinLoginStatus = 1;
                    } else {
                        LogUtil.e("TAG", "登录环信聊天服务器失败！");
                        Constans.HuanXinLoginStatus = 0;
                    }

                }

            });
        }
    }


}
