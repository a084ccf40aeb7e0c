/*
 * Holds one user's settings row for a group. No constructor is declared, so every field starts at
 * its default (ids and flags 0, hxId null) until a setter fills it.
 */
package com.dralenix.township.http.request;

/**
 * The user's setting for a group (id 0 for a new one): isTop 1 pins it, disturbStatus 1 mutes it.
 */
public class PostGroupSettingRequest extends BaseRequest {
    private int id;
    private long userId;
    private long groupId;
    /**
     * A string key sent alongside the numeric groupId; neither is checked against the other.
     */
    private String hxId;
    /**
     * The flags are ints, not booleans, so values other than 0 and 1 are kept unchanged.
     */
    private int isTop;
    private int disturbStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getDisturbStatus() {
        return disturbStatus;
    }

    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }
}
