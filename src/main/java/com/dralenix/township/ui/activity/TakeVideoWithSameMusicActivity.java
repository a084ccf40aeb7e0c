/*
 * Shows the original sound of a posted video and lets the user play it, bookmark the post, or
 * record a new video over it. On creation it reads the post from the intent, builds video and
 * cover URLs if no direct video path is given, and asks the presenter for the original-sound
 * details. getOriginalByPostIdCallback then replaces the video path, cover and texts, and fills
 * the grid of posts that use this sound. The presenter must turn the video into an audio file
 * before anything can be played or recorded. playCallBack receives that file and either plays it
 * or opens RecordActivity. The MediaPlayer is created on first play, paused in onPause and
 * released in onDestroy.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.MusicInfo;
import com.dralenix.township.http.response.OrginalReponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.OriginalPresenter;
import com.dralenix.township.presenter.OriginalPresenterApI;
import com.dralenix.township.ui.adapter.OriginItemAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.GridSpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 拍摄同款页面
 */

public class TakeVideoWithSameMusicActivity extends BaseActivity implements OriginalPresenterApI.View , OriginItemAdapter.ItemCliclListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.toolbar_right_tv)
    ImageView rightView;
    @BindView(R.id.video_icon)
    ImageView iconView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.go_home_page)
    TextView mTextImageView;
    @BindView(R.id.count)
    TextView countView;
    @BindView(R.id.rec_grid_view)
    RecyclerView rec_grid_view;
    @BindView(R.id.player_icon)
    ImageView playerView;
    @BindView(R.id.player)
    Button collectorView;

    /**
     * Assigned only through setmPresenter, which the presenter's constructor is expected to call,
     * and cast to the concrete class.
     */
    private OriginalPresenter mPresenter;

    /**
     * Stays null until the first play() call; onClick checks for null to tell the first tap on the
     * cover from later ones.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Request code for RecordActivity; onActivityResult matches on it. TAKE_SAME_VOICE is passed
     * as an extra so RecordActivity knows it is recording over an existing sound.
     */
    public static final int START_ACTIVITY_FOR_VIDEO_WITH_MUSIC = 102;
    public static final int TAKE_SAME_VOICE = 103;

    private PostsResponse mPostsResponse;//要拍摄的视频的信息
    private GridLayoutManager gridLayoutManager;
    /**
     * Passed to the adapter together with the layout manager; it matches the three columns the
     * grid is built with.
     */
    private final int VideoListMaxSpanSize = 3;
    private OriginItemAdapter originItemAdapter;
    private boolean isRefresh;
    private MessageButtonDialog dialog;

    private String mFilePath ;
    private String mFileName;
    private String mFileVideoImage;

    /**
     * Empty until playCallBack stores the audio file path; onClick treats a non-empty value as
     * "audio already prepared".
     */
    private String musiciPath ="";

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // 由 Presenter 通过 setmPresenter 回调赋值
        new OriginalPresenter(this);
        initView(intent);
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_take_video_with_same_music;
    }

    @Override
    public void initView() {

    }

    /**
     * Starts as the intent's path or the URL built from the post's files. The original-sound
     * response then overwrites it, so audio requests made after that use the server mp4.
     */
    private String videoPath;

    /**
     * Every entry and every FileInfo overwrites the fields, so the last one visited wins.
     * mFilePath comes from the last entry, but the name and cover come from the last FileInfo
     * seen, which can belong to an earlier entry if later entries have empty maps. The order also
     * follows each map's key order.
     */
    private void getVideoPath(PostsResponse mPostsResponse) {//遍历所有文件 保留最后一个文件的路径、文件名和封面

        List<PostsResponse.FileManages> fileManageList = mPostsResponse.getFileManageList();
        Iterator<PostsResponse.FileManages> iterator = fileManageList.iterator();

        while (iterator.hasNext()) {
            PostsResponse.FileManages entry = iterator.next();


           this.mFilePath = entry.getFilePath();
            Set<String> strings = entry.getFile_map().keySet();

            Iterator<String> iterator2 = strings.iterator();
            while (iterator2.hasNext()) {

                String key = iterator2.next();
                List<PostsResponse.FileManages.FileInfo> fileInfos =  entry.getFile_map().get(key);

                for (PostsResponse.FileManages.FileInfo fileInfo : fileInfos) {

                    this.mFileName = fileInfo.getFileName();
                    this.mFileVideoImage =   fileInfo.getFileVideoImage();

                }

            }
        }
    }

    /**
     * If KEY_VIDEO_PATH is absent, both URLs are built as server root + path + name. For example,
     * path "p/" and name "v.mp4" give appFileServerPath + "p/v.mp4", and the cover uses the same
     * path with mFileVideoImage.
     */
    private void initView(Intent intent) {
        String
                videoIconPath = intent.getStringExtra("KEY_ICON_PATH");
         String      videoPath = intent.getStringExtra("KEY_VIDEO_PATH");
        // KEY_TITLE_DATA must be present, because it is dereferenced below without a null check.
        mPostsResponse = (PostsResponse) intent.getSerializableExtra("KEY_TITLE_DATA");

        if (videoPath==null) {
            getVideoPath(mPostsResponse);
            videoPath = MyApplication.appFileServerPath + mFilePath + mFileName;
            videoIconPath = MyApplication.appFileServerPath + mFilePath + mFileVideoImage;
        }

        this.videoPath = videoPath;
        // A selected playerView marks the "not playing" state; it is cleared when playback starts
        // and set again on pause or completion.
        playerView.setSelected(true);
        rightView.setVisibility(View.GONE);

        iconView.setOnClickListener(this);
        collectorView.setOnClickListener(this);

        titleView.setText(mPostsResponse.getUserNickName() + "的原声" );
        mTextImageView.setText(mPostsResponse.getUserNickName());
        countView.setText(mPostsResponse.getRemarksName());


        // Shows the cover immediately; getOriginalByPostIdCallback loads it again from the server
        // response.
        Glide.with(this)
                .load(videoIconPath)
              .error(R.mipmap.icon_video_default)
                      .skipMemoryCache(true)
                .into(iconView);

        gridLayoutManager = new GridLayoutManager(this, 3);
        rec_grid_view.addItemDecoration(new GridSpacingItemDecoration(2, 5, false));//设置item之间的间隔
        rec_grid_view.setLayoutManager(gridLayoutManager);

        //如果没有登录 那么提示登录
        if (!Constans.isLogin()) {

            // Confirming opens LoginActivity as a new task and clears the current one. Cancelling
            // does nothing, and the page keeps loading its data.
            dialog = new MessageButtonDialog(this, "温馨提示", "请先登录你的账号", "确定", "取消", false, new MessageButtonDialog.MyDialogOnClick() {
                @Override
                public void btnOk(Dialog dialog) {
                    redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                @Override
                public void btnNo(Dialog dialog) {

                }
            });
            dialog.show();
        }
        // Runs whether or not the user is logged in. It must come after the presenter has been
        // set, which the constructor call in createdViewByBase ensures.
        mPresenter.getOriginalByPostId(mPostsResponse.getOriginalPostId());
    }

    @OnClick(value = {R.id.goto_take_video, R.id.video_icon,R.id.player, R.id.toolbar_left_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_tv:
              goBackBySlowly();
                break;
            case R.id.video_icon:

                // A second tap while playing pauses playback and shows the paused icon.
                if (mMediaPlayer!=null&&mMediaPlayer.isPlaying()) {

                    mMediaPlayer.pause();

                    playerView.setSelected(true);
                }else {
                    // play() resets the player, so resuming after a pause or after completion
                    // starts musiciPath again from the beginning.
                    if (mMediaPlayer != null) {


                        playerView.setSelected(false);
                        play(musiciPath);

                    } else {//这里是初次点击播放 要先获取音乐背景 耗时操作

                        Log.e("TAG", "点击开始-----------------2");
                        // The cover stays disabled until playCallBack re-enables it, so no second
                        // audio request is sent while the first is still pending. false means
                        // "play" rather than "record".
                        iconView.setEnabled(false);
                        playerView.setSelected(false);
                        mPresenter.getBackgroundSoundAndPlay(videoPath,FileUtil.getSDPath()
                                + "current_music.aac",false);
                    }

                }

                break;
            case R.id.player:
                // The selected state is flipped before the server answers. The button stays
                // disabled until markPost or canclemarkPost re-enables it.
                if (collectorView.isSelected()) {
                    collectorView.setSelected(false);
                    collectorView.setEnabled(false);
                    mPresenter.canclemarkPost(mPostsResponse.getPostId(), 0);
                } else {
                    collectorView.setEnabled(false);
                    collectorView.setSelected(true);
                    mPresenter.markPost(mPostsResponse);
                }
                break;
            //到达拍摄页面
            case R.id.goto_take_video:

                // If the audio is already prepared, RecordActivity opens directly. Otherwise the
                // request is sent with true, so playCallBack opens RecordActivity once the audio
                // file exists.
                if (musiciPath.length()>0) {

                    MusicInfo mInfo = makeMusicInfo(musiciPath);

                    Intent intent = new Intent(this, RecordActivity.class);
                    intent.putExtra("VOICEPATH", musiciPath);
                    intent.putExtra("select_music", mInfo);
                    intent.putExtra("originalPostId",mPostsResponse.getOriginalPostId());
                    intent.putExtra("TAKE_SAME_VOICE", TAKE_SAME_VOICE);
                    startActivityForResult(intent, START_ACTIVITY_FOR_VIDEO_WITH_MUSIC);
                }else {

                    mPresenter.getBackgroundSoundAndPlay(videoPath,FileUtil.getSDPath()
                            + "current_music.aac",true);

                }
                break;


        }
    }

    /**
     * Builds the music object RecordActivity expects, trimmed to the whole file. A duration of
     * 15000 from getVoiceDuration gives trimIn 0 and trimOut 15000, in whatever unit that method
     * returns.
     */
    private MusicInfo makeMusicInfo( String    musiciPath) {
        MusicInfo mInfo;//拍摄页面需要的背景音乐对象
        long voiceDuration = FileUtil.getVoiceDuration(musiciPath);
        String title = mPostsResponse.getUserNickName() + "的原声";
        mInfo = new MusicInfo();
        mInfo.setFilePath(musiciPath);
        mInfo.setExoplayerPath(musiciPath);
        mInfo.setDuration(voiceDuration);
        mInfo.setTitle(title);
        mInfo.setArtist(mPostsResponse.getUserNickName());
        mInfo.setMimeType(0);
        mInfo.setTrimIn(0);//剪切在哪里开始
        mInfo.setTrimOut(mInfo.getDuration());
        return mInfo;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent, such as a cancelled recording, is ignored; with an intent,
        // only the returned video path is logged.
        if (data == null) {
            return;
        }
        String videoPath = data.getStringExtra("VIDEO_PATH");
        data.getStringExtra("PICTURE_PATH");
        switch (requestCode) {
            case START_ACTIVITY_FOR_VIDEO_WITH_MUSIC://拍摄归来
              Log.e("TAG","videoPath-------------->"+videoPath);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and shows the paused icon, so leaving the page stops the sound; coming back does
        // not start playback again.
        if (mMediaPlayer!=null&&mMediaPlayer.isPlaying()) {

            mMediaPlayer.pause();

            playerView.setSelected(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and nulls it so no callback uses a freed player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void resetView(OrginalReponse response) {
        // Only ever sets the bookmark state to selected; a response with another value leaves the
        // current state unchanged.
        if (response.isCollection()==1) {
            collectorView.setSelected(true);
        }
    }

    @Override
    public void getOriginalByPostIdCallback(OrginalReponse response) {
        if (response == null) return;
        countView.setText(response.getUseUserCount() + "人参与");
       // Replaces the video path with the server mp4, so later audio requests use the original
       // sound rather than the tapped post.
       String videoPath = MyApplication.appFileServerPath+response.getFileMp4();
       this.videoPath = videoPath;

     String  videoIconPath = MyApplication.appFileServerPath+response.getOriginalImage();

        Glide.with(this)
                .load(videoIconPath)
              .error(R.mipmap.icon_video_default)
                      .skipMemoryCache(true)
                .into(iconView);

        titleView.setText(response.getOriginalName() + "的原声");
        mTextImageView.setText(response.getOriginalName());
        List<PostsResponse> list = response.getPosts();
        // The first response creates the adapter and attaches the grid manager. Later responses
        // replace the data when isRefresh is set, and append otherwise; a null list is ignored in
        // both cases.
        if (originItemAdapter == null) {
            originItemAdapter = new OriginItemAdapter(list, this);
            if (gridLayoutManager != null) {
                originItemAdapter.setMaxSpanSize(VideoListMaxSpanSize);
                originItemAdapter.setGridLayoutManager(gridLayoutManager);
            }
            rec_grid_view.setAdapter(originItemAdapter);

        } else {
            if (isRefresh && list!=null) {
                originItemAdapter.setDatas(list);
            } else {
                if (list!=null) {
                    originItemAdapter.addDatas(list);
                }
            }
        }

        resetView(response);
    }

    /**
     * result is the path of the prepared audio file. startTakeVideo repeats the flag given to
     * getBackgroundSoundAndPlay.
     */
    @Override
    public void playCallBack(String result, boolean startTakeVideo) {
        if (startTakeVideo) {

            String  videoPath = result;
            // This branch does not store result in musiciPath, so a later tap on the record button
            // sends the audio request again.
            MusicInfo mInfo = makeMusicInfo(videoPath);

            Intent intent = new Intent(this, RecordActivity.class);
            intent.putExtra("VOICEPATH", videoPath);
            intent.putExtra("select_music", mInfo);
            intent.putExtra("originalPostId",mPostsResponse.getOriginalPostId());
            intent.putExtra("TAKE_SAME_VOICE", TAKE_SAME_VOICE);
            startActivityForResult(intent, START_ACTIVITY_FOR_VIDEO_WITH_MUSIC);
        } else {

            // Re-enables the cover disabled in onClick, stores the audio so later taps skip the
            // request, then starts playback.
            iconView.setEnabled(true);
            musiciPath = result;
            play(musiciPath);
        }
    }

    @Override
    public void itemUserImageClick(PostsResponse response) {

    }

    @Override
    public void itemImageClick(int position, List<String> images, List<String> remarkTitles, PostsResponse response) {
        Bundle bundle = new Bundle();
        // Only a post with a single mp4 opens the video player; all other item clicks do nothing
        // here.
        if (images.size() == 1 && images.get(0).contains(".mp4")) {
            bundle.putString(Constans.KEY_DATA, images.get(0));
            bundle.putSerializable("reponse", response);
            bundle.putString("TYPE", "1");

            redirectActivityForAnima(VideoPlayerActivity.class, bundle, R.anim.video_play_activity_enter);
        }
    }

    @Override
    public void onItemClick(PostsResponse response, int position) {
    }

    @Override
    public void onLikeClick(PostsResponse response, int position) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void markPost(boolean next) {
        // Re-enables the bookmark button whether or not the server call succeeded; a toast is
        // shown only on success.
        collectorView.setEnabled(true);
        if (next) {
            ToastUtil.showToastShort("添加收藏成功");
        }
    }

    @Override
    public void canclemarkPost(boolean next, int from) {
        collectorView.setEnabled(true);
        if (next) {
            ToastUtil.showToastShort("取消收藏成功");
        }
    }

    @Override
    public void setmPresenter(OriginalPresenterApI.Presenter presenter) {
        mPresenter = (OriginalPresenter) presenter;
    }


    /**
     * Reuses one player by resetting it, then prepares synchronously on the calling thread before
     * starting. Any failure is printed and swallowed, leaving playerView in the state the caller
     * set.
     */
    private void play( String voicePath) {
        try {

            if (mMediaPlayer == null) {
                this.mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }
            mMediaPlayer.setDataSource(voicePath);
            mMediaPlayer.prepare();

            // Restores the paused icon when the sound reaches its end.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                   playerView.setSelected(true);
                }
            });
            mMediaPlayer.start();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
