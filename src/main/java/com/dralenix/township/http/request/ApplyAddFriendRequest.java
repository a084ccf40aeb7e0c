/*
 * Pairs two user ids for a friend application.
 */
package com.dralenix.township.http.request;

public class ApplyAddFriendRequest extends BaseRequest{
    /*"userId":!!传递过来,
    "applyUserId":!!!传递过来,*/
    private long userId;
    private long applyUserId;

    /**
     * Both ids are long, so a swapped call compiles silently. The order must be userId, then
     * applyUserId.
     */
    public ApplyAddFriendRequest(long userId, long applyUserId) {
        this.userId = userId;
        this.applyUserId = applyUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(long applyUserId) {
        this.applyUserId = applyUserId;
    }
}
