/*
 * Holds the post id, a type and a sort order together with the paging values. The constructor
 * writes the paging into current and size, which come from BaseRequest.
 */
package com.dralenix.township.http.request;

/**
 * One page of the replies to a comment.
 */
public class Replybean extends BaseRequest {
    private long postId;
    private int type;
    /**
     * A bare int passed on unchanged; no values are checked here.
     */
    private int sort;

    public Replybean(long postId, int type, int sort, int current, int size) {
        this.postId = postId;
        this.type = type;
        this.sort = sort;
        this.current = current;
        this.size = size;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
