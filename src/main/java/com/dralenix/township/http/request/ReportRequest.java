/*
 * Carries seven string fields for a report. No constructor is declared, so all of them are null
 * until set. The ids and flags are strings, not numbers.
 */
package com.dralenix.township.http.request;

public class ReportRequest extends BaseRequest {
    private String type;
    private String appId;
    private String sAppId;
    private String flag;
    private String tips;
    private String id;
    private String areaId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The accessors are spelled getsAppId and setsAppId, with a lower-case s. Code that looks them
     * up by name must use that spelling.
     */
    public String getsAppId() {
        return sAppId;
    }

    public void setsAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
