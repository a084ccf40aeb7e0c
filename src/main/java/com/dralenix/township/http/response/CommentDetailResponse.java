/*
 * Adds a remark name, a flag, a position, the id of an earlier comment, and a title and text to
 * the inherited comment fields. This lets one type fill both comment rows and advert rows.
 */
package com.dralenix.township.http.response;

/**
 * A comment or reply: the comment detail screen's comment with the reader's like and the comment it
 * answers. An advert shown among the comments has id -1, its link in content.
 */
public class CommentDetailResponse extends GetCommentDetailResponse {
    private String remarksName;
    private boolean hightHand;
    private int position;
    /**
     * A boxed Long, so null can mark a row with no earlier comment, which a primitive 0 could not
     * show.
     */
    private Long firstCommentId;
    private String title;
    private String context;

    /**
     * The inherited fields are private to the parent, so id, content and userImage are set through
     * its setters. Every other field keeps its default until set.
     */
    public CommentDetailResponse(long id, String content, String userImage, String title, String context) {
        setId(id);
        setContent(content);
        setUserImage(userImage);
        this.title = title;
        this.context = context;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }

    public boolean isHightHand() {
        return hightHand;
    }

    public void setHightHand(boolean hightHand) {
        this.hightHand = hightHand;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Long getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(Long firstCommentId) {
        this.firstCommentId = firstCommentId;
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
}
