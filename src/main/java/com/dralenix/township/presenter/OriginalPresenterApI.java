/*
 * Contract between a post's original-content screen and its presenter. The presenter loads by post
 * id, prepares media for playback and marks or unmarks a post, and the view receives the loaded
 * data, the playable path and boolean outcomes. Presenter does not extend BasePresenter.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.OrginalReponse;
import com.dralenix.township.http.response.PostsResponse;

public interface OriginalPresenterApI {
    interface View extends BaseView<Presenter> {
        void getOriginalByPostIdCallback(OrginalReponse data);

        void playCallBack(String s, boolean needVideo);

        void markPost(boolean isSuccess);

        void canclemarkPost(boolean isSuccess, int postId);


    }

    interface Presenter<T> {
        void getOriginalByPostId(long id);

        void getBackgroundSoundAndPlay(String path, String outputPath, boolean needVideo);

        void markPost(PostsResponse postsResponse);

        void canclemarkPost(long postId, int type);
    }
}
