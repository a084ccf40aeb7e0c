/*
 * Drives OriginalPresenterApI.View by loading an original record by post id through ApiImp and
 * preparing media for playback. getBackgroundSoundAndPlay runs MediaUtil.extractMedia on the io
 * scheduler. Then, on the main thread, it dismisses the loading dialog and calls playCallBack with
 * the output path and the caller's needVideo flag. The constructor registers the presenter with
 * the view and fetches the shared MediaUtil that the extraction uses.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.OrginalReponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.MediaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class OriginalPresenter implements OriginalPresenterApI.Presenter {
    private OriginalPresenterApI.View mView;
    private MediaUtil mMediaUtil;

    public OriginalPresenter(OriginalPresenterApI.View mView) {
        this.mView = mView;
        mMediaUtil = MediaUtil.getInstance();
        mView.setmPresenter(this);
    }


    @Override
    public void getOriginalByPostId(long id) {
        ApiImp.getInstance().getOriginalByPostId(id, mView,
                new IApiSubscriberCallBack<BaseApiResultData<OrginalReponse>>() {

                    @Override
                    public void onNext(BaseApiResultData<OrginalReponse> data) {
                        mView.getOriginalByPostIdCallback(data.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so getOriginalByPostIdCallback is called only on
                    // success.
                    @Override
                    public void onError(ErrorResponse response) {

                    }
                });
    }

    @Override
    public void getBackgroundSoundAndPlay(final String path, final String outputPath, final boolean needVideo) {
        mView.showLoadingDialog(true);
        // Emits path once and never completes; subscribeOn(io) moves this emission and the
        // extraction off the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                emitter.onNext(path);
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        Log.e("TAG", "开始解析");
                        Log.e("TAG", "path-------------" + s);
                        // needVideo does not reach extractMedia, which always receives false; the
                        // flag is only forwarded to playCallBack.
                        mMediaUtil.extractMedia(s, outputPath, false);
                        // Returns outputPath itself, so the view always gets the path the caller
                        // chose.
                        return outputPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Dismisses the dialog first, then hands the path and needVideo to the
                        // view.
                        mView.showLoadingDialog(false);
                        Log.e("TAG", "In pressenter-------------path:" + s);
                        mView.playCallBack(s, needVideo);
                    }
                });
    }

    @Override
    public void markPost(PostsResponse postsResponse) {
        mView.showLoadingDialog(true);
    }

    @Override
    public void canclemarkPost(long id, int type) {
        mView.showLoadingDialog(true);
    }
}
