/*
 * Merges recorded video clips into one target file off the main thread and reports the result to a
 * VideoContract view. mergeRecordVideo shows the loading dialog, runs the merge through VideoUtils
 * on an RxJava io thread, deletes the source clips only after a successful merge, and delivers the
 * target path on the main thread. Each outcome hides the dialog, either in the success consumer or
 * in the error consumer.
 */
package com.dralenix.township.presenter;

import android.content.Context;

import com.dralenix.township.utils.VideoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoUtilPressenter implements VideoContract.Presenter {

    private VideoContract.View mView;
    private Context mContext;

    public VideoUtilPressenter(Context context,VideoContract.View view){
        mView = view;
        mContext = context;
        view.setmPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void mergeRecordVideo(final List<String> paths, final String targetPath) {
        mView.showLoadingDialog(true);
        /***
         * 合并视频
         */
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                           emitter.onNext(paths);
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<List<String>, String>() {
                    @Override
                    public String apply(List<String> list) {
                        //合并好了
                        if (mergeRecordVideos(list,targetPath)){
                            // Source clips are removed only once the merge reported success, so a
                            // failed merge leaves every input on disk.
                            for(String path : list){
                                File file = new File(path);
                                if(file.exists()){
                                    file.delete(); //删除合并了的视频
                                }
                            }
                            return targetPath;
                        }
                        // Returning null from map throws in RxJava 2, so on failure the callback
                        // is not reached and the error handler below hides the dialog.
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String mergedPath) {
                        // The view gets the merged path before the dialog is hidden.
                        mView.mergeRecordVideoCallback(mergedPath);
                        mView.showLoadingDialog(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.showLoadingDialog(false);
                    }
                });
    }

    /**
     * 合并
     * @return
     */
    private boolean mergeRecordVideos(List<String> ps,String targetPath){
        // Only an IOException turns into false; any other exception from the merge leaves the map
        // step and goes to the error consumer.
        try {
            VideoUtils.appendVideo(mContext, targetPath, ps, true);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
