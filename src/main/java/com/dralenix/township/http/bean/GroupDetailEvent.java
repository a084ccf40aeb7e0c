/*
 * Carries a group's descriptive details and an isOk flag in one mutable object. The class declares
 * no constructor of its own, so each field is filled through its setter. Until a setter runs, isOk
 * is false, the three region codes are 0 and every string is null.
 */
package com.dralenix.township.http.bean;

public class GroupDetailEvent {
    private boolean isOk;

    private String groupDesc; // 群描述
    private String groupHeadImage; // 群头像
    private String groupName; // 群名
    /**
     * Each numeric code has a matching name field below. Setting a code does not update its name,
     * and setting a name does not update its code, so callers must keep each pair consistent
     * themselves.
     */
    private int groupProvinceCode; // 省编码
    private int groupCityCode; //市编码
    private int groupAreaCode; // 区编码

    private String provincesCodeName; // 省编码名字
    private String cityCodeName; // 市编码名字
    private String areasCodeName; // 区编码名字

    /**
     * The getter keeps the boolean is-prefix form, while the setter drops it and is named setOk.
     */
    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getGroupHeadImage() {
        return groupHeadImage;
    }

    public void setGroupHeadImage(String groupHeadImage) {
        this.groupHeadImage = groupHeadImage;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupProvinceCode() {
        return groupProvinceCode;
    }

    public void setGroupProvinceCode(int groupProvinceCode) {
        this.groupProvinceCode = groupProvinceCode;
    }

    public int getGroupCityCode() {
        return groupCityCode;
    }

    public void setGroupCityCode(int groupCityCode) {
        this.groupCityCode = groupCityCode;
    }

    public int getGroupAreaCode() {
        return groupAreaCode;
    }

    public void setGroupAreaCode(int groupAreaCode) {
        this.groupAreaCode = groupAreaCode;
    }

    public String getProvincesCodeName() {
        return provincesCodeName;
    }

    public void setProvincesCodeName(String provincesCodeName) {
        this.provincesCodeName = provincesCodeName;
    }

    public String getCityCodeName() {
        return cityCodeName;
    }

    public void setCityCodeName(String cityCodeName) {
        this.cityCodeName = cityCodeName;
    }

    public String getAreasCodeName() {
        return areasCodeName;
    }

    public void setAreasCodeName(String areasCodeName) {
        this.areasCodeName = areasCodeName;
    }
}
