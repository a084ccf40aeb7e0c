/*
 * Describes one clip: the source file, the trimmed range within it, the playback speed and an int
 * type, all set by the constructor. Two extra settings, captureVideo and rotateAngle, are filled
 * only through setters, so they start as false and 0. Being Serializable lets a clip travel inside
 * RecordClipsInfo.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * A recorded or imported clip: its file, trimmed part and speed.
 */
public class RecordClip implements Serializable {
    private String filePath;
    /**
     * Nothing here keeps trimIn at or below trimOut, or speed above zero; callers own those
     * ranges.
     */
    private long trimIn;
    private long trimOut;
    private float speed;
    private int type;
    private boolean captureVideo;
    private int rotateAngle;

    public RecordClip(String filePath, long trimIn, long trimOut, float speed, int type) {
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
        this.speed = speed;
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCaptureVideo() {
        return captureVideo;
    }

    public void setCaptureVideo(boolean captureVideo) {
        this.captureVideo = captureVideo;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }
}
