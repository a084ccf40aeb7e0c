/*
 * Backs the settings screen for a SettingContract.View. getCacheSize adds up the sizes of the two
 * GalleryFinal photo folders and the folder from FileUtil.getSdcardRootDirectory. clearCache
 * empties those folders and Glide's caches, and loginOut clears locally stored user state after
 * the server accepts the logout. The three actions share no state beyond the view.
 */
package com.dralenix.township.presenter;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.network.ApiImp;
import com.hyphenate.chat.EMClient;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileSizeUtil;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SettingPresenter implements SettingContract.Presenter {

    private SettingContract.View mView;

    public SettingPresenter(SettingContract.View view) {
        this.mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    /**
     * 获取缓存文件大小
     */
    @Override
    public void getCacheSize() {
        // The same three folders are measured here and emptied in clearCache, so a change to one
        // list must be made in both.
        File takePhotoFolderPath = GalleryFinal.getCoreConfig().getTakePhotoFolder();
        File editPhotoCacheFolderPath = GalleryFinal.getCoreConfig().getEditPhotoCacheFolder();
        File externalCacheDir = new File(FileUtil.getSdcardRootDirectory());
        // Each folder is measured with SIZETYPE_B and the three figures are summed; the walk runs
        // on the calling thread.
        double takePhotoFolderSize = FileSizeUtil.getFileOrFilesSize(takePhotoFolderPath.getAbsolutePath(), FileSizeUtil.SIZETYPE_B);
        double editPhotoCacheFolderSize = FileSizeUtil.getFileOrFilesSize(editPhotoCacheFolderPath.getAbsolutePath(), FileSizeUtil.SIZETYPE_B);
        double externalCacheDirSize = FileSizeUtil.getFileOrFilesSize(externalCacheDir.getAbsolutePath(), FileSizeUtil.SIZETYPE_B);

        double size = takePhotoFolderSize + editPhotoCacheFolderSize + externalCacheDirSize;

        mView.getCacheSize(size);
    }

    @Override
    public void clearCache(final double freedSize) {
        // The deletions run inside an Observable on the IO scheduler, which also keeps Glide's
        // clearDiskCache off the main thread, where it must not be called.
        Observable.create(new ObservableOnSubscribe<Double>() {

            @Override
            public void subscribe(ObservableEmitter<Double> e) throws Exception {
                File takePhotoFolderPath = GalleryFinal.getCoreConfig().getTakePhotoFolder();
                File editPhotoCacheFolderPath = GalleryFinal.getCoreConfig().getEditPhotoCacheFolder();
                File externalCacheDir = new File(FileUtil.getSdcardRootDirectory());
                FileUtil.deleteFileInFolder(takePhotoFolderPath.getAbsolutePath());
                FileUtil.deleteFileInFolder(editPhotoCacheFolderPath.getAbsolutePath());
                FileUtil.deleteFileInFolder(externalCacheDir.getAbsolutePath());
                Glide.get(MyApplication.getContext()).clearDiskCache();
                // The size emitted is the figure the caller passed in, not a fresh measurement. A
                // thrown delete error goes to the error consumer below.
                e.onNext(freedSize);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Double>() {
                    // Delivered on the main thread after the disk deletions finish, then the
                    // caller's figure is passed to cacheCleared.
                    @Override
                    public void accept(Double integer) throws Exception {
                        //回掉给view

                        Glide.get(MyApplication.getContext()).clearMemory();    //清理内存缓存  可以在UI主线程中进行
                        mView.cacheCleared(integer);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed and cacheCleared is not called, so the view gets
                        // no signal that clearing failed.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void loginOut() {
        mView.showLoadingDialog(true, "正在清除用户相关信息...");
        // The logged-in user's id is read from Constans, so a user must be stored there before
        // logout.
        ApiImp.getInstance().loginOut(Constans.getUserInfo().getId(), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onNext(BaseApiResultData<String> data) {
                // Local user data, the token and the chat login are cleared only after the server
                // confirms the logout. On error nothing is cleared, the loading dialog is dismissed
                // and the server's message is shown.
                SharedPreferencesUtil.getInstance().putString("userInfo", "");
                // Clearing the whole preferences store after blanking userInfo removes every other
                // saved key too.
                SharedPreferencesUtil.getInstance().clear();
                Constans.setUserInfo(null);
                Constans.setAppToken(null);
                EMClient.getInstance().logout(true);
                mView.loginOut(true);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false, null);
                ToastUtil.showToastShort(response.getMessage());
            }
        });
    }

}
