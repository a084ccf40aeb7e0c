/*
 * A paged list query whose kind is chosen by t; paging goes into the inherited current and size.
 */
package com.dralenix.township.http.request;

public class FollowRequest extends BaseRequest {

    private  int t;// 2:我订阅的用户 3:订阅我的用户接口  1:我订阅的帖子

    /**
     * The page argument is stored as current.
     */
    public FollowRequest(int t, Integer page, Integer size) {
        this.t = t;
        this.current = page;
        this.size = size;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }
}
