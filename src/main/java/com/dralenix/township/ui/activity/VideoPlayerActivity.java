/*
 * Shows one video post full-screen: it plays the stream and displays the author, like, comment and
 * share counts, and the description, and routes user actions to dialogs or to the presenter.
 * createdViewByBase reads the launch bundle, builds postReponse (and reponse for non-"1" types),
 * then calls initView and presenter.start. Playback is set up in onResume and released in onPause,
 * so it restarts from the bundle path each time the screen returns. Presenter callbacks
 * (setPraise, deletePost, getPostInfoById) update the shared postReponse state or the visible
 * counters, and a confirmed delete ends the activity with a result for the caller.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanResponse;
import com.dralenix.township.presenter.VideoPlayerContract;
import com.dralenix.township.presenter.VideoPlayerpresenter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.dialog.MyMoreDialog;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.fragment.CommentDialogFragment;
import com.dralenix.township.ui.fragment.ShareDialogFragment;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.JZVVideoPlayer;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.UMShareUtils;

import java.util.List;

/**
 * 播放视频界面
 */

public class VideoPlayerActivity extends BaseActivity implements UMShareUtils.IOnShareListener, VideoPlayerContract.View, RecMoreDialog.OnMarkListerner{

    @BindView(R.id.home_item_comment_comment_health)
    CircleImageView cir_img_head;
    @BindView(R.id.home_item_comment_name)
    TextView tv_name;
    @BindView(R.id.home_item_comment_describe)
    TextView tv_describe;
    @BindView(R.id.home_item_recommend_praise)
    TextView tv_zan_count;
    @BindView(R.id.home_item_comment_comment)
    TextView tv_comment_count;
    @BindView(R.id.home_item_comment_shaer)
    TextView tv_share_count;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.mp_video)
    JZVVideoPlayer jzvVideoView;
    @BindView(R.id.layout_video)
    RelativeLayout layout_video;
    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.image_play)
    ImageView  iamge_play;
    @BindView(R.id.showview)
    RelativeLayout showview;
    /**
     * Stream URL from the bundle's KEY_DATA, defaulting to an empty string; startPlay hands it to
     * the player on every resume.
     */
    private String videoPtah;
    private String type;
    private int position;
    private String count;
    private PostsResponse postReponse;
    private OfficalAccountResponse reponse;
    private CommentDialogFragment dialogFragment;
    private long shareId;
    private String sharenumber;
    VideoPlayerpresenter presenter;
    private RecMoreDialog mRecMoreDialog;
    private FrameLayout videofragment;
    private FrameLayout bgfragment;
    /**
     * mFileName, mFilePath, mFileVideoImage and the two sizes are filled only by getVideoPath,
     * which runs only for type "1"; for other types they keep their initial values.
     */
    private String mFileName;
    private String mFilePath;
    private String mFileVideoImage;
    private double fileWidth =0 ;
    private double fileHeight = 0;
    @Override
    @OnClick({R.id.img_back, R.id.home_item_comment_comment_health, R.id.home_item_comment_shaer, R.id.home_item_comment_comment, R.id.home_item_more_menu,R.id.home_item_recommend_praise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                goBackBySlowly();
                break;
            case R.id.home_item_comment_comment_health:
                //进入个人资料
                Bundle bundle = new Bundle();
                // Uses postReponse's user id, so for type "2" this is the id carried over by
                // stranlateToPostsResponse.
                bundle.putLong(Constans.Key_Id, postReponse.getUserId());
                redirectActivity(UserPageActivity.class, bundle);
                break;
            case R.id.home_item_comment_shaer:
                //分享
                ShareDialogFragment shareDialogFragment1 = new ShareDialogFragment();
                shareDialogFragment1.setContext(this);
                shareDialogFragment1.setResponse(postReponse);
                shareDialogFragment1.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.home_item_more_menu:
                // The current user's own post gets MyMoreDialog with the list position; anyone
                // else's gets RecMoreDialog with position 0. Both receive the video and
                // cover-image URLs built as server path + file path + file name.
                if (postReponse.getUserId() == Constans.userInfo.getId()) {
                    MyMoreDialog mDialog=new MyMoreDialog(this, postReponse,  MyApplication.appFileServerPath + mFilePath + mFileName, MyApplication.appFileServerPath + mFilePath + mFileVideoImage , position);
                    mDialog.setOnMarkListerner(this);
                    mDialog.show();
                } else {
                    mRecMoreDialog = new RecMoreDialog(this,  postReponse,  MyApplication.appFileServerPath + mFilePath + mFileName, MyApplication.appFileServerPath + mFilePath + mFileVideoImage , 0);
                    mRecMoreDialog.setOnMarkListerner(this);
                    mRecMoreDialog.show();
                }
                break;
            case R.id.home_item_comment_comment:
                //评论
                dialogFragment = CommentDialogFragment.newInstance(postReponse);
                dialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.home_item_recommend_praise:
                //点赞
                presenter.praise(postReponse, Constans.userInfo.getId(), 5, 0);
                break;
        }
    }
    @Override
    public void onShareSuccess(boolean success) {
        Log.e("success", success + "");
        // Reports the share to the presenter, then shows the base count plus one: type "1" uses
        // the "count" bundle string, type "2" uses reponse's thumb count under its server number
        // id, and other types use the transmit count or "0". For example, a base of "7" shows 8.
        if (type.equals("1")) {
            presenter.upShareNum(postReponse.getPostId());
            //分享
            sharenumber = count;
        } else if (!type.equals("2")) {
            presenter.upShareNum(postReponse.getPostId());
            //分享
            sharenumber = postReponse.getTransmitCount() == null ? "0" : postReponse.getTransmitCount();
        } else {
            presenter.upShareNum(reponse.getServerNumberId());
            //分享
            sharenumber = reponse.getThumbCount() + "";
        }

        int shareNum = StringUtil.stringToInt(sharenumber) + 1;
        Log.e("shareNum", shareNum + "");
        tv_share_count.setText(shareNum + "");
    }

    @Override
    public void onMarkListener(int position, boolean isMark) {
        // Sets the collection flag to 1 irrespective of the position and isMark arguments.
        postReponse.setIsCollection(1);
    }

    @Override
    public void downLoadVideo(String videoUrl) {
        presenter.downLoadVideo(videoUrl);
    }

    @Override
    public void deleteVidioClick(final long scommentId, String type, final int sposition) {
        // Asks for confirmation first; only the OK button calls presenter.deletePost, always
        // passing "1" instead of the type argument, and its result arrives in deletePost(int).
        MessageButtonDialog dialog = new MessageButtonDialog(this,
                "温馨提示", "确定删除视频", "确定", "取消",
                false, new MessageButtonDialog.MyDialogOnClick() {
            @Override
            public void btnOk(Dialog dialog) {
                presenter.deletePost(scommentId, "1",sposition);
            }

            @Override
            public void btnNo(Dialog dialog) {
            }
        });
        dialog.show();
    }

    @Override
    public void getPostInfoById(PostsResponse postsResponse) {
        // Replaces the post used by every later click, share and praise handler.
        postReponse = postsResponse;
    }

    public void setPraise(ZanResponse zanResponse, int pos) {
        ToastUtil.showToastShort("点赞+");
        // Computes from the stored thumb count rather than the text on screen, so with a thumb
        // count of 4 each successful praise shows 5.
        tv_zan_count.setText((StringUtil.stringToInt("" + postReponse.getThumbCount()) + 1) + "");

    }

    @Override
    public void deletePost(int position) {
        // Hands the caller a "DELETE" marker and the item's position so the caller can drop the
        // deleted post from its list before this screen closes.
        Intent intent = new Intent();
        intent.putExtra("DELETE", "delete");
        intent.putExtra(Constans.KEY_DATA_2, position);
        this.setResult(RESULT_OK, intent);
        //销毁Activity
        this.finish();
    }

    @Override
    public void downLoadVideoCallBack(String videoUrl) {

    }

    @Override
    public void initView() {

        // Type "1" fills the header from the post and is the only branch that resizes the player,
        // because only that path has read the file dimensions. Type "2" reads the official-account
        // response. Any other type shows the signed-in user's avatar and name with the post's
        // counts.
        if (type.equals("1")) {
            Glide.with(this).asBitmap().load(MyApplication.appFileServerPath + postReponse.getUserheadPortrait()).error(R.mipmap.icon_comment_default_head).into(cir_img_head);
            tv_name.setText(postReponse.getUserNickName());
            tv_zan_count.setText(postReponse.getThumbCount() + "");
            tv_comment_count.setText(postReponse.getCommentsCount() + "");
            tv_share_count.setText(postReponse.getTransmitCount());
            tv_describe.setText(postReponse.getPostContent());
            resizeVideoView(jzvVideoView);
        } else if (type.equals("2")) {
            Glide.with(this).asBitmap().load(MyApplication.appFileServerPath + reponse.getHeadPortrait()).error(R.mipmap.icon_comment_default_head).into(cir_img_head);
            tv_name.setText(reponse.getServerNumberName());
            tv_zan_count.setText(reponse.getThumbCount() + "");
            tv_comment_count.setText(reponse.getCommentsCount() + "");
            tv_share_count.setText(reponse.getTransmitCount() + "");
            tv_describe.setText(reponse.getContent());
        } else {
            Glide.with(this).asBitmap().load(MyApplication.appFileServerPath + Constans.userInfo.getHeadPortrait()).error(R.mipmap.icon_comment_default_head).into(cir_img_head);
            tv_name.setText(Constans.userInfo.getUserNickName());
            tv_zan_count.setText(postReponse.getThumbCount() + "");
            tv_comment_count.setText(postReponse.getCommentsCount() + "");
            tv_share_count.setText(postReponse.getTransmitCount() == null ? "0" : postReponse.getTransmitCount());
            tv_describe.setText(postReponse.getPostContent());
        }
    }

    @Override
    public void onShareStar() {

    }

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The returned object is discarded; the presenter field is assigned only in setmPresenter,
        // so presenter.start() below depends on that callback having run during construction.
        new VideoPlayerpresenter(this);
        // type must be present in the bundle, because equals is called on it here and in several
        // handlers.
        videoPtah = getBundle().getString(Constans.KEY_DATA, "");
        position = getBundle().getInt(Constans.KEY_DATA_2);
        type = getBundle().getString("TYPE");
        if (type.equals("1")) {
            postReponse = (PostsResponse) getBundle().getSerializable("reponse");
            count = getBundle().getString("count");
            getVideoPath(postReponse);
        } else {
            reponse = (OfficalAccountResponse) getBundle().getSerializable("reponse");
            postReponse = reponse.stranlateToPostsResponse();
            Log.e("dssfsf", "" + reponse);
        }
        initView();
        presenter.start();


    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlay();
    }

    private void resizeVideoView(JZVVideoPlayer jzvVideoView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) jzvVideoView.getLayoutParams();
        // The video is scaled so that its width equals the screen width. Both branches then make
        // the view as tall as the screen plus the navigation bar. Example: on a 1080x1920 screen
        // with a 1280x720 video, ratio is 0.84375 and the width is 1080. The scaled height of 607
        // fits, so the top and bottom margins are set to (1920-607)/2 = 656.
        double ratio = Constans.screenWidth / fileWidth;
        int targetWidth =  (int)(fileWidth * ratio) ;
        int targetHeight =  (int)(fileHeight * ratio);

        if (targetHeight > Constans.screenHeight + Constans.navigationBarHeight) {
            targetHeight = Constans.screenHeight + Constans.navigationBarHeight;
        } else {
            layoutParams.bottomMargin =  layoutParams.topMargin = (Constans.screenHeight - targetHeight) / 2;
            targetHeight = Constans.screenHeight + Constans.navigationBarHeight;
        }
        layoutParams.width = targetWidth;
        layoutParams.height = targetHeight;
        jzvVideoView.setLayoutParams(layoutParams);
        // The parent container is given the same size so the player is not clipped by a smaller
        // wrapper.
        RelativeLayout rl = (RelativeLayout) jzvVideoView.getParent();
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        rlParams.width = targetWidth;
        rlParams.height = targetHeight;
        rl.setLayoutParams(rlParams);
    }


    private void getVideoPath(PostsResponse postReponse) {
        List<PostsResponse.FileManages> fileManageList = postReponse.getFileManageList();
        // Every entry is visited, but each assignment overwrites the last, so the fields end up
        // holding the path from the last manage and the name, cover and size from the last
        // FileInfo of its last map key.
        for (PostsResponse.FileManages manage: fileManageList) {
            mFilePath = manage.getFilePath();
            for (String key: manage.getFile_map().keySet()) {
                List<PostsResponse.FileManages.FileInfo> fileInfos  = manage.getFile_map().get(key);
                for (PostsResponse.FileManages.FileInfo info : fileInfos) {
                    mFileName = info.getFileName();
                    mFileVideoImage  = info.getFileVideoImage();
                    fileWidth = info.getFileWidth();
                    fileHeight = info.getFileHeight();
                }
            }
        }

    }


    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_player_video;
    }

    private void startPlay() {
        // setUp runs on every onResume, because onPause releases all players and nothing survives
        // in between.
        jzvVideoView.setUp(videoPtah,0);
        jzvVideoView.startVideo();

        // Applied after playback starts, using the fill-crop display mode of the player library.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player so that no audio or decoding continues in the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void setmPresenter(VideoPlayerContract.Presenter preenter) {
        // The cast requires the presenter passed in to be a VideoPlayerpresenter; any other
        // Presenter implementation throws ClassCastException here.
        presenter=(VideoPlayerpresenter)preenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
