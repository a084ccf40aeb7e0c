/*
 * Holds one advert's fields, with plain accessors and no checks. Callers read type and advertType
 * to pick which path and link fields apply, so fields that the chosen mode doesn't use may be
 * null.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * An advert: advertType 1 shows imagePath, 2 plays videoPath; type 1 opens adContent, 2 opens href.
 */
public class AdvertBean implements Serializable {
    private long id;
    private int type;
    private int advertType;
    private String adContent;
    private String imagePath;
    /**
     * fileGif is a further media path next to imagePath and videoPath; none of these paths is
     * validated here.
     */
    private String fileGif;
    private String videoPath;
    /**
     * href and adContent are both plain Strings. Which one a tap uses follows type, not which one
     * happens to be non-null.
     */
    private String href;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFileGif() {
        return fileGif;
    }

    public void setFileGif(String fileGif) {
        this.fileGif = fileGif;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
