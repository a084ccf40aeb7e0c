/*
 * Shows a user's posted videos in a paged grid. The fragment creates a UserActivityPresenter when
 * its view is created, asks it for pages of posts, and gets them back through the contract's
 * getVideoList callback, which builds or extends a ShowGridAdapter. More pages are requested as
 * the list scrolls, while refresh drops the adapter so the next result rebuilds the grid for a new
 * user id. Tapping a single-video post opens the video list for a result, and posts it reports
 * back are removed from the grid and announced over EventBus.
 */
package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.UserActivityContract;
import com.dralenix.township.presenter.UserActivityPresenter;
import com.dralenix.township.ui.adapter.ShowGridAdapter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVideosFragment extends BaseFragment implements UserActivityContract.View, ShowGridAdapter.ItemCliclListener {
    private static final String TAG = UserVideosFragment.class.getSimpleName();
    @BindView(R.id.rec_grid_view)
    RecyclerView rec_grid_view;

    private ShowGridAdapter gridAdapter;

    private UserActivityPresenter presenter;
    /**
     * Zero means no user was chosen; only the first load in initView then falls back to the
     * signed-in user, while scroll loads and refresh use the stored value as is.
     */
    private long userId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_videos;
    }


    public void setUserId(long userId) {
        this.userId = userId;
    }


    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // the presenter hands itself back through setmPresenter
        new UserActivityPresenter(this);
        // initView reads both presenter and rec_grid_view, so binding and presenter creation must
        // come before anything that leads there.
        presenter.start();
    }


    public void refresh(long userId) {
        // Dropping the adapter makes the next getVideoList callback take its first-page path,
        // which rebuilds the layout and adapter instead of appending to the old user's posts.
        if (null != gridAdapter) {
            gridAdapter.getDatas().clear();
            gridAdapter = null;
        }
        this.userId = userId;
        if (null == presenter) {
            new UserActivityPresenter(this);
            presenter.start();
        }
        presenter.setCurrentpage();
        presenter.getVideoList(userId);
    }

    //初始化视频列表RecycleView
    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rec_grid_view.setLayoutManager(gridLayoutManager);
        // The first load uses the userId field, falling back to the signed-in user's id when none
        // was set.
        presenter.getVideoList(userId != 0 ? userId : Constans.getUserInfo().getId());
        ListViewScrollListen.addOnScrollListener(rec_grid_view, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int statu, int dy) {
                // A page is requested only when the listener reports status 1, an adapter exists
                // and still has more data, and no request is in flight, so one page is never
                // fetched twice at once.
                if (statu == 1) {
                    if (null != gridAdapter && !gridAdapter.isNoMoreData()) {
                        if (!presenter.isLoading) {
                            presenter.getVideoList(userId);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void setmPresenter(UserActivityContract.Presenter presenter) {
        // The cast holds because both places that create a presenter build a UserActivityPresenter
        // and pass this fragment to it.
        this.presenter = (UserActivityPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void getHomeVideoList(List<PostsResponse> data, boolean isPostFollowData) {

    }

    @Override
    public void getVideoList(List<PostsResponse> data) {
        // A null adapter marks the first page. With zero posts the grid switches to one column so
        // the empty message and image span the width; otherwise it uses three columns. Later pages
        // are only appended, so a second page of 9 posts follows the first.
        if (null == gridAdapter) {
            gridAdapter = new ShowGridAdapter(data, this);
            if (data.size() == 0) {
                GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 1);
                rec_grid_view.setLayoutManager(gridLayoutManager1);
                gridAdapter.setEmptyMsg("你还没有发布作品哦");
                gridAdapter.setEmptyResImage(R.mipmap.ic_no_focuse);
                rec_grid_view.setAdapter(gridAdapter);
                gridAdapter.setLoadingMsg(null);
            } else {
                rec_grid_view.removeAllViews();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                rec_grid_view.setLayoutManager(gridLayoutManager);
                gridAdapter.setNoBottomView(false);
                rec_grid_view.setAdapter(gridAdapter);
                gridAdapter.setLoadingMsg(null);
            }
        } else {
            gridAdapter.addDatas(data);
            gridAdapter.setLoadingMsg(null);
        }
    }

    @Override
    public void getServceVideoList(List<PostsResponse> data) {

    }

    @Override
    public void itemImageClick(int potion, List<String> imgs, List<String> previewImgs, PostsResponse response) {
        new Bundle();
        Log.w(TAG, "itemImageClick = " + "response:" + response);
        // A lone .mp4 opens the video player on the grid's posts at this one, for the result below.
        if (imgs.size() == 1 && imgs.get(0).contains(".mp4")) {
            redirectVideoListForResult(gridAdapter.getDatas(), response, imgs.get(0), 100);
        }
    }

    /**
     * 刷新视频列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the request made in itemImageClick; the extra holds the posts the video
        // screen reports back.
        if (requestCode == 100 && data != null) {
            List<PostsResponse> responses = (List<PostsResponse>) data.getSerializableExtra(Constans.KEY_DATA_2);
            if (responses.size() > 0) {
                // The count is stored negated, so 2 returned posts set -2 before the update
                // message is posted; an empty list posts nothing.
                Constans.MY_VIDEO_NUMBER = -responses.size();
                EventBus.getDefault().post("MSG_UPDATE_VIDIO");
            }
            List<PostsResponse> datas = gridAdapter.getDatas();
            // Each returned post removes the first grid item with the same post id. Breaking right
            // after the removal stops the inner loop from going on over the list it just changed.
            for (PostsResponse response : responses) {
                for (PostsResponse response_my : datas) {
                    if (response_my.getPostId() == response.getPostId()) {
                        datas.remove(response_my);
                        break;
                    }
                }
            }
            gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        // This pairs with the registration in onMyCreateView. The setCurrentpage call below is the
        // same one refresh makes before a new fetch.
        EventBus.getDefault().unregister(this);
        presenter.setCurrentpage();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }
}
