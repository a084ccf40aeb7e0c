/*
 * Builds a paged comment query through three constructors, each of which sets current and size
 * directly on the inherited fields. The two forms that take a long target a post by postId and
 * leave newsId null. The String form targets news by newsId and leaves postId at 0.
 */
package com.dralenix.township.http.request;

/**
 * One page (current, size) of the comments of a post or of a news item.
 */
public class CommentRequest extends BaseRequest {
    private long postId;
    private String newsId;
    private int type;
    private int sort;

    /**
     * Leaves sort at 0, which matches passing 0 to the five-argument post form.
     */
    public CommentRequest(long postId, int type, int current, int size) {
        this.postId = postId;
        this.type = type;
        this.current = current;
        this.size = size;
    }

    public CommentRequest(long postId, int type, int sort, int current, int size) {
        this.postId = postId;
        this.type = type;
        this.sort = sort;
        this.current = current;
        this.size = size;
    }

    public CommentRequest(String newsId, int type, int sort, int current, int size) {
        this.newsId = newsId;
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

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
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
