/*
 * Holds one user row as sent: the id, nickname, head image, synopsis and home area name as text,
 * plus ints for age, sex, type, isFollower and commonFollowerSize. Nothing here validates or
 * derives any of them. Every int the JSON omits reads 0, so an omitted isFollower looks like a
 * user who is not followed, and an omitted type looks like a plain user.
 */
package com.dralenix.township.http.response;

/**
 * A user in the follow, fan and recommendation lists; isFollower 1 when followed, type 0 a plain user.
 */
public class UserFocuseReponse extends BaseResponse {
    private long userId;
    private String userNickName;
    private String userHeadImage;
    private String userSynopsis;
    private String homeAreasCodeName;
    /**
     * age and sex are raw ints with no range check, and no sex codes are named anywhere here.
     */
    private int age;
    private int sex;
    private int type;
    private int isFollower;
    /**
     * A count sent by the server, not computed from any list here; it reads 0 when missing.
     */
    private int commonFollowerSize;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserSynopsis() {
        return userSynopsis;
    }

    public void setUserSynopsis(String userSynopsis) {
        this.userSynopsis = userSynopsis;
    }

    public String getHomeAreasCodeName() {
        return homeAreasCodeName;
    }

    public void setHomeAreasCodeName(String homeAreasCodeName) {
        this.homeAreasCodeName = homeAreasCodeName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(int isFollower) {
        this.isFollower = isFollower;
    }

    public int getCommonFollowerSize() {
        return commonFollowerSize;
    }

    public void setCommonFollowerSize(int commonFollowerSize) {
        this.commonFollowerSize = commonFollowerSize;
    }
}
