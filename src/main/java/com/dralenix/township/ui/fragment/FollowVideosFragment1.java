/*
 * Shows a grid of posts fetched by a FollowPresenter, and shows an empty message and image when
 * the list has no posts. onMyCreateView binds the views and builds the presenter, which hands
 * itself back through setmPresenter before start() runs. initView asks for the list, and
 * getFollowList builds the adapter on the first delivery and replaces its data afterwards. Tapping
 * an item opens an image pager, or a video player started for a result, and onActivityResult then
 * rebuilds the grid from the posts the player returns.
 */
package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.FollowContract;
import com.dralenix.township.presenter.FollowPresenter;
import com.dralenix.township.ui.activity.VideoListPlayerActivity;
import com.dralenix.township.ui.adapter.ShowGridAdapter;
import com.dralenix.township.utils.Constans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：关注视频列表
 */
public class FollowVideosFragment1 extends BaseFragment implements FollowContract.View, ShowGridAdapter.ItemCliclListener {
    private static final String TAG = FollowVideosFragment1.class.getSimpleName();
    /**
     * Request code for the video player; onActivityResult checks the literal 109, so the two
     * values must stay equal.
     */
    public static final int START_CODE = 109;
    @BindView(R.id.rec_grid_view)
    RecyclerView rec_grid_view;
    private FollowPresenter presenter;
    /**
     * Null until the first getFollowList call; itemImageClick and onActivityResult both read it,
     * so they expect the list to have arrived.
     */
    private ShowGridAdapter gridAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_videos;
    }

    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        //presenter 通过 setmPresenter 回传给本页面
        new FollowPresenter(this);
        // presenter is non-null here only because the FollowPresenter constructor passed itself to
        // setmPresenter.
        presenter.start();
    }

    @Override
    public void initView() {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rec_grid_view.setLayoutManager(manager);
        presenter.getFollowList();
    }

    @Override
    public void setmPresenter(FollowContract.Presenter presenter) {
        // The cast means only a FollowPresenter may be passed; any other Contract.Presenter throws
        // ClassCastException.
        this.presenter = (FollowPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void itemImageClick(int position, List<String> media, List<String> videos, PostsResponse bean) {
        Bundle bundle = new Bundle();
        // A lone .mp4 item opens the video player on the grid's posts, for a result; every other
        // media list, including several files that contain a video, opens the image pager.
        if (media.size() != 1 || !media.get(0).contains(".mp4")) {
            // The cast needs media to be an ArrayList at runtime, since putStringArrayList takes
            // only that type.
            bundle.putStringArrayList("imgUrlList", (ArrayList<String>) media);
            bundle.putInt("image_index", position);
            bundle.putSerializable("reponse", bean);
            bundle.putString("filePath", MyApplication.appFileServerPath);
            redirectActivity(ImagePagerActivity.class, bundle);
        } else {
            // The player gets every post in the grid plus the tapped index, and the cast needs the
            // adapter's list to be Serializable.
            bundle.putSerializable("reponses", (Serializable) gridAdapter.getDatas());
            bundle.putInt("video_index", position);
            bundle.putString(Constans.KEY_DATA, media.get(0));
            bundle.putSerializable("reponse", bean);
            bundle.putString("TYPE", "1");
            redirectActivityForResult(new Intent(context, VideoListPlayerActivity.class).putExtras(bundle), START_CODE);
        }
    }

    @Override
    public void getFollowList(List<PostsResponse> responses) {
        if (gridAdapter == null) {
            gridAdapter = new ShowGridAdapter(responses, this);
            rec_grid_view.setAdapter(gridAdapter);
            // With no posts the grid drops to one column under the empty message and image set
            // below; otherwise it is three columns.
            if (responses.size() == 0) {
                GridLayoutManager manager = new GridLayoutManager(context, 1);
                rec_grid_view.setLayoutManager(manager);
            } else {
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                rec_grid_view.setLayoutManager(manager);
            }
            gridAdapter.setEmptyMsg("暂无收藏数据");
            gridAdapter.setEmptyResImage(R.mipmap.collect_empty_vedio);
        } else {
            // Later results replace the data but keep the first call's layout manager, so a grid
            // that started empty stays one column.
            gridAdapter.setDatas(responses);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 109 equals START_CODE; the posts the player reports uncollected (KEY_DATA_2, matched by
        // post id, as the result holds copies) drop out of the grid, and the rest are kept.
        if (requestCode == 109 && data != null) {
            List<PostsResponse> collects = (List<PostsResponse>) data.getSerializableExtra(Constans.KEY_DATA);
            List<PostsResponse> uncollected = (List<PostsResponse>) data.getSerializableExtra(Constans.KEY_DATA_2);
            List<PostsResponse> temp=new ArrayList<>();
            for (PostsResponse response:collects) {
                // Example: collects ids 1, 2, 3 with uncollected id 2 leave temp holding 1 and 3,
                // in collects order.
                if(uncollected.stream().noneMatch(gone -> gone.getPostId() == response.getPostId())){
                    temp.add(response);
                }
            }
            // The grid now takes the player's list in place of its own earlier data.
            gridAdapter.setDatas(temp);
            gridAdapter.notifyDataSetChanged();
        }
    }
}
