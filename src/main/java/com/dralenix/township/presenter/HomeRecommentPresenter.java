/*
 * Presenter for the home feed screen: it fetches paged recommended posts and a user's video list,
 * pages of comments per post, and follow, unpraise, share-count and delete actions through ApiImp,
 * passing each result to the view. It also saves a post's video to the camera folder. The download
 * runs on an IO thread, the file is then watermarked and compiled through the Meishe streaming
 * engine, and completion arrives in onStreamingEngineStateChanged, which deletes the downloaded
 * file and registers the compiled one with the media store. originPath, compilePath, the video
 * size and duratin carry state from downLoadVideo and addWatermark to that callback.
 * destroyPresenter detaches the engine callback.
 */
package com.dralenix.township.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.HomeCommentBaen;
import com.dralenix.township.http.request.CommentRequest;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.DeleteUsePostRequest;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.request.UserActivityRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.retrofit.OkHttpManager;
import com.dralenix.township.utils.AlbumNotifyHelper;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.TimelineUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.VideoCompileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Also acts as the streaming engine callback, so it hears compile state changes for the watermark
 * exports it starts.
 */
public class HomeRecommentPresenter implements HomeCommendContract.Pecenter, NvsStreamingContext.StreamingEngineCallback {
    private static final String Tag = HomeRecommentPresenter.class.getSimpleName();
    /**
     * One page cursor shared by the recommend list and the video list;
     * requesting one after another moves the same counter.
     */
    public int current = 1;
    /**
     * Comment page for commentPosterId; it advances after every successful page, however many
     * comments came back.
     */
    private int commentCurrent = 1;
    private long commentPosterId;
    /**
     * Page size for both paged lists: a page with 20 or more posts moves current on, a shorter
     * page leaves it, so the next call asks for the same page again.
     */
    public static final int size = 20;
    private HomeCommendContract.View mView;
    public boolean isLoading = false;
    private Context mContext;
    private NvsStreamingContext mStreamingContext;
    /**
     * originPath and compilePath are set by the download subscriber and read and cleared by
     * onStreamingEngineStateChanged; a null compilePath means there is no export to finish.
     */
    private String originPath = "";
    private String compilePath = "";
    /**
     * Width, height and duration of the last export, kept for the media store insert once the
     * compile ends.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private long duratin;

    public HomeRecommentPresenter(Context context,HomeCommendContract.View view) {
        this.mView = view;
        this.mContext=context;
        // Registers this presenter with the view so the view can drive it.
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();

    }

    /*获取首页推荐帖子集合*/
    @Override
    public void getHomerecommentlist() {
        // Asks for page current with size 20, plus a fixed 2; current == 1 tells the view whether
        // to replace its list or append to it.
        ApiImp.getInstance().homerecommentlist(new HomeCommentBaen(current, size, 2), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
                // On failure the view still gets a null list, flagged as first page only when the
                // failed request was page 1.
                mView.setHomerecommentlist(null, current == 1);
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> homeCommentResponse) {

                int postCount = homeCommentResponse.getData().size();
                // An empty page is passed as null with the first-page flag false even on page 1,
                // and current is not advanced.
                if (postCount == 0) {
                    mView.setHomerecommentlist(null, false);
                } else {
                    //有数据
                    mView.setHomerecommentlist(homeCommentResponse.getData(), current == 1);
                    // Example: 20 posts on page 1 gives current 2, and the next call loads page 2
                    // with the flag false; 12 posts leaves current at 1.
                    if (postCount >= size) {
                        current++;
                    }
                }

            }
        });
    }

    /*获取首页单评论*/
    @Override
    public void getHomeComments(long posterid) {
        // Uses its own page counter with a page size of 50, restarting at page 1 for another post.
        if (posterid != commentPosterId) {
            commentPosterId = posterid;
            commentCurrent = 1;
        }
        // Requests page commentCurrent of 50 comments for the post, with a fixed 1 as the second
        // argument.
        ApiImp.getInstance().getPostCommentone(new CommentRequest(posterid, 1, commentCurrent, 50), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PlazaConmentListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PlazaConmentListBean>> listBaseApiResultData) {
                mView.sethomeCommentDate((listBaseApiResultData.getData()));
                commentCurrent++;

            }
        });

    }

    /*首页关注功能*/
    @Override
    public void attention(PostsResponse bean, ImageView iv, long beconcernedid, int id, int positon) {

        // On success the bean is marked followed and the view redraws iv at positon; a failure is
        // only logged.
        ApiImp.getInstance().postattention(beconcernedid, new PostFollowRequest(id), mView, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onCompleted() {
                // The user may be logged out here, so the follower id is logged as null rather
                // than read from a missing user.
                LogUtil.e(Tag + "  onCompleted", beconcernedid + "followId  : : followerId" + (Constans.getUserInfo() == null ? null : Constans.getUserInfo().getId()));
            }

            @Override
            public void onError(ErrorResponse response) {
                LogUtil.e(Tag + "error", response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<Integer> bean2) {
                Log.e("TAG", bean2.toString());
                bean.setIsFollowed(1);
                mView.setHomeattention(bean, iv, positon);
            }
        });
    }

    /*取消点赞*/
    @Override
    public void deletePraise(long praisenumId, long postId, int type, final int poition) {
        // Needs Constans.getUserInfo() to be non-null, since its id is read with no check;
        // praisenumId fills two of the request's fields.
        ApiImp.getInstance().deletepraise(new DeletePraiseBean(Constans.getUserInfo().getId(), praisenumId, praisenumId, postId, type), mView, new IApiSubscriberCallBack<BaseApiResultData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData response) {
                Log.e("ZanResponse", "" + (response));
                // The view gets null with the list position so it can clear the praise on that
                // row.
                mView.setDeletePraise(null, poition);
            }
        });
    }

    @Override
    public void praise(PostsResponse postsResponse, long id, int type, final int position) {
    }

    @Override
    public void downLoadVideo(String downloadUrl, int videoWitdh, int videoHeight) {
        // The loading dialog stays up until a download failure, addWatermark failing, or
        // updateMedioDataBase after the export.
        mView.showLoadingDialog(true,"正在保存到相册");
        // Emits the URL once and never completes; subscribeOn puts the download in map on an IO
        // thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(downloadUrl);
            }
        })
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String downloadUrl) {
                        try {
                            // Downloads synchronously and saves into the camera folder under a new
                            // name prefixed with V.
                            String downloadFileName = "V" + FileUtil.getNewVideoName();
                            Response response = OkHttpManager.getInstance().initRequest(downloadUrl);
                            String savePath = FileUtil.saveCommonFile(FileUtil.getCameraDir(), downloadFileName, response);
                            return savePath;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An IOException ends as an empty path, which the subscriber below treats
                        // as a failed download.
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String videoPath) {
                        if (TextUtils.isEmpty(videoPath) || videoPath.length() == 0) {
                            ToastUtil.showToastLong("下载失败");
                            mView.showLoadingDialog(false);
                            return;
                        }
                        // The downloaded file is remembered so the engine callback can delete it
                        // once the watermarked copy is written.
                        originPath = videoPath;
                        String newVideoName = FileUtil.getNewVideoName();
                        // addWatermark returns null when the engine or timeline is unavailable; a
                        // null compilePath makes the engine callback skip the finish step.
                        HomeRecommentPresenter.this.compilePath = addWatermark(videoPath, newVideoName, videoWitdh, videoHeight);
                        HomeRecommentPresenter.this.mVideoWidth = videoWitdh;
                        HomeRecommentPresenter.this.mVideoHeight = videoHeight;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        ToastUtil.showToastLong("下载失败");
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void upShareNum(long platZaIp) {
        // The trailing transmitType_Post is a fixed type code sent with every share count update.
        ApiImp.getInstance().upShareNum(new UpShareNumRequest(platZaIp, Constans.getUserInfo().getId(), UpShareNumRequest.transmitType_Post), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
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
     * 将抛出来的数据写入到sd卡中
     */
    public void writeToSD(ResponseBody data, String path) {
        // Shows the dialog, writes the body to path on an IO thread, and hides the dialog on the
        // main thread; the mapped strings are never read.
        mView.showLoadingDialog(true);
        Observable.create(new ObservableOnSubscribe<ResponseBody>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBody> emitter) throws Exception {
                emitter.onNext(data);
            }
        })
                //指定发布者的线程为IO线程，即生产事件的线程为IO线程
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) {
                        FileUtil.writeFile2Disk(data, new File(path));
                        return "";
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) {
                // Hides the dialog only on success; no error consumer is given to subscribe.
                mView.showLoadingDialog(false);
            }
        });
    }

    /*回顾*/
    @Override
    public void getHomeVideoList(long userId) {
        // Uses the same current counter as getHomerecommentlist; unlike it, an empty page is still
        // handed to the view, and errors are only logged.
        ApiImp.getInstance().getVideoList2(new UserActivityRequest(userId, current, size, 2), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("ErrorResponse", response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> userActivityReponse) {
                Log.e("UserActivityReponse", "" + (userActivityReponse));
                int postCount = userActivityReponse.getData().size();
                mView.setHomeVideoList(userActivityReponse.getData(), current == 1);
                if (postCount >= size) {
                    current++;
                }
            }
        });

    }

    @Override
    public void deletePost(long postId, String tag, int listPosition) {
        // The dialog is hidden in onCompleted; the list row is removed only in onNext.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().deleteUserPost(new DeleteUsePostRequest(Constans.getUserInfo().getId(), postId), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort("删除失败，请稍后再试");
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                // The view removes the deleted post at listPosition.
                mView.deletePost(listPosition);
            }
        });
    }


    /**
     * Lazily gets the shared engine with double-checked locking on the engine class: it takes an
     * existing instance from getInstance, or else starts one from the bundled licence, and sets
     * this presenter as callback either way.
     */
    public NvsStreamingContext getStreamingContext() {
        if (mStreamingContext == null) {
            synchronized (NvsStreamingContext.class) {
                if (mStreamingContext == null) {
                    mStreamingContext = NvsStreamingContext.getInstance();
                    if (mStreamingContext == null) {
                        mStreamingContext = NvsStreamingContext.init(mContext, "assets:/meishesdk.lic", 1);
                        // init returns null when the engine can't start; no callback is set then.
                        if (mStreamingContext != null) {
                            mStreamingContext.setStreamingEngineCallback(this);
                        }
                    } else {
                        mStreamingContext.setStreamingEngineCallback(this);
                    }
                }
            }
        }
        return mStreamingContext;
    }

    /**
     * 给视频加水印后导出到相册目录，返回导出路径
     */
    private String addWatermark(String path, String newVideoName, int videoWidth, int videoHeight) {
        String storagePath;
        NvsStreamingContext nvsStreamingContext = getStreamingContext();
        if (nvsStreamingContext == null) {
            return null;
        }
        // Set again on every export so this presenter's onStreamingEngineStateChanged gets the
        // state changes for this compile.
        nvsStreamingContext.setStreamingEngineCallback(this);

        // Builds a timeline from the downloaded file at the given size; null means it could not be
        // built, so the dialog is closed and null returned.
        NvsTimeline timeline = TimelineUtil.initTimelineByVideoPath(path, videoWidth, videoHeight);
        if (timeline == null) {
            ToastUtil.showToastLong("下载失败");
            mView.showLoadingDialog(false);
            storagePath = null;
        } else {
            // Kept so the media store row gets the video's duration.
            duratin = timeline.getDuration();
            // The watermark image comes from Constans.MATER_MARK_IMAGE_PATH; the numeric layout
            // arguments are passed through as given.
            timeline.addWatermark(Constans.MATER_MARK_IMAGE_PATH, 200, 60, 1, 1, 20, 20);
            storagePath = FileUtil.getCameraDir() + newVideoName;
            // Compiles the full timeline, 0 to its duration, into the camera folder; the finish
            // step runs in onStreamingEngineStateChanged.
            VideoCompileUtil.compileVideo(nvsStreamingContext, timeline, storagePath, 0, timeline.getDuration());

        }
        return storagePath;
    }


    /**
     * 发广播刷新系统相册
     */
    private void updateMedioDataBase(String paths, int width, int height, long duration) {
        // Inserts the video row and then broadcasts a scan request for the same file, so gallery
        // apps can list it; afterwards the dialog is closed and success is shown.
        AlbumNotifyHelper.insertVideoToMediaStore(mContext, paths, System.currentTimeMillis(), width, height, duration);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(paths));
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        mView.showLoadingDialog(false);
        ToastUtil.showToastShort("下载已经完成");
    }


    /**
     * Builds MediaStore columns for an mp4 file; all three date columns get the same time.
     */
    public static ContentValues getVideoContentValues(Context context,
                                                      File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/mp4");
        values.put("datetaken", time);
        values.put("date_modified", time);
        values.put("date_added", time);
        values.put("_data", file.getAbsolutePath());
        // File.length() is 0 when the file does not exist.
        values.put("_size", file.length());
        return values;
    }


    @Override
    public void onStreamingEngineStateChanged(int state) {
        // Runs only for state 0 with an export pending; clearing compilePath at the end stops a
        // later state 0 from repeating the work.
        if(state == 0 && compilePath != null) {
            mView.showLoadingDialog(false);
            // The raw download is deleted whether or not the compiled file exists.
            FileUtil.deleteFile(originPath);
            originPath = null;
            File file = new File(compilePath);
            boolean exists = file.exists();
            // A missing output file is reported as a failed download and nothing is added to the
            // media store.
            if(exists) {
                updateMedioDataBase(compilePath, mVideoWidth, mVideoHeight, duratin);
            }else {
                ToastUtil.showToastShort("下载失败");
            }
            compilePath = null;

        }
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
        Log.e("TAG","-------onFirstVideoFramePresented-------");
    }

    /**
     * Detaches the engine callback so the engine stops calling this presenter; the engine instance
     * itself is left running.
     */
    public void destroyPresenter() {
        if (mStreamingContext != null) {
            mStreamingContext.setStreamingEngineCallback(null);
        }
    }
}
