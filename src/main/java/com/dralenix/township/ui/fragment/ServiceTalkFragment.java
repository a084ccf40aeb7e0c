/*
 * Reuses HomeUserTalkFragment's list for an account's talks. initView asks the presenter for the
 * talks of serviceId. When they arrive, getServiceTalkList turns each one into a PostsResponse and
 * passes the list to getTalkList, which draws it. The id is set in the constructor, so it must be
 * there before initView runs.
 */
package com.dralenix.township.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ServiceTalkResponse;
import com.dralenix.township.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks tab of an official account's page: the account's posts (getServiceTalkList), listed as on a
 * user's home page.
 */
public class ServiceTalkFragment extends HomeUserTalkFragment {
    private long serviceId;

    /**
     * The platform re-creates fragments through the public no-argument constructor; after that,
     * serviceId is 0.
     */
    public ServiceTalkFragment() {
    }

    /**
     * The id is passed to the parent and kept here for the presenter call in initView.
     */
    public ServiceTalkFragment(long id) {
        super(id);
        serviceId = id;
    }

    @Override
    public void initView() {
        // The list is laid out in a single vertical column.
        mCircleRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.getServiceTalkList(serviceId);
    }

    /** Each talk is read as the post it is (its text and head image under the post's names). */
    @Override
    public void getServiceTalkList(List<ServiceTalkResponse> responses) {
        List<PostsResponse> posts = new ArrayList<>();
        for (ServiceTalkResponse talk : responses) {
            // The JSON round trip copies every field whose JSON name is the same in both classes.
            // The two setters below fill the fields whose names differ.
            PostsResponse post = GsonUtil.toClass(GsonUtil.toJson(talk), PostsResponse.class);
            post.setPostContent(talk.getContent());
            post.setUserheadPortrait(talk.getHeadPortrait());
            posts.add(post);
        }
        getTalkList(posts);
    }
}
