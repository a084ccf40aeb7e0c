package com.dralenix.township.ui.fragment;

import android.os.Bundle;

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

    public ServiceTalkFragment() {
    }

    public ServiceTalkFragment(long id) {
        super(id);
        serviceId = id;
    }

    /** Made again by the system, it reads the account's id back from the id that HomeUserTalkFragment saves. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            serviceId = savedInstanceState.getLong("id");
        }
    }

    @Override
    public void initView() {
        mCircleRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.getServiceTalkList(serviceId);
    }

    /** Each talk is read as the post it is (its text and head image under the post's names). */
    @Override
    public void getServiceTalkList(List<ServiceTalkResponse> responses) {
        List<PostsResponse> posts = new ArrayList<>();
        for (ServiceTalkResponse talk : responses) {
            PostsResponse post = GsonUtil.toClass(GsonUtil.toJson(talk), PostsResponse.class);
            post.setPostContent(talk.getContent());
            post.setUserheadPortrait(talk.getHeadPortrait());
            posts.add(post);
        }
        getTalkList(posts);
    }
}
