/*
 * Backs a comment-detail view by calling ApiImp for comment lists, reply lists and new replies,
 * and handing each response's data to the view. Each of the five requesting methods shows the
 * loading dialog first and hides it in onCompleted, while errors go to a toast.
 * getPostCommentDetail, getNewsCommentDetail and getReplyDetail all read and advance the one page
 * field, so switching between them continues from the same page number.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.CommentRequest;
import com.dralenix.township.http.request.GetCommentReplyDetailRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.ReplyCommentRequest;
import com.dralenix.township.http.response.ReplyCommentResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class CommentDetailPresenter implements CommentDetailContract.Presenter {
    CommentDetailContract.View mView;
    /**
     * Starts at 1 and only increases; no method here resets it, so a caller that wants the first
     * page again must set it back to 1.
     */
    public int page = 1;
    public int size = 25;
    public CommentDetailPresenter(CommentDetailContract.View view) {
        mView = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void replyNewsComment(long toUserId, long parentId, long newsId, String content, Long fatherId) {
        mView.showLoadingDialog(true);
        // Arguments go in the order parentId, newsId, toUserId, content, user id. replyPostComment
        // swaps toUserId and content, which selects a different ReplyCommentRequest constructor.
        ReplyCommentRequest request = new ReplyCommentRequest(parentId, newsId, toUserId, content, Constans.getUserInfo().getId());
        // fatherId is a boxed Long so callers can pass null, in which case the setter is skipped
        // and the request keeps whatever its constructor set.
        if (fatherId != null) {
            request.setFatherId(fatherId);
        }
        ApiImp.getInstance().replyNewsComment(request, mView, new IApiSubscriberCallBack<BaseApiResultData<ReplyCommentResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<ReplyCommentResponse> replyCommentResponseBaseApiResultData) {
                mView.replyComment(replyCommentResponseBaseApiResultData.getData());
            }
        });
    }

    @Override
    public void replyPostComment(long toUserId, long parentId, long newsId, String content, Long fatherId) {
        mView.showLoadingDialog(true);
        ReplyCommentRequest request = new ReplyCommentRequest(parentId, newsId, content, toUserId, Constans.getUserInfo().getId());
        if (fatherId != null) {
            request.setFatherId(fatherId);
        }
        ApiImp.getInstance().replyPostComment(request, mView, new IApiSubscriberCallBack<BaseApiResultData<ReplyCommentResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<ReplyCommentResponse> replyCommentResponseBaseApiResultData) {
                mView.replyComment(replyCommentResponseBaseApiResultData.getData());
            }
        });
    }

    @Override
    public void zanComment(long postId, long commentId, long userId, final int position) {
    }

    @Override
    public void getPostCommentDetail(long postId, int type) {
        mView.showLoadingDialog(true);
        // The post id is passed as a long, while getNewsCommentDetail converts its id to a String,
        // so the two use different CommentRequest constructors. Both send the fixed value 2 along
        // with type, page and size.
        ApiImp.getInstance().getPostComments(new CommentRequest(postId, type, 2, page, size), mView, new IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CommentDetailResponse>> commentDetailResponses) {
                // Unlike the news and reply loaders, any non-null list advances the page,
                // including an empty one, so repeated calls past the end keep raising page.
                if (commentDetailResponses.getData() != null) {
                    // page == 1 is checked before the increment, so only the first successful load
                    // is flagged; for example, the second load sends false and moves page from 2
                    // to 3.
                    mView.getCommentDetail(commentDetailResponses.getData(), page == 1);
                    page++;
                }
            }
        });
    }

    @Override
    public void getNewsCommentDetail(long newsId, int type) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getNewsComments(new CommentRequest(newsId + "", type, 2, page, size), mView, new IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CommentDetailResponse>> commentDetailResponses) {
                // A null or empty list leaves page unchanged, so asking again after the last page
                // repeats the same request.
                if (commentDetailResponses.getData() != null && commentDetailResponses.getData().size() > 0) {
                    mView.getCommentDetail(commentDetailResponses.getData(), page == 1);
                    page++;
                }
            }
        });
    }

    @Override
    public void getReplyDetail(long commentId, String userId) {
        mView.showLoadingDialog(true);
        // The String argument goes into GetCommentReplyDetailRequest ahead of commentId, with the
        // shared page and size.
        ApiImp.getInstance().getCommentReplyDetail(new GetCommentReplyDetailRequest(userId, commentId, page, size), mView, new IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CommentDetailResponse>> commentDetailResponses) {
                if (commentDetailResponses.getData() != null && commentDetailResponses.getData().size() > 0) {
                    // page is advanced before the view is called; the view gets no first-page
                    // flag, so this call alone does not tell it whether this was the first page.
                    page++;
                    mView.getReplyDetail(commentDetailResponses.getData());
                }
            }
        });
    }

    @Override
    public void zanReplay(long postId, long commentId, long replyId, final int position) {
    }
}
