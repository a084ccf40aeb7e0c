/*
 * Describes which banners or ads to fetch by area, area type and position; three constructors let
 * callers leave out the area or the area type.
 */
package com.dralenix.township.http.request;

public class BannerAndAdvRequest extends BaseRequest {

    /**
     * areaId : 1  字典验证码
     * areaType : 0  1 区域 0 是总web
     * postion : 1  类型  1 banner 2 广告 3 步行 4商城
     */

    private Integer areaId;

    private int areaType;

    private int postion;

    /**
     * areaId stays null and areaType stays 0.
     */
    public BannerAndAdvRequest(int postion) {
        this.postion = postion;
    }

    /**
     * areaType stays 0 here; only the three-argument constructor sets it.
     */
    public BannerAndAdvRequest(Integer areaId, int postion) {
        this.areaId = areaId;
        this.postion = postion;
    }

    public BannerAndAdvRequest(Integer areaId, int areaType, int postion) {
        this.areaId = areaId;
        this.areaType = areaType;
        this.postion = postion;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }
}
