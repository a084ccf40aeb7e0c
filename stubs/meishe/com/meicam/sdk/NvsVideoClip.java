// Stand-in for the Meishe SDK: one clip of a video track (times in microseconds)
package com.meicam.sdk;

public class NvsVideoClip {

    private String mFilePath;
    private long mInPoint;
    private long mOutPoint;
    private long mTrimIn;
    private long mTrimOut;
    private int mExtraVideoRotation;

    /**
     * Nothing sets these fields, so every getter gives null or 0, unlike real clips.
     */
    public String getFilePath() {
        return mFilePath;
    }

    public long getInPoint() {
        return mInPoint;
    }

    public long getOutPoint() {
        return mOutPoint;
    }

    public long getTrimIn() {
        return mTrimIn;
    }

    public long getTrimOut() {
        return mTrimOut;
    }

    public int getExtraVideoRotation() {
        return mExtraVideoRotation;
    }

    public void setExtraVideoRotation(int rotation) {
        mExtraVideoRotation = rotation;
    }
}
