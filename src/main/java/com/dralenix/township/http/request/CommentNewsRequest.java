/*
 * Carries a comment on a news item in one of two field sets. The short set is newsId,
 * commentContent and commentUserId. The long set is newsId with flag, comment, nickName, appId,
 * imagePath, fComment, account and fAppId. Each constructor fills only its own set and leaves the
 * other null, so a caller picks one shape per request. Setters can mix the sets afterwards.
 */
package com.dralenix.township.http.request;

public class CommentNewsRequest extends BaseRequest {

    private String flag;
    private String comment;
    private String nickName;
    private String appId;
    private String imagePath;
    private String fComment;
    /**
     * With fAppId, this names the commenter in the long field set; the short set uses
     * commentUserId instead.
     */
    private String account;//评论人
    private String fAppId;//评论人app标识
    private String newsId;  // 新闻模块下的评论、点赞
    private String commentContent;

    private String commentUserId;

    /**
     * Leaves every field null so that the caller can fill in any combination through setters.
     */
    public CommentNewsRequest() {

    }

    /**
     * The nine-argument fields (flag, comment, nickName and the rest) remain null.
     */
    public CommentNewsRequest(String newsId, String commentContent, String commentUserId) {
        this.newsId = newsId;
        this.commentContent = commentContent;
        this.commentUserId = commentUserId;
    }

    /**
     * Nine String parameters in a row: the compiler cannot catch a swapped argument, so the order
     * must match this signature. commentContent and commentUserId stay null.
     */
    public CommentNewsRequest(String newsId, String flag, String comment, String nickName, String appId, String imagePath, String fComment, String account, String fAppId) {
        this.newsId = newsId;
        this.flag = flag;
        this.comment = comment;
        this.nickName = nickName;
        this.appId = appId;
        this.imagePath = imagePath;
        this.fComment = fComment;
        this.account = account;
        this.fAppId = fAppId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getfComment() {
        return fComment;
    }

    public void setfComment(String fComment) {
        this.fComment = fComment;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getfAppId() {
        return fAppId;
    }

    public void setfAppId(String fAppId) {
        this.fAppId = fAppId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }
}
