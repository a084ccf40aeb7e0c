/*
 * getTotalCacheSize sums file lengths under the internal and external cache directories
 * recursively and formats the total. clearAllCache deletes everything inside both directories but
 * keeps the directories themselves. Both methods accept a null external cache directory.
 */
package com.cyrotor.kdd.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their total size and clearing them.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // A null or missing path counts as 0, and so does a directory whose listing returns null.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptying a child before deleting it is needed because File.delete fails on a
            // non-empty directory; delete failures are ignored.
            deleteContents(child);
            child.delete();
        }
    }

    /** e.g. 0 gives "0K", 1536 gives "1.50KB", 3 MiB gives "3.00MB". */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        // Anything under 1024 bytes reports "0K" rather than a byte count.
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        // For example, 5 GiB gives kb 5242880 and mb 5120, which falls through to "5.00GB";
        // Locale.US keeps the decimal separator a dot.
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
