/*
 * Holds one item from an official account's feed. It mixes the account's own fields (name, images,
 * item text, verification time) with the fields of the post the item points to (author, text,
 * media, counts). stranlateToPostsResponse copies the post-related fields into a new PostsResponse
 * so the item can be handled like any other post. Counts are ints here and become Strings there.
 * The account name, images, item text, item id and verification time are not carried over by that
 * conversion.
 */
package com.dralenix.township.http.response;

import java.util.List;

public class OfficalAccountResponse extends BaseResponse{


    private String type;//: 官方号动态类型
    private String userNickName;//: 原文用户昵称
    private String userheadPortrait;//: 原文用户头像
    private long postId;//: 原文id
    private long originalPostId;//: 原文被转发帖子id
    private long userId;//: 原文用户id
    private String postContent;//: 原文文字内容
    /**
     * Typed with PostsResponse.FileManages so stranlateToPostsResponse can hand this same list
     * object to the post. PostsResponse.setFileManageList stores the reference, so later changes
     * to the list show in both objects.
     */
    private List<PostsResponse.FileManages> fileManageList;//: 原文视频图片集合
    private int serverNumberId;//: 所属服务号id
    private int commentsCount;//: 评论数
    private int thumbCount;// 帖子点赞数
    private int transmitCount;//: 转发数
    private long serverNumberContentId;//: 官方号动态id
    private String serverNumberName;//: 官方号名称
    private String headPortrait;
    private String bgPortrait;
    private String content;//: 官方号动态文字内容
    /**
     * Read as an int and handed to PostsResponse as isFollower.
     */
    private int isFollower;//: 是否已关注该服务号
    private String verifyTime;//: 认证时间

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserheadPortrait() {
        return userheadPortrait;
    }

    public void setUserheadPortrait(String userheadPortrait) {
        this.userheadPortrait = userheadPortrait;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public long getOriginalPostId() {
        return originalPostId;
    }

    public void setOriginalPostId(long originalPostId) {
        this.originalPostId = originalPostId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setFileManageList(List<PostsResponse.FileManages> fileManageList) {
        this.fileManageList = fileManageList;
    }

    public int getServerNumberId() {
        return serverNumberId;
    }

    public void setServerNumberId(int serverNumberId) {
        this.serverNumberId = serverNumberId;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public int getTransmitCount() {
        return transmitCount;
    }

    public void setTransmitCount(int transmitCount) {
        this.transmitCount = transmitCount;
    }

    public long getServerNumberContentId() {
        return serverNumberContentId;
    }

    public void setServerNumberContentId(long serverNumberContentId) {
        this.serverNumberContentId = serverNumberContentId;
    }

    public String getServerNumberName() {
        return serverNumberName;
    }

    public void setServerNumberName(String serverNumberName) {
        this.serverNumberName = serverNumberName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getBgPortrait() {
        return bgPortrait;
    }

    public void setBgPortrait(String bgPortrait) {
        this.bgPortrait = bgPortrait;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(int isFollower) {
        this.isFollower = isFollower;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public List<PostsResponse.FileManages> getFileManageList() {
        return fileManageList;
    }

    /**
     * 服务号--》帖子
     * */
    public PostsResponse stranlateToPostsResponse(){
        // Fields not set below keep PostsResponse's declared defaults. For example, sex and
        // isThumb stay at -1, serviceNumberId stays at 0, and postThumbCount is "0" until it is
        // overwritten further down.
        PostsResponse response=new PostsResponse();
        // The item carries no collect flag of its post, so the post starts as not collected.
        response.setIsCollection(0);
        // Each int count is turned into a String by concatenation with "". thumbCount is written
        // both here and to postThumbCount below, so both fields of the post agree; thumbCount 12
        // gives "12" in each.
        response.setThumbCount(getThumbCount()+"");
        response.setCommentsCount(getCommentsCount()+"");
        response.setFileManageList(getFileManageList());
        // The account id set here is replaced when setUserId is called again with getUserId()
        // further down, so the returned post ends up with the original author's user id.
        response.setUserId(getServerNumberId());
        response.setPostId(getPostId());
        response.setUserheadPortrait(getUserheadPortrait());
        // Each post count is taken from its own field. For example, transmitCount 5 gives "5" in
        // the transmit count.
        response.setPostCommentsCount(getCommentsCount()+"");
        response.setTransmitCount(getTransmitCount()+"");
        response.setPostThumbCount(getThumbCount()+"");
        response.setPostContent(getPostContent());
        response.setType(getType());
        response.setIsFollowed(getIsFollower());
        response.setUserNickName(getUserNickName());
        response.setUserId(getUserId());
        // Copied last so the post keeps the id of the forwarded post; it is 0 when this item never
        // had one set.
        response.setOriginalPostId(getOriginalPostId());
        return response;
    }
}
