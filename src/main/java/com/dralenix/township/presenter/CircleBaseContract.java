/*
 * Pairs a circle-post presenter with its view. The presenter side takes query, like, share and
 * praise-removal requests. The view side receives the loaded post list with a refresh flag, a like
 * result and the index of a removed praise.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class CircleBaseContract {
    public interface Presenter extends BasePresenter {
        void queryCircleList(String areaCode, String categoryId, String isCurrency, String keyword);

        void zanPost(PostsResponse postsResponse, int position, int type);

        void upShareNum(long id);

        void deletePraise(long position, long postId, int type, int index);

    }

    public interface View extends BaseView<Presenter> {
        void queryCircleList(List<PostsResponse> list, boolean isRef);

        void zanPost(boolean isAddZan, int position);

        void setDeletePraise(int position);
    }
}
