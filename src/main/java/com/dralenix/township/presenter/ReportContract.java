/*
 * Declares a report-posting screen. The presenter compresses images, opens the camera or album,
 * obtains a post id, uploads images for that id, and commits or posts the content. The view
 * receives the camera file path, the album selection, the post id, upload success or an error
 * type, tips and the commit result. CompressorImg returns a String and also takes a listener from
 * UserInfoContract.
 */
package com.dralenix.township.presenter;

import com.cyrotor.kdd.presenter.UserInfoContract;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;

import java.util.List;

public interface ReportContract {
    interface View  extends BaseView<Presenter>{
        void post();
        void getPostId(long postId);
        void showTips(String input);
        void showCommitResult(String commit);
        void openCamera(String filePath);
        void openAlbum(List<String> path);
        void upImgToServerSuccess(UpImageVideoToServerResponse response);
        void upImgToServerError(int type);
    }

    interface Presenter extends BasePresenter{
        String CompressorImg(String path, UserInfoContract.CompressorImgListen listen);
        void openCamera();
        void openAlbum(int maxSeletor);
        void getPostId();
        void upImgToServer(long postId, List<String> imgs);
        void commit(String title, String content,String type,String imgs, String videoUrl, String positionName);
        void post(long postid,String content,String type,String imgs, String positionName);

    }
}
