/*
 * Downloads a URL into the camera directory off the main thread and reports the saved path to the
 * view. An Observable emits the URL, and a map step on the io scheduler fetches it with
 * OkHttpManager and writes it with FileUtil. A subscriber on the main thread then shows a toast,
 * hides the loading dialog and calls the view only when a non-empty path came back. A caught
 * IOException becomes an empty path, so it ends in the same failure toast as any other error.
 */
package com.cyrotor.kdd.presenter;

import android.util.Log;

import com.dralenix.township.retrofit.OkHttpManager;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Response;

public class DownLoadPresenter implements DownLoadContract.Presenter {

    DownLoadContract.View mView;

    public DownLoadPresenter(DownLoadContract.View view){
        mView=view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void downLoad(final String downloadPath) {
        mView.showLoadingDialog(true,"正在保存到相册");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The URL is emitted once; the subscribeOn below moves both this emission and the
                // map onto the io scheduler.
                e.onNext(downloadPath);

            }
        }).subscribeOn(Schedulers.io()).map(new Function<String, String>() {
            @Override
            public String apply(String path) throws Exception {
                try {
                    // Each saved file gets the "V" prefix followed by FileUtil.getNewVideoName(),
                    // whatever the URL points to.
                    String type="V";
                    String fileName = type + FileUtil.getNewVideoName();
                    Log.e("TAG", "===path===" + path);
                    Response response = OkHttpManager.getInstance().initRequest(path);
                    String savePath = FileUtil.saveCommonFile(FileUtil.getCameraDir(), fileName, response);
                    Log.e("TAG","===savepath==="+savePath);
                    return savePath;
                } catch (IOException e) {
                    e.printStackTrace();
                    // An empty string is returned rather than null because RxJava 2 rejects a null
                    // from map with a NullPointerException, whereas an empty path reaches the
                    // subscriber's failure branch.
                    return "";
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String savePath) throws Exception {
                        // Only a non-empty path counts as success, so the empty string from a
                        // caught IOException lands in the else branch.
                        if (savePath!=null&&savePath.length()!=0){
                            ToastUtil.showToastShort("下载成功");
                            mView.showLoadingDialog(false);
                            mView.downLoad(savePath);
                        }else{
                            ToastUtil.showToastShort("下载失败");
                            mView.showLoadingDialog(false);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtil.showToastShort("下载失败");
                        mView.showLoadingDialog(false);
                    }
                });
    }
}
