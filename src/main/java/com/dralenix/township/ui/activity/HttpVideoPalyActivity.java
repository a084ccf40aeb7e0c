/*
 * Plays a video whose path arrives in the launch bundle under Constans.KEY_DATA. Each onResume
 * reads the path again; if it is non-empty, playback is started through the player's message
 * queue. An empty path disables the player and shows a long toast saying the video was deleted.
 * The hardware back key, the title back action and the back image all finish with the same exit
 * animation, and onDestroy releases the player.
 */
package com.dralenix.township.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.JZVVideoPlayer;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

public class HttpVideoPalyActivity extends BaseActivity {

    @BindView(R.id.video_play_view)
    JZVVideoPlayer player;
    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a bundle nothing is played and no message is shown.
        if (null != getBundle()) {
            final String videoPtah=getBundle().getString(Constans.KEY_DATA, "");
            Log.e("saasadada", videoPtah);
            if (!TextUtils.isEmpty(videoPtah)) {
                // Posting to the player defers setUp and startVideo until the view's queue runs
                // them, after the current resume work has finished.
                player.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(videoPtah);

                    }
                });
            } else {
                player.setEnabled(false);
                ToastUtil.showToastLong("该视频已被删除");
            }
        }


    }

    private void startPlay(String videoPtah){
        player.setUp(videoPtah, 0);
        player.startVideo();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
    }
    @Override
    protected void onClickTitleBack() {
        finish();
        overridePendingTransition(R.anim.push_center, R.anim.video_play_activity_out);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here, so auto-repeats from a held key don't
        // finish the activity again. Returning true keeps the default back handling from also
        // running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onClickTitleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_video_play;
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
}
