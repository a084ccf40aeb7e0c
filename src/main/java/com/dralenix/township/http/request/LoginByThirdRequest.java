/*
 * Carries the data for a login through a third-party account: device number, open id, the third
 * party's nickname, head image, token, raw result and expiry, plus an int thirdpartyType. There is
 * no explicit constructor, so callers build it with the default one and fill each field by setter.
 * Any String field left unset stays null.
 */
package com.dralenix.township.http.request;

public class LoginByThirdRequest extends BaseRequest {
    private String deviceNumber;
    private String openId;
    private String thirdpartyHeadImage;
    private String thirdpartyNick;
    private String thirdpartyToken;
    private String thirdpartyResult;
    /**
     * Expiry is held as a String, so no numeric parsing or checking takes place here.
     */
    private String expiresIn;
    /**
     * This is a primitive int, so an unset type reads as 0 rather than null.
     */
    private int    thirdpartyType;

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getThirdpartyHeadImage() {
        return thirdpartyHeadImage;
    }

    public void setThirdpartyHeadImage(String thirdpartyHeadImage) {
        this.thirdpartyHeadImage = thirdpartyHeadImage;
    }

    public String getThirdpartyNick() {
        return thirdpartyNick;
    }

    public void setThirdpartyNick(String thirdpartyNick) {
        this.thirdpartyNick = thirdpartyNick;
    }

    public String getThirdpartyToken() {
        return thirdpartyToken;
    }

    public void setThirdpartyToken(String thirdpartyToken) {
        this.thirdpartyToken = thirdpartyToken;
    }

    public String getThirdpartyResult() {
        return thirdpartyResult;
    }

    public void setThirdpartyResult(String thirdpartyResult) {
        this.thirdpartyResult = thirdpartyResult;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public int getThirdpartyType() {
        return thirdpartyType;
    }

    public void setThirdpartyType(int thirdpartyType) {
        this.thirdpartyType = thirdpartyType;
    }
}
