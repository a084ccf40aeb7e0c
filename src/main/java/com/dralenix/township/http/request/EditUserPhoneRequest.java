/*
 * Changes a user's phone, keyed by userId, with the current number as oldPhone, the new one as
 * phone and an int code, all set by the constructor. The phones are strings here, while
 * BindPhoneRequest holds its phone as a long.
 */
package com.dralenix.township.http.request;

public class EditUserPhoneRequest extends BaseRequest {
    private long userId;
    private String oldPhone;
    private String phone;
    private int code;

    public EditUserPhoneRequest(long userId, String oldPhone, String phone, int code) {
        this.userId = userId;
        this.oldPhone = oldPhone;
        this.phone = phone;
        this.code = code;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
