/*
 * Lists either comments or likes, chosen by the int stored under KEY in the launch bundle: KEY_1
 * selects comments and any other value selects likes. createdViewByBase binds the views, creates
 * the presenter, makes the first request and then calls init, which sets the title, the
 * RecyclerView and pull-to-refresh. getPaiseListsCallback replaces the rows on a refresh and
 * appends them otherwise. Scrolling to the end requests the next page, and a pull resets to page
 * 1. Tapping a video item opens SinglePlayerActivity, and back reports the list type to the
 * caller.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrotor.kdd.ui.base.BaseActivity;
import com.lihang.R;
import com.orhanobut.logger.Logger;
import com.dralenix.township.http.bean.PaiseCommentBean;
import com.dralenix.township.http.bean.UserCommentBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.RecyclerViewContract;
import com.dralenix.township.presenter.UserPaiseAndCommentListPresenter;
import com.dralenix.township.ui.adapter.PaiseCommentAdapter;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;

import java.util.ArrayList;
import java.util.List;

public class PaiseAndCommentListActivity extends BaseActivity implements RecyclerViewContract.View,
        PaiseCommentAdapter.ItemCliclkInterface, SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY = "KEY";
    public static final int KEY_1 = 1;
    public static final int KEY_2 = 2;
    /**
     * A copy of the launch KEY. It decides the title, which presenter request is made, and the
     * FROM extra sent back.
     */
    private int type;

    private UserPaiseAndCommentListPresenter presenter;
    /**
     * Bound through com.lihang.R, while the other views use com.caldalio.countrymeet.R ids.
     */
    @BindView(R.id.content)
    RecyclerView contentView;

    private PaiseCommentAdapter adapter;


    @BindView(com.caldalio.countrymeet.R.id.title_name)
    TextView titleView;

    @BindView(com.caldalio.countrymeet.R.id.ll_more)
    LinearLayout linearLayout;

    private LinearLayoutManager mLinearLayoutManager;

    @BindView(com.caldalio.countrymeet.R.id.swipe_layout)
    SwipeRefreshLayout mRefreshLayout;

    private Unbinder binder;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        binder = ButterKnife.bind(this);
        presenter = new UserPaiseAndCommentListPresenter(this, this);

        int key = getBundle().getInt(KEY);

        linearLayout.setVisibility(View.GONE);

        type = key;
        // The first request is made before init creates the adapter. getPaiseListsCallback uses
        // the adapter, so results must arrive after init returns.
        if (key == KEY_1) {
            catecogy = 1;
            presenter.getCommentUserIds(true);
        } else {
            catecogy = 2;
            presenter.getPaiseList(true);
        }

        init();
    }


    /**
     * 分类ID
     */
    private int catecogy = 0;

    private void init() {

        if (type == 1) {
            titleView.setText("评论");
        } else {
            titleView.setText("点赞");
        }

        mLinearLayoutManager = new LinearLayoutManager(this);

        contentView.setLayoutManager(mLinearLayoutManager);
        contentView.addItemDecoration(
                new LinearLaySpacingItemDecoration(this, 1,
                        1, com.caldalio.countrymeet.R.color.CF4F4F4));

        ((SimpleItemAnimator) contentView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new PaiseCommentAdapter(this, new ArrayList<>(), this);
        adapter.setKey(type);

        contentView.setAdapter(adapter);

        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setNestedScrollingEnabled(false);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(com.caldalio.countrymeet.R.color.colorPrimary,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        ListViewScrollListen.addOnScrollListener(contentView, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int dx, int dy) {
                int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

                // No further page is requested once the adapter reports that there is no more
                // data.
                if (adapter != null && !adapter.isNoMoreData()) {

                    // The next page is requested when the last visible position equals the data
                    // size, one past the last data item, and the reported dy is 0. With 10 items
                    // that is position 10.
                    if (lastItem == adapter.getDatas().size() && dy == 0) {
                        if (type == KEY_1) {
                            presenter.getCommentUserIds(false);
                        } else {
                            presenter.getPaiseList(false);
                        }

                    }
                }

            }
        });
    }

    @Override
    protected void onClickTitleBack() {
        finish();
    }


    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // binder is null only if bind never ran. Unbinding clears the view fields after the base
        // class has done its own destroy work.
        if (binder != null) {
            binder.unbind();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return com.caldalio.countrymeet.R.layout.activity_paise_and_comment_list;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(RecyclerViewContract.Presenter presenter) {

    }

    @Override
    public void getCommentUserIds(List<UserCommentBean> data, boolean isRefresh) {

    }

    @Override
    public void getPaiseListsCallback(List<PaiseCommentBean> data, boolean isRefresh) {
        Log.e("TAG", "===userThumbUpDtoList====" + data.size());
        // setType(2) is applied on every delivery before the rows change. isRefresh true replaces
        // the rows, as on first load and after a pull; false appends the next page.
        adapter.setType(2);
        if (isRefresh) {
            adapter.setDatas(data);
        } else {
            adapter.addDatas(data);
        }
    }

    @Override
    public void health(PaiseCommentBean bean, int pos) {

    }

    @Override
    public void clickFocuse(View view, PaiseCommentBean item, int pos) {
        Logger.w("reponse =" + item);
        // Only items whose first attached file has type 2 open the player; a tap on any other item
        // does nothing.
        if (item.getFileManageList() != null && item.getFileManageList().size() > 0
                && ((PostsResponse.FileManages) item.getFileManageList().get(0)).getFileType() == 2) {
            long id = 0;
            // catecogy mirrors the list type (1 comments, 2 likes). Example: in the likes list, an
            // item with id 5 and postId 42 sends 42; in the comments list it sends 5.
            if (catecogy == 2) {
                id = item.getPostId();
            } else {
                id = item.getId();
            }

            Logger.w("catecogy =" + catecogy + ",id = " + id);

            Bundle bundle = new Bundle();
            bundle.putLong(Constans.Key_Id, item.getId());
            bundle.putSerializable(Constans.KEY_DATA, item);
            bundle.putInt(Constans.KEY_DATA_2, pos);
            // This second put under Key_Id replaces the one three lines up, so the player receives
            // the id chosen above.
            bundle.putLong(Constans.Key_Id, id);
            bundle.putBoolean("flag", true);
            bundle.putSerializable("reponse", item);
            bundle.putString("TYPE","1");
            redirectActivityForAnima(SinglePlayerActivity.class, bundle,
                    com.caldalio.countrymeet.R.anim.video_play_activity_enter);
        }
    }

    @OnClick({2131298576})
    public void OnClick(View view) {
        goBackByQuick();
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once instead of waiting for the reload, and the page number is set
        // back to 1 after the request is issued.
        mRefreshLayout.setRefreshing(false);
        if (type == KEY_1) {
            presenter.getCommentUserIds(true);
        } else {
            presenter.getPaiseList(true);
        }
        presenter.setPageNo(1);
    }



    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("FROM", type);
        // setResult must come before super.onBackPressed, which finishes the activity and delivers
        // result code 2 with FROM set to type.
        setResult(2, returnIntent);
        super.onBackPressed();
    }
}
