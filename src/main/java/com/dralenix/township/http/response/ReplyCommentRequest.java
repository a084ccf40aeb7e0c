/*
 * Mutable carrier for a reply to a comment: the comment id and its author, the reply text, the
 * replying user, and either a news id or a post id. The two filled-in constructors differ only in
 * whether they set newId or postId. fatherId is set only through its setter.
 */
package com.dralenix.township.http.response;

import com.dralenix.township.http.request.BaseRequest;

public class ReplyCommentRequest extends BaseRequest {

    private Long commentId;


    private Long commentUserId;


    private Long newId;


    private String replyContent;


    private Long replyUserId;



    private Long fatherId;

    private Long postId;

    public ReplyCommentRequest(){

    }
    /**
     * The arguments are primitive longs, so every field set here is non-null; postId and fatherId
     * stay null.
     */
    public ReplyCommentRequest(long cId,long cUserId,long nId,String replyC,long rId){
        commentId=cId;
        commentUserId=cUserId;
        newId=nId;
        replyContent=replyC;
        replyUserId=rId;
    }

    /**
     * The argument order differs from the other constructor, with the reply text before postId;
     * newId and fatherId stay null.
     */
    public ReplyCommentRequest(long cId,long cUserId,String replyC,long postId,long rId){
        commentId=cId;
        commentUserId=cUserId;
        this.postId=postId;
        replyContent=replyC;
        replyUserId=rId;
    }



    /**
     * Unboxes the Long field, so calling it before the field is set throws NullPointerException;
     * the other long getters behave the same way.
     */
    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public long getNewId() {
        return newId;
    }

    public void setNewId(long newId) {
        this.newId = newId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    /**
     * Returns the boxed value, so null means the field was never set.
     */
    public Long getFatherId() {
        return fatherId;
    }

    public void setFatherId(Long fatherId) {
        this.fatherId = fatherId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }
}
