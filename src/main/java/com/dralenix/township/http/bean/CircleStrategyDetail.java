/*
 * Serializable holder for one guide article, with a plain accessor for each field and no checks or
 * formatting of its own.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * One guide article: title, summary and cover for the list, stringContent (HTML) for the page.
 */
public class CircleStrategyDetail implements Serializable {
    private long id;
    private String title;
    private String summary;
    private String coverImage;
    /**
     * stringContent is kept as the raw markup string, and any rendering or escaping happens in the
     * caller. Any field here may be null when the source leaves it out.
     */
    private String stringContent;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getStringContent() {
        return stringContent;
    }

    public void setStringContent(String stringContent) {
        this.stringContent = stringContent;
    }
}
