/*
 * Plays a post's video in an IjkVideoView2 with a TikTokController attached. The post arrives
 * either directly as a serialized PostsResponse extra or is fetched by id through
 * VideoPostPresenter, whose result comes back through getPostCallback. Both paths go through
 * preStart, which picks a file path, file name and cover image from the post, then builds URLs on
 * MyApplication.appFileServerPath and starts playback. Taps on the play icon or the player area
 * toggle play and pause, and the back view and back key leave with the same exit animation.
 */
package com.dralenix.township.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.VideoPostContract;
import com.dralenix.township.presenter.VideoPostPresenter;
import com.dralenix.township.ui.controller.TikTokController;
import com.dralenix.township.ui.widget.IjkVideoView2;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

//Ffmeg播放器播放视频。
public class FFmegVideoPalyActivity extends BaseActivity implements VideoPostContract.View {
    @BindView(R.id.video_play_view)
    IjkVideoView2 player;
    private TikTokController mTikTokController;
    private long postId = 0;
    private VideoPostPresenter presenter;
    private PostsResponse reponse;
    private String mFileName;
    private String mFilePath;
    private String mFileVideoImage;
    @BindView(R.id.image_play)
    ImageView playView;


    /**
     * Walks every FileManages entry and every FileInfo in its file_map, overwriting the three
     * fields each time, so the last visited values win. Because mFilePath is set before the inner
     * loop, a last entry with an empty map still replaces the path while the name and cover keep
     * an earlier entry's values. With no entries at all, the fields stay null and the URLs in
     * preStart contain the text null.
     */
    private void getVideoPath(PostsResponse item) {

        List<PostsResponse.FileManages> fileManageList = item.getFileManageList();
        for (PostsResponse.FileManages fileManage : fileManageList) {
            mFilePath = fileManage.getFilePath();
            Map<String, List<PostsResponse.FileManages.FileInfo>> file_map = fileManage.getFile_map();
            Set<String> keys = file_map.keySet();
            for (String key : keys) {
                List<PostsResponse.FileManages.FileInfo> fileInfos = file_map.get(key);
                for (PostsResponse.FileManages.FileInfo fileInfo : fileInfos) {
                    mFileName = fileInfo.getFileName();
                    mFileVideoImage = fileInfo.getFileVideoImage();
                }

            }
        }
    }

    /**
     * Both image_play and player_layout toggle playback; pausing shows the play icon and starting
     * hides it, so the icon always reflects that the video is paused.
     */
    @OnClick({R.id.image_play, R.id.img_back, R.id.player_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                // Uses the same exit animation as onClickTitleBack so every way out looks the
                // same.
                overridePendingTransition(R.anim.push_center, R.anim.video_play_activity_out);
                break;
            }
            case R.id.image_play:
            case R.id.player_layout: {
                if (player.isPlaying()) {
                    player.pause();
                    playView.setVisibility(View.VISIBLE);
                } else {
                    player.start();
                    playView.setVisibility(View.GONE);
                }
            }
        }
    }
    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        presenter = new VideoPostPresenter(this);
        presenter.start();
        // getExtras() is read without a null check, so the launching Intent must carry extras; a
        // missing key yields id 0.
        postId = getIntent().getExtras().getLong(Constans.KEY_DATA);
        reponse = (PostsResponse) getIntent().getSerializableExtra("reponse");
        //初始化视频配置
        mTikTokController = new TikTokController(this);
        // The controller must be attached before startPlay, which loads the cover image into
        // mTikTokController.getThumb().
        player.setVideoController(mTikTokController);

        // A directly passed post takes priority; the presenter is asked to fetch only when no post
        // was passed and the id is non-zero.
        if (null != reponse) {   //说明直接传递过来的视频数据

            preStart(reponse);

        } else {
            if (postId != 0) {
                presenter.getPost(postId);
            } else {
                ToastUtil.showToastShort("视频链接错误,无法播放");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The cover image is loaded into the controller's thumbnail view with Glide before the URL is
     * set, and CENTER_CROP fills the view while keeping the video's aspect ratio.
     */
    private void startPlay(String videoUrl, String bgUrl) {//开始播放
        //设置封面图
        GlideApp.with(this)
                .load(bgUrl)
                .into(mTikTokController.getThumb());

        //设置视频地址
        player.setUrl(videoUrl);

        player.setScreenScale(IjkVideoView2.SCREEN_SCALE_CENTER_CROP);
        //开始播放
        player.start();


    }

    @Override
    protected void onClickTitleBack() {
        finish();
        overridePendingTransition(R.anim.push_center, R.anim.video_play_activity_out);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_ffmeg_videoplay;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event of a press is handled; returning true consumes it so the
        // default finish without the custom animation does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onClickTitleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources when the view was bound.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getPostCallback(PostsResponse post) {

        preStart(post);

    }

    private void preStart(PostsResponse post) {
        getVideoPath(post);
        // Each URL is server base plus file path plus file name; for example, with path a/, name
        // v.mp4 and cover c.jpg, the video is base + a/v.mp4 and the cover base + a/c.jpg.
        startPlay(MyApplication.appFileServerPath + mFilePath + mFileName, MyApplication.appFileServerPath + mFilePath + mFileVideoImage);
    }

    @Override
    public void setmPresenter(VideoPostContract.Presenter presenter) {
        // The cast requires a VideoPostPresenter; any other Presenter implementation throws
        // ClassCastException.
        this.presenter = (VideoPostPresenter) presenter;
    }
}
