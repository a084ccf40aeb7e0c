/*
 * Drives a post screen by turning each contract request into an ApiImp call and relaying the
 * result to the view. Every call passes mView together with an IApiSubscriberCallBack; onNext
 * usually hands the data to a matching view callback, and in most calls onError shows the server's
 * message as a toast. Several lists are paged with counters held in this object (commentCurrent,
 * CommentCurrent, newPage, current, page). All but page advance only after a successful response,
 * and page advances before its request. Reloading from the first page therefore means resetting
 * them through setCommentCurrent or the public fields. A loading dialog is shown before many
 * requests and hidden in onCompleted, and for some calls in onError too.
 */
package com.dralenix.township.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.caldalio.countrymeet.common.TimeUtils;
import com.caldalio.countrymeet.network.ApiImp;
import com.orhanobut.logger.Logger;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.BannerAndAdvRequest;
import com.dralenix.township.http.request.CommentRequest;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.GetUserZanRequest;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.PraiseBean;
import com.dralenix.township.http.request.ReplayPostRequest;
import com.dralenix.township.http.request.ReplyCommendRequest;
import com.dralenix.township.http.request.ReplyRequest;
import com.dralenix.township.http.request.Replybean;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ReplayPostResponse;
import com.dralenix.township.http.response.ZanDetailReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PostDetailPresenter implements PostDetailContract.Presenter {
    private static final String TAG = PostDetailPresenter.class.getSimpleName();
    /**
     * Receives every callback. The constructor calls setmPresenter on it, so the presenter and the
     * view hold references to each other.
     */
    PostDetailContract.View mView;
    /**
     * Used only by downLoadVideo, for the content resolver and the media-scan broadcast.
     */
    private Context mContext;
    /**
     * Page index that getPostComments sends when its type is 1; any other type sends 0 instead.
     */
    public int hotPage = 1;
    /**
     * Counts successful getPostComments pages. While it is 1 the view is told the page is the
     * first, so the first success reports isFirst true and later ones false.
     */
    public int newPage = 1;
    /**
     * Page size sent by getPostComments.
     */
    public int pageSize = 5;
    /**
     * Page size sent by getHomeComments.
     */
    public final int mCommnentpageSize = 10;

    /**
     * Page index for queryCircleList, advanced after each successful page. It is a separate
     * counter from commentCurrent below, even though the two names differ only in case.
     */
    public int CommentCurrent = 1;
    /**
     * Page index for getHomeComments; setCommentCurrent resets it from outside, for example to 1
     * before reloading.
     */
    private int commentCurrent = 1;

    public void setCommentCurrent(int commentCurrent) {
        this.commentCurrent = commentCurrent;
    }

    /**
     * The view must not be null, because the constructor calls setmPresenter on it straight away.
     */
    public PostDetailPresenter(PostDetailContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;

        mView.setmPresenter(this);
    }

    /**
     * start only asks the view to build its widgets; no request is sent here.
     */
    @Override
    public void start() {
        mView.initView();
    }

    /**
     * 获取评论数据
     */
    @Override
    public void getHomeComments(long ServiceNumberId) {
        // Each call sends page commentCurrent with comment type 1 and size 10. Because the counter
        // moves only in onNext, a second call made before the first response arrives asks for the
        // same page again.
        Log.e("TAG", "postId----------------------------" + ServiceNumberId);
        // The fetched list goes to the view with the request's type 1, and commentCurrent advances
        // by one per successful page.
        ApiImp.getInstance().getPostCommentone(new CommentRequest(ServiceNumberId, 1, commentCurrent, mCommnentpageSize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PlazaConmentListBean>>>() {
            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PlazaConmentListBean>> data) {
                Log.e("TAG", "getHomeComments data-------------------" + data.getData());
                mView.sethomeCommentData(data.getData(), 1);
                commentCurrent++;
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * Pages through a post's comments, five at a time. The page index is hotPage when type is 1
     * and 0 for any other type, so type 2 asks for page 0; type is not otherwise sent.
     */
    @Override
    public void getPostComments(long postId, int type) {
        mView.showLoadingDialog(true);
        int current = type == 1 ? hotPage : 0;
        ApiImp.getInstance().getPostComments(new CommentRequest(postId, 1, 1, current, pageSize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CommentDetailResponse>> data) {

                Log.e("GetCommentDetail", "" + String.valueOf(data.getData()));
                // Results go to getPostNewComments whatever the type. isFirst is computed from
                // newPage before it is advanced.
                mView.getPostNewComments(data.getData(), newPage == 1);
                newPage++;

            }
        });

    }

    @Override
    public void replayPost(PostsResponse response, String comment) {
        mView.showLoadingDialog(true);

        // The request carries the text, the logged-in user's id and the post's service number id,
        // which fills both remaining id slots.
        ApiImp.getInstance().replayPost(new ReplayPostRequest(comment, Constans.getUserInfo().getId(), response.getServiceNumberId(), response.getServiceNumberId()), mView, new IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>>() {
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

                // Only a success flag reaches the view; the ReplayPostResponse itself is not read.
                mView.replayPost(true);

            }
        });
    }

    @Override
    public void getAdvs(int pageIndex) {
        // pageIndex fills the request's first slot. current and size stay fixed at 1 and 5
        // whatever pageIndex is.
        BannerAndAdvRequest request = new BannerAndAdvRequest(pageIndex, 3, 9);
        request.setCurrent(1);
        request.setSize(5);
        ApiImp.getInstance().getAdvAndBanner(request, mView, new IApiSubscriberCallBack<BaseApiResultData<List<BannerAndAdvResponse>>>() {
            @Override
            public void onError(ErrorResponse response) {
                // On failure the view gets null instead of a list, so the view's getAdvs has to
                // accept null.
                mView.getAdvs(null);
            }

            @Override
            public void onNext(BaseApiResultData<List<BannerAndAdvResponse>> data) {

                mView.getAdvs(data.getData());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void deleteMarkPost(PostsResponse response) {

    }


    @Override
    public void getPostInfoById(long postId) {
        mView.showLoadingDialog(true);
        // On success the view receives the whole post; on error only the toast appears.
        ApiImp.getInstance().getPostDetailById(postId, mView, new IApiSubscriberCallBack<BaseApiResultData<PostsResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<PostsResponse> data) {
                mView.getPostInfoById(data.getData());
            }
        });

    }


    @Override
    public void upShareNum(long id) {
        // Reports a share of post id by the logged-in user with the post transmit type. All three
        // callbacks are empty, so the outcome never reaches the view.
        ApiImp.getInstance().upShareNum(new UpShareNumRequest(id, Constans.getUserInfo().getId(), UpShareNumRequest.transmitType_Post), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<String> data) {

            }
        });
    }

    /**
     * 点赞: the post itself (type 5) or one of its comments (type 8). The view hears zanPost or
     * zanComment with the position it gave.
     */
    @Override
    public void praise(long sourceId, long sourceUserId, int type, int position) {
        // The liker is the logged-in user, whose id is turned into a string; sourceId,
        // sourceUserId and type are sent unchanged.
        ApiImp.getInstance().praise(new PraiseBean(sourceId, sourceUserId, Constans.getUserInfo().getId() + "", type), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                // Any type other than 5 counts as a comment like and is reported with the caller's
                // position, so a type 8 call with position 3 ends in zanComment(3, true).
                if (type == 5) {
                    mView.zanPost(true);
                } else {
                    mView.zanComment(position, true);
                }
            }
        });
    }

    @Override
    public void getZanDetail(long postId) {
        Logger.w("getZanDetail postId=" + postId);
        // Without a home area code no request is sent and the view gets no callback at all.
        if (Constans.getUserInfo().getHomeAreaCode() == null) {
            return;
        }
        ApiImp.getInstance().getZanDetail(postId, Constans.getUserInfo().getHomeAreaCode(), mView, new IApiSubscriberCallBack<BaseApiResultData<List<ZanDetailReponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<List<ZanDetailReponse>> data) {
                Log.e("GetZanDetailReponse", "" + String.valueOf(data.getData()));
                mView.getZanDetail(data.getData());
            }
        });
    }

    @Override
    public void getOfficalPageDetail(long id) {
        // Only success reaches the view; the error callback is empty.
        ApiImp.getInstance().getOfficalPageDetail(id, mView, new IApiSubscriberCallBack<BaseApiResultData<OfficalAccountResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<OfficalAccountResponse> data) {
                mView.getOfficalPageDetail(data.getData());
            }
        });

    }

    /**
     * Page size of the list fetched by getPostList.
     */
    private static final int PraisePageSize = 17;
    /**
     * Page index for getPostList. It starts at 1 and advances after each successful page.
     */
    public int current = 1;

    /**
     * Loads a page of posts for the logged-in user through getUserZanList, using current and
     * PraisePageSize.
     */
    @Override
    public void getPostList() {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getUserZanList(new GetUserZanRequest(Constans.getUserInfo().getId(), current, PraisePageSize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                Log.e("ZanResponse", "" + String.valueOf(data.getData()));
                // isRefresh is true only while current is still 1, which is the first page
                // delivered since current was last set to 1.
                mView.getPostList(data.getData(), current == 1);
                current++;
            }
        });
    }

    @Override
    public void getReplyDetail(int groupPositon, long repliId, boolean refresh) {
        // A refresh restarts at page 1, and any other call advances page before the request. A
        // refresh followed by two more calls therefore asks for pages 1, 2 and 3.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Log.e("TAG", "page----------------------" + page);

        // Each reply page holds replaySize (4) replies to reply id repliId.
        ApiImp.getInstance().getHomeReplyDetai(new Replybean(repliId, 1, 1, page, replaySize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PlazaConmentListBean.AllReplyDtoBean>>>() {

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PlazaConmentListBean.AllReplyDtoBean>> data) {
                // An empty page produces no view callback, yet page keeps its advanced value, so
                // the next call without refresh asks for the page after it.
                if (data == null || data.getData().size() == 0) {
                    return;
                }
                // groupPositon and repliId are passed back so the view can place the replies, and
                // refresh is passed as isFirst.
                mView.getReplyDetailCallback(data.getData(), groupPositon, repliId, refresh);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void replayCommendPost(long commendId, long isAdoption, long userId, String comment) {

        mView.showLoadingDialog(true);
        // The request carries commendId, isAdoption, the text, userId and a fixed 1, in that
        // order.
        ApiImp.getInstance().replayCommendPost(new ReplyCommendRequest(commendId, isAdoption, comment, userId, 1), mView, new IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>>() {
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

                // The view receives a reply built locally from the logged-in user's profile and
                // the current formatted time, rather than data returned by the server.
                PlazaConmentListBean.AllReplyDtoBean bean = new PlazaConmentListBean.AllReplyDtoBean();
                bean.setReplyTime(TimeUtils.getCurrentFormatTime());
                bean.setReplyUserheadPortraot(Constans.getUserInfo().getHeadPortrait());
                bean.setReplyUserNickName(Constans.getUserInfo().getNickName());
                bean.setReplyUserId(Constans.getUserInfo().getId());
                bean.setReplyContent(comment);
                // isAdoption is what the view receives as its commenId argument.
                mView.replayPost(bean, isAdoption);

            }
        });
    }

    @Override
    public void replayPost(long serviceId, String conent) {
        mView.showLoadingDialog(true);
        // Posts a top-level comment on serviceId, with a fixed third request value of 1.
        ApiImp.getInstance().replayPost(new ReplyRequest(serviceId, conent, 1), mView, new IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>>() {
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
                // The new comment is built locally from the logged-in user and given an empty
                // reply list; the server's response is not used.
                PlazaConmentListBean bean = new PlazaConmentListBean();
                bean.setCommentContent(conent);
                bean.setCommentUserNickName(Constans.getUserInfo().getUserNickName());
                bean.setCommentContentTime(TimeUtils.getCurrentFormatTime());
                bean.setCommentUserheadPortraot(Constans.getUserInfo().getHeadPortrait());
                bean.setAllReplyDto(new ArrayList<PlazaConmentListBean.AllReplyDtoBean>());
                // This second nickname call overwrites the getUserNickName value set above, so the
                // bean keeps the getNickName value.
                bean.setCommentUserNickName(Constans.getUserInfo().getNickName());
                bean.setCommentUserId(Constans.getUserInfo().getId());
                mView.replayPost(bean);

            }
        });

    }

    /**
     * Replies per page in getReplyDetail.
     */
    public int replaySize = 4;
    /**
     * Reply page index for getReplyDetail. A single counter serves every comment group, so paging
     * a second group without refresh continues from the first group's page.
     */
    public int page = 1;

    @Override
    public void downLoadVideo(String url) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().downLoadFile(url, mView, new IApiSubscriberCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onNext(ResponseBody data) {
                // The target path is the SD path joined with FileUtil.getVideoName(). The response
                // body is written there, and the file that comes back is what the media scan is
                // pointed at.
                String path = FileUtil.getSDPath() + FileUtil.getVideoName();
                File file = FileUtil.writeFile2Disk(data, new File(path));
                try {
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), FileUtil.getSDPath(), FileUtil.getVideoName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the file's Uri asks the Android
                // media scanner to index that file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                mContext.sendBroadcast(intent);
                ToastUtil.showToastLong("下载视频成功");
                mView.showLoadingDialog(false);

            }
        });
    }

    //删除点赞
    @Override
    public void deletePraise(long entityId, long userId, int entityType, int position, int childrenPositon, boolean isList) {

        // The request holds the logged-in user's id, entityId in two slots, userId and entityType.
        // On success the view's four-argument setDeletePraise gets entityType first, then
        // position, childrenPositon and isList unchanged.
        ApiImp.getInstance().deletepraise(new DeletePraiseBean(Constans.getUserInfo().getId(), entityId, entityId, userId, entityType), mView, new IApiSubscriberCallBack<BaseApiResultData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData data) {
                Log.e("deletePraise", "" + data);
                mView.setDeletePraise(entityType, position, childrenPositon, isList);


            }
        });
    }

    /**
     * 获取首页帖子列表
     *
     * @param province
     * @param city
     * @param counity
     * @param townId
     * @param keyword
     */
    @Override
    public void queryCircleList(String province, String city, String counity, String townId, String keyword) {
        // Fetches 20 posts for the given province, city, county and town at page CommentCurrent,
        // with keyword as the last filter.
        ApiImp.getInstance().queryCircleList(province, city, counity, townId, 20, CommentCurrent, keyword, mView, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                Log.w(TAG, "queryCircleList data = " + data);
                // The counter advances before the view is called, so a view that reads
                // CommentCurrent inside its callback already sees the next page index.
                CommentCurrent++;
                mView.queryCircleList(data.getData());

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //取消关注
    @Override
    public void cancleFocuse(long userId, int position) {

        // Sends the same PostFollowRequest(0) body as postFollow, but to the unfollow endpoint.
        // Only success reaches the view, with the caller's position.
        ApiImp.getInstance().cancleFocuse(userId, new PostFollowRequest(0), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                mView.cancleFocuse(position);
            }
        });

    }

    //关注
    @Override
    public void postFollow(long userId, int position) {

        ApiImp.getInstance().postattention(userId, new PostFollowRequest(0), mView, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<Integer> data) {
                // The view gets back the userId and list position it passed in.
                mView.postFollow(userId, position);
            }
        });

    }

    @Override
    public void deletePraise(long entityId, long userId, int entityType, int position) {

        // Sends the same request as the six-argument deletePraise, but on success the view hears
        // only the single position.
        ApiImp.getInstance().deletepraise(new DeletePraiseBean(Constans.getUserInfo().getId(), entityId, entityId, userId, entityType), mView, new IApiSubscriberCallBack<BaseApiResultData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData data) {
                Log.e("ZanResponse", "" + data);
                mView.setDeletePraise(position);


            }
        });
    }

}
