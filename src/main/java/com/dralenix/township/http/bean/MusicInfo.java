/*
 * Serializable holder for one music track with plain accessors: display text, two path fields, an
 * int type code, and a duration and trim bounds as longs.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * Background music for recording: the file, its length and the trimmed part, in the units the caller measures.
 */
public class MusicInfo implements Serializable {
    private String title;
    private String artist;
    private String filePath;
    /**
     * exoplayerPath is a second path kept next to filePath; nothing here derives one from the
     * other.
     */
    private String exoplayerPath;
    private int mimeType;
    private long duration;
    /**
     * Unlike ClipInfo, trimIn and trimOut default to 0, not -1. Nothing here checks that trimIn ≤
     * trimOut ≤ duration, so an unset track has its in and out points both at 0.
     */
    private long trimIn;
    private long trimOut;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getExoplayerPath() {
        return exoplayerPath;
    }

    public void setExoplayerPath(String exoplayerPath) {
        this.exoplayerPath = exoplayerPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }
}
