/*
 * Serializable description of one filter in a picker. filterMode says whether imageId or imageUrl
 * applies, and the class itself never checks that they match.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * A video filter: built-in ones (FILTERMODE_BUILTIN) show a drawable, packaged ones an image url.
 */
public class FilterItem implements Serializable {
    public static final int FILTERMODE_BUILTIN = 0;
    public static final int FILTERMODE_PACKAGE = 1;

    /**
     * filterMode defaults to 0, which equals FILTERMODE_BUILTIN, so an item that was never set
     * reads as built-in.
     */
    private int filterMode;
    private String filterName;
    private int imageId;
    private String imageUrl;

    public int getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
