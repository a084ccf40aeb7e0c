/*
 * Pairs a userId with the postId to delete, both set by the constructor. The inherited paging
 * fields are left at 0.
 */
package com.dralenix.township.http.request;

public class DeleteUsePostRequest extends BaseRequest {
    private long userId;
    private long postId;

    public DeleteUsePostRequest(long userId, long postId) {
        this.userId = userId;
        this.postId = postId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }
}
