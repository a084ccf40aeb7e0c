/*
 * Pairs the circle-list presenter with its view. Presenter calls cover paged post queries, likes,
 * praise removal and recommended strategy articles for an area and category. View callbacks
 * receive the post list with a refresh flag, a like result, the index of a removed praise and the
 * recommended CircleStrategyDetail list.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.CircleStrategyDetail;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class CircleListContract {
    public interface Presenter extends BasePresenter {
        void queryCircleList(String areaCode, String categoryId, String isCurrency, String keyword);

        void zanPost(PostsResponse postsResponse, int position, int type);

        void deletePraise(long position, long praiseId, int type, int idx);

        void queryCircleInformationRecommend(String areaCode, String categoryId);

    }

    public interface View extends BaseView<Presenter> {
        void queryCircleList(List<PostsResponse> list, boolean isRef);

        void zanPost(boolean isAddZan, int position);

        void setDeletePraise(int position);

        void queryCircleInformationRecommend(List<CircleStrategyDetail> postsResponses);
    }
}
