/*
 * Recursively deletes a file or directory, and sums a tree's byte size into a human-readable
 * string.
 */
package com.base.core.tools;

import java.io.File;
import java.text.DecimalFormat;

/**
 * PS: 文件工具类
 */
public class FileUtils {

    /**
     * 删除文件或目录
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                // Children are deleted first because File.delete fails on a directory that is not
                // empty; their results are not checked.
                for (File child : children) deleteFile(child);
            }
        }
        // The result reflects only the top-level delete.
        return file.delete();
    }

    /**
     * 文件或目录的大小，自动选择B/KB/MB/GB
     */
    public static String getFileOrFilesSizeAuto(String filePath) {
        long size = getSize(new File(filePath));
        DecimalFormat df = new DecimalFormat("#.00");
        // Handled on its own because the "#.00" pattern would print zero as ".00".
        if (size == 0) return "0B";
        if (size < 1024) return df.format((double) size) + "B";
        // The thresholds are 1024, 1024², and 1024³; for example, 1536 bytes gives 1.5, shown as
        // "1.50KB".
        if (size < 1048576) return df.format((double) size / 1024) + "KB";
        if (size < 1073741824) return df.format((double) size / 1048576) + "MB";
        return df.format((double) size / 1073741824) + "GB";
    }

    private static long getSize(File file) {
        if (!file.exists()) return 0;
        // A plain file's length is returned directly.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // A directory whose listing fails adds nothing to the total.
        if (children != null) {
            for (File child : children) size += getSize(child);
        }
        return size;
    }
}
