/*
 * Shows the posts a user has liked in a three-column grid, loaded page by page through
 * FoucusePresenter, and opens a tapped post's pictures in a pager or its video in a player. The
 * first page builds ShowGridAdapter2, and later pages are appended to it; scrolling to the end
 * asks for the next page while none is loading. When the video player returns, posts dropped there
 * are removed from the grid and like and share counts are copied onto the rest. Becoming visible
 * under a different signed-in user resets the adapter and reloads the list.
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
import butterknife.Unbinder;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ServiceTalkResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.FoucuseContract;
import com.dralenix.township.presenter.FoucusePresenter;
import com.dralenix.township.ui.adapter.ShowGridAdapter2;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;

import java.util.ArrayList;
import java.util.List;

public class UserLikeFragment extends BaseFragment implements FoucuseContract.View, ShowGridAdapter2.ItemCliclListener {
    /**
     * Column count used by both grid layout managers and by the adapter's span size.
     */
    private final int VideoListMaxSpanSize = 3;

    @BindView(R.id.rec_grid_view)
    RecyclerView rec_grid_view;


    private Unbinder bind;
    private ShowGridAdapter2 gridAdapter;

    private UserBean infoResponse;
    private long userId;

    public void setUserBean(UserBean infoResponse) {
        this.infoResponse = infoResponse;
    }

    public void setId(long userId) {
// A value set before the view is created is overwritten in onMyCreateView by the signed-in user's
// id.
this.userId = userId;
        Log.e("TAG", "setId=====" + userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_videos;
    }


    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        bind = ButterKnife.bind(this, rootView);
        // The list starts as the signed-in user's likes; setUserVisibleHint compares against this
        // id to notice an account change.
        userId = Constans.getCurrentUserId();
        mPresenter = new FoucusePresenter(this, getContext());
        mPresenter.start();
        Log.e("TAG", "====onMyCreateView=====");
    }

    FoucusePresenter mPresenter;

    @Override
    public void initView() {
        final GridLayoutManager gridLayoutManager;
        gridLayoutManager = new GridLayoutManager(context, VideoListMaxSpanSize);
        rec_grid_view.setLayoutManager(gridLayoutManager);

        ListViewScrollListen.addOnScrollListener(rec_grid_view, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int x, int y) {
                // Case 1 is the end-of-list signal; the presenter's isLoading flag keeps one page
                // request in flight, and nothing is requested before the first page has built the
                // adapter.
                switch (x) {
                    case 1:
                        //上拉加载更多
                        if (gridAdapter != null) {
                            if (!gridAdapter.isNoMoreData() && !mPresenter.isLoading) {
                                mPresenter.getLikeList(userId);
                            }
                        }
                        break;
                }
            }
        });
        // First page request; its result arrives in getLikeList.
        mPresenter.getLikeList(userId);
    }

    @Override
    public void setmPresenter(FoucuseContract.Presenter presenter) {
        this.mPresenter = (FoucusePresenter) presenter;
    }

    @Override
    public void onItemClick(PostsResponse data, int position) {
    }

    @Override
    public void zanPost(boolean star, int position) {

    }

    @Override
    public void onLikeClick(PostsResponse data, int position) {
        mPresenter.zanPost(data, 5, position);
    }

    @Override
    public void itemImageClick(int position, List<String> images, List<String> videoList, PostsResponse itemData) {
        Bundle bundle = new Bundle();
        ArrayList[] arrayLists = seperateData();
        List<String> list = images;
        // A single .mp4 entry opens the video player over the whole grid with request code 100,
        // which onActivityResult handles; anything else opens the picture pager at the tapped
        // position with download enabled.
        if (list.size() == 1 && list.get(0).contains(".mp4")) {
            redirectVideoListForResult(gridAdapter.getDatas(), itemData, list.get(0), 100);
        } else {
            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) list)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.ico_default_post).build();
            ImagePagerActivity.startActivity(context, pictureConfig);
        }
    }

    @Override
    public void downLoadVideoCallBack(String path) {
    }

    @Override
    public void getRecommendUserList(List<UserFocuseReponse> userFocuseReponses, int position) {

    }

    @Override
    public void getServiceTalkList(List<ServiceTalkResponse> serviceTalkResponses) {

    }

    @Override
    public void getFollowList(List<PostsResponse> postsResponses) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //       当从预览界面返回以后，要更新界面
        if (requestCode == 100 && data != null) {

            // 返回list 点赞数，删除的字符串
            String deleteIds = data.getStringExtra("DELETE");
            // The result intent must carry both lists, or the filtering below fails on null.
            List<PostsResponse> deleteModels = (List<PostsResponse>) data.getSerializableExtra(Constans.KEY_DATA_2);
            List<PostsResponse> models = (List<PostsResponse>) data.getSerializableExtra(Constans.KEY_DATA);
            // Posts only uncollected there are in both lists; the deleted ones are gone from models.
            deleteModels.removeIf(gone -> models.stream().anyMatch(kept -> kept.getPostId() == gone.getPostId()));

            // After the filter, deleteModels holds only posts missing from models, and those are
            // removed from the adapter's own list by id.
            List<PostsResponse> datas = gridAdapter.getDatas();
            Log.e("TAG", "datas  --- " + datas.size());
            for (PostsResponse models1 : deleteModels) {
                for (PostsResponse datas1 : datas) {
                    if (datas1.getPostId() == models1.getPostId()) {
                        // Breaking right after the removal stops the for-each before it steps over
                        // the changed list.
                        datas.remove(datas1);
                        break;
                    }
                }
            }
            // Surviving posts take their like and share state from the player, then one full
            // refresh redraws the grid.
            updateData(models);
            Log.e("TAG", "after delete------------" + datas.size());
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies thumb flag, thumb count and share count from each returned post onto the grid item
     * with the same id; returned posts not in the grid are ignored.
     */
    private void updateData(List<PostsResponse> posts) {
        List<PostsResponse> datas = gridAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            PostsResponse postsResponse = datas.get(i);
            for (PostsResponse posts1 : posts) {
                if (posts1.getPostId() == postsResponse.getPostId()) {
                    postsResponse.setThumb(posts1.isThumb());
                    postsResponse.setThumbCount(posts1.getThumbCount());
                    postsResponse.setTransmitCount(posts1.getTransmitCount());
                    break;
                }
            }
        }

    }

    @Override
    public void getLikeList(List<PostsResponse> postsResponses) {
        // The first batch builds the adapter and its grid layout; later batches are appended, and
        // the loading and empty texts are cleared.
        if (gridAdapter == null) {

            gridAdapter = new ShowGridAdapter2(postsResponses, this);
            rec_grid_view.setAdapter(gridAdapter);
            gridAdapter.setNoBottomView(true);

            gridAdapter.setLoadingMsg(null);
            gridAdapter.setEmptyMsg("");
            gridAdapter.setNoMoreData(false);

            final GridLayoutManager gridLayoutManager;
            if (postsResponses.size() == 0) {
                gridLayoutManager = new GridLayoutManager(context, VideoListMaxSpanSize);
                rec_grid_view.setLayoutManager(gridLayoutManager);
            } else {
                gridLayoutManager = new GridLayoutManager(context, VideoListMaxSpanSize);
                rec_grid_view.setLayoutManager(gridLayoutManager);
            }
            gridAdapter.setMaxSpanSize(VideoListMaxSpanSize);
            gridAdapter.setGridLayoutManager(gridLayoutManager);
            // This message replaces the blank one set above, so an empty first page shows it with
            // the no-focus image.
            gridAdapter.setEmptyMsg("你还没有发布作品哦");
            gridAdapter.setEmptyResImage(R.mipmap.ic_no_focuse);
        } else {

            gridAdapter.addDatas(postsResponses);
            gridAdapter.setLoadingMsg(null);
            gridAdapter.setEmptyMsg("");
        }
    }

    @Override
    public void getTalkList(List<PostsResponse> postsResponses) {

    }

    @Override
    public void deletePost(int position) {

    }

    @Override
    public void setDeletePraise(int position) {

    }

    @Override
    public void cancleFocuse(View view, int positon) {

    }

    @Override
    public void postFollow(View view, long userid, int positon) {
    }

    @Override
    public void getPostList(List<PostsResponse> postsResponses, boolean isMore) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Sorts the grid's posts by the type of their first file: type 1 goes to the video list, any
     * other type to the image list, and posts with no files to neither. Images come back at index
     * 0 and videos at index 1.
     */
    private ArrayList[] seperateData() {
        List<PostsResponse> data = gridAdapter.getDatas();
        ArrayList<PostsResponse> postImageList = new ArrayList<>();
        ArrayList<PostsResponse> postVideoList = new ArrayList<>();
        for (PostsResponse postsResponse : data) {
            List<PostsResponse.FileManages> fileManageList = postsResponse.getFileManageList();
            for (PostsResponse.FileManages fileManageList1 : fileManageList) {
                if (fileManageList1.getFileType() == 1) {
                    postVideoList.add(postsResponse);
                } else {
                    postImageList.add(postsResponse);
                }
                break;
            }
        }
        return new ArrayList[]{postImageList, postVideoList};
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only when the signed-in user has changed and the presenter exists is the adapter
            // dropped, so the next getLikeList result rebuilds it for the new id.
            if (userId != Constans.getCurrentUserId() && mPresenter != null) {
                userId = Constans.getCurrentUserId();
                gridAdapter = null;
                if (mPresenter == null) {
                    mPresenter = new FoucusePresenter(this, getContext());
                    mPresenter.start();
                }
                mPresenter.getLikeList(userId);
            }
        }
        Log.e("TAG", "setUserVisibleHint====" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("TAG", "====onHiddenChanged====");

    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
