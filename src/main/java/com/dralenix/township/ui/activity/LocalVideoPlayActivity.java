/*
 * Previews a local video file in a loop. A tap on the surrounding frame pauses or resumes it, and
 * the confirm action returns the path to the caller. Playback starts during creation, pauses in
 * onPause and is stopped in onDestroy. The result carries RESULT_OK only when ll_more is tapped;
 * every other handled click just closes.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.ui.widget.MyVideoView;
import com.dralenix.township.utils.Constans;

/**
 * Plays the local video at the KEY_DATA extra in a loop; a tap on the video pauses or resumes it,
 * the right-hand "确定" hands the path back to the caller.
 */
public class LocalVideoPlayActivity extends BaseActivity {
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.fl_videoView_parent)
    FrameLayout flVideoViewParent;
    @BindView(R.id.title_name)
    TextView title_name;

    /**
     * Empty when the screen opens without a bundle or KEY_DATA; that same value is what ll_more
     * hands back.
     */
    private String videoPath;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_local_video_play;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("视频预览");
        toolbarRightTv.setText("确定");
        Bundle bundle = getBundle();
        videoPath = bundle == null ? "" : bundle.getString(Constans.KEY_DATA, "");
        // Looping is switched on once the player is prepared, because it can only be set on the
        // MediaPlayer passed to this listener.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoPath(videoPath);
        videoView.start();
        // The tap target is the parent frame, so a tap anywhere around the video toggles playback.
        flVideoViewParent.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
    }

    @OnClick({R.id.ll_more, 2131298576})
    public void onViewClicked(View view) {
        // Only ll_more sets a result; the other bound id closes the screen without one.
        if (view.getId() == R.id.ll_more) {
            setResult(RESULT_OK, new Intent().putExtra(Constans.KEY_DATA, videoPath));
        }
        goBackBySlowly();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses after the base class so the video stops when the screen leaves the foreground. It
        // stays paused until the user taps the frame again.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base teardown, releasing the player while the view still
        // exists.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
