package com.dralenix.township.presenter;

import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public interface SelectMusiciContact {
    interface Presenter extends BasePresenter {

      void getRecentHotList();

        void getVideoList(boolean isRefresh);

        /**
         * type picks the list and page the page of it that comes back.
         */
        void getMusicList(int type, int page);

        /**
         * The view is passed along so that playCallBack can report back which item started
         * playing.
         */
        void getBackgroundSoundAndPlay(android.view.View view, String url, String musicName);
        void delDynamicCollection(int collectionId);
        void collect(CollectRequestBean videoBean);
    }

    interface View extends BaseView<Presenter> {

        void getRecentHotListCallback(List<PostsResponse> data);

        void getVideoList(List<PostsResponse> data, boolean isRefresh);

        /**
         * page is the page that was asked for: page 1 replaces the list, any other is appended.
         */
        void getMusicList(MusicListBean data, int page);

        void playCallBack(android.view.View view, String url);

        void delDynamicCollection(ResponseBean responseBean);

        void collect(ResponseBean responseBean);
    }
}
