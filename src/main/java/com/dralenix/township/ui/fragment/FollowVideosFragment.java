/*
 * Shows a three-column grid and opens either a video player or an image pager when an item is
 * tapped. onMyCreateView binds the views, creates FollowPresenter (which hands itself back through
 * setmPresenter) and then starts it. initView sets the grid layout manager and requests the follow
 * list from the presenter.
 */
package com.dralenix.township.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.FollowContract;
import com.dralenix.township.presenter.FollowPresenter;
import com.dralenix.township.ui.activity.VideoPlayerActivity;
import com.dralenix.township.ui.adapter.MyCollectorAdapter;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.List;

public class FollowVideosFragment extends BaseFragment implements FollowContract.View,MyCollectorAdapter.ItemCliclListener{


    @BindView(R.id.rec_grid_view)
    RecyclerView rec_grid_view;
    private MyCollectorAdapter gridAdapter;
    private Unbinder bind;
    private FollowPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_videos;
    }
    @Override
    protected void onMyCreateView(View contentView, Bundle savedInstanceState) {
        bind= ButterKnife.bind(this,contentView);
        // the presenter registers itself through setmPresenter
        new FollowPresenter(this);
        // Depends on presenter having been set during the constructor call above; otherwise this
        // throws NullPointerException.
        presenter.start();
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rec_grid_view.setLayoutManager(gridLayoutManager);
        presenter.getFollowList();
    }



    @Override
    public void setmPresenter(FollowContract.Presenter presenter) {
        this.presenter=(FollowPresenter)presenter;
    }


    @Override
    public void getFollowList(List<PostsResponse> list) {
    }


    @Override
    public boolean isActive() {
        // Always reports false, whatever the fragment's lifecycle state.
        return false;
    }

    @Override
    public void itemImageClick(int position, List<String> imgList, List<String> trailsList, OfficalAccountResponse response) {
        Bundle bundle = new Bundle();
        // A single URL containing ".mp4" opens the video player with that URL, the account
        // response and the type string "3". Any other list opens the image pager at the tapped
        // position, with the file server path. trailsList is not read.
        if (imgList.size() == 1 && imgList.get(0).contains(".mp4")) {
            bundle.putString(Constans.KEY_DATA, imgList.get(0));
            bundle.putSerializable("reponse", response);
            bundle.putString("TYPE","3");
            redirectActivityForAnima(VideoPlayerActivity.class, bundle, R.anim.video_play_activity_enter);
        } else {
            bundle.putStringArrayList("imgUrlList", (ArrayList<String>) imgList);
            bundle.putInt("image_index", position);
            bundle.putSerializable("reponse", response);
            bundle.putString("filePath", MyApplication.appFileServerPath);
            redirectActivity(ImagePagerActivity.class, bundle);
        }
    }
}
