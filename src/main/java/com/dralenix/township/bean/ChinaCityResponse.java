/*
 * A plain serializable holder with getters and setters for one area and for the city and province
 * that contain it. Each of the three levels keeps a code and a display name side by side.
 */
package com.dralenix.township.bean;

import java.io.Serializable;

/**
 * One area of the province/city/area picker: code and name of the area, with its city and province.
 */
public class ChinaCityResponse implements Serializable {
    /**
     * Every code is a String rather than a number, so it is kept exactly as the source sends it,
     * leading zeros included.
     */
    private String code;
    private String name;
    private String cityCode;
    private String cityName;
    private String poviceCode;
    private String poviceName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPoviceCode() {
        return poviceCode;
    }

    public void setPoviceCode(String poviceCode) {
        this.poviceCode = poviceCode;
    }

    public String getPoviceName() {
        return poviceName;
    }

    public void setPoviceName(String poviceName) {
        this.poviceName = poviceName;
    }
}
