/*
 * toNoticeSetpage returns at once when the app may post notifications. Otherwise it shows a dialog
 * whose positive button opens this app's notification settings page, identified by its package
 * name, and whose negative button only closes the dialog.
 */
package com.cyrotor.kdd.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Checks that the app may post notifications and, when it may not, offers its notification
 * settings.
 */
public class NotificationsUtils {

    public static void toNoticeSetpage(Activity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("通知未开启")
                .setMessage("开启通知后才能及时收到消息提醒")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .setNegativeButton("取消", null)
                .show();
    }
}
