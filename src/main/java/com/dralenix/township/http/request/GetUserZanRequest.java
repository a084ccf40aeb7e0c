/*
 * Paged request keyed by one user id, built the same way as the comment request: userId plus the
 * inherited current and size, all set in the constructor.
 */
package com.dralenix.township.http.request;

public class GetUserZanRequest extends BaseRequest {


    private long userId;


    public GetUserZanRequest(long userId, int currentPage, int pageSize) {
        this.userId = userId;
        this.current = currentPage;
        this.size = pageSize;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
