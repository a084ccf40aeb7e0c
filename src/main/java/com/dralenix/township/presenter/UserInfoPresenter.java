/*
 * Presenter that connects a user-info view to ApiImp network calls. It uploads a background image,
 * saves profile edits, loads the user's home page data and fans list, follows and unfollows users,
 * and searches followed users. State is shared through the global Constans.userInfo: its id is
 * read for requests, some of its fields are updated after an upload, and it is replaced after an
 * edit. The constructor registers the presenter with the view. Each server callback reports back
 * through mView, and the URL that upImageToService hands to the view matches the url parameter of
 * completerUserInfo.
 */
package com.dralenix.township.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.baidu.speech.utils.LogUtil;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.request.CompleteUserinfoRequest;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.SearchRequest;
import com.dralenix.township.http.request.UpImageVideoToServerRequest;
import com.dralenix.township.http.request.UserHomePageInfoRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserInfoPresenter implements UserInfoContract.Presenter {

        /**
         * The view that receives every result. It is set once in the constructor and used by each
         * callback.
         */
        UserInfoContract.View mView;

        /**
         * Registers itself with the view straight away, so the view can call the presenter as soon
         * as construction ends.
         */
        public UserInfoPresenter(UserInfoContract.View view) {
            mView = view;
            mView.setmPresenter(this);
        }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void upImageToService(String imgPath) {
        // The loading dialog opened here is closed in onCompleted or, on failure, in onError.
        mView.showLoadingDialog(true);
        Log.e("filepath", imgPath + "");
        File file = new File(imgPath);
        // Builds a form body with a single part named "file" holding the raw file. Only its parts
        // list is passed on to the request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();

       // The Base64 form of the user id is stored as remarksId on the global user object. It is
       // not part of the upload request built below.
       String baseId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
        Constans.userInfo.setRemarksId(baseId);
        Log.e("TAG","baseId------"+baseId);
        ApiImp.getInstance().upImageVideoToServer(new UpImageVideoToServerRequest(Constans.userInfo.getId(), 13, 1, 0L, 0L, parts), mView, new IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort("上传失败,请稍后重试吧^_^");
                mView.showLoadingDialog(false);
                Log.e("TAG",""+response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UpImageVideoToServerResponse> data) {
                // Records the returned original URL as the global user's bgPortrait before the
                // view is told, so later reads of Constans.userInfo already see the new image.
                Constans.userInfo.setBgPortrait(data.getData().getOriginal());
                mView.upImageToServiceSuccess(data.getData().getOriginal());
            }
        });
    }

    @Override
    public void completerUserInfo(String url) {
        // Copies nickname, synopsis and both area codes from the global user, so the request
        // resends the current values together with the new background URL.
        CompleteUserinfoRequest request = new CompleteUserinfoRequest();
        request.setId(Constans.userInfo.getId());
        request.setNickName(Constans.userInfo.getNickName());
        request.setUserSynopsis(Constans.userInfo.getUserSynopsis());
        request.setHomeAreaCode(Constans.userInfo.getHomeAreaCode());
        request.setLocationAreaCode(Constans.userInfo.getLocationAreaCode());
        request.setUserBgImage(url);
        ApiImp.getInstance().completeUserinfoNew(request, mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {


            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG",""+response.getMessage());
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> data) {
                // The token is attached only when the server returned a user object. The view may
                // still receive null.
                if (data.getData() != null) {
                    data.getData().setToken(Constans.appToken);
                }
                mView.completeUserInfoSuccess(data.getData());
            }
        });
    }

    @Override
    public String CompressorImg(String imgPath, final UserInfoContract.CompressorImgListen listen) {
        Luban.with(MyApplication.getContext())
                .load(new File(imgPath))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        listen.compressorImgListen(file.getAbsolutePath());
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
     * Reads only the image bounds first, then decodes a subsampled copy only if either side
     * exceeds the target size. Otherwise srcPath is returned untouched.
     */
    public String compressPicture(String srcPath, int width, int height) {
        int destWidth = width;
        int destHeight = height;
        FileOutputStream outputStream = null;
        String small = srcPath;
        // 读取图片长宽
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        int sWidth = newOpts.outWidth;
        int sHeight = newOpts.outHeight;
        if (sWidth > destWidth || sHeight > destHeight) {
            // 缩放比
            int widthRatio = sWidth / destWidth;
            int heightRatio = sHeight / destHeight;
            // 取较小比例做缩小处理
            int ratio = widthRatio > heightRatio ? heightRatio : widthRatio;
            // The ratio can reach 0 when one side fits the target. Example: 1500x500 against
            // 1000x1000 gives 1 and 0, so the value is clamped to 1 and the image is re-encoded
            // without subsampling.
            newOpts.inSampleSize = ratio < 1 ? 1 : ratio;
            newOpts.inJustDecodeBounds = false;
            StringBuilder builder = new StringBuilder(srcPath);
            // Inserts "2" before the last dot to name the output file. For example, /a/photo.jpg
            // becomes /a/photo2.jpg, so the source file is not overwritten.
            builder.insert(srcPath.lastIndexOf("."), "2");
            String smallPath = builder.toString();
            small = smallPath;
            try {
                Bitmap source = BitmapFactory.decodeFile(srcPath, newOpts);
                outputStream = new FileOutputStream(new File(smallPath));
                // The format is chosen by whether "jpg" or "JPG" appears anywhere in the path; any
                // other path is written as PNG.
                if (smallPath.contains("jpg") || smallPath.contains("JPG")) {
                    source.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                } else {
                    source.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                }
            } catch (Exception e) {
                LogUtil.e("个人中心上传头像挂了",e.getMessage());
                // On any failure the caller gets the original path back, so it still has a usable
                // file.
                small = srcPath;
            } finally {
                // The stream is flushed and closed in finally, so it is released whether or not
                // encoding succeeded.
                if (null != outputStream) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return small;
    }

    @Override
    public void editSex(String sex) {
        // Each edit method sends only the user id plus the one changed field, and leaves the
        // request and its result handling to editUserInfo.
        CompleteUserinfoRequest request = new CompleteUserinfoRequest();
        request.setId(Constans.userInfo.getId());
        request.setSex(sex);
        editUserInfo(request);

    }


    @Override
    public void editAge(String age) {
        CompleteUserinfoRequest request = new CompleteUserinfoRequest();
        request.setId(Constans.userInfo.getId());
        request.setAge(age);
        editUserInfo(request);
    }

    @Override
    public void editResidence(String address, String showAddress, String addressId) {
        // Sends the display name, the address and its id as three separate fields of one request.
        CompleteUserinfoRequest request = new CompleteUserinfoRequest();
        request.setId(Constans.userInfo.getId());
        request.setCurrPlaceName(showAddress);
        request.setCurrentPlace(address);
        request.setCurrPlaceId(addressId);
        editUserInfo(request);
    }

    @Override
    public void getUserInfo(long userId) {
        // Passes the same id as both arguments of the request. The user object is handed to the
        // view, and errors are ignored.
        UserHomePageInfoRequest request = new UserHomePageInfoRequest(userId,userId);
        ApiImp.getInstance().checkMySelfUserHomePage(request, mView, new IApiSubscriberCallBack<BaseApiResultData<UserBean>>() {
            @Override
            public void onNext(BaseApiResultData<UserBean> data) {
                Log.e("PageInfoResponse",""+String.valueOf(data.getData()));
                mView.getUserInfo(data.getData());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }
        });
    }

    /**
     * Shared by the edit methods. It shows the loading dialog and closes it on completion or on
     * error.
     */
    private void editUserInfo(CompleteUserinfoRequest request) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().completeUserinfoNew(request, mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {

            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> data) {
                ToastUtil.showToastShort("修改成功");
                // Replaces the whole global user with the server's copy, then saves that copy's
                // toString under the key "userInfo". Later reads of Constans.userInfo and the
                // stored preference therefore reflect the edit.
                Constans.userInfo = data.getData();
                SharedPreferencesUtil.getInstance().putString("userInfo",Constans.userInfo.toString());
                mView.editUserInfoSuccess();
            }
        });
    }

    @Override
    public void getZanUserList() {
        // The result is only logged. Nothing is passed to the view, and errors are ignored.
        ApiImp.getInstance().getZanUserList(2, mView, new IApiSubscriberCallBack<BaseApiResultData<Object>>() {
            @Override
            public void onNext(BaseApiResultData<Object> data) {
                Log.e("UserInfoData",""+String.valueOf(data.getData()));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }
        });
    }

    @Override
    public void getFansList(long userId, final int index, String key) {
        Log.e("TAG","getFansList  ...userId-----------------------"+userId);
        HashMap<String, Object> map = new HashMap<>();
        // Paging parameters: "c" carries the page index, "s" a fixed page size of 20, and "p" the
        // search key.
        map.put("c", index);
        map.put("s", 20);
        map.put("p", key);
        ApiImp.getInstance().getFansList(map, userId, mView, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> data) {
                if (data == null) {
                    return;
                }
                Log.e("TAG",""+String.valueOf(data.getData()));
                // A non-empty key marks the result as a search, so the view can tell it apart from
                // plain paging.
                final boolean isSearch = key != null && key.length() > 0;
                // A full page of 20 advances the index passed to the view, so the next call asks
                // for the following page. Example: index 3 with 20 results gives 4, while 12
                // results keep 3.
                if (data.getData() != null && data.getData().size() == 20) {
                    mView.getFansList(data.getData(), index + 1, isSearch);
                } else {
                    mView.getFansList(data.getData(), index, isSearch);
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG","出错了"+response.getMessage());
            }
        });
    }

    @Override
    public void cancelFocuse(int loadMorePosition,long userId) {
        // On success the view gets back only the list position given by the caller. Errors are
        // ignored.
        ApiImp.getInstance().cancleFocuse(userId, new PostFollowRequest(0),
                mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {

            @Override
            public void onNext(BaseApiResultData<String> data) {
                mView.cancelFocuse(loadMorePosition);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }
        });
    }

    /**
     * 添加关注
     *
     */
    @Override
    public void postFollow(long userId, final int position) {
        // On success the view is told true together with the caller's position. The returned Long
        // is only logged.
        ApiImp.getInstance().postattention(userId, new PostFollowRequest(0),
                mView, new IApiSubscriberCallBack<BaseApiResultData<Long>>() {
                    @Override
                    public void onNext(BaseApiResultData<Long> data) {
                        Log.e("TAG",data.toString());
                        mView.postFollow(true, position);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse response) {

                    }
                });
    }

    @Override
    public void getuser(int index,final String keyword) {
        // The dialog opened here is closed in both onCompleted and onError. A result list goes to
        // setuser unchanged.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getSearchFocusUser(new SearchRequest(index, keyword),
                mView, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> data) {
                mView.setuser(data.getData());
            }

            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);
            }
        });
    }
}
