/*
 * Gives the app's storage folders as absolute paths ending in "/", creating them on the way, and
 * names new video files by the current time. Downloads from OkHttp, assets and bitmaps are written
 * out through copy, which makes the parent folders and closes the input stream whatever happens.
 * The class also resolves uris to file paths, reads media lengths through MediaMetadataRetriever
 * and deletes files and folder trees. Most failures come back as null or 0 after a printed stack
 * trace; saveCommonFile is the method that throws.
 */
package com.dralenix.township.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dralenix.township.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's folders (paths end with "/"), file names for new videos, and saving, copying and
 * deleting files.
 */
public class FileUtil {

    /** The app's own folder on external storage. */
    public static String getSDPath() {
        // Sits under the app-specific external files folder, which needs no storage permission and
        // is removed along with the app.
        return dir(new File(MyApplication.getContext().getExternalFilesDir(null), "township"));
    }

    /** The camera folder, where saved videos show in the gallery. */
    public static String getCameraDir() {
        return dir(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"));
    }

    /** The app's cache folder on external storage. */
    public static String getSdcardRootDirectory() {
        File cache = MyApplication.getContext().getExternalCacheDir();
        // The external cache is null when shared storage is not available, so the internal cache
        // is used in its place.
        return dir(cache != null ? cache : MyApplication.getContext().getCacheDir());
    }

    public static String getVideoName() {
        // The millisecond time makes names differ between calls more than a millisecond apart.
        return "video_" + System.currentTimeMillis() + ".mp4";
    }

    public static String getNewVideoName() {
        // Works to the second, so two names made in the same second are equal. The fixed locale
        // keeps the digits the same whatever the device's language.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".mp4";
    }

    /** Writes a downloaded body to the file; null when it fails. */
    public static File writeFile2Disk(ResponseBody body, File file) {
        try {
            copy(body.byteStream(), file);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves a download under dir/name and returns its path. */
    public static String saveCommonFile(String dir, String name, Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            // Thrown before any file is made. Once a body is present, response.close() always
            // follows, even when copying fails.
            throw new IOException("empty body");
        }
        File file = new File(dir, name);
        try {
            copy(body.byteStream(), file);
        } finally {
            response.close();
        }
        return file.getAbsolutePath();
    }

    /** Saves a picture as PNG into the gallery, named after the user and the suffix; the path or null. */
    public static String saveBitmap(Context context, Bitmap bitmap, String nameSuffix) {
        if (bitmap == null) {
            return null;
        }
        // The nickname goes through String.valueOf, so the name starts with the text of whatever
        // getNickName returns; with no user info it starts with the suffix.
        String owner = Constans.getUserInfo() == null ? "" : String.valueOf(Constans.getUserInfo().getNickName());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                owner + nameSuffix + "_" + System.currentTimeMillis() + ".png");
        try {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Lists the file in the media store, which is where gallery apps look for pictures.
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            ToastUtil.showToastShort("已保存到相册");
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastShort("保存失败");
            return null;
        }
    }

    /** Copies the asset to the external files folder dirName unless it is already there. */
    public static void copyFileIfNeed(Context context, String assetName, String dirName) {
        File file = new File(new File(context.getExternalFilesDir(null), dirName), assetName);
        // An empty file, such as a failed earlier copy can leave, is copied again.
        if (file.exists() && file.length() > 0) {
            return;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file path behind a content or file uri, or null. */
    public static String getRealFilePathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme, or with the file scheme, already carries the path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = MyApplication.getContext().getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            // Only the first row is read. A provider without a DATA column gives index -1, and so
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Length of an audio file in milliseconds, 0 when unknown. */
    public static long getVoiceDuration(String path) {
        return duration(path);
    }

    /** Length of a video file in milliseconds, 0 when unknown. */
    public static long getVideoDuration(String path) {
        return duration(path);
    }

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // File.delete fails on a folder that still has contents, so the folder is emptied first.
        if (file.isDirectory()) {
            deleteFileInFolder(path);
        }
        file.delete();
    }

    /** Deletes everything inside the folder, keeping the folder itself. */
    public static void deleteFileInFolder(String path) {
        if (path == null) {
            return;
        }
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteFileInFolder(f.getAbsolutePath());
            }
            f.delete();
        }
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata holds the length as a decimal string of milliseconds; a missing value
            // gives 0, and a failure drops to 0 through the catch.
            return value == null ? 0 : Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Errors from release are swallowed so that they cannot replace the returned
                // length.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The input is closed here, so callers hand the stream over to this method.
            in.close();
        }
    }

    private static String dir(File dir) {
        // The result of mkdirs is not checked. The path comes back with a trailing "/" so callers
        // can append a file name directly.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
