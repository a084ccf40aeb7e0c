/*
 * Adds one user's profile data to BaseResponse: id, nickname, age, sex, head image, synopsis, home
 * city and area with their names, and a common-follower count. The fields are plain getter and
 * setter pairs with no checks.
 */
package com.dralenix.township.http.bean;

import com.dralenix.township.http.response.BaseResponse;

public class HomeDto extends BaseResponse {

    private long userId;
    private String userNickName;
    private int age;
    private int sex;
    private String userHeadImage;
    private String userSynopsis;
    private int homeCityCode;
    private String homeCityCodeName;
    /**
     * Unlike homeCityCode, which is an int, the area code is held as a String, so comparing it
     * with the int region codes needs a conversion.
     */
    private String homeAreaCode;
    private String homeAreasCodeName;
    private int commonFollowerSize; // 共同关注的人数

    public int getCommonFollowerSize() {
        return commonFollowerSize;
    }

    public void setCommonFollowerSize(int commonFollowerSize) {
        this.commonFollowerSize = commonFollowerSize;
    }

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

    public int getHomeCityCode() {
        return homeCityCode;
    }

    public void setHomeCityCode(int homeCityCode) {
        this.homeCityCode = homeCityCode;
    }

    public String getHomeCityCodeName() {
        return homeCityCodeName;
    }

    public void setHomeCityCodeName(String homeCityCodeName) {
        this.homeCityCodeName = homeCityCodeName;
    }

    public String getHomeAreaCode() {
        return homeAreaCode;
    }

    public void setHomeAreaCode(String homeAreaCode) {
        this.homeAreaCode = homeAreaCode;
    }

    public String getHomeAreasCodeName() {
        return homeAreasCodeName;
    }

    public void setHomeAreasCodeName(String homeAreasCodeName) {
        this.homeAreasCodeName = homeAreasCodeName;
    }

    /**
     * Builds one line of text from the ten fields userId through homeAreasCodeName, wrapping
     * string values in single quotes. A null string prints as 'null': for example, userId 7 with
     * no nickname gives HomeDto{userId=7, userNickName='null', ...}. commonFollowerSize and
     * anything inherited from BaseResponse are not included.
     */
    @Override
    public String toString() {
        return "HomeDto{" +
                "userId=" + userId +
                ", userNickName='" + userNickName + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", userHeadImage='" + userHeadImage + '\'' +
                ", userSynopsis='" + userSynopsis + '\'' +
                ", homeCityCode=" + homeCityCode +
                ", homeCityCodeName='" + homeCityCodeName + '\'' +
                ", homeAreaCode='" + homeAreaCode + '\'' +
                ", homeAreasCodeName='" + homeAreasCodeName + '\'' +
                '}';
    }
}
