/*
 * Carries a user id and a message type for a message query. Both are set in the constructor and
 * can be changed through setters.
 */
package com.dralenix.township.http.request;

public class GetMessageRequest extends BaseRequest {
    private long userId;
    private int type;

    public GetMessageRequest(long userId, int type) {
        this.userId = userId;
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
