/*
 * A paged query for one user's friends.
 */
package com.dralenix.township.http.request;

public class GetFriendsRequest extends BaseRequest{

    private long userId;

    /**
     * Fills the inherited paging fields current and size.
     */
    public GetFriendsRequest(long userId, int current, int size) {
        this.userId = userId;
        this.current = current;
        this.size = size;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
