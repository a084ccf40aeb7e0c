/*
 * Holds the two user ids of a friendship change. The same shape serves both adding and removing,
 * so which of the two happens is decided by where the body is sent.
 */
package com.dralenix.township.http.request;

/**
 * Adds or removes friendId as a friend of userId.
 */
public class AddOrDeleteFriendsRequest extends BaseRequest {
    private long userId;
    private long friendId;

    public AddOrDeleteFriendsRequest(long userId, long friendId) {
        this.userId = userId;
        this.friendId = friendId;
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
}
