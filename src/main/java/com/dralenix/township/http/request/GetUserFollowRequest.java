/*
 * Holds only a follow-list type, which stays 0 until set.
 */
package com.dralenix.township.http.request;

public class GetUserFollowRequest extends BaseRequest {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
