/*
 * Holds a userId, a commentId and a type, filled only through setters. Here type is a String,
 * unlike the int type in the other requests.
 */
package com.dralenix.township.http.request;

public class DeleteUserCommentRequest extends BaseRequest {
    private long userId;
    private long commentId;
    private String type;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
