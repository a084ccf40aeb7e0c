/*
 * Carries a group id, an applicant id, a user id and the decision value mid for answering a group
 * join application.
 */
package com.dralenix.township.http.request;

public class AgreeJoinGroupRequest extends BaseRequest{

     private long groupId;// !!!传递过来
     private long applyUserId;//!!!传递过来
     private long userId;//!!!传递过来
     private long mid;//!!!传递过来 1同意 2拒绝

    /**
     * All four parameters are long, so swapping groupId with a user id still compiles. Only the
     * argument order protects the meaning.
     */
    public AgreeJoinGroupRequest(long groupId, long applyUserId, long userId, long mid) {
        this.groupId = groupId;
        this.applyUserId = applyUserId;
        this.userId = userId;
        this.mid = mid;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(long applyUserId) {
        this.applyUserId = applyUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }
}
