/*
 * Keeps one process-wide copy of the clip list and the index of the clip being edited, so that a
 * trim screen can later restore them. instance() creates the object on first use and returns the
 * same one after that.
 */
package com.dralenix.township.bean;

import com.dralenix.township.http.bean.ClipInfo;

import java.util.ArrayList;

/**
 * A backup of the timeline clips and of the clip being edited, kept while a clip is trimmed.
 */
public class BackupData {
    private static BackupData sInstance;
    private ArrayList<ClipInfo> clipInfoData = new ArrayList<>();
    private int clipIndex;

    /**
     * Synchronized, so two threads calling this for the first time at once still share one object.
     */
    public static synchronized BackupData instance() {
        if (sInstance == null) {
            sInstance = new BackupData();
        }
        return sInstance;
    }

    public ArrayList<ClipInfo> getClipInfoData() {
        return clipInfoData;
    }

    public void setClipInfoData(ArrayList<ClipInfo> clipInfoData) {
        this.clipInfoData = clipInfoData;
    }

    /**
     * Builds a new list of ClipInfo.clone copies, so changes to the returned list or its clips
     * leave the stored backup untouched.
     */
    public ArrayList<ClipInfo> cloneClipInfoData() {
        ArrayList<ClipInfo> list = new ArrayList<>();
        for (ClipInfo info : clipInfoData) {
            list.add(info.clone());
        }
        return list;
    }

    public int getClipIndex() {
        return clipIndex;
    }

    public void setClipIndex(int clipIndex) {
        this.clipIndex = clipIndex;
    }
}
