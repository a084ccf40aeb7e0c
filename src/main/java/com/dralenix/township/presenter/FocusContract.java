package com.dralenix.township.presenter;

import com.dralenix.township.http.response.PostsResponse;

public class FocusContract {
    public interface View{
        /**
         * Called only after a successful unfollow, with the list position to update.
         */
        void cancleFocuse(int position);

        /**
         * postsResponse carries only the new isFollower value from the server, not the whole post.
         */
        void setAttention(PostsResponse postsResponse, android.view.View view, int position);
    }
    public interface Presenter extends BasePresenter {
        /**
         * 取消关注
         * @param followid
         * @param position
         */
        void cancleFocuse(long followid,int position);

        /**
         * 关注
         * @param postsResponse
         * @param view
         * @param followUserId
         * @param type
         * @param position
         */
        void attention(PostsResponse postsResponse, android.view.View view, long followUserId, int type, int position);
    }
}
