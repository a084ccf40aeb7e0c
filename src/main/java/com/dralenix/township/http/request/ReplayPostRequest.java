/*
 * Carries the text of a reply with three ids: the writer, the post and the post's author.
 */
package com.dralenix.township.http.request;

public class ReplayPostRequest extends BaseRequest {
    /**
     * The text is kept as given; no length or emptiness check is made here.
     */
    private String content;
    private long userId;
    private long postId;
    private long postUserId;

    /**
     * The three ids are adjacent longs, so their order matters: userId, then postId, then
     * postUserId. A wrong order still compiles.
     */
    public ReplayPostRequest(String content, long userId, long postId, long postUserId) {
        this.content = content;
        this.userId = userId;
        this.postId = postId;
        this.postUserId = postUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getPostUserId() {
        return postUserId;
    }

    public void setPostUserId(long postUserId) {
        this.postUserId = postUserId;
    }
}
