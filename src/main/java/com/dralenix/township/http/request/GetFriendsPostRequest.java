/*
 * Holds one user id for a friends' post query; it reads 0 until set.
 */
package com.dralenix.township.http.request;

public class GetFriendsPostRequest extends BaseRequest {
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
