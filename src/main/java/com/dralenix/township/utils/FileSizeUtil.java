/*
 * Measures a file, or a folder by adding up every file below it recursively, and converts the byte
 * count to the unit asked for, rounded to two decimals. FormetFileSize instead picks the unit by
 * size, for display.
 */
package com.dralenix.township.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of files and folders: sizeType 1 = B, 2 = KB, 3 = MB, 4 = GB.
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /** Size of the file, or of everything in the folder, in the given unit; 0 for a missing path. */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        if (filePath == null) {
            return 0;
        }
        // A path that does not exist measures 0, so it gives the same result as an empty folder.
        long bytes = size(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                return round(bytes / 1024d);
            case SIZETYPE_MB:
                return round(bytes / 1048576d);
            case SIZETYPE_GB:
                return round(bytes / 1073741824d);
            // Any other sizeType, SIZETYPE_B included, gives the raw byte count.
            default:
                return bytes;
        }
    }

    /** A byte count as text with its unit, e.g. "1.50MB". */
    public static String FormetFileSize(double bytes) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (bytes < 1024) {
            return df.format(bytes) + "B";
        } else if (bytes < 1048576) {
            return df.format(bytes / 1024) + "KB";
        } else if (bytes < 1073741824) {
            return df.format(bytes / 1048576) + "MB";
        }
        return df.format(bytes / 1073741824) + "GB";
    }

    private static long size(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        // listFiles gives null for a folder it cannot read, which then adds nothing.
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static double round(double value) {
        // Rounds half up to two decimals: 1.23456 becomes 123.456, rounds to 123, then 1.23.
        return Math.round(value * 100) / 100d;
    }
}
