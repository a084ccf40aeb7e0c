/*
 * Contract for composing and publishing a post. The presenter obtains a post id, picks media from
 * the camera or album, uploads images or videos, merges a video with music, and submits or
 * contributes the post. The view receives each result through a matching callback. Every upload
 * method carries a running failure count, and the view has separate error and success callbacks
 * for image uploads.
 */
package com.dralenix.township.presenter;

import com.cyrotor.kdd.presenter.UserInfoContract;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;

import java.util.List;

public interface PostContract {

    interface View extends BaseView<Presenter> {
        void post();


        void getPostId(long postId);
        void openCamera(String path);
        void openAlbum(List<String> paths);

        void combineVideoAndMusicCallBack(String path);

        void upImgToServerError(int number);

        void upImgToServerSuccess(UpImageVideoToServerResponse response);
    }


    interface Presenter extends BasePresenter {
        void post(long userId, String coverImg, String title, String content, String tags, long categoryId);

        //上传照片或者视屏
        void upImgToServer(long projectId, long postId, long type, List<String> paths, int currentNumberOfUploadsFailures);
        /**
         * Overload that omits projectId and postId and keeps only the type, paths and failure
         * count.
         */
        void upImgToServer(long type, List<String> paths, int currentNumberOfUploadsFailures);
        void uploadVideoToServer(long projectId, long postId, List<String> paths, int type, int currentNumberOfUploadsFailures);
        /**
         * Video variant that takes a cloneId in place of projectId and postId.
         */
        void uploadVideoToServer(long type, List<String> paths, int cloneId, int currentNumberOfUploadsFailures);
        void getPostId();
        void openCamera();
        void openAlbum(int allowNumberOfSelections);
        void combineVideoAndMusic(String vieoPath,String musicPath,String outpath);


        void postContribute(long userId, String contributeFileUrl,long parentId);

        /**
         * Returns a String directly and also takes a UserInfoContract.CompressorImgListen
         * listener.
         */
        String CompressorImg(String path,UserInfoContract.CompressorImgListen compressorImgListen);
    }
}
