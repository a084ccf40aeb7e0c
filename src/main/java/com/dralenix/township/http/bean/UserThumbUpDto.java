/*
 * Describes one like: who gave it, which post and source it belongs to, its type, its time and a
 * file list. Every field is a boxed or object type, so each reads null until its setter runs. The
 * class implements Serializable with a fixed version id.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UserThumbUpDto implements Serializable{

    /**
     * Fixed at 1L, so the runtime does not derive a new id when fields are added or removed.
     * Change it only to make older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /** 点赞的人的userId */
    private Long thumbUpOfUserId;
    /** 点赞的人的nickName */
    private String nickName;
    /** 点赞的人的头像 */
    private String headPortrait;
    /** 点赞属于哪个回复 */
    private Long postId;
    /** 点赞属于哪个动态 */
    private Long sourceId;
    /** 动态的标题 */
    private String title;
    /** 动态的名字 */
    private String thumbUpOfContent;
    /** 点赞时间 */
    private Date thumbUpCreateTime;
    /** 点赞的类型type（1评论点赞，2动态点赞，3回复点赞） */
    private Integer thumbUpType;
    /** 发表文章的userId */
    private Long soucreUserId;
    /** 发表文章的userId */
    private Long userId;
    /**
     * 文件表
     */
    private List<FileManageDto> fileManageList;



    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Null when unset, so compare with equals or test for null first, because unboxing null throws
     * NullPointerException. The field note lists 1, 2 and 3 as the codes.
     */
    public Integer getThumbUpType() {
        return thumbUpType;
    }
    public void setThumbUpType(Integer thumbUpType) {
        this.thumbUpType = thumbUpType;
    }
    /**
     * Returns the stored Date itself, and Date is mutable, so calling setTime on the result
     * changes this object too.
     */
    public Date getThumbUpCreateTime() {
        return thumbUpCreateTime;
    }
    public void setThumbUpCreateTime(Date thumbUpCreateTime) {
        this.thumbUpCreateTime = thumbUpCreateTime;
    }

    /**
     * Kept separate from soucreUserId even though both field notes describe the same thing, so
     * setting one never changes the other.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public Long getThumbUpOfUserId() {
        return thumbUpOfUserId;
    }
    public void setThumbUpOfUserId(Long thumbUpOfUserId) {
        this.thumbUpOfUserId = thumbUpOfUserId;
    }
    public String getHeadPortrait() {
        return headPortrait;
    }
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
    public Long getPostId() {
        return postId;
    }
    public void setPostId(Long postId) {
        this.postId = postId;
    }
    public Long getSourceId() {
        return sourceId;
    }
    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getSoucreUserId() {
        return soucreUserId;
    }

    public void setSoucreUserId(Long soucreUserId) {
        this.soucreUserId = soucreUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUpOfContent() {
        return thumbUpOfContent;
    }
    public void setThumbUpOfContent(String thumbUpOfContent) {
        this.thumbUpOfContent = thumbUpOfContent;
    }

    public List<FileManageDto> getFileManageList() {
        return fileManageList;
    }

    public void setFileManageList(List<FileManageDto> fileManageList) {
        this.fileManageList = fileManageList;
    }

    /**
     * A static accessor for the constant 1L that does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


}
