/*
 * Plain data holder for one official account's profile: its name, service description, head and
 * background images, counts of videos, content items and followers, and whether the current user
 * follows it. Each field is read and written only through its own getter and setter, with no
 * checks or derived values.
 */
package com.dralenix.township.http.response;

public class OfficalAccountReponse {
    /**
     * Kept as a String here, whereas OfficalAccountResponse stores its follow flag as an int, so a
     * value cannot move between the two types without a conversion.
     */
    private String isFollower;
    private int videoCount;
    private int contentCount;
    private int id;
    private String name;
    private String serviceDesc;
    private String headPortrait;
    private String bgPortrait;
    private int followerCount;

    public String getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(String isFollower) {
        this.isFollower = isFollower;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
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

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }
}
