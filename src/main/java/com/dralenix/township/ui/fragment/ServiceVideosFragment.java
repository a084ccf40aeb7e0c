/*
 * Reuses HomeUserVideosFragment's grid for an account's videos. setmPresenter keeps the presenter
 * as a UserActivityPresenter. initView asks it for the videos of serviceId, and the answer,
 * delivered to getServceVideoList, goes to getHomeVideoList for display.
 */
package com.dralenix.township.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.UserActivityContract;
import com.dralenix.township.presenter.UserActivityPresenter;

import java.util.List;

/**
 * Videos tab of an official account's page: the account's videos (getServceVideoList), listed as
 * on a user's home page.
 */
public class ServiceVideosFragment extends HomeUserVideosFragment {
    private long serviceId;
    private UserActivityPresenter presenter;

    public ServiceVideosFragment() {
    }

    public ServiceVideosFragment(long id) {
        // setId belongs to the parent class; the id is also kept here for the request in initView.
        setId(id);
        serviceId = id;
    }

    @Override
    public void setmPresenter(UserActivityContract.Presenter presenter) {
        super.setmPresenter(presenter);
        // The cast throws unless the presenter is a UserActivityPresenter. setmPresenter must run
        // before initView, which uses this field.
        this.presenter = (UserActivityPresenter) presenter;
    }

    @Override
    public void initView() {
        // The videos are shown three per row.
        rec_grid_view.setLayoutManager(new GridLayoutManager(context, 3));
        presenter.getServceVideoList(serviceId);
    }

    @Override
    public void getServceVideoList(List<PostsResponse> reponse) {
        getHomeVideoList(reponse, true);
    }
}
