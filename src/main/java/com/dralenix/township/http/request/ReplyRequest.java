/*
 * Carries a comment on a post: the post id, the text and an int type. All are fixed in the
 * constructor, and each can be replaced through a setter.
 */
package com.dralenix.township.http.request;

public class ReplyRequest extends BaseRequest {
    private long postId;
    private String content;
    /**
     * Kept as given with no range check, like the type in ReplyCommendRequest.
     */
    private int type;

    public ReplyRequest(long postId, String content, int type) {
        this.postId = postId;
        this.content = content;
        this.type = type;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
