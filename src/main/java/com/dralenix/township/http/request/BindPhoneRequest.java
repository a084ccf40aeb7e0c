package com.dralenix.township.http.request;

/**
 * Binds a phone number, checked by its sms code, to a third-party sign-in.
 */
public class BindPhoneRequest extends BaseRequest {
    private long phone;
    private String smsCode;
    private String deviceId;

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
