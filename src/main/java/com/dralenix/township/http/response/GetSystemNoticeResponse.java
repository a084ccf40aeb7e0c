/*
 * Holds one notice as five plain fields with no logic. Nothing here checks that the field type
 * points to is filled, so content or url may be null for either type.
 */
package com.dralenix.township.http.response;

/**
 * A system notice: type 1 carries its text in content, 2 a page at url.
 */
public class GetSystemNoticeResponse extends BaseResponse {
    /**
     * Unlike the long ids in the other responses, this id is a String, so it compares by text.
     */
    private String id;
    private int type;
    private String title;
    private String content;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
