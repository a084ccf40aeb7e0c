/*
 * Holds one process-wide editing state, the clip list and a makeRatio int. It is reached through
 * instance(), which creates the object on the first call while holding the class lock. Screens
 * read or replace the list directly and take a separate working list from cloneClipInfoData.
 */
package com.dralenix.township.http.bean;

import java.util.ArrayList;

/**
 * The clips of the video being edited, shared by the editing screens.
 */
public class TimelineData {
    private static TimelineData sInstance;
    private ArrayList<ClipInfo> clipInfoData = new ArrayList<>();
    private int makeRatio;

    public static synchronized TimelineData instance() {
        if (sInstance == null) {
            sInstance = new TimelineData();
        }
        return sInstance;
    }

    public ArrayList<ClipInfo> getClipInfoData() {
        return clipInfoData;
    }

    public void setClipInfoData(ArrayList<ClipInfo> clipInfoData) {
        // Stores the given list itself, so later changes made through the caller's reference alter
        // the shared state. Passing null here makes cloneClipInfoData throw NullPointerException.
        this.clipInfoData = clipInfoData;
    }

    /**
     * A copy of the clips, so an editing screen can change them and keep or drop the changes.
     */
    public ArrayList<ClipInfo> cloneClipInfoData() {
        ArrayList<ClipInfo> list = new ArrayList<>();
        for (ClipInfo info : clipInfoData) {
            // Each element is whatever ClipInfo.clone returns, so ClipInfo decides how deep the
            // copy goes.
            list.add(info.clone());
        }
        return list;
    }

    public int getMakeRatio() {
        return makeRatio;
    }

    public void setMakeRatio(int makeRatio) {
        this.makeRatio = makeRatio;
    }
}
