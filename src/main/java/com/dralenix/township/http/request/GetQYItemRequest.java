/*
 * Carries the query for a paged item lookup tied to a user and a home area, with optional filters
 * for sex, age bounds, city and home code. Both constructors fill userId, homeAreId and the
 * inherited current and size fields, and only the five-argument one also sets code. The filters
 * are set afterwards by setters: until then homeCode, sex, lowAge and bigAge are null and citCode
 * is 0.
 */
package com.dralenix.township.http.request;

public class GetQYItemRequest extends BaseRequest {
    private long   userId;
    private Integer   homeAreId;
    private String code;
    private String sex;
    private int citCode;
    /**
     * Both age bounds are kept as strings, so no numeric range check between them happens here.
     */
    private String lowAge;
    private String bigAge;
    private String homeCode;

    public GetQYItemRequest(long userId, Integer homeAreId, Integer size, Integer current, String code) {
        this.userId = userId;
        this.homeAreId = homeAreId;
        this.code = code;
        this.current = current;
        this.size = size;
        homeCode = homeCode;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public String getLowAge() {
        return lowAge;
    }

    public void setLowAge(String lowAge) {
        this.lowAge = lowAge;
    }

    public String getBigAge() {
        return bigAge;
    }

    public void setBigAge(String bigAge) {
        this.bigAge = bigAge;
    }

    public int getCitCode() {
        return citCode;
    }

    public void setCitCode(int citCode) {
        this.citCode = citCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getHomeAreId() {
        return homeAreId;
    }

    public void setHomeAreId(Integer homeAreId) {
        this.homeAreId = homeAreId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * In this variant code is never assigned, so it stays null.
     */
    public GetQYItemRequest(long userId, Integer homeAreId, Integer size, Integer current) {
        this.userId = userId;
        this.homeAreId = homeAreId;
        this.current = current;
        this.size = size;
    }
}
