/*
 * Shows one user's posts in a vertical list with advertisement entries spliced in, and sends taps
 * on a post to detail, web, photo, video, map and feedback screens. Loading goes through
 * UserHomePagePostPresenter: initView asks for ads, and the ads callback then requests the first
 * page of posts. Scrolling to the end requests further pages until the adapter reports no more
 * data. Like, mark and share results come back with an adapter position, and the fragment edits
 * that item in place and refreshes only its row. A pending share is held in shareId and
 * sharePosition and is counted the next time the fragment resumes or changes visibility.
 */
package com.dralenix.township.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.ui.photo.PhotoViewActivity;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.raizlabs.android.dbflow.StringUtils;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserHomePageInfoResponse;
import com.dralenix.township.presenter.UserHomePagePostContract;
import com.dralenix.township.presenter.UserHomePagePostPresenter;
import com.dralenix.township.ui.activity.BaiduMapActivity;
import com.dralenix.township.ui.activity.FeedBackListActivity;
import com.dralenix.township.ui.activity.PostDetailActivity;
import com.dralenix.township.ui.activity.VideoListPlayerActivity;
import com.dralenix.township.ui.adapter.CircleRvListAdapter;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.UMShareUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserHomePagePostFragment extends BaseFragment implements UserHomePagePostContract.View, CircleRvListAdapter.ICircleHandlerListener, UMShareUtils.IOnShareListener {
    @BindView(R.id.fragment_user_home_page_post_rv)
    RecyclerView fragmentUserHomePagePostRv;
    Unbinder unbinder;
    private UserHomePagePostPresenter mPresenter;
    private CircleRvListAdapter mAdapter;
    private List<PostsResponse> postData;
    /**
     * Post id of a share in progress; 0 means none is pending, and onShareSuccess puts it back to
     * 0 after counting the share once.
     */
    private long shareId;
    /**
     * Adapter position of the shared post, read only while shareId is above 0.
     */
    private int sharePosition = -1;
    private UserHomePagePostInterFace userHomePagePostInterFace;
    /**
     * Owner of the posts shown, read from the arguments in initView and compared with the
     * signed-in user's id to choose the empty-list message.
     */
    private long otherUserId;

    public void setUserHomePagePostInterFace(UserHomePagePostInterFace userHomePagePostInterFace) {
        this.userHomePagePostInterFace = userHomePagePostInterFace;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home_page_post;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        mPresenter = new UserHomePagePostPresenter(this);
        mPresenter.start();

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        isPrepared = false;
    }

    /**
     * 延迟加载
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!isPrepared || !isVisible) {
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        // Without arguments there is no user id, so the list gets no layout manager, scroll
        // listener or data.
        if (getArguments() == null) {
            return;
        }
        otherUserId = getArguments().getLong(Constans.Key_Id);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setAutoMeasureEnabled(true);
        fragmentUserHomePagePostRv.setLayoutManager(lm);
        fragmentUserHomePagePostRv.addItemDecoration(new LinearLaySpacingItemDecoration(getContext(), 1, LinearLayoutManager.VERTICAL, R.color.gray_EE));
        ((SimpleItemAnimator) fragmentUserHomePagePostRv.getItemAnimator()).setSupportsChangeAnimations(false);
        ListViewScrollListen.addOnScrollListener(fragmentUserHomePagePostRv, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int x, int y) {
                // An x of 1 is the listener's end-of-list signal; it requests the next page unless
                // the adapter has flagged no more data or no first page has built the adapter yet.
                if (x == 1) {
                    if (mAdapter != null && !mAdapter.isNoMoreData()) {
                        mPresenter.getPosts(otherUserId);
                    }
                }
            }
        });
        // On the first call the ads are fetched first and their callback loads the posts, so the
        // ads are on hand when the first page is merged; a rebuilt view with an existing adapter
        // just gets it reattached.
        if (mAdapter == null) {
            mPresenter.getAdvs();
        } else {
            fragmentUserHomePagePostRv.setAdapter(mAdapter);
        }
    }

    @Override
    public void setmPresenter(UserHomePagePostContract.Presenter presenter) {
        this.mPresenter = (UserHomePagePostPresenter) presenter;
    }

    @Override
    public void onItemClick(PostsResponse data, int position) {
        Bundle bundle = new Bundle();
        // Ad entries carry the ad title in postContent (see getPosts), so they open in WebActivity
        // only when that text is present; here the id goes in as a string, not the long used for
        // ordinary posts.
        if (data.isAdvert()) {
            String postContent = data.getPostContent();
            if (!TextUtils.isEmpty(postContent)) {
                bundle.putString(Constans.Key_Id, data.getPostId() + "");
                bundle.putString(Constans.Key_Title_Name, data.getUserNickName());
                bundle.putString(Constans.KEY_DATA, data.getPostContent());
                redirectActivity(WebActivity.class, bundle);
            }
        } else {
            bundle.putLong(Constans.Key_Id, data.getPostId());
            bundle.putSerializable(Constans.KEY_DATA, data);
            redirectActivity(PostDetailActivity.class, bundle);
        }
    }

    @Override
    public void onMarkClick(PostsResponse posts, int position) {
        if (posts.isMark()) {

            mPresenter.canclemarkPost(posts.getPostId(), position);

        } else {

            mPresenter.markPost(posts.getPostId(), position);
        }

    }

    @Override
    public void onShareClick(PostsResponse data, String bitmapPath, int position) {
        shareId = data.getPostId();
        // Recorded before the dialog opens so onShareSuccess can find the row to update when the
        // fragment comes back.
        sharePosition = position;
        // The share link is the post-share endpoint with the post id as its id query parameter.
        final String shareUrl = ApiImp.shar_Post + "?id=" + data.getPostId();
        String content = data.getPostContent();
        new UMShareUtils((BaseActivity) context, MyApplication.getStringByResId(R.string.app_name),
                content,
                shareUrl, bitmapPath, this).showShareDialog();
    }

    @Override
    public void onLikeClick(PostsResponse posts, int position) {
        mPresenter.zanPost(posts, 5, position);
    }

    @Override
    public void itemUserImageClick(PostsResponse postsResponse) {


    }

    @Override
    public void itemImageClick(int position, List<String> images, List<String> videoList, PostsResponse itemData) {
        Bundle bundle = new Bundle();
        List<String> list = images;
        // A lone ".mp4" entry opens the video player on this post.
        if (list.size() == 1 && list.get(0).contains(".mp4")) {
            ArrayList<PostsResponse> reponses = new ArrayList<>();
            reponses.add(itemData);
            bundle.putSerializable("reponses", reponses);
            bundle.putString(Constans.KEY_DATA, list.get(0));
            bundle.putSerializable("reponse", itemData);
            bundle.putString("TYPE", "1");
            redirectActivityForAnima(VideoListPlayerActivity.class, bundle, R.anim.video_play_activity_enter);
        } else {
            // A negative position means no starting picture, so the flag key is left out of the
            // bundle.
            if (position > -1) {
                bundle.putInt(Constans.KEY_FLAG, position);
            }
            bundle.putSerializable(Constans.KEY_DATA, (Serializable) list);
            redirectActivity(PhotoViewActivity.class, bundle);

        }
    }

    @Override
    public void onAddFriendClick(PostsResponse data, int position) {

    }


    private List<BannerAndAdvResponse> advs;

    @Override
    public void getAdvs(List<BannerAndAdvResponse> advs) {
        // Ads are stored before the first posts request goes out, so getPosts can merge them into
        // each page.
        this.advs = advs;
        mPresenter.getPosts(otherUserId);
    }

    @Override
    public void getPosts(final List<PostsResponse> postsResponses, boolean hasMore) {
        // A null page, or one that arrives after the view is gone, is ignored.
        if (postsResponses != null && fragmentUserHomePagePostRv != null) {
            postData = postsResponses;
            // Ads go in only when a page has more than three posts; the number inserted is the
            // page size modulo 3, capped by the ad count, and ad i goes to index (i + 1) * 3. For
            // example, 8 posts give 8 % 3 = 2, so ad 0 lands at index 3 and ad 1 at index 6 of the
            // growing list, while 6 posts give 0 and no ads.
            if (postsResponses.size() > 3 && advs != null && advs.size() > 0) {
                int advsSize = advs.size();
                int flag = postsResponses.size() % 3;
                for (int i = 0; i < flag; i++) {
                    if (i < advsSize) {
                        BannerAndAdvResponse adv = advs.get(i);
                        // Each ad travels as a PostsResponse flagged as an advert, with its href
                        // held in the collection-count field and its image in the head-portrait
                        // field.
                        PostsResponse postsResponse = new PostsResponse();
                        postsResponse.setPostId(StringUtil.stringToLong(adv.getId()));
                        postsResponse.setPostContent(adv.getTitle());
                        postsResponse.setPostTime(adv.getCreateTime());
                        postsResponse.setPostCollectionCount(adv.getHref());
                        postsResponse.setAdvert(true);
                        postsResponse.setUserheadPortrait(adv.getImagePath());
                        postsResponses.add((i + 1) * 3, postsResponse);
                    }
                }
            }

            // The first page builds the adapter with the presenter's page size and an empty-list
            // image and message; later pages, ads included, are appended.
            if (mAdapter == null) {
                mAdapter = new CircleRvListAdapter(postsResponses, this, false);
                mAdapter.setPageSize(mPresenter.pageSize);
                mAdapter.setEmptyResImage(R.mipmap.bg_no_post);
                // Another user's id gets the third-person empty message, the signed-in user's own
                // id the first-person one.
                if (otherUserId != Constans.getUserInfo().getId()) {
                    mAdapter.setEmptyMsg("Ta还没有发布帖子");
                } else {
                    mAdapter.setEmptyMsg("您还没有发布帖子");
                }
                fragmentUserHomePagePostRv.setAdapter(mAdapter);
            } else {
                mAdapter.addDatas(postsResponses);
            }
        }
    }

    /**
     * The thumb flag is set whatever the result, while the thumb count grows only on success;
     * payload 1 lets the adapter rebind part of the row. The position must index the adapter list
     * with any inserted ads counted.
     */
    @Override
    public void zanPost(boolean isSuccess, int position) {
        ((PostsResponse) (mAdapter.getDatas().get(position))).setIsThumb(1);   //用来判断点赞状态的
        if (isSuccess) {
            (mAdapter.getDatas().get(position)).setPostThumbCountAdd(1);
        }
        mAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void markPost(boolean isSuccess, int position) {
        if (isSuccess) {
            (mAdapter.getDatas().get(position)).setPostCollectionCountAdd(1);
        }
        (mAdapter.getDatas().get(position)).setMark(true);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void canclemarkPost(boolean isSuccess, int position) {
        if (isSuccess) {
            (mAdapter.getDatas().get(position)).setPostCollectionCountdelete(1);
        }
        (mAdapter.getDatas().get(position)).setMark(false);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void itemDeletePostClick(PostsResponse item, int position) {
        Bundle bundle = new Bundle();
        // The item comes from the adapter's full list by position, so the position must index the
        // list as it stands after ads were inserted.
        PostsResponse itemData = mAdapter.getDatas().get(position);
        bundle.putLong("postId", itemData.getPostId());
        redirectActivity(FeedBackListActivity.class,bundle);
    }

    @Override
    public void openUrl(PostsResponse posts, int position) {

        String postContent = posts.getPostContent();
        //判断是否有中文
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(postContent);
        // With Chinese text present, each Chinese character becomes a '#', the text is split on
        // '#', and the last non-empty piece, lowercased, is taken as the link.
        if (matcher.find()) {
            //有中文则去掉中文
            String[] split = postContent.replaceAll("[\u4e00-\u9fa5]", "#").split("#");
            String url = null;
            if (split != null && split.length > 0) {
                for (String temp : split) {
                    if (!StringUtils.isNullOrEmpty(temp)) {
                        url = temp.toLowerCase();
                    }
                }
            }
            // The piece opens when it passes the platform web-URL pattern or URLUtil's check;
            // otherwise nothing opens.
            if (url != null && Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url)) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    loadUrl(url);
                } else {
                    loadUrl("http://" + url);
                }
            }
        } else {
            if (postContent.startsWith("http://") || postContent.startsWith("https://")) {
                loadUrl(postContent);
            } else {
                loadUrl("http://" + postContent);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {
        // The WebView is built here, loaded and shown in a full-screen dialog; back closes it.
        WebView view = new WebView(getContext());
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(param);
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(180);
        // 允许缓存h5页面数据
        webSettings.setAppCacheEnabled(true);
        // 设置是否显示缩放控制条
        webSettings.setDisplayZoomControls(false);
        //设置WebView支持useWideViewPort和loadWithOverviewMode
        webSettings.setUseWideViewPort(true);
        // Wide viewport with overview mode lays the page out at full width and zooms out to fit
        // the screen.
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);
//设置支持缩放
        webSettings.setBuiltInZoomControls(true);

        /* 设置支持自由缩放 */
        webSettings.setSupportZoom(true);
        view.setWebChromeClient(new WebChromeClient());
        view.loadUrl(url);
        // A new title-less full-screen dialog and WebView are created on each call.
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void messageLocationClick(PostsResponse data, int position) {
        // The map opens only when latitude, longitude and address are all set; Double.parseDouble
        // throws on non-numeric coordinate text. The address passed on comes from getPostAddress.
        if (data.getLatitude() != null && data.getLongitude() != null && data.getAddress() != null) {
            Bundle locationBundle = new Bundle();
            locationBundle.putDouble("SendLocationMsgLatitude", Double.parseDouble(data.getLatitude()));
            locationBundle.putDouble("SendLocationMsgLongitude", Double.parseDouble(data.getLongitude()));
            locationBundle.putString("SendLocationMsgAddress", data.getPostAddress());
            redirectActivity(BaiduMapActivity.class, locationBundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after the share dialog resumes the fragment, and this call counts the
        // pending share; with shareId at 0 it does nothing.
        onShareSuccess(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShareSuccess(true);
    }

    //分享


    @Override
    public void onShareStar() {

    }

    @Override
    public void onShareSuccess(boolean isSuccess) {
        if (isSuccess) {
            // The share is reported to the server and counted locally once; clearing shareId stops
            // the onResume and onHiddenChanged calls from counting it again.
            if (shareId > 0) {
                mPresenter.upShareNum(shareId);
                shareId = 0;
                mAdapter.getDatas().get(sharePosition).setPostTransmitCountAdd(1);
                mAdapter.notifyItemChanged(sharePosition);
            }
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showZanResult(String msg) {
    }

    public interface UserHomePagePostInterFace {
        void UserHomePageInfo(UserHomePageInfoResponse response);
    }
}
