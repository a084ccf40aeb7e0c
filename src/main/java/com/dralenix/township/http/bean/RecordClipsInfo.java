/*
 * Bundles the ordered clip list and the optional music into one Serializable object, so the
 * recording screen receives both at once.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The clips handed to the recording screen, with the music to record over (null for none).
 */
public class RecordClipsInfo implements Serializable {
    private List<RecordClip> clipList = new ArrayList<>();
    private MusicInfo musicInfo;

    public void addClip(RecordClip clip) {
        clipList.add(clip);
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes show up here too; addClip
     * appends in call order.
     */
    public List<RecordClip> getClipList() {
        return clipList;
    }

    public MusicInfo getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }
}
