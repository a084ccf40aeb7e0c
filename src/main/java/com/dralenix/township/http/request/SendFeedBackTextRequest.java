/*
 * Carries a user's feedback message with a phone number, all set in the constructor.
 */
package com.dralenix.township.http.request;

public class SendFeedBackTextRequest extends BaseRequest {
    private long userId;
    private String info;
    /**
     * A plain string with no format or presence check, so an empty value is passed on.
     */
    private String phone;

    public SendFeedBackTextRequest(long userId, String info, String phone) {
        this.userId = userId;
        this.info = info;
        this.phone = phone;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
