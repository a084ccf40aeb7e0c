/*
 * A paged query for a reply's details, with a server path alongside.
 */
package com.dralenix.township.http.request;

public class GetCommentReplyDetailRequest extends BaseRequest {

    private String serverPath;
    private long replyId;

    /**
     * Note the parameter order: serverPath comes first, unlike in GetCommentDetailRequest.
     */
    public GetCommentReplyDetailRequest(String serverPath, long replyId, int page, int size) {
        this.serverPath = serverPath;
        this.replyId = replyId;
        this.current = page;
        this.size = size;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }
}
