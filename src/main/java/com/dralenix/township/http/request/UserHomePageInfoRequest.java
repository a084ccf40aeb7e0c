/*
 * Request about one user's home page, optionally with currenUserId and paging. The two-argument
 * constructor sets only the two ids. The three-argument one sets userId and paging and leaves
 * currenUserId at 0. The four-argument one sets both ids and the inherited current and size.
 */
package com.dralenix.township.http.request;

public class UserHomePageInfoRequest extends BaseRequest {
    private long currenUserId;
    private long userId;

    public UserHomePageInfoRequest( long currenUserId, long userId) {
        this.currenUserId = currenUserId;
        this.userId = userId;
    }
    public UserHomePageInfoRequest( long currenUserId, long userId, int page, int size) {
        this.currenUserId = currenUserId;
        this.userId = userId;
        this.current = page;
        this.size = size;
    }
    public UserHomePageInfoRequest( long userId, int page, int size) {
        this.userId = userId;
        this.current = page;
        this.size = size;
    }
    public long getCurrenUserId() {
        return currenUserId;
    }

    public void setCurrenUserId(long currenUserId) {
        this.currenUserId = currenUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
