/*
 * Holds one search result row: an id, a nickname, a portrait image, age and sex. It has fewer
 * fields than the card detail response.
 */
package com.dralenix.township.http.response;

public class GetBusinessCardResponse extends BaseResponse {
    private long id;
    private String nickName;
    /**
     * Kept as the raw string received, null if absent.
     */
    private String headPortrait;
    /**
     * Age and sex are primitive ints, so a missing value reads as 0.
     */
    private int age;
    private int sex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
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
