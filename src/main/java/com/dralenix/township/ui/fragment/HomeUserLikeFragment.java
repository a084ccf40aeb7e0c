/*
 * Shows a user's liked posts in a three-column grid that asks for more pages as the user scrolls.
 * onMyCreateView binds the views and builds a FoucusePresenter, which hands itself back through
 * setmPresenter before start(). initView configures the grid, adds a scroll listener and requests
 * the first page for userId. Each page arrives in getLikeList, which creates and configures the
 * adapter on the first call and appends on later ones. Tapping an item opens an image pager or,
 * for a lone .mp4, a video list started with request code 100. onActivityResult then removes
 * deleted posts and refreshes like and share counts from that screen's reply.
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
import com.dralenix.township.ui.adapter.UserPageShowGridAdapter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：喜欢列表
 */
public class HomeUserLikeFragment extends BaseFragment implements FoucuseContract.View, UserPageShowGridAdapter.ItemCliclListener {
    @BindView(R.id.rec_grid_view)
    RecyclerView rec_grid_view;
    /**
     * Set only through setmPresenter; its isLoading flag gates the scroll paging.
     */
    FoucusePresenter mPresenter;
    /**
     * Null until the first page arrives; the scroll listener checks for that before paging.
     */
    private UserPageShowGridAdapter gridAdapter;
    private UserBean infoResponse;
    /**
     * Passed to every getLikeList request; stays 0 unless setId runs before initView.
     */
    private long userId;
    /**
     * Column count shared by the layout manager and the adapter's maximum span.
     */
    private final int VideoListMaxSpanSize = 3;

    /**
     * Used in initView to keep up to 200 off-screen item views ready for reuse.
     */
    final int MaxItemViewCacheSize = 200;

    int loop_cnt = 0;
    /**
     * Running count of posts received over all pages, raised once per post in getLikeList.
     */
    int item_id = 0;

    private Unbinder bind;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_videos;
    }


    /**
     * Empty constructor, as the platform needs to recreate fragments; the user and id come through
     * setUserBean and setId instead.
     */
    public HomeUserLikeFragment() {
    }

    public void setUserBean(UserBean infoResponse) {
        this.infoResponse = infoResponse;
    }

    public void setId(long id) {
        this.userId = id;
    }


    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        bind = ButterKnife.bind(this, rootView);
        //presenter 通过 setmPresenter 回传给本页面
        new FoucusePresenter(this, getContext());
        // mPresenter is non-null here only because the presenter's constructor passed itself to
        // setmPresenter.
        mPresenter.start();
    }


    @Override
    public void initView() {
        GridLayoutManager manager = new GridLayoutManager(context, VideoListMaxSpanSize);
        rec_grid_view.setLayoutManager(manager);
        ListViewScrollListen.addOnScrollListener(rec_grid_view, new ListViewScrollListen.StatuLsiten() {

            @Override
            public void statuLsiten(int newState, int totalItemCount) {

                // A further page is requested on scroll state 1 only while an adapter exists, it
                // is not marked as out of data and the presenter's isLoading flag is clear, so no
                // request is repeated while one is marked as loading.
                if (newState == 1 && gridAdapter != null) {
                    if ((!gridAdapter.isNoMoreData()) && (!mPresenter.isLoading)) {
                        LogUtils.i("---- load bottom more :");
                        mPresenter.getLikeList(userId);
                    }

                }


            }
        });

        rec_grid_view.setItemViewCacheSize(MaxItemViewCacheSize);
        LogUtils.i("---- init loading_new:");
        // First page request; it arrives in getLikeList, which builds the adapter.
        mPresenter.getLikeList(userId);
    }


    @Override
    public void setmPresenter(FoucuseContract.Presenter presenter) {
        // The cast accepts only a FoucusePresenter; any other Contract.Presenter throws
        // ClassCastException.
        this.mPresenter = (FoucusePresenter) presenter;
    }

    @Override
    public void onItemClick(PostsResponse bean,int position) {

    }

    @Override
    public void onLikeClick(PostsResponse talkResponse, int position) {
        // The presenter's reply goes to zanPost(boolean, int), whose body is empty here, so the
        // grid is not redrawn from this tap.
        mPresenter.zanPost(talkResponse, 5, position);
    }

    @Override
    public void itemImageClick(int position, List<String> media, List<String> mediaType, PostsResponse bean) {
        Bundle bundle = new Bundle();
        ArrayList[] arrayLists=seperateData();
        if (media.size() != 1 || !media.get(0).contains(".mp4")) {

            // Every list but a single .mp4 (played below) opens the pager at the tapped position.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) media)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.ico_default_post)
                    .build();
                    // The pager is started with its own config rather than a Bundle, opening at
                    // the tapped position with downloads and a page counter.
                    ImagePagerActivity.startActivity(context, config);


        } else {
            // Passes the whole grid, the tapped post and its single video URL; 100 is the request
            // code onActivityResult checks.
            redirectVideoListForResult(gridAdapter.getDatas(), bean, media.get(0), 100);
        }

    }

    @Override
    public void getFollowList(List<PostsResponse> talkResponses) {

    }

    @Override
    public void getPostList(List<PostsResponse> responses, boolean isPhotoGrapgh) {

    }


    @Override
    public void zanPost(boolean b, int position) {

    }

    @Override
    public void setDeletePraise(int position) {

    }

    @Override
    public void postFollow(View view, long useId, int position) {

    }

    @Override
    public void cancleFocuse(View view, int position) {

    }

    @Override
    public void deletePost(int position) {

    }

    @Override
    public void getTalkList(List<PostsResponse> talkResponses) {

    }

    @Override
    public void getLikeList(List<PostsResponse> talkResponses) {
        for (PostsResponse response:talkResponses) {
        item_id++;
        }


        if (gridAdapter == null) {


            gridAdapter = new UserPageShowGridAdapter(talkResponses, this);
            // Stable ids let the RecyclerView track rows by item id across the full
            // notifyDataSetChanged refreshes in onActivityResult.
            gridAdapter.setHasStableIds(true);
            rec_grid_view.setAdapter(gridAdapter);
            gridAdapter.setNoBottomView(true);
            gridAdapter.setLoadingMsg(null);
            gridAdapter.setEmptyMsg("");
            // Starting with noMoreData false lets the scroll listener ask for a second page.
            gridAdapter.setNoMoreData(false);


            GridLayoutManager manager;
            if (talkResponses.size() == 0) {
                manager = new GridLayoutManager(context, 3);
                rec_grid_view.setLayoutManager(manager);
            } else {
                manager = new GridLayoutManager(context, 3);
                rec_grid_view.setLayoutManager(manager);


            }

            gridAdapter.setMaxSpanSize(VideoListMaxSpanSize);
            // The adapter receives the same manager the grid uses, along with the span count set
            // just before.
            gridAdapter.setGridLayoutManager(manager);


            // Replaces the blank empty message set above, so this text and image show when the
            // first page is empty.
            gridAdapter.setEmptyMsg("你还没有发布作品哦");
            gridAdapter.setEmptyResImage(R.mipmap.ic_no_focuse);
        } else {


            // Later pages are appended rather than swapped in, and the loading and empty texts are
            // cleared again.
            gridAdapter.addDatas(talkResponses);
            gridAdapter.setLoadingMsg(null);
            gridAdapter.setEmptyMsg("");
        }
    }

    @Override
    public void getServiceTalkList(List<ServiceTalkResponse> serviceTalkResponses) {

    }

    @Override
    public void downLoadVideoCallBack(String path) {

    }

    @Override
    public void getRecommendUserList(List<UserFocuseReponse> responses, int match) {

    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100: KEY_DATA_2 holds the posts deleted or uncollected on the next screen and
        // KEY_DATA the posts it still lists, with updated counts; only those it no longer lists were
        // deleted.
        if (requestCode == 100 && data != null) {
            String deleteId = data.getStringExtra("DELETE");
            List<PostsResponse> temp = (List<PostsResponse>) data.getSerializableExtra(Constans.KEY_DATA_2);
            List<PostsResponse> temp2 = (List<PostsResponse>) data.getSerializableExtra(Constans.KEY_DATA);
            // Keeps only posts the next screen no longer lists. Example: KEY_DATA_2 ids 4 and 7
            // with KEY_DATA ids 1 and 7 leave temp with post 4 alone, the one treated as deleted.
            temp.removeIf(gone -> temp2.stream().anyMatch(kept -> kept.getPostId() == gone.getPostId()));

            List<PostsResponse> datas = gridAdapter.getDatas();
            for (PostsResponse response : temp) {
                // Removes the first grid post with each deleted id; the break leaves the inner
                // for-each right after the removal, before it can step over the changed list.
                for (PostsResponse response2 : datas) {
                    if (response2.getPostId() == response.getPostId()) {
                        datas.remove(response2);
                        break;
                    }
                }
            }
            // Counts are copied after the removals, so only posts still in the grid are updated.
            updateData(temp2);
            Log.e("TAG", "after delete------------" + datas.size());
            gridAdapter.notifyDataSetChanged();

        }
    }

    /**
     * For each grid post, the first entry in temp2 with the same post id supplies its thumb flag,
     * thumb count and transmit count; grid posts absent from temp2 keep their old values.
     */
    private void updateData(List<PostsResponse> temp2) {
        //更新点赞和转发数
        List<PostsResponse> datas = gridAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            PostsResponse response = datas.get(i);
            for (PostsResponse response2 : temp2) {
                if (response2.getPostId() == response.getPostId()) {
                    response.setThumb(response2.isThumb());
                    response.setThumbCount(response2.getThumbCount());
                    response.setTransmitCount(response2.getTransmitCount());
                    break;
                }
            }
        }
    }

    /**
     * Splits the grid's posts by the type of each one's first file: type 1 goes to videos, any
     * other type to images, and a post with no files lands in neither list. Returns images at
     * index 0 and videos at index 1.
     */
    private ArrayList[] seperateData() {
        List<PostsResponse> postsResponses = gridAdapter.getDatas();
        ArrayList<PostsResponse> images = new ArrayList<>();
        ArrayList<PostsResponse> videos = new ArrayList<>();
        //分离出视频和图片，按第一个文件的类型判断
        for (PostsResponse postsResponse : postsResponses) {
            Iterator<PostsResponse.FileManages> iterator = postsResponse.getFileManageList().iterator();
            if (iterator.hasNext()) {
                   if (iterator.next().getFileType() == 1) {
                       videos.add(postsResponse);
                   }else{
                       images.add(postsResponse);
                   }
            }
        }
        return new ArrayList[]{images, videos};
    }
}
