/*
 * Shows another user's original sound taken from a video and lets the viewer play it, mark it as
 * collected and start recording with it as background music. initView fills the header from intent
 * extras. When no direct video path is passed, it builds the video URL from the app file server
 * path. getOriginalByPostIdCallback later overwrites the header and videoPath with server data.
 * Playing or recording first asks the presenter to extract the sound into a fixed file. The result
 * comes back through playCallBack, which either caches the path in musiciPath and plays it or
 * opens RecordActivity. A single MediaPlayer is reused by play and released in onDestroy.
 */
package com.cyrotor.kdd.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.bean.MusicInfo;
import com.dralenix.township.http.response.OrginalReponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.OriginalPresenter;
import com.dralenix.township.presenter.OriginalPresenterApI;
import com.dralenix.township.ui.adapter.OriginItemAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.GridSpacingItemDecoration;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class TakeVideoWithSameMusicActivity extends BaseActivity implements OriginalPresenterApI.View, OriginItemAdapter.ItemCliclListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.video_icon)
    ImageView iconView;
    @BindView(R.id.toolbar_right_tv)
    ImageView rightView;
    @BindView(R.id.go_home_page)
    TextView mTextImageView;
    @BindView(R.id.count)
    TextView countView;
    @BindView(R.id.rec_grid_view)
    RecyclerView rec_grid_view;
    /**
     * Column count for the grid of videos.
     */
    private final int VideoListMaxSpanSize = 3;
    private GridLayoutManager gridLayoutManager;
    private OriginItemAdapter originItemAdapter;
    private boolean isRefresh;
    /**
     * Selected means not playing. It is set true initially, on pause, in onPause and on playback
     * completion, and false whenever playback or extraction is requested.
     */
    @BindView(R.id.player_icon)
    ImageView playerView;

    @BindView(R.id.player)
    Button collectorView;
    @BindView(com.lihang.R.id.title)
    TextView titleView;
    /**
     * Assigned only in setmPresenter. onClick dereferences it when no sound is cached, so it must
     * be set before the first such click.
     */
    private OriginalPresenter mPresenter;
    private String mFilePath;
    private String mFileVideoImage;
    private String mFileName;
    /**
     * Serialized post data from the KEY_TITLE_DATA extra. Its nickname feeds the titles and
     * makeMusicInfo, and initView dereferences it, so the extra is required.
     */
    private RecommendVideoBean.Data mPostsResponse;
    private String videoPath;
    private MessageButtonDialog dialog;
    private MediaPlayer mMediaPlayer;
    /**
     * Path of the extracted sound file. It stays empty until playCallBack stores one, and
     * goto_take_video checks its length to decide whether to extract first.
     */
    private String musiciPath = "";
    public static final int START_ACTIVITY_FOR_VIDEO_WITH_MUSIC = 102;
    public static final int TAKE_SAME_VOICE = 103;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_take_video_with_same_music;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The created presenter is not stored here. mPresenter is filled only if setmPresenter is
        // called.
        new OriginalPresenter(this);
        initView(intent);
    }

    @Override
    public void initView() {

    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onClickTitleBack() {

    }


    @Override
    public void itemUserImageClick(PostsResponse post) {

    }

    @Override
    public void itemImageClick(int position, List<String> imgList, List<String> orgImgList, PostsResponse post) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(PostsResponse result, int position) {

    }

    @Override
    public void onLikeClick(PostsResponse result, int position) {

    }

    /**
     * Wraps an extracted sound file as the background track for RecordActivity. Duration comes
     * from FileUtil, and the trim window covers the whole file: a duration of 15000 gives trim 0
     * to 15000. The title is the poster's nickname plus a fixed suffix.
     */
    private MusicInfo makeMusicInfo(String mVoicePath){
        long duration = FileUtil.getVoiceDuration(mVoicePath);
        String name = mPostsResponse.getNickname() + "的原声";
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setFilePath(mVoicePath);
        musicInfo.setExoplayerPath(mVoicePath);
        musicInfo.setDuration(duration);
        musicInfo.setTitle(name);
        musicInfo.setArtist(mPostsResponse.getNickname());
        musicInfo.setMimeType(0);
        musicInfo.setTrimIn(0);
        musicInfo.setTrimOut(musicInfo.getDuration());
        return musicInfo;
    }

    @OnClick({ R.id.goto_take_video, R.id.video_icon, R.id.player, R.id.back_view})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_icon:
                // Three cases. A playing player is paused, an existing idle player replays
                // musiciPath, and with no player yet the sound is extracted first.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    playerView.setSelected(true);
                } else if (mMediaPlayer != null) {
                    playerView.setSelected(false);
                    // play resets and re-prepares the player, so playback restarts from the
                    // beginning rather than from the paused position.
                    play(musiciPath);
                } else {
                    Log.e("TAG","点击开始-----------------2");
                    //点击下载音频
                    iconView.setEnabled(false);
                    playerView.setSelected(false);
                    // Every extraction targets the same file name under FileUtil.getSDPath().
                    mPresenter.getBackgroundSoundAndPlay(videoPath, FileUtil.getSDPath() + "current_music.aac", false);
                }
                break;
            case R.id.player:
                // Flips the selected state and disables the button either way. Only markPost and
                // canclemarkPost enable it again.
                if (collectorView.isSelected()) {
                    collectorView.setSelected(false);
                    collectorView.setEnabled(false);
                } else {
                    collectorView.setEnabled(false);
                    collectorView.setSelected(true);
                }
                break;
            case R.id.back_view :
                goBackBySlowly();
                break;
            case R.id.goto_take_video :
                // With a sound already extracted, recording starts at once. Otherwise the
                // presenter is asked to extract it, passing true where the play path passes false.
                if(musiciPath.length() > 0) {
                    MusicInfo musicInfo = makeMusicInfo(musiciPath);
                    Intent intent = new Intent(TakeVideoWithSameMusicActivity.this, RecordActivity.class);
                    // The same path is sent both as VOICEPATH and inside the MusicInfo under
                    // select_music.
                    intent.putExtra("VOICEPATH",musiciPath);
                    intent.putExtra("select_music",musicInfo);
                    intent.putExtra("TAKE_SAME_VOICE",TAKE_SAME_VOICE);
                    startActivityForResult(intent,START_ACTIVITY_FOR_VIDEO_WITH_MUSIC);
                }else{
                    mPresenter.getBackgroundSoundAndPlay(videoPath, FileUtil.getSDPath() + "current_music.aac", true);
                }
                break;
            default:

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when RecordActivity ends without result data. Otherwise the returned
        // VIDEO_PATH and PICTURE_PATH are read but only logged.
        if(data == null){
            return;
        }
        String videoPath = data.getStringExtra("VIDEO_PATH");
        String iconPath = data.getStringExtra("PICTURE_PATH");
        if(requestCode ==  START_ACTIVITY_FOR_VIDEO_WITH_MUSIC){
            Log.e("TAG","videoPath-------------->" + videoPath);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground and shows the paused state.
        // Nothing here resumes it.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            playerView.setSelected(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing before super.onDestroy frees the player. Nulling it makes later checks treat
        // the player as absent.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    private void initView(Intent intent) {
        String posterImagePath = intent.getStringExtra("KEY_ICON_PATH");
        videoPath = intent.getStringExtra("KEY_VIDEO_PATH");
        mPostsResponse = (RecommendVideoBean.Data) intent.getSerializableExtra("KEY_TITLE_DATA");
        // Without a direct video path, the video and poster URLs are built from appFileServerPath
        // plus mFilePath and the file names held in fields.
        if (videoPath == null) {
            getVideoPath(mPostsResponse);
            videoPath = MyApplication.appFileServerPath + mFilePath + mFileName;
            posterImagePath = MyApplication.appFileServerPath + mFilePath + mFileVideoImage;
        }
        playerView.setSelected(true);
        rightView.setVisibility(View.GONE);
        // These replace the binding's debouncing listeners, so from here on clicks on the icon and
        // the collect button reach onClick directly.
        iconView.setOnClickListener(this);
        collectorView.setOnClickListener(this);
        titleView.setText(mPostsResponse.getNickname() + "的原声");
        mTextImageView.setText(mPostsResponse.getNickname());

        //加载封面
        com.caldalio.countrymeet.common.GlideApp.with(TakeVideoWithSameMusicActivity.this).load(posterImagePath)
                .error(R.mipmap.icon_video_default).skipMemoryCache(true).into(iconView);

        //初始化视频列表
        gridLayoutManager = new GridLayoutManager(this, VideoListMaxSpanSize);
        rec_grid_view.addItemDecoration(new GridSpacingItemDecoration(2,5,false));
        rec_grid_view.setLayoutManager(gridLayoutManager);
    }

    /**
     * A null response leaves the screen unchanged. Otherwise the participant count, header and
     * videoPath are replaced, so later extractions read the server's mp4.
     */
    @Override
    public void getOriginalByPostIdCallback(OrginalReponse response) {
        if (response == null) {
            return;
        }
        countView.setText(response.getUseUserCount() + "人参与");
        videoPath = MyApplication.appFileServerPath + response.getFileMp4();
        String origalImage = MyApplication.appFileServerPath + response.getOriginalImage();
        com.caldalio.countrymeet.common.GlideApp.with(TakeVideoWithSameMusicActivity.this).load(origalImage).error(R.mipmap.icon_video_default).skipMemoryCache(true)
                .into(iconView);
        titleView.setText(response.getOriginalName() + "的原声");
        mTextImageView.setText(response.getOriginalName());
        resetView(response);
    }

    private void getVideoPath(RecommendVideoBean.Data mPostsResponse) {
    }

    /**
     * Only sets the collected state when isCollection is 1. It never clears an existing selection.
     */
    private void resetView(OrginalReponse response) {
        if (response.isCollection() == 1) {
            collectorView.setSelected(true);
        }
    }

    @Override
    public void playCallBack(String filePath, boolean go) {
        if(go){
            //跳到录制页面
            Intent intent = new Intent(TakeVideoWithSameMusicActivity.this, RecordActivity.class);
            intent.putExtra("VOICEPATH",filePath);
            MusicInfo musicInfo = makeMusicInfo(filePath);
            intent.putExtra("select_music",musicInfo);
            intent.putExtra("TAKE_SAME_VOICE",TAKE_SAME_VOICE);
            startActivityForResult(intent,START_ACTIVITY_FOR_VIDEO_WITH_MUSIC);
        }else{
            iconView.setEnabled(true);
            this.musiciPath = filePath;
            play(musiciPath);
        }

    }



    @Override
    public void markPost(boolean isSuccess) {
        // Re-enabled whether or not the request succeeded. A toast appears only on success.
        collectorView.setEnabled(true);
        if (isSuccess) {
            ToastUtil.showToastShort("添加收藏成功");
        }
    }

    @Override
    public void canclemarkPost(boolean isSuccess, int orginalNum) {

        collectorView.setEnabled(true);
        if (isSuccess) {
            ToastUtil.showToastShort("取消收藏成功");
        }
    }

    @Override
    public void setmPresenter(OriginalPresenterApI.Presenter presenter) {

        mPresenter = (OriginalPresenter) presenter;
    }


    /**
     * Creates the player once and resets it on later calls, since setDataSource needs an idle
     * player. prepare is synchronous and blocks the calling thread until the source is ready.
     */
    private void play(String playUrl) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();//这里make之后，下面就可以setDataSource了
            } else {
                mMediaPlayer.reset();//重置多媒体
            }
            mMediaPlayer.setDataSource(playUrl);//必须在初始化之后设置
            mMediaPlayer.prepare();//缓冲

            //播放结束后恢复播放按钮状态
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playerView.setSelected(true);
                }
            });

            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
