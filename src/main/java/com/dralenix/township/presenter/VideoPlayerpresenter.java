/*
 * Handles the actions of a video player screen by sending them to the shared ApiImp service and
 * reporting results to a VideoPlayerContract view. A download first fetches the file body over the
 * network, then writeToSD saves it on an RxJava io thread and hands the saved path to the view on
 * the main thread. Deleting and loading a post show the view's loading dialog and hide it from the
 * callbacks, while share-count updates run without any feedback. The constructor registers this
 * presenter with the view.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.DeleteUsePostRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

public class VideoPlayerpresenter implements VideoPlayerContract.Presenter{

    VideoPlayerContract.View view;

    public VideoPlayerpresenter(VideoPlayerContract.View view){
        this.view = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void upShareNum(long postId) {
        // Sends the share count update with the current user id and a fixed transmitType_Post; all results are
        // ignored.
        ApiImp.getInstance().upShareNum(new UpShareNumRequest(postId, Constans.getUserInfo().getId(), UpShareNumRequest.transmitType_Post), view, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<String> stringBaseApiResultData) {

            }
        });
    }

    @Override
    public void downLoadVideo(String url) {
        // Fetches url as a raw body; on success the body goes to writeToSD, so the loading dialog
        // appears only once the network step is done, and a network failure is only logged.
        ApiImp.getInstance().downLoadFile(url, view, new IApiSubscriberCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG","error------------------"+response);
            }

            @Override
            public void onNext(ResponseBody data) {
                // The file is written by writeToSD to this path.
                String path = FileUtil.getSDPath()+FileUtil.getVideoName();

                writeToSD(data, path);

            }
        });
    }

    /**
     * 写数据到SD中的操作,在子线程中操作
     */
    public void writeToSD(final ResponseBody data,final String path) {
        // Shown on the calling thread; both the success and the error consumers hide it, so it is
        // cleared whichever way the write ends.
        view.showLoadingDialog(true);

        // Wraps the already downloaded body in an Observable so the disk write runs on
        // Schedulers.io rather than the calling thread; subscribeOn moves the emission and both
        // map steps there.
        Observable.create(new ObservableOnSubscribe<ResponseBody>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBody> emitter) throws Exception {
                emitter.onNext(data);
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // Writes the captured body to path; an exception thrown here skips the
                        // later steps and reaches the error consumer, and the empty string only
                        // carries the flow on to the next map.
                        FileUtil.writeFile2Disk(data,new File(path));
                        return "";
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Passes the saved file path on to the subscriber.
                        return path;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String savedPath) {
                        // Runs on the main thread because of observeOn, so the view can be updated
                        // directly here.
                        view.showLoadingDialog(false);
                        view.downLoadVideoCallBack(savedPath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showLoadingDialog(false);
                        Log.e("TAG","error------------------"+throwable);
                    }
                });
    }

    @Override
    public void deletePost(long postId, String nickName, final int listPostion) {
        view.showLoadingDialog(true);

        // The request carries the current user's id and the post id; on success the view removes
        // the item at listPostion, and on error a fixed message is shown instead of the server's.
        DeleteUsePostRequest deleteUsePostRequest = new DeleteUsePostRequest(Constans.getUserInfo().getId(),postId);
        ApiImp.getInstance().deleteUserPost(deleteUsePostRequest, view, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                view.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort("删除失败，请稍后再试");
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                view.deletePost(listPostion);
            }
        });
    }

    @Override
    public void getPostInfoById(long postId) {
        view.showLoadingDialog(true);

        ApiImp.getInstance().getPostDetailById(postId, view, new IApiSubscriberCallBack<BaseApiResultData<PostsResponse>>() {
            @Override
            public void onCompleted() {
                view.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<PostsResponse> postsResponseBaseApiResultData) {
                // The dialog is hidden here as well as in onCompleted, so it is already gone when
                // the view receives the post.
                view.showLoadingDialog(false);
                view.getPostInfoById(postsResponseBaseApiResultData.getData());
            }
        });
    }

    @Override
    public void praise(final PostsResponse pohtosResponse,long useId,final int getPraise,final int position) {
    }
}
