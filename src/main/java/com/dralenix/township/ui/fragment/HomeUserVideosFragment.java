/*
 * Shows one user's posts in a three-column grid and pages through them with UserActivityPresenter.
 * When the view is created it is bound and a presenter is built and started. initView asks for the
 * first page for the stored id and adds a scroll listener that asks for further pages. Results
 * arrive in getHomeVideoList, which creates the adapter or replaces or appends its data. A tap
 * opens either a video player or an image pager, and any activity result reloads the list from its
 * first page.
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

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.orhanobut.logger.Logger;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.UserActivityContract;
import com.dralenix.township.presenter.UserActivityPresenter;
import com.dralenix.township.ui.adapter.HomeShowGridAdapter;
import com.dralenix.township.utils.ListViewScrollListen;

import java.util.ArrayList;
import java.util.List;

public class HomeUserVideosFragment extends BaseFragment implements UserActivityContract.View, HomeShowGridAdapter.ItemCliclListener {

    @BindView(R.id.rec_grid_view)
    RecyclerView rec_grid_view;



    private UserActivityPresenter presenter;
    private HomeShowGridAdapter gridAdapter;
    /**
     * User id sent with every list request. Because it is a primitive long, it is 0 unless setId
     * is called before initView runs.
     */
    private long id;
    private UserBean mUserBean;

    public void setId(long id) {
        this.id = id;
    }

    public void setUserBean(UserBean mUserBean) {
        this.mUserBean=mUserBean;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_videos;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // the presenter registers itself through setmPresenter
        new UserActivityPresenter(this);
        // start depends on the presenter field having already been assigned during the constructor
        // call above; without that this line throws a NullPointerException.
        presenter.start();
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The inherited isPrepared flag is reset every time the fragment becomes invisible.
        isPrepared = false;
    }

    @Override
    public void initView() {
        Log.e("TAG", "===id=====" + id);
        presenter.getHomeVideoList(id);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rec_grid_view.setLayoutManager(gridLayoutManager);

        ListViewScrollListen.addOnScrollListener(rec_grid_view, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int scrollstatue, int dy) {
                // Status 1 from the scroll helper is treated as the signal to load more. The guard
                // sends no request before the first page has built the adapter, after the adapter
                // reports no more data, or while a request is still running.
                if (scrollstatue == 1) {
                    //加载下一页
                    if (gridAdapter != null && !gridAdapter.isNoMoreData()
                            && !presenter.isLoading) {
                        presenter.getHomeVideoList(id);
                    }
                }
            }
        });



    }

    @Override
    public void setmPresenter(UserActivityContract.Presenter presenter) {
        // The cast means only a UserActivityPresenter can be registered; any other implementation
        // throws a ClassCastException.
        this.presenter = (UserActivityPresenter) presenter;
    }

    @Override
    public void getServceVideoList(List<PostsResponse> reponse) {

    }

    @Override
    public void getHomeVideoList(List<PostsResponse> reponse, boolean refresh) {
        Log.w("leizhiliang", "reponse = " + reponse.size());
        // An empty page hides the grid only on a refresh or when nothing has been shown yet.
        if (reponse.size() == 0 && (refresh || gridAdapter == null)) {
            //隐藏之前的列表
            rec_grid_view.setVisibility(View.GONE);
        } else {
            rec_grid_view.setVisibility(View.VISIBLE);
            // The first non-empty page builds the adapter. After that, a refresh replaces the data
            // and a next page appends to it. For example, an empty first page with no adapter
            // hides the grid, but an empty non-refresh page after data has loaded keeps the grid
            // visible and appends nothing.
            if (gridAdapter == null) {
                gridAdapter = new HomeShowGridAdapter(reponse, this);
                rec_grid_view.setAdapter(gridAdapter);
            } else {
                if (refresh) {
                    gridAdapter.setDatas(reponse);
                } else {
                    gridAdapter.addDatas(reponse);
                }
            }
        }
    }

    @Override
    public void getVideoList(List<PostsResponse> reponse) {
        Log.e("TAG", "===reponse===" + reponse.size());
    }

    @Override
    public void itemImageClick(int position, List<String> imageUrls, List<String> thumbnails, PostsResponse item) {
        Bundle bundle = new Bundle();
        Logger.w("response-hahh ="+item);
        // A single URL containing ".mp4" opens the video player on the grid's posts at this one, for
        // a result; every other case opens the image pager at the tapped position.
        if (imageUrls.size() == 1 && imageUrls.get(0).contains(".mp4")) {
            // Request code 100 brings the player's result back to onActivityResult, which reloads
            // whatever the code is.
            redirectVideoListForResult(gridAdapter.getDatas(), item, imageUrls.get(0), 100);
        } else {
            // The cast assumes the adapter passes an ArrayList and throws for any other List type.
            bundle.putStringArrayList("imgUrlList", (ArrayList<String>) imageUrls);
            bundle.putInt("image_index", position);
            bundle.putSerializable("reponse", item);
            bundle.putString("filePath", MyApplication.appFileServerPath);
            redirectActivity(ImagePagerActivity.class, bundle);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.w("onActivityResult 10000");
        // This runs for every request and result code, including a cancelled result.
        if (presenter != null) {
            // This list is requested again from its first page.
            presenter.initPage = 1;
            presenter.getHomeVideoList(id);
        }


    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
    }

    @Override
    public boolean isActive() {
        // Always reports the view as inactive.
        return false;
    }
}
