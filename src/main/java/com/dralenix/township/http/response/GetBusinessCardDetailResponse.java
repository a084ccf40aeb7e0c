/*
 * Holds one business card as returned: the owner and contact strings, and province, city and area
 * codes, with names for province and city only. It also carries the visibility level, age, sex, a
 * friend flag and an image.
 */
package com.dralenix.township.http.response;

/**
 * A business card; auth 1 shows it to everyone, 2 to friends, 3 to nobody.
 */
public class GetBusinessCardDetailResponse extends BaseResponse {
    /**
     * The card's own id, distinct from userId. GetBusinessCardDetailRequest sends a card id and a
     * viewer id as two separate longs.
     */
    private long id;
    private long userId;
    private String name;
    private String companyName;
    private String job;
    /**
     * The three contact fields are plain strings, null when absent.
     */
    private String phone;
    private String wechat;
    private String qq;
    private int provincesCode;
    private String provincesName;
    private int cityCode;
    private String cityName;
    /**
     * The area is given by code only; unlike province and city, no name field comes with it.
     */
    private int areaCode;
    /**
     * Stored as received; nothing here limits it to the three documented values.
     */
    private int auth;
    private int age;
    /**
     * Defaults to 0 when absent, unlike the -1 that GetBusinessCardRequest uses as its unset sex
     * filter.
     */
    private int sex;
    /**
     * An int, not a boolean; any value received is kept as it is.
     */
    private int isFriend;
    /**
     * Kept as the string received, null when the card has none.
     */
    private String userCardImage;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getProvincesCode() {
        return provincesCode;
    }

    public void setProvincesCode(int provincesCode) {
        this.provincesCode = provincesCode;
    }

    public String getProvincesName() {
        return provincesName;
    }

    public void setProvincesName(String provincesName) {
        this.provincesName = provincesName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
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

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getUserCardImage() {
        return userCardImage;
    }

    public void setUserCardImage(String userCardImage) {
        this.userCardImage = userCardImage;
    }
}
