/*
 * Carries the outcome of a group action in one mutable object. It holds a create-success flag, a
 * boolean named type, an image URL, a GetUserGroupsResponse and a UserFriendPinyin. The
 * one-argument constructor sets only the success flag, and every other field stays false or null
 * until its setter is called.
 */
package com.dralenix.township.http.bean;

import com.dralenix.township.http.response.GetUserGroupsResponse;

public class GroupEvent {
    private boolean createGroupSuccess; // 创建群是否成功
    private boolean type;
    private String imgUrl; // 图片
    private GetUserGroupsResponse response;
    private UserFriendPinyin friendPinyin;

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public GetUserGroupsResponse getResponse() {
        return response;
    }

    public UserFriendPinyin getFriendPinyin() {
        return friendPinyin;
    }

    public void setFriendPinyin(UserFriendPinyin friendPinyin) {
        this.friendPinyin = friendPinyin;
    }

    public void setResponse(GetUserGroupsResponse response) {
        this.response = response;
    }

    public GroupEvent() {
        super();
    }

    /**
     * The no-argument constructor leaves createGroupSuccess false, so use this one when the flag
     * must be set at construction.
     */
    public GroupEvent(boolean createGroupSuccess) {
        super();
        this.createGroupSuccess = createGroupSuccess;
    }

    public boolean isCreateGroupSuccess() {
        return createGroupSuccess;
    }

    public void setCreateGroupSuccess(boolean createGroupSuccess) {
        this.createGroupSuccess = createGroupSuccess;
    }
}
