/*
 * Mirrors the fields of CreateBusinessCardRequest and adds id, the card being changed. There is no
 * constructor with arguments, so id and every other field start at 0 or null and must be set
 * through setters. The class never checks that id names an existing card or that userId owns it.
 */
package com.dralenix.township.http.request;

/**
 * The changed fields of the business card id.
 */
public class EditeBusinessCardRequest extends BaseRequest {
    /**
     * Stays 0 unless setId is called, and nothing here stops such a request from being built.
     */
    private long id;
    private long userId;
    private String name;
    private String companyName;
    private String job;
    private String phone;
    private String wechat;
    private String qq;
    private int provincesCode;
    private int cityCode;
    private int areaCode;
    /**
     * A bare int with no mapping or range check in this class; unset, it is 0.
     */
    private int auth;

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

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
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
}
