/*
 * A paged query for one comment's details, with a server path alongside.
 */
package com.dralenix.township.http.request;

public class GetCommentDetailRequest extends BaseRequest {

    private long commentId;
    private String serverPath;

    /**
     * Page is stored in the inherited current field, and size in size.
     */
    public GetCommentDetailRequest(long commentId, String serverPath, int page, int size) {
        this.commentId = commentId;
        this.serverPath = serverPath;
        this.current = page;
        this.size = size;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }
}
