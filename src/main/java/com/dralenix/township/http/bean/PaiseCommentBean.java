/*
 * Holds one entry of the user's praise-and-comment notices. Who acted is given by nickname and
 * head portrait, what they wrote and when is given by the comment fields, and the post itself
 * comes through the fields inherited from PostsResponse. Every value is filled by setters or a
 * deserializer, because the class has no constructor with arguments and no logic of its own.
 */
package com.dralenix.township.http.bean;

import com.dralenix.township.http.response.PostsResponse;

/**
 * A praise or comment someone made on one of the user's posts, with the post it was made on.
 */
public class PaiseCommentBean extends PostsResponse {
    private long id;
    private String nickName;
    private String headPortrait;
    private String commentContent;
    /**
     * Both times are stored as the strings received, so any sorting or formatting is left to
     * whoever reads them.
     */
    private String commentTime;
    private String thumbUpCreateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getThumbUpCreateTime() {
        return thumbUpCreateTime;
    }

    public void setThumbUpCreateTime(String thumbUpCreateTime) {
        this.thumbUpCreateTime = thumbUpCreateTime;
    }
}
