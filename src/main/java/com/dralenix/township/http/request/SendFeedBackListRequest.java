/*
 * Carries a user id and an int key for fetching a feedback topic list. Both are set once and are
 * not checked.
 */
package com.dralenix.township.http.request;

public class SendFeedBackListRequest extends BaseRequest {
    private long userId;
    private int key;

    public SendFeedBackListRequest(long userId, int key) {
        this.userId = userId;
        this.key = key;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
