/*
 * Full-screen playback of one video URL passed in the bundle. initView reads the URL, shows a
 * loading dialog and starts a looping IjkVideoView2, and the state listener closes the dialog once
 * the player is prepared or fails. Lifecycle callbacks pause on pause, resume if paused and
 * release the player on destroy, while the back key and the back image both finish with the same
 * exit animation.
 */
package com.caldalio.countrymeet.ui.release;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.OnVideoViewStateChangeListener;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.widget.IjkVideoView2;
import com.dralenix.township.ui.widget.LoadingDialog;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.PlayerConfig;

public class HttpVideoPalyActivity extends BaseActivity {
    /**
     * Set by ButterKnife.bind in createdViewByBase and cleared to null on unbind.
     */
    @BindView(R.id.ijkVideoView)
    IjkVideoView2 ijkVideoView;
    private String type;//接收上一界面传递过来的标示 type 点赞还是收藏
    private int position;
    private String videoPtah;//视频的地址
    private LoadingDialog mLoadingDialog;
    private PostsResponse postReponse;//视频内容

    private String mFilePath;
    private String mFileVideoImage;
    private String mFileName;

    private long shareId;//视频id


    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_video_play;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing path defaults to empty, which skips playback and leaves the loading dialog
        // showing.
        videoPtah = getBundle().getString(Constans.KEY_DATA, "");
        position = getBundle().getInt(Constans.KEY_DATA_2);
        type = getBundle().getString("TYPE");//点赞或收藏
        postReponse = (PostsResponse) getBundle().getSerializable("reponse");
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.showDailog("正在加载..");
        //准备播放
        if (!TextUtils.isEmpty(videoPtah)) {
            startPlay(videoPtah);
        }

    }

    @OnClick(R.id.img_back)
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                overridePendingTransition(R.anim.push_center, R.anim.video_play_activity_out);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getBundle() != null) {
            getBundle().getString(Constans.KEY_DATA, "");
        }
        // Resumes only a paused player, pairing with onPause, which pauses only a playing one.
        if (ijkVideoView.isPause()) {
            ijkVideoView.resume();
        }

    }

    private void startPlay(String videoPtah) {
        // Looping keeps the video replaying until the screen closes.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping(true)//循环播放
                .build();
        ijkVideoView.setPlayerConfig(playerConfig);
        //设置视频地址
        ijkVideoView.setUrl(videoPtah);
        //视频开始播放
        ijkVideoView.start();
        ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                //准备完成(2)或播放错误(-1)时关闭加载框
                if (playState == IjkVideoView2.STATE_PREPARED || playState == IjkVideoView2.STATE_ERROR) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onClickTitleBack() {
        finish();
        overridePendingTransition(R.anim.push_center, R.anim.video_play_activity_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so a held key does not finish repeatedly;
        // returning true skips the default back handling, which would close without the custom
        // animation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //按返回键与标题栏返回相同处理
            onClickTitleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed.
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ijkVideoView.isPlaying()) {
            ijkVideoView.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View view) {

    }
}
