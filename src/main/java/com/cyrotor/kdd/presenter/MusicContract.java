/*
 * Declares the music screen's view and presenter: the presenter loads a page of music for a
 * creator and adds or removes collections, and the view receives each reply.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface MusicContract {

    interface View extends BaseView<Presenter> {
        /**
         * @Describe 音乐列表
         * @Method getMusicList()
         * @Return void
         */
        void getMusicList(MusicListBean bean);

        /**
         * Receives the reply to the presenter's collect; delCollection below does the same for
         * removal.
         */
        void collect(ResponseBean bean);

        void delCollection(ResponseBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * @Describe 获取音乐列表
         * @Method getMusicList()
         * @Return void
         */
        void getMusicList(int page, int creatorId);

        void collect(CollectRequestBean bean);

        void delCollection(DelCollectBean bean);

    }

}
