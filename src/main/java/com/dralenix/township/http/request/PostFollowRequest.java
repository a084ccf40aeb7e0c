/*
 * Wraps a single int, set at construction. No other value, such as a target id, is carried.
 */
package com.dralenix.township.http.request;

/**
 * t is the kind of account followed: 0 a user, 1 an official account.
 */
public class PostFollowRequest extends BaseRequest {
    private int t;

    public PostFollowRequest(int t) {
        this.t = t;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }
}
