/*
 * Carries the user, the friend and the new remark name as a request body. The two ids are plain
 * longs, and the constructor takes them in the order user, then friend.
 */
package com.dralenix.township.http.request;

/**
 * Sets the name userId shows for friendId.
 */
public class GetRemarkRequest extends BaseRequest {
    private long userId;
    private long friendId;
    /**
     * The name is stored as given; an empty or null value is passed on unchanged.
     */
    private String remarksName;

    public GetRemarkRequest(long userId, long friendId, String remarksName) {
        this.userId = userId;
        this.friendId = friendId;
        this.remarksName = remarksName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }
}
