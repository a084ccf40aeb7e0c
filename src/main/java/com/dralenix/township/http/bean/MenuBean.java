/*
 * Serializable menu entry with two constructors for its two uses: one sets a function id, and the
 * other fills in share details. SHARE_MEDIA is the share library's enum of targets.
 */
package com.dralenix.township.http.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.io.Serializable;

/**
 * An item of the share/function menu: a share target (shareMedia with what to share) or a function (id).
 */
public class MenuBean implements Serializable {
    private String name;
    private int img;
    private SHARE_MEDIA shareMedia;
    private int id;
    private long newsOrcommentId;
    private long commentUserId;
    /**
     * title, message and url are the text and link for the share, stored as given with no check.
     */
    private String title;
    private String message;
    private String url;

    /**
     * Leaves newsOrcommentId and commentUserId at 0 and title, message and url null, so an entry
     * built here returns those defaults from their getters.
     */
    public MenuBean(String name, int img, SHARE_MEDIA shareMedia, int id) {
        this.name = name;
        this.img = img;
        this.shareMedia = shareMedia;
        this.id = id;
    }

    /**
     * Leaves id at 0, so getId on a share entry returns 0 unless setId is called later.
     */
    public MenuBean(String name, int img, SHARE_MEDIA shareMedia, long newsOrcommentId, long commentUserId, String title, String message, String url) {
        this.name = name;
        this.img = img;
        this.shareMedia = shareMedia;
        this.newsOrcommentId = newsOrcommentId;
        this.commentUserId = commentUserId;
        this.title = title;
        this.message = message;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getNewsOrcommentId() {
        return newsOrcommentId;
    }

    public void setNewsOrcommentId(long newsOrcommentId) {
        this.newsOrcommentId = newsOrcommentId;
    }

    public long getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
