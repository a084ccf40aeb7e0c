/*
 * Holds a name search and its paging for a business card query. Sex, age and area filters are
 * added afterwards through setters.
 */
package com.dralenix.township.http.request;

/**
 * A search of business cards; sex -1 and ages 0 leave those filters out.
 */
public class GetBusinessCardRequest extends BaseRequest {
    private String name;
    private int sex = -1;
    private int ageBegin;
    private int ageEnd;
    /**
     * Boxed Integer, so null can mark an unset code, which a primitive 0 could not.
     */
    private Integer homeCode;
    private Integer code;

    /**
     * Sets only the name and the paging fields current and size, which come from BaseRequest.
     * Every filter keeps its field default until a setter changes it.
     */
    public GetBusinessCardRequest(String name, int current, int size) {
        this.name = name;
        this.current = current;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAgeBegin() {
        return ageBegin;
    }

    public void setAgeBegin(int ageBegin) {
        this.ageBegin = ageBegin;
    }

    public int getAgeEnd() {
        return ageEnd;
    }

    public void setAgeEnd(int ageEnd) {
        this.ageEnd = ageEnd;
    }

    public Integer getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(Integer homeCode) {
        this.homeCode = homeCode;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
