/*
 * Holds one friend as listed: the user id, nickname, a remark name, head image, age and sex.
 */
package com.dralenix.township.http.response;

public class GetFriendsResponse extends BaseResponse {
    private long userId;
    private String userNickName;
    /**
     * Separate from userNickName, so both the remark and the friend's own nickname are available;
     * either may be null.
     */
    private String remarksName;
    private String userHeadImage;
    /**
     * Age and sex are ints and read 0 when absent.
     */
    private int age;
    private int sex;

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

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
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
}
