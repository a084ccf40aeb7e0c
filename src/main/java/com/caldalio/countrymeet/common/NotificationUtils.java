/*
 * Builds and posts a high-importance, full-screen call notification that opens a chosen activity
 * when tapped. A caller creates an instance with a Context and then calls
 * sendNotificationFullScreen. On Android 8.0 and later that method registers the channel, builds
 * the notification through getChannelNotificationQ, and posts it under id 1 via the lazily cached
 * NotificationManager. Because the id is fixed, each new call replaces the previous notification.
 * clearAllNotifiication cancels every notification the app has posted.
 */
package com.caldalio.countrymeet.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.caldalio.countrymeet.R;

public class NotificationUtils extends ContextWrapper {

    private Context mContext;
    public static final String TAG = NotificationUtils.class.getSimpleName();
    public static final String name = "notification";
    /**
     * Channel id shared by createNotificationChannel and the builder in getChannelNotificationQ;
     * the two must stay equal, because the builder posts to the channel created here.
     */
    public static final String id = "channel_1";
    private NotificationManager manager;
    public NotificationUtils(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Android8 通知渠道
     * 通知渠道的id
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // Re-creating a channel with an existing id does not reset its importance, so calling this
        // before every send does no harm.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager() {
        // Fetched on first use and reused by later calls.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void sendNotificationFullScreen(String appName, String mainTitle, String alertContent, Class<?> targetClass) {
        // Below 8.0 nothing is posted at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification note = getChannelNotificationQ(appName, mainTitle, alertContent, targetClass);
            // The fixed id 1 means a later call replaces the notification shown by an earlier one.
            getManager().notify(1, note);
        }
    }

    /**
     * 取消全部通知
     */
    public void clearAllNotifiication() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public Notification getChannelNotificationQ(String appName, String mainTitle, String alertContent, Class<?> targetClass) {
        Intent intentActivity = new Intent(this, targetClass);

        // Starting an activity from outside an activity context requires FLAG_ACTIVITY_NEW_TASK.
        intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentActivity.putExtra("username", alertContent);

        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses one PendingIntent and
        // overwrites these extras with the latest values.
        intentActivity.putExtra("isComingCall", true);
        //PendingIntent跳页面用到
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intentActivity, PendingIntent.FLAG_UPDATE_CURRENT);

        // appName becomes the title and mainTitle becomes both the ticker and the body. The call
        // category, maximum priority and full-screen intent ask the system to present targetClass
        // as it would an incoming call.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, id)
                .setSmallIcon(R.mipmap.ic_launcher)  //小图标，状态栏也有用到
                .setContentTitle(appName)  //应用名称
                .setTicker(mainTitle)  //第二行预览显示文字
                .setContentText(mainTitle) //通知显示的内容
                .setAutoCancel(true)  //是否自动清除
                .setDefaults(Notification.DEFAULT_ALL) //使用系统提供默认值
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true);
        return mBuilder.build();
    }
}
