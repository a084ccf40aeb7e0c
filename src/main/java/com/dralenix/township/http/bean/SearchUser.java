/*
 * Holds one user entry with id, nickname, head portrait and sex. sex is a bare int that this class
 * never maps to a meaning, so that meaning is agreed between whoever fills it and whoever reads
 * it. All fields default to 0 or null until set.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

public class SearchUser implements Serializable {
    private long id;
    private String nickName;
    private String headPortrait;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
