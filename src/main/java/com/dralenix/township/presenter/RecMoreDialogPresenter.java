/*
 * Drives a dialog's extra actions: collecting, removing a collection, marking a subject
 * uninterested, loading the user's friends, and saving a remote video into the camera directory.
 * Each network action shows the view's loading dialog, runs the request on the io scheduler and
 * delivers the result on the main thread. It hides the dialog on both success and error, but only
 * success reaches the view. The video download fetches and writes the file inside a map step and
 * keeps the saved path in the savepath field. The streaming context is created lazily, and this
 * presenter is registered as its engine callback.
 */
package com.dralenix.township.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.dralenix.township.retrofit.OkHttpManager;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.TimelineUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.VideoCompileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Response;

public class RecMoreDialogPresenter implements RecMoreDialogContract.Presenter, NvsStreamingContext.StreamingEngineCallback {
    private final String TAG = "RecMoreDialogPresenter";
    private RecMoreDialogContract.View mView;
    /**
     * Written by the download map step on the io thread and read by the main-thread consumer. It
     * stays null until a download succeeds, and a later failed download leaves the previous value
     * in place.
     */
    String savepath = null;
    private String originPath = "";
    private String compilePath="";
    private  int mVideoWidth;
    private int mVideoHeight;
    /**
     * Holds the timeline duration taken in addWatermark.
     */
    private long duratin;
    /**
     * Cached by getStreamingContext; it stays null until a call obtains or creates an engine.
     */
    private NvsStreamingContext mStreamingContext;


    /**
     * The presenter hands itself to the view at construction, so the view holds it before any
     * action runs.
     */
    public RecMoreDialogPresenter(RecMoreDialogContract.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void collect(CollectRequestBean collectRequestBean) {
        // The dialog is shown before subscribing and hidden in onNext or onError. Only onNext
        // forwards the response, so on error the view gets no result.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().collect(collectRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean entity) {
                mView.showLoadingDialog(false);
                mView.collect(entity);
            }

            @Override
            public void onError(Throwable t) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void delCollection(DelCollectBean delCollectBean) {
        mView.showLoadingDialog(true);
        // Only the first collection id is sent, with the fixed second argument 3. An empty id list
        // makes get(0) throw after the loading dialog is already shown.
        ApiImp.getInstance().getApiService().cancelMusicCollection(delCollectBean.getCollectionIds().get(0),3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean entity) {
                mView.showLoadingDialog(false);
                mView.delCollection(entity);
            }

            @Override
            public void onError(Throwable t) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void uninterested(int subjectId) {
        mView.showLoadingDialog(true);
        // The response body is not inspected: any onNext counts as success for the view.
        ApiImp.getInstance().getApiService().uninterested(subjectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.uninterestedSuccess();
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

    public void downLoadVideo(Context context,String downloadUrl) {
        // The second argument sets the loading dialog's text.
        mView.showLoadingDialog(true,"正在保存到相册");
        // Emits the url once. subscribeOn applies upstream, so the map step below runs on the io
        // thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                e.onNext(downloadUrl);
            }
        }).subscribeOn(Schedulers.io()).
                map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        String path=s;
                        try {
                            // The file name is "V" followed by FileUtil.getNewVideoName(), and the
                            // file is placed in FileUtil.getCameraDir().
                            String fileName = "V"+ FileUtil.getNewVideoName();
                            Log.e(TAG,"===path==="+path);
                            // The request blocks until the response arrives, which is why this
                            // runs on the io scheduler rather than the main thread.
                            Response response = OkHttpManager.getInstance().initRequest(path);
                            savepath = FileUtil.saveCommonFile(FileUtil.getCameraDir(), fileName,response);
                            Log.e(TAG,"===savepath==="+savepath);
                            return savepath;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An IOException is swallowed and turned into an empty string, which the
                        // consumer treats as failure. Any other exception thrown here goes to the
                        // error consumer instead.
                        return "";
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // A non-empty path means success. The view receives the savepath field,
                        // which the same map call has just set to the value of s.
                        if (s != null&&s.length()!=0) {
                            ToastUtil.showToastShort("下载成功");
                            mView.showLoadingDialog(false);
                            mView.downLoadVideoSuccess(savepath);
                        }else{
                            ToastUtil.showToastShort("下载失败");
                            mView.showLoadingDialog(false);
                        }
                        // ask the media scanner to pick up the saved file so it shows in the album
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savepath)));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // Reached when the map step throws anything other than an IOException. On
                        // this path no media scan broadcast is sent.
                        ToastUtil.showToastShort("下载失败");
                        mView.showLoadingDialog(false);
                    }
                });

    }

    /**
     * Loads the video into a timeline, overlays the watermark image and compiles the result into
     * the camera directory, with this presenter registered as the engine callback. It returns
     * silently when no streaming context exists. A null timeline hides the loading dialog and
     * shows a failure toast.
     */
    private void addWatermark(Context context,String mVideoPath, String fileName) {
        NvsStreamingContext streamingContext = getStreamingContext(context);
        if (streamingContext == null) {
            return;
        }
        streamingContext.setStreamingEngineCallback(this);
        NvsTimeline nvsTimeline = TimelineUtil.initTimelineByVideoPath(mVideoPath);
        if (nvsTimeline == null) {
            ToastUtil.showToastLong("下载失败");
            mView.showLoadingDialog(false);
            return;
        }
        duratin=nvsTimeline.getDuration();
        // The result is only logged: compilation continues whether or not the watermark was added.
        boolean logoEffet=nvsTimeline.addWatermark(Constans.MATER_MARK_IMAGE_PATH,200,60,1,1,20,20);
        Log.e(TAG, "ret--------"+logoEffet);
        // fileName is concatenated to the camera directory with no separator added in between.
        String compileVideoPath = FileUtil.getCameraDir()+fileName;
        Log.e(TAG, "----mCompileVideoPath1----->"+mVideoPath);
        Log.e(TAG, "----mCompileVideoPath2----->"+Constans.MATER_MARK_IMAGE_PATH);
        Log.e(TAG, "----mCompileVideoPath----->"+compileVideoPath);
        // Compiles the whole timeline, from 0 to its duration.
        VideoCompileUtil.compileVideo(streamingContext,nvsTimeline,compileVideoPath, 0 ,nvsTimeline.getDuration());
    }

    /**
     * Uses double-checked lazy creation: it reuses an existing engine from getInstance, and
     * otherwise initialises one from the license path under assets. In both branches this
     * presenter becomes the engine callback. If init returns null, the method returns null, and a
     * later call retries because the field is still null.
     */
    public NvsStreamingContext getStreamingContext(Context context) {
        if (mStreamingContext == null) {
            synchronized (NvsStreamingContext.class) {
                if (mStreamingContext == null) {
                    mStreamingContext = NvsStreamingContext.getInstance();
                    if (mStreamingContext == null) {
                        mStreamingContext = NvsStreamingContext.init(context, "assets:/meishesdk.lic", 1);
                        // init returns null when the engine can't start; no callback is set then.
                        if (mStreamingContext != null) {
                            mStreamingContext.setStreamingEngineCallback(this);
                        }
                    }else{
                        mStreamingContext.setStreamingEngineCallback(this);
                    }
                }
            }
        }
        return mStreamingContext;
    }



    @Override
    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
    }

    @Override
    public void onStreamingEngineStateChanged(int i) {

    }

    @Override
    public void getFriendsOfUser() {
        mView.showLoadingDialog(true);
        // Calls the API with the fixed arguments 0, 1 and an empty string. The result goes to
        // setFriendsOfUser unchanged.
        ApiImp.getInstance().getApiService().attentionsOrfanses(0,1,"").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FriendsOfUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FriendsOfUserBean responseBean) {
                mView.showLoadingDialog(false);
                mView.setFriendsOfUser(responseBean);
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

}
