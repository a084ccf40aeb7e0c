/*
 * Handles an incoming call broadcast for a logged-in user by opening the video or voice call
 * screen for the caller, or by posting a full-screen notification instead. It then caches the
 * caller's avatar and nickname from the call session's extension string through DemoHelper.
 */
package com.caldalio.countrymeet.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.base.core.tools.AppUtils;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.NotificationUtils;
import com.caldalio.countrymeet.huanxin.VideoCallActivity;
import com.caldalio.countrymeet.huanxin.VoiceCallActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.EMLog;
import com.cyrotor.kdd.db.DemoHelper;

public class CallReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a logged-in user, nothing is launched and no caller data is stored.
        if (!DemoHelper.getInstance().isLoggedIn()) {
            return;
        }

        String from = intent.getStringExtra("from");
        // Any type other than "video", including a missing one, takes the voice branch below.
        String type = intent.getStringExtra("type");

        String st = context.getString(R.string.app_name);

        if ("video".equals(type)) { //视频通话
            // A notification is used only when the app is in the background on Android versions
            // newer than 9; otherwise the call activity is started directly.
            if(!AppUtils.isAppForeground(context) && android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.P) {
                NotificationUtils notificationUtils=new NotificationUtils(context);
                notificationUtils.clearAllNotifiication();
                notificationUtils.sendNotificationFullScreen(st, "您的好友邀请您进行视频通话", from, VideoCallActivity.class);
            }else {
                // The receiver context is not an activity, so the intent needs
                // FLAG_ACTIVITY_NEW_TASK to start the call screen.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                        new Intent(context, VideoCallActivity.class).putExtra("username", from).
                                putExtra("isComingCall", true).
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);
                try {
                    // A cancelled pending intent is only printed, and the call screen is then not
                    // shown.
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        } else {//语音通话
            if(!AppUtils.isAppForeground(context) && android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.P) {
                NotificationUtils notificationUtils=new NotificationUtils(context);
                notificationUtils.clearAllNotifiication();
                notificationUtils.sendNotificationFullScreen(st, "您的好友邀请您进行语音通话", from, VoiceCallActivity.class);
            }else {
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                        new Intent(context, VoiceCallActivity.class).putExtra("username", from).
                                putExtra("isComingCall", true).
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);
                try {
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        }
    
        String ext = EMClient.getInstance().callManager().getCurrentCallSession().getExt();
        if(!TextUtils.isEmpty(ext) && ext.contains(",")) {
            Log.d("CallReceiver", "通话扩展字段--->" + ext);
            // The limit of -1 keeps trailing empty fields, and the comma check gives at least two
            // parts, so index 1 exists. For example, "a.png,Tom" gives avatar "a.png" and nickname
            // "Tom", while "a.png," gives an empty nickname.
            String[] strings = ext.split(",", -1);
            EaseUser user = new EaseUser(from);
            user.setAvatar(strings[0]);//图像
            user.setNickname(strings[1]);//昵称
            DemoHelper.getInstance().saveEaseUser(from, user);
        }
    
        
        EMLog.d("CallReceiver", "app received a incoming call");
    }
    
}
