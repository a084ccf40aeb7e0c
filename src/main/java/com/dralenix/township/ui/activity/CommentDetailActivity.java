/*
 * Shows one comment as a header, with its replies in a RecyclerView underneath. createdViewByBase
 * reads the comment, the news or post id and the type from the bundle, and creates a
 * CommentDetailPresenter only when all are present. initView fills the header and starts
 * getCommentList, which uses the type to pick a news or post request. Replies arrive through
 * getCommentDetail or getReplyDetail into an adapter created on the first result. Likes and
 * replies go through the presenter and come back through zanComment, zanReplay and replyComment.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.LongClickDialogItemClickInterface;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.GetCommentDetailResponse;
import com.dralenix.township.http.response.ReplyCommentResponse;
import com.dralenix.township.presenter.CommentDetailContract;
import com.dralenix.township.presenter.CommentDetailPresenter;
import com.dralenix.township.ui.adapter.CommentDetailAdapter;
import com.dralenix.township.ui.dialog.LongClickDialog;
import com.dralenix.township.ui.viewHolder.CommentDetailItemHolder;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

//评论详情
public class CommentDetailActivity extends BaseActivity implements CommentDetailItemHolder.IOnHandleListListener, CommentDetailContract.View {
    @BindView(R.id.comment_detail_user_head)
    CircleImageView commentDetailUserHead;
    @BindView(R.id.comment_detail_user_nickname)
    TextView commentDetailUserNickname;
    @BindView(R.id.comment_detail_comment_content)
    TextView commentDetailCommentContent;
    @BindView(R.id.comment_detail_comment_time)
    TextView commentDetailCommentTime;
    @BindView(R.id.comment_detail_praise_num)
    TextView commentDetailPraiseNum;
    @BindView(R.id.comment_detail_rv)
    RecyclerView commentDetailRv;
    private CommentDetailAdapter mAdapter;
    private GetCommentDetailResponse comment;
    private String newsOrPostId;
    private long replyId;
    private CommentDetailPresenter mPresenter;
    @BindView(R.id.title_name)
    TextView title_name;
    // 6、7 为新闻评论，8、9 为帖子评论
    private int zanType;
    private long replyUserId;
    private boolean isReply;

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @OnClick({R.id.comment_detail_praise_num, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_detail_praise_num://点赞
                if (zanType == 6 || zanType == 7) {
                    // The header is not a list row, so -1 is sent as the position. The result
                    // comes back through zanComment(boolean), not zanReplay.
                    mPresenter.zanComment(comment.getUserId(), comment.getId(), zanType, -1);
                } else {
                    mPresenter.zanComment(comment.getUserId(), comment.getId(), zanType, -1);
                }
                break;

            case R.id.title_back:
                this.goBackBySlowly();
                break;
        }
    }

    @Override
    public void onLikeClick(CommentDetailResponse response, int position) {
        //点赞回复
        if (zanType == 6 || zanType == 7) {
            mPresenter.zanReplay(response.getUserId(), response.getId(), 7L, position);
        } else if (zanType == 8 || zanType == 9) {
            mPresenter.zanReplay(response.getUserId(), response.getId(), 9L, position);
        }
    }

    @Override
    public void zanReplay(int position, boolean zan) {
        // The thumb count goes up only on success, but the highlight and redraw happen whatever
        // the result.
        if (zan) {
            mAdapter.getDatas().get(position).setThumbCount(mAdapter.getDatas().get(position).getThumbCount() + 1);
        }
        mAdapter.getDatas().get(position).setHightHand(true);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void zanComment(boolean zan) {
        if (zan) {
            // The header count is updated from its own text: StringUtil.stringToInt parses it and
            // one is added, so "12" becomes "13". The comment object is not changed.
            commentDetailPraiseNum.setText(StringUtil.stringToInt(commentDetailPraiseNum.getText().toString()) + 1 + "");
        }
        SetTextViewDrawable.setRightView(commentDetailPraiseNum, R.mipmap.icon_zan_select);
    }

    @Override
    public void onLongClick(CommentDetailResponse reply, int position) {
        // The dialog offers reply, which does the same as tapping the reply, or report, which
        // opens FeedBackListActivity.
        LongClickDialog longClickDialog = new LongClickDialog();
        longClickDialog.setItemClickInterface(new LongClickDialogItemClickInterface() {
            @Override
            public void clickItemId(int itemId) {
                switch (itemId) {
                    case R.id.dialog_long_click_reply:
                        onCommentClick(reply);
                        break;
                    case R.id.dialog_long_click_report:
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constans.KEY_DATA, ReportActivity.TYPEMode_Complaint);
                        // For a report, the reply's user id and reply id are sent as strings,
                        // together with fixed type and flag values.
                        bundle.putString(Constans.Key_AppId, reply.getUserId() + "");
                        bundle.putString(Constans.KEY_TYPE, "5");
                        bundle.putString(Constans.Key_Id, reply.getId() + "");
                        bundle.putString(Constans.KEY_FLAG, "3");
                        redirectActivity(FeedBackListActivity.class, bundle);
                        break;
                }
            }
        });
        longClickDialog.show(this.getSupportFragmentManager(), "commentDetail");
    }

    @Override
    public void onCommentClick(CommentDetailResponse reply) {
        // 没有一级评论 id 时使用当前评论的 id
        if (reply.getFirstCommentId() == null) {
            reply.setFirstCommentId(comment.getId());
        }
        //回复评论
        Bundle bundle = new Bundle();
        bundle.putString(Constans.Key_Id, newsOrPostId);
        bundle.putSerializable(Constans.KEY_DATA, reply);
        if (zanType == 6 || zanType == 7) {
            // The opened screen gets a reply type (7 for news, 9 for posts). If zanType is
            // anything else, no type is stored and the new screen reads -1, so it loads nothing.
            bundle.putInt(Constans.KEY_TYPE, 7);
        } else if (zanType == 8 || zanType == 9) {
            bundle.putInt(Constans.KEY_TYPE, 9);
        }
        redirectActivity(CommentDetailActivity.class, bundle);
    }

    @Override
    public void advClick(CommentDetailResponse data) {
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Constans.Key_Id, newsOrPostId);
        bundle.putString(Constans.Key_Title_Name, "广告内容");
        bundle.putString(Constans.KEY_DATA, data.getContent());
        redirectActivity(WebActivity.class, bundle);
    }

    @Override
    public void setmPresenter(CommentDetailContract.Presenter presenter) {
        this.mPresenter = (CommentDetailPresenter) presenter;
    }

    @Override
    public void replyComment(ReplyCommentResponse response) {
        ToastUtil.showToastShort("评论成功");
        // The presenter's page is reset to 1 before reloading, so the list is fetched again from
        // the start and shows the new reply.
        mPresenter.page = 1;
        getCommentList();
    }

    @Override
    public void itemUserImageClick(CommentDetailResponse data) {
        //用户头像
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, data.getUserId());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // If the bundle, comment or id is missing, setup stops here and no presenter is created or
        // started.
        if (getBundle() == null) {
            return;
        }
        comment = (GetCommentDetailResponse) getBundle().getSerializable(Constans.KEY_DATA);
        newsOrPostId = getBundle().getString(Constans.Key_Id);
        // The default of -1 matches no case in getCommentList, so no request is made.
        zanType = getBundle().getInt(Constans.KEY_TYPE, -1);
        if (comment == null || TextUtils.isEmpty(newsOrPostId)) {
            return;
        }
        // the presenter registers itself through setmPresenter
        new CommentDetailPresenter(this);
        mPresenter.start();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initView() {
        // The title shows the number of replies, taken from the comment in the bundle.
        title_name.setText(comment.getReplysCount() + " 条回复");
        commentDetailRv.setLayoutManager(new LinearLayoutManager(this));
        commentDetailUserNickname.setText(comment.getNickName());
        commentDetailCommentContent.setText(comment.getContent());
        commentDetailCommentTime.setText(StringUtil.toDateByMMddHHmm(comment.getDate()));
        commentDetailPraiseNum.setText(comment.getThumbCount() + "");
        commentDetailUserHead.setBorderWidth(0);
        // The avatar URL is the app file server path with the comment's image path appended. The
        // default head shows while loading and on error.
        GlideApp.with(this)
                .load(MyApplication.appFileServerPath + comment.getUserImage())
                .dontAnimate()
                .error(R.mipmap.icon_circle_head_default)
                .placeholder(R.mipmap.icon_circle_head_default)
                .into(commentDetailUserHead);
        ListViewScrollListen.addOnScrollListener(commentDetailRv, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int lastCompleteItem, int newState) {
                // 加载下一页
                if (lastCompleteItem == 1 && mAdapter != null && !mAdapter.isNoMoreData()) {
                    getCommentList();
                }
            }
        });
        getCommentList();
    }

    private void getCommentList() {
        // Types 6 and 7 use the news request, and 8 and 9 the post request. The second argument is
        // 3 for types 6 and 9 and 2 for types 7 and 8. Any other type sends no request.
        switch (zanType) {
            case 6:
                mPresenter.getNewsCommentDetail(comment.getId(), 3);
                break;
            case 7:
                mPresenter.getNewsCommentDetail(comment.getId(), 2);
                break;
            case 8:
                mPresenter.getPostCommentDetail(comment.getId(), 2);
                break;
            case 9:
                mPresenter.getPostCommentDetail(comment.getId(), 3);
                break;
        }
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getCommentDetail(List<CommentDetailResponse> replys, boolean refresh) {
        // The first result creates the adapter even when the list is empty, using the presenter's
        // page size. Later results replace or append according to refresh.
        if (mAdapter == null) {
            mAdapter = new CommentDetailAdapter(replys, this);
            mAdapter.setPageSize(mPresenter.size);
            commentDetailRv.setAdapter(mAdapter);
        } else {
            if (refresh) {
                mAdapter.setDatas(replys);
            } else {
                mAdapter.addDatas(replys);
            }
        }
    }

    @Override
    public void getReplyDetail(List<CommentDetailResponse> replys) {
        // Once an adapter exists, this path always appends, since it takes no refresh flag.
        if (mAdapter == null) {
            mAdapter = new CommentDetailAdapter(replys, this);
            mAdapter.setPageSize(mPresenter.size);
            commentDetailRv.setAdapter(mAdapter);
        } else {
            mAdapter.addDatas(replys);
        }
    }
}
