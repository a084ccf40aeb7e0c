/*
 * Presenter for post comments: it sends replies to a post or to a comment, pages the home comment
 * list and a comment's reply details, removes a praise, and loads the user's friends. Most
 * requests go through the ApiImp singleton with an IApiSubscriberCallBack. The friends request
 * subscribes to the API service directly with RxJava. After a reply succeeds, the presenter builds
 * a local bean from the text the user typed and the stored user info, so the view can show the new
 * reply without reloading. Paging state lives in public fields: current for home comments, and
 * page with replaySize for reply details.
 */
package com.dralenix.township.presenter;

import android.content.Context;
import android.util.Log;

import com.caldalio.countrymeet.common.TimeUtils;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.CommentRequest;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.ReplayPostRequest;
import com.dralenix.township.http.request.ReplyCommendRequest;
import com.dralenix.township.http.request.ReplyRequest;
import com.dralenix.township.http.request.Replybean;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ReplayPostResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenter implements CommendContract.Pecenter {
    private static final String Tag = CommentPresenter.class.getSimpleName();
    private CommendContract.View mView;
    private Context mContext;
    /**
     * Page number for getHomeComments; it starts at 1 and is only advanced after a page has been
     * delivered.
     */
    public int current = 1;
    public int size = 20;
    public boolean isLoading = false;
    /**
     * Page number for getReplyDetail, paired with replaySize: 4 replies are requested per page.
     */
    public int page = 1;
    public int replaySize = 4;


    public CommentPresenter(Context context, CommendContract.View view) {
        this.mView = view;
        this.mContext = context;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void replayPost(long postsId, final String details) {
        // The loading dialog is hidden again in both onCompleted and onError, so it is closed on
        // either path.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().replayPost(new ReplyRequest(postsId, details, 1), mView, new IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>>() {

            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(BaseApiResultData<ReplayPostResponse> data) {
                // Builds the new comment locally from details and the stored user. The stored user
                // info must not be null here, because every setter below reads from it.
                PlazaConmentListBean bean = new PlazaConmentListBean();
                bean.setCommentContent(details);
                bean.setCommentUserNickName(Constans.getUserInfo().getUserNickName());
                bean.setCommentContentTime(TimeUtils.getCurrentFormatTime());
                bean.setCommentUserheadPortraot(Constans.getUserInfo().getHeadPortrait());
                // An empty reply list is set so the new comment starts with no replies.
                bean.setAllReplyDto(new ArrayList<PlazaConmentListBean.AllReplyDtoBean>());
                // This second setCommentUserNickName call replaces the value set above, so the
                // shown name comes from getNickName.
                bean.setCommentUserNickName(Constans.getUserInfo().getNickName());
                bean.setCommentUserId(Constans.getUserInfo().getId());
                mView.replayPost(bean);

            }
        });

    }

    @Override
    public void replayCommendPost(long postsId, long commendId, long replyUserId, final String details) {
        mView.showLoadingDialog(true);

        // Replies to one comment of a post: the request carries the post, the comment being
        // answered, the text and the user being replied to.
        ApiImp.getInstance().replayCommendPost(new ReplyCommendRequest(postsId, commendId, details, replyUserId, 1), mView, new IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(BaseApiResultData<ReplayPostResponse> data) {
                PlazaConmentListBean.AllReplyDtoBean bean = new PlazaConmentListBean.AllReplyDtoBean();
                bean.setReplyTime(TimeUtils.getCurrentFormatTime());
                bean.setReplyUserheadPortraot(Constans.getUserInfo().getHeadPortrait());
                bean.setReplyUserNickName(Constans.getUserInfo().getNickName());
                bean.setReplyUserId(Constans.getUserInfo().getId());
                bean.setReplyContent(details);
                // The view gets commendId together with the new reply, and commendId identifies
                // the comment that was answered.
                mView.replayPost(bean, commendId);
            }
        });
    }

    @Override
    public void replayPost(final PostsResponse response, String content) {
        mView.showLoadingDialog(true);

        // Reads the current user's id from stored user info, so a stored user is required before
        // calling this overload.
        ApiImp.getInstance().replayPost(new ReplayPostRequest(content, Constans.getUserInfo().getId(), response.getServiceNumberId(), response.getServiceNumberId()), mView, new IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(BaseApiResultData<ReplayPostResponse> data) {


            }
        });

    }

    @Override
    public void getHomeComments(long userId) {
        // Each call asks for page current with a fixed 50 items per page.
        ApiImp.getInstance().getPostCommentone(new CommentRequest(userId, 1, current, 50), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PlazaConmentListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());

            }

            @Override
            public void onNext(BaseApiResultData<List<PlazaConmentListBean>> data) {
                mView.sethomeCommentData(data.getData());
                // current only moves after success, so a failed call asks for the same page again;
                // e.g. with current at 1 a successful call loads page 1 and leaves 2 for the next
                // call.
                current++;

            }
        });


    }

    @Override
    public void praise(PostsResponse response, long commentId, long uesrId, int type, final int gropPosition, final int childPosition) {


    }

    @Override
    public void deletePraise(long commentId, long uesrId, long postsId, long praiseId, final int type, final int gropPosition, final int childPosition) {
        // Every id and the type go into DeletePraiseBean, and the type and list positions are kept
        // for the callback.
        ApiImp.getInstance().deletepraise(new DeletePraiseBean(commentId, uesrId, postsId, praiseId, type), mView, new IApiSubscriberCallBack<BaseApiResultData>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());

            }

            @Override
            public void onNext(BaseApiResultData data) {
                Log.e("ZanResponse", data + "");
                // type, gropPosition and childPosition come back unchanged, so the view can update
                // the row the praise was removed from.
                mView.setDeletePraise(type, gropPosition, childPosition);

            }
        });
    }

    @Override
    public void getReplyDetail(final int position, long replyId, final boolean isFirst) {
        // isFirst resets to page 1, otherwise the next page is asked for; with replaySize 4, a
        // first call covers replies 1 to 4 and the next covers replies 5 to 8.
        if (isFirst) {
            page = 1;
        } else {
            page++;
        }
        ApiImp.getInstance().getHomeReplyDetai(new Replybean(replyId, 1, 1, page, replaySize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PlazaConmentListBean.AllReplyDtoBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());

            }


            //自定义的接收接口返回数据的方法
            @Override
            public void onNext(BaseApiResultData<List<PlazaConmentListBean.AllReplyDtoBean>> response) {
                // A null or empty result is not passed on, so the view is not called once there
                // are no more replies.
                if (response == null || response.getData().size() == 0) {

                } else {
                    // position, replyId and isFirst are echoed back so the view knows which
                    // comment the replies belong to and whether to replace or append them.
                    mView.getReplyDetailCallback(response.getData(), position, replyId, isFirst);
                }

            }
        });
    }

    @Override
    public void getFriendsOfUser() {
        mView.showLoadingDialog(true);
        // This call skips the ApiImp callback wrapper: the work runs on the io scheduler and the
        // results are observed on the Android main thread, so the view is updated on the UI
        // thread.
        ApiImp.getInstance().getApiService().attentionsOrfanses(0, 1, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FriendsOfUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FriendsOfUserBean friendsOfUserBean) {
                // The dialog is closed here and in onError, so both a result and a failure end the
                // loading state.
                mView.showLoadingDialog(false);
                mView.setFriendsOfUser(friendsOfUserBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
