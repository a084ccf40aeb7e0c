/*
 * Holds a user id and three ints for a post listing, all set in one constructor.
 */
package com.dralenix.township.http.request;

/**
 * A page (c, size s) of the posts of kind t of a user.
 */
public class UserActivityRequest extends BaseRequest {
    private long userId;
    private int c;
    private int s;
    private int t;

    /**
     * The three ints come in the order c, s, t. They share one type, so a swapped argument
     * compiles and silently changes the query.
     */
    public UserActivityRequest(long userId, int c, int s, int t) {
        this.userId = userId;
        this.c = c;
        this.s = s;
        this.t = t;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }
}
