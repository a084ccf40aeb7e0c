/*
 * Declares the contract for the home recommendation feed. The Pecenter side loads posts, comments
 * and videos, and handles likes, follows, post deletion, video download and share counts. The View
 * side receives the loaded lists and the result of each action.
 */
package com.dralenix.township.presenter;

import android.widget.ImageView;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanResponse;

import java.util.List;

public class HomeCommendContract {

    public interface Pecenter extends BasePresenter {
        void getHomerecommentlist();

        void praise(PostsResponse postsResponse, long headLikesId, int type, int postsIndex);

        void deletePost(long id, String deleteIds, int position);

        /**
         * Takes an icon view and attentionId of the same types that setHomeattention on the View
         * side receives.
         */
        void attention(PostsResponse id, ImageView ivPlazaagree, long headLikesId, int attentionId, int adapterPositon);

        void deletePraise(long id, long headLikesId, int likesId, int position);

        void getHomeComments(long id);

        void getHomeVideoList(long id);

        void downLoadVideo(String id, int adapterPsition, int shareType);

        void upShareNum(long id);
    }
        public  interface View  extends BaseView<Pecenter> {
            void  setHomerecommentlist(List<PostsResponse> recommentlist,boolean isAllNews);

            void sethomeCommentDate(List<PlazaConmentListBean> result);

            void setHomeVideoList(List<PostsResponse> result, boolean isAllnews);

            void setHomeattention(PostsResponse data, ImageView ivPlazaagree, int attentionId);

            /**
             * Both setDeletePraise and setPraise take a position, matching the position or index
             * parameter of deletePraise and praise.
             */
            void setDeletePraise(List<PostsResponse> list, int adapterPositon);

            void setPraise(ZanResponse response, int position);

            void deletePost(int position);

            void downLoadVideoCallBack(String url);
        }



}
