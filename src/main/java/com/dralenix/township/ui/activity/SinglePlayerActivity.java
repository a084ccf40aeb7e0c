/*
 * Plays one video, either from a local path passed in the launch bundle or from a post. A post
 * either arrives serialized in the bundle or is fetched by id through the presenter, which calls
 * back getPostInfoById. In both cases getVideoPath pulls the file location, cover and size from
 * the post, and initData fills in the author, counts and description and sets up the player.
 * Playback starts in onResume, pauses in onPause and is released in onDestroy. Comment, share,
 * like, more-menu and delete actions go through dialogs and the presenter, and a finished delete
 * goes back to the caller as an activity result.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.widget.ShareDialogFragment;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.VideoPlayerContract;
import com.dralenix.township.presenter.VideoPlayerpresenter;
import com.dralenix.township.ui.controller.TikTokController;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.dialog.MyMoreDialog;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.fragment.CommentDialogFragment;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.IjkVideoView2;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.UMShareUtils;

import java.util.List;
import java.util.Set;

public class SinglePlayerActivity extends BaseActivity implements UMShareUtils.IOnShareListener,VideoPlayerContract.View,
        RecMoreDialog.OnMarkListerner{

    @BindView(R.id.image_play)
    ImageView play;
    @BindView(R.id.pause)
    ImageView pause;
    @BindView(com.base.core.R.id.container)
    RelativeLayout container;
    @BindView(R.id.down_overlay)
    ImageView downOverLay;
    @BindView(R.id.layout_preview)
    RelativeLayout previewLayout;
    @BindView(R.id.ijkVideoView)
    IjkVideoView2 ijkVideoView;
    @BindView(R.id.preload)
    ImageView preload;
    @BindView(R.id.home_item_comment_comment_health)
    CircleImageView icon;

    @BindView(R.id.home_item_comment_comment_music)
    CircleImageView music;
    @BindView(R.id.home_item_comment_name)
    TextView name;
    @BindView(R.id.home_item_recommend_praise)
    TextView praise;
    @BindView(R.id.home_item_comment_comment)
    TextView comment;
    @BindView(R.id.home_item_comment_shaer)
    TextView share;
    @BindView(R.id.home_item_comment_describe)
    TextView describe;
    @BindView(R.id.address)
    TextView addressText;
    @BindView(R.id.head_area)
    ViewGroup headView;
    @BindView(R.id.right_menu_frame)
    ViewGroup toolView;

    private RecMoreDialog mRecMoreDialog;
    private TikTokController mTikTokController;

    private String mFilePath;
    private String mFileName;
    private String mFileVideoImage;

    private CommentDialogFragment dialogFragment;
    @BindView(R.id.layout_video)
    RelativeLayout videoWindow;
    @BindView(R.id.home_item_comment_attention)
    ImageView attention;
    @BindView(R.id.home_item_more_menu)
    ImageView moreMenu;
    @BindView(R.id.headIcon)
    RelativeLayout headIcon;
    private PostsResponse postReponse;
    private long shareId;
    private String sharenumber;

    private int position;

    private VideoPlayerpresenter presenter;

    private double fileWidth = 0;
    private double fileHeight = 0;
    private String videoPath;
    private long postId = 0;
    //是不是网路视频
    private boolean isNetVideo = false;
    //为2时不请求网络数据
    private int VideoType = -1;





    private String type;
    private String count;
    @BindView(2131296444)
    ImageView back;

    /**
     * Scans every file and every entry of its file map and overwrites the path, name, cover, width
     * and height each time, so the last entry found wins. A null file list leaves the earlier
     * values untouched, which on a fresh activity means null strings and zero size.
     */
    private void getVideoPath(PostsResponse postsResponse) {
        List<PostsResponse.FileManages> fileManages = postsResponse.getFileManageList();
        if (fileManages == null) return;
        for (PostsResponse.FileManages file : fileManages) {
            //视频文件路径
            mFilePath = file.getFilePath();
            Set<String> keys = file.getFile_map().keySet();
            for (String key : keys) {
                List<PostsResponse.FileManages.FileInfo> values = file.getFile_map().get(key);
                for (PostsResponse.FileManages.FileInfo fileInfo : values) {
                    //视频文件名字
                    mFileName = fileInfo.getFileName();
                    //视频封面图片
                    mFileVideoImage = fileInfo.getFileVideoImage();
                    fileWidth = fileInfo.getFileWidth();
                    fileHeight = fileInfo.getFileHeight();
                }
            }
        }
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // start() uses the presenter field, which only setmPresenter assigns.
        new VideoPlayerpresenter(this);
        presenter.start();
        back.setVisibility(View.VISIBLE);
        videoPath = getBundle().getString(Constans.KEY_DATA);
        position = getBundle().getInt(Constans.KEY_DATA_2);

        type = getBundle().getString("TYPE");
        VideoType = getBundle().getInt(Constans.KEY_TYPE);
        postReponse = (PostsResponse) getBundle().getSerializable("reponse");

        count = getBundle().getString("count");
        isNetVideo = getBundle().getBoolean("flag");
        postId = getBundle().getLong(Constans.Key_Id);
        // A local path takes precedence. It is played directly, the author header and side tool
        // menu are hidden, and none of the post handling below runs.
        if(videoPath!=null && videoPath.length()>0){
            initLocalplayer(videoPath);
            toolView.setVisibility(View.GONE);
            headView.setVisibility(View.GONE);
            return;
        }
        // Any VideoType other than 2 fetches the post by id. This includes the 0 that getInt
        // returns when the key is absent. Type 2 uses the post passed in the bundle.
        isNetVideo = ((VideoType==2) ? false : true);
        if(isNetVideo){
            presenter.getPostInfoById(postId);
        }else {
            if(postReponse!=null){
                getVideoPath(postReponse);
                initData();
            }else {
                if(VideoType==2){
                    initLocalplayer(videoPath);
                }
            }
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback paused by onPause each time the screen returns to the foreground.
        startPlay();
    }

    public void initData() {
        GlideApp.with(this).load(MyApplication.appFileServerPath +postReponse.getUserheadPortrait()).
                error(R.mipmap.icon_comment_default_head).into(icon);
        name.setText(postReponse.getUserNickName());
        praise.setText(""+postReponse.getThumbCount());
        comment.setText(""+postReponse.getCommentsCount());
        share.setText(postReponse.getTransmitCount());
        describe.setText(postReponse.getPostContent());
        // The address line is hidden only when the address is null or empty.
        if(postReponse.getAddress()==null || postReponse.getAddress().length()==0){
            addressText.setVisibility(View.GONE);
        }

        // Both URLs join the file server root, the file's directory and the file or cover name
        // from getVideoPath, with no separator added.
        String path = MyApplication.appFileServerPath + mFilePath + mFileName;
        String mCoverPath = MyApplication.appFileServerPath + mFilePath
                + mFileVideoImage;

        // The height keeps the video's aspect ratio at screen width, and the cover image and the
        // video view both use this size.
        int videoHeight = resizeVideoSize(Constans.screenWidth, (int) fileWidth, (int) fileHeight);
        mTikTokController = new TikTokController(this);
        ijkVideoView.setVideoController(mTikTokController);
        GlideApp.with(this).load(mCoverPath).override(Constans.screenWidth, videoHeight).placeholder(R.mipmap.bg_video_placeholder).into(mTikTokController.getThumb());
        ijkVideoView.setVideoSize(Constans.screenWidth, videoHeight);
        ijkVideoView.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL);
        ijkVideoView.setUrl(path);
        if (!ijkVideoView.isPlaying()) {
            startPlay();
        }
    }

    private void initLocalplayer(String filePath) {
        ijkVideoView.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL);
        ijkVideoView.setUrl(filePath);
        if (!ijkVideoView.isPlaying()) {
            startPlay();
        }
    }


    private void startPlay() {
        ijkVideoView.start();
    }
    @Override
    public void setmPresenter(VideoPlayerContract.Presenter presenter) {
        this.presenter = (VideoPlayerpresenter)presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ijkVideoView != null) {
            ijkVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }

    }

    @Override
    public void onShareSuccess(boolean b) {
        // The displayed number is the bundle's count string plus one, not the post's transmit
        // count. For example, count "7" shows 8.
        presenter.upShareNum(postReponse.getPostId());
            sharenumber = count;
            int number = StringUtil.stringToInt(sharenumber);
            number = number+1;
            Log.e("shareNum",number+"");
            share.setText(""+number);

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onShareStar() {

    }

    @Override
    public void downLoadVideoCallBack(String path) {

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_single_player2;
    }

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void initView() {

    }
    @OnClick({R.id.home_item_comment_comment,R.id.home_item_comment_shaer,R.id.home_item_comment_attention,R.id.home_item_more_menu,R.id.home_item_recommend_praise,
            2131296444})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case 2131296444:
                finish();
                break;
            case R.id.home_item_comment_comment:
                dialogFragment = CommentDialogFragment.newInstance(postReponse);
                dialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.home_item_comment_shaer:
                ShareDialogFragment shareDialogfragment = new ShareDialogFragment();
                shareDialogfragment.setContext(SinglePlayerActivity.this);
                shareDialogfragment.show(getSupportFragmentManager(), "dialog");

                // On success the text becomes the post's transmit count plus one (12 becomes 13),
                // and the presenter is told to record the share.
                shareDialogfragment.setShareResutListener(new ShareDialogFragment.ShareResutListener() {
                    @Override
                    public void onResult(boolean shareSuccess) {
                        if (shareSuccess) {
                            share.setText("" + (StringUtil.stringToInt(String.valueOf(postReponse.getTransmitCount())) + 1));
                            presenter.upShareNum(postReponse.getPostId());
                        }
                    }
                });


                break;
            case R.id.home_item_more_menu:
                // The more menu opens only when the post's author id equals the logged-in user's
                // id.
                if (postReponse.getUserId() == Constans.getUserInfo().getId()) {
                    // Passes the full video and cover URLs built the same way as in initData, plus
                    // the list position that deletion later hands back.
                    MyMoreDialog myMoreDialog = new MyMoreDialog(this, postReponse, MyApplication.appFileServerPath + mFilePath + mFileName,
                            MyApplication.appFileServerPath + mFilePath + mFileVideoImage,position);
                    myMoreDialog.setOnMarkListerner(this);
                    myMoreDialog.show();
                }
                break;
            case R.id.home_item_recommend_praise:
                presenter.praise(postReponse,Constans.getUserInfo().getId() ,5,0);
                break;
            case R.id.img_back:
                goBackBySlowly();
                break;
        }
    }

    @Override
    public void onMarkListener(int position, boolean isMark) {
        // Sets the collection flag to 1 whatever isMark or position holds.
        postReponse.setIsCollection(1);
    }

    @Override
    public void downLoadVideo(String filePath) {
        presenter.downLoadVideo(filePath);
    }

    @Override
    public void deleteVidioClick(long postId,String reason, int position) {
        // Deletion starts only after confirmation; cancelling does nothing.
        final Dialog dialog = new MessageButtonDialog(this, "温馨提示", "确定删除视频", "确定", "取消", false, new MessageButtonDialog.MyDialogOnClick() {
            @Override
            public void btnOk(Dialog view) {

                presenter.deletePost(postId, "1", position);
            }

            @Override
            public void btnNo(Dialog view) {

            }
        });
        dialog.show();
    }

    /**
     * Called when the presenter reports a finished delete. Returns RESULT_OK with a DELETE marker
     * and the list position in the result intent, then closes.
     */
    @Override
    public void deletePost(int position) {
        Intent intent =new Intent();
        intent.putExtra("DELETE","delete");
        intent.putExtra(Constans.KEY_DATA_2,position);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Callback of the by-id fetch started in createdViewByBase. It replaces the post and runs the
     * same setup as a bundled post.
     */
    @Override
    public void getPostInfoById(PostsResponse postReponse) {
        this.postReponse  = postReponse;
        getVideoPath(postReponse);
        initData();
    }


    /**
     * 调整视频大小
     */
    private int resizeVideoSize(int clientW, int fileW, int fileH) {
        // Scales fileH by clientW / fileW in float and truncates toward zero. Example: a screen
        // 1080 wide and a 720 by 1280 video give rate 1.5 and height 1920. A zero width makes the
        // rate infinite, which casts to Integer.MAX_VALUE, or NaN and then 0 when the height is
        // zero too.
        float cW = clientW;
        float fW = fileW;
        float fH = fileH;
        //视频的比例
        float rateWH = cW / fW;
        float rateClientH = rateWH * fH;
        return (int) rateClientH;
    }
}
