/*
 * Plays a chat voice message for a list item and animates that item's icon while it plays. play
 * checks for the voice body's local file. If the file is there, it sends the read receipt, marks
 * the message listened, hands the message to the player and starts the icon animation. If not, it
 * downloads the attachment on a background task and calls play again once a file exists. The
 * player's completion callback stops the animation and restores the static icon, and
 * onDetachedFromWindow stops any playback still running.
 */
package com.dralenix.township.presenter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.caldalio.countrymeet.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.utils.EaseChatRowVoicePlayer;

import java.io.File;

/**
 * 类描述:聊天语音条目
 */
public class EaseChatVoicePresenter {
    /**
     * Holds only the most recently started animation, so starting a second item replaces it, and
     * stopVoicePlayAnimation stops this one whatever item is passed.
     */
    private AnimationDrawable voiceAnimation;
    private EaseChatRowVoicePlayer voicePlayer;
    private static final String TAG = "EaseChatVoicePresenter";
    /*语音控制*/
    public EaseChatVoicePresenter(Context context){
        voicePlayer = EaseChatRowVoicePlayer.getInstance(context);
    }
    /**
     * Stops playback only when the player reports it is playing, for when the owning view leaves
     * the window.
     */
    public void onDetachedFromWindow(){
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }
    /*下载音频文件*/
    private void asyncDownloadVoice(final EMMessage message,final HuanxinIMBean huanxinIMBean,final ImageView itemHuanxinImVoice) {
        // The download runs in doInBackground off the main thread, and onPostExecute runs on the
        // main thread, so play can touch the ImageView from there.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // 下载语音文件
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Calls play again only if the download left a file; otherwise the attempt ends
                // here and a later tap starts a new download.
                File downloaded = new File(((EMVoiceMessageBody) message.getBody()).getLocalUrl());
                if (downloaded.exists() && downloaded.isFile()) {
                    play(huanxinIMBean,itemHuanxinImVoice);
                } else {
                    EMLog.e(TAG, "voice download failed");
                }
            }
        }.execute();
    }
    /**
     * 播放音频文件
     * @param huanxinIMBean 语音条目数据源
     * @param itemHuanxinImVoice 当前语音条目控件
     */
    public void play(final HuanxinIMBean huanxinIMBean,final ImageView itemHuanxinImVoice){
        EMMessage emMessage = huanxinIMBean.getEmMessage();
        String localPath = ((EMVoiceMessageBody)emMessage.getBody()).getLocalUrl();
        File file = new File(localPath);
        // Both checks are needed: a directory at the path fails isFile and is treated as missing.
        if (file.exists() && file.isFile())
        {
            // Marks the message before playback starts, so a receipt or listened flag is set even
            // if playback never finishes.
            ackMessage(emMessage);// 更新为已读已播放
            playVoice(emMessage,huanxinIMBean,itemHuanxinImVoice);
            startVoicePlayAnimation(huanxinIMBean,itemHuanxinImVoice);
        } else
        {
            EMLog.e(TAG, "file not exist");
            asyncDownloadVoice(emMessage,huanxinIMBean,itemHuanxinImVoice);
        }
    }
    /**
     * The receipt goes only to one-to-one Chat messages not yet acked; group messages skip it. A
     * HyphenateException is printed and the listened flag is still updated afterwards.
     */
    private void ackMessage(EMMessage emMessage) {
        EMMessage.ChatType chatType = emMessage.getChatType();
        // 发送已读回执
        if (!emMessage.isAcked() && chatType == EMMessage.ChatType.Chat)
        {
            try
            {
                EMClient.getInstance().chatManager().ackMessageRead(emMessage.getFrom(), emMessage.getMsgId());
            } catch (HyphenateException e)
            {
                e.printStackTrace();
            }
        }
        // 更新为已读已播放
        if (!emMessage.isListened())
        {
            EMClient.getInstance().chatManager().setVoiceMessageListened(emMessage);
        }
    }
    /*播放音频*/
    private void playVoice(EMMessage emMessage,final HuanxinIMBean huanxinIMBean,final ImageView itemHuanxinImVoice) {
        voicePlayer.play(emMessage, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopVoicePlayAnimation(huanxinIMBean,itemHuanxinImVoice);
            }
        });
    }
    /*开启动画*/
    public void startVoicePlayAnimation(HuanxinIMBean huanxinIMBean,ImageView itemHuanxinImVoice) {
        // Chooses the animated icon by direction. The drawable read back on the next lines is cast
        // to AnimationDrawable, so both resources must be animation drawables or the cast throws.
        if (huanxinIMBean.isSelfSendmessage()){
            itemHuanxinImVoice.setImageResource(R.drawable.voice_to_icon);
        }else {
            itemHuanxinImVoice.setImageResource(R.drawable.voice_from_icon);
        }
        voiceAnimation = (AnimationDrawable) itemHuanxinImVoice.getDrawable();
        voiceAnimation.start();
    }

    /*停止动画*/
    public void stopVoicePlayAnimation(HuanxinIMBean huanxinIMBean,ImageView itemHuanxinImVoice) {
        // Guards the case where stop runs before any animation has been started on this presenter.
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        // Restores the static icon for the same direction that startVoicePlayAnimation used.
        if (huanxinIMBean.isSelfSendmessage()){
            itemHuanxinImVoice.setImageResource(R.drawable.ease_chatto_voice_playing);
        }else {
            itemHuanxinImVoice.setImageResource(R.drawable.ease_chatfrom_voice_playing);
        }
    }
}
