// Stand-in for Matisse: the media kinds the picker can list, known by file suffix
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp"),
    /**
     * There are fewer video kinds than in real Matisse, so ofAll covers less.
     */
    MP4("mp4"), THREEGPP("3gp"), WEBM("webm"), MKV("mkv");

    final String[] mSuffixes;

    MimeType(String... suffixes) {
        mSuffixes = suffixes;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
