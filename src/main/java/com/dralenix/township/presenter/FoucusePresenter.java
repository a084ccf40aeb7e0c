/*
 * Presenter for the follow and feed screens: it loads followed users' posts, a user's own posts,
 * official posts, comments, likes, service talk and recommended users, and it sends share, delete,
 * follow, unfollow, un-praise and video download requests through the ApiImp singleton. Each
 * method builds a request, gives the view along with a callback, and hands successful results back
 * through a matching view method. Paged loads share the public counter current, which a successful
 * page advances. isLoading is raised only by getLikeList and is cleared by both like and
 * follow-feed callbacks. The constructor registers the presenter with its view, so the view can
 * call back into it once built.
 */
package com.dralenix.township.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.DeleteUsePostRequest;
import com.dralenix.township.http.request.FollowRequest;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.PostsRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ServiceTalkResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.LogUtils;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class FoucusePresenter implements FoucuseContract.Presenter {

    /**
     * Page size sent with paged requests; getRecomUserList also treats a page of exactly this many
     * items as a sign that more pages exist.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * One-based page index shared by getFocuseList, getPostListByUserSelf, getUserOfficalList,
     * getTalkList and getLikeList. Because one counter serves them all, a load of one kind
     * continues from the page another kind reached, unless getFocuseList(true) or the caller
     * resets it to 1.
     */
    public int current = 1;
    FoucuseContract.View view;
    private Context mContext;
    /**
     * Public so callers can check it before starting another load; getLikeList sets it before its
     * request, and the follow-feed and like callbacks clear it.
     */
    public boolean isLoading = false;

    public FoucusePresenter(FoucuseContract.View view1, Context mContext) {
        this.view = view1;
        this.mContext = mContext;
        // Registering here gives the view its presenter before any load method is called on it.
        view.setmPresenter(this);
        current = 1;
    }

    @Override
    public void getRecomUserList(final int pageIndex) {
        // Query map for the recommended-user call: key "c" carries the page index and key "s"
        // carries the page size.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("c", pageIndex);
        hashMap.put("s", PAGE_SIZE);
        ApiImp.getInstance().getRecommUserList(hashMap, view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onCompleted() {

            }

            // Failures are swallowed here, so the view gets no callback at all when this request
            // fails.
            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> data) {
                Log.e("TAG", "data.getData()======" + data.getData());
                if (data != null && data.getData() != null) {
                    // A full page means another page may exist, so the view is told the next
                    // index. For example, 20 items on page 3 report 4, while 7 items on page 3
                    // report 3, so the same page is asked for again.
                    if (data.getData().size() == PAGE_SIZE) {
                        view.getRecommendUserList(data.getData(), pageIndex + 1);
                    }else {
                        view.getRecommendUserList(data.getData(), pageIndex);
                    }
                } else {
                    // A missing body or list still reaches the view, as null with the unchanged
                    // index.
                    view.getRecommendUserList(null, pageIndex);
                }

            }
        });

    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void getFocuseList(final boolean isRefresh) {
        // A refresh restarts paging from page 1 before the request, so the view's list is rebuilt
        // from the top.
        if (isRefresh)
            current = 1;
        // Requests the posts of users followed by the logged-in user, using that user's id
        // together with the shared page counter.
        ApiImp.getInstance().getFollowerList(new PostsRequest(Constans.getUserInfo().getId(), current, PAGE_SIZE), view,
                                             new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
                                                 @Override
                                                 public void onCompleted() {

                                                 }

                                                 @Override
                                                 public void onError(ErrorResponse response) {
                                                     ToastUtil.showToastShort(response.getMessage());
                                                     isLoading = false;
                                                     // current == 1 tells the view whether the failed
                                                     // load was the first page, so it can treat it like a
                                                     // failed refresh.
                                                     view.getPostList(null, current == 1);
                                                 }

                                                 @Override
                                                 public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                                                     Log.e("leisure","getFocuseList = "+data.getData());
                                                     // isRefresh, not the counter, decides whether the
                                                     // view replaces or appends the list.
                                                     view.getPostList(data.getData(), isRefresh);
                                                     isLoading = false;
                                                     // The counter moves on only after a success, so a
                                                     // failed page is requested again on the next call.
                                                     current = current + 1;
                                                 }
                                             });
    }

    @Override
    public void getPostListByUserSelf(long userId) {
        // Pages through posts of the given user with the shared counter, which this method never
        // resets; a caller wanting page 1 must set current to 1 first.
        ApiImp.getInstance().getPosts(new PostsRequest(userId, current, FoucusePresenter.PAGE_SIZE),
                                      view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        ToastUtil.showToastShort(response.getMessage());
                    }

                    @Override
                    public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                        // The replace flag is computed before the increment below; reversing the
                        // two lines would make the first page look like an append.
                        view.getPostList(data.getData(), current == 1);
                        current = current + 1;
                    }
                });
    }

    @Override
    public void getUserOfficalList() {
        // The official list request carries no page, yet the shared counter still decides the
        // replace flag and is advanced on success.
        ApiImp.getInstance().getUserOfficalList(view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                view.getPostList(data.getData(), current == 1);
                current = current + 1;
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    @Override
    public void zanPost(final PostsResponse post, final int postIndex, final int position) {
        if (!post.getType().equals("0"))
            return;
    }

    /**
     * 分享次数
     */
    @Override
    public void upShareNum(long itemId) {
        // The fixed third argument transmitType_Post is sent with every share-count update.
        ApiImp.getInstance().upShareNum(new UpShareNumRequest(itemId, Constans.getUserInfo().getId(), UpShareNumRequest.transmitType_Post), view,
                                        new IApiSubscriberCallBack<BaseApiResultData<String>>() {

                                            // Every outcome of the share-count update is ignored,
                                            // and the view is not told whether it succeeded.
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

    @Override
    public void getTalkList(String postId) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric postId before any
        // request is sent. The counter supplies the page but is not advanced here, so repeated
        // calls fetch the same page.
        ApiImp.getInstance().getTalkList(new PostsRequest(Long.parseLong(postId), "0", current, PAGE_SIZE),
                                         view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        Log.e("GetPostsResponse11", "" + response.getMessage());
                        ToastUtil.showToastShort(response.getMessage());
                    }

                    @Override
                    public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                        Log.e("GetPostsResponse11", "" + data.getData());
                        view.getTalkList(data.getData());
                    }
                });
    }

    @Override
    public void getLikeList(long postId) {
        LogUtils.i("API:userId:" + postId + "---current:" + current + "-PAGE_SIZE:" + PAGE_SIZE);
        // Set before the request so callers checking isLoading skip overlapping like loads; each
        // callback below clears it again.
        isLoading = true;
        // The id passed in fills the first field of PostsRequest, which the log line above labels
        // as a user id.
        ApiImp.getInstance().getLikeList(new PostsRequest(postId, current, PAGE_SIZE), view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onCompleted() {
                LogUtils.i("Load Complete:" + isLoading);
                isLoading = false;
            }
            @Override
            public void onError(ErrorResponse response) {
                Log.e("GetPostsResponse11", "" + response.getMessage());
                isLoading = false;
                ToastUtil.showToastShort(response.getMessage());
            }
            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                LogUtils.i("---- OnNext: current:" + current);
                view.getLikeList(data.getData());
                // Advanced on success only, so the next call fetches the following page of likes.
                current = current + 1;
                isLoading = false;
            }
        });
    }

    @Override
    public void getServiceTalkList(long postId) {
        // Always asks for the first 50 entries and leaves the shared counter alone; there is no
        // paging for service talk.
        ApiImp.getInstance().getServiceTalkList(new PostsRequest(postId, 1, 50), view,
                                                new IApiSubscriberCallBack<BaseApiResultData<List<ServiceTalkResponse>>>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(ErrorResponse response) {

                                                    }

                                                    @Override
                                                    public void onNext(BaseApiResultData<List<ServiceTalkResponse>> data) {
                                                        view.getServiceTalkList(data.getData());
                                                    }
                                                });
    }

    @Override
    public void getFollowList() {
        // Fixed request of page 1 with 50 entries; the follow list is not paged and does not touch
        // current.
        ApiImp.getInstance().getFollowList2(new FollowRequest(1, 1, 50), view,
                                            new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(ErrorResponse response) {
                                                    Log.e("TAG", "error-----------------" + response);
                                                    ToastUtil.showToastShort(response.getMessage());
                                                }

                                                @Override
                                                public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                                                    view.getFollowList(data.getData());
                                                    Log.e("TAG", "data---------------------" + data.getData());

                                                }
                                            });
    }

    /**
     * 删除用户发帖
     *
     * @param postId 帖子id
     * @param listPosition 第几个帖子
     */
    @Override
    public void deletePost(long postId, final int listPosition) {
        // The dialog opened here is closed only in onCompleted.
        view.showLoadingDialog(true);
        ApiImp.getInstance().deleteUserPost(new DeleteUsePostRequest(Constans.getUserInfo().getId(),postId), view, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                view.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                // A fixed message is shown here, not the server's own error text.
                ToastUtil.showToastShort("删除失败，请稍后再试");
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                //更新列表
                view.deletePost(listPosition);
            }
        });
    }

    /**
     * 下载帖视频
     */
    @Override
    public void downLoadVideo(String videoUrl) {
        // The loading dialog is closed in every callback below, so it is dismissed on success, on
        // error and on completion.
        view.showLoadingDialog(true);
        ApiImp.getInstance().downLoadFile(videoUrl, view, new IApiSubscriberCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
                view.showLoadingDialog(false);

            }

            @Override
            public void onError(ErrorResponse response) {
                view.showLoadingDialog(false);
                Log.e("TAG","error------------------"+response);

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The file lands in the directory from FileUtil.getSDPath() under a name from
                // FileUtil.getVideoName().
                String savePath = FileUtil.getSDPath() + FileUtil.getVideoName();
                File savefile = FileUtil.writeFile2Disk(responseBody, new File(savePath));
                //在相册中显示
                try {
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), FileUtil.getSDPath(), FileUtil.getVideoName(), null);
                } catch (FileNotFoundException e) {
                    // A failure to register with the media store is only printed; the scan
                    // broadcast and success toast below still run.
                    e.printStackTrace();
                }
                //发送系统广播通知系统扫描
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri localUri = Uri.fromFile(savefile);
                localIntent.setData(localUri);
                mContext.sendBroadcast(localIntent);
                ToastUtil.showToastLong("下载视频成功");

                view.showLoadingDialog(false);
            }
        });
    }

    @Override
    public void cancleFocuse(final View targetView, long userId, final int position) {
        view.showLoadingDialog(true);
        // Unfollows by user id with a PostFollowRequest built from 0; the dialog is closed in
        // onError and onNext, not in onCompleted.
        ApiImp.getInstance().cancleFocuse(userId,new PostFollowRequest(0), view, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                view.showLoadingDialog(false);
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                view.showLoadingDialog(false);
                // targetView and position are passed back so the view can update the exact control
                // and row that started the unfollow.
                view.cancleFocuse(targetView, position);
            }
        });
    }

    /**
     * 关注用户
     */
    @Override
    public void postFollow(final View targetView,  final long serverId, final int position) {
        // Follows through postattention with the same PostFollowRequest(0) payload as unfollow; no
        // loading dialog is shown and failures are ignored.
        ApiImp.getInstance().postattention(serverId,new PostFollowRequest(0) , view, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<Integer> data) {
                // serverId goes back to the view so it knows which user was followed.
                view.postFollow(targetView, serverId, position);
            }
        });
    }

    /**
     * 删除赞
     * @param type 赞或感谢类型0赞1感恩
     */
    @Override
    public void deletePraise(long forumId, long praiseId, int type, final int position) {
        // forumId fills two fields of the request; the logged-in user's id identifies who removes
        // the praise.
        DeletePraiseBean deletePraiseBean = new DeletePraiseBean(Constans.getUserInfo().getId(), forumId, forumId, praiseId, type);
        ApiImp.getInstance().deletepraise(deletePraiseBean, view, new IApiSubscriberCallBack<BaseApiResultData>() {
            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData data) {
                Log.e("ZanResponse", "" + data);
                // Only after the server confirms does the view clear the praise at position.
                view.setDeletePraise(position);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


}
