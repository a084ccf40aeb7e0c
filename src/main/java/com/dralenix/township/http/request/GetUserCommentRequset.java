/*
 * Paged request keyed by one user id; the constructor fills userId and the inherited current and
 * size fields.
 */
package com.dralenix.township.http.request;

public class GetUserCommentRequset extends BaseRequest {


    private long userId;


    public GetUserCommentRequset(long userId, int currentPage, int pageSize) {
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
