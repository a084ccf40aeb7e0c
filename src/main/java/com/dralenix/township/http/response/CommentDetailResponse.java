package com.dralenix.township.http.response;

/**
 * A comment or reply. An advert shown among the comments has id -1, its link in content.
 */
public class CommentDetailResponse extends BaseResponse {
    private long id;
    private long userId;
    private String nickName;
    private String remarksName;
    private String userImage;
    private String content;
    private String date;
    private int replysCount;
    private int thumbCount;
    private boolean hightHand;
    private int position;
    private Long firstCommentId;
    private String title;
    private String context;

    public CommentDetailResponse(long id, String content, String userImage, String title, String context) {
        this.id = id;
        this.content = content;
        this.userImage = userImage;
        this.title = title;
        this.context = context;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getReplysCount() {
        return replysCount;
    }

    public void setReplysCount(int replysCount) {
        this.replysCount = replysCount;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public boolean isHightHand() {
        return hightHand;
    }

    public void setHightHand(boolean hightHand) {
        this.hightHand = hightHand;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Long getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(Long firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
