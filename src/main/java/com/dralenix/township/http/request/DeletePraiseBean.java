/*
 * Identifies a praise to take back by four ids and an int type, all set by the one constructor.
 * The class adds no logic, so callers must pass the ids in constructor order: userId, soucreId,
 * postId, praiseId, then type.
 */
package com.dralenix.township.http.request;

/**
 * Takes back the praise praiseId that userId gave to soucreId (of the post postId).
 */
public class DeletePraiseBean extends BaseRequest {
    private long userId;
    private long soucreId;
    private long postId;
    private long praiseId;
    /**
     * Passed through unchanged; its values are not defined in this class.
     */
    private int type;

    public DeletePraiseBean(long userId, long soucreId, long postId, long praiseId, int type) {
        this.userId = userId;
        this.soucreId = soucreId;
        this.postId = postId;
        this.praiseId = praiseId;
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getSoucreId() {
        return soucreId;
    }

    public void setSoucreId(long soucreId) {
        this.soucreId = soucreId;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public long getPraiseId() {
        return praiseId;
    }

    public void setPraiseId(long praiseId) {
        this.praiseId = praiseId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
