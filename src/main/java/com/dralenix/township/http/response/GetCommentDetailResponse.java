/*
 * Holds one comment as received: its id, the author's id, nickname and image, the text, a date
 * string, and the reply and thumb counts. CommentDetailResponse builds on it.
 */
package com.dralenix.township.http.response;

public class GetCommentDetailResponse extends BaseResponse {
    /**
     * These fields are private, so subclasses such as CommentDetailResponse reach them only
     * through the getters and setters.
     */
    private long id;
    private long userId;
    private String nickName;
    private String userImage;
    private String content;
    /**
     * Kept as the string received; no parsing into a date type happens here.
     */
    private String date;
    /**
     * The counts are ints and default to 0 when absent.
     */
    private int replysCount;
    private int thumbCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getReplysCount() {
        return replysCount;
    }

    public void setReplysCount(int replysCount) {
        this.replysCount = replysCount;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }
}
