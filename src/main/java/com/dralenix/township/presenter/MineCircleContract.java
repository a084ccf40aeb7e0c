/*
 * Declares the two sides of the circle screen. The presenter methods start requests for posts,
 * circle categories, recommendations, ads, follows and likes, and the view callbacks receive each
 * result. Row-level actions carry the tapped itemView and list position through the presenter and
 * back, so the view can update that exact row once the server answers.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.bean.CircleCategory;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

public interface MineCircleContract {

    interface View extends BaseView<Presenter> {

        /**
         * isFirst is true for the first page, so the view can tell a fresh list from one more
         * page; circleList is null after a failed load.
         */
        void queryCircleList(List<PostsResponse> circleList,boolean isFirst);

        void queryAdvertByTypeAndArea (List<AdvertBean> list);

        void queryCircleCategory(List<CircleCategory> list);

        void queryUserCircleCategory (List<CircleCategory> list);

        void queryUserTowneeRecommend (List<UserFocuseReponse> list);

        void saveOrUpdateUserCircleCategory (Object object);

        void zanPost(boolean isZan,int pos);

        void setDeletePraise (int pos);


        void cancleFocuse(android.view.View itemView, int position);

        void postFollow(android.view.View itemView,long id, int position);
    }


    interface Presenter extends BasePresenter {

        void queryCircleCategory();

        void queryUserCircleCategory();

        void saveOrUpdateUserCircleCategory(List<Long> categoryIds);

        void queryUserTowneeRecommend(int pageSize,boolean isRefresh);

        void queryAdvertByTypeAndArea(int p,int t,int c  );

        void queryCircleList(String keyword, String areaCode, String categoryId, String chargeText, boolean isRefresh);

        void postFollow(android.view.View itemView, long uid,int position);

        void  cancleFocuse(android.view.View itemView, long uid,int position);


        void zanPost(PostsResponse post,int type,int position);

        void deletePraise(long postId, long praiseId,int type,int position);
    }


}
