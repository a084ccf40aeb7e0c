/*
 * Serializable bean that carries a province, prefecture-level and county-level name, along with an
 * ad code and three int indices that start at 0. getBigCountyName turns these into a display name
 * prefixed with 大. It uses the value from Utils.getBusinessLevel when that is non-empty. Otherwise
 * it picks the county or prefecture name and strips administrative suffix characters.
 */
package com.cyrotor.kdd.model;

import android.text.TextUtils;

import com.cyrotor.kdd.utils.Utils;

import java.io.Serializable;

public class CityCountryRequestBean implements Serializable {
    private String adCode;
    private int firstIndex=0;
    private int secondIndex=0;
    private int thridIndex=0;
    private String province;
    private String prefectureLevel;
    private String countyLevel;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    public int getThridIndex() {
        return thridIndex;
    }

    public void setThridIndex(int thridIndex) {
        this.thridIndex = thridIndex;
    }
  /**
   * Sets only the three names, so adCode stays null and the indices stay 0 until their setters are
   * called.
   */
  public CityCountryRequestBean(String province, String prefectureLevel, String countyLevel) {
        this.province = province;
        this.prefectureLevel = prefectureLevel;
        this.countyLevel = countyLevel;
    }

    public String getPrefectureLevel() {
        return prefectureLevel;
    }

    public void setPrefectureLevel(String prefectureLevel) {
        this.prefectureLevel = prefectureLevel;
    }

    public String getCountyLevel() {
        return countyLevel;
    }

    public void setCountyLevel(String countyLevel) {
        this.countyLevel = countyLevel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    /**
     * 具体的名字，带"大"前缀
     */
    public String getBigCountyName(){

        // A non-empty business level is returned as-is with 大 added, and skips the suffix rules
        // below.
        String businessLevel = Utils.getBusinessLevel(this);
        if(TextUtils.isEmpty(businessLevel)){
            // countyLevel must be non-null here. A district name ending in 区 gives way to the
            // prefecture name, except 富阳区 and 江都区, which keep their own name.
            if(countyLevel.endsWith("区")){
                if(countyLevel.equals("富阳区")||countyLevel.equals("江都区")){
                    businessLevel = countyLevel;
                }else{
                    businessLevel = prefectureLevel;
                }
            }else{
                businessLevel = countyLevel;
            }

            // The checks run in order on the updated string, and replace removes every occurrence
            // of the character, not just the last one. The length guard leaves two-character names
            // whole. For example, countyLevel 余杭区 with prefectureLevel 杭州市 gives 杭州, and then 大杭州.
            if(businessLevel.endsWith("县")&&businessLevel.length()>2){
                businessLevel = businessLevel.replace("县","");
            }
            if(businessLevel.endsWith("市")&&businessLevel.length()>2){
                businessLevel = businessLevel.replace("市","");
            }
            if(businessLevel.endsWith("区")&&businessLevel.length()>2){
                businessLevel = businessLevel.replace("区","");
            }
        }
        return "大"+businessLevel;
    }

    @Override
    public String toString() {
        return "CityCountryRequestBean{" +
                "province='" + province + '\'' +
                ", prefectureLevel='" + prefectureLevel + '\'' +
                ", countyLevel='" + countyLevel + '\'' +
                '}';
    }
}
