/*
 * Presenter for a news comment screen: it loads two paged comment lists (hot and new), loads ads
 * for the user's home area, and posts a new comment. The constructor registers the presenter with
 * the view, and the view then gets each result through its own callbacks. Each request goes
 * through the ApiImp singleton with an IApiSubscriberCallBack, and the view is passed along with
 * the request. Comment-list and posting errors show the server message as a short toast, while ad
 * errors give the view null.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.BannerAndAdvRequest;
import com.dralenix.township.http.request.CommentNewsRequest;
import com.dralenix.township.http.request.CommentRequest;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class CommentPresent implements CommentContract.CommentPresentI {
    private CommentContract.CommentViewI mView;
    /**
     * pageSize of 25 is shared by both lists, but each list keeps its own page counter, so paging
     * the hot list never moves the new list and the reverse.
     */
    public int pageSize = 25;
    public int hotPage = 1;
    public int newPage = 1;

    public CommentPresent(CommentContract.CommentViewI mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void zanComment(long commentId, long userId, long replyId, int type) {

    }

    @Override
    public void getHotCommentList(String newsId, String type, boolean isFirst) {
        // isFirst restarts paging at page 1; otherwise the counter moves on before the request is
        // built, e.g. after a first load two more loads ask for pages 2 and 3 of 25 items each.
        if (isFirst) {
            hotPage = 1;
        } else {
            hotPage++;
        }
        // The type string is turned into an int for the request, and isFirst is handed back to the
        // view along with the data.
        ApiImp.getInstance().getNewsComments(new CommentRequest(newsId, 1, StringUtil.stringToInt(type), hotPage, pageSize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CommentDetailResponse>> data) {
                mView.getHotCommentList(data.getData(), isFirst);
            }
        });
    }

    @Override
    public void getNewCommentList(String newsId, String type, boolean isFirst) {
        // Same paging rule as the hot list but on newPage: a reload resets it to 1, each further
        // call asks for the next page.
        if (isFirst) {
            newPage = 1;
        } else {
            newPage++;
        }
        ApiImp.getInstance().getNewsComments(new CommentRequest(newsId, 1, StringUtil.stringToInt(type), newPage, pageSize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CommentDetailResponse>> data) {
                mView.getNewCommentList(data.getData(), isFirst);
            }
        });
    }

    @Override
    public void getAdv() {
        // Reads the home area code from the stored user info; without a user the view gets null.
        if (null == Constans.getUserInfo()) {
            mView.getAdv(null);
            return;
        }
        BannerAndAdvRequest bannerRequest = new BannerAndAdvRequest(Constans.getUserInfo().getHomeAreaCode(), 4, 3);

        // Asks for page 1 with a size of 100; no later page is requested here, so at most that one
        // page reaches the view.
        bannerRequest.setCurrent(1);
        bannerRequest.setSize(100);
        ApiImp.getInstance().getAdvAndBanner(bannerRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<List<BannerAndAdvResponse>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

                // On failure the view gets null, the same value it gets when no user is stored, so
                // both cases reach the view the same way.
                mView.getAdv(null);
            }

            @Override
            public void onNext(BaseApiResultData<List<BannerAndAdvResponse>> data) {
                mView.getAdv(data.getData());

            }
        });
    }

    @Override
    public void replay(String newsId, long parentId, long replyUserId, String content) {
        // Posting needs a stored user; without one the user gets a login toast and no request is
        // sent, so the loading dialog is never shown.
        if (null == Constans.getUserInfo()) {
            ToastUtil.showToastShort(MyApplication.getContext().getString(R.string.login_first_please));
            return;
        }
        mView.showLoadingDialog(true);

        // The user id is turned into a string by joining it to an empty string.
        ApiImp.getInstance().commentNews(new CommentNewsRequest(newsId,content,""+Constans.getUserInfo().getId()),mView,new IApiSubscriberCallBack<BaseApiResultData<CommentDetailResponse>>() {

            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<CommentDetailResponse> data) {
                ToastUtil.showToastShort(MyApplication.getContext().getString(R.string.comment_success));
                // On success the user sees a toast and the view is told with true that the comment
                // was posted.
                mView.replay(true);
            }
        });


    }
}
