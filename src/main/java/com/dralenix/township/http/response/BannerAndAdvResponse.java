/*
 * Holds one banner or advert as read from a response. Every field is a string and is null until
 * set.
 */
package com.dralenix.township.http.response;

/**
 * A banner or advert: title and text (context), its image and the link it opens.
 */
public class BannerAndAdvResponse extends BaseResponse {
    /**
     * A string here, unlike the long ids used in other responses.
     */
    private String id;
    private String title;
    /**
     * Named context, not content; CommentDetailResponse uses the same name for its own text field.
     */
    private String context;
    private String imagePath;
    private String href;
    /**
     * Kept as the raw string received; nothing here parses it into a date.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
