/*
 * Paged post query that can be keyed by user id, by string code, or by both, with an optional int
 * t and a String p. Five constructors choose which of these to fill, and each also sets the
 * inherited current and size. Any field a constructor skips keeps its default: userId 0, code and
 * p null, and t 0. p has a getter but no setter, so only the constructor that takes it can set it.
 */
package com.dralenix.township.http.request;

public class PostsRequest extends BaseRequest {
    private long userId;
    private String code;
    private int t=0;

    public String getP() {
        return p;
    }

    private String p;


    public PostsRequest(long userId, int currentPage, int pageSize, String p) {
        this.userId = userId;
        this.current = currentPage;
        this.size = pageSize;
        this.p=p;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public PostsRequest(String code, int currentPage, int pageSize, int t) {
        this.code = code;
        this.current = currentPage;
        this.size = pageSize;
        this.t = t;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }



    public PostsRequest(long userId, int currentPage, int pageSize) {
        this.userId = userId;
        this.current = currentPage;
        this.size = pageSize;
    }
    public PostsRequest(String code, int currentPage, int pageSize) {
        this.code = code;
        this.current = currentPage;
        this.size = pageSize;
    }
    public PostsRequest(long userId, String code, int currentPage, int pageSize) {
        this.code = code;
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
