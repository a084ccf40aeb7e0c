/*
 * Drives a music and video selection screen. It fetches music lists, collection changes, followed
 * videos and recent hot posts from the API, then hands each result to the matching method of the
 * SelectMusiciContact view. The music and collection calls send their requests on the RxJava io
 * scheduler and deliver results on the Android main thread. Background sound is built in two
 * stages: a remote video is downloaded to a local file, then FFmpeg extracts its audio into a
 * caller-given output path before the view is asked to play it. The view, bound in the
 * constructor, is the state that every request shares.
 */
package com.dralenix.township.presenter;

import android.util.Log;
import android.view.View;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.tangyx.video.ffmpeg.FFmpegCommands;
import com.tangyx.video.ffmpeg.FFmpegRun;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.FollowRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.retrofit.OkHttpManager;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.MediaUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class MyCollectorPresenter implements SelectMusiciContact.Presenter {


    private MediaUtil mMediaUtil;
    /**
     * Receives every result and every loading-dialog toggle; it is set once in the constructor and
     * never replaced.
     */
    private SelectMusiciContact.View view;

    /**
     * Page number sent by getVideoList; it starts at 1 and nothing in this class changes it, so
     * moving to another page means a caller updating it before the call.
     */
    public int current = 1;

    /**
     * Binds the presenter and the view in both directions: the view passed here receives results,
     * and setmPresenter hands this instance back so the view can issue requests. A null view fails
     * at that call.
     */
    public MyCollectorPresenter(SelectMusiciContact.View view) {
        this.view = view;
        mMediaUtil = MediaUtil.getInstance();
        view.setmPresenter(this);

    }

    /**
     * Only asks the view to build its widgets; no request is made until the view calls one of the
     * fetch methods.
     */
    @Override
    public void start() {
        view.initView();
    }

    /**
     * Shows the loading dialog, then fetches one page of music of the given type. The page is
     * passed back with the result, so the view gets the same number it asked for. On error the
     * dialog is dismissed and nothing else is reported.
     */
    @Override
    public void getMusicList(int type, int page) {
        view.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getMusicList(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MusicListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MusicListBean bean) {
                        view.showLoadingDialog(false);
                        view.getMusicList(bean, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingDialog(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a collect request and passes the server response to view.collect on the main thread.
     * Both success and error dismiss the loading dialog, and an error is otherwise silent.
     */
    @Override
    public void collect(CollectRequestBean bean) {
        ApiImp.getInstance().getApiService().collect(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        view.showLoadingDialog(false);
                        view.collect(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingDialog(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels the collection with the given id, passing a fixed second argument of 3, and forwards
     * the response to view.delDynamicCollection. Errors only dismiss the dialog.
     */
    @Override
    public void delDynamicCollection(int id) {
        ApiImp.getInstance().getApiService().cancelMusicCollection(id, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        view.showLoadingDialog(false);
                        view.delDynamicCollection(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingDialog(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads followed posts for the page held in current, with 2 and 50 as the other FollowRequest
     * arguments. The unwrapped list goes to the view together with the unchanged isRefresh flag.
     */
    @Override
    public void getVideoList(boolean isRefresh) {
        ApiImp.getInstance().getFollowList2(new FollowRequest(2, current, 50), view,
                new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {


                    @Override
                    public void onError(ErrorResponse response) {
                        // Failures are logged and the server message is shown as a short toast;
                        // the view receives no callback.
                        Log.e("TAG", "error-----------------" + response);
                        ToastUtil.showToastShort(response.getMessage());
                    }

                    @Override
                    public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                        view.getVideoList(data.getData(), isRefresh);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Shows the loading dialog, then emits the remote path once into a chain that downloads it on
     * the io scheduler. On the main thread it then either shows a failure toast or hands the local
     * file to extractAudio, along with the clicked view and outputPath.
     */
    @Override
    public void getBackgroundSoundAndPlay(final View v, final String path, final String outputPath) {
        Log.e("TAG","In pressenter-------------path:"+path);
        view.showLoadingDialog(true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                emitter.onNext(path);
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    // 下载文件到本地，返回本地路径
                    @Override
                    public String apply(String s) {
                        String stringName;
                        try {
                            // The local name is "V" followed by FileUtil.getVideoName(), and the
                            // file is written under the sdcard root. An IOException becomes an
                            // empty path, which the consumer below treats as a failed download.
                            stringName = "V" + FileUtil.getVideoName();
                            Response response = OkHttpManager.getInstance().initRequest(s);
                            String path = FileUtil.saveCommonFile(FileUtil.getSdcardRootDirectory(), stringName, response);

                            return path;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The dialog is dismissed before extraction starts; extractAudio dismisses
                        // it again when it finishes.
                        view.showLoadingDialog(false);
                        if (s.isEmpty()) {
                            ToastUtil.showToastShort("下载失败");
                            return;
                        }
                        extractAudio(v,s, outputPath);
                    }
                }, new Consumer<Throwable>() {
                    // Unchecked exceptions thrown in the download step reach this handler instead
                    // of the map's catch, and are reported with the same failure toast.
                    @Override
                    public void accept(Throwable t) {
                        view.showLoadingDialog(false);
                        ToastUtil.showToastShort("下载失败");
                    }
                });

    }

    private void extractAudio(final View v,ResponseBody responseBody, final String path, final String outputPath) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                emitter.onNext(path);
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        FFmpegRun.run(FFmpegCommands.extractAudio(s, outputPath));
                        new File(s).deleteOnExit();
                        return outputPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        Log.e("TAG","In pressenter-------------path:"+s);
                        view.playCallBack(v,s);
                        view.showLoadingDialog(false);
                    }
                });
    }

    /**
     * Runs FFmpeg on the io scheduler to pull the audio track of the video at path into outputPath
     * and deletes the video. Then, on the main thread, it passes outputPath and the clicked view
     * to view.playCallBack.
     */
    public void extractAudio(final View v, final String path, final String outputPath) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                emitter.onNext(path);
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    // 用FFmpeg从视频中提取音频
                    @Override
                    public String apply(String s) {
                        FFmpegRun.run(FFmpegCommands.extractAudio(s, outputPath));
                        // Deletion comes after FFmpegRun.run, so the input is removed only once
                        // the command has returned. outputPath is returned as is, so the view
                        // always receives it.
                        new File(s).delete();
                        return outputPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(    String s) {
                        Log.e("TAG","In pressenter-------------path:"+s);
                        view.playCallBack(v,s);
                        view.showLoadingDialog(false);
                    }
                });
    }

    /**
     * Fetches the recent hot posts and passes the unwrapped list to getRecentHotListCallback.
     * Errors are logged and shown as a toast with the server message, the same way getVideoList
     * handles them.
     */
    @Override
    public void getRecentHotList() {
        ApiImp.getInstance().getRecentHotList(view,
                new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {


                    @Override
                    public void onError(ErrorResponse response) {
                        Log.e("TAG", "error-----------------" + response);
                        ToastUtil.showToastShort(response.getMessage());
                    }

                    @Override
                    public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                        view.getRecentHotListCallback(data.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
