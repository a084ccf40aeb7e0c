/*
 * Shows a news item's comments in one RecyclerView, in two sort modes: sort "1" (hot) and sort "2"
 * (newest). Each mode has its own CommentAdapter, built from the first non-empty page and then
 * kept, so switching modes swaps adapters instead of reloading. The CommentPresent built in
 * createdViewByBase stores itself through setmPresenter. It then answers through getAdv,
 * getHotCommentList, getNewCommentList, zanComment and replay. Swipe refresh, scroll paging, likes
 * and replies all act on the list that sort selects. Ads kept by getAdv are added to a loaded page
 * as an extra item with id -1.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.GetCommentDetailResponse;
import com.dralenix.township.presenter.CommentContract;
import com.dralenix.township.presenter.CommentPresent;
import com.dralenix.township.ui.adapter.CommentAdapter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.SetTextViewDrawable;

import java.util.List;

/**
 * 功能: 热门评论页面
 */
public class CommentActivity extends BaseActivity implements CommentContract.CommentViewI, CommentAdapter.IOnHandleListListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    /**
     * "1" selects the hot list and "2" the newest list. The same string is also sent to the
     * presenter as the sort parameter of each request.
     */
    private String sort = "1";
    private CommentPresent mPresent;
    @BindView(R.id.comment_refresh)
    SwipeRefreshLayout commentRefresh;
    private String id;
    /**
     * Stays null until the first non-empty hot page arrives. onRefresh and switchCommentType read
     * null as "not loaded yet".
     */
    private CommentAdapter hotCommentAdapter;
    /**
     * Same lifecycle as hotCommentAdapter, but for the newest list.
     */
    private CommentAdapter newsCommentAdapter;
    private long commentUserId;
    private long commentId;
    /**
     * Set only by getAdv, and only with a non-empty list. At most one of these ads is added to
     * each loaded page.
     */
    private List<BannerAndAdvResponse> advs;
    @BindView(R.id.title_name)
    TextView title_name;
    private List<GetCommentDetailResponse> hotComments;
    private List<GetCommentDetailResponse> newComments;

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // the presenter registers itself through setmPresenter
        new CommentPresent(this);
        // mPresent is only non-null here because the constructor above has already called
        // setmPresenter, so start() must come after it.
        mPresent.start();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        title_name.setText("热门评论");
        // Defaults to an empty string when the bundle has no id. The first load here and the
        // reload in getAdv are skipped in that case.
        id = getBundle().getString(Constans.Key_Id, "");
        SetTextViewDrawable.setRightView(toolbarRightTv, R.mipmap.icon_comment_switch_white);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentRefresh.setOnRefreshListener(this);
        ListViewScrollListen.addOnScrollListener(commentRv, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int lastCompleteItem, int newState) {
                // 加载下一页
                if (newState == 1) {
                    if (sort.equals("1")) {
                        mPresent.getHotCommentList(id, sort, false);
                    } else {
                        mPresent.getNewCommentList(id, sort, false);
                    }
                }
            }
        });
        // The spinner shows before the first request and is hidden by whichever list callback
        // answers first.
        commentRefresh.setRefreshing(true);
        if (!TextUtils.isEmpty(id)) {
            mPresent.getHotCommentList(id, sort, true);
        }
    }

    @Override
    public void setmPresenter(CommentContract.CommentPresentI presenter) {
        this.mPresent = (CommentPresent) presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh never makes the first load: if the current mode has no adapter, the
        // spinner is stopped and nothing is requested.
        if (sort.equals("1")) {
            if (hotCommentAdapter == null) {
                commentRefresh.setRefreshing(false);
                return;
            }
            mPresent.getHotCommentList(id, sort, true);
        } else {
            if (newsCommentAdapter == null) {
                commentRefresh.setRefreshing(false);
                return;
            }
            mPresent.getNewCommentList(id, sort, true);

        }
    }

    @Override
    public void getHotCommentList(List<CommentDetailResponse> hotComments, boolean refresh) {
        // The spinner is cleared on every callback, even an empty or null page, so it cannot stay
        // on after a failed load.
        if (commentRefresh.isRefreshing()) {
            commentRefresh.setRefreshing(false);
        }
        // A null or empty page changes nothing. If the first page is empty, hotCommentAdapter
        // stays null and later refreshes are ignored.
        if (hotComments != null && hotComments.size() >= 1) {
            if (advs != null && advs.size() > 0) {
                // The ad index comes from the presenter's page counter. For example, hotPage 1
                // picks advs[0] and hotPage 3 picks advs[2]. When hotPage - 1 falls outside the
                // list, no ad is added.
                int i = mPresent.hotPage - 1;
                if (i > -1 && i < advs.size()) {
                    BannerAndAdvResponse bannerAndAdvResponse = advs.get(i);
                    CommentDetailResponse response = new CommentDetailResponse(-1L, bannerAndAdvResponse.getHref(), bannerAndAdvResponse.getImagePath(), bannerAndAdvResponse.getTitle(), bannerAndAdvResponse.getContext());
                    // The ad goes to the end of the page list received from the presenter, after
                    // the page's comments.
                    hotComments.add(response);
                }
            }
            if (hotCommentAdapter == null) {
                // The first non-empty page creates and attaches the adapter. Later pages either
                // replace its data (refresh) or are appended to it.
                hotCommentAdapter = new CommentAdapter(hotComments, this, null);
                hotCommentAdapter.setPageSize(mPresent.pageSize);
                commentRv.setAdapter(hotCommentAdapter);
            } else {
                if (refresh) {
                    hotCommentAdapter.setDatas(hotComments);
                } else {
                    hotCommentAdapter.addDatas(hotComments);
                }
            }
        }

    }

    @Override
    public void getNewCommentList(List<CommentDetailResponse> newsComments, boolean refresh) {
        if (commentRefresh.isRefreshing()) {
            commentRefresh.setRefreshing(false);
        }
        // Same empty-page rule and ad insertion as the hot list, but aimed at newsCommentAdapter.
        if (newsComments != null && newsComments.size() >= 1) {
            if (advs != null && advs.size() > 0) {
                int i = mPresent.hotPage - 1;
                if (i > -1 && i < advs.size()) {
                    BannerAndAdvResponse bannerAndAdvResponse = advs.get(i);
                    CommentDetailResponse response = new CommentDetailResponse(-1L, bannerAndAdvResponse.getHref(), bannerAndAdvResponse.getImagePath(), bannerAndAdvResponse.getTitle(), bannerAndAdvResponse.getContext());
                    newsComments.add(response);
                }
            }
            if (newsCommentAdapter == null) {
                newsCommentAdapter = new CommentAdapter(newsComments, this, null);
                newsCommentAdapter.setPageSize(mPresent.pageSize);
                commentRv.setAdapter(newsCommentAdapter);
            } else {
                if (refresh) {
                    newsCommentAdapter.setDatas(newsComments);
                } else {
                    newsCommentAdapter.addDatas(newsComments);
                }
            }
        }
    }

    @Override
    public void getAdv(List<BannerAndAdvResponse> advs) {
        // Ads are stored only when present. The first hot page is requested with refresh=true
        // whether or not any ads arrived, so the list loads after the ad lookup.
        if (advs != null && advs.size() > 0) {
            this.advs = advs;
        }
        if (!TextUtils.isEmpty(id)) {
            mPresent.getHotCommentList(id, sort, true);
        }
    }

    @Override
    public void onLongClick(CommentDetailResponse reply, int position) {
    }


    @Override
    public void onLikeClick(CommentDetailResponse reply, long commentId, int position) {
        //点赞
        mPresent.zanComment(reply.getUserId(), reply.getId(), 6L, position);
    }

    @Override
    public void zanComment(int postion, boolean zanComment) {
        // The count goes up by one only when the presenter reports success, but the like highlight
        // is set and the row redrawn either way. The adapter used is the one for the current sort.
        if (zanComment) {
            if (sort.equals("1")) {
                hotCommentAdapter.getDatas().get(postion).setThumbCount(hotCommentAdapter.getDatas().get(postion).getThumbCount() + 1);
            } else {
                newsCommentAdapter.getDatas().get(postion).setThumbCount(newsCommentAdapter.getDatas().get(postion).getThumbCount() + 1);
            }
        }
        if (sort.equals("1")) {
            hotCommentAdapter.getDatas().get(postion).setHightHand(true);
            hotCommentAdapter.notifyItemChanged(postion);
        } else {
            newsCommentAdapter.getDatas().get(postion).setHightHand(true);
            newsCommentAdapter.notifyItemChanged(postion);
        }

    }

    @Override
    public void onCommentClick(CommentDetailResponse reply) {
        //评论
        Bundle bundle = new Bundle();
        bundle.putString(Constans.Key_Id, id);
        bundle.putSerializable(Constans.KEY_DATA, reply);
        // KEY_TYPE 7 makes CommentDetailActivity load this comment's replies through its news
        // branch.
        bundle.putInt(Constans.KEY_TYPE, 7);
        redirectActivity(CommentDetailActivity.class, bundle);
    }

    @Override
    public void advClick(CommentDetailResponse data) {
        // Ad items with no content are ignored. Otherwise the content goes to WebActivity as
        // KEY_DATA, with an ad title.
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Constans.Key_Id, id);
        bundle.putString(Constans.Key_Title_Name, "广告内容");
        bundle.putString(Constans.KEY_DATA, data.getContent());
        redirectActivity(WebActivity.class, bundle);
    }

    @OnClick({R.id.ll_more, R.id.title_back})
    public void onViewClicked(View view) {
        // ll_more toggles between hot and newest; title_back leaves the screen.
        switch (view.getId()) {
            case R.id.ll_more:
                switchCommentType();
                break;
            case R.id.title_back:
                this.goBackBySlowly();
                break;

        }
    }

    /**
     * Flips sort and the title. If the target mode already has an adapter, it is reattached with
     * its loaded pages and nothing is requested. Otherwise its first page is requested and the
     * callback creates the adapter.
     */
    private void switchCommentType() {

        //切换
        if (sort.equals("1")) {
            sort = "2";
            setTitleName("最新评论");
            if (newsCommentAdapter == null) {
                if (!TextUtils.isEmpty(id)) {
                    mPresent.getNewCommentList(id, sort, true);
                }
            } else {
                commentRv.setAdapter(newsCommentAdapter);
                newsCommentAdapter.setPageSize(mPresent.pageSize);
            }
        } else {
            sort = "1";
            setTitleName("热门评论");
            if (hotCommentAdapter == null) {
                if (!TextUtils.isEmpty(id)) {
                    mPresent.getHotCommentList(id, sort, true);
                }
            } else {
                commentRv.setAdapter(hotCommentAdapter);
                hotCommentAdapter.setPageSize(mPresent.pageSize);
            }
        }

    }

    @Override
    public void replay(boolean replay) {
        // After a reply, the screen ends up on the newest list. In mode "2" it reloads that list.
        // In mode "1", switchCommentType first moves sort to "2" (and may request the list
        // itself), then the newest list is reloaded if the hot adapter exists.
        if (replay) {
            //设置回复数量的变化
            if (sort.equals("2")) {
                commentRefresh.setRefreshing(true);
                mPresent.getNewCommentList(id, sort, true);
            } else {
                switchCommentType();
                if (hotCommentAdapter != null) {
                    commentRefresh.setRefreshing(true);
                    mPresent.getNewCommentList(id, sort, true);
                }
            }

        }
    }

    @Override
    public void userImageClick(CommentDetailResponse data) {
        //用户头像
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, data.getUserId());
    }
}
