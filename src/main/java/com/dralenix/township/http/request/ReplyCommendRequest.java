/*
 * Carries a reply to a comment: the post, the comment being answered, the text, the user replied
 * to and an int type. All are set in one constructor.
 */
package com.dralenix.township.http.request;

public class ReplyCommendRequest extends BaseRequest {
    private long postId;
    private long commentId;
    private String content;
    private long replyUserId;
    /**
     * A plain int; what each value means is left to the receiver.
     */
    private int type;

    /**
     * Three of the arguments are longs (postId, commentId, replyUserId) placed around the String,
     * so swapping two of them compiles silently.
     */
    public ReplyCommendRequest(long postId, long commentId, String content, long replyUserId, int type) {
        this.postId = postId;
        this.commentId = commentId;
        this.content = content;
        this.replyUserId = replyUserId;
        this.type = type;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
