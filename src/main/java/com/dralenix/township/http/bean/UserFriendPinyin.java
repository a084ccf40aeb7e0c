/*
 * Models one row of the indexed friend lists, built in one of two forms whose fields barely
 * overlap. The friend form is keyed by userId, and the phone-contact form is keyed by id and adds
 * phone-book data and two flags. A field that the chosen constructor does not take stays 0 or
 * null, so readers must know which form they hold. Sorting and grouping by letter come from the
 * BaseIndexPinyinBean superclass through getTarget.
 */
package com.dralenix.township.http.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A friend or phone contact in the indexed friend lists; userName is the name in the phone book.
 */
public class UserFriendPinyin extends BaseIndexPinyinBean {
    private long id;
    private long userId;
    private int age;
    private int sex;
    private String userHeadImage;
    private String userNickName;
    private String userName;
    private String phone;
    /**
     * isFriend and isExist are ints, not booleans, and this class gives their codes no meaning.
     */
    private int isFriend;
    private int isExist;

    /**
     * Friend form: sets userId, age and sex, and leaves id, userName, phone, isFriend and isExist
     * at their defaults.
     */
    public UserFriendPinyin(int age, int sex, String userHeadImage, long userId, String userNickName) {
        this.age = age;
        this.sex = sex;
        this.userHeadImage = userHeadImage;
        this.userId = userId;
        this.userNickName = userNickName;
    }

    /**
     * Contact form: sets id, the phone-book userName, phone and both flags, and leaves userId, age
     * and sex at 0.
     */
    public UserFriendPinyin(int isFriend, int isExist, String userName, String phone, String userHeadImage, long id, String userNickName) {
        this.isFriend = isFriend;
        this.isExist = isExist;
        this.userName = userName;
        this.phone = phone;
        this.userHeadImage = userHeadImage;
        this.id = id;
        this.userNickName = userNickName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    /**
     * The friend list is indexed and sorted by the pinyin of the shown name.
     */
    @Override
    public String getTarget() {
        return userNickName;
    }
}
