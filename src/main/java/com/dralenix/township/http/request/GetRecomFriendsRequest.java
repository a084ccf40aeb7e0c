/*
 * Holds a paged request for recommended friends of a user in a home area, with a code value. The
 * constructor sets every field, including the inherited current and size paging values.
 */
package com.dralenix.township.http.request;

public class GetRecomFriendsRequest extends BaseRequest {
    private long   userId;
    private Integer   homeAreId;
    /**
     * This field is boxed, so it stays null when a caller passes null.
     */
    private Integer code;

    public GetRecomFriendsRequest(long userId, Integer homeAreId, Integer size, Integer current, Integer code) {
        this.userId = userId;
        this.homeAreId = homeAreId;
        this.code = code;
        this.current = current;
        this.size = size;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getHomeAreId() {
        return homeAreId;
    }

    public void setHomeAreId(Integer homeAreId) {
        this.homeAreId = homeAreId;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
