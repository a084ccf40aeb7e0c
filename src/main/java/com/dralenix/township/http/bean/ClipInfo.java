/*
 * Serializable description of one clip. Its trim points start at -1 and change only through
 * changeTrimIn and changeTrimOut; getDuration turns them into a length, and clone copies all four
 * fields.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * One video clip of the edited timeline: its file, speed and trimmed part (-1 while not set).
 */
public class ClipInfo implements Serializable {
    private String filePath;
    private float speed = 1.0f;
    private long trimIn = -1;
    private long trimOut = -1;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void changeTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public void changeTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    /**
     * Length of the clip on the timeline: the trimmed part played at the clip's speed.
     */
    public long getDuration() {
        // A trimIn still at -1, or an end before the start, gives 0 rather than a negative length.
        if (trimIn < 0 || trimOut < trimIn) {
            return 0;
        }
        // A speed of zero or below counts as 1. For example, trimIn 1000, trimOut 5000 and speed 2
        // give 4000 / 2 = 2000, and the cast cuts any fraction toward zero.
        return (long) ((trimOut - trimIn) / (speed > 0 ? speed : 1));
    }

    public ClipInfo clone() {
        ClipInfo info = new ClipInfo();
        info.filePath = filePath;
        info.speed = speed;
        info.trimIn = trimIn;
        info.trimOut = trimOut;
        return info;
    }
}
