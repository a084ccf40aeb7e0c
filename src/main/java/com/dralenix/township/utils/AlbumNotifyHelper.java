/*
 * Builds a MediaStore row from the file and the values passed in, and inserts it into the external
 * video table. It then broadcasts a media scan for the file whether or not the insert succeeded.
 */
package com.dralenix.township.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Makes a saved video show in the gallery: a MediaStore row plus a media scan of the file.
 */
public class AlbumNotifyHelper {

    public static void insertVideoToMediaStore(Context context, String filePath, long createTime, int width, int height, long duration) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, filePath);
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // createTime is in milliseconds and DATE_ADDED is in seconds, so 12,345,000 becomes
        // 12,345.
        values.put(MediaStore.MediaColumns.DATE_ADDED, createTime / 1000);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // File.length() returns 0 for a file that does not exist.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        try {
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
