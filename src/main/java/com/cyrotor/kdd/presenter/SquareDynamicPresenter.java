/*
 * Connects a social video screen to its backend: each public request method may open the view's
 * loading dialog, sends one call through ApiImp's service on the io scheduler, and hands the
 * returned bean to the matching view method on the Android main thread. The Disposable passed to
 * onSubscribe is never stored, so no request can be cancelled from here. Video download is handled
 * differently: OkHttpManager fetches the file, FileUtil saves it into the camera directory, and
 * the streaming engine compiles a watermarked copy. The engine context is created on first use and
 * cached in a field, with this presenter registered as its callback.
 */
package com.cyrotor.kdd.presenter;

import android.content.Context;
import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AddInfomationOfUserRequestBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.utils.Utils;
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

/**
 * Also implements the engine callback so that this instance can be passed to
 * setStreamingEngineCallback; both callback methods at the end of the class are empty.
 */
public class SquareDynamicPresenter implements SquareDynamicContract.Presenter, NvsStreamingContext.StreamingEngineCallback {

    /**
     * The view this presenter drives; the constructor sets it, and every result, error and dialog
     * change goes through it.
     */
    SquareDynamicContract.View mView;
    /**
     * Path of the last saved download, or null before one succeeds. It is written on an io thread
     * inside the map step of downLoadVideo and read back on the main thread when success is
     * reported to the view.
     */
    String savepath = null;
    /**
     * Cached engine context, filled by getStreamingContext on first use and reused by every later
     * watermark job.
     */
    private NvsStreamingContext mStreamingContext;
    private int mVideoWidth, mVideoHeight;
    /**
     * Set by addWatermark to the duration of the most recently built timeline.
     */
    private long duratin;
    private String originPath = "";
    private String compilePath = "";

    /**
     * Registers itself with the view through setmPresenter, so the view can call the presenter as
     * soon as construction finishes.
     */
    public SquareDynamicPresenter(SquareDynamicContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        // start only asks the view to build its widgets; it sends no request.
        mView.initView();
    }

    /**
     * @param type 1-同城，2-关注，其他-推荐
     */
    @Override
    public void getRecommendVideos(int page, int type) {
        // The region id from Utils.getLocationRegionId is sent only in the same-city branch.
        // Because the final else covers every remaining type, observable is never null when it is
        // subscribed below.
        Observable<RecommendVideoBean> observable = null;
        if (type == 1) {
            observable = ApiImp.getInstance().getApiService().getSameCityVideos(page, Utils.getLocationRegionId());
        } else if (type == 2) {
            observable = ApiImp.getInstance().getApiService().getMyAttentionVideos(page);
        } else {
            observable = ApiImp.getInstance().getApiService().getRecommendVideos(page);
        }
        // The call runs on the io scheduler and the result is delivered on the main thread, so the
        // view methods below may update widgets directly.
        observable.subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendVideoBean bean) {
                        // This method never opens the loading dialog itself, but it closes it on
                        // both result and error, so any dialog the caller opened is closed as
                        // well.
                        mView.showLoadingDialog(false);
                        mView.getRecommendVideos(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and the view receives no data and no
                        // error message.
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDynamicesOfMyAttention(int page) {
        // The dialog opens before the request is sent and closes in onNext or onError. Both paths
        // must close it, or it would stay on screen.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getDynamicesOfMyAttention(page).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendVideoBean bean) {
                        // Closing the dialog before handing over the bean lets the view show the
                        // new list without the dialog still on top.
                        mView.showLoadingDialog(false);
                        mView.getDynamicesOfMyAttention(bean);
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

    @Override
    public void getDynamicesByUserId(int id, int page) {
        mView.showLoadingDialog(true);
        // Same flow as the other list loaders: the user id and page go straight into the service
        // call, and the result reaches getDynamicesByUserId on the view.
        ApiImp.getInstance().getApiService().getDynamicesByUserId(id, page).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendVideoBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getDynamicesByUserId(bean);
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

    @Override
    public void getDynamicesOfUser(int id) {
        mView.showLoadingDialog(true);
        // Fetches by user id alone, with no page, and passes the whole RecommendVideoBean to the
        // view.
        ApiImp.getInstance().getApiService().getDynamicesOfUser(id).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendVideoBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getDynamicesOfUser(bean);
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

    @Override
    public void addInformationOfUser(AddInfomationOfUserRequestBean body) {
        mView.showLoadingDialog(true);
        // The request body is sent as given; the ResponseBean reply, whatever its status, goes to
        // addInformationOfUser on the view.
        ApiImp.getInstance().getApiService().addInformationOfUser(body).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.addInformationOfUser(bean);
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

    @Override
    public void getChoicenessInformationsByUserId(int id, int page) {
        mView.showLoadingDialog(true);
        // Its result type is ChoicenessInfomationsBean, not the RecommendVideoBean used by the
        // other list loaders.
        ApiImp.getInstance().getApiService().getChoicenessInformationsByUserId(id,page).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChoicenessInfomationsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChoicenessInfomationsBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getChoicenessInformationsByUserId(bean);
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


    @Override
    public void getCommentAndReply(int informationId, int page, int rows) {
        // This call opens no loading dialog. On failure only a log line with the exception message
        // is written, so the view keeps what it showed before.
        ApiImp.getInstance().getApiService().getCommentAndReply(informationId, page, rows).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentAndReplyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentAndReplyBean bean) {
                        // Logged under the tag "TAG" before the bean is handed to the view.
                        Log.e("TAG", "===onNext===");
                        mView.getCommentAndReply(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "===onError===" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void likeOrUnlike(LikeOrUnLikeRequestBean body) {
        // Sent without the dialog, like the comment loader. An error is only logged, so the view
        // gets no reply and its like state is left unchanged.
        ApiImp.getInstance().getApiService().likeOrUnlike(body).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        Log.e("TAG", "===onNext===");
                        mView.likeOrUnlike(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "===onError===" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void attention(int userId, int type) {
        mView.showLoadingDialog(true);
        // Here onComplete closes the dialog too. On success the view therefore receives
        // showLoadingDialog(false) twice, once from onNext and once from onComplete.
        ApiImp.getInstance().getApiService().attention(userId, type).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.attention(bean);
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

    /*下载视频*/
    @Override
    public void downLoadVideo(final Context context, final String downloadUrl, final int videoWitdh,final int videoHeight) {
        // The two-argument dialog overload shows a message while the download and save run.
        mView.showLoadingDialog(true,"正在保存到相册");
        /*传递网络视频的Url*/
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Emits the URL as the only item, so the map step below runs once for each call.
                e.onNext(downloadUrl);
            }
        })
                //下载视频需要一个时间，放到子线程进行
                .subscribeOn(Schedulers.io())
                //返回下载后的视频路径
                .map(new Function<String, String>() {

                    @Override
                    public String apply(String path) {
                        // The download and the file write both run on an io thread. An IOException
                        // is caught here and an empty path is returned, which accept treats as
                        // failure. Any other exception skips accept and reaches the error
                        // consumer.
                        try {
                            /*视频命名*/
                            String videoName = "V" + FileUtil.getNewVideoName();
                            Log.e("TAG", "===path===" + path);
                            /*配置视频下载的请求*/
                            Response response = OkHttpManager.getInstance().initRequest(path);
                            /*配置视频存储路径(此路径为默认相机路径)*/
                            savepath = FileUtil.saveCommonFile(FileUtil.getCameraDir(), videoName, response);
                            Log.e("TAG", "===savepath===" + savepath);
                            // The same value is also kept in savepath, which accept later passes
                            // to the view.
                            return savepath;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        /*下载出错时返回空串*/
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String path) {
                        // Catches the empty path returned after an IOException: the long failure
                        // toast is shown and the dialog is closed.
                        if (path == null || path.length() == 0) {
                            ToastUtil.showToastLong("下载失败");
                            mView.showLoadingDialog(false);
                        } else {
                            // A second name from getNewVideoName, without the "V" prefix, for the
                            // watermarked copy that addWatermark writes into the camera directory.
                            String	mCompilePath  = FileUtil.getNewVideoName();
                            // The toast and downLoadVideoSuccess below run as soon as addWatermark
                            // returns. They report savepath, the plain downloaded file, not the
                            // watermarked path.
                            addWatermark(context, path,mCompilePath ,videoWitdh,videoHeight);
                            ToastUtil.showToastShort("下载成功");
                            mView.showLoadingDialog(false);
                            // savepath holds the value this path came from, because the map step
                            // stored it there before returning it.
                            mView.downLoadVideoSuccess(savepath);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // Reached when the map step throws something other than an IOException; it
                        // shows the same failure toast and closes the dialog.
                        ToastUtil.showToastLong("下载失败");
                        mView.showLoadingDialog(false);
                    }
                });
    }



    @Override
    public void getSameCityAdvertisingOfUser(int userId, int page) {
        // This loader and the delete calls below also close the dialog in onComplete, so after a
        // success it is closed twice.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getSameCityAdvertisingOfUser(userId, page).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendVideoBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getSameCityAdvertisingOfUser(bean);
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

    @Override
    public void delDynamicById(int dynamicId) {
        mView.showLoadingDialog(true);
        // The reply goes to delDynamicById on the view. Errors only close the dialog and report
        // nothing.
        ApiImp.getInstance().getApiService().delDynamicById(dynamicId).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.delDynamicById(bean);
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

    @Override
    public void del(int advertisingId) {
        mView.showLoadingDialog(true);
        // Deletes by advertising id and reports through del on the view, the same view method that
        // delCollection uses.
        ApiImp.getInstance().getApiService().del(advertisingId).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.del(bean);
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

    @Override
    public void delAdvertisingOfSameCity(int advertisingId) {
        mView.showLoadingDialog(true);
        // Same pattern as del, but it calls a different endpoint and a different view method.
        ApiImp.getInstance().getApiService().delAdvertisingOfSameCity(advertisingId).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.delAdvertisingOfSameCity(bean);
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

    @Override
    public void add(int dynmaicId) {

        // Opens no dialog and has an empty onError, so a failed call leaves no trace in the view
        // or the log.
        ApiImp.getInstance().getApiService().add(dynmaicId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.add(bean);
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
     * Builds a timeline from the downloaded file at the given size, overlays the image at
     * Constans.MATER_MARK_IMAGE_PATH, and compiles the whole timeline to fileName in the camera
     * directory. The name is appended directly to getCameraDir(), and no separator is added here.
     */
    private void addWatermark(Context context, String videoPath,String fileName,int width, int height) {
        NvsStreamingContext streamingContext = getStreamingContext(context);
        // If no engine context can be obtained, it returns without a toast; downLoadVideo closes
        // the dialog right after this returns anyway.
        if (streamingContext == null) {
            return;
        }
        // The callback is set again on every call, even though getStreamingContext already
        // registers it when it first creates or fetches the context.
        streamingContext.setStreamingEngineCallback(this);
        NvsTimeline timeline = TimelineUtil.initTimelineByVideoPath(videoPath, width,height);
        // A file the timeline helper cannot open ends here: a failure toast is shown and the
        // dialog is closed before anything is compiled.
        if (timeline == null) {
            ToastUtil.showToastLong("下载失败");
            mView.showLoadingDialog(false);
            return;
        }
        // Stored in the field before the watermark is added; the compile call below reads the
        // duration from the timeline again.
        duratin = timeline.getDuration();
        // The result is only logged. Compilation goes ahead even when adding the watermark returns
        // false.
        boolean ret = timeline.addWatermark(Constans.MATER_MARK_IMAGE_PATH, 200, 60, 1f, 1, 20, 20);
        Log.e("TAG", "ret--------" + ret);
        String mCompileVideoPath = FileUtil.getCameraDir() + fileName;


        Log.e("TAG", "----mCompileVideoPath1----->" + videoPath);
        Log.e("TAG", "----mCompileVideoPath2----->" + Constans.MATER_MARK_IMAGE_PATH);
        Log.e("TAG", "----mCompileVideoPath----->" + mCompileVideoPath);
        // Compiles the range from 0 to the full duration, so the output has the same length as the
        // source, with the watermark image over it.
        VideoCompileUtil.compileVideo(streamingContext, timeline, mCompileVideoPath, 0, timeline.getDuration());
    }

    /**
     * Double-checked lazy creation: the first null check avoids locking once the field is set, and
     * the second check inside the lock makes sure only one caller creates it. The lock is the
     * NvsStreamingContext class object, which other code locking on that class would share.
     */
    public NvsStreamingContext getStreamingContext(Context context) {
        if (mStreamingContext == null) {
            synchronized (NvsStreamingContext.class) {
                if (mStreamingContext == null) {
                    //获取NvsStreamingContext单实例,若未创建单实例，则创建
                    mStreamingContext = NvsStreamingContext.getInstance();
                    // If getInstance gives null, init is called with the license asset; otherwise
                    // the instance that already exists is reused.
                    if (mStreamingContext == null) {
                        mStreamingContext = NvsStreamingContext.init(context, "assets:/meishesdk.lic", 1);
                        // init returns null when the engine can't start; no callback is set then.
                        if (mStreamingContext != null) {
                            // init can return null, so the callback is registered only on a
                            // context that was actually created; the method then returns null and
                            // addWatermark stops.
                            mStreamingContext.setStreamingEngineCallback(this);
                        }
                    } else {
                        // A context created elsewhere also gets this presenter as its callback.
                        mStreamingContext.setStreamingEngineCallback(this);
                    }
                }
            }
        }
        return mStreamingContext;
    }


    @Override
    public void collect(CollectRequestBean body) {
        // Opens the dialog, sends the body unchanged, and reports through the view's add method,
        // the same one add() uses.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().collect(body).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.add(bean);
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
    @Override
    public void delCollection(DelCollectBean body) {
        mView.showLoadingDialog(true);
        // Only the first element of body.component1() is sent, with a fixed second argument of 3.
        // An empty list throws IndexOutOfBoundsException here, after the dialog has already
        // opened.
        ApiImp.getInstance().getApiService().cancelMusicCollection(body.component1().get(0),3).subscribeOn(Schedulers.io())
                //在主线程中进行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        // The reply goes to the view's del method, the same one the advertising
                        // delete reports through.
                        mView.del(bean);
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
     * Required by the engine callback interface; no action is taken when the first frame appears.
     */
    @Override
    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {

    }

    /**
     * Engine state changes are ignored as well, so nothing here tracks whether the watermark
     * compile has started or finished.
     */
    @Override
    public void onStreamingEngineStateChanged(int i) {

    }
}
