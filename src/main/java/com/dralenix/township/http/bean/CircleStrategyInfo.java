/*
 * Serializable summary of a guide article: id, title and summary only. These carry the same field
 * names as in CircleStrategyDetail, which adds the cover image and content.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

public class CircleStrategyInfo implements Serializable {
    private long id;
    private String title;
    private String summary;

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
}
